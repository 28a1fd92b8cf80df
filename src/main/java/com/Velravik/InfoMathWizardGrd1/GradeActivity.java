/*
 * Grade picker screen: onCreate inflates grade_layout and finds the three grade buttons. A click
 * on the K button opens OperationActivity and then gives a 50 ms vibration with the press sound.
 * Setup and each helper catch their own exceptions and show them as toasts. The hardware back key
 * is ignored.
 */
package com.Velravik.InfoMathWizardGrd1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.ImageSwitcher;
import android.widget.Toast;

public class GradeActivity extends Activity
{
	Button btnGradeK;
	Button btnGrade1;
	Button btnGrade2;

	ImageSwitcher imageSwitcher;
	MediaPlayer mp;
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		try
		{
			super.onCreate(savedInstanceState);
			setContentView(R.layout.grade_layout);
			btnGradeK=(Button)findViewById(R.id.btnGradeK);
			btnGrade1=(Button)findViewById(R.id.btnGrade1);
			btnGrade2=(Button)findViewById(R.id.btnGrade2);
			
			btnGradeK.setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(View arg0)
				{
					startNextActivity();
					playPressSound();	
				}
			});
		}
		catch (Exception e) 
		{
			Toast.makeText(getApplicationContext(), "ERROR 1 : "+e.toString(),Toast.LENGTH_SHORT).show();
		}
	}
	/**
	 * With an empty body, the back key does nothing on this screen.
	 */
	@Override
	public void onBackPressed() 
	{
	}
	/**
	 * Starts OperationActivity without calling finish(), so this screen stays on the back stack
	 * beneath it.
	 */
	private void startNextActivity()
	{
		try
		{
			Intent operationIntent = new Intent(this, OperationActivity.class);
			startActivity(operationIntent);
		}
		catch (Exception e)
		{
			Toast.makeText(getApplicationContext(), "ERROR : "+e.toString(),Toast.LENGTH_SHORT).show();	
		}
	}
	/**
	 * Each call makes a new MediaPlayer that releases itself on completion; mp keeps only the
	 * latest one.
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
