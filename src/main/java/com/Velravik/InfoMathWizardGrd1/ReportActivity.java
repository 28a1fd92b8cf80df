/*
 * Shows a cumulative score report for five arithmetic areas and lets the user open a detail screen
 * for one area, wipe all scores, or leave. onCreate inflates the layout, opens the database,
 * applies a font and screen-size-specific sizing, fills the scores through updateScoreBoard and
 * then wires the buttons. updateScoreBoard reads each area's table: counting, addition and
 * subtraction are summed over all rows, while multiplication and division show only their latest
 * row, each as "score / total". Every navigation helper finishes this activity, starts the target
 * screen and then plays the press feedback from playPressSound.
 */
package com.Velravik.InfoMathWizardGrd1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

public class ReportActivity extends Activity{
	
	RelativeLayout relativeLayout;
	TextView lblCorrect,lblAddition,lblSubstraction;
	TextView txtCountingScore,txtAdditionScore,txtSubstractionScore,txtMultiplicationScore,txtDivisionScore;
	Button btnHome,btnBack,btnCounting,btnAddition,btnSubstraction,btnMultiplication,btnDivision,btnResetReport;

	DBHelper db;
	
	/**
	 * Static, so it keeps its value after this activity finishes; each area button stores one of
	 * five fixed labels here just before opening DetailReportActivity.
	 */
	static String detailReportAction;
	
	/**
	 * Replaced by a new player on each press; each player releases itself when its sound
	 * completes.
	 */
	MediaPlayer mp;
	Animation animViewChaged;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		try
		{
			super.onCreate(savedInstanceState);
			setContentView(R.layout.report_layout);
			
			
			 db = new DBHelper(this);
			 
			 // Runs before any view is bound, so updateScoreBoard and the reset button have a
			 // prepared database to query.
			 db.createDataBase();
			
			
			 relativeLayout = (RelativeLayout)findViewById(R.id.relLayoutReport);
			 
			 animViewChaged = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animation1);
			 relativeLayout.startAnimation(animViewChaged);
			 
			 btnBack = (Button)findViewById(R.id.btnPrevious);
	 		 btnHome = (Button)findViewById(R.id.btnHome);
	 		 btnResetReport = (Button)findViewById(R.id.btnResetReport);
	 		 
	 		 // Only the score views, the area buttons and the heading get this font; the home,
	 		 // back and reset buttons keep the layout's own typeface.
	 		 Typeface fontface = Typeface.createFromAsset(getAssets(),"fonts/COMICBD_0.TTF");
	 		 
	 		 
	 		 btnCounting = (Button)findViewById(R.id.btnTotalCounting);
	 		 btnAddition = (Button)findViewById(R.id.btnTotalAddition);
	 		 btnSubstraction = (Button)findViewById(R.id.btnTotalSubstraction);
	 		 btnMultiplication = (Button)findViewById(R.id.btnTotalMultiplication);
	 		 btnDivision = (Button)findViewById(R.id.btnTotalDivision);
	 		 lblCorrect = (TextView)findViewById(R.id.lblTotalCorrect);
	 		 txtCountingScore = (TextView)findViewById(R.id.txtCountingTotalScore);
	 		 txtAdditionScore = (TextView)findViewById(R.id.txtAdditionTotalScore);
	 		 txtSubstractionScore = (TextView)findViewById(R.id.txtSubstractionTotalScore);
	 		 txtMultiplicationScore = (TextView)findViewById(R.id.txtMultiplicationTotalScore);
	 		 txtDivisionScore = (TextView)findViewById(R.id.txtDivisionTotalScore);
	 	   	 
	 		 
	 		txtCountingScore.setTypeface(fontface);
	 		txtAdditionScore.setTypeface(fontface);
	 		txtSubstractionScore.setTypeface(fontface);
	 		txtMultiplicationScore.setTypeface(fontface);
	 		txtDivisionScore.setTypeface(fontface);
	 		btnCounting.setTypeface(fontface);
	 		btnAddition.setTypeface(fontface);
	 		btnSubstraction.setTypeface(fontface);
	 		btnMultiplication.setTypeface(fontface);
	 		btnDivision.setTypeface(fontface);
	 		lblCorrect.setTypeface(fontface, Typeface.BOLD);
	 		
	 		
	 		
