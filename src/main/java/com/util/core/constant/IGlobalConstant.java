/*
 * Message codes for the activity's UI handler; BaseADProxy.sendAdReadyMsg posts
 * HANDLER_MSG_AD_READY, and the values must stay distinct so messages can be told apart.
 */
package com.util.core.constant;

/**
 * 类 名 称:  IGlobalConstant

 * 类 描 述:  全局常量
 */
public interface IGlobalConstant
{
	/**
	 * 指向Handler消息队列中的消息
	 *
	 */
	final static int HANDLER_MSG_PAY = 1;
	final static int HANDLER_MSG_PLAY_AD = 2;
	final static int HANDLER_MSG_SHARE = 3;
	final static int HANDLER_MSG_AD_READY = 4;
	final static int HANDLER_MSG_SHOW_INTER_AD = 5;
	final static int HANDLER_MSG_OPEN_WEB_PAGE = 6;
	final static int HANDLER_MSG_SEND_PAY_COUNT = 7;
	final static int HANDLER_MSG_RESTORE = 8;
}
