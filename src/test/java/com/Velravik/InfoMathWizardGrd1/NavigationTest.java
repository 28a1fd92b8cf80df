/*
 * Drives the screens by clicking views or tapping through AppTest, then reads the intent each
 * screen started instead of opening the next screen. assertInstructions also checks the Title
 * extra. The splash tests run MathAppActivity themselves and wait in real time for its hand-over
 * thread. font reads the family name Robolectric records on a view's typeface.
 */
package com.Velravik.InfoMathWizardGrd1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLegacyTypeface;
import org.robolectric.shadow.api.Shadow;

/** The splash, the start screen, the grade and menu screens, the instructions and the press feedback. */
public class NavigationTest extends AppTest {

	@Test
	public void splashNotesTheScreenFillsTheListsAndHandsOverToStart() throws Exception {
		// Cleared so the values checked below must come from this splash, not from the one
		// startApp ran.
		MathAppActivity.fullWidthG = 0;
		MathAppActivity.correctSoundList = null;
		// The launcher activity is the one the manifest names.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Activity splash = start(activityClass(launch), launch);
		assertEquals(480, MathAppActivity.fullWidthG);
		assertEquals(800, MathAppActivity.fullHieghtG);
		// Four right sounds, four right pictures and five wrong sounds.
		assertEquals(4, MathAppActivity.correctSoundList.size());
		assertEquals(4, MathAppActivity.correctImageList.size());
		assertEquals(5, MathAppActivity.incorrectSoundList.size());
		// The splash's own player holds the welcome sound.
		assertEquals(R.raw.wel_come, shadowOf(((MathAppActivity) splash).mp).getSourceResId());
		assertEquals(StartActivity.class.getName(), waitForHandOver(splash).getComponent().getClassName());
		// The splash finishes itself once it hands over.
		assertTrue(splash.isFinishing());
	}

	@Test
	public void aSplashLeftBeforeItsTimeOpensNothingUntilShownAgain() throws Exception {
		ActivityController<MathAppActivity> splash = Robolectric.buildActivity(MathAppActivity.class).setup();
		// Stopped well before its 3 s are up; the 3.5 s sleep outlasts them, yet nothing is
		// started.
		splash.pause().stop();
		Thread.sleep(3500);
		assertNull(shadowOf(splash.get()).getNextStartedActivity());
		// Shown again, the splash hands over to StartActivity within waitForHandOver's 10 s.
		splash.restart().resume();
		assertEquals(StartActivity.class.getName(), waitForHandOver(splash.get()).getComponent().getClassName());
	}

	@Test
	public void startShowsItsTextsInTheAppsFontAndOpensTheMenu() {
		StartActivity screen = start(StartActivity.class);
		TextView title = (TextView) screen.findViewById(R.id.txtTitle);
		assertEquals("fonts/COMIC_0.TTF", font(title));
		assertEquals("fonts/COMIC_0.TTF", font((TextView) screen.findViewById(R.id.txtInfo1)));
		// getTextSize reports pixels: 25 for the title, 20 for txtInfo4.
		assertEquals(25, title.getTextSize(), 0.1);
		assertEquals(20, ((TextView) screen.findViewById(R.id.txtInfo4)).getTextSize(), 0.1);
		screen.findViewById(R.id.btnStart).performClick();
		assertStarted(screen, OperationActivity.class);
		// The start screen finishes once it opens the menu.
		assertTrue(screen.isFinishing());
	}

	@Test
	public void gradeKOpensTheMenuAndBackIsIgnored() {
		GradeActivity screen = start(GradeActivity.class);
		screen.onBackPressed();
		// Back leaves the grade screen running.
		assertFalse(screen.isFinishing());
		screen.findViewById(R.id.btnGradeK).performClick();
		assertStarted(screen, OperationActivity.class);
	}

