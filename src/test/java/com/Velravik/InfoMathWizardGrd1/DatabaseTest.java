package com.Velravik.InfoMathWizardGrd1;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import org.junit.Test;

/** One database, whichever screen's DBHelper opens it. */
public class DatabaseTest extends AppTest {

	@Test
	public void aNewInstallHasOneUnpaidPurchaseRowAndEveryInstanceSeesWhatAnotherStored() throws Exception {
		DBHelper menu = new DBHelper(context);
		menu.createDataBase();
		// The cursor comes back on its first row.
		Cursor flags = menu.selectRecord("select m_is_purchase, d_is_purchase from purchase_table");
		assertEquals(1, flags.getCount());
		assertEquals(0, flags.getInt(0));
		assertEquals(0, flags.getInt(1));
		menu.updateRecord("update purchase_table set m_is_purchase=1 where m_is_purchase=0");

		DBHelper drill = new DBHelper(context.getApplicationContext());
		drill.createDataBase();
		drill.insertRecord("Insert into AdditionTable (sequence,addition_score,addition_total,entrydatetime) Values(4,2,3,'"
				+ drill.getDateTime() + "')");
		flags = drill.selectRecord("select m_is_purchase, d_is_purchase from purchase_table");
		assertEquals(1, flags.getCount());
		assertEquals(1, flags.getInt(0));
		assertEquals(0, flags.getInt(1));

		DBHelper progress = new DBHelper(context);
		progress.createDataBase();
		assertEquals(4, progress.selectRecord("Select MAX(sequence) from AdditionTable").getInt(0));
		// An empty table still answers MAX with one row, read as 0, so a first session gets 1.
		Cursor none = progress.selectRecord("Select MAX(sequence) from DivisionTable");
		assertEquals(1, none.getCount());
		assertEquals(0, none.getInt(0));
	}
}
