/*
 * Checks that SettingActivity stores the timer switch and its seconds as strings under isChecked
 * and SaveSecond in the myPrefs preferences, and that the drills read them back. Ok and Default
 * write the values, while Previous leaves without saving. In a drill with the timer on, the
 * countdown is shown, running out counts a miss and moves to a new question, an answer stops it,
 * and a drill left through Home counts nothing more.
 */
package com.Velravik.InfoMathWizardGrd1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/** The timer setting, and the drills reading it back. */
public class SettingsTest extends AppTest {

	@Test
	public void settingsStoreTheTimerAndItsSeconds() {
		SettingActivity screen = start(SettingActivity.class);
		CheckBox timer = (CheckBox) screen.findViewById(R.id.checkBoxTimer);
		EditText seconds = (EditText) screen.findViewById(R.id.txtSecond);
		// With fresh preferences the timer starts off and the seconds field stays disabled until
		// the box is ticked.
		assertFalse(timer.isChecked());
		assertFalse(seconds.isEnabled());
		// Default acts only while the timer is on.
		screen.findViewById(R.id.btnDefult).performClick();
		assertFalse(stored().contains("SaveSecond"));

		timer.performClick();
		assertTrue(seconds.isEnabled());
		seconds.setText("7");
		// Default replaces the typed 7 with 10 and writes it at once.
		screen.findViewById(R.id.btnDefult).performClick();
		assertEquals("10", seconds.getText().toString());
		assertEquals("10", stored().getString("SaveSecond", null));

		seconds.setText("5");
		// Previous does not save: the typed 5 is dropped and 10 stays stored.
		screen.findViewById(R.id.btnPrevious).performClick();
		assertEquals("10", stored().getString("SaveSecond", null));
		assertStarted(screen, OperationActivity.class);
		// Ok saves the seconds and stores the switch as the string "true", then finishes the
		// screen.
		screen.findViewById(R.id.btnOk).performClick();
		assertEquals("5", stored().getString("SaveSecond", null));
		assertEquals("true", stored().getString("isChecked", null));
		assertStarted(screen, OperationActivity.class);
		assertTrue(screen.isFinishing());

		// A reopened screen reads both values back.
		SettingActivity again = start(SettingActivity.class);
		assertTrue(((CheckBox) again.findViewById(R.id.checkBoxTimer)).isChecked());
		assertEquals("5", text(again, R.id.txtSecond));
		again.findViewById(R.id.btnHome).performClick();
		assertStarted(again, OperationActivity.class);
	}

	@Test
	public void theTimerCountsDownAndRunningOutCountsAMiss() {
		NewAdditionActivity untimed = start(NewAdditionActivity.class);
		// With the timer off by default, the countdown area is hidden.
		assertEquals(View.GONE, untimed.findViewById(R.id.reltxtTime).getVisibility());

		SettingActivity settings = start(SettingActivity.class);
		settings.findViewById(R.id.checkBoxTimer).performClick();
		((EditText) settings.findViewById(R.id.txtSecond)).setText("3");
		settings.findViewById(R.id.btnOk).performClick();

		NewAdditionActivity drill = start(NewAdditionActivity.class);
		assertEquals(View.VISIBLE, drill.findViewById(R.id.reltxtTime).getVisibility());
		// The question is captured so the test can show that running out moves on to another one.
		String question = text(drill, R.id.lbl1) + "+" + text(drill, R.id.lbl3);
		runClock(1);
		int left = number(drill, R.id.txtTime);
		// After 1 s of a 3 s countdown the display may show 1 or 2, depending on when it ticks.
		assertTrue(left >= 1 && left < 3);
		// At 3 s the time runs out: a miss makes the score 0/1 and a new question appears.
		runClock(2);
		assertEquals("0/1", text(drill, R.id.txtScore));
		assertFalse(question.equals(text(drill, R.id.lbl1) + "+" + text(drill, R.id.lbl3)));

		// An answer stops the countdown: it runs out no more for that question.
		answer(drill, true);
		// The answer is followed by 4 s in all: 2 s until the next question, then 2 s of its own 3
		// s, so neither question times out and the score stays 1/2.
		runClock(2);
		runClock(2);
		assertEquals("1/2", text(drill, R.id.txtScore));
	}

	@Test
	public void aDrillLeftWhileItsCountdownRunsCountsNoMore() {
		// Turns the timer on with 3 s by writing the preferences directly, without the settings
		// screen.
		stored().edit().putString("isChecked", "true").putString("SaveSecond", "3").commit();
		for (Class<? extends Activity> drillClass : new Class[] {CountingTapActivity.class, NewAdditionActivity.class,
				NewSubstractionActivity.class, MultiplicationActivity.class, DivisionActivity.class}) {
			ActivityController<? extends Activity> drill = controller(drillClass, new Intent(context, drillClass));
			drill.get().findViewById(R.id.btnHome).performClick();
			// Home, then the full teardown; the 4 s wait outlasts the 3 s countdown, so any timer
			// still running would add a miss.
			drill.pause().stop().destroy();
			runClock(4);
			// The drill's name is the assertion message, so a failure shows which drill counted
			// the miss.
			assertEquals(drillClass.getSimpleName(), "0/0", text(drill.get(), R.id.txtScore));
		}
	}

	/**
	 * Reads the myPrefs file that the settings screen writes and the drills read.
	 */
	private SharedPreferences stored() {
		return context.getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
	}
}
