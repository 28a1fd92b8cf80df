/*
 * Runs a subtraction quiz screen. Each question draws two different numbers from 1 to 19 and shows
 * the larger above the smaller. It offers three number pictures, one of them the difference, and
 * the player drags one onto a single answer slot. The drop handler checks the answer, updates the
 * running score and total, and shows a feedback picture. A chronometer tick two seconds later
 * starts the next question. An optional countdown, set from shared preferences, counts a missed
 * question when it runs out. Score and total survive a configuration change, and they are written
 * to the database when the player leaves through the home or back button.
 */
package com.Velravik.InfoMathWizardGrd1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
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
import java.util.Random;
import java.util.Set;

/**
 * Question state lives in fields shared by displaySubstraction, the drag listeners and
 * verifyAnsewr. A question must be built by displaySubstraction before a drop can be checked
 * against answer.
 */
public class NewSubstractionActivity extends Activity {

	public AdView adView;
	public static final boolean Debugging	= false;
	/**
	 * score counts correct answers and total counts every checked or timed-out question; they are
	 * shown as "score/total".
	 */
	int score, total;
	/**
	 * Measured from the default display in onCreate; only fullHieght is used later, as the base
	 * for the vertical drag offset.
	 */
	int fullWidth;
	int fullHieght;

	ImageView imgView;
	Context context;
	Random r;
	DBHelper db;
	long seconds;
	String entrydatetime;
	int[] buttonRange;
	int[] answerRange;
	float oldXvalue, oldYvalue;

	AdRequest re;

	/**
	 * Holds the "isChecked" preference, re-read on each question. It decides whether a countdown
	 * runs and whether verifyAnsewr has a timer to cancel.
	 */
	String Saveis;

	/**
	 * Set by verifyAnsewr and read by the chronometer tick; both tick branches draw a new
	 * question.
	 */
	boolean answerStatus;

	/**
	 * Difference between the larger and smaller drawn value. It lies in 1..18 because the two
	 * values are forced to differ.
	 */
	int answer;
	/**
	 * val1 and val2 are the current draw, in draw order. lastVal1 and lastVal2 are the previous
	 * question's pair, used to avoid repeating it.
	 */
	int val1, val2, lastVal1, lastVal2;
	/**
	 * Array retained from a previous instance of this screen: index 0 is score and index 1 is
	 * total.
	 */
	Object[] currentData;
	Button btnHome, btnBack;
	TextView txt1, txt2, txt3, txt4, txtScore, lblScore, txtTime,
			txtTimeTitle;
	TableRow tabRow1;

	int status, currentX, currentY;
	/**
	 * The three option values offered this question; one random slot is overwritten with the
	 * answer.
	 */
	Object[] optionArray;

	RelativeLayout relLayout, reltxtTime, reltxtScore;
	Animation animViewChaged;
	/**
	 * Set by the option list's selection listener; the move and drop listeners read the item and
	 * its list position.
	 */
	Item selectedItem;
	int selectedItemPosition;
	TableLayout boardTableLayout;
	Animation anim_shrink, anim_grow, anim_bottom_up;

	ImageView imgDrag;

	HListView lstOption;
	HListView lstAnswer;

	ItemAdapter optionAdapter;
	ItemAdapter answerAdapter;

	/**
	 * Random index in 1..3 into MathAppActivity's picture and sound lists; index 0 is never
	 * picked.
	 */
	int indexImage = 0;

