/*
 * The test fixes the display height before the base class compares it with the splash's stored
 * size, so the splash runs again at 480x800. It fills every drill's table and opens the report and
 * progress screens. It then checks each line of each score against the window's width and the top
 * of the Back button. Native graphics mode lays text out with real font metrics, so the line
 * bounds it measures are real.
 */
package com.Velravik.InfoMathWizardGrd1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.text.Layout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDisplay;

/** A 480x800 hdpi phone, where the code sizes the scores at 30 sp: they show whole. */
@Config(qualifiers = "w320dp-h534dp-hdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HdpiScreenTest extends AppTest {

	@Override
	@Before
	public void startApp() throws Exception {
		// These qualifiers make 801 px, and the code takes its 480x800 branch at exactly 800.
		shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(800);
		// This must follow the height change, because startApp reruns the splash only when the
		// stored size differs from the display's.
		super.startApp();
	}

	@Test
	public void threeDigitScoresShowWholeAboveBackAndHome() {
		SQLiteDatabase db = new DBHelper(context).getWritableDatabase();
		for (String drill : new String[] {"Counting", "Addition", "Substraction", "Multiplication", "Division"}) {
			for (int sequence = 1; sequence <= 2; sequence++) {
				// Values fill the columns in order, so each row is sequence 1 or 2, score 99,
				// total 100 and an empty time; the table names follow DBHelper's, Substraction
				// included.
				db.execSQL("Insert into " + drill + "Table Values(?, 99, 100, '')", new Object[] {sequence});
			}
		}
		ReportActivity report = start(ReportActivity.class);
		// Two rows of 99 / 100 add up to 198 / 200.
		assertEquals("198 / 200", text(report, R.id.txtCountingTotalScore));
		assertShownWhole(report, R.id.txtCountingTotalScore, R.id.txtAdditionTotalScore,
				R.id.txtSubstractionTotalScore, R.id.txtMultiplicationTotalScore, R.id.txtDivisionTotalScore);
		ProgressActivity progress = start(ProgressActivity.class);
		// Progress shows a single 99 / 100 row here.
		assertEquals("99 / 100", text(progress, R.id.txtDivision));
		assertShownWhole(progress, R.id.txtCountingScore, R.id.txtAdditionScore,
				R.id.txtSubstractionScore, R.id.txtMultiplication, R.id.txtDivision);
	}

	/** Every line of each text lies across the screen's width and above Back and Home. */
	private static void assertShownWhole(Activity screen, int... ids) {
		int width = screen.getWindow().getDecorView().getWidth();
		int[] back = new int[2];
		screen.findViewById(R.id.btnPrevious).getLocationInWindow(back);
		for (int id : ids) {
			TextView score = (TextView) screen.findViewById(id);
			Layout lines = score.getLayout();
			int[] at = new int[2];
			score.getLocationInWindow(at);
			for (int line = 0; line < lines.getLineCount(); line++) {
				// Window x of the line: the view's position, plus its total left padding, plus the
				// line's offset within the layout.
				float left = at[0] + score.getTotalPaddingLeft() + lines.getLineLeft(line);
				float right = at[0] + score.getTotalPaddingLeft() + lines.getLineRight(line);
				int bottom = at[1] + score.getTotalPaddingTop() + lines.getLineBottom(line);
				assertTrue(score.getText() + ", line " + line, left >= 0 && right <= width && bottom <= back[1]);
			}
		}
	}
}
