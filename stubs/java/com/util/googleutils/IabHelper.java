/*
 * Stand-in for the Google Play billing helper (Google Play billing is a store service that can't
 * be had here). Setup succeeds, nothing is owned, launchPurchaseFlow starts the store's activity
 * for result, and handleActivityResult answers that request code: unpaid, unless a test's own
 * call to setNextPurchasePaid() made the next purchase paid.
 */
package com.util.googleutils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class IabHelper
{
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
    public static final int BILLING_RESPONSE_RESULT_ERROR = 6;
    public static final String ACTION_PURCHASE = "com.android.vending.billing.PURCHASE";

    public interface OnIabSetupFinishedListener
    {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener
    {
        void onQueryInventoryFinished(IabResult result, Inventory inv);
    }

    public interface OnIabPurchaseFinishedListener
    {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    public interface OnConsumeFinishedListener
    {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    private static boolean s_nextPurchasePaid = false;

    private int m_requestCode;
    private String m_sku;
    private OnIabPurchaseFinishedListener m_purchaseListener = null;

    public IabHelper(Context context, String base64PublicKey)
    {
    }

    /** A test's own call: the next purchase is paid. */
    public static void setNextPurchasePaid()
    {
        s_nextPurchasePaid = true;
    }

    public void enableDebugLogging(boolean enable)
    {
    }

    public void startSetup(OnIabSetupFinishedListener listener)
    {
        // Answers success at once and synchronously; the helper's startSetup binds to the billing
        // service and answers later.
        listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
    }

    public void queryInventoryAsync(QueryInventoryFinishedListener listener)
    {
        // Answers synchronously with an empty inventory, where the helper queries the store on a
        // background thread.
        listener.onQueryInventoryFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful."), new Inventory());
    }

    public void launchPurchaseFlow(Activity activity, String sku, int requestCode, OnIabPurchaseFinishedListener listener)
    {
        m_requestCode = requestCode;
        m_sku = sku;
        m_purchaseListener = listener;
        // Starts a plain activity; the helper gets a buy intent from the billing service and
        // starts it with startIntentSenderForResult.
        activity.startActivityForResult(new Intent(ACTION_PURCHASE).putExtra("sku", sku), requestCode);
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (m_purchaseListener == null || requestCode != m_requestCode)
        {
            return false;
        }
        OnIabPurchaseFinishedListener listener = m_purchaseListener;
        m_purchaseListener = null;
        // Ignores data; the helper reads the response code, purchase data and signature from the
        // returned intent.
        boolean paid = s_nextPurchasePaid && resultCode == Activity.RESULT_OK;
        s_nextPurchasePaid = false;
        if (paid)
        {
            listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Success"), new Purchase(m_sku));
        }
        else if (resultCode == Activity.RESULT_OK)
        {
            listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_ERROR, "Not paid"), null);
        }
        else
        {
            listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_USER_CANCELED, "User canceled"), null);
        }
        return true;
    }

    public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener)
    {
        listener.onConsumeFinished(purchase, new IabResult(BILLING_RESPONSE_RESULT_OK, "Successful consume of sku " + purchase.getSku()));
    }

    public void dispose()
    {
        System.out.println("IabHelper.dispose");
    }
}
