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
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.Toast;

import java.io.IOException;

public class OperationActivity extends Activity {
	
	private static final String TAG = "BillingService";
	
	//Declare global variable of type button
	Button
	btnBack,btnHome,btnCounting,btnAddition,btnSubstraction,
	btnMultiplication,btnDivision,btnSetting,btnProgress;
	
	Button btnC,btnA,btnS,btnM,btnD;
	//Declare global variable of type TableRow
	TableRow tableRowC,tableRowA,tableRowS,tableRowM,tableRowD,tableRowProgeress;
	
	MediaPlayer mp;
	//Declare font
	Typeface fontface; 
	
	static boolean flagM = false;
	static boolean flagD = false;
	
	Context myContext;
	Activity myActivity;
	GeneralHelper objHelper;
	
	
	
	//this our animation object type Animation
	Animation animViewChaged;
	//Declare global variable of type Relative Layout
	RelativeLayout relativeLayout;
	
	int m_purchse;
	int d_purchase;
	
	// The String variable which we want to purchase please specify exactly with this variable as per test live purpose.
	String inApp_product = "";
	
	
	
	//DataBase Helper Object
	DBHelper dbHelper;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
	    try
	    {
	    	
	    	super.onCreate(savedInstanceState);
			setContentView(R.layout.operation_layout);
			
			myContext = this; 
			myActivity = this;
			
			objHelper = new GeneralHelper(myContext,myActivity);
			
		    //Get Reference of Relative layout from our main layout
			relativeLayout = (RelativeLayout) findViewById(R.id.relLayoutOperation);
			
			//load animation from animation1.xml
			animViewChaged = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animation1);
			
			//assign load animation to relative layout view
			relativeLayout.startAnimation(animViewChaged);
			
			//Get Reference of btnBack from layout file
			btnBack = (Button) findViewById(R.id.btnPrevious);
			
			//Get Reference of btnHome from layout file
			btnHome = (Button) findViewById(R.id.btnHome);
			
			//Get Reference of Setting Button from Layout..
			btnSetting   = (Button)findViewById(R.id.btnSetting);
			
			//Get Reference of Buttons from layout File..
			btnC = (Button) findViewById(R.id.btnC);
			btnA = (Button) findViewById(R.id.btnA);
			btnS = (Button) findViewById(R.id.btnS);
			btnM = (Button) findViewById(R.id.btnM);
			btnD = (Button) findViewById(R.id.btnD);
			
			//Get Reference of table Row From Layout text.
			tableRowC = (TableRow)findViewById(R.id.tabRow1);
			tableRowA = (TableRow)findViewById(R.id.tabRow2);
			tableRowS = (TableRow)findViewById(R.id.tabRow3);
			tableRowM = (TableRow)findViewById(R.id.tabRow5);
			tableRowD = (TableRow)findViewById(R.id.tabRow6);
			tableRowProgeress = (TableRow)findViewById(R.id.tabRow4);
			
			flagM = false;
			flagD = false;
			
			
			startService(new Intent(myContext, BillingService.class));
			BillingHelper.setCompletedHandler(mTransactionHandler);
			
            
			//Class used to handle table creation on First Run.
			dbHelper = new DBHelper(myContext);
		    
		    //Send Request to create table in databases.
		    try {
				dbHelper.createDataBase();
			} catch (IOException e) {
				e.printStackTrace();
				
			}
			
