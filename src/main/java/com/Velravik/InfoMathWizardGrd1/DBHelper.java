package com.Velravik.InfoMathWizardGrd1;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The app's database: the purchase flags and one table of stored results per drill. Every screen
 * makes its own instance, and all of them work on the same file.
 */
public class DBHelper extends SQLiteOpenHelper
{
	private static final String DB_NAME = "MathApp.db";

	public DBHelper(Context context)
	{
		super(context, DB_NAME, null, 1);
	}

	/**
	 * Makes the database with its tables on first use; an existing one is left as it is.
	 */
	public void createDataBase() throws IOException
	{
		getWritableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{
		db.execSQL("CREATE TABLE purchase_table (m_is_purchase INTEGER, d_is_purchase INTEGER)");
		db.execSQL("INSERT INTO purchase_table (m_is_purchase, d_is_purchase) VALUES (?, ?)", new Object[] {0, 0});
		db.execSQL("CREATE TABLE CountingTable (sequence INTEGER, counting_score INTEGER, counting_total INTEGER, entrydatetime TEXT)");
		db.execSQL("CREATE TABLE AdditionTable (sequence INTEGER, addition_score INTEGER, addition_total INTEGER, entrydatetime TEXT)");
		db.execSQL("CREATE TABLE SubstractionTable (sequence INTEGER, substraction_score INTEGER, substraction_total INTEGER, entrydatetime TEXT)");
		db.execSQL("CREATE TABLE MultiplicationTable (sequence INTEGER, multiplication_score INTEGER, multiplication_total INTEGER, entrydatetime TEXT)");
		db.execSQL("CREATE TABLE DivisionTable (sequence INTEGER, division_score INTEGER, division_total INTEGER, entrydatetime TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
	}

	/**
	 * Runs the query and returns the cursor already on its first row.
	 */
	public Cursor selectRecord(String sql)
	{
		Cursor cursor = getReadableDatabase().rawQuery(sql, null);
		cursor.moveToFirst();
		return cursor;
	}

	public void insertRecord(String sql)
	{
		getWritableDatabase().execSQL(sql);
	}

	public void updateRecord(String sql)
	{
		getWritableDatabase().execSQL(sql);
	}

	/**
	 * The current date and time, as stored in entrydatetime and shown in the detail report.
	 */
	public String getDateTime()
	{
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}
}
