/*
 * Plays each drill through AppTest's helpers. start builds the activity and lets the main thread
 * run. answer reads the question with answerShown and then taps or drags a right or wrong number.
 * runClock advances the main looper so the drill's 2 s pause before the next question passes. The
 * score is read from txtScore as right answers over questions asked, and the feedback picture from
 * the first child of tableRow1, checked against the lists the splash filled in AppTest.startApp.
 */
package com.Velravik.InfoMathWizardGrd1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

/** The six drills played as a child plays them, and their score kept over a recreation. */
public class DrillTest extends AppTest {

	@Test
	public void countingByTappingScoresAndMovesOn() {
		CountingTapActivity drill = start(CountingTapActivity.class);
		// The answer is the number of cells on the counting board, summed over its rows; the tap
		// drill is expected to show 20 to 39.
		int count = answerShown(drill);
		assertTrue(count >= 20 && count <= 39);
		answer(drill, true);
		assertEquals("1/1", text(drill, R.id.txtScore));
		assertEquals(String.valueOf(count), text(drill, R.id.lbl2));
		// A right answer shows one of the splash's correct pictures as the first child of
		// tableRow1.
		assertTrue(MathAppActivity.correctImageList.contains(picture(feedback(drill))));
		runClock(2);
		assertNotEquals(count, answerShown(drill));
		// After 2 s a new count is shown and tableRow1 holds three children again.
		assertEquals(3, ((ViewGroup) drill.findViewById(R.id.tableRow1)).getChildCount());

		count = answerShown(drill);
		answer(drill, false);
		assertEquals("1/2", text(drill, R.id.txtScore));
		// A wrong answer still counts as asked, so the score reads 1/2, and it shows the try-again
		// picture.
		assertEquals(R.drawable.tryagain_iphone, picture(feedback(drill)));
		runClock(2);
		// The same count again, with its three numbers back.
		assertEquals(count, answerShown(drill));
		// btn1 is the row's first child again, so the feedback picture has left the row.
		assertEquals(drill.findViewById(R.id.btn1), ((ViewGroup) drill.findViewById(R.id.tableRow1)).getChildAt(0));
	}

	@Test
	public void countingByDraggingScoresAndMovesOn() {
		NewCountingActivity drill = start(NewCountingActivity.class);
		// The drag version shows only 1 to 10 cells.
		assertTrue(answerShown(drill) >= 1 && answerShown(drill) <= 10);
		assertEquals(R.drawable.welldone_iphone, playRightThenWrong(drill));
	}

	@Test
	public void additionScoresAndMovesOn() {
		NewAdditionActivity drill = start(NewAdditionActivity.class);
		assertTrue(number(drill, R.id.lbl1) >= 1 && number(drill, R.id.lbl3) <= 9);
		playRightThenWrong(drill);
	}

	@Test
	public void subtractionScoresAndMovesOn() {
		NewSubstractionActivity drill = start(NewSubstractionActivity.class);
		// The first number is larger, so answerShown's a - b is positive.
		assertTrue(number(drill, R.id.lbl1) > number(drill, R.id.lbl3));
		playRightThenWrong(drill);
	}

	@Test
	public void multiplicationScoresAndMovesOn() {
		playRightThenWrong(start(MultiplicationActivity.class));
	}

	@Test
	public void divisionScoresAndMovesOn() {
		DivisionActivity drill = start(DivisionActivity.class);
		// Only exact quotients are asked, so answerShown's integer a / b is the answer.
		assertEquals(0, number(drill, R.id.lbl1) % number(drill, R.id.lbl3));
		playRightThenWrong(drill);
	}

	@Test
	public void everyDrillKeepsItsScoreWhenRecreated() {
		// Robolectric recreates an activity only when its frames are drawn at once.
		ShadowChoreographer.setPaused(false);
		// Each drill gets a right answer, 2 s, then a wrong one, so 1/2 must survive the destroy
		// and rebuild that recreate does; drill.get() then returns the new instance.
		for (Class<? extends Activity> drillClass : new Class[] {CountingTapActivity.class, NewCountingActivity.class,
				NewAdditionActivity.class, NewSubstractionActivity.class, MultiplicationActivity.class,
				DivisionActivity.class}) {
			ActivityController<? extends Activity> drill = controller(drillClass, new Intent(context, drillClass));
			answer(drill.get(), true);
			runClock(2);
			answer(drill.get(), false);
			drill.recreate();
			assertEquals(drillClass.getSimpleName(), "1/2", text(drill.get(), R.id.txtScore));
		}
	}

	@Test
	@Config(qualifiers = "w540dp-h960dp")
	public void dragDrillsScoreOnAScreenSizeTheyDoNotName() {
		for (Class<? extends Activity> drillClass : new Class[] {NewAdditionActivity.class,
				NewSubstractionActivity.class, MultiplicationActivity.class, DivisionActivity.class}) {
			Activity drill = start(drillClass);
			answer(drill, true);
			assertEquals(drillClass.getSimpleName(), "1/1", text(drill, R.id.txtScore));
		}
	}

	@Test
	public void wrongOptionsLieOnBothSidesOfTheAnswer() {
		for (Class<? extends Activity> drillClass : new Class[] {NewAdditionActivity.class,
				NewSubstractionActivity.class, MultiplicationActivity.class}) {
			Activity drill = start(drillClass);
			// below builds up over all twelve questions of a drill, so one wrong option under the
			// answer anywhere is enough.
			boolean below = false;
			for (int question = 0; question < 12; question++) {
				idle();
				int answer = answerShown(drill);
				ViewGroup options = (ViewGroup) drill.findViewById(R.id.lstOptions);
				Set<Integer> shown = new HashSet<Integer>();
				for (int i = 0; i < options.getChildCount(); i++) {
					int option = Integer.parseInt(shown(options.getChildAt(i)));
					assertTrue(drillClass.getSimpleName() + " " + option, option > 0);
					shown.add(option);
					below |= option < answer;
				}
				// Three distinct values, so no option repeats another.
				assertEquals(3, shown.size());
				assertTrue(shown.contains(answer));
				answer(drill, true);
				runClock(2);
			}
			assertTrue(drillClass.getSimpleName(), below);
		}
	}

	/**
	 * A right then a wrong drag: the slot takes the number, the score follows, and 2 s later the next
	 * question. Returns the picture the right answer showed.
	 */
	private int playRightThenWrong(Activity drill) {
		// Index 0 keeps the right answer's picture, index 1 the wrong one's.
		int[] pictures = new int[2];
		HListView slot = (HListView) drill.findViewById(R.id.lstAnswers);
		for (boolean right : new boolean[] {true, false}) {
			int answer = answerShown(drill);
			answer(drill, right);
			assertEquals(right ? "1/1" : "1/2", text(drill, R.id.txtScore));
			// The slot shows the dragged number, which equals the answer only after a right drag.
			assertEquals(right, shown(slot.getChildAt(0)).equals(String.valueOf(answer)));
			pictures[right ? 0 : 1] = picture(feedback(drill));
			runClock(2);
			assertEquals(3, ((ViewGroup) drill.findViewById(R.id.lstOptions)).getChildCount());
			// After 2 s the options are refilled with three and the slot no longer shows the last
			// answer.
			assertNotEquals(String.valueOf(answer), shown(slot.getChildAt(0)));
		}
		assertTrue(MathAppActivity.correctImageList.contains(pictures[0]));
		assertEquals(R.drawable.tryagain_iphone, pictures[1]);
		return pictures[0];
	}

	private static View feedback(Activity drill) {
		return ((ViewGroup) drill.findViewById(R.id.tableRow1)).getChildAt(0);
	}
}