		    Cursor cursor = dbHelper.selectRecord("select m_is_purchase, d_is_purchase from purchase_table");
		    cursor.moveToFirst();	    
		    m_purchse = cursor.getInt(0);
		    d_purchase = cursor.getInt(1); 
		    cursor.close();
			
		    
			//Check the whole screen Hight.
			if(MathAppActivity.fullHieghtG >= 1024)
			{
				//show this message if Our lower value is avalable in the mobile set.
				System.out.println(">=1024");
				
				//Declare the local variable of type int to check the value and give the ratio to set on our Screen and according to our constant height and width.
				int applyWidth =(MathAppActivity.fullWidthG*70)/100;
				int applyHeight = (MathAppActivity.fullHieghtG*8)/100;
				
				//Set the LayoutParameters in tableRow w.r.t. width
				RelativeLayout.LayoutParams layoutParamsTableRow = new RelativeLayout.LayoutParams(applyWidth,applyHeight);
				layoutParamsTableRow.leftMargin = (MathAppActivity.fullWidthG*15)/100;
				layoutParamsTableRow.topMargin = (MathAppActivity.fullHieghtG*6)/100;
				
				//Apply These Layout parameters to the tableRow.
				tableRowC.setLayoutParams(layoutParamsTableRow);
				
				//Set the LayoutParameters in tableRowA w.r.t. width.
				RelativeLayout.LayoutParams layoutParamsTableRowA = new RelativeLayout.LayoutParams(applyWidth,applyHeight);
				layoutParamsTableRowA.addRule(RelativeLayout.BELOW, tableRowC.getId());
				layoutParamsTableRowA.leftMargin = (MathAppActivity.fullWidthG*15)/100;
				layoutParamsTableRowA.topMargin = (MathAppActivity.fullHieghtG*2)/100;
				
				//Apply These Layout parameters to the tableRowA..
				tableRowA.setLayoutParams(layoutParamsTableRowA);
				
				//Set the LayoutParameters in tableRowS w.r.t. width
				RelativeLayout.LayoutParams layoutParamsTableRowS = new RelativeLayout.LayoutParams(applyWidth,applyHeight);
				layoutParamsTableRowS.addRule(RelativeLayout.BELOW, tableRowA.getId());
				layoutParamsTableRowS.leftMargin = (MathAppActivity.fullWidthG*15)/100;
				layoutParamsTableRowS.topMargin = (MathAppActivity.fullHieghtG*2)/100;
				
				//Apply These Layout parameters to the tableRowS..
				tableRowS.setLayoutParams(layoutParamsTableRowS);
				
				
				//Set the LayoutParameters in tableRowM w.r.t. width
				RelativeLayout.LayoutParams layoutParamsTableRowM = new RelativeLayout.LayoutParams(applyWidth,applyHeight);
				layoutParamsTableRowM.addRule(RelativeLayout.BELOW, tableRowS.getId());
				layoutParamsTableRowM.leftMargin = (MathAppActivity.fullWidthG*15)/100;
				layoutParamsTableRowM.topMargin = (MathAppActivity.fullHieghtG*2)/100;
				
				//Apply These Layout parameters to the tableRowM..
				tableRowM.setLayoutParams(layoutParamsTableRowM);
				
				//Set the LayoutParameters in tableRowD w.r.t. width
				RelativeLayout.LayoutParams layoutParamsTableRowD = new RelativeLayout.LayoutParams(applyWidth,applyHeight);
				layoutParamsTableRowD.addRule(RelativeLayout.BELOW, tableRowM.getId());
				layoutParamsTableRowD.leftMargin = (MathAppActivity.fullWidthG*15)/100;
				layoutParamsTableRowD.topMargin = (MathAppActivity.fullHieghtG*2)/100;
				
				//Apply These Layout parameters to the tableRowD..
				tableRowD.setLayoutParams(layoutParamsTableRowD);
				
				//Set the LayoutParameters in tableRowProgeress w.r.t. width
				RelativeLayout.LayoutParams layoutParamsTableRowProgress = new RelativeLayout.LayoutParams(applyWidth,applyHeight);
				layoutParamsTableRowProgress.addRule(RelativeLayout.BELOW, tableRowD.getId());
				layoutParamsTableRowProgress.leftMargin = (MathAppActivity.fullWidthG*15)/100;
				
				layoutParamsTableRowProgress.topMargin = (MathAppActivity.fullHieghtG*2)/100;
				//Apply These Layout parameters to the tableRowProgeress..
				tableRowProgeress.setLayoutParams(layoutParamsTableRowProgress);
				
				
				// Now set our Buttons Layout Params..............
				//Set the LayoutParameters in btnA w.r.t. width
				RelativeLayout.LayoutParams layoutParamsA = new RelativeLayout.LayoutParams
				((MathAppActivity.fullWidthG*4)/100,(MathAppActivity.fullHieghtG*4)/100);
				
				
				layoutParamsA.leftMargin = (MathAppActivity.fullWidthG*2)/100;
				layoutParamsA.topMargin = (MathAppActivity.fullHieghtG*2)/100;
				
				//Apply These Layout parameters to the btnA..
				btnA.setLayoutParams(layoutParamsA);
				
				//Set the LayoutParameters in btnC w.r.t. width
				RelativeLayout.LayoutParams layoutParamsC = new RelativeLayout.LayoutParams
				((MathAppActivity.fullWidthG*4)/100,(MathAppActivity.fullHieghtG*4)/100);
				
				
				layoutParamsC.leftMargin = (MathAppActivity.fullWidthG*2)/100;
				layoutParamsC.topMargin = (MathAppActivity.fullHieghtG*2)/100;
				
				//Apply These Layout parameters to the btnC..
				btnC.setLayoutParams(layoutParamsC);
				
				//Set the LayoutParameters in btnM w.r.t. width
				RelativeLayout.LayoutParams layoutParamsM = new RelativeLayout.LayoutParams
				((MathAppActivity.fullWidthG*4)/100,(MathAppActivity.fullHieghtG*4)/100);
				
				
					layoutParamsM.leftMargin = (MathAppActivity.fullWidthG*2)/100;
					layoutParamsM.topMargin = (MathAppActivity.fullHieghtG*2)/100;
					
				
				
				//Apply These Layout parameters to the btnM..
					btnM.setLayoutParams(layoutParamsM);
				
				//Set the LayoutParameters in btnD w.r.t. width
				RelativeLayout.LayoutParams layoutParamsD = new RelativeLayout.LayoutParams
				((MathAppActivity.fullWidthG*4)/100,(MathAppActivity.fullHieghtG*4)/100);
				
				
				layoutParamsD.leftMargin = (MathAppActivity.fullWidthG*2)/100;
				layoutParamsD.topMargin = (MathAppActivity.fullHieghtG*2)/100;
				
				//Apply These Layout parameters to the btnD..
				btnD.setLayoutParams(layoutParamsD);
				
				//Set the LayoutParameters in btnS w.r.t. width
				RelativeLayout.LayoutParams layoutParamsS = new RelativeLayout.LayoutParams
				((MathAppActivity.fullWidthG*4)/100,(MathAppActivity.fullHieghtG*4)/100);
				
				
				layoutParamsS.leftMargin = (MathAppActivity.fullWidthG*2)/100;
				layoutParamsS.topMargin = (MathAppActivity.fullHieghtG*2)/100;
				
				//Apply These Layout parameters to the btnS..
				btnS.setLayoutParams(layoutParamsS);
				
				//Set the Layout Parameters to the Setting Button....
				RelativeLayout.LayoutParams layoutParamsSetting = new RelativeLayout.LayoutParams(applyWidth,applyHeight);
				
				layoutParamsSetting.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				layoutParamsSetting.addRule(RelativeLayout.CENTER_HORIZONTAL);
				layoutParamsSetting.bottomMargin = 10;
				
				
				
				
				//	Apply these layout params to settings button.
				btnSetting.setLayoutParams(layoutParamsSetting);
				
			}
		
