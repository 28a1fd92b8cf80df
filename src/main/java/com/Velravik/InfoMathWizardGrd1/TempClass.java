/*
 * Picks an image size in pixels for a layout kind n from 1 to 7, scaled to the screen size that
 * MathAppActivity holds. Width and height are read once when an instance is built, then each call
 * tests them against three size buckets in turn, from smallest screen to largest. Kinds 5 to 7
 * also set a left margin.
 */
package com.Velravik.InfoMathWizardGrd1;

import android.widget.TableRow;
import android.widget.TableRow.LayoutParams;

public class TempClass 
{
	/**
	 * Field initializers copy these ints at construction, so if the activity's values change
	 * later, an existing instance keeps the old ones.
	 */
	int width = MathAppActivity.fullWidthG;
	int height = MathAppActivity.fullHieghtG;

	// Picks an image size (and left margin for n 5..7) for the given layout kind, scaled by screen size; null for unknown n.
	public LayoutParams setLayoutImageTableRow(int n)
	{
		// Stays null for any n outside 1 to 7, so the caller gets null back.
		LayoutParams params = null;
		if (n==4) {
			System.err.println("n -->>"+n);
			// A bucket needs both dimensions to fit. For example, width 240 and height 480 fails
			// here because 480 is over 432, then passes the next test, giving 30x30 for n=4.
			if (width <= 240 && height <= 432) {
				params = new TableRow.LayoutParams(25, 25);
			} else if (width <= 320 && height <= 480) {
				params = new TableRow.LayoutParams(30, 30);
			} else if (width <= 480 && height <= 854) {
				params = new TableRow.LayoutParams(45, 45);

			} else {
				// Beyond 480x854, kinds 1 to 4 fall back to WRAP_CONTENT, so the image's own size
				// decides.
				params = new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);
			}

		}
		if (n==3) {
			System.err.println("n -->>"+n);
			if (width <= 240 && height <= 432) {
				params = new TableRow.LayoutParams(30, 30);
			} else if (width <= 320 && height <= 480) {
				params = new TableRow.LayoutParams(35, 35);
			} else if (width <= 480 && height <= 854) {
				params = new TableRow.LayoutParams(50, 50);
			} else {
				params = new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);
			}

		}

		if (n==2) {
			System.err.println("n -->>"+n);
			if (width <= 240 && height <= 432) {
				params = new TableRow.LayoutParams(35, 35);
			} else if (width <= 320 && height <= 480) {
				params = new TableRow.LayoutParams(40, 40);
			} else if (width <= 480 && height <= 854) {
				params = new TableRow.LayoutParams(60, 60);

			} else {
				params = new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);
			}

		}

		// Across kinds 1 to 4, sizes shrink as n rises: n=1 gives 40, 45 or 65 against n=4's 25,
		// 30 or 45.
		if (n==1) {
			System.err.println("n -->>"+n);
			if (width <= 240 && height <= 432) {
				params = new TableRow.LayoutParams(40, 40);
			} else if (width <= 320 && height <= 480) {
				params = new TableRow.LayoutParams(45,45);
			} else if (width <= 480 && height <= 854) {
				params = new TableRow.LayoutParams(65,65);

			} else {
				params = new TableRow.LayoutParams(LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);
			}

		}


		// Unlike kinds 1 to 4, kinds 5 to 7 keep a fixed 50x50 on the largest screens instead of
		// wrapping content.
		if (n==5) {
			System.err.println("n -->>"+n);
			if (width <= 240 && height <= 432) {
				params = new TableRow.LayoutParams(20, 20);
				params.leftMargin=3;
			} else if (width <= 320 && height <= 480) {
				params = new TableRow.LayoutParams(25, 25);
				params.leftMargin=3;
			} else if (width <= 480 && height <= 854) {
				params = new TableRow.LayoutParams(33, 33);
				params.leftMargin=5;
			} else {
				params = new TableRow.LayoutParams(50, 50);
				params.leftMargin=7;
			}

		}

		if (n ==6 ) {
			System.err.println("n -->>"+n);
			if (width <= 240 && height <= 432) {
				params = new TableRow.LayoutParams(18,18);
				params.leftMargin=3;
			} else if (width <= 320 && height <= 480) {
				params = new TableRow.LayoutParams(23, 23);
				params.leftMargin=3;
			} else if (width <= 480 && height <= 854) {
				params = new TableRow.LayoutParams(30, 30);
				params.leftMargin=5;
			} else {
				params = new TableRow.LayoutParams(50, 50);
				params.leftMargin=7;
			}

		}

		if (n ==7 ) {
			System.err.println("n -->>"+n);
			if (width <= 240 && height <= 432) {
				params = new TableRow.LayoutParams(18, 18);
				params.leftMargin=3;
			} else if (width <= 320 && height <= 480) {
				params = new TableRow.LayoutParams(23, 23);
				params.leftMargin=3;
			} else if (width <= 480 && height <= 854) {
				// Kind 7 differs from kind 6 only here, 25 instead of 30, and in its last-bucket
				// margin of 5 instead of 7.
				params = new TableRow.LayoutParams(25, 25);
				params.leftMargin=5;
			} else {
				params = new TableRow.LayoutParams(50, 50);
				params.leftMargin=5;
			}

		}
		// The n tests are separate ifs, but n can match at most one, so only one block sets
		// params.
		return params;
	}
}
