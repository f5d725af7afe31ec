/*
 * Pay-type keys under which PayManager registers its payment proxies.
 */
package com.util.core.constant;

/**
 * 类 名 称:  IPayConstant

 * 类 描 述:  支付方式
 */
public interface IPayConstant
{
	final static int PAY_TYPE_GG = 100;

	final static int PAY_TYPE_BLUE = 101;
}