			else if((MathAppActivity.fullWidthG == 480 && MathAppActivity.fullHieghtG == 854)||(MathAppActivity.fullWidthG == 480 && MathAppActivity.fullHieghtG == 800))
			{
				//show this message if Our lower value is avalable in the mobile set.
				System.out.println("<=854 && >=480 ||");
				
				//Declare the local variable of type int to check the value and give the ratio to set on our Screen and according to our constant height and width.
				int applyWidth =(MathAppActivity.fullWidthG*70)/100;
				int applyHeight = (MathAppActivity.fullHieghtG*8)/100;
				
				//Set the LayoutParameters in tableRow w.r.t. width
				RelativeLayout.LayoutParams layoutParamsTableRow = new RelativeLayout.LayoutParams(applyWidth,applyHeight);
				layoutParamsTableRow.leftMargin = (MathAppActivity.fullWidthG*15)/100;
				layoutParamsTableRow.topMargin = (MathAppActivity.fullHieghtG*6)/100;
				
				//Apply These Layout parameters to the tableRow.
				tableRowC.setLayoutParams(layoutParamsTableRow);
				
				//Set the LayoutParameters in tableRowA w.r.t. width.
				RelativeLayout.LayoutParams layoutParamsTableRowA = new RelativeLayout.LayoutParams(applyWidth,applyHeight);
				layoutParamsTableRowA.addRule(RelativeLayout.BELOW, tableRowC.getId());
				layoutParamsTableRowA.leftMargin = (MathAppActivity.fullWidthG*15)/100;
				layoutParamsTableRowA.topMargin = (MathAppActivity.fullHieghtG*2)/100;
				
				//Apply These Layout parameters to the tableRowA..
				tableRowA.setLayoutParams(layoutParamsTableRowA);
				
				//Set the LayoutParameters in tableRowS w.r.t. width
				RelativeLayout.LayoutParams layoutParamsTableRowS = new RelativeLayout.LayoutParams(applyWidth,applyHeight);
				layoutParamsTableRowS.addRule(RelativeLayout.BELOW, tableRowA.getId());
				layoutParamsTableRowS.leftMargin = (MathAppActivity.fullWidthG*15)/100;
				layoutParamsTableRowS.topMargin = (MathAppActivity.fullHieghtG*2)/100;
				
				//Apply These Layout parameters to the tableRowS..
				tableRowS.setLayoutParams(layoutParamsTableRowS);
				
				
				//Set the LayoutParameters in tableRowM w.r.t. width
				RelativeLayout.LayoutParams layoutParamsTableRowM = new RelativeLayout.LayoutParams(applyWidth,applyHeight);
				layoutParamsTableRowM.addRule(RelativeLayout.BELOW, tableRowS.getId());
				layoutParamsTableRowM.leftMargin = (MathAppActivity.fullWidthG*15)/100;
				layoutParamsTableRowM.topMargin = (MathAppActivity.fullHieghtG*2)/100;
				
				//Apply These Layout parameters to the tableRowM..
				tableRowM.setLayoutParams(layoutParamsTableRowM);
				
				//Set the LayoutParameters in tableRowD w.r.t. width
				RelativeLayout.LayoutParams layoutParamsTableRowD = new RelativeLayout.LayoutParams(applyWidth,applyHeight);
				layoutParamsTableRowD.addRule(RelativeLayout.BELOW, tableRowM.getId());
				layoutParamsTableRowD.leftMargin = (MathAppActivity.fullWidthG*15)/100;
				layoutParamsTableRowD.topMargin = (MathAppActivity.fullHieghtG*2)/100;
				
				//Apply These Layout parameters to the tableRowD..
				tableRowD.setLayoutParams(layoutParamsTableRowD);
				
				//Set the LayoutParameters in tableRowProgeress w.r.t. width
				RelativeLayout.LayoutParams layoutParamsTableRowProgress = new RelativeLayout.LayoutParams(applyWidth,applyHeight);
				layoutParamsTableRowProgress.addRule(RelativeLayout.BELOW, tableRowD.getId());
				layoutParamsTableRowProgress.leftMargin = (MathAppActivity.fullWidthG*15)/100;
				layoutParamsTableRowProgress.topMargin = (MathAppActivity.fullHieghtG*2)/100;
				//Apply These Layout parameters to the tableRowProgeress..
				tableRowProgeress.setLayoutParams(layoutParamsTableRowProgress);
				
				
				// Now set our Buttons Layout Params..............
				//Set the LayoutParameters in btnA w.r.t. width
				RelativeLayout.LayoutParams layoutParamsA = new RelativeLayout.LayoutParams
				((MathAppActivity.fullWidthG*4)/100,(MathAppActivity.fullHieghtG*4)/100);
				
				
				
					layoutParamsA.leftMargin = (MathAppActivity.fullWidthG*2)/100;
					layoutParamsA.topMargin = (MathAppActivity.fullHieghtG*2)/100;
				
				
				//Apply These Layout parameters to the btnA..
				btnA.setLayoutParams(layoutParamsA);
				
				//Set the LayoutParameters in btnC w.r.t. width
				RelativeLayout.LayoutParams layoutParamsC = new RelativeLayout.LayoutParams
				((MathAppActivity.fullWidthG*4)/100,(MathAppActivity.fullHieghtG*4)/100);
				
				
					layoutParamsC.leftMargin = (MathAppActivity.fullWidthG*2)/100;
					layoutParamsC.topMargin = (MathAppActivity.fullHieghtG*2)/100;
				
				
				
				//Apply These Layout parameters to the btnC..
				btnC.setLayoutParams(layoutParamsC);
				
				//Set the LayoutParameters in btnM w.r.t. width
				RelativeLayout.LayoutParams layoutParamsM = new RelativeLayout.LayoutParams
				((MathAppActivity.fullWidthG*4)/100,(MathAppActivity.fullHieghtG*4)/100);
				
				
				
					layoutParamsM.leftMargin = (MathAppActivity.fullWidthG*2)/100;
					layoutParamsM.topMargin = (MathAppActivity.fullHieghtG*2)/100;
				
				
				
				//Apply These Layout parameters to the btnM..
					btnM.setLayoutParams(layoutParamsM);
				
				//Set the LayoutParameters in btnD w.r.t. width
				RelativeLayout.LayoutParams layoutParamsD = new RelativeLayout.LayoutParams
				((MathAppActivity.fullWidthG*4)/100,(MathAppActivity.fullHieghtG*4)/100);
				
				
					layoutParamsD.leftMargin = (MathAppActivity.fullWidthG*2)/100;
					layoutParamsD.topMargin = (MathAppActivity.fullHieghtG*2)/100;
				
				
				
				//Apply These Layout parameters to the btnD..
				btnD.setLayoutParams(layoutParamsD);
				
				//Set the LayoutParameters in btnS w.r.t. width
				RelativeLayout.LayoutParams layoutParamsS = new RelativeLayout.LayoutParams
				((MathAppActivity.fullWidthG*4)/100,(MathAppActivity.fullHieghtG*4)/100);
				
				
				
					layoutParamsS.leftMargin = (MathAppActivity.fullWidthG*2)/100;
					layoutParamsS.topMargin = (MathAppActivity.fullHieghtG*2)/100;
				
				
				//Apply These Layout parameters to the btnS..
				btnS.setLayoutParams(layoutParamsS);
				
				//Set the Layout Parameters to the Setting Button....
				RelativeLayout.LayoutParams layoutParamsSetting = new RelativeLayout.LayoutParams(applyWidth-40,applyHeight);
				
				layoutParamsSetting.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				layoutParamsSetting.addRule(RelativeLayout.CENTER_HORIZONTAL);
				layoutParamsSetting.bottomMargin = 10;
				
				
				
				
				//	Apply these layout params to settings button.
				btnSetting.setLayoutParams(layoutParamsSetting);
					
			}
		
