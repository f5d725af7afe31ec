/*
 * Display names that BasePayProxy.getSkuNameById returns for item IDs sku1 to sku4.
 */
package com.util.core.constant;

/**
 * 类 名 称:  IBasePayProxyConstant

 * 类 描 述:  物品名称
 */
public interface IBasePayProxyConstant
{
	final static String skuName1 = "幸运大礼包";

	final static String skuName2 = "道具礼包";

	final static String skuName3 = "复活礼包";

	final static String skuName4 = "体验礼包";
}
