/*
 * Runs a counting quiz: it fills a table with 20 to 39 copies of one randomly chosen picture and
 * offers three numbered buttons, one of which holds the true count. onCreate sizes text and
 * buttons for a few fixed screen sizes, draws the first question and wires the buttons.
 * verifyAnsewr scores a tap and restarts the chronometer, and two seconds later its tick listener
 * either draws a new question after a right answer or brings the buttons back after a wrong one.
 * When the timer preference is on, displayCountingObjects also starts a countdown that counts an
 * unanswered question as missed. score and total are shared by all these paths, survive rotation
 * through onRetainNonConfigurationInstance, and are written to CountingTable by updateScore before
 * Home or Back leaves the screen.
 */
package com.Velravik.InfoMathWizardGrd1;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class CountingTapActivity extends Activity {
	public AdView adView;
	AdRequest re;
	Random r;
	MediaPlayer mp;
	Animation anim_shrink, anim_grow, anim_bottom_up, anim1, anim2;
	String entrydatetime, Saveis, imgName;
	/**
	 * Answer options of the current question; only the first three entries reach the buttons.
	 */
	Object[] optionArray;
	Button[] btn;
	TableLayout tabLayout, boardTableLayout;
	TableRow tabRowObjects;
	RelativeLayout tabRow1, relLayout, relLaout, reltxtScore, relCountingTapLayout, reltxtTime;
	RelativeLayout.LayoutParams[] layParam;
	TextView txtScore, lblScore, txtTime, txtTimeTitle, txt1, txt2;
	Button btn1, btn2, btn3, btnBack, btnHome;
	Chronometer chronometer;
	DBHelper db;
	long seconds;
	/**
	 * score counts right taps, and total counts every tapped or timed-out question; lastVal starts
	 * at -1, so the first drawn count can never equal it.
	 */
	int  score = 0, total = 0, indexImage = 0, lastVal = -1;
	/**
	 * randVal is the correct count of the current question; randObjNum is the number in the chosen
	 * picture's drawable name.
	 */
	int randObjNum, randVal;
	/**
	 * Set by verifyAnsewr and read by the chronometer tick to choose between a new question and a
	 * retry of the same one; it starts true.
	 */
	boolean answerStatus = true;
	/**
	 * Layout params shared by every object row added to tabLayout; onCreate sets only its top
	 * margin, per screen size.
	 */
	TableLayout.LayoutParams params;
	ImageView imgView, imgCounting[];
	double randNum;
	/**
	 * Countdown of the current question; it is created only when the timer preference is on, so it
	 * can stay null otherwise.
	 */
	CountDownTimer countDownTimer;
	/**
	 * Collects up to three redrawn counts inside displayCountingObjects; nothing in this class
	 * clears it.
	 */
	List<Integer> list = new ArrayList<Integer>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Any exception during setup shows an "ERROR 1" toast and skips the remaining steps,
		// listeners included.
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.counting_tap_layout);
			db = new DBHelper(this);
			// The helper must be ready here because updateScore later reads and writes
			// CountingTable through it.
			db.createDataBase();
			r = new Random();
			// Shrink is chained to grow by the listener set at the end of onCreate, so each new
			// question shrinks the layout and grows it back; bottom_up slides in the whole screen
			// and, later, each feedback image.
			anim_shrink = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shrink_to_middle);
			anim_grow = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.grow_from_middle);
			anim_bottom_up = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_up);

			relCountingTapLayout = (RelativeLayout) findViewById(R.id.relativeCountingTapLayout);
			relCountingTapLayout.startAnimation(anim_bottom_up);

			boardTableLayout = (TableLayout) findViewById(R.id.tableLayout1);
			
			tabLayout = (TableLayout) findViewById(R.id.countingTableLayout);

			txtScore = (TextView) findViewById(R.id.txtScore);
			reltxtScore = (RelativeLayout) findViewById(R.id.reltxtScore);
			lblScore = (TextView) findViewById(R.id.lblScore);
			txtTime = (TextView) findViewById(R.id.txtTime);
			reltxtTime = (RelativeLayout) findViewById(R.id.reltxtTime);
			txtTimeTitle = (TextView) findViewById(R.id.lblTime);
			
			btnBack = (Button) findViewById(R.id.btnPrevious);
			btnHome = (Button) findViewById(R.id.btnHome);

			txt1 = (TextView) findViewById(R.id.lbl1);
			txt2 = (TextView) findViewById(R.id.lbl2);
			btn1 = (Button) findViewById(R.id.btn1);
			btn2 = (Button) findViewById(R.id.btn2);
			btn3 = (Button) findViewById(R.id.btn3);
			tabRow1 = (RelativeLayout) findViewById(R.id.tableRow1);
			imgView = new ImageView(this);
			chronometer = (Chronometer) findViewById(R.id.chronometer1);
			Typeface fontface = Typeface.createFromAsset(getAssets(), "fonts/COMICBD_0.TTF");
			txt1.setTypeface(fontface);
			txt2.setTypeface(fontface);
			btn1.setTypeface(fontface, Typeface.BOLD);
			btn2.setTypeface(fontface, Typeface.BOLD);
			btn3.setTypeface(fontface, Typeface.BOLD);
			txtTimeTitle.setTypeface(fontface);
			lblScore.setTypeface(fontface);
			// Row params must exist before displayCountingObjects runs below, since each object
			// row is added with them; the size branches change only the top margin.
			params = new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT);
			
			
			// Sizes are chosen from the pixel dimensions stored in MathAppActivity: heights of
			// 1024 or more, then the exact 480x854 or 480x800, 320x480 and 240x400 screens, then
			// any height under 400. A screen matching none of these keeps the sizes from
			// counting_tap_layout, and params.topMargin stays 0.
			if (MathAppActivity.fullHieghtG >= 1024) {
				System.out.println(">=1024");
				txt1.setTextSize(35);
				btn1.setTextSize(35);
				btn2.setTextSize(35);
				btn3.setTextSize(35);
				txt2.setTextSize(35);
				txtTime.setTextSize(25);
				txtTimeTitle.setTextSize(25);
				txtScore.setTextSize(25);
				lblScore.setTextSize(25);
				
				// The board takes a fixed 200 px strip at the top; the score box sits below it on
				// the left and the time box on the right, raised 10 px.
				RelativeLayout.LayoutParams layoutParamsForboardTableLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, 200);
				layoutParamsForboardTableLayout.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				boardTableLayout.setLayoutParams(layoutParamsForboardTableLayout);
				
				RelativeLayout.LayoutParams layoutParamsFortxtScore = new RelativeLayout.LayoutParams(130, 150);
				layoutParamsFortxtScore.addRule(RelativeLayout.BELOW, boardTableLayout.getId());
				reltxtScore.setLayoutParams(layoutParamsFortxtScore);
				
				RelativeLayout.LayoutParams layoutParamsFortxtTime = new RelativeLayout.LayoutParams(130, 150);
				layoutParamsFortxtTime.addRule(RelativeLayout.BELOW, boardTableLayout.getId());
				layoutParamsFortxtTime.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				layoutParamsFortxtTime.topMargin = -10;
				reltxtTime.setLayoutParams(layoutParamsFortxtTime);

				RelativeLayout.LayoutParams layoutParamsFortxt2 = new RelativeLayout.LayoutParams(110,110);
				layoutParamsFortxt2.addRule(RelativeLayout.RIGHT_OF, txt1.getId());
				layoutParamsFortxt2.addRule(RelativeLayout.CENTER_VERTICAL);
				layoutParamsFortxt2.leftMargin = 10;
				txt2.setLayoutParams(layoutParamsFortxt2);

				int i = MathAppActivity.fullWidthG / 7;
				// Three 110 px buttons take 330 px, and each one gets the same left margin of a
				// quarter of the rest; e.g. width 768 gives (768 - 330) / 4 = 109.
				int forMargin = (MathAppActivity.fullWidthG - 330) / 4;
				RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(110, 110);
				layoutParams1.addRule(RelativeLayout.BELOW, tabLayout.getId());
				// The 100 px top margin separates the button row from the object table on large
				// screens.
				layoutParams1.topMargin = 100;
				layoutParams1.leftMargin = forMargin;
				btn1.setLayoutParams(layoutParams1);

				RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(110, 110);
				layoutParams2.addRule(RelativeLayout.BELOW, tabLayout.getId());
				layoutParams2.addRule(RelativeLayout.RIGHT_OF, btn1.getId());
				layoutParams2.topMargin = 100;
				layoutParams2.leftMargin = forMargin;
				btn2.setLayoutParams(layoutParams2);

				RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(110, 110);
				layoutParams3.addRule(RelativeLayout.BELOW, tabLayout.getId());
				layoutParams3.addRule(RelativeLayout.RIGHT_OF, btn2.getId());
				layoutParams3.topMargin = 100;
				layoutParams3.leftMargin = forMargin;
				btn3.setLayoutParams(layoutParams3);
				params.topMargin = 7;
			} else if (MathAppActivity.fullWidthG == 480 && MathAppActivity.fullHieghtG == 854 || MathAppActivity.fullWidthG == 480 && MathAppActivity.fullHieghtG == 800) {
				System.out.println("<=1024 && >=800");
				txt1.setTextSize(35);
				txtScore.setTextSize(22);
				lblScore.setTextSize(22);
				btn1.setTextSize(35);
				btn2.setTextSize(35);
				btn3.setTextSize(35);
				txt2.setTextSize(35);
				txtTime.setTextSize(22);
				txtTimeTitle.setTextSize(22);
				
				RelativeLayout.LayoutParams layoutParamsForboardTableLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, 230);
				layoutParamsForboardTableLayout.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				boardTableLayout.setLayoutParams(layoutParamsForboardTableLayout);
				
				RelativeLayout.LayoutParams layoutParamsFortxtScore = new RelativeLayout.LayoutParams(110, 130);
				layoutParamsFortxtScore.addRule(RelativeLayout.BELOW, boardTableLayout.getId());
				reltxtScore.setLayoutParams(layoutParamsFortxtScore);
				
				RelativeLayout.LayoutParams layoutParamsFortxtTime = new RelativeLayout.LayoutParams(110, 130);
				layoutParamsFortxtTime.addRule(RelativeLayout.BELOW, boardTableLayout.getId());
				layoutParamsFortxtTime.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				layoutParamsFortxtTime.topMargin = -10;
				reltxtTime.setLayoutParams(layoutParamsFortxtTime);

				RelativeLayout.LayoutParams layoutParamsFortxt2 = new RelativeLayout.LayoutParams(100,100);
				layoutParamsFortxt2.addRule(RelativeLayout.RIGHT_OF, txt1.getId());
				layoutParamsFortxt2.addRule(RelativeLayout.CENTER_VERTICAL);
				layoutParamsFortxt2.leftMargin = 10;
				txt2.setLayoutParams(layoutParamsFortxt2);

				int i = MathAppActivity.fullWidthG / 7;
				// With 100 px buttons, a width of 480 gives (480 - 300) / 4 = 45 px before each
				// button.
				int forMargin = (MathAppActivity.fullWidthG - 300) / 4;
				RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(100, 100);
				layoutParams1.addRule(RelativeLayout.BELOW, tabLayout.getId());
				layoutParams1.topMargin = 20;
				layoutParams1.leftMargin = forMargin;
				btn1.setLayoutParams(layoutParams1);

				RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(100, 100);
				layoutParams2.addRule(RelativeLayout.BELOW, tabLayout.getId());
				layoutParams2.addRule(RelativeLayout.RIGHT_OF, btn1.getId());
				layoutParams2.topMargin = 20;
				layoutParams2.leftMargin = forMargin;
				btn2.setLayoutParams(layoutParams2);

				RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(100, 100);
				layoutParams3.addRule(RelativeLayout.BELOW, tabLayout.getId());
				layoutParams3.addRule(RelativeLayout.RIGHT_OF, btn2.getId());
				layoutParams3.topMargin = 20;
				layoutParams3.leftMargin = forMargin;
				btn3.setLayoutParams(layoutParams3);
				params.topMargin = 5;
			} else if (MathAppActivity.fullWidthG == 320 && MathAppActivity.fullHieghtG == 480) {
				System.out.println("<= 800 && >= 480");
				txt1.setTextSize(28);
				txtScore.setTextSize(20);
				lblScore.setTextSize(20);
				btn1.setTextSize(30);
				btn2.setTextSize(30);
				btn3.setTextSize(30);
				txt2.setTextSize(30);
				txtTime.setTextSize(20);
				txtTimeTitle.setTextSize(20);

				RelativeLayout.LayoutParams layoutParamsForboardTableLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, 100);
				layoutParamsForboardTableLayout.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				boardTableLayout.setLayoutParams(layoutParamsForboardTableLayout);
				
				RelativeLayout.LayoutParams layoutParamsFortxtScore = new RelativeLayout.LayoutParams(70, 100);
				layoutParamsFortxtScore.addRule(RelativeLayout.BELOW, boardTableLayout.getId());
				reltxtScore.setLayoutParams(layoutParamsFortxtScore);
				
				RelativeLayout.LayoutParams layoutParamsFortxtTime = new RelativeLayout.LayoutParams(70, 100);
				layoutParamsFortxtTime.addRule(RelativeLayout.BELOW, boardTableLayout.getId());
				layoutParamsFortxtTime.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				layoutParamsFortxtTime.topMargin = -10;
				reltxtTime.setLayoutParams(layoutParamsFortxtTime);

				int i = MathAppActivity.fullWidthG / 7;
				// Three 75 px buttons use 225 px; at width 320 each left margin is (320 - 225) / 4
				// = 23.
				int forMargen = (MathAppActivity.fullWidthG - 225) / 4;
				RelativeLayout.LayoutParams layoutParamsFortxt2 = new RelativeLayout.LayoutParams(75, 75);
				layoutParamsFortxt2.addRule(RelativeLayout.RIGHT_OF, txt1.getId());
				layoutParamsFortxt2.addRule(RelativeLayout.CENTER_VERTICAL);
				layoutParamsFortxt2.leftMargin = 10;
				txt2.setLayoutParams(layoutParamsFortxt2);
				System.out.println("forMargen-->" + forMargen);

				RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(75, 75);
				layoutParams1.addRule(RelativeLayout.BELOW, tabLayout.getId());
				layoutParams1.topMargin = 10;
				layoutParams1.leftMargin = forMargen;
				btn1.setLayoutParams(layoutParams1);

				RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(75, 75);
				layoutParams2.addRule(RelativeLayout.BELOW, tabLayout.getId());
				layoutParams2.addRule(RelativeLayout.RIGHT_OF, btn1.getId());
				layoutParams2.topMargin = 10;
				layoutParams2.leftMargin = forMargen;
				btn2.setLayoutParams(layoutParams2);

				RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(75, 75);
				layoutParams3.addRule(RelativeLayout.BELOW, tabLayout.getId());
				layoutParams3.addRule(RelativeLayout.RIGHT_OF, btn2.getId());
				layoutParams3.topMargin = 10;
				layoutParams3.leftMargin = forMargen;
				btn3.setLayoutParams(layoutParams3);
				params.topMargin = 5;
			} else if ((MathAppActivity.fullWidthG == 240 && MathAppActivity.fullHieghtG == 400) || (MathAppActivity.fullWidthG == 240 && MathAppActivity.fullHieghtG == 400)) {
				System.out.println("<= 480 && >= 400");
				txt1.setTextSize(28);
				txtScore.setTextSize(18);
				lblScore.setTextSize(18);
				btn1.setTextSize(30);
				btn2.setTextSize(30);
				btn3.setTextSize(30);
				txt2.setTextSize(30);
				txtTime.setTextSize(18);
				txtTimeTitle.setTextSize(18);
				
				RelativeLayout.LayoutParams layoutParamsForboardTableLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, 100);
				layoutParamsForboardTableLayout.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				boardTableLayout.setLayoutParams(layoutParamsForboardTableLayout);
				
				RelativeLayout.LayoutParams layoutParamsFortxtScore = new RelativeLayout.LayoutParams(50, 80);
				layoutParamsFortxtScore.addRule(RelativeLayout.BELOW, boardTableLayout.getId());
				reltxtScore.setLayoutParams(layoutParamsFortxtScore);
				
				RelativeLayout.LayoutParams layoutParamsFortxtTime = new RelativeLayout.LayoutParams(50, 80);
				layoutParamsFortxtTime.addRule(RelativeLayout.BELOW, boardTableLayout.getId());
				layoutParamsFortxtTime.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				layoutParamsFortxtTime.topMargin = -10;
				reltxtTime.setLayoutParams(layoutParamsFortxtTime);

				int i = MathAppActivity.fullWidthG / 7;
				// Three 60 px buttons use 180 px, so at width 240 each margin is (240 - 180) / 4 =
				// 15.
				int forMargen = (MathAppActivity.fullWidthG - 180) / 4;
				RelativeLayout.LayoutParams layoutParamsFortxt2 = new RelativeLayout.LayoutParams(60, 60);
				layoutParamsFortxt2.addRule(RelativeLayout.RIGHT_OF, txt1.getId());
				layoutParamsFortxt2.addRule(RelativeLayout.CENTER_VERTICAL);
				layoutParamsFortxt2.leftMargin = 10;
				txt2.setLayoutParams(layoutParamsFortxt2);
				System.out.println("forMargen-->" + forMargen);

				RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(60, 60);
				layoutParams1.addRule(RelativeLayout.BELOW, tabLayout.getId());
				layoutParams1.topMargin = 10;
				layoutParams1.leftMargin = forMargen;
				btn1.setLayoutParams(layoutParams1);

				RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(60, 60);
				layoutParams2.addRule(RelativeLayout.BELOW, tabLayout.getId());
				layoutParams2.addRule(RelativeLayout.RIGHT_OF, btn1.getId());
				layoutParams2.topMargin = 10;
				layoutParams2.leftMargin = forMargen;
				btn2.setLayoutParams(layoutParams2);

				RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(60, 60);
				layoutParams3.addRule(RelativeLayout.BELOW, tabLayout.getId());
				layoutParams3.addRule(RelativeLayout.RIGHT_OF, btn2.getId());
				layoutParams3.topMargin = 10;
				layoutParams3.leftMargin = forMargen;
				btn3.setLayoutParams(layoutParams3);
				params.topMargin = 3;
			} else if (MathAppActivity.fullHieghtG < 400) {
				System.out.println(" <= 400 ");
				txt1.setTextSize(28);
				txtScore.setTextSize(18);
				lblScore.setTextSize(18);
				btn1.setTextSize(30);
				btn2.setTextSize(30);
				btn3.setTextSize(30);
				txt2.setTextSize(30);
				txtTime.setTextSize(18);
				txtTimeTitle.setTextSize(18);
				
				RelativeLayout.LayoutParams layoutParamsForboardTableLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, 100);
				layoutParamsForboardTableLayout.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				boardTableLayout.setLayoutParams(layoutParamsForboardTableLayout);
				
				RelativeLayout.LayoutParams layoutParamsFortxtScore = new RelativeLayout.LayoutParams(50, 80);
				layoutParamsFortxtScore.addRule(RelativeLayout.BELOW, boardTableLayout.getId());
				reltxtScore.setLayoutParams(layoutParamsFortxtScore);
				
				RelativeLayout.LayoutParams layoutParamsFortxtTime = new RelativeLayout.LayoutParams(70, 100);
				layoutParamsFortxtTime.addRule(RelativeLayout.BELOW, boardTableLayout.getId());
				layoutParamsFortxtTime.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				layoutParamsFortxtTime.topMargin = -10;
				reltxtTime.setLayoutParams(layoutParamsFortxtTime);
				
				int i = MathAppActivity.fullWidthG / 7;
				// Spaces three 50 px buttons; e.g. width 240 gives (240 - 150) / 4 = 22.
				int forMargen = (MathAppActivity.fullWidthG - 150) / 4;
				RelativeLayout.LayoutParams layoutParamsFortxt2 = new RelativeLayout.LayoutParams(50, 50);
				layoutParamsFortxt2.addRule(RelativeLayout.RIGHT_OF, txt1.getId());
				layoutParamsFortxt2.addRule(RelativeLayout.CENTER_VERTICAL);
				layoutParamsFortxt2.leftMargin = 10;
				txt2.setLayoutParams(layoutParamsFortxt2);
				System.out.println("forMargen-->" + forMargen);

				RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(50, 50);
				layoutParams1.addRule(RelativeLayout.BELOW, tabLayout.getId());
				layoutParams1.topMargin = 10;
				layoutParams1.leftMargin = forMargen;
				btn1.setLayoutParams(layoutParams1);

				RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(50, 50);
				layoutParams2.addRule(RelativeLayout.BELOW, tabLayout.getId());
				layoutParams2.addRule(RelativeLayout.RIGHT_OF, btn1.getId());
				layoutParams2.topMargin = 10;
				layoutParams2.leftMargin = forMargen;
				btn2.setLayoutParams(layoutParams2);

				RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(50, 50);
				layoutParams3.addRule(RelativeLayout.BELOW, tabLayout.getId());
				layoutParams3.addRule(RelativeLayout.RIGHT_OF, btn2.getId());
				layoutParams3.topMargin = 10;
				layoutParams3.leftMargin = forMargen;
				btn3.setLayoutParams(layoutParams3);
				params.topMargin = 7;
			}
			// The first question is drawn after sizing because it adds rows with params and writes
			// the button text.
			displayCountingObjects();
			
			// After a configuration change the previous instance's score and total come back here;
			// on a fresh start the value is null and the tally stays at 0/0.
			currentData = (Object[]) getLastNonConfigurationInstance();
			if (currentData != null) {
				score = (Integer) currentData[0];
				total = (Integer) currentData[1];
				displayScore(score, total);
			}

			// Home and Back both store the tally before leaving, and both land on
			// OperationActivity.
			btnHome.setOnClickListener(new View.OnClickListener() {
				public void onClick(View arg0) {
					updateScore();
					goToHome(CountingTapActivity.this);
				}
			});
			btnBack.setOnClickListener(new View.OnClickListener() {
				public void onClick(View arg0) {
					updateScore();
					goToBack(CountingTapActivity.this, OperationActivity.class);
				}
			});

			// All three answer buttons share one handler, which reads the number from the tapped
			// button's own text.
			btn1.setOnClickListener(new View.OnClickListener() {
				public void onClick(View arg0) {
					verifyAnsewr(arg0);
				}
			});
			btn2.setOnClickListener(new View.OnClickListener() {
				public void onClick(View arg0) {
					verifyAnsewr(arg0);
				}
			});
			btn3.setOnClickListener(new View.OnClickListener() {
				public void onClick(View arg0) {
					verifyAnsewr(arg0);
				}
			});
			// Measures time from the base that verifyAnsewr sets on each tap, so the tick listener
			// ends the feedback pause.
			chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() 
			{
				public void onChronometerTick(Chronometer timer) 
				{
					// Whole seconds modulo 60; e.g. 2500 ms elapsed gives 2.
					seconds = (SystemClock.elapsedRealtime() - timer.getBase()) / 1000 % 60;
					if (seconds == 2) 
					{
						// Stopping at 2 seconds ends the pause, so the branch below runs for that
						// tap.
						chronometer.stop();
						// After a right answer a new question is drawn; after a wrong one the same
						// question's buttons replace the feedback image for another try.
						if (answerStatus == true) 
						{
							displayCountingObjects();
						} 
						else 
						{
							tabRow1.removeAllViews();
							tabRow1.addView(btn1);
							tabRow1.addView(btn2);
							tabRow1.addView(btn3);
						}
					}

				}
			});
			
			
			// Completes the shrink-then-grow effect started by each displayCountingObjects call.
			anim_shrink.setAnimationListener(new Animation.AnimationListener() {
				public void onAnimationStart(Animation arg0) {
				}

				public void onAnimationRepeat(Animation arg0) {
				}

				public void onAnimationEnd(Animation arg0) {
					relCountingTapLayout.startAnimation(anim_grow);
				}
			});
		} catch (Exception ex) {
			Toast.makeText(getApplicationContext(), "ERROR 1 : " + ex.toString(), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Filled in onCreate from getLastNonConfigurationInstance; when present it holds score then
	 * total as Integers.
	 */
	Object[] currentData;

	@Override
	public Object onRetainNonConfigurationInstance() {
		Object[] data = null;
		try {
			int running_Score = score;
			int running_Total = total;
			data = new Object[] { running_Score, running_Total };
		} catch (Exception ex) {
			Toast.makeText(getApplicationContext(), "ERROR : " + ex.toString(), Toast.LENGTH_SHORT).show();
		}
		return data;
	}

	/**
	 * The body is empty, so the device back key does nothing; the screen is left through btnHome
	 * or btnBack, which both call updateScore first.
	 */
	@Override
	public void onBackPressed() {
	}

	// A running countdown ends with the screen, so it draws no more questions on a closed one.
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
	}

	/**
	 * Appends one row to CountingTable with the next sequence number, the current score and total,
	 * and the time from db.getDateTime(). The sequence is one past the stored maximum when the
	 * query returns a row, else 1; e.g. a maximum of 4 gives 5. The values are joined into the SQL
	 * text.
	 */
	private void updateScore() {
		try {
			entrydatetime = db.getDateTime();
			int sequence;
			Cursor sequenceCursor = db.selectRecord("Select MAX(sequence) from CountingTable");
			if (sequenceCursor.getCount() > 0) {
				sequence = sequenceCursor.getInt(0) + 1;
			} else {
				sequence = 1;
			}
			// The cursor is closed before the insert, whether or not it returned a row.
			sequenceCursor.close();
			db.insertRecord("Insert into CountingTable (sequence,counting_score,counting_total,entrydatetime) Values(" + sequence + "," + score + "," + total + ",'" + entrydatetime + "')");
		} catch (Exception ex) {
			Toast.makeText(getApplicationContext(), "ERROR : " + ex.toString(), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Shows a WELDONE dialog that cannot be dismissed except with OK; OK draws the next question
	 * and starts anim2 on relLaout.
	 */
	private void displayWeldoneMessage() {
		try {
			AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
			alertBuilder.setMessage("WELDONE").setCancelable(false).setNeutralButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface alertMessage, int arg1) {
					alertMessage.cancel();
					displayCountingObjects();
					relLaout.startAnimation(anim2);
				}
			});

			AlertDialog alert = alertBuilder.create();
			alert.show();
		} catch (Exception ex) {
			Toast.makeText(getApplicationContext(), "ERROR 2 : " + ex.toString(), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Shows a TRY AGAIN dialog that cannot be dismissed except with OK, which only closes it.
	 */
	private void displayTryAgainMessage() {
		try {
			AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
			alertBuilder.setMessage("TRY AGAIN").setCancelable(false).setNeutralButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface alertMessage, int arg1) {
					alertMessage.cancel();
				}
			});

			AlertDialog alert = alertBuilder.create();
			alert.show();
		} catch (Exception ex) {
			Toast.makeText(getApplicationContext(), "ERROR 3 : " + ex.toString(), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Shows the tally as score/total; e.g. 7 right out of 9 gives "7/9".
	 */
	private void displayScore(int score, int total) {
		try {
			txtScore.setText(String.valueOf(score) + "/" + String.valueOf(total));
		} catch (Exception ex) {
			Toast.makeText(getApplicationContext(), "ERROR 4 : " + ex.toString(), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Builds a new question: picks a count, fills tabLayout with that many copies of one picture,
	 * sets three answer buttons and, if the option is on, starts a countdown. It is called from
	 * onCreate, from the chronometer tick after a right answer, from the WELDONE dialog and from
	 * the countdown's onFinish.
	 */
	private void displayCountingObjects() {
		try {
			relCountingTapLayout.startAnimation(anim_shrink);
			// The answer box goes back to blank until a right tap fills it.
			txt2.setText("");
			txt2.setBackgroundResource(R.drawable.blank_coconut_iphone);
			tabRow1.setVisibility(RelativeLayout.VISIBLE);
			tabLayout.removeAllViews();
			Random rand = new Random();
			// nextInt(20) + 20 gives a count from 20 to 39.
			randVal = rand.nextInt(20) + 20;
			while (randVal == 0) {
				randVal = rand.nextInt(20) + 20;
			}
			// A count equal to the previous one is redrawn until it differs, so two questions in a
			// row never share a count.
			if (this.lastVal == randVal) {
				while (this.lastVal == randVal) {
					randVal = rand.nextInt(20) + 20;
					if (list.size() < 3 && randVal != 0) {
						list.add(randVal);
					} else if (list.contains(randVal)) {
						randVal = rand.nextInt(20) + 20;
					}
					while (randVal == 0) {
						randVal = rand.nextInt(20) + 20;
					}
				}
			}
			randNum = Double.parseDouble(String.valueOf(randVal));
			double divisor=5.0;
			int resource_id;
			// Only a count of exactly 20 takes this branch and picks obj1 to obj21; larger counts
			// pick obj22 to obj29.
			if (randNum <= 20) {
				randObjNum = rand.nextInt(21);
				randObjNum = randObjNum + 1;
				imgName = "obj" + randObjNum;
				resource_id = getResources().getIdentifier(imgName, "drawable", getPackageName());
				double d = randNum / divisor;
			} else {
				randObjNum = rand.nextInt(8) + 22;
				imgName = "obj" + randObjNum;
				resource_id = getResources().getIdentifier(imgName, "drawable", getPackageName());
				double d = randNum / divisor;
			}
			
			TableRow[] tabRow = null;
			int numberForSize = 0;
			// Row counts: 20 gives four rows of five; 21 to 30 give three rows and 31 to 39 four
			// rows, ten per row. numberForSize goes to TempClass for each image's layout.
			if (randNum <= 20) {
				if (randNum > 15) {
					tabRow = new TableRow[4];
					numberForSize = 4;
				} else if (randNum > 10) {
					tabRow = new TableRow[3];
					numberForSize = 3;
				} else if (randNum > 5) {
					tabRow = new TableRow[2];
					numberForSize = 2;
				} else {
					tabRow = new TableRow[1];
					numberForSize = 1;
				}
			} else {
				if (randNum > 40) {
					tabRow = new TableRow[5];
					numberForSize = 7;
				} else if (randNum > 30) {
					tabRow = new TableRow[4];
					numberForSize = 6;
				} else if (randNum > 20) {
					tabRow = new TableRow[3];
					numberForSize = 5;
				}
			}
			int i;
			for (i = 0; i < tabRow.length; i++) {
				tabRow[i] = new TableRow(this);
				tabRow[i].setGravity(android.view.Gravity.CENTER);
			}
			TempClass tempClass = new TempClass();
			if (randNum <= 20) {
				// Fills rows in blocks of five; e.g. 20 puts indices 0–4, 5–9, 10–14 and 15–19 in
				// rows 0 to 3.
				for (i = 0; i < (randNum); i++) {
					if (i < 5) {
						ImageView img = new ImageView(this);
						img.setImageResource(resource_id);
						tabRow[0].addView(img, tempClass.setLayoutImageTableRow(numberForSize));
					} else if (i < 10) {
						ImageView img = new ImageView(this);
						img.setImageResource(resource_id);
						tabRow[1].addView(img, tempClass.setLayoutImageTableRow(numberForSize));
					} else if (i < 15) {
						ImageView img = new ImageView(this);
						img.setImageResource(resource_id);
						tabRow[2].addView(img, tempClass.setLayoutImageTableRow(numberForSize));
					} else if (i < 20) {
						ImageView img = new ImageView(this);
						img.setImageResource(resource_id);
						tabRow[3].addView(img, tempClass.setLayoutImageTableRow(numberForSize));
					}
				}
			} else {
				// Fills rows in blocks of ten; e.g. 35 puts 0–9, 10–19 and 20–29 in the first
				// three rows and the last five in row 3.
				for (i = 0; i < (randNum); i++) {
					if (i < 10) {
						ImageView img = new ImageView(this);
						img.setImageResource(resource_id);
						tabRow[0].addView(img, tempClass.setLayoutImageTableRow(numberForSize));
					} else if (i < 20) {
						ImageView img = new ImageView(this);
						img.setImageResource(resource_id);
						tabRow[1].addView(img, tempClass.setLayoutImageTableRow(numberForSize));
					} else if (i < 30) {
						ImageView img = new ImageView(this);
						img.setImageResource(resource_id);
						tabRow[2].addView(img, tempClass.setLayoutImageTableRow(numberForSize));
					} else if (i < 40) {
						ImageView img = new ImageView(this);
						img.setImageResource(resource_id);
						tabRow[3].addView(img, tempClass.setLayoutImageTableRow(numberForSize));
					} else if (i < 50) {
						ImageView img = new ImageView(this);
						img.setImageResource(resource_id);
						tabRow[4].addView(img, tempClass.setLayoutImageTableRow(numberForSize));
					}

				}
			}
			// Each row is added with the shared params, so it gets the top margin chosen for this
			// screen size.
			for (i = 0; i < tabRow.length; i++) {
				tabLayout.addView(tabRow[i], params);
			}

			// Collects four distinct wrong options. rand.nextInt(1) is always 0, so each option is
			// randVal plus 1 to 4; with only four such values, the set ends as randVal+1 to
			// randVal+4, e.g. 27 gives 28, 29, 30 and 31.
			Set<Integer> answerSet = new HashSet<Integer>();
			while (answerSet.size() < 4) {
				int option = 0;
				if (rand.nextInt(1) + 1 == 1) {
					option = randVal + rand.nextInt(4) + 1;
				}
				if (rand.nextInt(1) + 1 == 2) {
					option = randVal - rand.nextInt(4) + 1;
				}
				answerSet.add(option);
			}
			// The true count overwrites one of the first three slots, chosen by nextInt(3), so it
			// always shows on one of the three buttons next to two higher numbers.
			optionArray = answerSet.toArray();
			int position = rand.nextInt(3);
			optionArray[position] = randVal;
			btn1.setText(String.valueOf(optionArray[0]));
			btn2.setText(String.valueOf(optionArray[1]));
			btn3.setText(String.valueOf(optionArray[2]));

			// The buttons go back into the answer row, replacing any feedback image from the last
			// tap.
			tabRow1.removeAllViews();
			tabRow1.addView(btn1);
			tabRow1.addView(btn2);
			tabRow1.addView(btn3);
			// Kept for the next call's repeat check.
			this.lastVal = randVal;
			// The timer option is read again for every question, not once per screen.
			SharedPreferences myPrefs = this.getSharedPreferences("myPrefs", MODE_PRIVATE);
			Saveis = myPrefs.getString("isChecked", "false");
			// The stored flag is matched without regard to case.
			if (Saveis == "true" || Saveis.equalsIgnoreCase("true")) {
				reltxtTime.setVisibility(View.VISIBLE);
				// SaveSecond is stored as text in seconds, default "15"; e.g. 15 becomes a 15000
				// ms countdown that ticks each second.
				int temp = Integer.parseInt(myPrefs.getString("SaveSecond", "15"));
				temp = temp * 1000;
				// A new timer is stored in countDownTimer for each question; verifyAnsewr cancels
				// it on a right answer.
				countDownTimer = new CountDownTimer(temp, 1000) {
					public void onTick(long millisUntilFinished) {
						txtTime.setText(" " + millisUntilFinished / 1000);
					}

					// Running out of time counts as a missed question: total rises without score,
					// and a new question is drawn.
					public void onFinish() {
						total++;
						displayScore(score, total);
						displayCountingObjects();
					}
				}.start();
			} else {
				reltxtTime.setVisibility(View.GONE);
			}
		} catch (Exception ex) {
			Toast.makeText(getApplicationContext(), "ERROR 5 : " + ex.toString(), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Scores a tap by comparing the tapped button's number with randVal. Either way it adds one to
	 * total, restarts the chronometer from now so the tick listener acts two seconds later, and
	 * swaps the buttons for a feedback image. A right answer also adds to score, shows the count
	 * in txt2 and cancels the countdown.
	 */
	private void verifyAnsewr(View btnView) {
		try {
			Button btn = (Button) btnView;
			int selectedAnser = Integer.parseInt(String.valueOf(btn.getText()));
			if (selectedAnser == randVal) {
				this.answerStatus = true;
				txt2.setBackgroundResource(R.drawable.blank_green_coconut_iphone);
				txt2.setText(String.valueOf(randVal));
				score++;
				total++;
				displayScore(score, total);
				chronometer.setBase(SystemClock.elapsedRealtime());
				chronometer.start();
				tabRow1.removeAllViews();
				// Index 1 to 3 picks a random praise image; a second draw picks the sound on its
				// own, so the two need not match.
				indexImage = r.nextInt(3) + 1;
				imgView.setImageResource(MathAppActivity.correctImageList.get(indexImage));
				tabRow1.addView(imgView);
				imgView.startAnimation(anim_bottom_up);

				indexImage = r.nextInt(3) + 1;

				playPressSound(MathAppActivity.correctSoundList.get(indexImage));

				// A countdown exists only when the option was on at the time the question was
				// drawn.
				if (Saveis == "true" || Saveis.equalsIgnoreCase("true")) {
					countDownTimer.cancel();
				}
			} else {
				// A wrong tap keeps randVal, so the tick listener brings back the same three
				// buttons, and each further miss adds to total again.
				this.answerStatus = false;
				total++;
				displayScore(score, total);
				chronometer.setBase(SystemClock.elapsedRealtime());
				chronometer.start();
				tabRow1.removeAllViews();
				imgView.setImageResource(R.drawable.tryagain_iphone);
				tabRow1.addView(imgView);
				imgView.startAnimation(anim_bottom_up);
				indexImage = r.nextInt(3) + 1;
				playPressSound(MathAppActivity.incorrectSoundList.get(indexImage));
			}
		} catch (Exception ex) {
			Toast.makeText(getApplicationContext(), "ERROR 6 : " + ex.toString(), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Closes this screen, opens myClass and plays the press sound; btnBack passes
	 * OperationActivity.
	 */
	private void goToBack(Context myContext, Class myClass) {
		try {
			Intent homeIntent = new Intent(myContext, myClass);
			System.gc();
			finish();
			myContext.startActivity(homeIntent);
			playPressSound(R.raw.presssound);
		} catch (Exception ex) {
			Toast.makeText(getApplicationContext(), "ERROR 7 : " + ex.toString(), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Like goToBack, but the target is always OperationActivity.
	 */
	private void goToHome(Context myContext) {
		try {
			Intent homeIntent = new Intent(myContext, OperationActivity.class);
			System.gc();
			finish();
			myContext.startActivity(homeIntent);
			playPressSound(R.raw.presssound);
		} catch (Exception ex) {
			Toast.makeText(getApplicationContext(), "ERROR 8 : " + ex.toString(), Toast.LENGTH_SHORT).show();
		}
	}

	// Vibrates briefly and plays the given sound
	private void playPressSound(int soundId) {
		try {
			((Vibrator) getApplication().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(50);
			// Each call creates a new player and stores it in mp; the completion listener releases
			// that player when its sound ends, so overlapping sounds each free their own player.
			mp = MediaPlayer.create(getApplicationContext(), soundId);
			mp.start();
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				public void onCompletion(MediaPlayer arg0) {
					arg0.release();
				}
			});
		} catch (Exception ex) {
			Toast.makeText(getApplicationContext(), "ERROR 9 : " + ex.toString(), Toast.LENGTH_SHORT).show();
		}
	}
}