			else if((MathAppActivity.fullWidthG == 320 && MathAppActivity.fullHieghtG == 480))
			{
				//show this message if Our lower value is avalable in the mobile set.
				System.out.println("<= 340 && >= 480");
				
				//Declare the local variable of type int to check the value and give the ratio to set on our Screen and according to our constant height and width.
				int applyWidth =(MathAppActivity.fullWidthG*60)/100;
				int applyHeight = (MathAppActivity.fullHieghtG*8)/100;
				
				//Set the LayoutParameters in tableRow w.r.t. width
				RelativeLayout.LayoutParams layoutParamsTableRow = new RelativeLayout.LayoutParams(applyWidth,applyHeight);
				layoutParamsTableRow.leftMargin = (MathAppActivity.fullWidthG*20)/100;
				layoutParamsTableRow.topMargin = (MathAppActivity.fullHieghtG*6)/100;
				
				//Apply These Layout parameters to the tableRow.
				tableRowC.setLayoutParams(layoutParamsTableRow);
				
				//Set the LayoutParameters in tableRowA w.r.t. width.
				RelativeLayout.LayoutParams layoutParamsTableRowA = new RelativeLayout.LayoutParams(applyWidth,applyHeight);
				layoutParamsTableRowA.addRule(RelativeLayout.BELOW, tableRowC.getId());
				layoutParamsTableRowA.leftMargin = (MathAppActivity.fullWidthG*20)/100;
				layoutParamsTableRowA.topMargin = (MathAppActivity.fullHieghtG*2)/100;
				
				//Apply These Layout parameters to the tableRowA..
				tableRowA.setLayoutParams(layoutParamsTableRowA);
				
				//Set the LayoutParameters in tableRowS w.r.t. width
				RelativeLayout.LayoutParams layoutParamsTableRowS = new RelativeLayout.LayoutParams(applyWidth,applyHeight);
				layoutParamsTableRowS.addRule(RelativeLayout.BELOW, tableRowA.getId());
				layoutParamsTableRowS.leftMargin = (MathAppActivity.fullWidthG*20)/100;
				layoutParamsTableRowS.topMargin = (MathAppActivity.fullHieghtG*2)/100;
				
				//Apply These Layout parameters to the tableRowS..
				tableRowS.setLayoutParams(layoutParamsTableRowS);
				
				
				//Set the LayoutParameters in tableRowM w.r.t. width
				RelativeLayout.LayoutParams layoutParamsTableRowM = new RelativeLayout.LayoutParams(applyWidth,applyHeight);
				layoutParamsTableRowM.addRule(RelativeLayout.BELOW, tableRowS.getId());
				layoutParamsTableRowM.leftMargin = (MathAppActivity.fullWidthG*20)/100;
				layoutParamsTableRowM.topMargin = (MathAppActivity.fullHieghtG*2)/100;
				
				//Apply These Layout parameters to the tableRowM..
				tableRowM.setLayoutParams(layoutParamsTableRowM);
				
				//Set the LayoutParameters in tableRowD w.r.t. width
				RelativeLayout.LayoutParams layoutParamsTableRowD = new RelativeLayout.LayoutParams(applyWidth,applyHeight);
				layoutParamsTableRowD.addRule(RelativeLayout.BELOW, tableRowM.getId());
				layoutParamsTableRowD.leftMargin = (MathAppActivity.fullWidthG*20)/100;
				layoutParamsTableRowD.topMargin = (MathAppActivity.fullHieghtG*2)/100;
				
				//Apply These Layout parameters to the tableRowD..
				tableRowD.setLayoutParams(layoutParamsTableRowD);
				
				//Set the LayoutParameters in tableRowProgeress w.r.t. width
				RelativeLayout.LayoutParams layoutParamsTableRowProgress = new RelativeLayout.LayoutParams(applyWidth,applyHeight);
				layoutParamsTableRowProgress.addRule(RelativeLayout.BELOW, tableRowD.getId());
				layoutParamsTableRowProgress.leftMargin = (MathAppActivity.fullWidthG*20)/100;
				layoutParamsTableRowProgress.topMargin = (MathAppActivity.fullHieghtG*2)/100;
				//Apply These Layout parameters to the tableRowProgeress..
				tableRowProgeress.setLayoutParams(layoutParamsTableRowProgress);
				
				
				// Now set our Buttons Layout Params..............
				//Set the LayoutParameters in btnA w.r.t. width
				RelativeLayout.LayoutParams layoutParamsA = new RelativeLayout.LayoutParams
				((MathAppActivity.fullWidthG*4)/100,(MathAppActivity.fullHieghtG*4)/100);
				
				
				layoutParamsA.leftMargin = (MathAppActivity.fullWidthG*3)/100;
				layoutParamsA.topMargin = (MathAppActivity.fullHieghtG*2)/100;
				
				//Apply These Layout parameters to the btnA..
				btnA.setLayoutParams(layoutParamsA);
				
				//Set the LayoutParameters in btnC w.r.t. width
				RelativeLayout.LayoutParams layoutParamsC = new RelativeLayout.LayoutParams
				((MathAppActivity.fullWidthG*4)/100,(MathAppActivity.fullHieghtG*4)/100);
				
				
				layoutParamsC.leftMargin = (MathAppActivity.fullWidthG*3)/100;
				layoutParamsC.topMargin = (MathAppActivity.fullHieghtG*2)/100;
				
				//Apply These Layout parameters to the btnC..
				btnC.setLayoutParams(layoutParamsC);
				
				//Set the LayoutParameters in btnM w.r.t. width
				RelativeLayout.LayoutParams layoutParamsM = new RelativeLayout.LayoutParams
				((MathAppActivity.fullWidthG*4)/100,(MathAppActivity.fullHieghtG*4)/100);
				
				
				layoutParamsM.leftMargin = (MathAppActivity.fullWidthG*3)/100;
				layoutParamsM.topMargin = (MathAppActivity.fullHieghtG*2)/100;
				
				//Apply These Layout parameters to the btnM..
					btnM.setLayoutParams(layoutParamsM);
					
				
				//Set the LayoutParameters in btnD w.r.t. width
				RelativeLayout.LayoutParams layoutParamsD = new RelativeLayout.LayoutParams
				((MathAppActivity.fullWidthG*4)/100,(MathAppActivity.fullHieghtG*4)/100);
				
				
				layoutParamsD.leftMargin = (MathAppActivity.fullWidthG*3)/100;
				layoutParamsD.topMargin = (MathAppActivity.fullHieghtG*2)/100;
				
				//Apply These Layout parameters to the btnD..
				btnD.setLayoutParams(layoutParamsD);
				
				//Set the LayoutParameters in btnS w.r.t. width
				RelativeLayout.LayoutParams layoutParamsS = new RelativeLayout.LayoutParams
				((MathAppActivity.fullWidthG*4)/100,(MathAppActivity.fullHieghtG*4)/100);
				
				
				layoutParamsS.leftMargin = (MathAppActivity.fullWidthG*3)/100;
				layoutParamsS.topMargin = (MathAppActivity.fullHieghtG*2)/100;
				
				//Apply These Layout parameters to the btnS..
				btnS.setLayoutParams(layoutParamsS);
				
				//Set the Layout Parameters to the Setting Button....
				RelativeLayout.LayoutParams layoutParamsSetting = new RelativeLayout.LayoutParams(applyWidth-40,applyHeight);
				
				layoutParamsSetting.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				layoutParamsSetting.addRule(RelativeLayout.CENTER_HORIZONTAL);
				layoutParamsSetting.bottomMargin = 10;
				
				
				
				
				//	Apply these layout params to settings button.
				btnSetting.setLayoutParams(layoutParamsSetting);
			}
	        
			
			
