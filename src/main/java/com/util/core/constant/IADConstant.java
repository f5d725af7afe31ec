/*
 * Keys under which ADManager registers and looks up its ad proxies.
 */
package com.util.core.constant;

/**
 * 类 名 称:  IADConstant

 * 类 描 述:  广告类型
 */
public interface IADConstant
{
	final public static int AD_TYPE_VUNGLE = 1;

	final public static int AD_TYPE_UNITY  = 2;

	final public static int AD_TYPE_GG  = 3;
}
