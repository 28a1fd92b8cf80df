package com.Velravik.InfoMathWizardGrd1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * Starts the app as Android would, in Robolectric at 480x800: the launcher activity named by the
 * manifest, then the screen the splash hands over to, whose texts it prints. An example run by
 * the README's start command, not part of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class AppStart {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// As on a device, frames are drawn as the clock runs, not all at once.
		ShadowChoreographer.setPaused(true);
		AppTest.tellMediaPlayerTheSounds(context);
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Activity splash = Robolectric.buildActivity(AppTest.activityClass(launch), launch).setup().get();
		System.out.println("Screen: " + splash.getClass().getSimpleName());

		// The splash hands over after 3 s on a thread of its own.
		Intent next = AppTest.waitForHandOver(splash);
		Activity screen = Robolectric.buildActivity(AppTest.activityClass(next), next).setup().get();
		System.out.println("Screen: " + screen.getClass().getSimpleName());
		printTexts(screen.findViewById(android.R.id.content));
	}

	private static void printTexts(View view) {
		if (view instanceof TextView && view.isShown()) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