	 		// Screens with a height of 1024 or more are matched first, whatever their width; the
	 		// exact-size branches below apply only to smaller heights. A height between 400 and
	 		// 1023 that matches no exact size keeps the sizes from the XML layout.
	 		if(MathAppActivity.fullHieghtG >= 1024) 
			{
				
	 			// The heading gets 8 percent of the screen height as its height and as its top
	 			// margin, for example 102 px each on a 1280 px screen.
	 			int applyHeight = (MathAppActivity.fullHieghtG*8)/100;
	 			
	 			RelativeLayout.LayoutParams layoutParamsForlblCorrect = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,applyHeight);
	 			layoutParamsForlblCorrect.topMargin = (MathAppActivity.fullHieghtG*8)/100;
	 			layoutParamsForlblCorrect.rightMargin = 5;
	 			layoutParamsForlblCorrect.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
	 			
	 			lblCorrect.setLayoutParams(layoutParamsForlblCorrect);
	 			
	 			lblCorrect.setTextSize(35);
	 			btnCounting.setTextSize(30);
				btnAddition.setTextSize(30);
				btnSubstraction.setTextSize(30);
				txtCountingScore.setTextSize(30);
				txtAdditionScore.setTextSize(30);
				txtSubstractionScore.setTextSize(30);
				txtMultiplicationScore.setTextSize(30);
				txtDivisionScore.setTextSize(30);
				btnMultiplication.setTextSize(30);
				btnDivision.setTextSize(30);
			} 
			else if((MathAppActivity.fullWidthG == 480 && MathAppActivity.fullHieghtG == 854) 
					|| (MathAppActivity.fullWidthG == 480 && MathAppActivity.fullHieghtG == 800)) 
			{
				
				 // Same 8 percent height, but a 7 percent top margin: on 480x800 that is a 64 px
				 // height and a 56 px margin.
				 int applyHeight = (MathAppActivity.fullHieghtG*8)/100;
		 			
		 			RelativeLayout.LayoutParams layoutParamsForlblCorrect = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,applyHeight);
		 			layoutParamsForlblCorrect.topMargin = (MathAppActivity.fullHieghtG*7)/100;
		 			layoutParamsForlblCorrect.rightMargin = 5;
		 			layoutParamsForlblCorrect.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		 			
		 			lblCorrect.setLayoutParams(layoutParamsForlblCorrect);
		 			lblCorrect.setTextSize(35);
		 			btnCounting.setTextSize(30);
					btnAddition.setTextSize(30);
					btnSubstraction.setTextSize(30);
					txtCountingScore.setTextSize(30);
					txtAdditionScore.setTextSize(30);
					txtSubstractionScore.setTextSize(30);
					txtMultiplicationScore.setTextSize(30);
					txtDivisionScore.setTextSize(30);
					btnMultiplication.setTextSize(30);
					btnDivision.setTextSize(30);
				
			} 
			//320*480
			else if(MathAppActivity.fullWidthG == 320 && MathAppActivity.fullHieghtG == 480) 
			{
				
	 			int applyHeight = (MathAppActivity.fullHieghtG*8)/100;
	 			
	 			RelativeLayout.LayoutParams layoutParamsForlblCorrect = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,applyHeight);
	 			// For 320x480 screens: 1 percent top margin, i.e. 480 / 100 = 4 px, with a height
	 			// of 38 px.
	 			layoutParamsForlblCorrect.topMargin = (MathAppActivity.fullHieghtG*1)/100;
	 			layoutParamsForlblCorrect.rightMargin = 5;
	 			layoutParamsForlblCorrect.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
	 			
	 			lblCorrect.setLayoutParams(layoutParamsForlblCorrect);
	 			
	 			lblCorrect.setTextSize(25);
				btnCounting.setTextSize(25);
				btnAddition.setTextSize(25);
				btnSubstraction.setTextSize(25);
				txtCountingScore.setTextSize(25);
				txtAdditionScore.setTextSize(25);
				txtSubstractionScore.setTextSize(25);
				txtMultiplicationScore.setTextSize(25);
				txtDivisionScore.setTextSize(25);
				btnMultiplication.setTextSize(25);
				btnDivision.setTextSize(25);
			} 
			else if((MathAppActivity.fullWidthG == 240 && MathAppActivity.fullHieghtG == 400) 
					|| (MathAppActivity.fullWidthG == 240 && MathAppActivity.fullHieghtG == 400)) 
			{
				
				 // On 240x400 the heading is 32 px high with a 28 px top margin (8 and 7 percent
				 // of 400).
				 int applyHeight = (MathAppActivity.fullHieghtG*8)/100;
				 
		 			RelativeLayout.LayoutParams layoutParamsForlblCorrect = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,applyHeight);
		 			layoutParamsForlblCorrect.topMargin = (MathAppActivity.fullHieghtG*7)/100;
		 			layoutParamsForlblCorrect.rightMargin = 5;
		 			layoutParamsForlblCorrect.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		 			lblCorrect.setLayoutParams(layoutParamsForlblCorrect);
		 			
		 			lblCorrect.setTextSize(25);
					btnCounting.setTextSize(25);
					btnAddition.setTextSize(25);
					btnSubstraction.setTextSize(25);
					txtCountingScore.setTextSize(25);
					txtAdditionScore.setTextSize(25);
					txtSubstractionScore.setTextSize(25);
					txtMultiplicationScore.setTextSize(25);
					txtDivisionScore.setTextSize(25);
					btnMultiplication.setTextSize(25);
					btnDivision.setTextSize(25);
					
			} 
			else if(MathAppActivity.fullHieghtG < 400) 
			{
				
				 // Heights under 400 use a 6 percent top margin, for example 19 px on a 320 px
				 // screen. The heading text is larger here than on 240x400 or 320x480.
				 int applyHeight = (MathAppActivity.fullHieghtG*8)/100;
				 
		 			RelativeLayout.LayoutParams layoutParamsForlblCorrect = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,applyHeight);
		 			layoutParamsForlblCorrect.topMargin = (MathAppActivity.fullHieghtG*6)/100;
		 			layoutParamsForlblCorrect.rightMargin = 5;
		 			layoutParamsForlblCorrect.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		 			lblCorrect.setLayoutParams(layoutParamsForlblCorrect);
		 			lblCorrect.setTextSize(30);
					btnCounting.setTextSize(25);
					btnAddition.setTextSize(25);
					btnSubstraction.setTextSize(25);
					txtCountingScore.setTextSize(25);
					txtAdditionScore.setTextSize(25);
					txtSubstractionScore.setTextSize(25);
					txtMultiplicationScore.setTextSize(25);
					txtDivisionScore.setTextSize(25);
					btnMultiplication.setTextSize(25);
					btnDivision.setTextSize(25);
			}
			 
			 
			 // Called only after every view is bound, because it writes into the score TextViews.
			 updateScoreBoard();
			 
			 btnHome.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						
						goToHome(ReportActivity.this);
						
					}
				});
			 
			 btnBack.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						
						goToBack(ReportActivity.this,ProgressActivity.class);
					}
				});
			 
			 btnResetReport.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						
						// Empties all five score tables and then redraws the board, so the
						// multiplication and division fields fall back to "0 / 0".
						db.updateRecord("Delete from CountingTable");
						db.updateRecord("Delete from AdditionTable");
						db.updateRecord("Delete from SubstractionTable");
						db.updateRecord("Delete from MultiplicationTable");
						db.updateRecord("Delete from DivisionTable");
						
						updateScoreBoard();
						
					}
				});
			 
			 btnCounting.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						
						 // The label must be set before the activity starts, because this screen
						 // finishes inside startNextActivity.
						 detailReportAction = "Counting";
						 startNextActivity(ReportActivity.this,DetailReportActivity.class);
					
					}
				});
			 
			 btnAddition.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						
						detailReportAction = "Addition";
						startNextActivity(ReportActivity.this,DetailReportActivity.class);
					}
				});
			 
			 btnSubstraction.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						
						detailReportAction = "Subtraction";
						startNextActivity(ReportActivity.this,DetailReportActivity.class);
					}
				});
			 
			 btnMultiplication.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						
						detailReportAction = "Multiplication";
						startNextActivity(ReportActivity.this,DetailReportActivity.class);
					}
				});
			 
			 btnDivision.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						
						detailReportAction = "Division";
						 startNextActivity(ReportActivity.this,DetailReportActivity.class);

					}
				});
			
		}catch(Exception ex)
		{
			// Any failure above skips the rest of the setup, so the buttons that come after the
			// failing step get no click listener.
			Toast.makeText(getApplicationContext(), "ERROR : "+ ex.toString(), Toast.LENGTH_SHORT).show();
		}
		
	}

	// The back key is ignored on this screen
	@Override
	public void onBackPressed() 
	{		
	}
	
	/**
	 * Each query runs on the same cursor variable, which is closed before being reassigned. One
	 * exception stops the remaining areas from being updated and leaves their earlier text on
	 * screen.
	 */
	private void updateScoreBoard()
	{
		try {
			
			// An aggregate without GROUP BY always returns exactly one row, so getCount() is 1
			// even on an empty table, and the sums are then NULL. The sequence value is read but
			// not shown.
			Cursor selectCursor = db.selectRecord("Select sequence,SUM(counting_score) as counting_score,SUM(counting_total) as counting_total from CountingTable");

			  if(selectCursor.getCount() > 0)
			  {
				   int sequence = selectCursor.getInt(0);
		           int counting_total_score = selectCursor.getInt(1);
		           int counting_total_total = selectCursor.getInt(2);
		           
		           
		           // The text is built as score, " / ", total; for example, sums of 7 and 10 give
		           // "7 / 10".
		           txtCountingScore.setText(String.valueOf(counting_total_score) + " / " + String.valueOf(counting_total_total) );
			  
			  }
			  
			  selectCursor.close();
			  // Follows the same single-row aggregate pattern as the counting query.
			  selectCursor = db.selectRecord("Select sequence,SUM(addition_score) as addition_score,SUM(addition_total) as addition_total from AdditionTable");
			  
			  if(selectCursor.getCount() > 0)
			  {
				   int sequence = selectCursor.getInt(0);
		           int addition_total_score = selectCursor.getInt(1);
		           int addition_total_total = selectCursor.getInt(2);
		           
		           txtAdditionScore.setText(String.valueOf(addition_total_score) + " / " + String.valueOf(addition_total_total) );
		           
			  }
			  
			  selectCursor.close();
			  // Follows the same single-row aggregate pattern as the counting query.
			  selectCursor = db.selectRecord("Select sequence,SUM(substraction_score) as substraction_score,SUM(substraction_total) as substraction_total from SubstractionTable");
			  
			  if(selectCursor.getCount() > 0)
			  {
				   int sequence = selectCursor.getInt(0);
		           int substraction_total_score = selectCursor.getInt(1);
		           int substraction_total_total = selectCursor.getInt(2);
		           
		           txtSubstractionScore.setText(String.valueOf(substraction_total_score) + " / " + String.valueOf(substraction_total_total) );
			  
			  }
			  
			  // Unlike the three sums above, this reads only the row with the highest sequence. On
			  // an empty table the subquery matches nothing, getCount() is 0, and the text shows
			  // "0 / 0", as the sums do.
			  selectCursor.close();
			  selectCursor = db.selectRecord("Select sequence,multiplication_score,multiplication_total from MultiplicationTable Where sequence = (Select MAX(sequence) from MultiplicationTable)");

			  if(selectCursor.getCount() > 0)
			  {
				  int sequence = selectCursor.getInt(0);
		          int multiplication_score = selectCursor.getInt(1);
		          int multiplication_total = selectCursor.getInt(2);
		           
		           txtMultiplicationScore.setText(String.valueOf(multiplication_score) + " / " + String.valueOf(multiplication_total) );
			  }
			  else
			  {
				  txtMultiplicationScore.setText("0 / 0");
			  }
			  
			  selectCursor.close();
			  // Like multiplication, this reads only the row whose sequence is the table's
			  // maximum, and shows "0 / 0" when none exists.
			  selectCursor = db.selectRecord("Select sequence,division_score,division_total from DivisionTable Where sequence = (Select MAX(sequence) from DivisionTable)");
			  
			  if(selectCursor.getCount() > 0)
			  {
				  int sequence = selectCursor.getInt(0);
		          int Division_score = selectCursor.getInt(1);
		          int Division_total = selectCursor.getInt(2);
		           
		          txtDivisionScore.setText(String.valueOf(Division_score) + " / " + String.valueOf(Division_total) );
			  }
			  else
			  {
				  txtDivisionScore.setText("0 / 0");
			  }
			  selectCursor.close();
			
		} catch (Exception ex) {
			Toast.makeText(getApplicationContext(), "ERROR : "+ ex.toString(), Toast.LENGTH_SHORT).show();
		}
		
	}
	//for another java class
	
	private void startNextActivity(Context myContext,Class myClass)
	 {
	  try
		  {
		        // Shared by every area button. The target class comes from the caller, and the
		        // Activity context serves as the intent's source.
		        Intent operationIntent = new Intent(myContext, myClass);
		        System.gc();
		        // Finishing first removes this report from the back stack, so leaving the next
		        // screen does not return here. The intent is still started through the same
		        // context.
		        finish();
		        myContext.startActivity(operationIntent);
	     
			    // Uses the application context, so the press sound and vibration still work after
			    // finish().
			    playPressSound();
			    
			
		      }catch(Exception ex)
		    {
		    	// The "2" in this message tells it apart from the other helpers' error toasts.
		    	Toast.makeText(getApplicationContext(), "ERROR : 2"+ ex.toString(), Toast.LENGTH_SHORT).show();
		    }
	
	}
	
	/**
	 * The back button passes ProgressActivity, so "back" opens a fresh screen instead of returning
	 * to an earlier one.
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
			    
			      }catch(Exception ex)
		    {
		    	Toast.makeText(getApplicationContext(), "ERROR : "+ ex.toString(), Toast.LENGTH_SHORT).show();
		    }
	
	}
	
	private void goToHome(Context myContext)
	 {
	  try
		  {
		        // Home always means OperationActivity, whatever screen opened this report.
		        Intent homeIntent = new Intent(myContext, OperationActivity.class);
		        System.gc();
		        finish();
		        myContext.startActivity(homeIntent);
	     
			    playPressSound();
			    
			      }catch(Exception ex)
		    {
		    	Toast.makeText(getApplicationContext(), "ERROR : "+ ex.toString(), Toast.LENGTH_SHORT).show();
		    }
	
	}
	
	
	/**
	 * Gives a 50 ms vibration and then a press sound. A failure in either shows a toast and does
	 * not block the navigation that already started.
	 */
	private void playPressSound() 
	{
		try 
		{
			((Vibrator)getApplication().getSystemService(VIBRATOR_SERVICE)).vibrate(50);
		
			// create() prepares the player, so start() can follow at once.
			mp = MediaPlayer.create(getApplicationContext(), R.raw.presssound);
			mp.start();
		
			// The listener is set after start(); releasing the player in onCompletion frees it
			// once the short sound has played.
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
			{
				@Override
				public void onCompletion(MediaPlayer arg0) 
				{
					arg0.release();
				}
			});
		} catch (Exception ex) {
			Toast.makeText(getApplicationContext(), "ERROR : "+ ex.toString(), Toast.LENGTH_SHORT).show();
		}
}
	
}
