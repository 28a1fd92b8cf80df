package com.Velravik.InfoMathWizardGrd1;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.Gravity;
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

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

public class NewCountingActivity extends Activity {
	TableRow tabRow1, tabRowObjects;
	RelativeLayout relLayout;
	TextView txt1, txtScore;
	/** Variable to represent total score of the game **/
	int score = 0;
	/** Variable to represent total attempts of the game. **/
	int total = 0;
	TableLayout tabLayout, boardTableLayout;
	Button btnBack, btnHome;
	Chronometer chronometer;
	String entrydatetime;
	/** Variable to store image name of the object **/
	String imgName;
	DBHelper db;		
	/** Variable to store current status of score and total attempts **/
	Object[] currentData;
	Context context;
	/** Variable for adding objects for counting in sky drop. **/
	ImageView imgView;
	/** Variable to represent correct status of the answer **/
	boolean answerStatus = true;
	/** Variables for animation sequences. **/
	Animation anim_shrink,anim_grow,anim_bottom_up;
	RelativeLayout relLaout;
	/** Variable for Random number of objects **/
	double randNum;
	int randVal;
	/** Variable for Random number of objects and integer**/
	int randObjNum;	
	/** Variable for animation type **/
	Animation anim1 ,anim2;
	/** Array variables to hold the image layout parameters **/
	RelativeLayout.LayoutParams[] layParam;
	/** Variables related to droping option objects **/
	ImageView[] imgCounting;
	Button[] btn;
	HListView lstOption;
	HListView lstAnswer;
	ItemAdapter optionAdapter;
	ItemAdapter answerAdapter;
	Item selectedItem;
	int selectedItemPosition;
	ImageView imgDrag;
	MediaPlayer mp;
	/** Variable to hold seconds value **/
	long seconds;
	Object[] optionArray;
	
