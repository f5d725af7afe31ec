package com.xj.catchfish;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.bluepay.pay.BluePay;
import com.util.core.constant.IGlobalConstant;
import com.util.core.manager.PayManager;
import com.util.googleutils.IabHelper;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.StandInServers;

public class PayTest extends GameHarness implements IGlobalConstant
{
    @Test
    public void testPaysAndUnknownTypeAnswerTheGameAndTheServer()
    {
        game(HANDLER_MSG_PAY, "0,sku1,Gift,Lucky gift,USD,1.99");
        assertPrinted("payCallback CS12365478965412,0,sku1,1.99,1");
        assertPrinted("pay record \\{.*\"orderId\":\"CS12365478965412\".*\\}");
        // Only a paid order reaches UMGameAgent; here 1.99 arrives as money 199.0 with source -79.
        assertPrinted("UMGameAgent.pay money=199.0 coin=1000.0 source=-79");

        game(HANDLER_MSG_PAY, "1,sku1,Gift,Lucky gift,USD,1.99");
        assertPrinted("payCallback CS12365478965412,1,sku1,1.99,0");

        game(HANDLER_MSG_PAY, "7,sku4,Trial,Trial gift,USD,0.99");
        assertPrinted("payCallback NS00000000000000,7,sku4,0.99,0");
        assertPrinted("pay record \\{.*\"channel\":\"7\".*\\}");
    }

    @Test
    public void googlePlayPurchaseComesBackFromTheStore()
    {
        game(HANDLER_MSG_PAY, "100,sku2,Props,Props gift,USD,4.99");
        Intent store = started();
        assertEquals(IabHelper.ACTION_PURCHASE, store.getAction());
        comeBack(store, Activity.RESULT_OK);
        // A purchase that returns OK without setNextPurchasePaid still ends with status 0; the
        // order number is GG followed by 14 digits.
        assertPrinted("payCallback GG\\d{14},100,sku2,4.99,0");

        game(HANDLER_MSG_PAY, "100,sku2,Props,Props gift,USD,4.99");
        // Set after the store Intent was started but before returning from it, so the result
        // handled in comeBack is the paid one.
        IabHelper.setNextPurchasePaid();
        comeBack(started(), Activity.RESULT_OK);
        assertPrinted("payCallback GG\\d{14},100,sku2,4.99,1");
        // For 4.99 the amount comes out as 498.99 followed by more digits, hence the open \d* in
        // the pattern.
        assertPrinted("UMGameAgent.pay money=498.99\\d* coin=1000.0 source=21");
    }

    @Test
    public void bluePayPurchaseAnswersItsCode()
    {
        game(HANDLER_MSG_PAY, "101,sku3,Revive,Revive gift,THB,35");
        // The price 35 is echoed back as 35.0.
        assertPrinted("payCallback BP\\d{14},101,sku3,35.0,0");

        BluePay.setNextResultCode(201);
        game(HANDLER_MSG_PAY, "101,sku3,Revive,Revive gift,THB,35");
        assertPrinted("payCallback BP\\d{14},101,sku3,35.0,2");

        BluePay.setNextResultCode(200);
        game(HANDLER_MSG_PAY, "101,sku3,Revive,Revive gift,THB,35");
        assertPrinted("payCallback BP\\d{14},101,sku3,35.0,1");
        assertPrinted("UMGameAgent.pay money=98.0 coin=1000.0 source=22");
    }

    @Test
    public void restoreAsksBluePayAndAnswersGooglePlay()
    {
        StandInServers.markPaid("BP1216000000001");
        game(HANDLER_MSG_RESTORE, "101,BP1216000000001");
        assertPrinted("restoreCallback 4");

        game(HANDLER_MSG_RESTORE, "101,BP1216000000002");
        assertPrinted("restoreCallback 3");

        game(HANDLER_MSG_RESTORE, "100,GG1216000000001");
        assertPrinted("restoreCallback 3");
    }

    @Test
    public void countryCodeComesFromTheSim()
    {
        // With no SIM operator, the country code reads "0".
        assertEquals("0", PayManager.getInstance().getContryCode());

        TelephonyManager tm = (TelephonyManager)m_activity.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setSimOperator("52001");
        // The code is read when an activity is set up, so a new activity is built after the SIM is
        // set; the MCC is the first three digits of "52001".
        Robolectric.buildActivity(CatchFish_xujun.class).setup();
        assertEquals("520", PayManager.getInstance().getContryCode());
    }
}
