/*
 * Checks that the Multiplication and Division levels on OperationActivity stay behind the pay
 * dialog, with BillingHelper's answer chosen through answerPaid. Each test clicks a level, answers
 * the latest alert dialog through press, then looks at which activity was started next and reads
 * the two purchase flags through flags. answerPaid sets a static field, so the @After hook sets it
 * back to unpaid and a paid answer cannot carry into the next test.
 */
package com.Velravik.InfoMathWizardGrd1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Multiplication and Division stay behind the purchase check. */
public class PurchaseTest extends AppTest {

	@After
	public void answerUnpaidAgain() {
		BillingHelper.answerPaid(false);
	}

	@Test
	public void unpaidLevelsStayLocked() {
		OperationActivity menu = start(OperationActivity.class);
		menu.findViewById(R.id.btnMultiplication).performClick();
		// The negative button declines, so no activity may be started.
		press(DialogInterface.BUTTON_NEGATIVE);
		assertNull(shadowOf(menu).getNextStartedActivity());

		menu.findViewById(R.id.tabRow6).performClick();
		// Accepting sends a purchase request, but BillingHelper answers unpaid, so nothing starts
		// and both flags stay at 0.
		press(DialogInterface.BUTTON_POSITIVE);
		assertNull(shadowOf(menu).getNextStartedActivity());
		assertEquals("0 0", flags());

		// A freshly started menu shows that the lock still holds once the screen is rebuilt, this
		// time for Division.
		OperationActivity again = start(OperationActivity.class);
		again.findViewById(R.id.btnDivision).performClick();
		press(DialogInterface.BUTTON_NEGATIVE);
		assertNull(shadowOf(again).getNextStartedActivity());
	}

	@Test
	public void aCompletedPurchaseUnlocksBothLevels() {
		BillingHelper.answerPaid(true);
		OperationActivity menu = start(OperationActivity.class);
		menu.findViewById(R.id.tabRow5).performClick();
		// With a paid answer, confirming starts InstructionActivity and carries the level name in
		// the Title extra.
		press(DialogInterface.BUTTON_POSITIVE);
		Intent next = shadowOf(menu).getNextStartedActivity();
		assertEquals(InstructionActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("Multiplication", next.getStringExtra("Title"));
		// One paid purchase sets both m_is_purchase and d_is_purchase to 1.
		assertEquals("1 1", flags());

		// The dialog is kept so that any new prompt from Division can be detected, because a new
		// prompt would replace the latest dialog.
		AlertDialog asked = ShadowAlertDialog.getLatestAlertDialog();
		OperationActivity again = start(OperationActivity.class);
		again.findViewById(R.id.btnDivision).performClick();
		assertSame(asked, ShadowAlertDialog.getLatestAlertDialog());
		// Division starts at once and does not ask to pay again.
		assertEquals("Division", shadowOf(again).getNextStartedActivity().getStringExtra("Title"));
	}

	/**
	 * Checks that the latest dialog is the pay prompt before pressing, so an unexpected dialog
	 * fails here; the clock step and idle afterwards let the message that requestPurchase queues
	 * on its handler run before the caller asserts.
	 */
	private static void press(int button) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("To Play This Level You Have To Pay", shadowOf(dialog).getMessage().toString());
		dialog.getButton(button).performClick();
		runClock(1);
		idle();
	}

	private String flags() {
		// getInt is read without moving the cursor, so selectRecord is relied on to return it
		// already on the first row.
		Cursor cursor = new DBHelper(context).selectRecord("select m_is_purchase, d_is_purchase from purchase_table");
		return cursor.getInt(0) + " " + cursor.getInt(1);
	}
}
