/*
 * Shows the instructions for one math activity, chosen by the "Title" string extra, then sends the
 * child on to that activity. onCreate fills two instruction lines and two how-to-play lines for
 * the matched title, applies the asset font and a text size chosen from the static size values in
 * MathAppActivity, and starts the screen's animations. Any touch on the root layout opens the
 * practice activity for the same title. The home and back buttons both open OperationActivity.
 * startNextActivity, goToBack and goToHome share one sequence: build the intent, hint a GC, finish
 * this screen, start the target, then give press feedback through playPressSound.
 */
package com.Velravik.InfoMathWizardGrd1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

public class InstructionActivity extends Activity {

	Context myContext;

	String strTitle;
	TextView txtTitle;
	TextView txtHowtoPlayTitle;

	/**
	 * Each holds exactly two lines, read at indices 0 and 1 when the text views are filled, and is
	 * assigned only by the title branches in onCreate.
	 */
	String strInstructionArray[];
	String strHowToPlayArray[];

	TextView txtIns1, txtIns2;
	TextView txtHowPlay1, txtHowPlay2;

	MediaPlayer mp;

	Chronometer chronometer;
	long seconds;

	RelativeLayout relativeLayout;
	Animation animViewChaged;

	TextView txtTap;

	Button btnBack, btnHome;
	Button btnContinue;

	ImageView img1, img2, img3, img4, img5;

	TableLayout tableInstruction;
	// Font Face
	Typeface fontFace;

	int counter = 0;

