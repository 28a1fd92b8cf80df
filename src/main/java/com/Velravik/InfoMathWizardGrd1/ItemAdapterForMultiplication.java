/*
 * Supplies Item entries to an AdapterView as an image with a bold text label drawn on top that
 * shows the item's name. It has the same list behavior as ItemAdapter: the caller's list is kept
 * by reference and the add and remove methods refresh through notifyDataSetChanged. getView
 * inflates item_list_button when needed and chooses fixed pixel sizes and margins for the image
 * and the label. The choice depends on the static size values in MathAppActivity and on whether
 * the list holds more than one item.
 */
package com.Velravik.InfoMathWizardGrd1;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class ItemAdapterForMultiplication extends BaseAdapter {

	private Context mContext;
	private ArrayList<Item> pictureList;

	private boolean flg=false;
	
	/**
	 * Reassigned on every getView call, so it only ever refers to the image of the row bound last.
	 */
	ImageView iv ;
	
	public ItemAdapterForMultiplication(Context c, ArrayList<Item> alPicture) {

		mContext = c;
		pictureList = alPicture;
	}

	@Override
	public int getCount() {

		return pictureList.size();
	}

	@Override
	public Object getItem(int position) {

		return pictureList.get(position);
	}

	@Override
	public long getItemId(int position) {

		return 0;
	}

	public void addPicture(Item onItem, int position) {

		if (position < pictureList.size()) {

			pictureList.add(position, onItem);
		} else {
			pictureList.add(onItem);
		}
		notifyDataSetChanged();
	}

	public void addPicture(Item onItem) {

		pictureList.add(onItem);

		notifyDataSetChanged();
	}

	/**
	 * As in ItemAdapter, only the same Item instance is removed, because Item does not override
	 * equals.
	 */
	public void removePicture(Item pic) {

		pictureList.remove(pic);
		notifyDataSetChanged();
	}

	public void removeItem(int position) {

		pictureList.remove(position);
		notifyDataSetChanged();
	}

	public void removeAllItems() {

		pictureList.clear();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		TextView tv;

		if (convertView == null) {

			convertView = RelativeLayout.inflate(mContext,
					R.layout.item_list_button, null);
		}

		iv = (ImageView) convertView.findViewById(R.id.imgList);

		tv = (TextView) convertView.findViewById(R.id.txtDrg);

		

		 // Checked in order, and the first match wins. In this tier the label's left margin stays
		 // 34 pixels past the image's: 64 - 30 with several items, and 34 - 0 with one.
		 if (MathAppActivity.fullHieghtG >= 1024) {

			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					110, 110);
			RelativeLayout.LayoutParams paramsImg = new RelativeLayout.LayoutParams(
					110, 110);
			
			if (pictureList.size() > 1) {
				
				params.leftMargin = 64;
				params.topMargin = 18;	
				
				paramsImg.leftMargin = 30;					

			} else {

				params.leftMargin = 34;
				params.topMargin = 19;
				
			}
			iv.setLayoutParams(paramsImg);
			tv.setLayoutParams(params);

		} else if ((MathAppActivity.fullWidthG == 480 && MathAppActivity.fullHieghtG == 854)
				|| (MathAppActivity.fullWidthG == 480 && MathAppActivity.fullHieghtG == 800)) {

			// Reached only by exactly 480x854 or 480x800, where the label sits 30 pixels past the
			// image (45 - 15, or 30 - 0 for one item).
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					100, 100);
			RelativeLayout.LayoutParams paramsImg = new RelativeLayout.LayoutParams(
					100, 100);
			if (pictureList.size() > 1) {

				params.leftMargin = 45;
				params.topMargin =  14;

				paramsImg.leftMargin = 15;
				
			} else {

				params.leftMargin = 30;
				params.topMargin = 19;
				
			}
			iv.setLayoutParams(paramsImg);
			tv.setLayoutParams(params);

		} else if (MathAppActivity.fullWidthG == 320 && MathAppActivity.fullHieghtG == 480) {
			
			// For exactly 320x480, the 80-pixel label box is larger than the 60-pixel image, and
			// the text size is set to 25.
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					80, 80);
			RelativeLayout.LayoutParams paramsImg = new RelativeLayout.LayoutParams(
					60, 60);
			
			if (pictureList.size() > 1) {

				params.leftMargin = 28;
				params.topMargin = 10;

				paramsImg.leftMargin = 9;
				
			} else {

				params.leftMargin = 18;
				params.topMargin = 10;
				
			}
			iv.setLayoutParams(paramsImg);
			tv.setLayoutParams(params);
			tv.setTextSize(25);
			
			
		}
		 
		 else if ((MathAppActivity.fullWidthG == 240 && MathAppActivity.fullHieghtG == 400)
				|| (MathAppActivity.fullWidthG == 240 && MathAppActivity.fullHieghtG == 400)) {

			// For exactly 240x400, the label sits 20 pixels past the image in both cases (25 - 5,
			// or 20 - 0).
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					60, 60);
			RelativeLayout.LayoutParams paramsImg = new RelativeLayout.LayoutParams(
					60, 60);
			
			if (pictureList.size() > 1) {

				params.leftMargin = 25;
				params.topMargin = 10;

				paramsImg.leftMargin = 5;
				
			} else {

				params.leftMargin = 20;
				params.topMargin = 10;
				
			}
			iv.setLayoutParams(paramsImg);
			tv.setLayoutParams(params);
			tv.setTextSize(25);

		} else if (MathAppActivity.fullHieghtG < 400) {
			
			// Any height under 400 not caught above; the text size is not set here, so it keeps
			// the value from the layout file.
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					60, 60);
			RelativeLayout.LayoutParams paramsImg = new RelativeLayout.LayoutParams(
					60, 60);
			
			if (pictureList.size() > 1) {

				params.leftMargin = 25;
				params.topMargin = 10;

				paramsImg.leftMargin = 5;
				
			} else {

				params.leftMargin = 25;
				params.topMargin = 10;
				
			}
			iv.setLayoutParams(paramsImg);
			tv.setLayoutParams(params);	
			
			
		}

		iv.setImageDrawable(mContext.getResources().getDrawable(
				pictureList.get(position).getItemID()));
		iv.setContentDescription(pictureList.get(position).getItemName());
		// Concatenating with "" turns a null name into the text "null" rather than throwing.
		tv.setText("" + pictureList.get(position).getItemName());
		// Raises the label above the image within the RelativeLayout, so the text draws over the
		// picture.
		tv.bringToFront();
		// Font Face
		Typeface fontFace;
		// The font is loaded from assets again on every getView call.
		fontFace = Typeface.createFromAsset(mContext.getAssets(), "fonts/COMIC_0.TTF");
		tv.setTypeface(fontFace, Typeface.BOLD);
		
		return convertView;
	}

	
}