	Chronometer chronometer;
	/**
	 * A new countdown is created for each question when timed mode is on; verifyAnsewr cancels the
	 * current one.
	 */
	CountDownTimer countDownTimer;
	MediaPlayer mp;

	
	/**
	 * lastVal1 and lastVal2 start at -1. Drawn values are 1..19, so the first question can never
	 * match the "previous" pair.
	 */
	public NewSubstractionActivity() {
		score=0;
		total=0;
		buttonRange=new int[]{1,2,3};
		answerRange=new int[]{1,2,3,4,5,6,7,8,9,10};
		answerStatus=true;
		lastVal1=-1;
		lastVal2=-1;
		indexImage=0;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Every step is inside one try. An exception shows a toast, and setContentView at the end
		// may then never run.
		try {
			super.onCreate(savedInstanceState);
			context = this;

			// The database is prepared here, before updateScore can query SubstractionTable.
			db = new DBHelper(getApplicationContext());
			db.createDataBase();

			fullWidth = getWindowManager().getDefaultDisplay().getWidth();
			fullHieght = getWindowManager().getDefaultDisplay().getHeight();

			// The layout is inflated into relLayout so its views can be looked up and sized before
			// it becomes the content view at the end of onCreate.
			relLayout = (RelativeLayout) RelativeLayout.inflate(context,
					R.layout.substraction_layout, null);

			animViewChaged = AnimationUtils.loadAnimation(
					getApplicationContext(), R.anim.animation1);

			relLayout.startAnimation(animViewChaged);

			anim_shrink = AnimationUtils.loadAnimation(getApplicationContext(),
					R.anim.shrink_to_middle);
			anim_grow = AnimationUtils.loadAnimation(getApplicationContext(),
					R.anim.grow_from_middle);

			anim_bottom_up = AnimationUtils.loadAnimation(
					getApplicationContext(), R.anim.bottom_up);

			boardTableLayout	= (TableLayout)relLayout.findViewById(R.id.tableLayout1);

			btnBack = (Button) relLayout.findViewById(R.id.btnPrevious);
			btnHome = (Button) relLayout.findViewById(R.id.btnHome);
			txt1 = (TextView) relLayout.findViewById(R.id.lbl1);
			txt2 = (TextView) relLayout.findViewById(R.id.lbl2);
			txt3 = (TextView) relLayout.findViewById(R.id.lbl3);
			txt4 = (TextView) relLayout.findViewById(R.id.lbl4);

			txtScore = (TextView) relLayout.findViewById(R.id.txtScore);
			lblScore = (TextView) relLayout.findViewById(R.id.lblScore);

			reltxtScore	=	(RelativeLayout)relLayout.findViewById(R.id.reltxtScore);

			txtTime 			= (TextView)relLayout.findViewById(R.id.txtTime);
			txtTimeTitle 		= (TextView)relLayout.findViewById(R.id.lblTime);
			reltxtTime			= (RelativeLayout)relLayout.findViewById(R.id.reltxtTime);

			tabRow1 = (TableRow) relLayout.findViewById(R.id.tableRow1);
			imgView = new ImageView(this);

			chronometer = (Chronometer) relLayout	.findViewById(R.id.chronometer1);

			r = new Random();

			Typeface fontFace = Typeface.createFromAsset(
					getApplicationContext().getAssets(), "fonts/COMIC_0.TTF");
			txt1.setTypeface(fontFace, Typeface.BOLD);
			txt2.setTypeface(fontFace, Typeface.BOLD);
			txt3.setTypeface(fontFace, Typeface.BOLD);
			txt4.setTypeface(fontFace, Typeface.BOLD);
			lblScore.setTypeface(fontFace, Typeface.BOLD);
			txtTimeTitle.setTypeface(fontFace, Typeface.BOLD);

			imgDrag = (ImageView) relLayout.findViewById(R.id.imgDragable);

			lstOption = (HListView) relLayout.findViewById(R.id.lstOptions);
			lstAnswer = (HListView) relLayout.findViewById(R.id.lstAnswers);

			// Uses the global sizes in MathAppActivity, not the local fullWidth and fullHieght.
			// Only when both are below 480 by 800 do the digits get size 35 and the board 100 px;
			// otherwise it is 40 and 200 px.
			if (MathAppActivity.fullWidthG < 480 && MathAppActivity.fullHieghtG < 800) {
				txt1.setTextSize(35);
				txt2.setTextSize(35);
				txt3.setTextSize(35);
				txt4.setTextSize(35);
				txtScore.setTextSize(25);

				RelativeLayout.LayoutParams layoutParamsForboardTableLayout = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.FILL_PARENT,100);
				layoutParamsForboardTableLayout.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				boardTableLayout.setLayoutParams(layoutParamsForboardTableLayout);
			} else {
				txt1.setTextSize(40);
				txt2.setTextSize(40);
				txt3.setTextSize(40);
				txt4.setTextSize(40);
				txtScore.setTextSize(25);

				RelativeLayout.LayoutParams layoutParamsForboardTableLayout = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.FILL_PARENT,200);
				layoutParamsForboardTableLayout.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				boardTableLayout.setLayoutParams(layoutParamsForboardTableLayout);
			}