			else if((MathAppActivity.fullWidthG == 240 && MathAppActivity.fullHieghtG == 400)||(MathAppActivity.fullWidthG == 240 && MathAppActivity.fullHieghtG == 400))
			{
				//show this message if Our lower value is avalable in the mobile set.
				System.out.println("<= 240 && >= 400 |||||");
				
				//Declare the local variable of type int to check the value and give the ratio to set on our Screen and according to our constant height and width.
				int applyWidth =(MathAppActivity.fullWidthG*70)/100;
				int applyHeight = (MathAppActivity.fullHieghtG*8)/100;
				
				//Set the LayoutParameters in tableRow w.r.t. width
				RelativeLayout.LayoutParams layoutParamsTableRow = new RelativeLayout.LayoutParams(applyWidth,applyHeight);
				layoutParamsTableRow.leftMargin = (MathAppActivity.fullWidthG*15)/100;
				layoutParamsTableRow.topMargin = (MathAppActivity.fullHieghtG*6)/100;
				
				//Apply These Layout parameters to the tableRow.
				tableRowC.setLayoutParams(layoutParamsTableRow);
				
				//Set the LayoutParameters in tableRowA w.r.t. width.
				RelativeLayout.LayoutParams layoutParamsTableRowA = new RelativeLayout.LayoutParams(applyWidth,applyHeight);
				layoutParamsTableRowA.addRule(RelativeLayout.BELOW, tableRowC.getId());
				layoutParamsTableRowA.leftMargin = (MathAppActivity.fullWidthG*15)/100;
				layoutParamsTableRowA.topMargin = (MathAppActivity.fullHieghtG*2)/100;
				
				//Apply These Layout parameters to the tableRowA..
				tableRowA.setLayoutParams(layoutParamsTableRowA);
				
				//Set the LayoutParameters in tableRowS w.r.t. width
				RelativeLayout.LayoutParams layoutParamsTableRowS = new RelativeLayout.LayoutParams(applyWidth,applyHeight);
				layoutParamsTableRowS.addRule(RelativeLayout.BELOW, tableRowA.getId());
				layoutParamsTableRowS.leftMargin = (MathAppActivity.fullWidthG*15)/100;
				layoutParamsTableRowS.topMargin = (MathAppActivity.fullHieghtG*2)/100;
				
				//Apply These Layout parameters to the tableRowS..
				tableRowS.setLayoutParams(layoutParamsTableRowS);
				
				
				//Set the LayoutParameters in tableRowM w.r.t. width
				RelativeLayout.LayoutParams layoutParamsTableRowM = new RelativeLayout.LayoutParams(applyWidth,applyHeight);
				layoutParamsTableRowM.addRule(RelativeLayout.BELOW, tableRowS.getId());
				layoutParamsTableRowM.leftMargin = (MathAppActivity.fullWidthG*15)/100;
				layoutParamsTableRowM.topMargin = (MathAppActivity.fullHieghtG*2)/100;
				
				//Apply These Layout parameters to the tableRowM..
				tableRowM.setLayoutParams(layoutParamsTableRowM);
				
				//Set the LayoutParameters in tableRowD w.r.t. width
				RelativeLayout.LayoutParams layoutParamsTableRowD = new RelativeLayout.LayoutParams(applyWidth,applyHeight);
				layoutParamsTableRowD.addRule(RelativeLayout.BELOW, tableRowM.getId());
				layoutParamsTableRowD.leftMargin = (MathAppActivity.fullWidthG*15)/100;
				layoutParamsTableRowD.topMargin = (MathAppActivity.fullHieghtG*2)/100;
				
				//Apply These Layout parameters to the tableRowD..
				tableRowD.setLayoutParams(layoutParamsTableRowD);
				
				//Set the LayoutParameters in tableRowProgeress w.r.t. width
				RelativeLayout.LayoutParams layoutParamsTableRowProgress = new RelativeLayout.LayoutParams(applyWidth,applyHeight);
				layoutParamsTableRowProgress.addRule(RelativeLayout.BELOW, tableRowD.getId());
				layoutParamsTableRowProgress.leftMargin = (MathAppActivity.fullWidthG*15)/100;
				layoutParamsTableRowProgress.topMargin = (MathAppActivity.fullHieghtG*2)/100;
				//Apply These Layout parameters to the tableRowProgeress..
				tableRowProgeress.setLayoutParams(layoutParamsTableRowProgress);
				
				
				// Now set our Buttons Layout Params..............
				//Set the LayoutParameters in btnA w.r.t. width
				RelativeLayout.LayoutParams layoutParamsA = new RelativeLayout.LayoutParams
				((MathAppActivity.fullWidthG*4)/100,(MathAppActivity.fullHieghtG*4)/100);
				
				
				layoutParamsA.leftMargin = (MathAppActivity.fullWidthG*3)/100;
				layoutParamsA.topMargin = (MathAppActivity.fullHieghtG*2)/100;
				
				//Apply These Layout parameters to the btnA..
				btnA.setLayoutParams(layoutParamsA);
				
				//Set the LayoutParameters in btnC w.r.t. width
				RelativeLayout.LayoutParams layoutParamsC = new RelativeLayout.LayoutParams
				((MathAppActivity.fullWidthG*4)/100,(MathAppActivity.fullHieghtG*4)/100);
				
				
				layoutParamsC.leftMargin = (MathAppActivity.fullWidthG*3)/100;
				layoutParamsC.topMargin = (MathAppActivity.fullHieghtG*2)/100;
				
				//Apply These Layout parameters to the btnC..
				btnC.setLayoutParams(layoutParamsC);
				
				//Set the LayoutParameters in btnM w.r.t. width
				RelativeLayout.LayoutParams layoutParamsM = new RelativeLayout.LayoutParams
				((MathAppActivity.fullWidthG*4)/100,(MathAppActivity.fullHieghtG*4)/100);
				
				layoutParamsM.leftMargin = (MathAppActivity.fullWidthG*3)/100;
				layoutParamsM.topMargin = (MathAppActivity.fullHieghtG*2)/100;
				
				
				//Apply These Layout parameters to the btnM..
					btnM.setLayoutParams(layoutParamsM);
				
				//Set the LayoutParameters in btnD w.r.t. width
				RelativeLayout.LayoutParams layoutParamsD = new RelativeLayout.LayoutParams
				((MathAppActivity.fullWidthG*4)/100,(MathAppActivity.fullHieghtG*4)/100);
				
				
				layoutParamsD.leftMargin = (MathAppActivity.fullWidthG*3)/100;
				layoutParamsD.topMargin = (MathAppActivity.fullHieghtG*2)/100;
				
				//Apply These Layout parameters to the btnD..
				btnD.setLayoutParams(layoutParamsD);
				
				//Set the LayoutParameters in btnS w.r.t. width
				RelativeLayout.LayoutParams layoutParamsS = new RelativeLayout.LayoutParams
				((MathAppActivity.fullWidthG*4)/100,(MathAppActivity.fullHieghtG*4)/100);
				
				
				layoutParamsS.leftMargin = (MathAppActivity.fullWidthG*3)/100;
				layoutParamsS.topMargin = (MathAppActivity.fullHieghtG*2)/100;
				
				//Apply These Layout parameters to the btnS..
				btnS.setLayoutParams(layoutParamsS);
				
				//Set the Layout Parameters to the Setting Button....
				RelativeLayout.LayoutParams layoutParamsSetting = new RelativeLayout.LayoutParams(applyWidth-40,applyHeight);
				
				layoutParamsSetting.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				layoutParamsSetting.addRule(RelativeLayout.CENTER_HORIZONTAL);
				layoutParamsSetting.bottomMargin = 10;
				
				
				
				
				//	Apply these layout params to settings button.
				btnSetting.setLayoutParams(layoutParamsSetting);
			}
	        	
	        
			
			
			
