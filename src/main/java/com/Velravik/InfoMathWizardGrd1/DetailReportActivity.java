/*
 * Shows the score history for one arithmetic operation as a table. onCreate inflates the layout,
 * opens DBHelper, animates the root layout and applies a bundled font. It sets the title from
 * ReportActivity.detailReportAction and resizes the header for a few screen sizes before calling
 * updateScoreBoard. updateScoreBoard uses that same static string to choose which table to query
 * and adds one TableRow per record. The Home and Back buttons each close this activity, start
 * another one and give vibration and sound feedback; the hardware back key is ignored.
 */
package com.Velravik.InfoMathWizardGrd1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

public class DetailReportActivity extends Activity
{
	TableLayout tableHead;
	TableLayout reportTable;
	Button btnHome, btnBack;
	TextView lbltitleForDetail;
	TextView lblSequence;
	TextView lblDateTime;
	TextView lblTotalCorrect;
	RelativeLayout relativeLayout;
	Animation animViewChaged;
	/**
	 * Holds the most recent press-sound player; each press creates a new one, which releases
	 * itself when playback completes.
	 */
	MediaPlayer mp;
	DBHelper db;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// Any exception during setup, such as one from the font asset or the database, is shown as
		// a short toast instead of propagating, and the steps after it are skipped.
		try{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detail_report);
		db = new DBHelper(this);
		// createDataBase runs here, before updateScoreBoard queries through db further down.
		db.createDataBase();
		relativeLayout = (RelativeLayout) findViewById(R.id.relLayoutDetailReport);
		animViewChaged = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.animation1);
		relativeLayout.startAnimation(animViewChaged);
		btnBack = (Button) findViewById(R.id.btnPrevious);
		btnHome = (Button) findViewById(R.id.btnHome);
		
		lblSequence = (TextView)findViewById(R.id.lblSequence);
		lblDateTime = (TextView)findViewById(R.id.lblDateTime);
		lblTotalCorrect = (TextView)findViewById(R.id.lblTotalCorrect);
		lbltitleForDetail = (TextView)findViewById(R.id.lbltitleForDetail);
		
		tableHead = (TableLayout)findViewById(R.id.tableHead);
		reportTable = (TableLayout) findViewById(R.id.tableDetailReport);
		
		//---Apply comic screen fonts---
		Typeface fontFace = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/COMIC_0.TTF");
		lbltitleForDetail.setTypeface(fontFace);
		lblDateTime.setTypeface(fontFace);
		lblSequence.setTypeface(fontFace);
		lblTotalCorrect.setTypeface(fontFace);
		
		// The same static string picks the query in updateScoreBoard, so the title and the rows
		// name the same operation.
		lbltitleForDetail.setText(ReportActivity.detailReportAction);
		
		// Branches are tried in order, so any height of 1024 or more takes this one whatever the
		// width. A size that matches no branch, such as 480x640, keeps the margins and text sizes
		// from the XML layout. Here topMargin is 16% of the height with integer division, e.g.
		// 1024 * 16 / 100 = 163.
		if(MathAppActivity.fullHieghtG>=1024)
		{
			RelativeLayout.LayoutParams layoutParamsForlblCorrect = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
		                RelativeLayout.LayoutParams.WRAP_CONTENT);	
			layoutParamsForlblCorrect.topMargin = (((MathAppActivity.fullHieghtG)*16)/100);
			layoutParamsForlblCorrect.rightMargin = 15;
			layoutParamsForlblCorrect.leftMargin = 15;
			tableHead.setLayoutParams(layoutParamsForlblCorrect);
			lblSequence.setTextSize(25);
			lblDateTime.setTextSize(25);
			lblTotalCorrect.setTextSize(25);
			lbltitleForDetail.setTextSize(28);
		}
		else if((MathAppActivity.fullWidthG==480&&MathAppActivity.fullHieghtG==854)||(MathAppActivity.fullWidthG==480&&MathAppActivity.fullHieghtG==800))
		{
			RelativeLayout.LayoutParams layoutParamsForlblCorrect = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			layoutParamsForlblCorrect.topMargin = (((MathAppActivity.fullHieghtG)*15)/100);
			layoutParamsForlblCorrect.rightMargin = 15;
			layoutParamsForlblCorrect.leftMargin = 15;
			tableHead.setLayoutParams(layoutParamsForlblCorrect);
			lblSequence.setTextSize(20);
			lblDateTime.setTextSize(20);
			lblTotalCorrect.setTextSize(20);
			lbltitleForDetail.setTextSize(23);
		}
		else if(MathAppActivity.fullWidthG==320&&MathAppActivity.fullHieghtG==480)
		{
			RelativeLayout.LayoutParams layoutParamsForlblCorrect = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			layoutParamsForlblCorrect.topMargin = (((MathAppActivity.fullHieghtG)*14)/100);
			layoutParamsForlblCorrect.rightMargin = 12;
			layoutParamsForlblCorrect.leftMargin = 12;
			tableHead.setLayoutParams(layoutParamsForlblCorrect);
			lblSequence.setTextSize(20);
			lblDateTime.setTextSize(20);
			lblTotalCorrect.setTextSize(20);
			lbltitleForDetail.setTextSize(23);
		}
		else if((MathAppActivity.fullWidthG==240&&MathAppActivity.fullHieghtG==400)||(MathAppActivity.fullWidthG==240&&MathAppActivity.fullHieghtG==400))
		{
			RelativeLayout.LayoutParams layoutParamsForlblCorrect = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			layoutParamsForlblCorrect.topMargin = (((MathAppActivity.fullHieghtG)*12)/100);
			layoutParamsForlblCorrect.rightMargin = 15;
			layoutParamsForlblCorrect.leftMargin = 15;
			tableHead.setLayoutParams(layoutParamsForlblCorrect);
			lblSequence.setTextSize(15);
			lblDateTime.setTextSize(15);
			lblTotalCorrect.setTextSize(15);
			lbltitleForDetail.setTextSize(18);
		}
		else if(MathAppActivity.fullHieghtG<400)
		{
			RelativeLayout.LayoutParams layoutParamsForlblCorrect = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			layoutParamsForlblCorrect.topMargin = (((MathAppActivity.fullHieghtG)*15)/100);
			layoutParamsForlblCorrect.rightMargin = 15;
			layoutParamsForlblCorrect.leftMargin = 15;
			tableHead.setLayoutParams(layoutParamsForlblCorrect);
			lblSequence.setTextSize(15);
			lblDateTime.setTextSize(15);
			lblTotalCorrect.setTextSize(15);
			lbltitleForDetail.setTextSize(18);
		}
		
		// updateScoreBoard catches its own errors, so a failed query still lets the button
		// listeners below be attached.
		updateScoreBoard();
		btnHome.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View arg0)
			{
				goToHome(DetailReportActivity.this);				
			}
		});
		
		btnBack.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0) 
			{	
				goToBack(DetailReportActivity.this, ReportActivity.class);
			}
		});
		}catch(Exception ex){Toast.makeText(getApplicationContext(), "ERROR : "+ex.toString(),Toast.LENGTH_SHORT).show();}
	}
	/**
	 * The empty body disables the hardware back key, so the screen is left only through Home or
	 * Back, which both call finish().
	 */
	@Override
	public void onBackPressed() 
	{
	}
	/**
	 * Chooses one of five SELECT statements by comparing detailReportAction case-insensitively.
	 * Each returns sequence, entrydatetime, score and total in that order, and one three-cell row
	 * per record is appended to reportTable. An action outside the five leaves selectCursor null,
	 * so getCount throws and the catch shows a toast.
	 */
	private void updateScoreBoard()
	{	
		try
		{	
			Cursor selectCursor = null;
			
			if (ReportActivity.detailReportAction.equalsIgnoreCase("Counting"))
			{
				selectCursor = db.selectRecord("Select " +
										"sequence," +
										"entrydatetime," +
										"counting_score," +
										"counting_total " +
										"from CountingTable");
			}
			else if(ReportActivity.detailReportAction.equalsIgnoreCase("Addition"))
			{
				selectCursor = db.selectRecord("Select " +
										"sequence," +
										"entrydatetime," +
										"addition_score," +
										"addition_total " +
										"from AdditionTable");
			}
			else if(ReportActivity.detailReportAction.equalsIgnoreCase("Subtraction"))
			{
				selectCursor = db.selectRecord("Select " +
										"sequence," +
										"entrydatetime," +
										"substraction_score," +
										"substraction_total " +
										"from SubstractionTable");
			}
			else if(ReportActivity.detailReportAction.equalsIgnoreCase("Multiplication"))
			{
				selectCursor = db.selectRecord("Select " +
										"sequence," +
										"entrydatetime," +
										"multiplication_score," +
										"multiplication_total " +
										"from MultiplicationTable");
			}
			else if(ReportActivity.detailReportAction.equalsIgnoreCase("Division"))
			{
				selectCursor = db.selectRecord("Select " +
										"sequence," +
										"entrydatetime," +
										"division_score," +
										"division_total " +
										"from DivisionTable");
			}
			// An empty result adds no rows, but the cursor is still closed below.
			if (selectCursor.getCount() > 0)
			{
	            selectCursor.moveToFirst();				
				// The loop runs getCount times and calls moveToNext at the end of each pass, so
				// each record is read once, starting from the first.
				for (int i = 0; i < (selectCursor.getCount()); i++)
				{
					int sequence = selectCursor.getInt(0);
					String entrydatetime = selectCursor.getString(1);
					// Columns 2 and 3 hold the score and total of whichever operation table was
					// queried.
					int score = selectCursor.getInt(2);
					int total = selectCursor.getInt(3);
					
					// For example, a score of 7 and a total of 10 become the text "7 / 10".
					String strScore = String.valueOf(score)+" / "+String.valueOf(total);			
					TableRow detailRow = new TableRow(this);
					TextView txtSequence = new TextView(this);
					TextView txtEntryDateTime = new TextView(this);
					TextView txtScore = new TextView(this);

					txtSequence.setTextSize(12);
					txtEntryDateTime.setTextSize(12);
					txtScore.setTextSize(12);
					
					txtSequence.setTextColor(Color.BLACK);
					txtEntryDateTime.setTextColor(Color.BLACK);
					txtScore.setTextColor(Color.BLACK);

					txtSequence.setPadding(20, 0,0, 0);
					txtScore.setPadding(20, 0, 0, 0);
					txtEntryDateTime.setPadding(30,0,0,0);
					
					txtSequence.setText(String.valueOf(sequence));
					txtEntryDateTime.setText(String.valueOf(entrydatetime));
					txtScore.setText(String.valueOf(strScore));
					
					detailRow.addView(txtSequence);				
					detailRow.addView(txtEntryDateTime);				
					detailRow.addView(txtScore);					
					// Rows appear in the order the cursor returns them; no ORDER BY is given, so
					// SQLite decides that order.
					reportTable.addView(detailRow);
					
					selectCursor.moveToNext();
				}
			}
			selectCursor.close();
		}
		catch (Exception e)
		{
			Toast.makeText(getApplicationContext(), "ERROR in updateScoreBoard: "+e.toString(),Toast.LENGTH_SHORT).show();
		}
	}
	/**
	 * Used by Back with ReportActivity.class. finish() only marks this activity to close, so
	 * starting the next activity afterwards from the same context still works, and the press sound
	 * is requested last.
	 */
	private void goToBack(Context myContext,Class myClass)
	{
		try
		{
			Intent homeIntent = new Intent(myContext, myClass);
			System.gc();
			finish();
			myContext.startActivity(homeIntent);
			playPressSound();
		}
		catch (Exception e)
		{
			Toast.makeText(getApplicationContext(), "ERROR : "+e.toString(),Toast.LENGTH_SHORT).show();
		}
	}
	/**
	 * Same sequence as goToBack, but the target is always OperationActivity.
	 */
	private void goToHome(Context myContext)
	{
		try
		{
			Intent homeIntent = new Intent(myContext, OperationActivity.class);
			System.gc();
			finish();
			myContext.startActivity(homeIntent);
			playPressSound();
		}
		catch (Exception e)
		{
			Toast.makeText(getApplicationContext(), "ERROR : "+e.toString(),Toast.LENGTH_SHORT).show();		}
	}
	/**
	 * Vibrates for 50 ms, then plays the presssound resource on a new MediaPlayer that releases
	 * itself in its completion listener.
	 */
	private void playPressSound()
	{
		try
		{
			((Vibrator) getApplication().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(50);
			mp = MediaPlayer.create(getApplicationContext(), R.raw.presssound);
			mp.start();
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() 
			{
				@Override
				public void onCompletion(MediaPlayer arg0)
				{
					arg0.release();					
				}
			});			
		}
		catch (Exception e)
		{
			Toast.makeText(getApplicationContext(), "ERROR : "+e.toString(),Toast.LENGTH_SHORT).show();
		}
	}	
}