			// First matching branch wins, so any height of 1024 or more takes the large sizes.
			// Example: a 480x800 screen gets a 100x100 answer slot, 110x130 score and time boxes,
			// and text size 22. A size matching no branch keeps the layout file's values.
			if (MathAppActivity.fullHieghtG >= 1024) {

				RelativeLayout.LayoutParams layoutParamslstAnswer = new RelativeLayout.LayoutParams(
						110, 110);

				layoutParamslstAnswer.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				layoutParamslstAnswer.addRule(RelativeLayout.RIGHT_OF, txt4.getId());
				lstAnswer.setLayoutParams(layoutParamslstAnswer);

				RelativeLayout.LayoutParams layoutParamsFortxtScore = new RelativeLayout.LayoutParams(
						130, 150);
				layoutParamsFortxtScore.addRule(RelativeLayout.BELOW, boardTableLayout.getId());
				reltxtScore.setLayoutParams(layoutParamsFortxtScore);


				RelativeLayout.LayoutParams layoutParamsFortxtTime = new RelativeLayout.LayoutParams(
						130, 150);
				layoutParamsFortxtTime.addRule(RelativeLayout.BELOW, boardTableLayout.getId());
				layoutParamsFortxtTime.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				layoutParamsFortxtTime.topMargin	= -10;
				reltxtTime.setLayoutParams(layoutParamsFortxtTime);

				txtTime.setTextSize(25);
				txtTimeTitle.setTextSize(25);
				txtScore.setTextSize(25);
				lblScore.setTextSize(25);

			} else if ((MathAppActivity.fullWidthG == 480 && MathAppActivity.fullHieghtG == 854)
					|| (MathAppActivity.fullWidthG == 480 && MathAppActivity.fullHieghtG == 800)) {

				RelativeLayout.LayoutParams layoutParamslstAnswer = new RelativeLayout.LayoutParams(
						100, 100);

				layoutParamslstAnswer.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				layoutParamslstAnswer.addRule(RelativeLayout.RIGHT_OF , txt4.getId());
				lstAnswer.setLayoutParams(layoutParamslstAnswer);

				RelativeLayout.LayoutParams layoutParamsFortxtScore = new RelativeLayout.LayoutParams(
						110, 130);
				layoutParamsFortxtScore.addRule(RelativeLayout.BELOW, boardTableLayout.getId());
				reltxtScore.setLayoutParams(layoutParamsFortxtScore);


				RelativeLayout.LayoutParams layoutParamsFortxtTime = new RelativeLayout.LayoutParams(
						110, 130);
				layoutParamsFortxtTime.addRule(RelativeLayout.BELOW, boardTableLayout.getId());
				layoutParamsFortxtTime.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				layoutParamsFortxtTime.topMargin	= -10;
				reltxtTime.setLayoutParams(layoutParamsFortxtTime);

				txtTime.setTextSize(22);
				txtTimeTitle.setTextSize(22);
				txtScore.setTextSize(22);
				lblScore.setTextSize(22);

			} else if (MathAppActivity.fullWidthG == 320 && MathAppActivity.fullHieghtG == 480) {

				RelativeLayout.LayoutParams layoutParamslstAnswer = new RelativeLayout.LayoutParams(
						80, 80);

				layoutParamslstAnswer.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				layoutParamslstAnswer.addRule(RelativeLayout.RIGHT_OF , txt4.getId());
				lstAnswer.setLayoutParams(layoutParamslstAnswer);


				RelativeLayout.LayoutParams layoutParamsFortxtScore = new RelativeLayout.LayoutParams(
						70, 100);
				layoutParamsFortxtScore.addRule(RelativeLayout.BELOW, boardTableLayout.getId());
				reltxtScore.setLayoutParams(layoutParamsFortxtScore);


				RelativeLayout.LayoutParams layoutParamsFortxtTime = new RelativeLayout.LayoutParams(
						70, 100);
				layoutParamsFortxtTime.addRule(RelativeLayout.BELOW, boardTableLayout.getId());
				layoutParamsFortxtTime.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				layoutParamsFortxtTime.topMargin	= -10;
				reltxtTime.setLayoutParams(layoutParamsFortxtTime);

				txtTime.setTextSize(20);
				txtTimeTitle.setTextSize(20);
				txtScore.setTextSize(20);
				lblScore.setTextSize(20);

			} 
			else if ((MathAppActivity.fullWidthG == 240 && MathAppActivity.fullHieghtG == 400)
					||  (MathAppActivity.fullWidthG == 240 && MathAppActivity.fullHieghtG == 400)) {


				RelativeLayout.LayoutParams layoutParamslstAnswer = new RelativeLayout.LayoutParams(
						70, 70);

				layoutParamslstAnswer.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				layoutParamslstAnswer.addRule(RelativeLayout.RIGHT_OF , txt4.getId());
				lstAnswer.setLayoutParams(layoutParamslstAnswer);


				RelativeLayout.LayoutParams layoutParamsFortxtScore = new RelativeLayout.LayoutParams(
						50, 75);
				layoutParamsFortxtScore.addRule(RelativeLayout.BELOW, boardTableLayout.getId());
				reltxtScore.setLayoutParams(layoutParamsFortxtScore);


				RelativeLayout.LayoutParams layoutParamsFortxtTime = new RelativeLayout.LayoutParams(
						50, 75);
				layoutParamsFortxtTime.addRule(RelativeLayout.BELOW, boardTableLayout.getId());
				layoutParamsFortxtTime.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				layoutParamsFortxtTime.topMargin	= -10;
				reltxtTime.setLayoutParams(layoutParamsFortxtTime);

				txtTime.setTextSize(18);
				txtTimeTitle.setTextSize(18);
				txtScore.setTextSize(18);
				lblScore.setTextSize(18);

			} else if (MathAppActivity.fullHieghtG < 400 ) {

				RelativeLayout.LayoutParams layoutParamslstAnswer = new RelativeLayout.LayoutParams(
						70, 70);

				layoutParamslstAnswer.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				layoutParamslstAnswer.addRule(RelativeLayout.RIGHT_OF , txt4.getId());
				lstAnswer.setLayoutParams(layoutParamslstAnswer);


				RelativeLayout.LayoutParams layoutParamsFortxtScore = new RelativeLayout.LayoutParams(
						50, 75);
				layoutParamsFortxtScore.addRule(RelativeLayout.BELOW, boardTableLayout.getId());
				reltxtScore.setLayoutParams(layoutParamsFortxtScore);

				RelativeLayout.LayoutParams layoutParamsFortxtTime = new RelativeLayout.LayoutParams(
						50, 75);
				layoutParamsFortxtTime.addRule(RelativeLayout.BELOW, boardTableLayout.getId());
				layoutParamsFortxtTime.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				layoutParamsFortxtTime.topMargin	= -10;
				reltxtTime.setLayoutParams(layoutParamsFortxtTime);

				txtTime.setTextSize(18);
				txtTimeTitle.setTextSize(18);
				txtScore.setTextSize(18);
				lblScore.setTextSize(18);

			}

