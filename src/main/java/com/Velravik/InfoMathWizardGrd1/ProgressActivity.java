/*
 * Shows the latest score for each of five practice areas (counting, addition, subtraction,
 * multiplication, division) on one screen. onCreate inflates the layout, makes sure the database
 * exists, animates the root view, applies a bundled font, and sizes the text from the screen
 * dimensions held in static fields of MathAppActivity. It then fills the score board and wires
 * three buttons. Each navigation path finishes this activity, starts the next one, then vibrates
 * and plays a click. The back key is ignored, and each step shows its own errors as a short toast
 * instead of throwing.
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

public class ProgressActivity extends Activity {

	/**
	 * Database helper that every score query in updateScoreBoard goes through, so it must be set
	 * in onCreate before that method runs.
	 */
	DBHelper db;
	RelativeLayout relativeLayout;
	Button btnBack, btnHome, btnReport;
	Animation animViewChaged;
	TextView lblCorrect, lblCounting, lblAddition, lblSubstraction, lblDivision, lblMultiplication;
	TextView txtCountingScore, txtAdditionScore, txtSubstractionScore, txtDivision, txtMultiplication;
	/**
	 * Holds the player from the most recent button press; each press creates a new one, and each
	 * one releases itself when its sound finishes.
	 */
	MediaPlayer mp;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try
		{
			super.onCreate(savedInstanceState);
			setContentView(R.layout.progress_layout);
		    // The database is created before any query, because updateScoreBoard reads from it
		    // later in this same method.
		    db = new DBHelper(this);
		    db.createDataBase();
		    
			relativeLayout = (RelativeLayout) findViewById(R.id.relLayoutProgress);
			animViewChaged = AnimationUtils.loadAnimation(
					getApplicationContext(), R.anim.animation1);
			relativeLayout.startAnimation(animViewChaged);
		    
		    btnBack = (Button) findViewById(R.id.btnPrevious);
		    btnHome = (Button) findViewById(R.id.btnHome);
		    btnReport = (Button) findViewById(R.id.btnReport);
		    // If loading this font or any later setup step throws, control jumps straight to the
		    // catch below, so the remaining views keep their layout defaults and the buttons get
		    // no listeners.
		    Typeface fontface = Typeface.createFromAsset(getAssets(),
					"fonts/COMICBD_0.TTF");
		    
		    lblCorrect = (TextView) findViewById(R.id.lblCorrect);
		    lblCounting = (TextView) findViewById(R.id.lblCounting);
		    lblAddition = (TextView) findViewById(R.id.lblAddition);
		    lblSubstraction = (TextView) findViewById(R.id.lblSubstraction);
		    lblMultiplication = (TextView) findViewById(R.id.lblMultiplication);
		    lblDivision = (TextView) findViewById(R.id.lblDivision);
		    
		    
		    txtCountingScore = (TextView) findViewById(R.id.txtCountingScore) ;
		    txtAdditionScore = (TextView) findViewById(R.id.txtAdditionScore);
		    txtSubstractionScore = (TextView) findViewById(R.id.txtSubstractionScore);
		    txtMultiplication = (TextView) findViewById(R.id.txtMultiplication);
		    txtDivision = (TextView) findViewById(R.id.txtDivision);
		    
		    txtCountingScore.setTypeface(fontface);
		    txtAdditionScore.setTypeface(fontface);
		    txtSubstractionScore.setTypeface(fontface);
		    txtMultiplication.setTypeface(fontface);
		    txtDivision.setTypeface(fontface);
		    
		    lblCorrect.setTypeface(fontface);
		    lblCounting.setTypeface(fontface);
		    lblAddition.setTypeface(fontface);
		    lblSubstraction.setTypeface(fontface);
		    lblMultiplication.setTypeface(fontface);
		    lblDivision.setTypeface(fontface);
		    
				// Position the header and size the text for the detected screen resolution
				if(MathAppActivity.fullHieghtG >= 1024){
					
					System.out.println(">=1024");
					// The label height is 8% of the screen height, using integer division: a
					// height of 1280 gives 1280*8/100 = 102 (102.4 truncated), and the top margin
					// here is also 8%, so 102. Text sizes passed to setTextSize are in scaled
					// pixels.
					int applyHeight = (MathAppActivity.fullHieghtG*8)/100;
					RelativeLayout.LayoutParams layoutParamsForlblCorrect = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, applyHeight);
					layoutParamsForlblCorrect.topMargin = (MathAppActivity.fullHieghtG*8)/100;
					layoutParamsForlblCorrect.rightMargin = 5;
					layoutParamsForlblCorrect.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
					lblCorrect.setLayoutParams(layoutParamsForlblCorrect);
					lblCorrect.setTextSize(35);	
					lblCounting.setTextSize(30);
					lblAddition.setTextSize(30);
					lblSubstraction.setTextSize(30);
					txtCountingScore.setTextSize(30);	
					txtAdditionScore.setTextSize(30);
					txtSubstractionScore.setTextSize(30);
					txtMultiplication.setTextSize(30);
					txtDivision.setTextSize(30);
					lblDivision.setTextSize(30);
					lblMultiplication.setTextSize(30);
					
				}
				else 
					if(MathAppActivity.fullWidthG == 480 && MathAppActivity.fullHieghtG == 854 || (MathAppActivity.fullWidthG == 480 && MathAppActivity.fullHieghtG == 800)){
					
					System.out.println("<=1024 && >=854");
					int applyHeight = (MathAppActivity.fullHieghtG*8)/100;
					RelativeLayout.LayoutParams layoutParamsForlblCorrect = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, applyHeight);
					layoutParamsForlblCorrect.topMargin = (MathAppActivity.fullHieghtG*7)/100;
					layoutParamsForlblCorrect.rightMargin = 5;
					layoutParamsForlblCorrect.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
					lblCorrect.setLayoutParams(layoutParamsForlblCorrect);
					lblCorrect.setTextSize(35);	
					lblCounting.setTextSize(30);
					lblAddition.setTextSize(30);
					lblSubstraction.setTextSize(30);
					txtCountingScore.setTextSize(30);	
					txtAdditionScore.setTextSize(30);
					txtSubstractionScore.setTextSize(30);
					txtMultiplication.setTextSize(30);
					txtDivision.setTextSize(30);
					lblDivision.setTextSize(30);
					lblMultiplication.setTextSize(30);
					
					
				}
				else if(MathAppActivity.fullWidthG == 320 && MathAppActivity.fullHieghtG == 480) {
					
					System.out.println("<= 854 && >= 480");
					int applyHeight = (MathAppActivity.fullHieghtG*8)/100;
					RelativeLayout.LayoutParams layoutParamsForlblCorrect = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, applyHeight);
					layoutParamsForlblCorrect.topMargin = (MathAppActivity.fullHieghtG*1)/100;
					layoutParamsForlblCorrect.rightMargin = 5;
					layoutParamsForlblCorrect.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
					lblCorrect.setLayoutParams(layoutParamsForlblCorrect);
					lblCorrect.setTextSize(30);
					lblCounting.setTextSize(25);
					lblAddition.setTextSize(25);
					lblSubstraction.setTextSize(25);
					txtCountingScore.setTextSize(25);	
					txtAdditionScore.setTextSize(25);
					txtSubstractionScore.setTextSize(25);
					txtMultiplication.setTextSize(25);
					txtDivision.setTextSize(25);
					lblDivision.setTextSize(25);
					lblMultiplication.setTextSize(25);
					
				}
				else if((MathAppActivity.fullWidthG == 240 && MathAppActivity.fullHieghtG == 400) ||
						MathAppActivity.fullWidthG == 240 && MathAppActivity.fullHieghtG == 400){
					
					System.out.println("<= 480 && >= 432");
					int applyHeight = (MathAppActivity.fullHieghtG*8)/100;
					RelativeLayout.LayoutParams layoutParamsForlblCorrect = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, applyHeight);
					layoutParamsForlblCorrect.topMargin = (MathAppActivity.fullHieghtG*5)/100;
					layoutParamsForlblCorrect.rightMargin = 5;
					layoutParamsForlblCorrect.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
					lblCorrect.setLayoutParams(layoutParamsForlblCorrect);
					lblCorrect.setTextSize(25);	
					lblCounting.setTextSize(20);
					lblAddition.setTextSize(20);
					lblSubstraction.setTextSize(20);
					txtCountingScore.setTextSize(20);	
					txtAdditionScore.setTextSize(20);
					txtSubstractionScore.setTextSize(20);
					txtMultiplication.setTextSize(20);
					txtDivision.setTextSize(20);
					lblDivision.setTextSize(20);
					lblMultiplication.setTextSize(20);
					
				}
				else if(MathAppActivity.fullHieghtG < 400){
					
					System.out.println(" <= 400 ");
					int applyHeight = (MathAppActivity.fullHieghtG*8)/100;
					RelativeLayout.LayoutParams layoutParamsForlblCorrect = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, applyHeight);
					layoutParamsForlblCorrect.topMargin = (MathAppActivity.fullHieghtG*4)/100;
					layoutParamsForlblCorrect.rightMargin = 5;
					layoutParamsForlblCorrect.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
					lblCorrect.setLayoutParams(layoutParamsForlblCorrect);
					lblCorrect.setTextSize(30);	
					lblCounting.setTextSize(25);
					lblAddition.setTextSize(25);
					lblSubstraction.setTextSize(25);
					txtCountingScore.setTextSize(25);	
					txtAdditionScore.setTextSize(25);
					txtSubstractionScore.setTextSize(25);
					txtMultiplication.setTextSize(25);
					txtDivision.setTextSize(25);
					lblDivision.setTextSize(25);
					lblMultiplication.setTextSize(25);
					
				}
				
				
				// Runs after the fonts and sizes are set, so the score text it writes takes on
				// that styling.
				updateScoreBoard();
				btnHome.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
					
						// Both the home button and the back button open OperationActivity;
						// goToHome hard-codes that class, while goToBack receives it as a
						// parameter.
						goToHome(ProgressActivity.this);
						
					} // end onClick
				});
			    
				btnBack.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
					
						goToBack(ProgressActivity.this, OperationActivity.class);
						
					} // end onClick
				});
				
				btnReport.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
					
						startNextActivity(ProgressActivity.this, ReportActivity.class);				
						
					} // end onClick
				});
		}
		catch (Exception ex) {
			// Shows the exception text briefly instead of crashing, so a partly built screen can
			// still appear.
			Toast toast = Toast.makeText(getApplicationContext(), "ERROR : "+ex.toString(), Toast.LENGTH_SHORT);
			toast.show();
		}
		
	} // End onCreate
	
	/**
	 * Returning without calling super swallows the back key, so the user can leave this screen
	 * only through the three buttons.
	 */
	@Override
    public void onBackPressed()
    {
      return;
    }
	
	/**
	 * For each of the five score tables, selects the row with the highest sequence and shows its
	 * score over its total: a score of 7 with a total of 10 displays as "7 / 10". When a table has
	 * no rows its text view keeps its layout text. Each cursor is closed before the variable is
	 * reused for the next table.
	 */
	private void updateScoreBoard()
	{
		try
		{
		Cursor cursor; int seqNo, count, total;
		// The subquery picks the newest sequence value, so only the most recent attempt is shown
		// and earlier rows are ignored.
		cursor =db.selectRecord("Select sequence,counting_score,counting_total from CountingTable Where sequence = (Select MAX(sequence) from CountingTable)");
		if(cursor.getCount()>0)
		{
			seqNo = cursor.getInt(0);
			count = cursor.getInt(1);
			total = cursor.getInt(2);
			txtCountingScore.setText(String.valueOf(count) +" / "+String.valueOf(total));
		}
		
		cursor.close();
		cursor =db.selectRecord("Select sequence,addition_score,addition_total from AdditionTable Where sequence = (Select MAX(sequence) from AdditionTable)");
		if(cursor.getCount()>0)
		{
			seqNo = cursor.getInt(0);
			count = cursor.getInt(1);
			total = cursor.getInt(2);
			txtAdditionScore.setText(String.valueOf(count) +" / "+String.valueOf(total));
		}	
		
		cursor.close();
		cursor =db.selectRecord("Select sequence,substraction_score,substraction_total from SubstractionTable Where sequence = (Select MAX(sequence) from SubstractionTable)");
		if(cursor.getCount()>0)
		{
			seqNo = cursor.getInt(0);
			count = cursor.getInt(1);
			total = cursor.getInt(2);
			txtSubstractionScore.setText(String.valueOf(count) +" / "+String.valueOf(total));
		}
		
		cursor.close();
		cursor =db.selectRecord("Select sequence,multiplication_score,multiplication_total from MultiplicationTable Where sequence = (Select MAX(sequence) from MultiplicationTable)");
		if(cursor.getCount()>0)
		{
			seqNo = cursor.getInt(0);
			count = cursor.getInt(1);
			total = cursor.getInt(2);
			txtMultiplication.setText(String.valueOf(count) +" / "+String.valueOf(total));
		}
		
		cursor.close();
		cursor =db.selectRecord("Select sequence,division_score,division_total from DivisionTable Where sequence = (Select MAX(sequence) from DivisionTable)");
		if(cursor.getCount()>0)
		{
			seqNo = cursor.getInt(0);
			count = cursor.getInt(1);
			total = cursor.getInt(2);
			txtDivision.setText(String.valueOf(count) +" / "+String.valueOf(total));
		}
		cursor.close();
		}
		 catch (Exception ex) {
			Toast toast = Toast.makeText(getApplicationContext(), "ERROR : "+ex.toString(), Toast.LENGTH_SHORT);
			toast.show();
		}
		
		
	}

	/**
	 * Builds the intent, finishes this activity so it drops off the back stack, then starts the
	 * report screen. The click sound uses the application context, so it can keep playing after
	 * this activity is gone.
	 */
	private void startNextActivity(Context myContext,
			Class<ReportActivity> myClass) {
		try
		{
			Intent operationIntent = new Intent(myContext, myClass);
			// This only asks the runtime to collect garbage; navigation does not depend on it.
			System.gc();
			finish();
			myContext.startActivity(operationIntent);
			playPressSound();
		}
		catch (Exception ex) {
			Toast toast = Toast.makeText(getApplicationContext(), "ERROR : 2"+ex.toString(), Toast.LENGTH_SHORT);
			toast.show();
		}
		
	}
	
	/**
	 * The generic parameter limits the target class to OperationActivity; the steps are the same
	 * as in startNextActivity.
	 */
	private void goToBack(Context myContext,
			Class<OperationActivity> myClass) {
		try
		{
				Intent homeIntent = new Intent(myContext, myClass);
				System.gc();
				finish();
				myContext.startActivity(homeIntent);
				playPressSound();
		}
		catch (Exception ex) {
			Toast toast = Toast.makeText(getApplicationContext(), "ERROR : "+ex.toString(), Toast.LENGTH_SHORT);
			toast.show();
		}
		
	}
	
	/**
	 * Takes no class argument and always opens OperationActivity, in the same order: finish,
	 * start, then sound.
	 */
	private void goToHome(Context myContext) {
		try
		{
				Intent homeIntent = new Intent(myContext, OperationActivity.class);
				System.gc();
				finish();
				myContext.startActivity(homeIntent);
				playPressSound();
		}
		catch (Exception ex) {
			Toast toast = Toast.makeText(getApplicationContext(), "ERROR : "+ex.toString(), Toast.LENGTH_SHORT);
			toast.show();
		}
		
	}
	
	/**
	 * Gives a 50 ms vibration and then plays the press sound. A failure in either one, such as a
	 * null player returned by MediaPlayer.create or a vibrator that cannot be used, falls into the
	 * catch and shows a toast.
	 */
	private void playPressSound() {
		try
		{
		Vibrator vibrator = (Vibrator) getApplication().getSystemService(Context.VIBRATOR_SERVICE);
		vibrator.vibrate(50);
	
		mp = MediaPlayer.create(getApplicationContext(),R.raw.presssound);
		mp.start();
		// Releasing the player in the completion callback frees it once the clip ends, so a fresh
		// player per press does not pile up native players.
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
			@Override
			public void onCompletion(MediaPlayer arg0) {
				arg0.release();
			}
		});
		}
		catch (Exception ex) {
			Toast toast = Toast.makeText(getApplicationContext(), "ERROR : "+ex.toString(), Toast.LENGTH_SHORT);
			toast.show();
		}
	}
		
}
