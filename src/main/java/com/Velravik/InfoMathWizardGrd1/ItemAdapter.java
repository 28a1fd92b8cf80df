/*
 * Supplies a list of Item pictures to an AdapterView, one image per row. The list passed to the
 * constructor is kept by reference, so the caller and the add and remove methods change the same
 * list, and those methods refresh the view through notifyDataSetChanged. getView inflates
 * item_list when no view is recycled, sizes the image and its left margin from the static size
 * values in MathAppActivity, and then loads the item's id as a drawable. The item's name becomes
 * the image's content description.
 */
package com.Velravik.InfoMathWizardGrd1;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

public class ItemAdapter extends BaseAdapter {
	
	private Context mContext;
	/**
	 * The caller's list itself, not a copy.
	 */
	private ArrayList<Item> pictureList;
	
	
	public ItemAdapter(Context c, ArrayList<Item> alPicture){
		
		mContext = c;
		pictureList = alPicture;
	}

	@Override
	public int getCount() {

		return pictureList.size();
	}

	@Override
	public Item getItem(int position) {

		return pictureList.get(position);
	}

	@Override
	public long getItemId(int position) {

		// Every position reports id 0.
		return 0;
	}
	
	/**
	 * An index at or past the end appends; for example size 3 and position 5 adds at index 3. A
	 * negative index makes ArrayList.add throw IndexOutOfBoundsException.
	 */
	public void addPicture(Item onItem, int position){
		
		if (position < pictureList.size()){
			
			pictureList.add(position, onItem);
		}
		else{
			pictureList.add(onItem);
		}
		notifyDataSetChanged();
	}
	
	public void addPicture(Item onItem){
		
		
		pictureList.add(onItem);
		
		notifyDataSetChanged();
	}
	
	/**
	 * ArrayList.remove matches with equals, which Item does not override, so only the same
	 * instance is removed, not a copy made with Item(Item).
	 */
	public void removePicture(Item pic){
		
		pictureList.remove(pic);
		notifyDataSetChanged();
	}
	
	public void removeItem(int position){
		
		pictureList.remove(position);
		notifyDataSetChanged();
	}
	
	public void removeAllItems(){
		
		pictureList.clear();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ImageView iv;
		RelativeLayout.LayoutParams params;
		int widthDiff, forMargin;
		// A recycled view is reused as it is, and the steps below reset its size and image.
		if(convertView == null){
			
			convertView = RelativeLayout.inflate(mContext, R.layout.item_list, null);
		}
		
		iv = (ImageView) convertView.findViewById(R.id.imgList);
		
		// Tiers are tested in order; a height below 400 matches none and keeps the image's size
		// from item_list.
		if(MathAppActivity.fullHieghtG >= 1024){
			
			System.out.println(">=1024");
			// 330 is three 110-pixel images, and the rest of the width is split into four gaps;
			// for example, a width of 600 gives (600 - 330) / 4 = 67 with integer division.
			widthDiff = MathAppActivity.fullWidthG-330;
			forMargin = widthDiff/4;
			
			params = new RelativeLayout.LayoutParams(110, 110);
			// A single picture gets a fixed left margin of 10 instead of the gap.
			if(pictureList.size() > 1){
				
				params.leftMargin = forMargin;
			
			}else{
				
				params.leftMargin = 10;
			}
			iv.setLayoutParams(params);
			
		}else if(MathAppActivity.fullHieghtG <= 1024 && MathAppActivity.fullHieghtG >= 800){
			
			System.out.println("<=1024 && >=800");
			widthDiff = MathAppActivity.fullWidthG-300;
			forMargin = widthDiff/4;
			
			params = new RelativeLayout.LayoutParams(100, 100);
			if(pictureList.size() > 1){
				
				params.leftMargin = forMargin;
			
			}else{
				
				params.leftMargin = 10;
			}
			iv.setLayoutParams(params);
			
		}else if(MathAppActivity.fullHieghtG <= 800 && MathAppActivity.fullHieghtG >= 480){
			System.out.println("<= 800 && >= 480");
			widthDiff = MathAppActivity.fullWidthG-240;
			forMargin = widthDiff/4;
			params = new RelativeLayout.LayoutParams(80, 80);
			if(pictureList.size() > 1){
				
				params.leftMargin = forMargin;
			
			}else{
				
				params.leftMargin = 10;
			}
			iv.setLayoutParams(params);
		}else if(MathAppActivity.fullHieghtG <= 480 && MathAppActivity.fullHieghtG >= 400){
			System.out.println("<= 480 && >= 400");
			widthDiff = MathAppActivity.fullWidthG-210;
			forMargin = widthDiff/4;
			params = new RelativeLayout.LayoutParams(70, 70);
			if(pictureList.size() > 1){
				
				params.leftMargin = forMargin;
			
			}else{
				
				params.leftMargin = 10;
			}
			iv.setLayoutParams(params);
		}else if(MathAppActivity.fullHieghtG <= 480 && MathAppActivity.fullHieghtG >= 400){
			System.out.println(" <= 400 ");
			widthDiff = MathAppActivity.fullWidthG-210;
			forMargin = widthDiff/4;
			params = new RelativeLayout.LayoutParams(70, 70);
			if(pictureList.size() > 1){
				
				params.leftMargin = forMargin;
			
			}else{
				
				params.leftMargin = 10;
			}
			iv.setLayoutParams(params);
		}
			
		
		// The item id must be a drawable resource id, or getDrawable throws
		// Resources.NotFoundException.
		iv.setImageDrawable(mContext.getResources().getDrawable(pictureList.get(position).getItemID()));
		iv.setContentDescription(pictureList.get(position).getItemName());
		return convertView;
	}
	
}