			// The first question is built before the listeners are set and before the retained
			// score is restored. Only score and total carry over after a rotation; the question
			// itself is always new.
			displaySubstraction();

			// Drag path: selecting an option shows its picture on imgDrag, the move listener makes
			// it follow the finger, touches are forwarded to lstAnswer, and the answer list's
			// receiver runs the check.
			lstOption.setOnItemSelectedListener(mOnItemSelectedListener);
			lstOption.setOnItemMoveListener(mOnItemMoveListener);
			lstOption.setOnItemUpOutListener(mOnItemTouchUpOutListener);
			lstAnswer.setOnItemReceiverListener(listenerAnswerPicture);

			// The array returned by onRetainNonConfigurationInstance, read back in the same order:
			// [score, total].
			currentData	= (Object[]) getLastNonConfigurationInstance();

			if(currentData != null){
				score	= (Integer) currentData[0];
				total 	= (Integer) currentData[1];
				displayScore(score, total);
			}

			// Both buttons save the score first and then go to OperationActivity, so a session is
			// stored only when the player leaves this way.
			btnHome.setOnClickListener(new Button.OnClickListener() {
				public void onClick(View arg0) {
					updateScore();
					goToHome(NewSubstractionActivity.this);
				}
			});

			btnBack.setOnClickListener(new Button.OnClickListener() {
				public void onClick(View arg0) {
					updateScore();
					goToBack(NewSubstractionActivity.this,
							OperationActivity.class);
				}
			});

