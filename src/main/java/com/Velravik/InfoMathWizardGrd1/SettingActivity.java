/*
 * Shows a settings screen where a per-question timer can be switched on and its seconds entered.
 * Both values live in the private preferences file "myPrefs" under "isChecked" and "SaveSecond".
 * onCreate reads both keys into the checkbox and text field, sizes the board, buttons and labels
 * as percentages of MathAppActivity.fullWidthG and fullHieghtG, then wires the listeners. Only OK
 * and Default write back, through storeSecondToSharedPreferences; Back and Home leave the stored
 * values as they were. Each navigation opens OperationActivity, gives playPressSound's vibration
 * and click, and finishes this screen.
 */
package com.Velravik.InfoMathWizardGrd1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

public class SettingActivity extends Activity {
	
	/**
	 * Holds the most recently created click player; each playPressSound call replaces it, and the
	 * completion listener releases the player that finished.
	 */
	MediaPlayer mp;	
	Typeface fontface;
	RelativeLayout  timerBord;
	EditText txtSecond;
	CheckBox checkBoxTimer;
	/**
	 * Mirrors the checkbox as "true" or "false": it is set from preferences in onCreate and by the
	 * checkbox listener, but the value stored on save is read from checkBoxTimer itself. Being
	 * static, it outlives this activity instance.
	 */
	public static String SaveisChecked;
	TextView lblSetting,lblSecond, lblSettingioc, lblSettingInstruction;
	Button btnDefult,btnOk, btnHome, btnBack;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		try{
			setContentView(R.layout.settingactivity);
			
			timerBord = (RelativeLayout) findViewById(R.id.timerBord);
			btnDefult = (Button) findViewById(R.id.btnDefult);
			btnOk = (Button) findViewById(R.id.btnOk);
			btnHome = (Button) findViewById(R.id.btnHome); 
			btnBack = (Button) findViewById(R.id.btnPrevious);
			checkBoxTimer = (CheckBox) findViewById(R.id.checkBoxTimer);
			lblSecond = (TextView) findViewById(R.id.lblSecond);
			lblSettingioc = (TextView) findViewById(R.id.lblSettingioc);
			lblSetting = (TextView) findViewById(R.id.lblSetting);
			lblSettingInstruction = (TextView) findViewById(R.id.lblSettingInstruction);
			txtSecond = (EditText) findViewById(R.id.txtSecond);
			
			fontface = Typeface.createFromAsset(getAssets(), "fonts/COMIC_0.TTF");
			lblSecond.setTypeface(fontface, Typeface.BOLD);
			lblSetting.setTypeface(fontface, Typeface.BOLD);
			lblSettingInstruction.setTypeface(fontface, Typeface.BOLD);
			checkBoxTimer.setTypeface(fontface);
			
			// Read isChecked from  SharedPreferences
			SharedPreferences myPrefs = this.getSharedPreferences("myPrefs",MODE_PRIVATE);
			// A missing key yields "false", so on first run the timer starts switched off.
			SaveisChecked =  myPrefs.getString("isChecked", "false");
			
			// Any stored value other than exactly "false" turns the timer on; while it is off the
			// seconds field is disabled so it can't be edited.
			if (!"false".equals(SaveisChecked)){
				checkBoxTimer.setChecked(true);
				txtSecond.setEnabled(true);
			}
			else
			{
				checkBoxTimer.setChecked(false);
				txtSecond.setEnabled(false);
			}
			
			// Read Second  from  SharedPreferences
			txtSecond.setText(myPrefs.getString("SaveSecond", "10"));			
			lblSettingInstruction.setText("How much time do you want for each question?");
			
			

			//=============================== setLayoutParams ====================================
		    
			if( MathAppActivity.fullHieghtG >= 1024){
				System.out.println("Setting >=1024");
				
				int bordw = (MathAppActivity.fullWidthG * 80/100);
				int bordh = (MathAppActivity.fullHieghtG * 55/100);
				RelativeLayout.LayoutParams layoutParamsFortimerBord = new RelativeLayout.LayoutParams(bordw, bordh);
				layoutParamsFortimerBord.topMargin = MathAppActivity.fullHieghtG * 10/100;
				layoutParamsFortimerBord.leftMargin = MathAppActivity.fullWidthG * 10/100;
				timerBord.setLayoutParams(layoutParamsFortimerBord);
			    
				// The icon label is 4% of width by 4% of height.
				LinearLayout.LayoutParams layoutParamsForlblSettingioc = new LinearLayout.LayoutParams(MathAppActivity.fullWidthG *4/100,MathAppActivity.fullHieghtG * 4/100);
				lblSettingioc.setLayoutParams(layoutParamsForlblSettingioc);
			    
				LinearLayout.LayoutParams layoutParamsForbtnOk = new LinearLayout.LayoutParams(MathAppActivity.fullWidthG *30/100,MathAppActivity.fullHieghtG * 10/100);
				// This gap and the field's left margin are fixed pixels, not scaled with the
				// screen; they shrink branch by branch, from 20 here down to 15.
				layoutParamsForbtnOk.leftMargin = 20;
				btnOk.setLayoutParams(layoutParamsForbtnOk);
			    
				LinearLayout.LayoutParams layoutParamsForbtnDefult = new LinearLayout.LayoutParams(MathAppActivity.fullWidthG *40/100,MathAppActivity.fullHieghtG * 10/100);
				btnDefult.setLayoutParams(layoutParamsForbtnDefult);
			    
				LinearLayout.LayoutParams layoutParamsFortxtSecond = new LinearLayout.LayoutParams(MathAppActivity.fullWidthG *30/100,WindowManager.LayoutParams.WRAP_CONTENT);
				layoutParamsFortxtSecond.leftMargin = 10;
				txtSecond.setLayoutParams(layoutParamsFortxtSecond); 
				
				// setTextSize with a bare number uses sp units.
				lblSetting.setTextSize(35);
				lblSettingInstruction.setTextSize(20);
				lblSecond.setTextSize(20);
				checkBoxTimer.setTextSize(20);
				
			}
			else if( MathAppActivity.fullHieghtG <= 1024  && MathAppActivity.fullHieghtG >=800){
				System.out.println("Setting <=1024 && >=800");
				
				// For a 480x800 screen, which lands in this branch: board 384x440 px, top margin
				// 80, left margin 48, and the icon 19x32 (1920/100 truncates to 19).
				int bordw = (MathAppActivity.fullWidthG * 80/100);
				int bordh = (MathAppActivity.fullHieghtG * 55/100);
				RelativeLayout.LayoutParams layoutParamsFortimerBord = new RelativeLayout.LayoutParams(bordw, bordh);
				layoutParamsFortimerBord.topMargin = MathAppActivity.fullHieghtG * 10/100;
				layoutParamsFortimerBord.leftMargin = MathAppActivity.fullWidthG * 10/100;
				timerBord.setLayoutParams(layoutParamsFortimerBord);
				
				LinearLayout.LayoutParams layoutParamsForlblSettingioc = new LinearLayout.LayoutParams(MathAppActivity.fullWidthG *4/100,MathAppActivity.fullHieghtG * 4/100);
				lblSettingioc.setLayoutParams(layoutParamsForlblSettingioc);
				
				LinearLayout.LayoutParams layoutParamsForbtnOk = new LinearLayout.LayoutParams(MathAppActivity.fullWidthG *30/100,MathAppActivity.fullHieghtG * 10/100);
				layoutParamsForbtnOk.leftMargin = 18;
				btnOk.setLayoutParams(layoutParamsForbtnOk);
				
				LinearLayout.LayoutParams layoutParamsForbtnDefult = new LinearLayout.LayoutParams(MathAppActivity.fullWidthG *40/100,MathAppActivity.fullHieghtG * 10/100);
				btnDefult.setLayoutParams(layoutParamsForbtnDefult);
				
				LinearLayout.LayoutParams layoutParamsFortxtSecond = new LinearLayout.LayoutParams(MathAppActivity.fullWidthG *30/100,WindowManager.LayoutParams.WRAP_CONTENT);
				layoutParamsFortxtSecond.leftMargin = 8;
				txtSecond.setLayoutParams(layoutParamsFortxtSecond);
				
				lblSetting.setTextSize(33);
				lblSettingInstruction.setTextSize(18);
				lblSecond.setTextSize(18);
				checkBoxTimer.setTextSize(18);
				
			}
			else if( MathAppActivity.fullHieghtG <= 800 && MathAppActivity.fullHieghtG >=480){
				System.out.println("Setting <= 800 && >= 480");
				
				int bordw = (MathAppActivity.fullWidthG * 80/100);
				// Only this band uses a taller board (60%) with a smaller top margin (8%). For
				// 320x480 the board is 256x288 and the top margin is 38, from 38.4 truncated.
				int bordh = (MathAppActivity.fullHieghtG * 60/100);
				RelativeLayout.LayoutParams layoutParamsFortimerBord = new RelativeLayout.LayoutParams(bordw, bordh);
				layoutParamsFortimerBord.topMargin = MathAppActivity.fullHieghtG * 8/100;
				layoutParamsFortimerBord.leftMargin = MathAppActivity.fullWidthG * 10/100;
				timerBord.setLayoutParams(layoutParamsFortimerBord);
				
				LinearLayout.LayoutParams layoutParamsForlblSettingioc = new LinearLayout.LayoutParams(MathAppActivity.fullWidthG *4/100,MathAppActivity.fullHieghtG * 4/100);
				lblSettingioc.setLayoutParams(layoutParamsForlblSettingioc);
				
				LinearLayout.LayoutParams layoutParamsForbtnOk = new LinearLayout.LayoutParams(MathAppActivity.fullWidthG *30/100,MathAppActivity.fullHieghtG * 9/100);
				layoutParamsForbtnOk.leftMargin = 16;
				btnOk.setLayoutParams(layoutParamsForbtnOk);
				
				LinearLayout.LayoutParams layoutParamsForbtnDefult = new LinearLayout.LayoutParams(MathAppActivity.fullWidthG *40/100,MathAppActivity.fullHieghtG * 9/100);
				btnDefult.setLayoutParams(layoutParamsForbtnDefult);
				
				LinearLayout.LayoutParams layoutParamsFortxtSecond = new LinearLayout.LayoutParams(MathAppActivity.fullWidthG *30/100,WindowManager.LayoutParams.WRAP_CONTENT);
				layoutParamsFortxtSecond.leftMargin = 6;
				txtSecond.setLayoutParams(layoutParamsFortxtSecond);
			    
				lblSetting.setTextSize(28);
				lblSettingInstruction.setTextSize(15);
				lblSecond.setTextSize(15);
				checkBoxTimer.setTextSize(15);
				
				
			}
			else if( MathAppActivity.fullHieghtG <= 480 && MathAppActivity.fullHieghtG >=400){
				System.out.println("Setting <= 480 && >= 400");
				
				int bordw = (MathAppActivity.fullWidthG * 80/100);
				int bordh = (MathAppActivity.fullHieghtG * 55/100);
				RelativeLayout.LayoutParams layoutParamsFortimerBord = new RelativeLayout.LayoutParams(bordw, bordh);
				layoutParamsFortimerBord.topMargin = MathAppActivity.fullHieghtG * 10/100;
				layoutParamsFortimerBord.leftMargin = MathAppActivity.fullWidthG * 10/100;
				timerBord.setLayoutParams(layoutParamsFortimerBord);
				
				LinearLayout.LayoutParams layoutParamsForlblSettingioc = new LinearLayout.LayoutParams(MathAppActivity.fullWidthG *4/100,MathAppActivity.fullHieghtG * 4/100);
				lblSettingioc.setLayoutParams(layoutParamsForlblSettingioc);
				
				LinearLayout.LayoutParams layoutParamsForbtnOk = new LinearLayout.LayoutParams(MathAppActivity.fullWidthG *30/100,MathAppActivity.fullHieghtG * 9/100);
				layoutParamsForbtnOk.leftMargin = 16;
				btnOk.setLayoutParams(layoutParamsForbtnOk);
				
				LinearLayout.LayoutParams layoutParamsForbtnDefult = new LinearLayout.LayoutParams(MathAppActivity.fullWidthG *40/100,MathAppActivity.fullHieghtG * 9/100);
				btnDefult.setLayoutParams(layoutParamsForbtnDefult);
			    
				LinearLayout.LayoutParams layoutParamsFortxtSecond = new LinearLayout.LayoutParams(MathAppActivity.fullWidthG *30/100,WindowManager.LayoutParams.WRAP_CONTENT);
				layoutParamsFortxtSecond.leftMargin = 6;
				txtSecond.setLayoutParams(layoutParamsFortxtSecond);
				
				lblSetting.setTextSize(31);
				lblSettingInstruction.setTextSize(16);
				lblSecond.setTextSize(16);
				checkBoxTimer.setTextSize(16);
				
			}
			else if( MathAppActivity.fullHieghtG <= 400 ){
				System.out.println("Setting  <= 400 ");
				
				int bordw = (MathAppActivity.fullWidthG * 80/100);
				int bordh = (MathAppActivity.fullHieghtG * 55/100);
				RelativeLayout.LayoutParams layoutParamsFortimerBord = new RelativeLayout.LayoutParams(bordw, bordh);
				layoutParamsFortimerBord.topMargin = MathAppActivity.fullHieghtG * 10/100;
				layoutParamsFortimerBord.leftMargin = MathAppActivity.fullWidthG * 10/100;
				timerBord.setLayoutParams(layoutParamsFortimerBord);
				
				LinearLayout.LayoutParams layoutParamsForlblSettingioc = new LinearLayout.LayoutParams(MathAppActivity.fullWidthG *4/100,MathAppActivity.fullHieghtG * 4/100);
				lblSettingioc.setLayoutParams(layoutParamsForlblSettingioc);
				
				LinearLayout.LayoutParams layoutParamsForbtnOk = new LinearLayout.LayoutParams(MathAppActivity.fullWidthG *30/100,MathAppActivity.fullHieghtG * 9/100);
				layoutParamsForbtnOk.leftMargin = 15;
				btnOk.setLayoutParams(layoutParamsForbtnOk);
				
				LinearLayout.LayoutParams layoutParamsForbtnDefult = new LinearLayout.LayoutParams(MathAppActivity.fullWidthG *40/100,MathAppActivity.fullHieghtG * 9/100);
				btnDefult.setLayoutParams(layoutParamsForbtnDefult);
			    
				LinearLayout.LayoutParams layoutParamsFortxtSecond = new LinearLayout.LayoutParams(MathAppActivity.fullWidthG *30/100,WindowManager.LayoutParams.WRAP_CONTENT);
				layoutParamsFortxtSecond.leftMargin = 5;
				txtSecond.setLayoutParams(layoutParamsFortxtSecond);
				
				lblSetting.setTextSize(29);
				lblSettingInstruction.setTextSize(14);
				lblSecond.setTextSize(14);
				checkBoxTimer.setTextSize(14);
			}
			
			// Keeps the seconds field editable only while the timer is on. A change stays in
			// memory until OK or Default stores it.
			checkBoxTimer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() { 
	            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) { 
	                    if (isChecked) 
	                     { 
	                    	 SaveisChecked = "true";
	                    	 txtSecond.setEnabled(true);
	                     } 
	                    else 
	                     { 
	                    	SaveisChecked = "false";
	                    	txtSecond.setEnabled(false);
	                     } 
	                } 
	        });
			
			btnBack.setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(View arg0) {
					// Back does not store anything, so unsaved edits to the checkbox or seconds
					// are dropped.
					goToBack( SettingActivity.this, OperationActivity.class);
				}
			});
			
			btnHome.setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(View arg0) {
					goToHome( SettingActivity.this);
				}
			});
			
			btnDefult.setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(View arg0) {
					// Resets to 10 seconds only while the timer is on; when it is off the press
					// does nothing. The reset is stored at once, together with the checkbox state.
					if(checkBoxTimer.isChecked())
					{
						txtSecond.setText("10");
						// Write Second to SharedPreferences
						storeSecondToSharedPreferences();
					}
						
				}
			});
			
			btnOk.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v) 
				{			
						// Write Second to SharedPreferences
						storeSecondToSharedPreferences();
						goToBack( SettingActivity.this, OperationActivity.class);
				}
			});
			
		}
		catch(Exception e)
		{
			System.err.println("Error in SettingActivity-->"+e.toString());
		}
	}
	/**
	 * Stores the field text as typed, with no check that it is a number. The checkbox state is
	 * stored through String.valueOf as "true" or "false", which matches the test in onCreate.
	 */
	private void storeSecondToSharedPreferences() {
		try
		{
			SharedPreferences myPrefs = this.getSharedPreferences("myPrefs",MODE_PRIVATE);
			SharedPreferences.Editor prefsEditor = myPrefs.edit();
			prefsEditor.putString("SaveSecond",txtSecond.getText().toString());
			prefsEditor.putString("isChecked",String.valueOf(checkBoxTimer.isChecked()));
			// commit() writes synchronously, so on OK the values are saved before goToBack runs.
			prefsEditor.commit();
			System.out.println("SaveSecond-->>"+txtSecond.getText().toString());
		}
		catch(Exception e)
		{
			System.err.println("Error in SharedPreferences -->"+e.toString());
			
		}
	}
	
	/**
	 * Starts OperationActivity, then plays the press feedback and finishes this screen; any
	 * failure shows a toast tagged 4.
	 */
	private void goToHome(Context myContext) {
		try {
			Intent homeIntent = new Intent(myContext, OperationActivity.class);
		    myContext.startActivity(homeIntent);
			playPressSound();
		    System.gc();
		    finish();
		} catch (Exception ex) {
			Toast.makeText(getApplicationContext(), "ERROR : 4" + ex.toString(),
					Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Follows the same steps as goToHome, but the target class is passed in and finish() comes
	 * before startActivity. finish() only schedules the close, so this context can still launch
	 * the intent; failures show a toast tagged 3.
	 */
	private void goToBack(Context myContext , Class myClass) {
		try {
			Intent homeIntent = new Intent(myContext, myClass);
			System.gc();
			finish();
			myContext.startActivity(homeIntent);
			playPressSound();
		} catch (Exception ex) {
			Toast.makeText(getApplicationContext(), "ERROR : 3" + ex.toString(),
					Toast.LENGTH_SHORT).show();
		}
	}
	
	private void playPressSound() {
		try
		{
			// Vibrates for 50 ms, then plays the raw click on a new MediaPlayer. The listener
			// releases each player when its playback ends. An error in either step shows a toast
			// tagged 5.
			Vibrator vibrator = (Vibrator) getApplication().getSystemService(VIBRATOR_SERVICE);
			vibrator.vibrate(50); 
			
			mp = MediaPlayer.create(getApplicationContext(), R.raw.presssound);
			mp.start();
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				
				@Override
				public void onCompletion(MediaPlayer arg0) {
					arg0.release();
				}
			});
		}
		catch(Exception ex)
		{
			Toast.makeText(getApplicationContext(), "ERROR : 5" + ex.toString(),
					Toast.LENGTH_SHORT).show();
		}
		
		
	}
}
