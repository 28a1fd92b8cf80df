/*
 * Both tests send touches through the activity's dispatchTouchEvent via AppTest.drag, so HListView
 * gets a down, two moves and an up as it would from a finger. One test drops the right option away
 * from the slot; the other presses beside the last option.
 */
package com.Velravik.InfoMathWizardGrd1;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;

/** The drills' drag and drop: only a drag of an option that ends over the answer slot is an answer. */
public class HListViewTest extends AppTest {

	@Test
	public void aDropAwayFromTheAnswerSlotScoresNothing() {
		NewAdditionActivity drill = start(NewAdditionActivity.class);
		ViewGroup options = (ViewGroup) drill.findViewById(R.id.lstOptions);
		View right = null;
		for (int i = 0; i < options.getChildCount(); i++) {
			if (shown(options.getChildAt(i)).equals(String.valueOf(answerShown(drill)))) {
				right = options.getChildAt(i);
			}
		}
		// reltxtScore lies outside lstAnswers, so the drop lands over no answer item.
		drag(drill, right, drill.findViewById(R.id.reltxtScore));
		assertEquals("0/0", text(drill, R.id.txtScore));
		assertEquals(View.GONE, drill.findViewById(R.id.imgDragable).getVisibility());
		assertEquals(3, options.getChildCount());
		// The slot keeps its placeholder and all three options remain.
		assertEquals("Answer", shown(((ViewGroup) drill.findViewById(R.id.lstAnswers)).getChildAt(0)));
		runClock(2);
		// The question stays until it is answered.
		answer(drill, true);
		assertEquals("1/1", text(drill, R.id.txtScore));
	}

	@Test
	public void aTouchOnNoItemStartsNoDrag() {
		MultiplicationActivity drill = start(MultiplicationActivity.class);
		ViewGroup options = (ViewGroup) drill.findViewById(R.id.lstOptions);
		View last = options.getChildAt(options.getChildCount() - 1);
		float[] past = centre(options);
		// Ten pixels past the last option's right edge, at the list's vertical centre: itemAt
		// finds no item there, so the down is refused and no drag begins.
		past[0] = centre(last)[0] + last.getWidth() / 2f + 10;
		drag(drill, past, drill.findViewById(R.id.lstAnswers));
		assertEquals("0/0", text(drill, R.id.txtScore));
		assertEquals(View.GONE, drill.findViewById(R.id.btnDragable).getVisibility());
		assertEquals("", shown(((ViewGroup) drill.findViewById(R.id.lstAnswers)).getChildAt(0)));
	}
}
