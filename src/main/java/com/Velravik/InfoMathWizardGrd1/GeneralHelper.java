/*
 * Shared helper for press feedback and navigation, bound to a context and optionally an activity.
 * startNextActivity launches the given class with the title in a "Title" extra, then calls
 * playPressSound, which vibrates and plays the press sound.
 */
package com.Velravik.InfoMathWizardGrd1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.widget.Toast;

public class GeneralHelper 
{
	Context myContext;
	/**
	 * Set only by the two-argument constructor. playPressSound reads it to reach the vibrator, so
	 * after the one-argument constructor that call throws, the catch shows a toast and no sound
	 * plays.
	 */
	Activity myActivity;
	MediaPlayer mp;

	public GeneralHelper(Context context)
	{
		myContext = context;
	}

	public GeneralHelper(Context context,Activity pActivity)
	{
		myContext = context;
		myActivity = pActivity;
	}

	public void playPressSound()
	{
		try
		{
			((Vibrator) myActivity.getApplication().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(50);
			mp = MediaPlayer.create(myContext, R.raw.presssound);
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
			Toast.makeText(myContext, "ERROR : 5"+e.toString(),Toast.LENGTH_SHORT).show();
		}
	}

	public void startNextActivity(Context mContext, Class myClass,String strInstructionTitle)
	{
		try 
		{
			Intent operationIntent = new Intent(mContext, myClass);
			operationIntent.putExtra("Title", strInstructionTitle);
			myContext.startActivity(operationIntent);
			playPressSound();
		}
		catch (Exception e)
		{
			Toast.makeText(myContext, "ERROR : 2"+e.toString(),Toast.LENGTH_SHORT).show();
		}
	}
}
