/*
 * Stand-in for the app-store billing service, which is not rebuilt here: OperationActivity starts
 * it and it does nothing. The purchases themselves go through the BillingHelper stand-in.
 */
package com.Velravik.InfoMathWizardGrd1;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class BillingService extends Service
{
	@Override
	public IBinder onBind(Intent intent)
	{
		return null;
	}
}