			// Two seconds after an answer, the next question is shown
			chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
						public void onChronometerTick(Chronometer timer) {
							// Whole seconds since the base, modulo 60. verifyAnsewr resets the
							// base, so about 2000 ms after a check this yields 2.
							seconds = ((SystemClock.elapsedRealtime() - timer	.getBase()) / 1000 % 60);
							if (seconds == 2) {
								// Stopping first ends the ticks, so the next question is drawn
								// once, not on every tick while seconds stays 2.
								chronometer.stop();
								if (answerStatus) {
									// Clears the feedback picture that verifyAnsewr put in
									// tabRow1.
									tabRow1.removeAllViews();
									displaySubstraction();
								} else {
									tabRow1.removeAllViews();
									displaySubstraction();
								}
							}
						}
					});

			// displaySubstraction starts the shrink; when it ends the layout grows back, so each
			// new question appears with a shrink-then-grow effect.
			anim_shrink.setAnimationListener(new Animation.AnimationListener() {

				public void onAnimationStart(Animation arg0) {

				}

				public void onAnimationRepeat(Animation arg0) {

				}

				public void onAnimationEnd(Animation arg0) {
					relLayout.startAnimation(anim_grow);
				}
			});

			setContentView(relLayout);
		} catch (Exception ex) {
			Toast.makeText(
					getApplicationContext(),
					"ERROR : " + ex.toString(),
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * The system back key does nothing, so the screen can only be left through the buttons, which
	 * save the score.
	 */
	@Override
	public void onBackPressed()
	{

	}

	// A running countdown ends with the screen, so it draws no more questions on a closed one.
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
	}
	/**
	 * Score and total are boxed into an Object array, [score, total], which onCreate unboxes. If
	 * building it throws, null is returned and nothing is restored.
	 */
	@Override
	public Object onRetainNonConfigurationInstance() {
		Object[] os = null;
		try {
			int running_Score	= score;
			int running_Total	= total;
			os = new Object[] { running_Score, running_Total };
		} catch (Exception ex) {
			Toast.makeText(
					getApplicationContext(),
					"ERROR : " + ex.toString(),
					Toast.LENGTH_SHORT).show();
		}
		return os;
	}
	/**
	 * Stores one row per session. The new sequence is 1 when the cursor has no rows; otherwise it
	 * is one more than the current maximum, e.g. a maximum of 7 gives 8. score, total and the time
	 * from db.getDateTime are concatenated into the insert.
	 */
	private void updateScore() {
		try {
			entrydatetime					= db.getDateTime();
			Cursor sequenceCursor			= db.selectRecord("Select MAX(sequence) from SubstractionTable");

			int sequence					= 1;
			if (sequenceCursor.getCount() > 0) {
				sequence = sequenceCursor.getInt(0) + 1;
			}
			sequenceCursor.close();

			db.insertRecord("Insert into SubstractionTable (sequence,substraction_score,substraction_total,entrydatetime) Values("
					+ sequence
					+ ","
					+ score
					+ ","
					+ total
					+ ",'"
					+ entrydatetime + "')");
		} catch (Exception ex) {
			Toast.makeText(
					getApplicationContext(),
					"ERROR : " + ex.toString(),
					Toast.LENGTH_SHORT).show();
		}
	}
	private void displaySubstraction() {
		try {
			// The shrink's end listener starts the grow animation.
			relLayout.startAnimation(anim_shrink);

			// nextInt(19) gives 0..18, so each value lies in 1..19.
			val1 = r.nextInt(19) + 1;
			val2 = r.nextInt(19) + 1;

			// Redraws until the pair differs from the previous question's pair in draw order.
			if(lastVal1==val1 && lastVal2==val2){
				while ((lastVal1==val1) && (lastVal2==val2)) {
					val1 = r.nextInt(19) + 1;
					val2 = r.nextInt(19) + 1;
				}
			}
			// Equal values would give an answer of 0, so both values are redrawn until they
			// differ.
			while(val1==val2){
				val1 = r.nextInt(19) + 1;
				val2 = r.nextInt(19) + 1;
			}

			// The larger value always goes on top. Example: val1=4, val2=11 puts 11 in txt1 and 4
			// in txt3, with answer 7.
			if (val1 > val2) {
				answer = val1 - val2;
				txt1.setText(String.valueOf(val1));
				txt3.setText(String.valueOf(val2));
			} else {
				answer = val2 - val1;
				txt1.setText(String.valueOf(val2));
				txt3.setText(String.valueOf(val1));
			}
			// Collects three distinct positive wrong values. Each lies 1 to 3 away from the
			// answer, so none equals it.
			Set<Integer> answerSet = new HashSet<Integer>();

			while (answerSet.size() < 3) {
				int option = 0;

				// One coin toss: a wrong option lies 1 to 3 above or below the answer. One below 1
				// has no picture, so it is drawn again.
				if ((r.nextInt(2) + 1) == 1) {
					option = answer + r.nextInt(3) + 1;
				}
				else {

					if(answer != 0)
						option = answer - (r.nextInt(3) + 1);
					else
						option = answer + r.nextInt(3) + 1;
				}
				// Example: answer 2 can give 3, 4 or 5 above, but only 1 below, since 0 and -1 are
				// discarded. Only positive options are kept.
				if (option > 0)
					answerSet.add(option);
			}

			System.err.println(" answer while -->" + answer);
			// The order comes from HashSet iteration, not from how the values were drawn.
			optionArray = answerSet.toArray();


			// One of the three wrong values is replaced by the answer at a random slot. Example:
			// {5, 9, 10} with position 1 becomes [5, 7, 10] when the answer is 7, leaving two
			// wrong choices.
			int position = r.nextInt(3);
			optionArray[position] = answer;


			// Both lists get new adapters for each question, which discards the previous
			// question's pictures and placeholders.
			optionAdapter = new ItemAdapter(context,
					constructOptionList(optionArray));
			lstOption.setAdapter(optionAdapter);

			// The answer list always restarts with one blank slot.
			answerAdapter = new ItemAdapter(context, constructAnswerList());
			lstAnswer.setAdapter(answerAdapter);
			// Remembered so the next draw can avoid this same pair.
			lastVal1 = val1;
			lastVal2 = val2;

			SharedPreferences myPrefs	= getSharedPreferences("myPrefs", MODE_PRIVATE);
			Saveis		= myPrefs.getString("isChecked", "false");

			// Any letter case of "true" turns timed mode on.
			if ((Saveis == "true" ) || Saveis.equalsIgnoreCase("true") ) {
				reltxtTime.setVisibility(RelativeLayout.VISIBLE);
				
				// SaveSecond holds whole seconds as text, default "15". A value that does not
				// parse throws and ends in the error toast. Example: 15 becomes 15000 ms, ticking
				// once per second and showing " 14", " 13", and so on.
				int temp	=	Integer.parseInt(myPrefs.getString("SaveSecond", "15"));
				temp=temp*1000;
				countDownTimer= new CountDownTimer(temp, 1000) {
					
					public void onTick(long millisUntilFinished) {
						txtTime.setText(" "+millisUntilFinished / 1000);
					}
					
					// Running out of time counts as a wrong answer: total rises, score does not,
					// and a new question is drawn at once.
					public void onFinish() {
						total++;
						displayScore(score, total);
						displaySubstraction();
					}
				}.start();
			}else{
				reltxtTime.setVisibility(RelativeLayout.GONE);
			}
		} catch (Exception ex) {
			Toast.makeText(
					getApplicationContext(),
					"ERROR : " + ex.toString(),
					Toast.LENGTH_SHORT).show();
		}
	}
	/**
	 * The parameters shadow the fields of the same names. Example: 3 and 5 show "3/5".
	 */
	private void displayScore(int score,int total) {
		try {
			txtScore.setText(String.valueOf(score) + "/"+ String.valueOf(total));
		} catch (Exception ex) {
			Toast.makeText(
					getApplicationContext(),
					"ERROR 4 : " + ex.toString(),
					Toast.LENGTH_SHORT).show();
		}
	}
	/**
	 * selectedStrAnswer is an option item's name, which constructOptionList sets to the number's
	 * text; text that does not parse goes to the error toast.
	 */
	private void verifyAnsewr(String selectedStrAnswer) {
		try {
			int selectedAnser = Integer.parseInt(selectedStrAnswer);
			if (selectedAnser == answer) {
				answerStatus = true;
				score++;
				total++;

				displayScore(score, total);
				// Restarting the chronometer from zero makes its tick listener draw the next
				// question two seconds later.
				chronometer.setBase(SystemClock.elapsedRealtime());
				chronometer.start();
				tabRow1.removeAllViews();

				// Picks a random entry from index 1 to 3 of MathAppActivity.correctImageList as
				// the praise picture.
				indexImage	= r.nextInt(3) + 1;
				imgView.setImageResource(MathAppActivity.correctImageList.get(indexImage).intValue());
				tabRow1.addView(imgView);
				imgView.startAnimation(anim_bottom_up);

				// A fresh draw, so the sound is chosen independently of the picture just shown.
				indexImage	= r.nextInt(3) + 1;

				// In timed mode the countdown is cancelled, so its onFinish cannot count this
				// question a second time.
				if ((Saveis == "true" ) || Saveis.equalsIgnoreCase("true") ) {
					countDownTimer.cancel();
				}
				playPressSound(MathAppActivity.correctSoundList.get(indexImage)	.intValue());

			} else {
				// A wrong answer raises only total, shows the try-again picture and plays a random
				// incorrect sound.
				answerStatus = false;

				total++;

				displayScore(score, total);
				chronometer.setBase(SystemClock.elapsedRealtime());
				chronometer.start();
				tabRow1.removeAllViews();

				imgView.setImageResource(R.drawable.tryagain_iphone);
				tabRow1.addView(imgView);
				imgView.startAnimation(anim_bottom_up);

				indexImage	= r.nextInt(3) + 1;

				if ((Saveis == "true" ) || Saveis.equalsIgnoreCase("true") ) {
					countDownTimer.cancel(); 

				}
				playPressSound(MathAppActivity.incorrectSoundList.get(indexImage).intValue());
			}
		} catch (Exception ex) {
			Toast.makeText(
					getApplicationContext(),
					"ERROR : " + ex.toString(),
					Toast.LENGTH_SHORT).show();
		}
	}
	/**
	 * The activity is finished before the target is started; the press sound then plays through
	 * the application context.
	 */
	private void goToBack(Context myContext, Class myClass) {
		try {
			Intent homeIntent = new Intent(myContext, myClass);
			System.gc();
			finish();
			myContext.startActivity(homeIntent);
			playPressSound(R.raw.presssound);
		} catch (Exception ex) {
			Toast.makeText(
					getApplicationContext(),
					"ERROR : " + ex.toString(),
					Toast.LENGTH_SHORT).show();
		}
	}
	/**
	 * Always returns to OperationActivity, the same target the back button passes to goToBack.
	 */
	private void goToHome(Context myContext) {
		try {
			Intent homeIntent = new Intent(myContext, OperationActivity.class);
			System.gc();
			finish();
			myContext.startActivity(homeIntent);
			playPressSound(R.raw.presssound);
		} catch (Exception ex) {
			Toast.makeText(
					getApplicationContext(),
					"ERROR : " + ex.toString(),
					Toast.LENGTH_SHORT).show();
		}
	}
	/**
	 * Each call vibrates for 50 ms and creates a new MediaPlayer, which is released when playback
	 * completes. mp only keeps the latest one.
	 */
	private void playPressSound(int soundId) {
		try {
			Vibrator v	= (Vibrator) getApplication().getSystemService(Context.VIBRATOR_SERVICE);
			v.vibrate(50);

			mp = MediaPlayer.create(getApplicationContext(), soundId);
			mp.start();
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

				public void onCompletion(MediaPlayer arg0) {
					arg0.release();
				}
			});
		} catch (Exception ex) {
			Toast.makeText(
					getApplicationContext(),
					"ERROR : " + ex.toString(),
					Toast.LENGTH_SHORT).show();
		}
	}
	/**
	 * Each option's picture is looked up by name, e.g. value 7 looks up "drawable/btn7".
	 * getIdentifier returns 0 when no such resource exists. The item's name is the number text
	 * that verifyAnsewr parses.
	 */
	private ArrayList<Item> constructOptionList(Object[] optionsArs) {

		ArrayList<Item> optList = new ArrayList<Item>();
		for (int i = 0; i < optionsArs.length; i++) {
			String uri = "drawable/btn" + optionsArs[i];

			int resId = getResources().getIdentifier(uri, null, getPackageName());
			System.err.println("resId  -->" + resId);

			Item opt3 = new Item(resId, String.valueOf(optionsArs[i]));
			optList.add(opt3);

		}
		return optList;
	}
	/**
	 * The single blank slot that a dropped option replaces.
	 */
	private ArrayList<Item> constructAnswerList() {
		ArrayList<Item> ansList = new ArrayList<Item>();
		Item ans = new Item(R.drawable.blank_green_coconut_iphone, "Answer");
		ansList.add(ans);
		return ansList;

	}
	/**
	 * Remembers the chosen option and its position, and shows its picture on imgDrag. A used slot,
	 * marked by the coconut_area picture, is ignored.
	 */
	private AdapterView.OnItemSelectedListener mOnItemSelectedListener = new AdapterView.OnItemSelectedListener() {

		public void onItemSelected(AdapterView<?> arg0, View view,	int position, long arg3) {
			selectedItem = (Item) arg0.getItemAtPosition(position);


			if (R.drawable.coconut_area == selectedItem.getItemID()) {

			} 
			else {

				if (R.drawable.coconut_area == selectedItem.getItemID()) {

					imgDrag = null;

				} else {
					imgDrag.setImageDrawable(context.getResources().getDrawable(selectedItem.getItemID()));
					selectedItemPosition = position;

				}

			}
		}
		public void onNothingSelected(AdapterView<?> arg0) {

		}

	};
	/**
	 * Passes each touch from the option list to the answer list's own onTouchEvent and returns its
	 * result.
	 */
	private View.OnTouchListener mOnItemTouchUpOutListener = new View.OnTouchListener() {
		public boolean onTouch(View v, MotionEvent event) {
			return lstAnswer.onTouchEvent(event);
		}
	};
	/**
	 * ACTION_DOWN raises the drag picture above the other views, ACTION_MOVE re-centres it, and
	 * ACTION_UP hides it. Every event is consumed by returning true.
	 */
	private View.OnTouchListener mOnItemMoveListener = new View.OnTouchListener() {

		public boolean onTouch(View v, MotionEvent event) {

			// A screen size that no branch below names keeps the drag image's own size and place.
			RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) imgDrag.getLayoutParams();

			if ( R.drawable.coconut_area == selectedItem.getItemID() ) {


			} 


			else {

				if (MathAppActivity.fullHieghtG >= 1024) {

					layout = new RelativeLayout.LayoutParams(110, 110);
				}

				else if ((MathAppActivity.fullWidthG == 480 && MathAppActivity.fullHieghtG == 854)
						|| (MathAppActivity.fullWidthG == 480 && MathAppActivity.fullHieghtG == 800)) {

					layout = new RelativeLayout.LayoutParams(100, 100);
				}

				else if (MathAppActivity.fullWidthG == 320 && MathAppActivity.fullHieghtG == 480) {

					layout = new RelativeLayout.LayoutParams(80, 80);
				}

				else if ((MathAppActivity.fullWidthG == 240 && MathAppActivity.fullHieghtG == 400)
						|| (MathAppActivity.fullWidthG == 240 && MathAppActivity.fullHieghtG == 400)) {

					layout = new RelativeLayout.LayoutParams(70, 70);

				}

				else if (MathAppActivity.fullHieghtG < 400)
				{

					layout = new RelativeLayout.LayoutParams(70, 70);

				}


				imgDrag.setVisibility(ImageView.VISIBLE);

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					imgDrag.bringToFront();
				}
				else {

					if (event.getAction() == MotionEvent.ACTION_MOVE) {


						if (MathAppActivity.fullHieghtG >= 1024) {

							// The picture is centred on the finger, then moved down by a share of
							// the screen height. Example on 480x800 with a 100 px image: y=40
							// gives 40 - 50 + 448 = 438.
							layout.leftMargin = (int) event.getX()
									- imgDrag.getWidth() / 2;
							layout.topMargin = (int) event.getY() - imgDrag.getHeight()	/ 2 + (fullHieght * 45 / 100);
						}

						else if ((MathAppActivity.fullWidthG == 480 && MathAppActivity.fullHieghtG == 854)
								|| (MathAppActivity.fullWidthG == 480 && MathAppActivity.fullHieghtG == 800)) {
							layout.leftMargin = (int) event.getX()
									- imgDrag.getWidth() / 2;
							layout.topMargin = (int) event.getY() - imgDrag.getHeight() / 2	+ (fullHieght * 56 / 100);
						}

						else if (MathAppActivity.fullWidthG == 320 && MathAppActivity.fullHieghtG == 480) {

							layout.leftMargin = (int) event.getX() - imgDrag.getWidth()	/ 2;
							layout.topMargin = (int) event.getY() - imgDrag.getHeight()	/ 2 + (fullHieght * 56 / 100);
						}

						else if ((MathAppActivity.fullWidthG == 240 && MathAppActivity.fullHieghtG == 400)
								|| (MathAppActivity.fullWidthG == 240 && MathAppActivity.fullHieghtG == 400)) {

							layout.leftMargin = (int) event.getX()
									- imgDrag.getWidth() / 2;
							layout.topMargin = (int) event.getY() - imgDrag.getHeight()	/ 2 + (fullHieght * 55 / 100);

						}

						else if (MathAppActivity.fullHieghtG < 400)
						{


							layout.leftMargin = (int) event.getX()
									- imgDrag.getWidth() / 2;
							layout.topMargin = (int) event.getY() - imgDrag.getHeight()	/ 2 + (fullHieght * 33 / 100);

						}

						System.out.println("event.getX() -->>" + event.getX());
						System.out.println("event.getY() -->>" + event.getY());

					}
					if (event.getAction() == MotionEvent.ACTION_UP) {

						imgDrag.setVisibility(ImageView.GONE);

					}
					// Applied for move and up events; on ACTION_DOWN the picture keeps its
					// previous params.
					imgDrag.setLayoutParams(layout);
				}
				
			}

			return true;
		}
	};
	/**
	 * The drop point for a dragged option: a real option fills the answer slot and is then
	 * checked.
	 */
	private AdapterView.OnItemClickListener listenerAnswerPicture = new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> arg0, View viev, int position,long arg3) {

			// An item with the coconut_area picture is the placeholder left in an option slot that
			// was already used. Dropping it, or nothing, is ignored.
			if ( selectedItem != null && R.drawable.coconut_area == selectedItem.getItemID() ) {


			}
			
			else {
				if (selectedItem == null) {

				}
				else {
					// The blank slot is replaced by the dropped option's picture.
					answerAdapter.removeItem(0);
					answerAdapter.addPicture(selectedItem);
					// The used option's slot is refilled with a coconut_area placeholder, which
					// the listeners ignore, so it cannot be dragged again.
					Item it = new Item(R.drawable.coconut_area,"Area");
					optionAdapter.removeItem(selectedItemPosition);
					optionAdapter.addPicture(it, selectedItemPosition);
					optionAdapter.removeAllItems();
					// Checks the number text carried by the dropped item.
					verifyAnsewr(selectedItem.getItemName());
				}
				
			}
		}
	};
}