			else if(MathAppActivity.fullHieghtG < 400)
			{
				//show this message if Our lower value is avalable in the mobile set.
				System.out.println(" < 400 ");
				
				//Declare the local variable of type int to check the value and give the ratio to set on our Screen and according to our constant height and width.
				int applyWidth =(MathAppActivity.fullWidthG*60)/100;
				int applyHeight = (MathAppActivity.fullHieghtG*6)/100;
				
				//Set the LayoutParameters in tableRow w.r.t. width
				RelativeLayout.LayoutParams layoutParamsTableRow = new RelativeLayout.LayoutParams(applyWidth,applyHeight);
				layoutParamsTableRow.leftMargin = (MathAppActivity.fullWidthG*20)/100;
				layoutParamsTableRow.topMargin = (MathAppActivity.fullHieghtG*6)/100;
				
				//Apply These Layout parameters to the tableRow.
				tableRowC.setLayoutParams(layoutParamsTableRow);
				
				//Set the LayoutParameters in tableRowA w.r.t. width.
				RelativeLayout.LayoutParams layoutParamsTableRowA = new RelativeLayout.LayoutParams(applyWidth,applyHeight);
				layoutParamsTableRowA.addRule(RelativeLayout.BELOW, tableRowC.getId());
				layoutParamsTableRowA.leftMargin = (MathAppActivity.fullWidthG*20)/100;
				layoutParamsTableRowA.topMargin = (MathAppActivity.fullHieghtG*2)/100;
				
				//Apply These Layout parameters to the tableRowA..
				tableRowA.setLayoutParams(layoutParamsTableRowA);
				
				//Set the LayoutParameters in tableRowS w.r.t. width
				RelativeLayout.LayoutParams layoutParamsTableRowS = new RelativeLayout.LayoutParams(applyWidth,applyHeight);
				layoutParamsTableRowS.addRule(RelativeLayout.BELOW, tableRowA.getId());
				layoutParamsTableRowS.leftMargin = (MathAppActivity.fullWidthG*20)/100;
				layoutParamsTableRowS.topMargin = (MathAppActivity.fullHieghtG*2)/100;
				
				//Apply These Layout parameters to the tableRowS..
				tableRowS.setLayoutParams(layoutParamsTableRowS);
				
				
				//Set the LayoutParameters in tableRowM w.r.t. width
				RelativeLayout.LayoutParams layoutParamsTableRowM = new RelativeLayout.LayoutParams(applyWidth,applyHeight);
				layoutParamsTableRowM.addRule(RelativeLayout.BELOW, tableRowS.getId());
				layoutParamsTableRowM.leftMargin = (MathAppActivity.fullWidthG*20)/100;
				layoutParamsTableRowM.topMargin = (MathAppActivity.fullHieghtG*2)/100;
				
				//Apply These Layout parameters to the tableRowM..
				tableRowM.setLayoutParams(layoutParamsTableRowM);
				
				//Set the LayoutParameters in tableRowD w.r.t. width
				RelativeLayout.LayoutParams layoutParamsTableRowD = new RelativeLayout.LayoutParams(applyWidth,applyHeight);
				layoutParamsTableRowD.addRule(RelativeLayout.BELOW, tableRowM.getId());
				layoutParamsTableRowD.leftMargin = (MathAppActivity.fullWidthG*20)/100;
				layoutParamsTableRowD.topMargin = (MathAppActivity.fullHieghtG*2)/100;
				
				//Apply These Layout parameters to the tableRowD..
				tableRowD.setLayoutParams(layoutParamsTableRowD);
				
				//Set the LayoutParameters in tableRowProgeress w.r.t. width
				RelativeLayout.LayoutParams layoutParamsTableRowProgress = new RelativeLayout.LayoutParams(applyWidth,applyHeight);
				layoutParamsTableRowProgress.addRule(RelativeLayout.BELOW, tableRowD.getId());
				layoutParamsTableRowProgress.leftMargin = (MathAppActivity.fullWidthG*20)/100;
				layoutParamsTableRowProgress.topMargin = (MathAppActivity.fullHieghtG*2)/100;
				//Apply These Layout parameters to the tableRowProgeress..
				tableRowProgeress.setLayoutParams(layoutParamsTableRowProgress);
				
				
				// Now set our Buttons Layout Params..............
				//Set the LayoutParameters in btnA w.r.t. width
				RelativeLayout.LayoutParams layoutParamsA = new RelativeLayout.LayoutParams
				((MathAppActivity.fullWidthG*4)/100,(MathAppActivity.fullHieghtG*4)/100);
				
				
				layoutParamsA.leftMargin = (MathAppActivity.fullWidthG*3)/100;
				layoutParamsA.topMargin = (MathAppActivity.fullHieghtG*2)/100;
				
				//Apply These Layout parameters to the btnA..
				btnA.setLayoutParams(layoutParamsA);
				
				//Set the LayoutParameters in btnC w.r.t. width
				RelativeLayout.LayoutParams layoutParamsC = new RelativeLayout.LayoutParams
				((MathAppActivity.fullWidthG*4)/100,(MathAppActivity.fullHieghtG*4)/100);
				
				
				layoutParamsC.leftMargin = (MathAppActivity.fullWidthG*3)/100;
				layoutParamsC.topMargin = (MathAppActivity.fullHieghtG*2)/100;
				
				//Apply These Layout parameters to the btnC..
				btnC.setLayoutParams(layoutParamsC);
				
				//Set the LayoutParameters in btnM w.r.t. width
				RelativeLayout.LayoutParams layoutParamsM = new RelativeLayout.LayoutParams
				((MathAppActivity.fullWidthG*4)/100,(MathAppActivity.fullHieghtG*4)/100);
				
				layoutParamsM.leftMargin = (MathAppActivity.fullWidthG*3)/100;
				layoutParamsM.topMargin = (MathAppActivity.fullHieghtG*2)/100;
				
				
				//Apply These Layout parameters to the btnM..
					btnM.setLayoutParams(layoutParamsM);
				
				//Set the LayoutParameters in btnD w.r.t. width
				RelativeLayout.LayoutParams layoutParamsD = new RelativeLayout.LayoutParams
				((MathAppActivity.fullWidthG*4)/100,(MathAppActivity.fullHieghtG*4)/100);
				
				layoutParamsD.leftMargin = (MathAppActivity.fullWidthG*3)/100;
				layoutParamsD.topMargin = (MathAppActivity.fullHieghtG*2)/100;
				
				//Apply These Layout parameters to the btnD..
				btnD.setLayoutParams(layoutParamsD);
				
				//Set the LayoutParameters in btnS w.r.t. width
				RelativeLayout.LayoutParams layoutParamsS = new RelativeLayout.LayoutParams
				((MathAppActivity.fullWidthG*4)/100,(MathAppActivity.fullHieghtG*4)/100);
				
				layoutParamsS.leftMargin = (MathAppActivity.fullWidthG*3)/100;
				layoutParamsS.topMargin = (MathAppActivity.fullHieghtG*2)/100;
				
				//Apply These Layout parameters to the btnS..
				btnS.setLayoutParams(layoutParamsS);
				
				//Set the Layout Parameters to the Setting Button....
				RelativeLayout.LayoutParams layoutParamsSetting = new RelativeLayout.LayoutParams(applyWidth,applyHeight);
				
				layoutParamsSetting.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				layoutParamsSetting.addRule(RelativeLayout.CENTER_HORIZONTAL);
				layoutParamsSetting.bottomMargin = 10;
				
				
				
				
				//	Apply these layout params to settings button.
				btnSetting.setLayoutParams(layoutParamsSetting);
				
			
			
			
			
			}
			//Get Reference of btnBack from layout file
			btnBack = (Button) findViewById(R.id.btnPrevious);
			
