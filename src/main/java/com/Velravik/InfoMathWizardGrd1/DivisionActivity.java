/*
 * Runs a division drill: each question shows a dividend from 1 to 99 that divides evenly by a
 * divisor from 1 to 9, plus three coconut options, one of them the quotient. onCreate inflates and
 * sizes the screen, then calls displayDivisiom for the first question. Picking an option records
 * selectedItem, dragging moves the imgDrag button, and a drop on the answer list runs
 * listenerAnswerPicture, which calls verifyAnsewr. verifyAnsewr updates score and total and
 * restarts the chronometer, whose tick draws the next question two seconds later. An optional
 * countdown from shared preferences counts a miss when it runs out, and the home and back buttons
 * store score and total through updateScore before leaving.
 */
package com.Velravik.InfoMathWizardGrd1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.Chronometer.OnChronometerTickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * Activity state is shared across callbacks: the question values, the current adapters, the
 * selected option and the countdown are replaced on every new question.
 */
public class DivisionActivity extends Activity {
	public static final boolean Debugging = false;
	Animation anim_bottom_up, animViewChaged;
	Animation anim_shrink, anim_grow;
	int currentX, currentY, lastVal1, lastVal2;

	float oldXvalue, oldYvalue;

	/**
	 * Real display size, read in onCreate; fullHieght sets the vertical offset of the dragged
	 * button.
	 */
	int fullWidth, fullHieght;

	/**
	 * Only the length is read: displayDivisiom draws this many distinct wrong options before one
	 * is replaced by the answer.
	 */
	int[] buttonRange = { 1, 2, 3 };

