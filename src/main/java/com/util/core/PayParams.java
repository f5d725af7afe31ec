/*
 * Parses a comma-separated payment request into public fields and converts the amount to cents
 * with a fixed rate per currency. Later, it turns order number, pay type, item ID, amount and
 * order status back into a comma-separated callback string. Callers fill m_orderNum and
 * m_orderStatus between parsing and buildParams.
 */
package com.util.core;

/**
 * 类 名 称:  PayParams

 * 类 描 述:  支付相关的数据格式
 */
public class PayParams
{
	public PayParams(String params)
	{
		m_originalParams = params;

		// At least six fields are needed, or ArrayIndexOutOfBoundsException is thrown, and a
		// non-numeric first or sixth field throws NumberFormatException; no field may itself
		// contain a comma.
		String szParams[] = params.split(",");

		m_payType = Integer.parseInt(szParams[0]);					// 支付类型
		m_skuId = szParams[1];										// 物品ID
		m_skuName = szParams[2];									// 物品名字
		m_skuDec = szParams[3];										// 物品描述
		m_currencyCode = szParams[4];								// 货币代码
		m_money = Float.parseFloat(szParams[5]);					// 花费金额
		double rate = priceRate();									// 得到对应货币代码的汇率
		// Example: USD with 0.99 gives about 99 cents; an unlisted currency gets rate 0, so m_cent
		// is 0.
		m_cent = (float)(m_money * rate);
	}

	/**
	 * 构造回调参数：订单号,支付类型,物品ID,金额,订单状态
	 */
	public String buildParams()
	{
		StringBuffer buffer = new StringBuffer();
		// 订单号
		buffer.append(m_orderNum).append(",");
						// 支付类型
		buffer.append(String.valueOf(m_payType)).append(",");
						// 物品ID
		buffer.append(m_skuId).append(",");
						// 实际花费
		buffer.append(String.valueOf(m_money)).append(",");
						// 订单状态
		buffer.append(String.valueOf(m_orderStatus));
		return buffer.toString();
	}

	/**
	 * Matches the code exactly and case-sensitively, returning cents per one unit of that
	 * currency.
	 */
	private double priceRate()
	{
		return m_currencyCode.equals("USD") ? 100 :  // 1美元 ~ 100美分
				m_currencyCode.equals("IDR") ? 0.0076 : // 1印尼盾 ~ 0.0076美分
				m_currencyCode.equals("THB") ? 2.8 : // 1泰铢 ~ 2.8美分
				m_currencyCode.equals("VND") ? 0.0044 : 0; // 1越南盾 ~ 0.0044美分
	}

	/**
	 * 订单状态
	 */
	public int	m_orderStatus = 0;

	/**
	 * 支付方式
	 */
	public int	m_payType = 0;

	/**
	 * 物品ID
	 */
	public String	m_skuId = "";

	/**
	 * 物品名称
	 */
	public String	m_skuName = "";

	/**
	 * 物品描述
	 */
	public String	m_skuDec = "";

	/**
	 * 货币类型
	 */
	public String	m_currencyCode = "";

	/**
	 * 金额
	 */
	public float	m_money = 0;

	/**
	 * 转化为美分
	 */
	public float	m_cent = 0;

	/**
	 * 支付时给定的参数
	 */
	public String	m_originalParams;

	/**
	 * 本地订单号
	 */
	public String	m_orderNum = "";
}
