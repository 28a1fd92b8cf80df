/*
 * Runs under the w320dp-h427dp-ldpi configuration with native graphics, so views are really laid
 * out, then answers an Addition and a Counting question and reaches a report detail screen by
 * touch.
 */
package com.Velravik.InfoMathWizardGrd1;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** A 240x320 phone, the code's smallest layout: its drills and report are played by touch. */
@Config(qualifiers = "w320dp-h427dp-ldpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SmallScreenTest extends AppTest {

	@Test
	public void drillsAndReportWorkByTouch() throws Exception {
		// 427 dp at ldpi's 0.75 scale gives 320 px, which fullHieghtG must hold before any drill
		// starts.
		assertEquals(320, MathAppActivity.fullHieghtG);
		NewAdditionActivity addition = start(NewAdditionActivity.class);
		answer(addition, true);
		assertEquals("1/1", text(addition, R.id.txtScore));

		CountingTapActivity counting = start(CountingTapActivity.class);
		answer(counting, true);
		assertEquals("1/1", text(counting, R.id.txtScore));

		ReportActivity report = start(ReportActivity.class);
		// A touch at the button's laid-out position, not performClick, so the button must actually
		// be reachable on this small screen.
		tap(report, report.findViewById(R.id.btnTotalDivision));
		assertEquals("Division", text(next(report), R.id.lbltitleForDetail));
	}
}