	int[] answerRange = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10 };
	Button btnHome, btnBack, imgDrag;
	Object[] optionArray, currentData;
	DBHelper db;
	Random r;
	Context context;
	/**
	 * Quotient val1 / val2 as a float; verifyAnsewr compares the chosen integer with it, so "7"
	 * matches 7.0.
	 */
	float answer;
	Chronometer chronometer;
	CountDownTimer countDownTimer;
	ImageView imgView;
	RelativeLayout relLayout, relativeLayout, reltxtScore, reltxtTime;

	float val1, val2;
	HListView lstAnswer, lstOption;
	TableRow tabRow1;
	TableLayout boardTableLayout;
	ItemAdapterForMultiplication optionAdapter, answerAdapter;
	Item selectedItem;
	TextView txt1, txt2, txt3, txt4, txtScore, lblScore, txtTimeTitle, txtTime;
	/**
	 * Set by verifyAnsewr; the chronometer tick reads it, but both of its branches draw the next
	 * question the same way.
	 */
	boolean answerStatus = true;
	/**
	 * score counts correct answers; total counts every answer plus every countdown that ran out;
	 * selectedItemPosition is the option list index of the item being dragged.
	 */
	int score = 0, total = 0, selectedItemPosition;
	public Typeface fontFace;
	int questionLimit = 20;
	/**
	 * The "isChecked" preference string, re-read on each question; when it is "true" the countdown
	 * runs and verifyAnsewr cancels it.
	 */
	String Saveis;
	int status;
	/**
	 * Chronometer seconds modulo 60, updated on each tick.
	 */
	long seconds;
	public AdView adView;
	AdRequest re;
	MediaPlayer mp;
	String entrydatetime, selectedText = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);

			// This first content view is replaced by relLayout at the end of onCreate, and the two
			// buttons found here are looked up again from relLayout.
			setContentView(R.layout.division_layout);
			btnBack = (Button) findViewById(R.id.btnPrevious);
			btnHome = (Button) findViewById(R.id.btnHome);
			context = this;
			// The database is prepared here so that updateScore can query DivisionTable later.
			db = new DBHelper(context.getApplicationContext());
			db.createDataBase();
			fullWidth = getWindowManager().getDefaultDisplay().getWidth();
			fullHieght = getWindowManager().getDefaultDisplay().getHeight();
			// Every view used below comes from this inflated layout, which is not yet on screen
			// until setContentView(relLayout).
			relLayout = (RelativeLayout) RelativeLayout.inflate(context,
					R.layout.multiplication_layout, null);
			animViewChaged = AnimationUtils.loadAnimation(
					getApplicationContext(), R.anim.animation1);
			relLayout.startAnimation(animViewChaged);
			// The field font is the one the drag listener uses; the text labels get a second copy
			// loaded into a local below.
			fontFace = Typeface.createFromAsset(getApplicationContext()
					.getAssets(), "fonts/COMIC_0.TTF");

			// Initialize Animation

			anim_shrink = AnimationUtils.loadAnimation(
					getApplicationContext(), R.anim.shrink_to_middle);
			anim_grow = AnimationUtils.loadAnimation(getApplicationContext(),
					R.anim.grow_from_middle);
			anim_bottom_up = AnimationUtils.loadAnimation(
					getApplicationContext(), R.anim.bottom_up);

			boardTableLayout = (TableLayout) relLayout
					.findViewById(R.id.tableLayout1);

			// Initialize buttons
			btnBack = (Button) relLayout.findViewById(R.id.btnPrevious);
			btnHome = (Button) relLayout.findViewById(R.id.btnHome);

			// Initialize text view
			txt1 = (TextView) relLayout.findViewById(R.id.lbl1);
			txt2 = (TextView) relLayout.findViewById(R.id.lbl2);
			txt3 = (TextView) relLayout.findViewById(R.id.lbl3);
			txt4 = (TextView) relLayout.findViewById(R.id.lbl4);
			txtScore = (TextView) relLayout.findViewById(R.id.txtScore);
			lblScore = (TextView) relLayout.findViewById(R.id.lblScore);
			reltxtScore = (RelativeLayout) relLayout
					.findViewById(R.id.reltxtScore);
			txtTime = (TextView) relLayout.findViewById(R.id.txtTime);
			txtTimeTitle = (TextView) relLayout.findViewById(R.id.lblTime);
			reltxtTime = (RelativeLayout) relLayout
					.findViewById(R.id.reltxtTime);
			tabRow1 = (TableRow) relLayout.findViewById(R.id.tableRow1);
			imgView = new ImageView(this);

			chronometer = (Chronometer) relLayout
					.findViewById(R.id.chronometer1);
			r = new Random();
			Typeface fontFace = Typeface.createFromAsset(getApplicationContext()
					.getAssets(), "fonts/COMIC_0.TTF");
			txt1.setTypeface(fontFace);
			txt2.setTypeface(fontFace);
			txt3.setTypeface(fontFace);
			txt4.setTypeface(fontFace);
			// The operator label stays fixed; only the operands change per question.
			txt2.setText(" / ");

			imgDrag = (Button) relLayout.findViewById(R.id.btnDragable);
			imgDrag.setTypeface(fontFace, Typeface.BOLD);
			imgDrag.setTextSize(24.0f);

			lstOption = (HListView) relLayout.findViewById(R.id.lstOptions);
			lstAnswer = (HListView) relLayout.findViewById(R.id.lstAnswers);
			
			
			// Small screens, with width under 480 and height under 800 together, get 35sp numbers
			// and a 100px board; everything else gets 42sp and 200px. For example, 320x480 takes
			// the first branch and 480x800 the second, because its width is not under 480.
			if (MathAppActivity.fullWidthG < 480
					&& MathAppActivity.fullHieghtG < 800) {
				
				txt1.setTextSize(35);
				txt2.setTextSize(35);
				txt3.setTextSize(35);
				txt4.setTextSize(35);
				txtScore.setTextSize(25);

				LayoutParams layoutParamsForboardTableLayout = new RelativeLayout.LayoutParams(
						LayoutParams.FILL_PARENT, 100);
				layoutParamsForboardTableLayout
						.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				boardTableLayout
						.setLayoutParams(layoutParamsForboardTableLayout);
			} else {
				txt1.setTextSize(42);
				txt2.setTextSize(42);
				txt3.setTextSize(42);
				txt4.setTextSize(42);
				txtScore.setTextSize(25);
				LayoutParams layoutParamsForboardTableLayout = new RelativeLayout.LayoutParams(
						LayoutParams.FILL_PARENT, 200);
				layoutParamsForboardTableLayout
						.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				boardTableLayout
						.setLayoutParams(layoutParamsForboardTableLayout);
			}
			// The height test comes first, so 600x1024 takes this branch. A size matching none of
			// the branches keeps the XML sizes for the answer list, score and time boxes. The
			// 320x480 branch sizes only the score and time boxes.
			if (MathAppActivity.fullHieghtG >= 1024) {
				LayoutParams layoutParamslstAnswer = new RelativeLayout.LayoutParams(
						150, 150);
				layoutParamslstAnswer
						.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				layoutParamslstAnswer
						.addRule(RelativeLayout.RIGHT_OF, txt4.getId());
				layoutParamslstAnswer.topMargin = 35;
				lstAnswer.setLayoutParams(layoutParamslstAnswer);
				RelativeLayout.LayoutParams layoutParamsFortxtScore = new LayoutParams(
						130, 150);
				layoutParamsFortxtScore.addRule(RelativeLayout.BELOW,
						boardTableLayout.getId());
				reltxtScore.setLayoutParams(layoutParamsFortxtScore);

				RelativeLayout.LayoutParams layoutParamsFortxtTime = new LayoutParams(
						130, 150);
				layoutParamsFortxtTime.addRule(RelativeLayout.BELOW,
						boardTableLayout.getId());
				layoutParamsFortxtTime
						.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

				// The negative margin lifts the time box 10px above the spot directly under the
				// board.
				layoutParamsFortxtTime.topMargin = -10;

				reltxtTime.setLayoutParams(layoutParamsFortxtTime);
				txtTime.setTextSize(25.0f);
				txtTimeTitle.setTextSize(25.0f);
				txtScore.setTextSize(25.0f);
				lblScore.setTextSize(25.0f);

			} else if ((MathAppActivity.fullWidthG == 480 && MathAppActivity.fullHieghtG == 854)
					|| (MathAppActivity.fullWidthG == 480 && MathAppActivity.fullHieghtG == 800)) {
				LayoutParams layoutParamslstAnswer = new RelativeLayout.LayoutParams(
						130, 130);
				layoutParamslstAnswer
						.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				layoutParamslstAnswer
						.addRule(RelativeLayout.RIGHT_OF, txt4.getId());
				layoutParamslstAnswer.topMargin = 20;
				lstAnswer.setLayoutParams(layoutParamslstAnswer);
				RelativeLayout.LayoutParams layoutParamsFortxtScore = new LayoutParams(
						110, 130);
				layoutParamsFortxtScore.addRule(RelativeLayout.BELOW,
						boardTableLayout.getId());
				reltxtScore.setLayoutParams(layoutParamsFortxtScore);
				RelativeLayout.LayoutParams layoutParamsFortxtTime = new LayoutParams(
						110, 130);
				layoutParamsFortxtTime.addRule(RelativeLayout.BELOW,
						boardTableLayout.getId());
				layoutParamsFortxtTime
						.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

				layoutParamsFortxtTime.topMargin = -10;

				reltxtTime.setLayoutParams(layoutParamsFortxtTime);
				txtTime.setTextSize(22.0f);
				txtTimeTitle.setTextSize(22.0f);
				txtScore.setTextSize(22.0f);
				lblScore.setTextSize(22.0f);

			}else if((MathAppActivity.fullWidthG == 320 && MathAppActivity.fullHieghtG == 480)) {
				RelativeLayout.LayoutParams layoutParamsFortxtScore = new RelativeLayout.LayoutParams(
						70, 100);
				layoutParamsFortxtScore.addRule(RelativeLayout.BELOW,
						boardTableLayout.getId());
				reltxtScore.setLayoutParams(layoutParamsFortxtScore);
				RelativeLayout.LayoutParams layoutParamsFortxtTime = new LayoutParams(
						70, 100);
				layoutParamsFortxtTime.addRule(RelativeLayout.BELOW,
						boardTableLayout.getId());
				layoutParamsFortxtTime
						.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

				layoutParamsFortxtTime.topMargin = -10;

				reltxtTime.setLayoutParams(layoutParamsFortxtTime);
				txtTime.setTextSize(20.0f);
				txtTimeTitle.setTextSize(20.0f);
				txtScore.setTextSize(20.0f);
				lblScore.setTextSize(20.0f);

			} else if ((MathAppActivity.fullWidthG == 240 && MathAppActivity.fullHieghtG == 400)
					|| (MathAppActivity.fullWidthG == 240 && MathAppActivity.fullHieghtG == 400)) {
				RelativeLayout.LayoutParams layoutParamslstAnswer = new RelativeLayout.LayoutParams(
						100, 100);
				layoutParamslstAnswer
						.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				layoutParamslstAnswer
						.addRule(RelativeLayout.RIGHT_OF, txt4.getId());
				layoutParamslstAnswer.topMargin = 20;
				lstAnswer.setLayoutParams(layoutParamslstAnswer);
				RelativeLayout.LayoutParams layoutParamsFortxtScore = new LayoutParams(
						50, 75);
				layoutParamsFortxtScore.addRule(RelativeLayout.BELOW,
						boardTableLayout.getId());
				reltxtScore.setLayoutParams(layoutParamsFortxtScore);
				RelativeLayout.LayoutParams layoutParamsFortxtTime = new LayoutParams(
						50, 75);
				layoutParamsFortxtTime.addRule(RelativeLayout.BELOW,
						boardTableLayout.getId());
				layoutParamsFortxtTime
						.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

				layoutParamsFortxtTime.topMargin = -10;

				reltxtTime.setLayoutParams(layoutParamsFortxtTime);
				txtTime.setTextSize(18.0f);
				txtTimeTitle.setTextSize(18.0f);
				txtScore.setTextSize(18.0f);
				lblScore.setTextSize(18.0f);

			} else if (MathAppActivity.fullHieghtG < 400) {
				RelativeLayout.LayoutParams layoutParamslstAnswer = new RelativeLayout.LayoutParams(
						100, 100);
				layoutParamslstAnswer
						.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				layoutParamslstAnswer
						.addRule(RelativeLayout.RIGHT_OF, txt4.getId());
				layoutParamslstAnswer.topMargin = 20;
				lstAnswer.setLayoutParams(layoutParamslstAnswer);

				RelativeLayout.LayoutParams layoutParamsFortxtScore = new LayoutParams(
						50, 75);
				layoutParamsFortxtScore.addRule(RelativeLayout.BELOW,
						boardTableLayout.getId());
				reltxtScore.setLayoutParams(layoutParamsFortxtScore);
				RelativeLayout.LayoutParams layoutParamsFortxtTime = new LayoutParams(
						50, 75);
				layoutParamsFortxtTime.addRule(RelativeLayout.BELOW,
						boardTableLayout.getId());
				layoutParamsFortxtTime
						.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

				layoutParamsFortxtTime.topMargin = -10;

				reltxtTime.setLayoutParams(layoutParamsFortxtTime);
				txtTime.setTextSize(18.0f);
				txtTimeTitle.setTextSize(18.0f);
				txtScore.setTextSize(18.0f);
				lblScore.setTextSize(18.0f);

			}

			// The first question is drawn before the listeners are attached; it also builds the
			// adapters and may start the countdown.
			displayDivisiom();

			lstOption.setOnItemSelectedListener(mOnItemSelectedListener);
			lstOption.setOnItemMoveListener(mOnItemMoveListener);
			lstOption.setOnItemUpOutListener(mOnItemTouchUpOutListener);

			lstAnswer.setOnItemReceiverListener(listenerAnswerPicture);
			// After a configuration change this is the array from
			// onRetainNonConfigurationInstance, so score and total carry over while a fresh
			// question is shown.
			currentData = (Object[]) getLastNonConfigurationInstance();
			if (currentData != null) {
				score = (Integer) currentData[0];
				total = (Integer) currentData[1];
				displayScore(score, total);
			}
			// Handler to go on home page
			btnHome.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// The score row is written before the activity finishes.
					updateScore();

					goToHome(DivisionActivity.this);
				}
			});

			// Handler to go on previous page
			btnBack.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					updateScore();

					goToBack(DivisionActivity.this, OperationActivity.class);
				}
			});
			chronometer
					.setOnChronometerTickListener(new OnChronometerTickListener() {

						@Override
						public void onChronometerTick(Chronometer ch) {

							// verifyAnsewr resets the base and starts the chronometer, so this
							// reaches 2 about two seconds after an answer; stopping it at once
							// keeps the next question from being drawn twice.
							seconds = (SystemClock.elapsedRealtime() - ch
									.getBase()) / 1000 % 60;
							if (seconds == 2) {
								chronometer.stop();
								if (answerStatus == true) {
									// Clears the feedback image so the board row is empty for the
									// next question.
									tabRow1.removeAllViews();
									displayDivisiom();

								} else {
									tabRow1.removeAllViews();
									displayDivisiom();

								}
							}
						}
					});

			// displayDivisiom starts the shrink; when it ends the layout grows back, so each
			// question change shows as a shrink-and-grow.
			anim_shrink.setAnimationListener(new AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {

				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {
					relLayout.startAnimation(anim_grow);

				}
			});

			// relLayout, fully sized and wired, becomes the visible screen.
			setContentView(relLayout);

		} catch (Exception ex) {
			// Any setup error is only shown as a toast; the activity stays open with whatever view
			// is current.
			Toast.makeText(getApplicationContext(), "ERROR : " + ex.toString(),
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onBackPressed() {

		// The back key is ignored, so the screen can only be left through btnHome or btnBack, and
		// both save the score first.
		return;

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
	 * Hands score and total on to the recreated activity, in the order onCreate reads them.
	 */
	@Override
	public Object onRetainNonConfigurationInstance() {
		return new Object[] { score, total };
	}

	/**
	 * Registered as the answer list's receiver listener. It acts only when an option is selected
	 * and that option is not the coconut_area placeholder. The blank slot at index 0 is replaced
	 * by the chosen item, and the option's place gets the placeholder. All options are then
	 * removed, so a second drop cannot be scored, and the item's name is checked as the answer.
	 */
	private OnItemClickListener listenerAnswerPicture = new OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
				long arg3) {

			if (selectedItem != null) {
				if (R.drawable.coconut_area != selectedItem.getItemID()) {
					answerAdapter.removeItem(0);
					answerAdapter.addPicture(selectedItem);
					Item item = new Item(R.drawable.coconut_area, "Area");
					optionAdapter.removeItem(selectedItemPosition);
					optionAdapter.addPicture(item, selectedItemPosition);
					optionAdapter.removeAllItems();
					verifyAnsewr(selectedItem.getItemName());
				}
			}
		}

	};

	/**
	 * One blank-coconut item per option, named by String.valueOf; the options mix Integer wrong
	 * values with the answer string.
	 */
	public ArrayList<Item> constructOptionListMul(Object[] optionsArs) {
		ArrayList<Item> optList = new ArrayList<Item>();

		for (int i = 0; i < optionsArs.length; i++) {
			System.err.println("Ans Options --> " + optionsArs[i]);
			Item opt3 = new Item(R.drawable.blank_green_coconut_iphone,
					String.valueOf(optionsArs[i]));
			optList.add(opt3);
		}
		return optList;
	}

	/**
	 * A single blank item that serves as the drop slot; listenerAnswerPicture removes it at index
	 * 0.
	 */
	private ArrayList<Item> constructAnswerList() {
		ArrayList<Item> ansList = new ArrayList<Item>();
		Item ans = new Item(R.drawable.blank_green_coconut_iphone, " ");
		ansList.add(ans);
		return ansList;
	}

	/**
	 * finish runs before the new activity starts, and the press sound plays through the
	 * application context afterwards.
	 */
	private void goToBack(Context myContext, Class myClass) {
		try {
			Intent homeIntent = new Intent(myContext, myClass);
			System.gc();
			finish();
			myContext.startActivity(homeIntent);
			playPressSound();

		} catch (Exception ex) {
			Toast.makeText(getApplicationContext(), "ERROR : " + ex.toString(),
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Targets OperationActivity, the same screen btnBack opens.
	 */
	private void goToHome(Context myContext) {
		try {
			Intent homeIntent = new Intent(myContext, OperationActivity.class);
			System.gc();
			finish();
			myContext.startActivity(homeIntent);
			playPressSound();
		} catch (Exception ex) {
			Toast.makeText(getApplicationContext(), "ERROR : " + ex.toString(),
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Vibrates for 50 ms and plays the press sound on a new MediaPlayer that releases itself on
	 * completion; mp keeps only the latest player.
	 */
	private void playPressSound() {
		try {
			((Vibrator) getApplication().getSystemService(VIBRATOR_SERVICE))
					.vibrate(50);

			mp = MediaPlayer.create(getApplicationContext(), R.raw.presssound);
			mp.start();
			mp.setOnCompletionListener(new OnCompletionListener() {
				public void onCompletion(MediaPlayer mediaPlayer) {
					mediaPlayer.release();
				}
			});
		} catch (Exception ex) {
			Toast.makeText(getApplicationContext(), "ERROR : " + ex.toString(),
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Shows the tally as score over total, e.g. 7 correct of 10 gives "7/10".
	 */
	private void displayScore(int score, int total) {
		try {
			txtScore.setText(String.valueOf(score) + "/"
					+ String.valueOf(total));

		} catch (Exception ex) {
			Toast.makeText(getApplicationContext(), "ERROR 4 : " + ex.toString(),
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * The option's name is parsed as an int and compared with the float quotient, e.g. 63 / 9
	 * gives 7.0, which equals "7". Both outcomes add one to total and restart the chronometer,
	 * whose tick draws the next question two seconds later. The feedback image slides up in the
	 * board row. A blank or non-numeric name throws and ends in the error toast.
	 */
	private void verifyAnsewr(String selectedStrAnswer) {
		try {
			int selectedAnser = Integer.parseInt(selectedStrAnswer);

			if (selectedAnser == answer) {

				answerStatus = true;
				score++;
				total++;
				displayScore(score, total);
				chronometer.setBase(SystemClock.elapsedRealtime());
				chronometer.start();
				tabRow1.removeAllViews();
				// nextInt(3) + 1 gives 1, 2 or 3, so correctImageList and the sound lists each
				// need at least four entries.
				int indexImage = r.nextInt(3) + 1;
				imgView.setImageResource(MathAppActivity.correctImageList
						.get(indexImage));
				tabRow1.addView(imgView);
				imgView.startAnimation(anim_bottom_up);
				// With the timer on, cancelling keeps its onFinish from counting this question a
				// second time as a miss.
				if (Saveis == "true" || Saveis.equalsIgnoreCase("true")) {
					countDownTimer.cancel();
				}
				indexImage = r.nextInt(3) + 1;
				
				playPressSound(MathAppActivity.correctSoundList
						.get(indexImage));

			} else {
				// A wrong pick adds to total only, so the tally shows the miss.
				answerStatus = false;
				total++;
				displayScore(score, total);
				chronometer.setBase(SystemClock.elapsedRealtime());
				chronometer.start();
				tabRow1.removeAllViews();
				imgView.setImageResource(R.drawable.tryagain_iphone);
				tabRow1.addView(imgView);
				imgView.startAnimation(anim_bottom_up);
				if (Saveis == "true" || Saveis.equalsIgnoreCase("true")) {
					countDownTimer.cancel();
				}
				int indexSound = r.nextInt(3) + 1;
				
				playPressSound(MathAppActivity.incorrectSoundList
						.get(indexSound));

			}
		} catch (Exception ex) {
			Toast.makeText(getApplicationContext(), "ERROR : " + ex.toString(),
					Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Same vibration and self-releasing player as the press sound, but it plays the given raw
	 * resource.
	 */
	private void playPressSound(int soundId) {
		try {
			((Vibrator) getApplication().getSystemService(VIBRATOR_SERVICE))
					.vibrate(50);

			mp = MediaPlayer.create(getApplicationContext(), soundId);
			mp.start();
			mp.setOnCompletionListener(new OnCompletionListener() {
				public void onCompletion(MediaPlayer mediaPlayer) {
					mediaPlayer.release();
				}
			});
		} catch (Exception ex) {
			Toast.makeText(getApplicationContext(), "ERROR : " + ex.toString(),
					Toast.LENGTH_SHORT).show();
		}
	}

	private void displayDivisiom() {
		try {
			relLayout.startAnimation(anim_shrink);
			// generate val1 val2 so that val1 is divisible by val2
			val1 = r.nextInt(99) + 1;
			val2 = r.nextInt(9) + 1;
			System.out.println("in val1-->>" + val1);
			System.out.println("in val2-->>" + val2);
			System.out.println("in % chack-->>" + val1 % val2);

			while (!(val1 % val2 == 0)) {
				val1 = r.nextInt(99) + 1;
				val2 = r.nextInt(9) + 1;

			}
			// The division is exact, because val1 is a multiple of val2.
			answer = val1 / val2;

			// The float values print as e.g. "56.0"; the first token before "." gives "56" for the
			// label.
			StringTokenizer stringTokenizer = new StringTokenizer(
					val1 + "", ".");
			StringTokenizer stringTokenizer1 = new StringTokenizer(
					val2 + "", ".");

			txt1.setText("" + stringTokenizer.nextToken());
			txt3.setText("" + stringTokenizer1.nextToken());

			System.out.println("val 1-->>" + val1);
			System.out.println("val 2-->>" + val2);
			System.out.println("answer  -->>" + answer);

			Set<Integer> answerSet = new HashSet<Integer>();

			// The set drops repeats, so the loop runs until it holds three different values from 1
			// to 99, none equal to the answer.
			while (answerSet.size() < buttonRange.length) {

				int nextRnd = r.nextInt(99) + 1;

				while (nextRnd == answer) {
					nextRnd = r.nextInt(99) + 1;

				}

				answerSet.add(nextRnd);

			}
			// convert Set to array and put the right answer at a random position
			optionArray = answerSet.toArray();
			// The answer overwrites one of the three wrong values at index 0, 1 or 2, leaving
			// three distinct options with exactly one correct. It goes in as a string such as "7",
			// taken from "7.0".
			int position = r.nextInt(3);
			StringTokenizer stringTokenizer11 = new StringTokenizer(
					answer + "", ".");
			optionArray[position] = stringTokenizer11.nextToken();

			// Fresh adapters for each question; the drop and drag listeners always work on the
			// current ones through these fields.
			optionAdapter = new ItemAdapterForMultiplication(this,
					constructOptionListMul(optionArray));
			lstOption.setAdapter(optionAdapter);

			answerAdapter = new ItemAdapterForMultiplication(context,
					constructAnswerList());
			lstAnswer.setAdapter(answerAdapter);


			// The timer is off unless "isChecked" is "true"; "SaveSecond" gives its length in
			// seconds, default 15, e.g. "15" becomes 15000 ms, counted down in 1000 ms ticks.
			SharedPreferences myPrefs = getSharedPreferences("myPrefs",
					MODE_PRIVATE);
			Saveis = myPrefs.getString("isChecked", "false");
			if (Saveis == "true" || Saveis.equalsIgnoreCase("true")) {
				reltxtTime.setVisibility(View.VISIBLE);
				int temp = Integer.parseInt(myPrefs.getString("SaveSecond",
						"15"));
				temp = temp * 1000;
				// Each question starts its own timer. When it runs out, onFinish counts a miss and
				// calls displayDivisiom, which starts the next timer, so the chain goes on until
				// an answer cancels it or the activity is destroyed.
				countDownTimer = new CountDownTimer(temp,
						1000) {
					public void onTick(long millisUntilFinished) {
						txtTime.setText(" " + millisUntilFinished / 1000);

					}

					public void onFinish() {
						total++;
						displayScore(score, total);
						displayDivisiom();
					}
				}.start();

			} else {
				reltxtTime.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			System.err.println("Error in displayMultiplication -->"
					+ e.toString());
		}
	}

	/**
	 * Adds one row per visit with the current score, total and a timestamp from db.getDateTime.
	 * The sequence is one past the highest stored, or 1 when the cursor has no rows. Errors are
	 * only printed.
	 */
	private void updateScore() {
		try {
			entrydatetime = db.getDateTime();
			Cursor sequenceCursor = db
					.selectRecord("Select MAX(sequence) from DivisionTable");

			int sequence;
			if (sequenceCursor.getCount() > 0) {
				sequence = sequenceCursor.getInt(0) + 1;
			} else {
				sequence = 1;
			}
			sequenceCursor.close();

			db.insertRecord("Insert into DivisionTable"
					+ "(sequence,division_score,division_total,entrydatetime) Values("
					+ sequence + "," + score + "," + total + ",'"
					+ entrydatetime + "')");

		} catch (Exception ex) {
			System.out.println("Error ->>" + ex.toString());
		}
	}

	/**
	 * Records the selected item and its name, which the drag listener shows on the button. For a
	 * real option (not the placeholder) the drag button gets the blank coconut background, and the
	 * position is kept so the drop listener can put the placeholder there.
	 */
	private OnItemSelectedListener mOnItemSelectedListener = new OnItemSelectedListener() {
		@Override
		public void onItemSelected(AdapterView<?> parent, View view,
				int position, long id) {
			System.out.println("" + view.getId());
			System.out.println("in Select ...");
			selectedItem = (Item) parent.getItemAtPosition(position);
			selectedText = selectedItem.getItemName();

			if (selectedItem.getItemID() != R.drawable.coconut_area) {

				if (R.drawable.coconut_area == selectedItem.getItemID()) {
					imgDrag = null;
				} else {
					imgDrag.setBackgroundResource(R.drawable.blank_green_coconut_iphone);
					selectedItemPosition = position;
				}

			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
			System.err.println("No select.");
		}

	};

	/**
	 * Passes touches released outside the option list on to the answer list, so that list handles
	 * the drop.
	 */
	private OnTouchListener mOnItemTouchUpOutListener = new OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {

			return lstAnswer.onTouchEvent(event);
		}
	};

	/**
	 * Drags the imgDrag button under the finger. A down touch brings it to the front, each move
	 * centres it on the touch point, and an up touch hides it. A size branch that matches gives
	 * fresh LayoutParams, which drop any earlier rules.
	 */
	private OnTouchListener mOnItemMoveListener = new OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {

			// A screen size that no branch below names keeps the drag image's own size and place.
			LayoutParams layout = (LayoutParams) imgDrag.getLayoutParams();

			// Placeholder items cannot be dragged, so an option that has already been used stays
			// put.
			if (R.drawable.coconut_area != selectedItem.getItemID()) {

				if (MathAppActivity.fullHieghtG >= 1024) {
					layout = new RelativeLayout.LayoutParams(110, 110);
				} else if ((MathAppActivity.fullWidthG == 480 && MathAppActivity.fullHieghtG == 854)
						|| (MathAppActivity.fullWidthG == 480 && MathAppActivity.fullHieghtG == 800)) {
					layout = new RelativeLayout.LayoutParams(100, 100);
				} else if ((MathAppActivity.fullWidthG == 320 && MathAppActivity.fullHieghtG == 480)) {
					layout = new RelativeLayout.LayoutParams(60, 60);
				} else if ((MathAppActivity.fullWidthG == 240 && MathAppActivity.fullHieghtG == 400)
						|| (MathAppActivity.fullWidthG == 240 && MathAppActivity.fullHieghtG == 400)) {
					layout = new RelativeLayout.LayoutParams(60, 60);
				} else if (MathAppActivity.fullHieghtG < 400) {
					layout = new RelativeLayout.LayoutParams(60, 60);
				}

				imgDrag.setVisibility(View.VISIBLE);
				imgDrag.setTypeface(fontFace);
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					imgDrag.bringToFront();

				} else {
					if (event.getAction() == MotionEvent.ACTION_MOVE) {

						if (MathAppActivity.fullHieghtG >= 1024) {
							System.out.println(">=1024");
							// The left margin centres the button on the touch x. The top margin
							// adds a share of the screen height because the touch y is relative to
							// the option list; e.g. with fullHieght 1280, y 60 and a 110px button:
							// 60 - 55 + 576 = 581.
							layout.leftMargin = (int) event.getX()
									- imgDrag.getWidth() / 2;
							layout.topMargin = (int) event.getY()
									- imgDrag.getHeight() / 2
									+ ((fullHieght * 45) / 100);
							imgDrag.setTextSize(30);
							imgDrag.setTypeface(fontFace, Typeface.BOLD);
						} else if ((MathAppActivity.fullWidthG == 480 && MathAppActivity.fullHieghtG == 854)
								|| (MathAppActivity.fullWidthG == 480 && MathAppActivity.fullHieghtG == 800)) {
							System.out.println("<=1024 && >=800");
							layout.leftMargin = (int) event.getX()
									- imgDrag.getWidth() / 2;
							// With fullHieght 800, y 100 and a 100px button: 100 - 50 + 440 = 490.
							layout.topMargin = (int) event.getY()
									- imgDrag.getHeight() / 2
									+ ((fullHieght * 55) / 100);

							imgDrag.setTextSize(30);
							imgDrag.setTypeface(fontFace, Typeface.BOLD);

						} else if ((MathAppActivity.fullWidthG == 320 && MathAppActivity.fullHieghtG == 480)) {
							System.out.println("<= 800 && >= 480");
							layout.leftMargin = (int) event.getX()
									- imgDrag.getWidth() / 2;
							layout.topMargin = (int) event.getY()
									- imgDrag.getHeight() / 2
									+ ((fullHieght * 53) / 100);

							imgDrag.setTextSize(25);
							imgDrag.setTypeface(fontFace, Typeface.BOLD);

						} else if ((MathAppActivity.fullWidthG == 240 && MathAppActivity.fullHieghtG == 400)
								|| (MathAppActivity.fullWidthG == 240 && MathAppActivity.fullHieghtG == 400)) {
							System.out.println("<= 480 && >= 400");
							layout.leftMargin = (int) event.getX()
									- imgDrag.getWidth() / 2;
							layout.topMargin = (int) event.getY()
									- imgDrag.getHeight() / 2
									+ ((fullHieght * 55) / 100);
							
							imgDrag.setTextSize(25);
							imgDrag.setTypeface(fontFace, Typeface.BOLD);

						} else if (MathAppActivity.fullHieghtG < 400) {
							layout.leftMargin = (int) event.getX()
									- imgDrag.getWidth() / 2;
							layout.topMargin = (int) event.getY()
									- imgDrag.getHeight() / 2
									+ ((fullHieght * 30) / 100);
							imgDrag.setTextSize(25);
							imgDrag.setTypeface(fontFace, Typeface.BOLD);
						}
						// The dragged button shows the chosen option's number while it moves.
						imgDrag.setText("" + selectedText);

					}

					if (event.getAction() == MotionEvent.ACTION_UP) {
						// Releasing hides the button; the drop itself is handled by the answer
						// list.
						imgDrag.setVisibility(View.GONE);
					}
					imgDrag.setLayoutParams(layout);
				}
			}
			// Every touch is consumed, even for placeholder items, so the option list does no
			// other handling of these events.
			return true;
		}
	};
}
