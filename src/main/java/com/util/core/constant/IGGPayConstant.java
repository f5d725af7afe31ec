package com.util.core.constant;

/**
 * 类 名 称:  IGGPayConstant

 * 类 描 述:  谷歌支付的常量配置
 */
public interface IGGPayConstant
{
	/**
	 * 谷歌支付的公钥，用于数据验证
	 */
	final static String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
}
