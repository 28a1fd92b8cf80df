/*
 * Stand-in for the app-store billing client, which is not rebuilt here. Billing is there, and a
 * purchase request completes at once: the completed handler gets its message, and latestPurchase
 * names the product asked for and answers unpaid. Only a test's own call to answerPaid makes it
 * answer paid.
 */
package com.Velravik.InfoMathWizardGrd1;

import android.content.Context;
import android.os.Handler;

public class BillingHelper
{
	public static Purchase latestPurchase;

	private static Handler mCompletedHandler;
	private static boolean mAnswerPaid = false;

	public static class Purchase
	{
		public final String productId;
		public final String purchaseState;

		Purchase(String productId, String purchaseState)
		{
			this.productId = productId;
			this.purchaseState = purchaseState;
		}

		public boolean isPurchased()
		{
			return "PURCHASED".equals(purchaseState);
		}
	}

	public static void setCompletedHandler(Handler handler)
	{
		mCompletedHandler = handler;
	}

	public static boolean isBillingSupported()
	{
		return true;
	}

	public static void requestPurchase(Context context, String productId)
	{
		latestPurchase = new Purchase(productId, mAnswerPaid ? "PURCHASED" : "NOT_PURCHASED");
		mCompletedHandler.sendEmptyMessage(0);
	}

	/** For tests only: whether the stand-in answers the next requests paid. */
	static void answerPaid(boolean paid)
	{
		mAnswerPaid = paid;
	}
}
