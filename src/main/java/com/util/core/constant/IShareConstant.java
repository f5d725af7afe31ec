/*
 * Integer codes for the supported share types.
 */
package com.util.core.constant;

/**
 * 类 名 称:  IShareConstant

 * 类 描 述:  分享类型
 */
public interface IShareConstant
{
	final public static int SHARE_TYPE_FB = 1;
	final public static int SHARE_TYPE_WHATS_APP = 2;
}
