/*
 * Application ID setting for the Unity ad provider.
 */
package com.util.core.constant;

/**
 * 类 名 称:  IUnityADProxyConstant

 * 类 描 述:  Unity广告的常量配置
 */
public interface IUnityADProxyConstant
{

	final static String appid = "YOUR_UNITY_APP_ID";

}
