/*
 * Stand-in for the BluePay SDK's init callback (BluePay is a billing service that can't be had here).
 */
package com.bluepay.interfaceClass;

public interface BlueInitCallback
{
    void initComplete(String result, String desc);
}
