/*
 * Application ID setting for the Vungle ad provider.
 */
package com.util.core.constant;

/**
 * 类 名 称:  IVungleADProxyConstant

 * 类 描 述:  Vungle广告的配置
 */
public interface IVungleADProxyConstant
{
	final static String vungle_app_id = "YOUR_VUNGLE_APP_ID";
}
