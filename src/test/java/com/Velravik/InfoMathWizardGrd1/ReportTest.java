/*
 * Plays the drills so that they store sessions, then reads those sessions back on
 * ProgressActivity, ReportActivity and the detail screen reached through next. session starts a
 * drill, gives each answer followed by runClock(2), then presses Previous, and the progress screen
 * later shows that session. Progress shows the latest session of each drill as right / asked, the
 * report adds up every session per drill, and the detail table has one row per session. The tests
 * also check where Previous and Home lead on each screen.
 */
package com.Velravik.InfoMathWizardGrd1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import org.junit.Test;

/** Sessions stored by the drills, read back through the progress, report and detail screens. */
public class ReportTest extends AppTest {

	@Test
	public void homeAndBackStoreTheSessionAndLeave() {
		NewAdditionActivity addition = start(NewAdditionActivity.class);
		// One right and one wrong answer with 2 s between them, so the second answer lands on a
		// new question; progress later reads 1 / 2.
		answer(addition, true);
		runClock(2);
		answer(addition, false);
		// Home from Addition goes to OperationActivity and finishes the drill.
		addition.findViewById(R.id.btnHome).performClick();
		assertStarted(addition, OperationActivity.class);
		assertTrue(addition.isFinishing());

		NewCountingActivity counting = start(NewCountingActivity.class);
		answer(counting, true);
		// Home from Counting leads to StartActivity, unlike the other drills.
		counting.findViewById(R.id.btnHome).performClick();
		assertStarted(counting, StartActivity.class);

		DivisionActivity division = start(DivisionActivity.class);
		// Division left at once, with no answers, reads 0 / 0 on the progress screen.
		division.findViewById(R.id.btnPrevious).performClick();
		assertStarted(division, OperationActivity.class);

		ProgressActivity progress = start(ProgressActivity.class);
		assertEquals("1 / 2", text(progress, R.id.txtAdditionScore));
		assertEquals("1 / 1", text(progress, R.id.txtCountingScore));
		assertEquals("0 / 0", text(progress, R.id.txtDivision));
	}

	@Test
	public void progressShowsTheLatestSessionOfEachDrill() {
		session(NewSubstractionActivity.class, true);
		// Subtraction scores 1 / 1 and then 1 / 3, and progress shows 1 / 3, the latest session,
		// not the sum 2 / 4.
		session(NewSubstractionActivity.class, false, true, false);
		session(MultiplicationActivity.class, true);
		ProgressActivity progress = start(ProgressActivity.class);
		assertEquals("1 / 3", text(progress, R.id.txtSubstractionScore));
		assertEquals("1 / 1", text(progress, R.id.txtMultiplication));
		progress.findViewById(R.id.btnReport).performClick();
		assertStarted(progress, ReportActivity.class);
		// On the progress screen, Previous and Home both lead to OperationActivity.
		progress.findViewById(R.id.btnPrevious).performClick();
		assertStarted(progress, OperationActivity.class);
		progress.findViewById(R.id.btnHome).performClick();
		assertStarted(progress, OperationActivity.class);
	}

	@Test
	public void reportSumsTheSessionsResetsThemAndOpensTheDetail() throws Exception {
		session(CountingTapActivity.class, true);
		session(CountingTapActivity.class, false, true);
		session(DivisionActivity.class, true);
		session(DivisionActivity.class, false);
		ReportActivity report = start(ReportActivity.class);
		// Counting sessions of 1 / 1 and 1 / 2 add up to 2 / 3.
		assertEquals("2 / 3", text(report, R.id.txtCountingTotalScore));
		assertEquals("0 / 1", text(report, R.id.txtDivisionTotalScore));

		// Reset zeroes the totals shown on screen and deletes the stored rows, as the empty
		// DivisionTable shows.
		report.findViewById(R.id.btnResetReport).performClick();
		assertEquals("0 / 0", text(report, R.id.txtCountingTotalScore));
		assertEquals("0 / 0", text(report, R.id.txtDivisionTotalScore));
		assertEquals(0, new DBHelper(context).selectRecord("Select * from DivisionTable").getCount());

		// Tapping a total opens the detail screen titled with that drill.
		report.findViewById(R.id.btnTotalMultiplication).performClick();
		assertEquals("Multiplication", text(next(report), R.id.lbltitleForDetail));
		// On the report screen, Previous leads back to progress and Home leads to
		// OperationActivity.
		report.findViewById(R.id.btnPrevious).performClick();
		assertStarted(report, ProgressActivity.class);
		report.findViewById(R.id.btnHome).performClick();
		assertStarted(report, OperationActivity.class);
	}

	@Test
	public void detailListsEverySessionOfTheDrill() throws Exception {
		session(NewAdditionActivity.class, true);
		session(NewAdditionActivity.class, false, true);
		ReportActivity report = start(ReportActivity.class);
		report.findViewById(R.id.btnTotalAddition).performClick();
		Activity detail = next(report);
		assertEquals("Addition", text(detail, R.id.lbltitleForDetail));
		TableLayout rows = (TableLayout) detail.findViewById(R.id.tableDetailReport);
		// Two sessions give two rows; each row holds the session number, a timestamp and the
		// score.
		assertEquals(2, rows.getChildCount());
		assertEquals("1", cell(rows, 0, 0));
		// Only the timestamp's shape is checked, yyyy-MM-dd HH:mm:ss, because its value depends on
		// the clock.
		assertTrue(cell(rows, 0, 1).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
		assertEquals("1 / 1", cell(rows, 0, 2));
		assertEquals("2", cell(rows, 1, 0));
		assertEquals("1 / 2", cell(rows, 1, 2));
		detail.findViewById(R.id.btnPrevious).performClick();
		assertStarted(detail, ReportActivity.class);
		detail.findViewById(R.id.btnHome).performClick();
		assertStarted(detail, OperationActivity.class);
	}

	/** Plays a session: the given answers, each followed by the 2 s to the next question, then Back. */
	private void session(Class<? extends Activity> drillClass, boolean... answers) {
		Activity drill = start(drillClass);
		for (boolean right : answers) {
			answer(drill, right);
			runClock(2);
		}
		// Previous ends the drill, and the session it played is what the progress and report
		// screens read later.
		drill.findViewById(R.id.btnPrevious).performClick();
	}

	/**
	 * Returns the text at the given row and column, which assumes each row is a ViewGroup of
	 * TextViews; an index out of range throws.
	 */
	private static String cell(TableLayout rows, int row, int column) {
		return ((TextView) ((ViewGroup) rows.getChildAt(row)).getChildAt(column)).getText().toString();
	}
}