	private AdapterView.OnItemSelectedListener mOnItemSelectedListener =
			new AdapterView.OnItemSelectedListener() {
				public void onItemSelected(AdapterView<?> parent, View v,
						int position, long id) {
					selectedItem = (Item) parent.getItemAtPosition(position);
					// Placeholder "Area" items cannot be dragged. Only a real option loads its
					// image into the drag view and records its position for the drop.
					if (selectedItem.getItemID() !=  R.drawable.coconut_area ) {
						if (R.drawable.coconut_area == selectedItem.getItemID()) {
							imgDrag = null;
						} else {
							imgDrag.setImageDrawable(context.getResources().getDrawable(
									selectedItem.getItemID()));
							selectedItemPosition = position;
						}
					}
				}
				public void onNothingSelected(AdapterView<?> parent) {
				}
			};
	private View.OnTouchListener mOnItemTouchUpOutListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// A touch released outside the option list is forwarded to the answer list so it can
			// take the drop.
			return lstAnswer.onTouchEvent(event);
		}
	};			
	private View.OnTouchListener mOnItemMoveListener = new View.OnTouchListener() {
		public boolean onTouch (View v, MotionEvent event) {
			// The drag image is centred on the finger, with margin = touch position - half the
			// image size. For example, a 100-wide image touched at x=300 gets leftMargin 250. It
			// shows on down and hides on up.
			if (R.drawable.coconut_area != selectedItem.getItemID()) {
				RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) imgDrag
						.getLayoutParams();
				imgDrag.setVisibility(View.VISIBLE);            
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					imgDrag.bringToFront();
				} else {
					if (event.getAction() == MotionEvent.ACTION_MOVE) {
						layout.leftMargin = (int) event.getX()
								- imgDrag.getWidth() / 2; 
						layout.topMargin = (int) event.getY()
								- imgDrag.getHeight() / 2;
					}
					if (event.getAction() == MotionEvent.ACTION_UP) {    
						imgDrag.setVisibility(View.GONE);               
					}
					imgDrag.setLayoutParams(layout);
				}
			}
			return true;
		}
	};	
	private AdapterView.OnItemClickListener listenerAnswerPicture = new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> arg0, View viev, int position,
				long arg3) {
			/** Adding the correct dragged answer to the answer list.**/
			if (selectedItem != null && R.drawable.coconut_area != selectedItem.getItemID()) {
				// The single answer slot is replaced by the dropped item, and a placeholder takes
				// the option's place before the option list is cleared. The item's name, a number
				// string, is then checked.
				answerAdapter.removeItem(0);
				answerAdapter.addPicture(selectedItem);
				Item it = new Item(R.drawable.coconut_area, "Area");
				optionAdapter.removeItem(selectedItemPosition);
				optionAdapter.addPicture(it, selectedItemPosition);
				optionAdapter.removeAllItems();
				verifyAnsewr(selectedItem.getItemName());
			}
		}
	};	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			context = this;
			/** Created the database object **/
			db = new DBHelper(this);
			/** Creates the database schema **/
			db.createDataBase();
			// The layout is inflated and wired up first and set as the content view only at the
			// end of onCreate.
			RelativeLayout relLayout = (RelativeLayout)RelativeLayout.inflate(
					context, R.layout.counting_layout, null);
			/** Load animations **/
			anim_shrink = AnimationUtils.loadAnimation(getApplicationContext(),
					R.anim.shrink_to_middle);
			anim_grow = AnimationUtils.loadAnimation(getApplicationContext(),
					R.anim.grow_from_middle);
			anim_bottom_up  = AnimationUtils.loadAnimation(getApplicationContext(),
					R.anim.bottom_up);
			/** Reference to the objects in the xml file. **/
			boardTableLayout = (TableLayout) relLayout.findViewById(R.id.tableLayout1);
			tabLayout = (TableLayout) relLayout.findViewById(R.id.countingTableLayout);
			txtScore = (TextView) relLayout.findViewById(R.id.txtScore);
			btnBack =  (Button) relLayout.findViewById(R.id.btnPrevious);
			btnHome =  (Button) relLayout.findViewById(R.id.btnHome);
			txt1 =  (TextView) relLayout.findViewById(R.id.lbl1);
			tabRow1 = (TableRow) relLayout.findViewById(R.id.tableRow1);
			imgView = new ImageView(this);
			chronometer = (Chronometer) relLayout.findViewById(R.id.chronometer1);
			Typeface fontface= Typeface.createFromAsset(getAssets(),
					"fonts/COMICBD_0.TTF");
			txt1.setTypeface(fontface);
			imgDrag = (ImageView) relLayout.findViewById(R.id.imgDragable);
			lstOption = (HListView) relLayout.findViewById(R.id.lstOptions);
			lstAnswer = (HListView) relLayout.findViewById(R.id.lstAnswers);
			displayCountingObjects();
			/** checking whether the activity is loaded the first time **/
			currentData = (Object[]) getLastNonConfigurationInstance();
			if (currentData != null) {
				score = (Integer) currentData[0];
				total = (Integer) currentData[1];
				displayScore(score, total);
			}
			 btnHome.setOnClickListener(new Button.OnClickListener() {
		            public void onClick(View v) {
		            	updateScore();
		            	goToHome(NewCountingActivity.this);
		            }
		          });
			btnBack.setOnClickListener(new Button.OnClickListener() {
				public void onClick(View v) {
					updateScore();
					goToBack(NewCountingActivity.this, OperationActivity.class);
				}
			});
			chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener(){
				@Override
				public void onChronometerTick(Chronometer chronometer) {
					// This counts seconds since the base, modulo 60. Two seconds after an answer
					// resets the base, the timer stops and a new round is drawn, whether or not
					// the answer was right.
					seconds =
							(SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000 % 60;
					if (seconds == 2) {
						chronometer.stop();
						if (answerStatus == true ) {
							tabRow1.removeAllViews();
							displayCountingObjects();
						} else {
							tabRow1.removeAllViews();
							displayCountingObjects();
						}
					}
				}
			});
			/** Setting the animation listener and set the animation. **/
			anim_shrink.setAnimationListener(new Animation.AnimationListener() {
				public void onAnimationStart(Animation animation) {
				}
				public void onAnimationRepeat(Animation animation) {										
				}				
				// The board shrinks and then grows again each time a new round is drawn.
				public void onAnimationEnd(Animation animation) {
					boardTableLayout.startAnimation(anim_grow);					
				}
			});	
			lstOption.setOnItemSelectedListener(mOnItemSelectedListener);
			lstOption.setOnItemMoveListener(mOnItemMoveListener);
			lstOption.setOnItemUpOutListener(mOnItemTouchUpOutListener);
			lstAnswer.setOnItemReceiverListener(listenerAnswerPicture);
			setContentView(relLayout);
		} catch (Exception ex) {
			Toast.makeText(getApplicationContext(), "ERROR 1 : " + ex.toString(), Toast.LENGTH_SHORT).show();
		}
	}
	
	@Override
	public void onBackPressed() {		
	}
	
	/*
	 * To get the current status before the activity is destroyed
	 */
	@Override
	public Object onRetainNonConfigurationInstance() {
		Object[] obj = null;
		try {
			int running_Score = score;
			int running_Total = total;
			// Index 0 must stay score and index 1 must stay total, because onCreate reads them in
			// that order.
			obj = new Object[] {running_Score,running_Total};
		} catch (Exception ex) {
			Toast.makeText(getApplicationContext(), "ERROR : " + ex.toString(), Toast.LENGTH_SHORT).show();
		}
		return obj;
	}
	
	private void updateScore() {
		try {			
			entrydatetime = db.getDateTime();
			/** Finding the last sequence number **/
			Cursor curSeq = db.selectRecord("Select MAX(sequence) from CountingTable");
			int sequence = 1;
			/** If any records found then cursor count will be greater than zero. **/
			if (curSeq.getCount() > 0) {
				sequence = curSeq.getInt(0) + 1;
			}
			curSeq.close();
			/** Updating the score to table **/
			db.insertRecord("Insert into CountingTable (sequence,counting_score,counting_total,entrydatetime) Values("
					+ sequence + "," + score + "," + total + "," + "'" + entrydatetime + "'" + ")");
		} catch (Exception ex) {
			Toast.makeText(getApplicationContext(), "ERROR : " + ex.toString(), Toast.LENGTH_SHORT).show();
		}
	}
	
	/** Method displays a message in a alert dialog **/
	private void displayWeldoneMessage() {
		try {
			/** Loading string message Weldone **** Try Again ****/
			AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
			alertBuilder.setMessage("WELDONE")
			.setCancelable(false)
			.setNeutralButton("OK", new AlertDialog.OnClickListener() {
				public void onClick(DialogInterface alertMessage,
						int id) {
					alertMessage.cancel();
					/** Display the counting objects.**/
					displayCountingObjects();
					/** Set the animation for the current layout **/
					relLaout.startAnimation(anim2);
				}
			});
			AlertDialog alert = alertBuilder.create();
			alert.show();
		} catch(Exception ex) {
			Toast.makeText(getApplicationContext(), "ERROR 2 : " + ex.toString(), Toast.LENGTH_SHORT).show();
		}
	}
	
	/** Method displays a message in a alert dialog **/
	private void displayTryAgainMessage() {
		try {
			/** Loading string message Weldone **** Try Again ****/
			AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
			alertBuilder.setMessage("TRY AGAIN")
			.setCancelable(false)
			.setNeutralButton("OK", new AlertDialog.OnClickListener() {
				public void onClick(DialogInterface alertMessage,
						int id) {
					alertMessage.cancel();					
				}
			});
			AlertDialog alert = alertBuilder.create();
			alert.show();
		} catch(Exception ex) {
			Toast.makeText(getApplicationContext(), "ERROR 3 : " + ex.toString(), Toast.LENGTH_SHORT).show();
		}
	}
	
	private void displayScore(int score, int total) {
		try {
			txtScore.setText(String.valueOf(score) + "/" + String.valueOf(total));
		} catch(Exception ex) {
			Toast.makeText(getApplicationContext(), "ERROR 4 : " + ex.toString(), Toast.LENGTH_SHORT).show();
		}
	}		
	
		
	private void displayCountingObjects() {
		try {
			boardTableLayout.startAnimation(anim_shrink);
			tabLayout.removeAllViews();
			Random rand = new Random();
			// nextInt(11) gives 0..10, and the loop rejects 0, so randVal is always 1..10.
			randVal = rand.nextInt(11);
			/** 0 not included for dragging option. **/
			while (randVal == 0) {
				randVal = rand.nextInt(11);
			}
			randNum = Double.parseDouble(String.valueOf(randVal));
			double divisor = 5;
			/** Variable to generate random index to pick the image name **/
			randObjNum = rand.nextInt(21);
			randObjNum++;
			/** Reading image name for displaying **/
			imgName = "obj" + randObjNum;
			/** Finding the resource ID of the image from we retrived **/
			int resource_id = getResources().getIdentifier(imgName, "drawable",
					getPackageName());
			/** To find out number of rows required. **/
			TableRow tabRow[] = null;
			// Six or more objects need two rows, since only values 6..10 give randNum / 5 > 1. The
			// first five images go in row 0 and the rest in row 1. For example, 7 gives rows of 5
			// and 2, while 5 gives 5/5 = 1 and so one row.
			if ((randNum/divisor) > 1) { 
				 tabRow = new TableRow[2];
			} else {
				 tabRow = new TableRow[1];
			}
			for(int i = 0 ; i < tabRow.length; i++) {
				tabRow[i] = new TableRow(this);
				tabRow[i].setGravity(Gravity.CENTER);
			}
			/** Setting number of images based on the random number generated. **/
			for(int i = 0 ; i < randNum; i++) {
				if (i < 5) {
					ImageView img = new ImageView(this);
					img.setImageResource(resource_id);
					tabRow[0].addView(img);
				} else {
					ImageView img = new ImageView(this);
					img.setImageResource(resource_id);
					tabRow[1].addView(img);
				}
			}
			/** Loading tables in to the table layout **/
			for(int i = 0 ; i < tabRow.length; i++) {
				tabLayout.addView(tabRow[i]);
			}
			
			/** creating a array to load for option list **/
			Set<Integer> answerSet = new HashSet<Integer>();
			// This draws three distinct values from 1..9, none equal to randVal. One random slot
			// is then overwritten with randVal, so the list always holds the correct answer once
			// plus two distractors. The answer 10 can be correct but is never offered as a wrong
			// option. HashSet.toArray has no fixed order.
			while (answerSet.size() < 3) {
				int option = rand.nextInt(9) + 1;
				while (option == randVal) {
					option = rand.nextInt(9) + 1;
				}
				answerSet.add(option);
			}
			optionArray = answerSet.toArray();
			/** Rondomly generate index for correct answer position **/
			int position = rand.nextInt(3);
			/** Loading the correct answer for the option list **/
			optionArray[position] = randVal;
			/** Loading the option array to array adapter **/		
			optionAdapter = new ItemAdapter(context, constructOptionList(optionArray));
			lstOption.setAdapter(optionAdapter);
			/** Loading the answer list if exists. **/
			answerAdapter = new ItemAdapter(context, constructAnswerList());
			lstAnswer.setAdapter(answerAdapter);
			
		} catch(Exception ex) {
			Toast.makeText(getApplicationContext(), "ERROR 5 : " + ex.toString(), 
					Toast.LENGTH_SHORT).show();
		}
	}
	
	private void verifyAnsewr(String selectedStrAnser) {
		try {
			// Option names come from constructOptionList and are the numeric values themselves.
			// "Area" never reaches this point because of the check before the call.
			int selectedAnser = Integer.parseInt(selectedStrAnser);
			if (selectedAnser == randVal) {
				answerStatus = true;
				/** Incrementing the score and total attempts **/
				score = score + 1;
				total = total + 1;
				/** Diplaying the score on screen. **/
				displayScore(score, total);
				// Resetting the base starts the 2-second pause before the next round from this
				// answer.
				chronometer.setBase(SystemClock.elapsedRealtime());
				chronometer.start();
				tabRow1.removeAllViews();
				imgView.setImageResource(R.drawable.welldone_iphone);
				tabRow1.addView(imgView);
				imgView.startAnimation(anim_bottom_up);
				playPressSound(R.raw.correct_sound);
			} else {
				answerStatus = false;					
				/** Incrementing  total attempts **/
				total = total + 1;
				/** Diplaying the score on screen. **/
				displayScore(score, total);
				chronometer.setBase(SystemClock.elapsedRealtime());
				chronometer.start();
				tabRow1.removeAllViews();
				imgView.setImageResource(R.drawable.tryagain_iphone);
				tabRow1.addView(imgView);
				imgView.startAnimation(anim_bottom_up);
				playPressSound(R.raw.try_again);
			}
		} catch(Exception ex) {
			Toast.makeText(getApplicationContext(), "ERROR 6 : " + ex.toString(), 
					Toast.LENGTH_SHORT).show();
		}
	}
	
	/*
	 * Navigates to the previous activity
	 */
	private void goToBack(Context myContext, Class myClass) {
		try {
			/** Start the previous activity  **/
			Intent homeIntent = new Intent(myContext, myClass);
			/** finish the current activity and clear from the stack **/
			System.gc();
			// finish comes before startActivity so this screen is not kept in the back stack.
			finish();
			myContext.startActivity(homeIntent);
			/** Calling method to play press sound **/
			playPressSound(R.raw.presssound);
		} catch(Exception ex) {
			Toast.makeText(getApplicationContext(), "ERROR 7 : " + ex.toString(), 
					Toast.LENGTH_SHORT).show();
		}
	}
	
	private void goToHome(Context myContext) {
		try {
			/** Start the home activity  **/
			Intent homeIntent = new Intent(myContext, StartActivity.class);
			/** finish the current activity and clear from the stack **/
			System.gc(); 
			finish();
			myContext.startActivity(homeIntent);
			/** Calling method to play press sound **/
			playPressSound(R.raw.presssound);
		} catch(Exception ex) {
			Toast.makeText(getApplicationContext(), "ERROR 8 : " + ex.toString(), 
					Toast.LENGTH_SHORT).show();
		}
	}
	
	private void playPressSound(int resid) {
		try {
			Vibrator vibrator = (Vibrator) getApplication().getSystemService(Context.VIBRATOR_SERVICE);
			vibrator.vibrate(50);
			mp = MediaPlayer.create(getApplicationContext(), resid);
			mp.start();		
			// Each new player releases itself when playback completes.
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {				
				@Override
				public void onCompletion(MediaPlayer player) {
					player.release();
				}
			});
		} catch(Exception ex) {
			Toast.makeText(getApplicationContext(), "ERROR 9 : " + ex.toString(), Toast.LENGTH_SHORT).show();
		}		
	}
	
	private ArrayList<Item> constructOptionList(Object [] optionsArs) {
		ArrayList<Item> optList = new ArrayList<Item>();
		for (int i = 0; i < optionsArs.length; i ++) {
			// The option image is looked up by name, e.g. value 7 gives drawable/btn7.
			String uri = "drawable/btn" + optionsArs[i];
			int resId = getResources().getIdentifier(uri, null, getPackageName());
			Item opt3 = new Item(resId, String.valueOf(optionsArs[i]));
			optList.add(opt3);
		}
		return optList;
	}
	
	/** creating a object image using a coconut image for answer drop. **/
	private ArrayList<Item> constructAnswerList() {
		ArrayList<Item> ansList = new ArrayList<Item>();
		// The answer list always holds exactly one item, the empty coconut slot that a drop
		// replaces.
		Item ans =  new Item(R.drawable.blank_green_coconut_iphone, "Answer");
		ansList.add(ans);
		return ansList;
	}
}
