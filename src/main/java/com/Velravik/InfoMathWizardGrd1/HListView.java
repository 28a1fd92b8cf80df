package com.Velravik.InfoMathWizardGrd1;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * Shows its adapter's views side by side, left to right, as the adapter stands after setAdapter
 * or a change it reports.
 *
 * The option list starts a drag with a touch down on one of its items: the item is reported to
 * the OnItemSelectedListener first, then the down, each move and the up go to the move listener,
 * and an up outside this list also goes to the up-out listener. The answer list takes the drop:
 * an up handed to its onTouchEvent that lies over one of its items goes to the receiver listener.
 * The handed-on event's x and y belong to the option list, so the drop is judged on the screen.
 */
public class HListView extends AdapterView<ListAdapter>
{
	private ListAdapter mAdapter;
	private View.OnTouchListener mOnItemMoveListener;
	private View.OnTouchListener mOnItemUpOutListener;
	private AdapterView.OnItemClickListener mOnItemReceiverListener;
	private boolean mDragging = false;

	private DataSetObserver mDataSetObserver = new DataSetObserver()
	{
		@Override
		public void onChanged()
		{
			fillList();
		}

		@Override
		public void onInvalidated()
		{
			fillList();
		}
	};

	public HListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	public ListAdapter getAdapter()
	{
		return mAdapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter)
	{
		if (mAdapter != null)
		{
			mAdapter.unregisterDataSetObserver(mDataSetObserver);
		}
		mAdapter = adapter;
		if (mAdapter != null)
		{
			mAdapter.registerDataSetObserver(mDataSetObserver);
		}
		fillList();
	}

	@Override
	public View getSelectedView()
	{
		return null;
	}

	@Override
	public void setSelection(int position)
	{
	}

	public void setOnItemMoveListener(View.OnTouchListener listener)
	{
		mOnItemMoveListener = listener;
	}

	public void setOnItemUpOutListener(View.OnTouchListener listener)
	{
		mOnItemUpOutListener = listener;
	}

	public void setOnItemReceiverListener(AdapterView.OnItemClickListener listener)
	{
		mOnItemReceiverListener = listener;
	}

	private void fillList()
	{
		removeAllViewsInLayout();
		for (int i = 0; mAdapter != null && i < mAdapter.getCount(); i++)
		{
			addViewInLayout(mAdapter.getView(i, null, this), -1,
					new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT), true);
		}
		requestLayout();
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		for (int i = 0; i < getChildCount(); i++)
		{
			getChildAt(i).measure(unspecified, unspecified);
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom)
	{
		int x = 0;
		for (int i = 0; i < getChildCount(); i++)
		{
			View child = getChildAt(i);
			child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
			x += child.getMeasuredWidth();
		}
	}

	/** The position of the item at x, y in this list's own coordinates, or INVALID_POSITION. */
	private int itemAt(int x, int y)
	{
		for (int i = 0; i < getChildCount(); i++)
		{
			View child = getChildAt(i);
			if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom())
			{
				return i;
			}
		}
		return INVALID_POSITION;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN)
		{
			int position = itemAt((int) event.getX(), (int) event.getY());
			if (position == INVALID_POSITION || mAdapter == null || position >= mAdapter.getCount()
					|| getOnItemSelectedListener() == null)
			{
				return false;
			}
			mDragging = true;
			getOnItemSelectedListener().onItemSelected(this, getChildAt(position), position,
					mAdapter.getItemId(position));
		}
		else if (!mDragging)
		{
			return action == MotionEvent.ACTION_UP && receiveDrop(event);
		}
		if (mOnItemMoveListener != null)
		{
			mOnItemMoveListener.onTouch(this, event);
		}
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
		{
			mDragging = false;
			boolean outside = event.getX() < 0 || event.getY() < 0 || event.getX() >= getWidth()
					|| event.getY() >= getHeight();
			if (action == MotionEvent.ACTION_UP && outside && mOnItemUpOutListener != null)
			{
				mOnItemUpOutListener.onTouch(this, event);
			}
		}
		return true;
	}

	/** Hands a drop whose screen position lies over one of this list's items to the receiver. */
	private boolean receiveDrop(MotionEvent event)
	{
		int[] location = new int[2];
		getLocationOnScreen(location);
		int position = itemAt((int) event.getRawX() - location[0], (int) event.getRawY() - location[1]);
		if (position == INVALID_POSITION || mOnItemReceiverListener == null)
		{
			return false;
		}
		mOnItemReceiverListener.onItemClick(this, getChildAt(position), position, mAdapter.getItemId(position));
		return true;
	}
}