			//Get Reference of btnHome from layout file
			btnHome = (Button) findViewById(R.id.btnHome);
			
			//Get Reference of btnProgress from layout file
			btnProgress = (Button) findViewById(R.id.btnProgress);
			
			//Get Reference of btnCounting from layout file
			btnCounting = (Button) findViewById(R.id.btnCounting);
			
			//Get Reference of btnAddition from layout file
			btnAddition = (Button) findViewById(R.id.btnAddition);
			
			//Get Reference of btnSubstraction from layout file
			btnSubstraction = (Button) findViewById(R.id.btnSubstraction);
			
			//Get Reference of btnMultiplication from layout file
			btnMultiplication = (Button) findViewById(R.id.btnMultiplication);
			
			//Get Reference of btnDivision from layout file
			btnDivision = (Button) findViewById(R.id.btnDivision);
			
			//Load font from assets
			fontface = Typeface.createFromAsset(getAssets(), "fonts/COMIC_0.TTF");
			
			//Set font to all buttons
			btnCounting.setTypeface(fontface, Typeface.BOLD);
			btnAddition.setTypeface(fontface, Typeface.BOLD);
			btnSubstraction.setTypeface(fontface, Typeface.BOLD);
			btnMultiplication.setTypeface(fontface, Typeface.BOLD);
			btnDivision.setTypeface(fontface, Typeface.BOLD);
			btnProgress.setTypeface(fontface, Typeface.BOLD);
			btnSetting.setTypeface(fontface, Typeface.BOLD);
			
			//Set the text to all buttons to dynamically set it on the Button
			btnCounting.setText("Counting");
			btnAddition.setText("Addition");
			btnSubstraction.setText("Subtraction");
			btnMultiplication.setText("Multiplication");
			btnDivision.setText("Division");
			btnProgress.setText("Progress");
			
			
			
			//Check the whole screen Hight.
			if(MathAppActivity.fullHieghtG >= 1024)
			{
				//show this message if Our lower value is avalable in the mobile set.
				System.out.println("text >=1024");
				
				///Set Text size on the buttons..
				btnCounting.setTextSize(25);
				btnAddition.setTextSize(25);
				btnSubstraction.setTextSize(25);
				btnMultiplication.setTextSize(25);
				btnDivision.setTextSize(25);
				btnProgress.setTextSize(25);
				btnSetting.setTextSize(25);
				
			}
			
			else if((MathAppActivity.fullWidthG == 480 && MathAppActivity.fullHieghtG == 854)||(MathAppActivity.fullWidthG == 480 && MathAppActivity.fullHieghtG == 800))
			{
				
				
				
				///Set Text size on the buttons..
				btnCounting.setTextSize(21);
				btnAddition.setTextSize(21);
				btnSubstraction.setTextSize(21);
				btnMultiplication.setTextSize(21);
				btnDivision.setTextSize(21);
				btnProgress.setTextSize(21);
				btnSetting.setTextSize(21);
				
			}
			
			else if((MathAppActivity.fullWidthG == 320 && MathAppActivity.fullHieghtG == 480))
			{
				
				
				///Set Text size on the buttons..
				btnCounting.setTextSize(19);
				btnAddition.setTextSize(19);
				btnSubstraction.setTextSize(19);
				btnMultiplication.setTextSize(19);
				btnDivision.setTextSize(19);
				btnProgress.setTextSize(19);
				btnSetting.setTextSize(19);
			}
			
			else if((MathAppActivity.fullWidthG == 240 && MathAppActivity.fullHieghtG == 400)||(MathAppActivity.fullWidthG == 240 && MathAppActivity.fullHieghtG == 400))
			{
				
				
				///Set Text size on the buttons..
				btnCounting.setTextSize(20);
				btnAddition.setTextSize(20);
				btnSubstraction.setTextSize(20);
				btnMultiplication.setTextSize(20);
				btnDivision.setTextSize(20);
				btnProgress.setTextSize(20);
				btnSetting.setTextSize(20);
			}
            
			
			
			
			
			else if(MathAppActivity.fullHieghtG < 400)
			{
				
				///Set Text size on the buttons..
				btnCounting.setTextSize(18);
				btnAddition.setTextSize(18);
				btnSubstraction.setTextSize(18);
				btnMultiplication.setTextSize(18);
				btnDivision.setTextSize(18);
				btnProgress.setTextSize(18);
				btnSetting.setTextSize(18);
				
			
			
			
			
			}
			
			
			
			
			//On btnHome Click
			btnHome.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) 
				{
					//call method to go to the home screen
					goToHome(OperationActivity.this);
				}	
			});
			
			//On btnBack Click
			btnBack.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					
					//Call method to handle back button click operation 
					goToBack(OperationActivity.this,StartActivity.class);
				}
			});
			
			//Progress Button's TableRow Click Event.
			tableRowProgeress.setOnClickListener(new View.OnClickListener() 
			{
				
				@Override
				public void onClick(View arg0) 
				{
					
					//Start the Progress Activity.
					objHelper.startNextActivity(OperationActivity.this, ProgressActivity.class,"");
					
				}
			});
			
			
			//Progress Button's on Click Event.
			btnProgress.setOnClickListener(new View.OnClickListener() 
			{
				
				@Override
				public void onClick(View arg0) 
				{
					
					//Click Event to start the Progress Activity.
					objHelper.startNextActivity(OperationActivity.this, ProgressActivity.class,"");
					
				}
			});
			
			
			//Counting Button's on Click Event
			btnCounting.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) 
				{
					
					//call Method to start the InstructionActivity with counting Operation Type
					objHelper.startNextActivity(OperationActivity.this, InstructionActivity.class,"Counting");
					
				}
			});
			
			//fetch the tableRowC and set its onclick event and call it also.
			tableRowC.setOnClickListener(new View.OnClickListener() 
			{
				
				@Override
				public void onClick(View arg0) 
				{
					
					objHelper.startNextActivity(OperationActivity.this, InstructionActivity.class,"Counting");
					
				}
			});
			
			
			
			//Addition Button's on Click Event
			btnAddition.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) 
				{
					
					//call Method to start the InstructionActivity with Addition Operation Type
					objHelper.startNextActivity(OperationActivity.this, InstructionActivity.class,"Addition");
					
				}
			});
			
			
			//fetch the tableRowA and set its onclick event and call it also.
			tableRowA.setOnClickListener(new View.OnClickListener() 
			{
				
				@Override
				public void onClick(View arg0) 
				{
					
					objHelper.startNextActivity(OperationActivity.this, InstructionActivity.class,"Addition");
					
				}
			});
			
			
			
			//On Subtraction Button  Click
			btnSubstraction.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					
					//call Method to start the InstructionActivity with Subtraction Operation Type
					objHelper.startNextActivity(OperationActivity.this, InstructionActivity.class,"Subtraction");
					
				}
			});
			
			
			