	@Test
	public void menuOpensEachScreen() {
		OperationActivity menu = start(OperationActivity.class);
		menu.findViewById(R.id.btnCounting).performClick();
		assertInstructions(menu, "Counting");
		// The row's icon lets a tap through to its row.
		tap(menu, menu.findViewById(R.id.btnA));
		assertInstructions(menu, "Addition");
		// The row itself opens the instructions too; the title reads Subtraction while the drill
		// class is NewSubstractionActivity.
		menu.findViewById(R.id.tabRow3).performClick();
		assertInstructions(menu, "Subtraction");
		menu.findViewById(R.id.btnProgress).performClick();
		assertStarted(menu, ProgressActivity.class);
		// The Progress button and its row both open ProgressActivity; Home and Back both lead to
		// StartActivity.
		menu.findViewById(R.id.tabRow4).performClick();
		assertStarted(menu, ProgressActivity.class);
		menu.findViewById(R.id.btnHome).performClick();
		assertStarted(menu, StartActivity.class);
		menu.findViewById(R.id.btnPrevious).performClick();
		assertStarted(menu, StartActivity.class);
		menu.findViewById(R.id.btnSetting).performClick();
		assertStarted(menu, SettingActivity.class);
		// Opening settings finishes the menu.
		assertTrue(menu.isFinishing());
	}

	@Test
	public void instructionsShowTheirLinesAndATouchOpensTheDrill() {
		String[] titles = {"Counting", "Addition", "Subtraction", "Multiplication", "Division"};
		Class<?>[] drills = {CountingTapActivity.class, NewAdditionActivity.class, NewSubstractionActivity.class,
				MultiplicationActivity.class, DivisionActivity.class};
		for (int i = 0; i < titles.length; i++) {
			InstructionActivity screen = start(InstructionActivity.class,
					new Intent(context, InstructionActivity.class).putExtra("Title", titles[i]));
			assertEquals(titles[i], text(screen, R.id.txtTitle));
			// The first instruction line names the drill in lower case. A tap on txtTapScreen
			// opens the drill at the same index in drills, so Counting opens the tap drill.
			assertTrue(text(screen, R.id.txtInstruction1).contains(titles[i].toLowerCase()));
			assertTrue(text(screen, R.id.txtHowtoPlay1).length() > 0);
			assertTrue(text(screen, R.id.txtHowtoPlay2).startsWith("Answer the question"));
			tap(screen, screen.findViewById(R.id.txtTapScreen));
			assertStarted(screen, drills[i]);
		}
		InstructionActivity screen = start(InstructionActivity.class,
				new Intent(context, InstructionActivity.class).putExtra("Title", "Addition"));
		// Back and Home both return to the menu.
		screen.findViewById(R.id.btnPrevious).performClick();
		assertStarted(screen, OperationActivity.class);
		screen.findViewById(R.id.btnHome).performClick();
		assertStarted(screen, OperationActivity.class);
	}

	@Test
	public void everyPressVibratesAndPlaysThePressSound() {
		Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		OperationActivity menu = start(OperationActivity.class);
		menu.findViewById(R.id.btnCounting).performClick();
		// The press vibrates for 50 ms. The menu plays its press sound through objHelper.mp, and
		// the start screen plays it through its own mp.
		assertEquals(50, shadowOf(vibrator).getMilliseconds());
		assertEquals(R.raw.presssound, shadowOf(menu.objHelper.mp).getSourceResId());
		StartActivity screen = start(StartActivity.class);
		screen.findViewById(R.id.btnStart).performClick();
		assertEquals(R.raw.presssound, shadowOf(screen.mp).getSourceResId());
	}

	/**
	 * Each call takes the menu's next started intent off Robolectric's queue, so each click is
	 * checked once.
	 */
	private void assertInstructions(Activity menu, String title) {
		Intent intent = shadowOf(menu).getNextStartedActivity();
		assertEquals(InstructionActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(title, intent.getStringExtra("Title"));
	}

	private static String font(TextView view) {
		return ((ShadowLegacyTypeface) Shadow.extract(view.getTypeface())).getFontDescription().getFamilyName();
	}
}
