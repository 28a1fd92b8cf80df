/*
 * Runs a single-digit addition drill: each round draws two numbers from 1 to 9 and offers three
 * number pictures, exactly one of which is their sum, to be dragged onto a blank answer slot.
 * displayAddition builds each round and, when the saved timer preference is on, starts a countdown
 * whose expiry counts a miss and draws the next round. The drop listener passes the chosen
 * picture's name to verifyAnsewr, which updates score and total, shows feedback with sound, and
 * restarts the chronometer whose tick draws the next round two seconds later. Score and total live
 * in fields, survive a configuration change through onRetainNonConfigurationInstance, and are
 * written to AdditionTable by updateScore before either navigation button leaves the screen.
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

public class NewAdditionActivity extends Activity {
	
	public static final boolean Debugging=false; //Compiler Directive
	
	/**
	 * Opened in onCreate and used only by updateScore, to read the highest sequence and insert one
	 * score row.
	 */
	DBHelper db;
	
	int val1=0;
	int val2=0; //Two random integers representing the Left and Right button values 		
	/**
	 * Correct answers so far; total counts every answered question plus every one whose countdown
	 * ran out.
	 */
	int score=0; 
	int total=0;
	
	int[] buttonRange={1,2,3};
	int[] answerRange={1,2,3,4,5,6,7,8,9,10};
	
	/**
	 * Sum of val1 and val2 for the current question, from 2 to 18; verifyAnsewr compares the
	 * dropped picture's number with it.
	 */
	int answer;
	/**
	 * Index in the option list of the picture last picked up; the drop listener replaces the item
	 * at this index.
	 */
	int selectedItemPosition;
	int currentX, currentY;
	
	float oldXvalue, oldYvalue ;
	
	boolean answerStatus=true; //true means right answer and false means wrong answer
	
	int lastVal1 = -1; //Used To check if new additon is same as the one before
	int lastVal2 = -1; //If they are same, new set of values is chosen
	
	RelativeLayout relLayout,relativeLayout,reltxtScore,reltxtTime; //Screen content display - Layout & Buttons

	TextView txt1,txt2,txt3,txt4;
	
	TextView lblScore,txtTimeTitle; //Title of fields for score and time 
	TextView txtScore,txtTime; //Display of Score and Time values
	
	Button btnBack, btnHome;
	
	TableLayout boardTableLayout; //Display of math problem, image and sound status, score
	TableRow tabRow1;			  //Display Mathematics Addition
	
	ImageView imgView;
	
	/**
	 * Both are rebuilt for every question by displayAddition, so dropped or removed items never
	 * carry over to the next question.
	 */
	ItemAdapter answerAdapter,optionAdapter;	// Option & Answer List Content
	
	/**
	 * Set when an option is picked up and read by the move and drop listeners; the coconut_area
	 * picture is treated as nothing to drag.
	 */
	Item selectedItem; // Declaration of selected image on Drag event
	
	HListView lstOption,lstAnswer; 		//Droppable & Dragable ListView
	
	ImageView imgDrag; // Declaring a ImageView to drag image considering that position of image and finger is same
	
	Random r;
	
	Context context;
	
	Object[] optionArray; //Array to contain the option values
	Object[] currentData; //Current Data Cache

	AdRequest re;
	public AdView adView;	
	MediaPlayer mp;
	Animation animViewChaged;
	Animation anim_shrink, anim_grow, anim_bottom_up;
	/**
	 * Per-question timer, replaced by each displayAddition call while the timer preference is on
	 * and cancelled by verifyAnsewr or onDestroy.
	 */
	CountDownTimer countDownTimer;
	
	/**
	 * This activity's own display size; fullHieght sets the vertical offset of the drag image,
	 * while the layout branches test the sizes held in MathAppActivity.
	 */
	int status,fullHieght, fullWidth;
	
	/**
	 * Restarted from zero after each answer; its tick listener ends the feedback pause and draws
	 * the next question.
	 */
	Chronometer chronometer;
	long seconds;
	/**
	 * Timer preference as read by the latest displayAddition; verifyAnsewr reads it to decide
	 * whether to cancel the countdown, so a question must be drawn before any answer is checked.
	 */
	String entrydatetime, Saveis;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context=this;

		// An IOException from createDataBase is only printed, so the screen still opens;
		// updateScore catches any later database failure and shows it as a toast.
		db = new DBHelper(getApplicationContext());
		
        try{
	        db.createDataBase();
        }
        catch(IOException e)
        {
        	e.printStackTrace();
        }
		
		// Display size in pixels, read once here; fullHieght feeds the drag offsets in
		// mOnItemMoveListener.
		fullWidth=getWindowManager().getDefaultDisplay().getWidth();
		fullHieght=getWindowManager().getDefaultDisplay().getHeight();
		
		// The layout is inflated rather than set at once so every view can be looked up and
		// resized on relLayout before setContentView at the end of onCreate.
		relLayout= (RelativeLayout) RelativeLayout.inflate(context, R.layout.addition_layout,null);
		
		  animViewChaged = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animation1); 
		  relLayout.startAnimation(animViewChaged);
		  
		  // Shrink then grow: displayAddition starts anim_shrink for each new question, and the
		  // listener set further down starts anim_grow when it ends.
		  anim_shrink = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shrink_to_middle);
          anim_grow = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.grow_from_middle);
          anim_bottom_up = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_up);
		
		boardTableLayout=(TableLayout)relLayout.findViewById(R.id.tableLayout1);
		
		btnBack= (Button) relLayout.findViewById(R.id.btnPrevious); 
		btnHome= (Button) relLayout.findViewById(R.id.btnHome);
		txt1= (TextView) relLayout.findViewById(R.id.lbl1);
		txt2= (TextView) relLayout.findViewById(R.id.lbl2);
		txt3= (TextView) relLayout.findViewById(R.id.lbl3);
		txt4= (TextView) relLayout.findViewById(R.id.lbl4);
		
		txtScore= (TextView) relLayout.findViewById(R.id.txtScore); 
		lblScore= (TextView) relLayout.findViewById(R.id.lblScore);
		reltxtScore= (RelativeLayout) relLayout.findViewById(R.id.reltxtScore);
		
		txtTime= (TextView) relLayout.findViewById(R.id.txtTime); 
		txtTimeTitle= (TextView) relLayout.findViewById(R.id.lblTime);
		reltxtTime= (RelativeLayout) relLayout.findViewById(R.id.reltxtTime);
		
		tabRow1= (TableRow) relLayout.findViewById(R.id.tableRow1);
		
		// One ImageView is reused for every feedback picture; verifyAnsewr clears tabRow1 before
		// adding it again.
		imgView= new ImageView(this);
		
		
		chronometer=(Chronometer)relLayout.findViewById(R.id.chronometer1); 

		
		r = new Random();

		
		Typeface fontFace = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/COMIC_0.TTF");
		
		//change font - TTF is set under the assets folder, Use the following code
		txt1.setTypeface(fontFace);
		txt2.setTypeface(fontFace);
		txt3.setTypeface(fontFace);
		txt4.setTypeface(fontFace);
		
		//This Lines Enable techqnology to Make font, look bold.
		lblScore.setTypeface(fontFace,Typeface.BOLD);
		txtTimeTitle.setTypeface(fontFace,Typeface.BOLD);
		
		
		// ======================================= Drag and Drop Code Start =============================================== //
		
		//image view shown under the finger while an option is dragged
	    imgDrag =(ImageView) relLayout.findViewById(R.id.imgDragable);
		
		// Screens with both width under 480 and height under 800 get 35sp question digits and a
		// 100-pixel board; all others get 42sp and 200 pixels. For 480x800 the width test fails,
		// so the larger set applies.
		if(MathAppActivity.fullWidthG<480 && MathAppActivity.fullHieghtG<800)
		{
			txt1.setTextSize(35);
			txt2.setTextSize(35);
			txt3.setTextSize(35);
			txt4.setTextSize(35);
		    
			RelativeLayout.LayoutParams layoutParamsForboardTableLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,100);
			layoutParamsForboardTableLayout.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			boardTableLayout.setLayoutParams(layoutParamsForboardTableLayout);
		}
		else
		{
			txt1.setTextSize(42);
			txt2.setTextSize(42);
			txt3.setTextSize(42);
			txt4.setTextSize(42);
			
			RelativeLayout.LayoutParams layoutParamsForboardTableLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,200);
			layoutParamsForboardTableLayout.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			boardTableLayout.setLayoutParams(layoutParamsForboardTableLayout);
		}
		
		lstOption= (HListView) relLayout.findViewById(R.id.lstOptions);	
		lstAnswer= (HListView) relLayout.findViewById(R.id.lstAnswers);
		
		// The first matching branch wins and sets the answer slot, score box and time box sizes in
		// pixels plus the label text size. A 600x1024 screen takes this branch by height alone; a
		// size that matches no branch, such as 540x960, keeps the sizes from the layout file.
		if(MathAppActivity.fullHieghtG>=1024)
		{
			RelativeLayout.LayoutParams layoutParamslstAnswer = new RelativeLayout.LayoutParams(110,110);
			layoutParamslstAnswer.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			layoutParamslstAnswer.addRule(RelativeLayout.RIGHT_OF, txt4.getId());
			lstAnswer.setLayoutParams(layoutParamslstAnswer);
			
			RelativeLayout.LayoutParams layoutParamsFortxtScore = new RelativeLayout.LayoutParams(130,150);
			layoutParamsFortxtScore.addRule(RelativeLayout.BELOW, boardTableLayout.getId());
			reltxtScore.setLayoutParams(layoutParamsFortxtScore);
			
			RelativeLayout.LayoutParams layoutParamsFortxtTime = new RelativeLayout.LayoutParams(130,150);
			layoutParamsFortxtTime.addRule(RelativeLayout.BELOW, boardTableLayout.getId());
			layoutParamsFortxtTime.addRule(RelativeLayout.ALIGN_PARENT_RIGHT); 
			layoutParamsFortxtTime.topMargin=-10;
			
			reltxtTime.setLayoutParams(layoutParamsFortxtTime);
			
			txtTime.setTextSize(25);
	    	txtTimeTitle.setTextSize(25);
			txtScore.setTextSize(25);
			lblScore.setTextSize(25);
		}
		else if((MathAppActivity.fullWidthG==480 && MathAppActivity.fullHieghtG==854) || (MathAppActivity.fullWidthG==480 && MathAppActivity.fullHieghtG==800))
		{
			RelativeLayout.LayoutParams layoutParamslstAnswer = new RelativeLayout.LayoutParams(100,100);
			layoutParamslstAnswer.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			layoutParamslstAnswer.addRule(RelativeLayout.RIGHT_OF, txt4.getId());
			lstAnswer.setLayoutParams(layoutParamslstAnswer);
			
			RelativeLayout.LayoutParams layoutParamsFortxtScore = new RelativeLayout.LayoutParams(110,130);
			layoutParamsFortxtScore.addRule(RelativeLayout.BELOW, boardTableLayout.getId());
			reltxtScore.setLayoutParams(layoutParamsFortxtScore);
			
			RelativeLayout.LayoutParams layoutParamsFortxtTime = new RelativeLayout.LayoutParams(110,130);
			layoutParamsFortxtTime.addRule(RelativeLayout.BELOW, boardTableLayout.getId());
			layoutParamsFortxtTime.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			layoutParamsFortxtTime.topMargin=-10;
			
			reltxtTime.setLayoutParams(layoutParamsFortxtTime);
			
			txtTime.setTextSize(22);
	    	txtTimeTitle.setTextSize(22);
			txtScore.setTextSize(22);
			lblScore.setTextSize(22);
		}
		else if(MathAppActivity.fullWidthG==320 && MathAppActivity.fullHieghtG==480)  // HVGA
		{
			RelativeLayout.LayoutParams layoutParamslstAnswer = new RelativeLayout.LayoutParams(80,80);
			layoutParamslstAnswer.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			layoutParamslstAnswer.addRule(RelativeLayout.RIGHT_OF, txt4.getId());
			lstAnswer.setLayoutParams(layoutParamslstAnswer);
			
			RelativeLayout.LayoutParams layoutParamsFortxtScore = new RelativeLayout.LayoutParams(70,100);
			layoutParamsFortxtScore.addRule(RelativeLayout.BELOW, boardTableLayout.getId());
			reltxtScore.setLayoutParams(layoutParamsFortxtScore);
			
			RelativeLayout.LayoutParams layoutParamsFortxtTime = new RelativeLayout.LayoutParams(70,100);
			layoutParamsFortxtTime.addRule(RelativeLayout.BELOW, boardTableLayout.getId());
			layoutParamsFortxtTime.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			layoutParamsFortxtTime.topMargin=-10;
			
			reltxtTime.setLayoutParams(layoutParamsFortxtTime);
			
			txtTime.setTextSize(20);
	    	txtTimeTitle.setTextSize(20);
			txtScore.setTextSize(20);
			lblScore.setTextSize(20);
		}
		else if((MathAppActivity.fullWidthG==240 && MathAppActivity.fullHieghtG==400) || ( MathAppActivity.fullWidthG==240 && MathAppActivity.fullHieghtG==400))
		{
			RelativeLayout.LayoutParams layoutParamslstAnswer = new RelativeLayout.LayoutParams(70,70);
			layoutParamslstAnswer.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			layoutParamslstAnswer.addRule(RelativeLayout.RIGHT_OF, txt4.getId());
			lstAnswer.setLayoutParams(layoutParamslstAnswer);
			
			RelativeLayout.LayoutParams layoutParamsFortxtScore = new RelativeLayout.LayoutParams(50,75);
			layoutParamsFortxtScore.addRule(RelativeLayout.BELOW, boardTableLayout.getId());
			reltxtScore.setLayoutParams(layoutParamsFortxtScore);
			
			RelativeLayout.LayoutParams layoutParamsFortxtTime = new RelativeLayout.LayoutParams(50,75);
			layoutParamsFortxtTime.addRule(RelativeLayout.BELOW, boardTableLayout.getId());
			layoutParamsFortxtTime.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			layoutParamsFortxtTime.topMargin=-10;
			
			reltxtTime.setLayoutParams(layoutParamsFortxtTime);
			
			txtTime.setTextSize(18);
	    	txtTimeTitle.setTextSize(18);
			txtScore.setTextSize(18);
			lblScore.setTextSize(18);
		}
		else if(MathAppActivity.fullHieghtG<400)
		{
			RelativeLayout.LayoutParams layoutParamslstAnswer = new RelativeLayout.LayoutParams(70,70);
			layoutParamslstAnswer.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			layoutParamslstAnswer.addRule(RelativeLayout.RIGHT_OF, txt4.getId());
			lstAnswer.setLayoutParams(layoutParamslstAnswer);
			
			RelativeLayout.LayoutParams layoutParamsFortxtScore = new RelativeLayout.LayoutParams(50,75);
			layoutParamsFortxtScore.addRule(RelativeLayout.BELOW, boardTableLayout.getId());
			reltxtScore.setLayoutParams(layoutParamsFortxtScore);
			
			RelativeLayout.LayoutParams layoutParamsFortxtTime = new RelativeLayout.LayoutParams(50,75);
			layoutParamsFortxtTime.addRule(RelativeLayout.BELOW, boardTableLayout.getId());
			layoutParamsFortxtTime.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			layoutParamsFortxtTime.topMargin=-10;
			
			reltxtTime.setLayoutParams(layoutParamsFortxtTime);
			
			txtTime.setTextSize(18);
	    	txtTimeTitle.setTextSize(18);
			txtScore.setTextSize(18);
			lblScore.setTextSize(18);
		}
		
		
		// The first question is drawn before the list listeners are attached and before the layout
		// is shown, since setContentView runs last.
		displayAddition();
		
		// Picking up an option chooses the drag picture, moving drags it, and a touch released
		// outside the option list is passed to the answer list, whose receiver listener checks the
		// answer.
		lstOption.setOnItemSelectedListener(mOnItemSelectedListener);
		
		lstOption.setOnItemMoveListener(mOnItemMoveListener);
		
		lstOption.setOnItemUpOutListener(mOnItemTouchUpOutListener);
		
		lstAnswer.setOnItemReceiverListener(listenerAnswerPicture);
		
		
		// ======================================= Drag and Drop Code End =============================================== //
		
		currentData = (Object[]) getLastNonConfigurationInstance();
		
		if (currentData== null) {
			//nothing to do
		}        
		else {
			// Indexes match the array built in onRetainNonConfigurationInstance: 0 is score, 1 is
			// total. The question itself is new, drawn above.
			score=(Integer)currentData[0];
			total=(Integer)currentData[1];
			
			displayScore(score,total); // Display Score at the bottom
		}  
		
		 // Both buttons save a score row through updateScore before leaving; the hardware back key
		 // is ignored by onBackPressed.
		 btnHome.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View arg0) {
	            	updateScore();
	                goToHome(NewAdditionActivity.this);
	            } 
	        });

	      
		  btnBack.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View arg0) {
	            	 updateScore();
	                  goToBack(NewAdditionActivity.this,OperationActivity.class);
	            }
	        });
      
    	 chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
			
				public void onChronometerTick(Chronometer timer) {
					// Whole seconds since the chronometer's base, wrapped at 60. verifyAnsewr
					// resets the base at each answer, so this reaches 2 about two seconds later,
					// e.g. base 10000 ms and now 12000 ms gives 2.
					seconds = (SystemClock.elapsedRealtime() - timer.getBase()) / 1000;
			        seconds=seconds % 60;
			        if(seconds==2){
			        	// Stopping first keeps later ticks from drawing more questions until the
			        	// next answer starts it again. Whichever way the last answer went, the
			        	// feedback picture is cleared and a new question drawn.
			        	chronometer.stop();
			
			        	if(answerStatus==true) {
			        		tabRow1.removeAllViews();
				        	displayAddition();
			        	}
			        	else {
			        		tabRow1.removeAllViews();
				        	displayAddition();
			        	}
			
			        }
			}
			});
      
      

      anim_shrink.setAnimationListener(new Animation.AnimationListener() {
          
          public void onAnimationStart(Animation animation) {
              
          }
          
          public void onAnimationRepeat(Animation animation) {
              
          }
          
          public void onAnimationEnd(Animation animation) {
              relLayout.startAnimation(anim_grow); //start the grow animation
          }
      });
      
      setContentView(relLayout);
		
	}
	  
	/**
	 * Runs when an option is picked up. For any picture other than coconut_area, the drag image
	 * takes that picture and the position is kept so the drop listener can replace that option.
	 */
	private AdapterView.OnItemSelectedListener mOnItemSelectedListener= new  AdapterView.OnItemSelectedListener() {
	
		public void onItemSelected(AdapterView<?> arg0, View view, int position, long arg3) {
			selectedItem= (Item) arg0.getItemAtPosition(position);
			
			if(selectedItem.getItemID()!=R.drawable.coconut_area)
			{
				if(R.drawable.coconut_area==selectedItem.getItemID())
				{
					imgDrag = null;
				}
				else
				{
					imgDrag.setImageDrawable(context.getResources().getDrawable(selectedItem.getItemID()));
			
					selectedItemPosition=position;
				}
			}
		}
	
		public void onNothingSelected(AdapterView<?> arg0) {
			
		}
	};
	
	/**
	 * Hands the release to the answer list and returns whatever its onTouchEvent returns, so the
	 * drop is handled there.
	 */
	private View.OnTouchListener mOnItemTouchUpOutListener= new View.OnTouchListener() {
	
		public boolean onTouch(View v, MotionEvent event) {
			return lstAnswer.onTouchEvent(event);
		}
	};
	
	/**
	 * Keeps the drag image under the finger; its size follows the same screen branches as the
	 * answer slot in onCreate.
	 */
	private View.OnTouchListener mOnItemMoveListener=new View.OnTouchListener() {
		
		public boolean onTouch(View v, MotionEvent event) {

			// A screen size that no branch below names keeps the drag image's own size and place.
			RelativeLayout.LayoutParams layoutParamsForICON = (RelativeLayout.LayoutParams) imgDrag.getLayoutParams();
			
			if(R.drawable.coconut_area!=selectedItem.getItemID()) {
				if(MathAppActivity.fullHieghtG>=1024) {
					layoutParamsForICON = new RelativeLayout.LayoutParams(110,110);
				} else if((MathAppActivity.fullWidthG==480 && MathAppActivity.fullHieghtG==854 ) || MathAppActivity.fullWidthG==480 && MathAppActivity.fullHieghtG==800) {					
					layoutParamsForICON = new RelativeLayout.LayoutParams(100,100);
				} else if(MathAppActivity.fullWidthG==320 && MathAppActivity.fullHieghtG==480) {					
					layoutParamsForICON = new RelativeLayout.LayoutParams(80,80);
				} else if( (MathAppActivity.fullWidthG==240 && MathAppActivity.fullHieghtG==400) || (MathAppActivity.fullWidthG==240 && MathAppActivity.fullHieghtG==400)) {
					System.out.println("<= 480 && >= 400");
					layoutParamsForICON = new RelativeLayout.LayoutParams(70,70);
				} else if(MathAppActivity.fullHieghtG<400) {					
					layoutParamsForICON = new RelativeLayout.LayoutParams(70,70);
				}
				
				imgDrag.setVisibility(View.VISIBLE);
				
				// ACTION_DOWN only raises the image above the other views; its size and position
				// are first applied on a later event.
				if(event.getAction()==MotionEvent.ACTION_DOWN)
				{
					imgDrag.bringToFront();
				} 
				else 
				{
					if (event.getAction() == MotionEvent.ACTION_MOVE) {
						if(MathAppActivity.fullHieghtG>=1024) {
							// Coordinates are relative to the touched view, so each branch centres
							// the image on the finger and adds a share of fullHieght. For 480x800
							// with a 100-pixel image and the finger at (150, 60): leftMargin
							// 150-50 = 100, topMargin 60-50+800*56/100 = 458.
							layoutParamsForICON.leftMargin = (int)(event.getX())-(imgDrag.getWidth()/2);
							layoutParamsForICON.topMargin = (int)(event.getY())-(imgDrag.getHeight()/2) + (fullHieght*45/100);
						} else if((MathAppActivity.fullWidthG==480 && MathAppActivity.fullHieghtG==854 ) || MathAppActivity.fullWidthG==480 && MathAppActivity.fullHieghtG==800) {					
							layoutParamsForICON.leftMargin = (int)(event.getX())-(imgDrag.getWidth()/2);
							layoutParamsForICON.topMargin = (int)(event.getY())-(imgDrag.getHeight()/2) + (fullHieght*56/100);
						} else if(MathAppActivity.fullWidthG==320 && MathAppActivity.fullHieghtG==480) {					
							layoutParamsForICON.leftMargin = (int)(event.getX())-(imgDrag.getWidth()/2);
							layoutParamsForICON.topMargin = (int)(event.getY())-(imgDrag.getHeight()/2) + (fullHieght*54/100);
						} else if( (MathAppActivity.fullWidthG==240 && MathAppActivity.fullHieghtG==400) || (MathAppActivity.fullWidthG==240 && MathAppActivity.fullHieghtG==400)) {
							layoutParamsForICON.leftMargin = (int)(event.getX())-(imgDrag.getWidth()/2);
							layoutParamsForICON.topMargin = (int)(event.getY())-(imgDrag.getHeight()/2) + (fullHieght*50/100);
						} else if(MathAppActivity.fullHieghtG<400) {					
							layoutParamsForICON.leftMargin = (int)(event.getX())-(imgDrag.getWidth()/2);
							layoutParamsForICON.topMargin = (int)(event.getY())-(imgDrag.getHeight()/2) + (fullHieght*33/100);
						}
						
						System.out.println("event.getX() -->>"+ event.getX());
						System.out.println("event.getY() -->>"+ event.getY());
					}
					
					// On release the image is hidden; the params below are still applied, leaving
					// it sized for the next drag.
					if (event.getAction() == MotionEvent.ACTION_UP) {
						imgDrag.setVisibility(View.GONE);
					}
					
					imgDrag.setLayoutParams(layoutParamsForICON);
				 }
			}
			
			// Every event is reported as handled, including ones where the placeholder picture was
			// picked up.
			return true;
			
		}
	};	
	
	/**
	 * Receives the drop on the answer list; nothing happens when no option was picked up or the
	 * placeholder was dropped.
	 */
	private AdapterView.OnItemClickListener listenerAnswerPicture= new AdapterView.OnItemClickListener() {
	
		public void onItemClick(AdapterView<?> arg0, View viev, int position, long arg3) {
			if(selectedItem!=null && R.drawable.coconut_area!=selectedItem.getItemID()) {
				// The answer list holds the single item from constructAnswerList, so index 0 is
				// the blank slot being filled.
				answerAdapter.removeItem(0);
				answerAdapter.addPicture(selectedItem);
				
				Item it = new Item(R.drawable.coconut_area,"Area");
				
				// The dragged option's place gets the coconut_area placeholder, then every option
				// is removed, leaving the option list empty until displayAddition builds the next
				// one.
				optionAdapter.removeItem(selectedItemPosition);
				optionAdapter.addPicture(it,selectedItemPosition);				
				
				optionAdapter.removeAllItems();
								
				// The item name is the option's number as text, set in constructOptionList, so
				// verifyAnsewr can parse it to an int.
				verifyAnsewr(selectedItem.getItemName()); //Compares Answer and sets the pic
			}
		}
		
	};
	
	/**
	 * Swallows the back key; the Back and Home buttons, which save a score row first, leave this
	 * screen instead.
	 */
	public void onBackPressed() {
		//Override Back Key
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
	   * Packs score and total as boxed Integers into a two-item array for
	   * getLastNonConfigurationInstance in onCreate; on any exception it returns null, which
	   * onCreate treats as a fresh start.
	   */
	  public Object onRetainNonConfigurationInstance() {
		   Object[] os = null;
		  
		   try{ 
		   int running_Score=score;
		   int running_Total=total;
		   
		   os= new Object[2]; 
		   os[0]=running_Score;
		   os[1]=running_Total;
		   }
		   catch(Exception ex)
			{
				Toast.makeText(getApplicationContext(), "ERROR : " + ex.toString(), Toast.LENGTH_SHORT).show();	
				os = null;
			}
		   
		  return os; 
	 }
	  
	  /**
	   * Appends one AdditionTable row with the next sequence number, the current score and total,
	   * and the time from db.getDateTime. A row is written on every Back or Home press, even at
	   * 0/0.
	   */
	  private void updateScore()
	  {
		  // Any failure in reading or inserting shows the error as a toast and the screen carries
		  // on.
		  try{
			  //New Sequence number formation
			  entrydatetime = db.getDateTime();
			  
			  Cursor cursSn=db.selectRecord("Select MAX(sequence) from AdditionTable");
			  
			  int sequence;
			  
			  // A returned row gives the next number as its highest sequence plus one, e.g. 4
			  // becomes 5; no row starts the numbering at 1.
			  if(cursSn.getCount()>0)				  
				  sequence=cursSn.getInt(0) + 1; 
			  
			  else			  
				  sequence=1;
			  
			  db.insertRecord("Insert into AdditionTable (sequence,addition_score,addition_total,entrydatetime) Values("+sequence+","+score+","+total+",'"+entrydatetime+"')");
		 
			  cursSn.close();		 
		 }
		 catch(Exception ex)
		 {
			 Toast.makeText(getApplicationContext(), "ERROR : " + ex.toString(), Toast.LENGTH_SHORT).show();	
		 }
	 }
	  
	/**
	 * Draws a new question and its options, rebuilds both lists, then starts the countdown if the
	 * timer preference is on. Called from onCreate, from the chronometer tick after feedback, and
	 * from the countdown's onFinish.
	 */
	private void displayAddition()
	{
		try
		{
			// Each new question replays the shrink animation, whose end listener starts anim_grow.
			relLayout.startAnimation(anim_shrink);
			
			 // nextInt(9)+1 gives 1 to 9, so answer ranges from 2 to 18.
			 val1=r.nextInt(9)+1;
			 val2=r.nextInt(9)+1;

			// Only an exact repeat of both numbers is redrawn; 3+4 right after 4+3 is allowed.
			if(lastVal1==val1 && lastVal2==val2)
			{
				//Keep drawing until the pair differs from the previous one
				while(lastVal1==val1 && lastVal2==val2)
				{
					 val1=r.nextInt(9)+1;
					 val2=r.nextInt(9)+1;
				}
			}
				
		answer=val1 + val2;
		
		txt1.setText(String.valueOf(val1));	
		txt3.setText(String.valueOf(val2));
		
		 Set<Integer> answerSet = new HashSet<Integer>();
	        	        
	        // Collects distinct distractors: each lies 1 to 4 from the answer, so none equals it,
	        // and the set drops duplicates. The four values above the answer are always positive,
	        // so the loop always finishes.
	        while (answerSet.size()<3) //Option is fixed to 3
	     	{
	     		int option=0;
	     		
	     		// One coin toss: a wrong option lies 1 to 4 above or below the answer. One below 1
	     		// has no picture, so it is drawn again.
	     		if(r.nextInt(2)+1==1)
	     		{
	     			option=answer+r.nextInt(4)+1;//In Addition Values Max Diviation vlaue is 4
	     		}
	     		else
	     		{
	     			option=answer-(r.nextInt(4)+1);
	     		}
	     		
	     		if(option>0)
	     			answerSet.add(option);
	     	}
			
			// One distractor is overwritten with the answer at a random index 0 to 2, leaving
			// three distinct values with exactly one correct. For 4+5=9, an array [6, 11, 13] with
			// pos 1 becomes [6, 9, 13].
			optionArray = answerSet.toArray();

			int pos=r.nextInt(3);	
			optionArray[pos]=answer;
			
			optionAdapter = new ItemAdapter(context,constructOptionList(optionArray) ); //HERE THE OPTIONS ARE SET FROM THE CALLING METHOD
			lstOption.setAdapter(optionAdapter);
			
			answerAdapter = new ItemAdapter(context,constructAnswerList() ); //HERE THE OPTIONS ARE SET FROM THE CALLING METHOD
			lstAnswer.setAdapter(answerAdapter);
	        
	        // Remembered so the next call avoids an identical pair.
	        lastVal1=val1;
	        lastVal2=val2;
	        
	        
	        // Timer settings come from the myPrefs file: isChecked turns the countdown on, and
	        // SaveSecond holds its length, defaulting to 15 seconds.
	        SharedPreferences myPrefs = getSharedPreferences("myPrefs", MODE_PRIVATE);
	        Saveis = myPrefs.getString("isChecked", "false");

	         if (Saveis == "true" || Saveis.equalsIgnoreCase("true")) {

	        	 reltxtTime.setVisibility(View.VISIBLE);
		        	
		        	String sec = myPrefs.getString("SaveSecond","15");
		        	// Seconds become milliseconds, e.g. "15" gives 15000; a non-numeric value
		        	// throws and ends in the error toast, after the question is already shown.
		        	int temp=Integer.parseInt(sec);
		        	temp = temp*1000;

		        	countDownTimer  =new CountDownTimer(temp, 1000){
		        		
		        		//Note: received the tick at the interval you specify
		        	    public void onTick(long millisUntilFinished) {
		        	    	// Shows whole seconds left, rounded down by integer division.
		        	    	txtTime.setText(" "+ millisUntilFinished / 1000);
		        	    }

		        	    // Running out counts as a miss: total grows but score does not, and the
		        	    // next question is drawn at once, which starts a fresh countdown.
		        	    public void onFinish() {
		        	    		total++;
		        	          	
	        	              	displayScore(score, total);
	        	        	
		        	        	displayAddition();
		        	    }
		               
		        	}.start();
		        	    
		        	
	                }
	                else{
	                    
	              	 reltxtTime.setVisibility(View.GONE); //to disable
	                 
	                }
		}
		catch(Exception ex)
		{
			Toast.makeText(getApplicationContext(), "ERROR : " + ex.toString(), Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Shows score over total, e.g. 3 and 5 give "3/5". The parameters hide the fields of the same
	 * names.
	 */
	private void displayScore(int score, int total)
	{
		try
		{
			txtScore.setText(String.valueOf(score)+ "/" + String.valueOf(total));
		}
		catch(Exception ex)
		{
			Toast.makeText(getApplicationContext(), "ERROR 4 : " + ex.toString(), Toast.LENGTH_SHORT).show();
		}	
	}
	
	/**
	 * Scores the dropped number against answer, shows a picture and plays a sound, then restarts
	 * the chronometer so its tick draws the next question two seconds later.
	 */
	private void verifyAnsewr(String selectedStrAnswer)
	{
		try
		{
		int selectedAnser=Integer.parseInt(selectedStrAnswer);
		//Check with image and sound
				
		if(selectedAnser==answer) 
		{
			answerStatus=true;
			score++;
			total++;
			displayScore(score, total); //Update score and Display
			// Resetting the base makes the tick listener count from zero again.
			chronometer.setBase(SystemClock.elapsedRealtime());
	        chronometer.start();
	        	        
	        	tabRow1.removeAllViews();
			// The index is 1 to 3, so entry 0 of correctImageList is never picked in this file. A
			// second draw picks the sound independently of the picture.
			int indexImage=r.nextInt(3)+1;
			imgView.setImageResource(MathAppActivity.correctImageList.get(indexImage));
			tabRow1.addView(imgView);
			imgView.startAnimation(anim_bottom_up);
			indexImage=r.nextInt(3)+1;
			
			//===== Code to stop the timer

        	if (Saveis == "true" || Saveis.equalsIgnoreCase("true")) {
        		countDownTimer.cancel();
            }

        	
        	//==================
        	
			playPressSound(MathAppActivity.correctSoundList.get(indexImage));

		}
		else //Incorrect Answer
		{
			// A wrong answer adds to total only, and the round still moves on after the pause; the
			// same sum is not offered again.
			answerStatus=false;
			total++;
			displayScore(score, total);
			
			chronometer.setBase(SystemClock.elapsedRealtime());
	        chronometer.start();
			
			tabRow1.removeAllViews();
	        
			imgView.setImageResource(R.drawable.tryagain_iphone);
			tabRow1.addView(imgView);
			imgView.startAnimation(anim_bottom_up);
			// Again 1 to 3, as with the correct sounds.
			int indexSound=r.nextInt(3)+1;
			
			//===== Code to stop the timer

        	if (Saveis == "true" || Saveis.equalsIgnoreCase("true")) {
        		countDownTimer.cancel();
            }

        	//==================
			
			playPressSound(MathAppActivity.incorrectSoundList.get(indexSound));
		}


		}
		catch(Exception ex)
		{
			Toast.makeText(getApplicationContext(), "ERROR : " + ex.toString(), Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Finishes this screen, opens myClass, then plays the press sound; the Back button passes
	 * OperationActivity here.
	 */
	private void goToBack(Context myContext,Class myClass)
	{
		try
		{
			Intent homeIntent = new Intent(myContext, myClass);
	        System.gc();
	        finish();
	        myContext.startActivity(homeIntent);
	        
	        playPressSound(R.raw.presssound); //Play Back Sound
		}
		catch(Exception ex)
		{
			Toast.makeText(getApplicationContext(), "ERROR : " + ex.toString(), Toast.LENGTH_SHORT).show();
		}
	}
	/**
	 * Same steps as goToBack, with OperationActivity fixed as the target.
	 */
	private void goToHome(Context myContext)
	{
		try
		{
			Intent homeIntent = new Intent(myContext, OperationActivity.class);
	        System.gc();
	        finish();
	        myContext.startActivity(homeIntent);
	        
	        playPressSound(R.raw.presssound); //Play Back Sound
		}
		catch(Exception ex)
		{
			Toast.makeText(getApplicationContext(), "ERROR : " + ex.toString(), Toast.LENGTH_SHORT).show();
		}
	}
	/**
	 * Gives a 50 ms vibration and plays the raw sound once; each call creates a new MediaPlayer
	 * that releases itself on completion, and mp keeps only the latest one.
	 */
	private void playPressSound(int soundId)
	{
		try
		{
			 	Vibrator myVib = (Vibrator)getApplication().getSystemService(VIBRATOR_SERVICE);
				myVib.vibrate(50);
				mp = MediaPlayer.create(getApplicationContext(),soundId);
		        mp.start();
		        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					
					public void onCompletion(MediaPlayer arg0) {
						arg0.release();
					}
				});
		}
		catch(Exception ex)
		{
			Toast.makeText(getApplicationContext(), "ERROR : " + ex.toString(), Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Maps each option value to the drawable named btn plus the value, e.g. 7 to drawable/btn7,
	 * keeping the value as text for the item name. Options span 1 to 22 (answers 2 to 18 plus or
	 * minus 4, positives only); getIdentifier returns 0 when a drawable is missing.
	 */
	private ArrayList<Item> constructOptionList(Object[] optionsArs) 
	{ 
		ArrayList<Item> optList=new ArrayList<Item>();	
		for(int i=0;i<optionsArs.length;i++) 
		{
			String uri = "drawable/btn"+optionsArs[i];
			int resId = getResources().getIdentifier(uri, null, getPackageName());
			
			Item opt3 = new Item(resId,String.valueOf(optionsArs[i]));
			optList.add(opt3);
		}
		
		return optList;
	} 
	
	/**
	 * One blank slot, which the drop listener replaces at index 0; its name is never parsed,
	 * because only dropped options reach verifyAnsewr.
	 */
	private ArrayList<Item> constructAnswerList() 
	{ 
		ArrayList<Item> ansList = new ArrayList<Item>();
		
		//Empty Answer place holder
		Item ans=new Item(R.drawable.blank_green_coconut_iphone,"Answer");
		ansList.add(ans);
				    
		return ansList;
	}
}