	// animation object declaration
	Animation anim_up_down_rotate;
	Animation anim_right_left;
	Animation anim_fade_out;
	Animation anim_fade_in_out;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);

			setContentView(R.layout.instruction_layout);
			myContext = this;

			relativeLayout = (RelativeLayout) findViewById(R.id.relLayoutInstruction);

			// animation1 runs on the whole layout once, as the screen opens.
			animViewChaged = AnimationUtils.loadAnimation(
					getApplicationContext(), R.anim.animation1);
			relativeLayout.startAnimation(animViewChaged);

			anim_fade_out = AnimationUtils.loadAnimation(myContext,
					R.anim.fade_out);
			anim_fade_in_out = AnimationUtils.loadAnimation(myContext,
					R.anim.fade_in_fade_out);

			btnBack = (Button) findViewById(R.id.btnPrevious);
			btnHome = (Button) findViewById(R.id.btnHome);
			txtTap = (TextView) findViewById(R.id.txtTapScreen);

			// A missing extra makes the first equalsIgnoreCase call throw, and the catch at the
			// end of onCreate shows it as a toast.
			strTitle = getIntent().getStringExtra("Title");

			// Titles match ignoring case, so "ADDITION" picks the same branch as "Addition";
			// Counting is the only one told to press an option rather than drag it.
			if (strTitle.equalsIgnoreCase("Counting")) {
				strInstructionArray = new String[] {
						"The activity provides counting practice for kids.",
						"The numbers are from 1 to 50." };

				strHowToPlayArray = new String[] {
						"You would be asked a question with three options.",
						"Answer the question by pressing the correct option." };

			} else if (strTitle.equalsIgnoreCase("Addition")) {
				strInstructionArray = new String[] {
						"The activity provides addition practice for kids.",
						"The numbers are from 1 to 20." };

				strHowToPlayArray = new String[] {
						"You would be asked a question with three options.",
						"Answer the question by dragging the correct option to the blank space given." };

			} else if (strTitle.equalsIgnoreCase("Subtraction")) {
				strInstructionArray = new String[] {
						"The activity provides subtraction practice for kids.",
						"The numbers are from 1 to 20." };

				strHowToPlayArray = new String[] {
						"You would be asked a question with three options.",
						"Answer the question by dragging the correct option to the blank space given." };

			} else if (strTitle.equalsIgnoreCase("Multiplication")) {
				strInstructionArray = new String[] {
						"The activity provides multiplication practice for kids.",
						"The numbers are from 1 to 10." };

				strHowToPlayArray = new String[] {
						"You would be asked a question with three options.",
						"Answer the question by dragging the correct option to the blank space given." };

			} else if (strTitle.equalsIgnoreCase("Division")) {
				strInstructionArray = new String[] {
						"The activity provides division practice for kids.",
						"The numbers are from 1 to 10." };

				strHowToPlayArray = new String[] {
						"You would be asked a question with three options.",
						"Answer the question by dragging the correct option to the blank space given." };

			}

			// Font Path.
			fontFace = Typeface.createFromAsset(
					getApplicationContext().getAssets(), "fonts/COMIC_0.TTF");

			// animation object
			anim_up_down_rotate = AnimationUtils.loadAnimation(
					getApplicationContext(), R.anim.up_down_rotate);
			anim_right_left = AnimationUtils.loadAnimation(
					getApplicationContext(), R.anim.right_to_left);

			chronometer = (Chronometer) findViewById(R.id.chronometer);

			tableInstruction = (TableLayout) findViewById(R.id.tableInstruction);

			txtTitle = (TextView) findViewById(R.id.txtTitle);
			txtHowtoPlayTitle = (TextView) findViewById(R.id.txtHowToPlayTitle);

			txtIns1 = (TextView) findViewById(R.id.txtInstruction1);
			txtIns2 = (TextView) findViewById(R.id.txtInstruction2);

			txtHowPlay1 = (TextView) findViewById(R.id.txtHowtoPlay1);
			txtHowPlay2 = (TextView) findViewById(R.id.txtHowtoPlay2);

			txtTitle.setText(strTitle);
			txtTitle.setTypeface(fontFace, Typeface.BOLD);
			// The title plays fade_out, while the tap prompt below plays fade_in_fade_out.
			txtTitle.startAnimation(anim_fade_out);

			txtHowtoPlayTitle.setTypeface(fontFace, Typeface.BOLD);

			txtIns1.setTypeface(fontFace);
			txtIns2.setTypeface(fontFace);

			txtHowPlay1.setTypeface(fontFace);
			txtHowPlay2.setTypeface(fontFace);

			// These reads need one of the five titles above to have matched, since only those
			// branches assign the arrays.
			txtIns1.setText(strInstructionArray[0]);
			txtIns2.setText(strInstructionArray[1]);

			txtHowPlay1.setText(strHowToPlayArray[0]);
			txtHowPlay2.setText(strHowToPlayArray[1]);

			txtTap.setTypeface(fontFace, Typeface.BOLD);
			txtTap.startAnimation(anim_fade_in_out);

			// Tiers are tested in order and the first match wins, so a height of 1024 or more
			// takes this branch whatever the width; a size that matches no tier keeps the text
			// sizes from the layout file. setTextSize(float) takes scaled-pixel units.
			if (MathAppActivity.fullHieghtG >= 1024) {
				System.out.println(">=1024");
				txtTitle.setTextSize(40);
				txtHowtoPlayTitle.setTextSize(30);

				txtIns1.setTextSize(30);
				txtIns2.setTextSize(30);

				txtHowPlay1.setTextSize(30);
				txtHowPlay2.setTextSize(30);

				txtTap.setTextSize(30);

			} else if ((MathAppActivity.fullWidthG == 480 && MathAppActivity.fullHieghtG == 854)
					|| (MathAppActivity.fullWidthG == 480 && MathAppActivity.fullHieghtG == 800)) {
				// Reached only by the exact pairs 480x854 and 480x800.
				System.out.println("<=1024 && >=800");

				txtTitle.setTextSize(25);
				txtHowtoPlayTitle.setTextSize(20);

				txtIns1.setTextSize(20);
				txtIns2.setTextSize(20);

				txtHowPlay1.setTextSize(20);
				txtHowPlay2.setTextSize(20);

				txtTap.setTextSize(20);
			} else if (MathAppActivity.fullWidthG == 320 && MathAppActivity.fullHieghtG == 480) {

				// Reached only by exactly 320x480; body text drops to 15 while the titles keep 25
				// and 20.
				txtTitle.setTextSize(25);
				txtHowtoPlayTitle.setTextSize(20);

				txtIns1.setTextSize(15);
				txtIns2.setTextSize(15);

				txtHowPlay1.setTextSize(15);
				txtHowPlay2.setTextSize(15);

				txtTap.setTextSize(15);
				System.out.println("<= 800 && >= 480");
			} else if ((MathAppActivity.fullWidthG == 240 && MathAppActivity.fullHieghtG == 400)
					|| (MathAppActivity.fullWidthG == 240 && MathAppActivity.fullHieghtG == 400)) {

				// Reached only by exactly 240x400.
				txtTitle.setTextSize(25);
				txtHowtoPlayTitle.setTextSize(22);

				txtIns1.setTextSize(13);
				txtIns2.setTextSize(13);

				txtHowPlay1.setTextSize(13);
				txtHowPlay2.setTextSize(13);

				txtTap.setTextSize(13);
			} else if (MathAppActivity.fullHieghtG < 400) {

				// Any height under 400 not caught above gets the smallest body text, 10.
				txtTitle.setTextSize(25);
				txtHowtoPlayTitle.setTextSize(22);

				txtIns1.setTextSize(10);
				txtIns2.setTextSize(10);

				txtHowPlay1.setTextSize(10);
				txtHowPlay2.setTextSize(10);

				txtTap.setTextSize(10);

				System.out.println(" <= 400 ");
			}

			btnHome.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					goToHome(InstructionActivity.this);

				}
			});

			// Passes OperationActivity, so back lands on the same screen as home.
			btnBack.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					goToBack(InstructionActivity.this, OperationActivity.class);

				}
			});

			// Any touch event on the layout starts navigation, and returning false leaves the
			// event unconsumed.
			relativeLayout.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					// The title decides the next activity; a title matching none of these does
					// nothing.
					if (strTitle.equalsIgnoreCase("Counting")) {
						startNextActivity(InstructionActivity.this,
								CountingTapActivity.class);
					} else if (strTitle.equalsIgnoreCase("Addition")) {
						startNextActivity(InstructionActivity.this,
								NewAdditionActivity.class);
					} else if (strTitle.equalsIgnoreCase("Subtraction")) {
						startNextActivity(InstructionActivity.this,
								NewSubstractionActivity.class);
					} else if (strTitle.equalsIgnoreCase("Multiplication")) {
						startNextActivity(InstructionActivity.this,
								MultiplicationActivity.class);
					} else if (strTitle.equalsIgnoreCase("Division")) {
						startNextActivity(InstructionActivity.this,
								DivisionActivity.class);
					}
					return false;
				}
			});

		} catch (Exception ex) {
			// Any failure during setup is shown as a toast, and the screen stays as far as setup
			// got.
			Toast.makeText(getApplicationContext(),
					"ERROR : " + ex.toString(), Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Left empty so the back key does nothing; the buttons and the touch handler are the only
	 * exits.
	 */
	@Override
	public void onBackPressed() {

	}

	/**
	 * Finishing before starting the target removes this screen from the back stack, so the next
	 * screen's back does not return here; errors are tagged "ERROR : 2".
	 */
	private void startNextActivity(Context myContext, Class myClass) {
		try {
			Intent operationIntent = new Intent(myContext, myClass);
			// System.gc only asks the runtime to collect and may be ignored.
			System.gc();
			finish();
			myContext.startActivity(operationIntent);
			playPressSound();
		} catch (Exception ex) {

			Toast.makeText(getApplicationContext(),
					"ERROR : 2" + ex.toString(), Toast.LENGTH_SHORT).show();
		}
	}

	private void goToBack(Context myContext, Class myClass) {
		try {
			Intent homeIntent = new Intent(myContext, myClass);
			System.gc();
			finish();
			myContext.startActivity(homeIntent);
			playPressSound();
		} catch (Exception ex) {

			Toast.makeText(getApplicationContext(),
					"ERROR : 3" + ex.toString(), Toast.LENGTH_SHORT).show();
		}
	}

	private void goToHome(Context myContext) {
		try {
			Intent homeIntent = new Intent(myContext, OperationActivity.class);
			System.gc();
			finish();
			myContext.startActivity(homeIntent);

			playPressSound();

		} catch (Exception ex) {
			Toast.makeText(getApplicationContext(),
					"ERROR : 4" + ex.toString(), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Vibrates for 50 ms, then plays presssound on a new MediaPlayer for each press; mp keeps only
	 * the latest player.
	 */
	private void playPressSound() {
		try {
			Vibrator vibrator = (Vibrator) getApplication().getSystemService(
					Context.VIBRATOR_SERVICE);
			// Without the VIBRATE permission this throws SecurityException, which the catch turns
			// into a toast and the sound is skipped.
			vibrator.vibrate(50);

			// MediaPlayer.create returns null when it cannot create a player, so start would throw
			// and end in the catch.
			mp = MediaPlayer.create(getApplicationContext(), R.raw.presssound);
			mp.start();
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

				@Override
				public void onCompletion(MediaPlayer player) {
					// Each player frees itself once its sound ends.
					player.release();
				}
			});
		} catch (Exception ex) {
			Toast.makeText(getApplicationContext(),
					"ERROR : 5" + ex.toString(), Toast.LENGTH_SHORT).show();
		}
	}

}
