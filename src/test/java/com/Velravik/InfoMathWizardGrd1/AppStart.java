package com.Velravik.InfoMathWizardGrd1;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;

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
		// The device knows what each sound holds; Robolectric's MediaPlayer has to be told.
		for (Field sound : R.raw.class.getFields()) {
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
					+ context.getPackageName() + "/" + sound.getInt(null)), new MediaInfo(100, 0));
		}
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Activity splash = Robolectric.buildActivity(activityClass(launch), launch).setup().get();
		System.out.println("Screen: " + splash.getClass().getSimpleName());

		// The splash hands over after 3 s on a thread of its own.
		Intent next = null;
		for (int waited = 0; next == null && waited < 10000; waited += 100) {
			Thread.sleep(100);
			next = shadowOf(splash).getNextStartedActivity();
		}
		Activity screen = Robolectric.buildActivity(activityClass(next), next).setup().get();
		System.out.println("Screen: " + screen.getClass().getSimpleName());
		printTexts(screen.findViewById(android.R.id.content));
	}

	private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
		return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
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
