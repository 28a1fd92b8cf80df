package com.Velravik.InfoMathWizardGrd1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/**
 * Runs the app's screens in Robolectric at 480x800 as the app starts them, doing the host's part:
 * the sounds' media info, the splash's own start, the clock, and touches on the window.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public abstract class AppTest {

	protected Context context;

	@Before
	public void startApp() throws Exception {
		context = RuntimeEnvironment.getApplication();
		// As on a device, frames are drawn as the clock runs, not all at once.
		ShadowChoreographer.setPaused(true);
		tellMediaPlayerTheSounds(context);
		Display display = ShadowDisplay.getDefaultDisplay();
		if (MathAppActivity.correctSoundList == null || MathAppActivity.fullWidthG != display.getWidth()
				|| MathAppActivity.fullHieghtG != display.getHeight()) {
			// Once a run and screen size, as once a process: the splash notes the screen and fills
			// the feedback lists that every screen reads, then hands over to StartActivity.
			waitForHandOver(Robolectric.buildActivity(MathAppActivity.class).setup().get());
		}
	}

	/** The device knows what each sound holds; Robolectric's MediaPlayer has to be told. */
	static void tellMediaPlayerTheSounds(Context context) throws Exception {
		for (Field sound : R.raw.class.getFields()) {
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
					+ context.getPackageName() + "/" + sound.getInt(null)), new MediaInfo(100, 0));
		}
	}

	static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
		return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
	}

	/** Waits out the splash's 3 s, a thread of its own, and returns what it started. */
	protected static Intent waitForHandOver(Activity splash) throws InterruptedException {
		Intent next = null;
		for (int waited = 0; next == null && waited < 10000; waited += 100) {
			Thread.sleep(100);
			next = shadowOf(splash).getNextStartedActivity();
		}
		return next;
	}

	@After
	public void noErrorToast() {
		String toast = ShadowToast.getTextOfLatestToast();
		assertFalse("error toast: " + toast, toast != null && toast.startsWith("ERROR"));
	}

	protected <T extends Activity> T start(Class<T> activityClass) {
		return start(activityClass, new Intent(context, activityClass));
	}

	protected <T extends Activity> T start(Class<T> activityClass, Intent intent) {
		return controller(activityClass, intent).get();
	}

	protected <T extends Activity> ActivityController<T> controller(Class<T> activityClass, Intent intent) {
		ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent).setup();
		idle();
		return controller;
	}

	/** Starts the activity that the given one started last, as Android would. */
	protected Activity next(Activity from) throws Exception {
		Intent intent = shadowOf(from).getNextStartedActivity();
		return start(activityClass(intent), intent);
	}

	protected static void assertStarted(Activity from, Class<?> expected) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
	}

	/** Lets the main thread run and a frame or two be drawn. */
	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
	}

	protected static void runClock(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	protected static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** A finger pressed on one view, moved and lifted over another, in window coordinates. */
	protected static void drag(Activity activity, View from, View to) {
		idle();
		drag(activity, centre(from), to);
	}

	protected static void drag(Activity activity, float[] start, View to) {
		float[] end = centre(to);
		long down = SystemClock.uptimeMillis();
		touch(activity, down, MotionEvent.ACTION_DOWN, start);
		touch(activity, down, MotionEvent.ACTION_MOVE, new float[] {(start[0] + end[0]) / 2, (start[1] + end[1]) / 2});
		touch(activity, down, MotionEvent.ACTION_MOVE, end);
		touch(activity, down, MotionEvent.ACTION_UP, end);
		idle();
	}

	/** A finger pressed and lifted on a view. */
	protected static void tap(Activity activity, View view) {
		idle();
		long down = SystemClock.uptimeMillis();
		touch(activity, down, MotionEvent.ACTION_DOWN, centre(view));
		touch(activity, down, MotionEvent.ACTION_UP, centre(view));
		idle();
	}

	protected static float[] centre(View view) {
		int[] location = new int[2];
		view.getLocationInWindow(location);
		return new float[] {location[0] + view.getWidth() / 2f, location[1] + view.getHeight() / 2f};
	}

	private static void touch(Activity activity, long downTime, int action, float[] at) {
		MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, at[0], at[1], 0);
		activity.dispatchTouchEvent(event);
		event.recycle();
	}

	protected static int number(Activity activity, int id) {
		return Integer.parseInt(text(activity, id).trim());
	}

	/** The right answer to the question a drill shows. */
	protected static int answerShown(Activity drill) {
		if (drill instanceof CountingTapActivity || drill instanceof NewCountingActivity) {
			TableLayout board = (TableLayout) drill.findViewById(R.id.countingTableLayout);
			int count = 0;
			for (int row = 0; row < board.getChildCount(); row++) {
				count += ((ViewGroup) board.getChildAt(row)).getChildCount();
			}
			return count;
		}
		int a = number(drill, R.id.lbl1);
		int b = number(drill, R.id.lbl3);
		if (drill instanceof NewAdditionActivity) {
			return a + b;
		} else if (drill instanceof NewSubstractionActivity) {
			return a - b;
		} else if (drill instanceof MultiplicationActivity) {
			return a * b;
		}
		return a / b;
	}

	/** The number an option or the answer slot shows. */
	protected static String shown(View item) {
		return item.findViewById(R.id.imgList).getContentDescription().toString().trim();
	}

	/** Answers the question shown, rightly or not: a tap on a number, or a number dragged onto the slot. */
	protected static void answer(Activity drill, boolean right) {
		idle();
		int answer = answerShown(drill);
		if (drill instanceof CountingTapActivity) {
			for (int id : new int[] {R.id.btn1, R.id.btn2, R.id.btn3}) {
				if ((number(drill, id) == answer) == right) {
					tap(drill, drill.findViewById(id));
					return;
				}
			}
		} else {
			HListView options = (HListView) drill.findViewById(R.id.lstOptions);
			for (int i = 0; i < options.getChildCount(); i++) {
				if (shown(options.getChildAt(i)).equals(String.valueOf(answer)) == right) {
					drag(drill, options.getChildAt(i), drill.findViewById(R.id.lstAnswers));
					return;
				}
			}
		}
		fail("no " + (right ? "right" : "wrong") + " option for " + answer);
	}

	/** The picture a view shows, as its resource id. */
	protected static int picture(View imageView) {
		return shadowOf(((ImageView) imageView).getDrawable()).getCreatedFromResId();
	}
}