//fetch the tableRowS and set its onclick event and call it also.
			tableRowS.setOnClickListener(new View.OnClickListener() 
			{
				
				@Override
				public void onClick(View arg0) 
				{
					
					objHelper.startNextActivity(OperationActivity.this, InstructionActivity.class,"Subtraction");
					
				}
			});
			
			
			//Multiplication Button on Click Event
			btnMultiplication.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) 
				{
					
					flagM = true; 
					
					inApp_product = "";
					inApp_product = "com.velravik.multidiv";
					
					if (m_purchse == 0) {
						buyProduct(inApp_product);
					}
					else
					{
						//call Method to start the InstructionActivity with Multiplication Operation Type
						objHelper.startNextActivity(OperationActivity.this, InstructionActivity.class,"Multiplication");
					}
				}
			});
			
			
//fetch the tableRowM and set its onclick event.
			tableRowM.setOnClickListener(new View.OnClickListener() 
			{
				
				@Override
				public void onClick(View arg0) 
				{
					
					flagM = true; 
					
					inApp_product = "";
					inApp_product = "com.velravik.multidiv";
					
					if (m_purchse == 0) {
						buyProduct(inApp_product);
					}
					else
					{
						//call Method to start the InstructionActivity with Multiplication Operation Type
						objHelper.startNextActivity(OperationActivity.this, InstructionActivity.class,"Multiplication");
					}
					
				}
			});
			
			
			
			//Division Button on Click Event
			btnDivision.setOnClickListener(new View.OnClickListener() 
			{

				@Override
				public void onClick(View arg0) 
				{
					
					flagD = true; 
					
					inApp_product = "";
					inApp_product = "com.velravik.multidiv";
					
					if (d_purchase == 0) {
						buyProduct(inApp_product);
					}
					else
					{
						//call Method to start the InstructionActivity with Division Operation Type
						objHelper.startNextActivity(OperationActivity.this, InstructionActivity.class,"Division");	
					}
				}
			});
			
			//fetch the tableRowD and set its onclick event.
			tableRowD.setOnClickListener(new View.OnClickListener() 
			{
				
				@Override
				public void onClick(View arg0) 
				{
					
					flagD = true; 
					
					inApp_product = "";
					inApp_product = "com.velravik.multidiv";
					
					if (d_purchase == 0) {
						buyProduct(inApp_product);
					}
					else
					{
						///Call Method to start the InstructionActivity with Division Operation Type
						objHelper.startNextActivity(OperationActivity.this, InstructionActivity.class,"Division");	
					}
				}
			});
			
			//Click event for btnSetting Button to go towards thie SettingActivity.
			btnSetting.setOnClickListener(new View.OnClickListener() 
			{
				
				@Override
				public void onClick(View arg0) 
				{
					
					Intent i = new Intent(OperationActivity.this,SettingActivity.class);
	       			 
	       			//call method to free the resource that are no longer needed.
	       			System.gc();
	       			
	       			//Close the current activity
	       			finish();
	       			
	       			//Bring up provided activity with intent
	       			startActivity(i);
	       			
	       			//Take reference of playpressSound method from the GeneralHelper Class
	       			objHelper.playPressSound();
					
				}
			});
	    }
	    
	    catch (Exception ex) 
	    {
	    
	       Toast.makeText(getApplicationContext(), "ERROR : 1" + ex.toString(), Toast.LENGTH_SHORT).show(); 
	   } 	    
	}
	
	private void goToBack(Context myContext,Class myClass)
	{
		
		try
		{
			
			//Take reference of different page
			Intent homeIntent = new Intent(myContext,myClass);
			
			//call Method to free the resource that are no longer needed.
			System.gc();
			
			//Close this Activity
			finish();
			
			//Bring up the provided activity with Intent
			myContext.startActivity(homeIntent);
			
			//Calling Method from the  GeneralHelper class
			objHelper.playPressSound();
		}
	   
	    catch (Exception ex) 
	    {
	    
	        Toast.makeText(getApplicationContext(), "ERROR : 3" + ex.toString(), Toast.LENGTH_SHORT).show(); 
		} 	    
		
	}
	
	private void goToHome(Context myContext)
	{
		
		
		try
		{
			//Take reference of StartActivity
			Intent homeIntent = new Intent(myContext,StartActivity.class);
			
			//Bring up the provided activity with Intent
			myContext.startActivity(homeIntent);
			
			//Calling Method from the  GeneralHelper class
			objHelper.playPressSound();
			
			//call method to free the resource that are no longer needed.
			System.gc();
			
			//Close this Activity
			this.finish();
		}
	   
	    catch (Exception ex) 
	    {
	    
	        Toast.makeText(getApplicationContext(), "ERROR : 4" + ex.toString(), Toast.LENGTH_SHORT).show(); 
		} 	    
		
		
	}
	
	public Handler mTransactionHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			Log.i(TAG, "Transaction complete");
			Log.i(TAG, "Transaction status: "
					+ BillingHelper.latestPurchase.purchaseState);
			Log.i(TAG, "Item purchased is: "
					+ BillingHelper.latestPurchase.productId);

			if (BillingHelper.latestPurchase.isPurchased()) {
				nextOperation();
			}
		};
	};
	
	private void buyProduct(String str)
	{
		final String inappProduct = str;
		AlertDialog.Builder builder = new AlertDialog.Builder(myContext);
		
		//Pay Dialog Builder
		builder.setMessage("To Play This Level You Have To Pay");
		builder.setPositiveButton("PAY", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which)
			{
					
				if (BillingHelper.isBillingSupported()) {
					BillingHelper.requestPurchase(myContext, inappProduct);
				}
				else 
				{
					Toast.makeText(myContext, "Can't purchase on this device", Toast.LENGTH_LONG).show();
					Log.i(TAG, "Can't purchase on this device");
				}					
			}
		});
		
		
		//Cancel Dialog Builder
		builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
			
			// On Button Click 
			public void onClick(DialogInterface dialog, int which) {
				
				flagM = false;
				flagD = false;
				
			}
		});
		
		//Create the alert dialog and show it
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	
	// Navigation to Multiplication or Divison depend on its type.
	private void nextOperation() {

		dbHelper.updateRecord("update purchase_table set m_is_purchase=1 where m_is_purchase=0");
		dbHelper.updateRecord("update purchase_table set d_is_purchase=1 where d_is_purchase=0");
				
	if(flagM == true)
	{
			objHelper.startNextActivity(OperationActivity.this, InstructionActivity.class,"Multiplication");
	}
		
		if(flagD == true)
		{
		objHelper.startNextActivity(OperationActivity.this, InstructionActivity.class,"Division");
		}
	}
	
}
