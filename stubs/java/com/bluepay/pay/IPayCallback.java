/*
 * Stand-in for the BluePay SDK's pay callback (BluePay is a billing service that can't be had here).
 */
package com.bluepay.pay;

public abstract class IPayCallback
{
    public abstract void onFinished(BlueMessage msg);
}
