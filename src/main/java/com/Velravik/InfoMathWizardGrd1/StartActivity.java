/*
 * Shows the opening screen. It plays an entrance animation on the root layout, applies the bundled
 * Comic font to the title, info and instruction texts, and sizes them by screen dimensions. It
 * then starts a fade animation on the instruction text. The Start button opens OperationActivity
 * through startNextActivity, which plays the vibration and click from playPressSound and closes
 * this screen.
 */
package com.Velravik.InfoMathWizardGrd1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

public class StartActivity extends Activity {
	
	TextView txtTitle,txtInfo1,txtInfo2,txtInfo3,txtInfo4,txtInstruct;
	Button btnStart;
	Typeface fontface;
	MediaPlayer mp;
	RelativeLayout relativeLayout;
	Animation animViewChaged,anim_fade_in_out;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try{
			super.onCreate(savedInstanceState);
			setContentView(R.layout.start_layout);
			
			relativeLayout = (RelativeLayout) findViewById(R.id.relLayoutStart);
			animViewChaged = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animation1);
			// The entrance animation runs on the whole root layout and starts before the texts are
			// looked up and styled.
			relativeLayout.startAnimation(animViewChaged);
			anim_fade_in_out = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in_fade_out);
			
			fontface = Typeface.createFromAsset(getAssets(), "fonts/COMIC_0.TTF");
			
			txtTitle =(TextView) findViewById(R.id.txtTitle);
			txtInfo1 = (TextView) findViewById(R.id.txtInfo1);
			txtInfo2 = (TextView) findViewById(R.id.txtInfo2);
			txtInfo3 = (TextView) findViewById(R.id.txtInfo3);
			txtInfo4 = (TextView) findViewById(R.id.txtInfo4);
			txtInstruct = (TextView) findViewById(R.id.txtInstruct);
			btnStart  = (Button) findViewById(R.id.btnStart);
			
			txtTitle.setTypeface(fontface, Typeface.BOLD);
			txtInfo1.setTypeface(fontface);
			txtInfo2.setTypeface(fontface);
			txtInfo3.setTypeface(fontface);
			txtInfo4.setTypeface(fontface);
			txtInstruct.setTypeface(fontface, Typeface.BOLD);
			
			// Apart from the first and last branches, the cases match exact width and height pairs
			// (480x854, 480x800, 320x480, 240x400). A screen under 1024 high that matches none of
			// them, for example 540x960, keeps the text sizes set in the layout.
			if(MathAppActivity.fullHieghtG  >=1024)
				{
				System.out.println("stat >=1024");
					txtTitle.setTextSize(40);
					txtInstruct.setTextSize(30);
					
					txtInfo1.setTextSize(30);
					txtInfo2.setTextSize(30);
					txtInfo3.setTextSize(30);
					txtInfo4.setTextSize(30);
				}
				else if(MathAppActivity.fullWidthG  == 480 && MathAppActivity.fullHieghtG == 854 || MathAppActivity.fullWidthG  == 480 && MathAppActivity.fullHieghtG == 800)
				{
					System.out.println("stat <=1024 && >=800");
					txtTitle.setTextSize(25);
					txtInstruct.setTextSize(15);
					
					txtInfo1.setTextSize(20);
					txtInfo2.setTextSize(20);
					txtInfo3.setTextSize(20);
					txtInfo4.setTextSize(20);
				}
				else if(MathAppActivity.fullWidthG  == 320 && MathAppActivity.fullHieghtG == 480)
				{
					txtTitle.setTextSize(25);
					txtInstruct.setTextSize(20);
					
					txtInfo1.setTextSize(15);
					txtInfo2.setTextSize(15);
					txtInfo3.setTextSize(15);
					txtInfo4.setTextSize(15);
					System.out.println(" stat <= 800 && >= 480");
				}
				else if(MathAppActivity.fullWidthG  == 240 && MathAppActivity.fullHieghtG == 400 || MathAppActivity.fullWidthG  == 240 && MathAppActivity.fullHieghtG == 400)
				{
					System.out.println(" stat <= 480 && >= 400");
					txtTitle.setTextSize(25);
					txtInstruct.setTextSize(22);
					txtInfo1.setTextSize(13);
					txtInfo2.setTextSize(13);
					txtInfo3.setTextSize(13);
					txtInfo4.setTextSize(13);
				}
				else if(MathAppActivity.fullHieghtG < 400)
				{
					txtTitle.setTextSize(25);
					txtInstruct.setTextSize(22);
					txtInfo1.setTextSize(10);
					txtInfo2.setTextSize(10);
					txtInfo3.setTextSize(10);
					txtInfo4.setTextSize(10);
					System.out.println("stat  <= 400 ");
				}
			
			// The fade starts only after the text sizes are set, so it animates the final layout.
			txtInstruct.startAnimation(anim_fade_in_out);
			
			btnStart.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0)
				{
					System.out.println("..Start Clicked..");
					startNextActivity( StartActivity.this,  OperationActivity.class);
					}
			});
		}
		catch(Exception ex)
		{
			Toast.makeText(getApplicationContext(), "ERROR : " + ex.toString(),
					Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Starts the given activity, then plays the press feedback and finishes this screen; any
	 * failure shows a toast.
	 */
	private void startNextActivity(Context myContext, Class myClass) {
		try {
			Intent homeIntent = new Intent(myContext, myClass);
		    myContext.startActivity(homeIntent);
			playPressSound();
		    System.gc();
		    finish();
		    
		} catch (Exception ex) {
			Toast.makeText(getApplicationContext(), "ERROR : " + ex.toString(),
					Toast.LENGTH_SHORT).show();
		}
	}
	
	private void playPressSound() {
		try
		{
			// Vibrates for 50 ms, then plays the click on a new MediaPlayer that releases itself
			// on completion; errors show a toast.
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
			Toast.makeText(getApplicationContext(), "ERROR : " + ex.toString(),
					Toast.LENGTH_SHORT).show();
		}
	}
}
