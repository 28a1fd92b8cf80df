/*
 * Shows a splash screen that vibrates briefly, plays a welcome sound and animates the welcome
 * layout, then waits three seconds on a background thread before closing itself and opening
 * StartActivity. onCreate also records the screen size and fills three static lists of sound and
 * image resource IDs that other screens can read. onStop and onRestart stop and restart the wait.
 * Back presses are ignored.
 */
package com.Velravik.InfoMathWizardGrd1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class MathAppActivity extends Activity {
	/**
	 * The running wait thread; onRestart replaces it, because a Java Thread can be started only
	 * once.
	 */
	private Thread mSplashThread;
	/**
	 * Kept so onRestart can wrap the same wait-and-navigate task in a new thread.
	 */
	private Runnable mSplashWait;
	MediaPlayer mp;
	RelativeLayout relLayoutWelCome;	
	Animation animViewChaged;
	/**
	 * Static screen size in pixels, 0 until onCreate has run.
	 */
	public static int fullWidthG = 0;
	public static int fullHieghtG = 0;
	public static List<Integer> correctSoundList;
	public static List<Integer> correctImageList;
	public static List<Integer> incorrectSoundList;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
		    super.onCreate(savedInstanceState);	    
		    /** Setting the layout for the Activity **/
		    setContentView(R.layout.welcome);
		    /** Read the width and height of the screen **/
		    fullWidthG = getWindowManager().getDefaultDisplay().getWidth();
		    // Read from the default display, so the values follow the current orientation.
		    fullHieghtG = getWindowManager().getDefaultDisplay().getHeight();
		    System.out.println("fullWidthG  -->" + fullWidthG);
		    System.out.println("fullHieghtG -->" + fullHieghtG);
			// The lists are rebuilt on every onCreate, so a recreated activity never appends
			// duplicates; they end with 4 correct sounds, 4 images and 5 incorrect sounds (indices
			// 0–3, 0–3 and 0–4).
			correctSoundList =  new ArrayList<Integer>();
			correctImageList =  new ArrayList<Integer>();
			incorrectSoundList =  new ArrayList<Integer>();
			correctSoundList.add(R.raw.correct_sound);
			correctSoundList.add(R.raw.correct_sound1);
			correctSoundList.add(R.raw.correct_sound2);
			correctSoundList.add(R.raw.correct_sound3);
			correctImageList.add(R.drawable.welldone_iphone);
			correctImageList.add(R.drawable.welldone_iphone1);
			correctImageList.add(R.drawable.welldone_iphone2);
			correctImageList.add(R.drawable.welldone_iphone3);
			incorrectSoundList.add(R.raw.false_sound);
			incorrectSoundList.add(R.raw.false_sound1);
			incorrectSoundList.add(R.raw.false_sound2);
			incorrectSoundList.add(R.raw.false_sound3);
			incorrectSoundList.add(R.raw.false_sound4);
			playPressSound();
			relLayoutWelCome = (RelativeLayout) findViewById(R.id.relLayoutWelcome);
			animViewChaged = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animation1);
			relLayoutWelCome.startAnimation(animViewChaged);
			/** Awaking 3 seconds to start the next activity **/
			mSplashThread = new Thread(mSplashWait = new Runnable(){
	            @Override
	            public void run() {
	                try {
	                    // If onStop interrupts the sleep, the InterruptedException lands in the
	                    // empty catch, so neither finish nor startActivity runs.
	                    Thread.sleep(3000);
		                /** Start the StartActivity activity.
		                 *  It navigates to the start activity page **/
		                Intent intent = new Intent(getApplicationContext(),StartActivity.class);
		                /** finish the current activity and clear from the stack **/
		                System.gc();
						// finish only marks this activity to close, so startActivity still works
						// from it, and the splash is not left on the back stack.
						finish();
		                startActivity(intent);
	                } catch (Exception e) {
	                }
	            }
			});
			mSplashThread.start();
		} catch(Exception ex) {
			Toast.makeText(getApplicationContext(), "ERROR : " + ex.toString(), Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Leaving, or turning the screen, before the 3 seconds are up ends the wait, so the start
	 * screen opens once and never after the user has left; coming back waits again.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		mSplashThread.interrupt();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// The saved Runnable is wrapped in a fresh Thread, so a returning user waits the full
		// three seconds again.
		mSplashThread = new Thread(mSplashWait);
		mSplashThread.start();
	}

	/**
	 * The empty body swallows Back, so the splash cannot be dismissed during the wait.
	 */
	@Override
	public void onBackPressed() {		
	}
	
	private void playPressSound() {
		try {
			Vibrator vibrator = (Vibrator) getApplication().getSystemService(Context.VIBRATOR_SERVICE);
			vibrator.vibrate(50);
			mp = MediaPlayer.create(getApplicationContext(), R.raw.wel_come);
			mp.start();		
			// Releasing the player when playback ends frees it without keeping a separate
			// reference; any failure here only shows a toast.
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {				
				@Override
				public void onCompletion(MediaPlayer player) {
					player.release();
				}
			});
		} catch(Exception ex) {
			Toast.makeText(getApplicationContext(), "ERROR : " + ex.toString(), Toast.LENGTH_SHORT).show();
		}		
	}
}
