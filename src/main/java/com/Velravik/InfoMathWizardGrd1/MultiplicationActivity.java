/*
 * Runs a multiplication drill that shows one question at a time, with two factors from 1 to 9.
 * Three numbers go into a horizontal option list, and the child drags one of them onto a single
 * answer slot. The drop checks the value, updates the score shown as score/total, plays a feedback
 * image and sound, and restarts the chronometer; its tick loads the next question two seconds
 * later. When the timer preference is on, a per-question countdown counts a timeout as a miss and
 * moves on. Score and total survive a configuration change through the retained object, and the
 * Home and Back buttons store them in MultiplicationTable before leaving.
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
 * All game state lives in fields read and written by the drag listeners, the timers and the
 * question builder, so each question reuses the same instance.
 */
public class MultiplicationActivity extends Activity {
	/**
	 * score counts correct drops only, while total counts every checked drop and every timeout.
	 * Both start at 0 unless onCreate restores them.
	 */
	int score = 0;
	int total = 0;
	int questionLimit = 20;
	TableLayout boardTableLayout;
	Button btnHome, btnBack;
	Context context;
	ItemAdapterForMultiplication optionAdapter;
	ItemAdapterForMultiplication answerAdapter;

	public Typeface fontFace;
	Random r;
	DBHelper db;
	public static final boolean Debugging = false;
	/**
	 * Set by updateScore from the database helper just before the row is written.
	 */
	String entrydatetime;
	int val1, val2; // values
	/**
	 * Window size in pixels, read once in onCreate. fullHieght feeds the vertical offset of the
	 * drag image.
	 */
	int fullWidth, fullHieght;
	TextView txt1, txt2, txt3, txt4, txtScore, lblScore;
	RelativeLayout relLayout, reltxtScore, reltxtTime;
	Chronometer chronometer;
	long seconds;

