/*
 * Receives whether an ad finished playing successfully or failed.
 */
package com.util.core.callback;

/**
 * 类 名 称:  PlayADCallback

 * 类 描 述:  广告播放完成回调（活动处理成功和失败）
 */
public abstract class PlayADCallback
{
	public abstract void onPlayVideoSuccess();

	public abstract void onPlayVideoFailed();
}