	Animation anim_shrink, anim_grow, anim_bottom_up;
	Animation animViewChaged;
	int[] buttonRange = { 1, 2, 3 }; // Range of button
	int[] answerRange = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10 }; // Range of answer
															// button
	int answer;
	int status;
	boolean answerStatus = true; // true for correct ans and false for incorrect
									// ans
	MediaPlayer mp;
	/**
	 * Starting at -1 means the first question never matches them, so the repeat check in
	 * displayMultiplication passes at once.
	 */
	int lastVal1 = -1, lastVal2 = -1;
	TextView txtTime, txtTimeTitle;
	RelativeLayout relativeLayout;
	public AdView adView;
	AdRequest re;

	/**
	 * Holds the timer preference as read for the current question. verifyAnsewr checks it to
	 * decide whether there is a countdown to cancel.
	 */
	String Saveis;
	String selectedText = "";
	ImageView imgView;
	TableRow tabRow1;
	/**
	 * Holds the array retained across a configuration change, or null on a fresh start.
	 */
	Object currentData[];
	/**
	 * A new countdown is made for each question while the timer preference is on. An answer
	 * cancels it, and so does onDestroy.
	 */
	CountDownTimer countDownTimer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// An exception anywhere in setup is shown as a toast, and every later step, including
		// setContentView, is skipped.
		try {
			super.onCreate(savedInstanceState);
			
			context=this;
			db = new DBHelper(getApplicationContext());
			// The database must exist before updateScore queries MultiplicationTable.
			db.createDataBase();
			fullWidth = this.getWindowManager().getDefaultDisplay().getWidth();
			fullHieght = this.getWindowManager().getDefaultDisplay().getHeight();
			// The root is inflated by hand, so views can be found and animated before
			// setContentView is called at the end.
			relLayout = (RelativeLayout) RelativeLayout.inflate(context,R.layout.multiplication_layout, null);

			animViewChaged = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animation1);
			relLayout.startAnimation(animViewChaged);

			anim_shrink = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shrink_to_middle);
			anim_grow = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.grow_from_middle);
			anim_bottom_up = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_up);

			boardTableLayout = (TableLayout) relLayout
					.findViewById(R.id.tableLayout1);

			btnBack = (Button) relLayout.findViewById(R.id.btnPrevious);
			btnHome = (Button) relLayout.findViewById(R.id.btnHome);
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
			reltxtTime = (RelativeLayout) relLayout.findViewById(R.id.reltxtTime);
			tabRow1=(TableRow)relLayout.findViewById(R.id.tableRow1);
			
			imgView = new ImageView(this);
			chronometer = (Chronometer) relLayout.findViewById(R.id.chronometer1);
			
			r = new Random();

			fontFace = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/COMIC_0.TTF");
			txt1.setTypeface(fontFace);
			txt2.setTypeface(fontFace);
			txt3.setTypeface(fontFace);
			txt4.setTypeface(fontFace);

			lblScore.setTypeface(fontFace, Typeface.BOLD);
			txtTimeTitle.setTypeface(fontFace, Typeface.BOLD);

			imgDrag = (Button) relLayout.findViewById(R.id.btnDragable);
			imgDrag.setTypeface(fontFace, Typeface.BOLD);
			imgDrag.setTextSize(24);

			lstOption = (HListView) relLayout.findViewById(R.id.lstOptions);
			lstAnswer = (HListView) relLayout.findViewById(R.id.lstAnswers);
			// Both dimensions must be small for the compact case: a 320x480 screen gets 35 sp text
			// and a 100-pixel board. A 480x800 screen fails the width test and gets 42 sp text and
			// a 200-pixel board.
			if(MathAppActivity.fullWidthG < 480 && MathAppActivity.fullHieghtG < 800) {
				txt1.setTextSize(35);
				txt2.setTextSize(35);
				txt3.setTextSize(35);
				txt4.setTextSize(35);
				txtScore.setTextSize(25);
				RelativeLayout.LayoutParams layoutParamsForboardTableLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, 100);
		        layoutParamsForboardTableLayout.addRule(RelativeLayout.ALIGN_PARENT_TOP);	        
				boardTableLayout.setLayoutParams(layoutParamsForboardTableLayout);
			}
			else
			{
				txt1.setTextSize(42);
				txt2.setTextSize(42);
				txt3.setTextSize(42);
				txt4.setTextSize(42);
				txtScore.setTextSize(25);
				RelativeLayout.LayoutParams layoutParamsForboardTableLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, 200);
		        layoutParamsForboardTableLayout.addRule(RelativeLayout.ALIGN_PARENT_TOP);	        
				boardTableLayout.setLayoutParams(layoutParamsForboardTableLayout);
			}

		// Only the first matching branch applies, and heights of 1024 or more are tested first. A
		// 320x480 screen resizes the score and time boxes but keeps the answer list at its
		// layout-file size. A size that no branch names, such as 600x1000, keeps layout-file sizes
		// for all three.
		if (MathAppActivity.fullHieghtG >= 1024)

			{
		        RelativeLayout.LayoutParams layoutParamslstAnswer = new RelativeLayout.LayoutParams(150, 150);
		        layoutParamslstAnswer.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		        layoutParamslstAnswer.addRule(RelativeLayout.RIGHT_OF, txt4.getId());
		        layoutParamslstAnswer.topMargin = 30;
				lstAnswer.setLayoutParams(layoutParamslstAnswer);
				
				RelativeLayout.LayoutParams layoutParamsFortxtScore = new RelativeLayout.LayoutParams(130, 150);
		        layoutParamsFortxtScore.addRule(RelativeLayout.BELOW, boardTableLayout.getId());	        
				reltxtScore.setLayoutParams(layoutParamsFortxtScore);
				
				RelativeLayout.LayoutParams layoutParamsFortxtTime = new RelativeLayout.LayoutParams(130, 150);
		        layoutParamsFortxtTime.addRule(RelativeLayout.BELOW, boardTableLayout.getId());	  
		        layoutParamsFortxtTime.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		        layoutParamsFortxtTime.topMargin = -10;
				reltxtTime.setLayoutParams(layoutParamsFortxtTime);
				
				txtTime.setTextSize(25);
				txtTimeTitle.setTextSize(25);
				txtScore.setTextSize(25);
				lblScore.setTextSize(25);
				
			}
			else if((MathAppActivity.fullWidthG == 480 && MathAppActivity.fullHieghtG == 854) 
					||  (MathAppActivity.fullWidthG == 480 && MathAppActivity.fullHieghtG == 800) ){
				RelativeLayout.LayoutParams layoutParamslstAnswer = new RelativeLayout.LayoutParams(130, 130);
		        layoutParamslstAnswer.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		        layoutParamslstAnswer.addRule(RelativeLayout.RIGHT_OF, txt4.getId());
		        layoutParamslstAnswer.topMargin = 20;
				lstAnswer.setLayoutParams(layoutParamslstAnswer);
				
				RelativeLayout.LayoutParams layoutParamsFortxtScore = new RelativeLayout.LayoutParams(110, 130);
		        layoutParamsFortxtScore.addRule(RelativeLayout.BELOW, boardTableLayout.getId());	        
				reltxtScore.setLayoutParams(layoutParamsFortxtScore);
				
				RelativeLayout.LayoutParams layoutParamsFortxtTime = new RelativeLayout.LayoutParams(110, 130);
		        layoutParamsFortxtTime.addRule(RelativeLayout.BELOW, boardTableLayout.getId());	        
		        layoutParamsFortxtTime.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		        layoutParamsFortxtTime.topMargin = -10;
				reltxtTime.setLayoutParams(layoutParamsFortxtTime);
				
				txtTime.setTextSize(22);
				txtTimeTitle.setTextSize(22);
				txtScore.setTextSize(22);
				lblScore.setTextSize(22);
				
			} 
			else if((MathAppActivity.fullWidthG == 320 && MathAppActivity.fullHieghtG == 480) ) {
				RelativeLayout.LayoutParams layoutParamsFortxtScore = new RelativeLayout.LayoutParams(70, 100);
		        layoutParamsFortxtScore.addRule(RelativeLayout.BELOW, boardTableLayout.getId());	        
				reltxtScore.setLayoutParams(layoutParamsFortxtScore);
				
				RelativeLayout.LayoutParams layoutParamsFortxtTime = new RelativeLayout.LayoutParams(70, 100);
		        layoutParamsFortxtTime.addRule(RelativeLayout.BELOW, boardTableLayout.getId());	        
		        layoutParamsFortxtTime.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		        layoutParamsFortxtTime.topMargin = -10;
				reltxtTime.setLayoutParams(layoutParamsFortxtTime);
				
				txtTime.setTextSize(20);
				txtTimeTitle.setTextSize(20);
				txtScore.setTextSize(20);
				lblScore.setTextSize(20);
				
			} 
			else if((MathAppActivity.fullWidthG == 240 && MathAppActivity.fullHieghtG == 400) 
					||  (MathAppActivity.fullWidthG == 240 && MathAppActivity.fullHieghtG == 400) ) {
				RelativeLayout.LayoutParams layoutParamslstAnswer = new RelativeLayout.LayoutParams(100, 100);
		        layoutParamslstAnswer.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		        layoutParamslstAnswer.addRule(RelativeLayout.RIGHT_OF, txt4.getId());
		        layoutParamslstAnswer.topMargin = 10;
				lstAnswer.setLayoutParams(layoutParamslstAnswer);
				
				RelativeLayout.LayoutParams layoutParamsFortxtScore = new RelativeLayout.LayoutParams(50, 75);
		        layoutParamsFortxtScore.addRule(RelativeLayout.BELOW, boardTableLayout.getId());	        
				reltxtScore.setLayoutParams(layoutParamsFortxtScore);
				
				RelativeLayout.LayoutParams layoutParamsFortxtTime = new RelativeLayout.LayoutParams(50, 75);
		        layoutParamsFortxtTime.addRule(RelativeLayout.BELOW, boardTableLayout.getId());	        
		        layoutParamsFortxtTime.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		        layoutParamsFortxtTime.topMargin = -10;
				reltxtTime.setLayoutParams(layoutParamsFortxtTime);
				
				txtTime.setTextSize(18);
				txtTimeTitle.setTextSize(18);
				txtScore.setTextSize(18);
				lblScore.setTextSize(18);
				
			} 
			else if (MathAppActivity.fullHieghtG < 400) 
			{
				RelativeLayout.LayoutParams layoutParamslstAnswer = new RelativeLayout.LayoutParams(100, 100);
		        layoutParamslstAnswer.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		        layoutParamslstAnswer.addRule(RelativeLayout.RIGHT_OF, txt4.getId());
		        layoutParamslstAnswer.topMargin = 20;
				lstAnswer.setLayoutParams(layoutParamslstAnswer);
				
				RelativeLayout.LayoutParams layoutParamsFortxtScore = new RelativeLayout.LayoutParams(50, 75);
		        layoutParamsFortxtScore.addRule(RelativeLayout.BELOW, boardTableLayout.getId());	        
				reltxtScore.setLayoutParams(layoutParamsFortxtScore);
				
				RelativeLayout.LayoutParams layoutParamsFortxtTime = new RelativeLayout.LayoutParams(50, 75);
		        layoutParamsFortxtTime.addRule(RelativeLayout.BELOW, boardTableLayout.getId());	        
		        layoutParamsFortxtTime.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		        layoutParamsFortxtTime.topMargin = -10;
				reltxtTime.setLayoutParams(layoutParamsFortxtTime);
				
				txtTime.setTextSize(18);
				txtTimeTitle.setTextSize(18);
				txtScore.setTextSize(18);
				lblScore.setTextSize(18);
			} 

			// The first question is drawn before the listeners are attached and before the saved
			// score is restored. A restored score therefore shows alongside a fresh question.
			displayMultiplication();
			lstOption.setOnItemSelectedListener(mOnItemSelectedListener);
			lstOption.setOnItemMoveListener(mOnItemMoveListener);
			lstOption.setOnItemUpOutListener(mOnItemTouchUpOutListener);
			lstAnswer.setOnItemReceiverListener(listenerAnswerPicture);
			// Restore State
			currentData = (Object[]) getLastNonConfigurationInstance();
			if (currentData != null) {
				score = (Integer) currentData[0];
				total = (Integer) currentData[1];
				displayScore(score, total);
			}

			btnHome.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {

					// Both navigation buttons save the score before leaving, so each exit adds one
					// row.
					updateScore();
					goToHome(MultiplicationActivity.this);
				}
			});

			btnBack.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					updateScore();
					goToBack(MultiplicationActivity.this, OperationActivity.class);
				}
			});

			chronometer
					.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {

						@Override
						public void onChronometerTick(Chronometer timer) {
							// verifyAnsewr resets the base to the current time on each drop.
							// Seconds counted from the base, modulo 60, therefore reach 2 about
							// two seconds after the drop.
							seconds = ((SystemClock.elapsedRealtime() - timer.getBase()) / 1000) % 60;

							if (seconds == 2) {
								// Stopping first keeps later ticks from loading yet another
								// question.
								chronometer.stop();
								
								if (answerStatus) {
									tabRow1.removeAllViews();
									displayMultiplication();
								} else {
									tabRow1.removeAllViews();
									displayMultiplication();
								}
							}
						}
					});

			// displayMultiplication starts the shrink on every question, and its end starts the
			// grow, so each new question appears with a shrink-then-grow effect.
			anim_shrink.setAnimationListener(new Animation.AnimationListener() {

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
			
			// The inflated tree is shown only after all sizes, texts and listeners are in place.
			setContentView(relLayout);

		} catch (Exception ex) {
			Toast.makeText(getApplicationContext(), "ERROR : " + ex.toString(),
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Called at startup, by the chronometer tick after feedback, and by the countdown's finish.
	 * Each call draws new factors, rebuilds both list adapters and, when enabled, starts a fresh
	 * countdown.
	 */
	private void displayMultiplication() {
		try {
				relLayout.startAnimation(anim_shrink);
				val1 = r.nextInt(9) + 1;
				val2 = r.nextInt(9) + 1;

				// Verify same ans is already displayed or not
				while (true) {
					if (lastVal1 == val1 && lastVal2 == val2) {
						val1 = r.nextInt(4) + 1;
						val2 = r.nextInt(4) + 1;
					} else {
						break;
					}
				}

				// With factors of 1 to 9, the answer ranges from 1 to 81.
				answer = val1 * val2; // Answer calculation
				txt1.setText(String.valueOf(val1));
				txt3.setText(String.valueOf(val2));

				// Calculate Option
				Set<Integer> answerSet = new HashSet<Integer>();
				while (true) {
					int option = 0;
					int aSize = answerSet.size();
					if (aSize < 3) {
						// One coin toss: each option is the answer plus or minus 1 to 4. For 3×4 =
						// 12, options come from 8 to 16. One below 1 is drawn again.
						if (r.nextInt(3 - 1) + 1 == 1) { // adding ans
							option = answer + r.nextInt(5 - 1) + 1;
						}
						else { // subrtracting ans
							option = answer - (r.nextInt(5 - 1) + 1); // subrtracting
																	// ans
						}
						if (option > 0) {
							answerSet.add(option);
							answerSet.add(option);
						}
					} else {
						break;
					}
				}
				// position is 0, 1 or 2, and the answer overwrites the distractor in that slot.
				// For example, a set {10, 13, 15} with position 1 becomes {10, 12, 15}, which is
				// the answer plus two distractors.
				optionArray = answerSet.toArray();
				int position = r.nextInt(4 - 1);
				optionArray[position] = answer;

				// Both adapters are rebuilt for each question: three options, and one blank answer
				// slot from constructAnswerList.
				optionAdapter = new ItemAdapterForMultiplication(context,
						constructOptionListMul(optionArray));
				lstOption.setAdapter(optionAdapter);

				answerAdapter = new ItemAdapterForMultiplication(context,
						constructAnswerList());
				lstAnswer.setAdapter(answerAdapter);

				// Kept so the next call can avoid asking the same pair twice in a row.
				lastVal1 = val1;
				lastVal2 = val2;

				// Timer Code
				SharedPreferences myPrefs = getSharedPreferences("myPrefs",
						MODE_PRIVATE);
				// The preference is read for each question, so a change takes effect from the next
				// question on.
				Saveis = myPrefs.getString("isChecked", "false");
				if (Saveis == "true" || Saveis.equalsIgnoreCase("true")) {
					reltxtTime.setVisibility(View.VISIBLE);
					// The seconds are stored as text. The default 15 becomes 15000 ms, and a
					// non-number throws into this method's catch.
					int temp = Integer.parseInt(myPrefs.getString("SaveSecond",
							"15"));
					temp = temp * 1000;

					countDownTimer = new CountDownTimer(temp, 1000) {

						public void onTick(long millisUntilFinished) {
							// Shows the whole seconds left, rounded down.
							txtTime.setText(" " + millisUntilFinished / 1000);
						}

						public void onFinish() {
							// A timeout counts as a question asked with no point scored.
							total++;
							displayScore(score, total);
							displayMultiplication();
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

	@Override
	public void onBackPressed() {
		// The back key is ignored, so the only way out is through the buttons, which save the
		// score first.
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

	Object[] optionArray;

	/**
	 * Each value becomes an item with the same coconut image, named by the value's text.
	 * verifyAnsewr later parses that name back into a number.
	 */
	public ArrayList<Item> constructOptionListMul(Object[] optionsArs) {
		ArrayList<Item> option = new ArrayList<Item>();
		for (int i = 0; i < optionsArs.length; i++) {
			System.err.println("Ans Options --> " + optionsArs[i]);
			Item opt3 = new Item(R.drawable.blank_green_coconut_iphone,
					String.valueOf(optionsArs[i]));
			option.add(opt3);
		}
		return option;
	}

	/**
	 * Finishes this screen, then starts the target screen, then plays the press sound.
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
	 * Always targets OperationActivity, the same screen the Back button passes to goToBack.
	 */
	private void goToHome(Context myContext) {
		try {
			Intent homeIntent = new Intent(myContext, OperationActivity.class);
			System.gc();
			finish();
			myContext.startActivity(homeIntent);
			playPressSound(R.raw.presssound);
		} catch (Exception ex) {
			Toast.makeText(getApplicationContext(), "ERROR : " + ex.toString(),
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Vibrates for 50 ms and plays the given sound on a new MediaPlayer, which releases itself
	 * when playback completes. mp only refers to the most recent player.
	 */
	private void playPressSound(int soundId) {
		try {
			// Sound
			Vibrator v = (Vibrator) getApplication().getSystemService(
					Context.VIBRATOR_SERVICE);
			v.vibrate(50);
			mp = MediaPlayer.create(getApplicationContext(), soundId);
			mp.start();
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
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
	 * Same as the other overload, with the sound fixed to presssound.
	 */
	private void playPressSound() {
		try {
			Vibrator v = (Vibrator) getApplication().getSystemService(
					Context.VIBRATOR_SERVICE);
			v.vibrate(50);
			mp = MediaPlayer.create(getApplicationContext(),
					R.raw.presssound);
			mp.start();
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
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
	 * imgDrag is the floating button that follows the finger during a drag, labelled with
	 * selectedText. The two lists below are the option source and the single-slot drop target.
	 */
	Button imgDrag;
	HListView lstOption, lstAnswer;
	/**
	 * Set when an option is selected. The drop handler uses it to replace that slot.
	 */
	int selectedItemPosition;
	float oldXvalue, oldYvalue;
	int currentX, currentY;

	// Builds the option list from the drawable/btn<value> images
	private ArrayList<Item> constructOptionList(Object[] optionsArs) {
		ArrayList<Item> option1 = new ArrayList<Item>();
		for (int i = 0; i < optionsArs.length; i++) {
			String uri = "drawable/btn" + optionsArs[i];

			int resId = getResources().getIdentifier(uri, null,
					getPackageName());
			Item opt3 = new Item(resId, String.valueOf(optionsArs[i]));
			option1.add(opt3);
		}
		return option1;
	}

	/**
	 * Gives one blank slot named " ". The drop handler removes index 0 before adding the dropped
	 * option.
	 */
	private ArrayList<Item> constructAnswerList() {
		ArrayList<Item> ansList = new ArrayList<Item>();
		Item ans = new Item(R.drawable.blank_green_coconut_iphone, " ");
		ansList.add(ans);
		return ansList;
	}

	/**
	 * Set when an option is selected and cleared after a drop. While it is null, a drop on the
	 * answer list does nothing.
	 */
	Item selectedItem = null;

	/**
	 * Shows, for example, 7/10 for seven correct out of ten.
	 */
	private void displayScore(int score, int total) {
		try {

			txtScore.setText(String.valueOf(score) + "/" + String.valueOf(total));
		} catch (Exception ex) {
			Toast.makeText(getApplicationContext(), "ERROR 4 : " + ex.toString(),
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Writes one row per exit. The new sequence is one above the highest stored, or 1 when the
	 * cursor has no rows.
	 */
	private void updateScore() {
		try {
			entrydatetime = db.getDateTime();
			Cursor sequenceCursor = db
					.selectRecord("Select MAX(sequence) from MultiplicationTable");
			int sequence = 0;
			if (sequenceCursor.getCount() > 0) {
				sequence = sequenceCursor.getInt(0);
				sequence = sequence + 1;
			} else {
				sequence = 1;
			}
			sequenceCursor.close();
			// The values are joined into the SQL text: two ints and the helper's timestamp in
			// quotes.
			db.insertRecord("Insert into MultiplicationTable(sequence,multiplication_score,multiplication_total,entrydatetime) Values("
					+ sequence
					+ ","
					+ score
					+ ","
					+ total
					+ ",'"
					+ entrydatetime + "')");

		} catch (Exception ex) {
			Toast.makeText(getApplicationContext(), "ERROR : " + ex.toString(),
					Toast.LENGTH_SHORT).show();
		}
	}
	
	////// Drag and Drop ////////////
	private AdapterView.OnItemClickListener listenerAnswerPicture = new AdapterView.OnItemClickListener() {
		// Registered as the answer list's receiver listener. Only a real option is placed; a
		// coconut_area placeholder is ignored.
		public void onItemClick(AdapterView<?> parent, View viev, int position,
				long id) {
			if (selectedItem != null) {
				if (R.drawable.coconut_area != selectedItem.getItemID()) {
					// removing the placeholder from answer area
					answerAdapter.removeItem(0);
					// adding the image to answer left area
					answerAdapter.addPicture(selectedItem);
					// adding the empty image in option area
					Item it = new Item(R.drawable.coconut_area, "Area");
					// The dropped option's slot is replaced with a placeholder and then the whole
					// option list is cleared, and the selection with it. This leaves nothing to drop
					// a second time before the next question loads.
					optionAdapter.removeItem(selectedItemPosition);
					optionAdapter.addPicture(it, selectedItemPosition);
					optionAdapter.removeAllItems();
					// The item name is the option's number as text, as built by
					// constructOptionListMul.
					verifyAnsewr(selectedItem.getItemName());
					selectedItem = null;
				}
			}
		}
	};

	/**
	 * Records the option under the finger. Placeholder items change nothing, so the last real
	 * selection's position stays in place.
	 */
	private AdapterView.OnItemSelectedListener mOnItemSelectedListener = new AdapterView.OnItemSelectedListener() {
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
					// Gives the floating drag button the same coconut look as the options.
					imgDrag.setBackgroundResource(R.drawable.blank_green_coconut_iphone);
					selectedItemPosition = position;
				}
			}
		}

		public void onNothingSelected(AdapterView<?> parent) {
			System.err.println("No select.");
		}
	};

	// forwards touches released outside the option list to the answer list

	private View.OnTouchListener mOnItemTouchUpOutListener = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Returns whatever the answer list reports about handling the forwarded event.
			return lstAnswer.onTouchEvent(event);
		}
	};

	/**
	 * Moves imgDrag to follow the finger while an option is dragged. Returning true consumes every
	 * event, so the gesture's later events keep arriving here.
	 */
	private View.OnTouchListener mOnItemMoveListener = new View.OnTouchListener() {
		public boolean onTouch(View v, MotionEvent event) {
			// A screen size that no branch below names keeps the drag image's own size and place.
			RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) imgDrag.getLayoutParams();
			if (R.drawable.coconut_area != selectedItem.getItemID()) {
				
				if(MathAppActivity.fullHieghtG >= 1024) {
					System.out.println(">=1024");
					layout = new RelativeLayout.LayoutParams(110,110);
				}
				else if((MathAppActivity.fullWidthG == 480 && MathAppActivity.fullHieghtG == 854) 
						||  (MathAppActivity.fullWidthG == 480 && MathAppActivity.fullHieghtG == 800) ){
					System.out.println("<=1024 && >=854");
					layout = new RelativeLayout.LayoutParams(100,100);
				}
				else if (MathAppActivity.fullWidthG == 320 && MathAppActivity.fullHieghtG == 480)  
				{
					System.out.println("<= 800 && >= 480");
					layout = new RelativeLayout.LayoutParams(60, 60);
				} 
				else if (MathAppActivity.fullWidthG == 240 && MathAppActivity.fullHieghtG == 400  
					|| (MathAppActivity.fullWidthG == 240 && MathAppActivity.fullHieghtG == 400) ) 
				{
					System.out.println("<= 480 && >= 400");
					layout = new RelativeLayout.LayoutParams(60, 60);
				}
				else if (MathAppActivity.fullHieghtG < 400) 
				{
					System.out.println(" <= 400 ");
					layout = new RelativeLayout.LayoutParams(60, 60);
				}
				
				imgDrag.setVisibility(View.VISIBLE);
				imgDrag.setTypeface(fontFace);
				// A press only raises the button above its siblings; no layout is applied on
				// ACTION_DOWN.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					imgDrag.bringToFront();
				} 
				else {
					if (event.getAction() == MotionEvent.ACTION_MOVE) {
						if(MathAppActivity.fullHieghtG >= 1024) {
							layout.leftMargin = (int) event.getX() - imgDrag.getWidth()/ 2;
							// The finger is centred on the button, then the point is pushed down
							// by a share of the window height. For example, 1024 high gives
							// 1024*45/100 = 460 pixels.
							layout.topMargin = (int) event.getY() - imgDrag.getHeight()/ 2 + (fullHieght * 45/100);
							imgDrag.setTextSize(30);
							imgDrag.setTypeface(fontFace,  Typeface.BOLD);
						}
						else if((MathAppActivity.fullWidthG == 480 && MathAppActivity.fullHieghtG == 854) 
								||  (MathAppActivity.fullWidthG == 480 && MathAppActivity.fullHieghtG == 800) ){
							layout.leftMargin = (int) event.getX() - imgDrag.getWidth()/ 2;
							// For example, 854 high gives 854*53/100 = 452 pixels of offset.
							layout.topMargin = (int) event.getY() - imgDrag.getHeight()/ 2 + (fullHieght * 53/100);
							imgDrag.setTextSize(30);
							imgDrag.setTypeface(fontFace,  Typeface.BOLD);
						}
						else if(MathAppActivity.fullWidthG == 320 && MathAppActivity.fullHieghtG == 480)
						{
							layout.leftMargin = (int) event.getX() - imgDrag.getWidth() / 2;
							layout.topMargin = (int) event.getY() - imgDrag.getHeight() / 2 + (fullHieght * 53/100);
							imgDrag.setTextSize(25);
							imgDrag.setTypeface(fontFace,  Typeface.BOLD);
						} 
						else if (MathAppActivity.fullWidthG == 240 && MathAppActivity.fullHieghtG == 400  
								|| (MathAppActivity.fullWidthG == 240 && MathAppActivity.fullHieghtG == 400) ) 
						{
							layout.leftMargin = (int) event.getX() - imgDrag.getWidth() / 2;
							layout.topMargin = (int) event.getY()- imgDrag.getHeight() / 2 + (fullHieght * 55/100);
							imgDrag.setTextSize(25);
							imgDrag.setTypeface(fontFace,  Typeface.BOLD);
						}
						else if (MathAppActivity.fullHieghtG < 400) 
						{
							layout.leftMargin = (int) event.getX() - imgDrag.getWidth() / 2;
							layout.topMargin = (int) event.getY()- imgDrag.getHeight() / 2 + (fullHieght * 30/100);
							imgDrag.setTextSize(30);
							imgDrag.setTypeface(fontFace,  Typeface.BOLD);
						}
						imgDrag.setText("" + selectedText);
					}
					// Releasing the finger hides the floating button; the drop itself is handled
					// by the answer list.
					if (event.getAction() == MotionEvent.ACTION_UP) {
						imgDrag.setVisibility(View.GONE);
					}
					// Applied for moves, releases and any other non-press action.
					imgDrag.setLayoutParams(layout);
				}
			}
			return true;
		}
	};

	/**
	 * Verify the correct answer or In correct answer
	 *  
	 * @param selectedStrAnswer
	 */

	private void verifyAnsewr(String selectedStrAnswer) {
		// A name that is not a number throws NumberFormatException, which is caught and shown as a
		// toast.
		try {
			int selectedAnser = Integer.parseInt(selectedStrAnswer);
			if (selectedAnser == answer) {
				answerStatus = true;
				score++;
				total++;
				displayScore(score, total);
				
				// The base is reset to the current time, so the chronometer tick loads the next
				// question about two seconds from now.
				chronometer.setBase(SystemClock.elapsedRealtime());
				chronometer.start();
				
				tabRow1.removeAllViews();
				// Draws 1, 2 or 3, so only entries 1 to 3 of the image list are used and index 0
				// never is.
				int indexImage = r.nextInt(3) + 1;
				imgView.setImageResource(MathAppActivity.correctImageList.get(indexImage));
				tabRow1.addView(imgView);
				imgView.startAnimation(anim_bottom_up);
				
				if (Saveis == "true" || Saveis.equalsIgnoreCase("true")) {
					// Cancelling keeps the countdown from also adding to total and loading another
					// question.
					countDownTimer.cancel();
				}
				
				indexImage = r.nextInt(3) + 1;
				playPressSound(MathAppActivity.correctSoundList.get(indexImage));
			} else {
				answerStatus = false;
				// A wrong drop adds to total only; the score stays the same.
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
				
				// As with the correct case, only sound entries 1 to 3 are picked.
				int indexSound = r.nextInt(3) + 1;
				playPressSound(MathAppActivity.incorrectSoundList.get(indexSound));
			}
		} catch (Exception ex) {
			Toast.makeText(getApplicationContext(), "ERROR : " + ex.toString(),
					Toast.LENGTH_SHORT).show();
		}
	}

}
