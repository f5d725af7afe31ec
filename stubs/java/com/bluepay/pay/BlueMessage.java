/*
 * Stand-in for the BluePay SDK's pay result (BluePay is a billing service that can't be had here).
 */
package com.bluepay.pay;

public class BlueMessage
{
    private final int m_code;
    private final String m_desc;
    private final String m_transactionId;
    private final String m_propsName;

    public BlueMessage(int code, String desc, String transactionId, String propsName)
    {
        m_code = code;
        m_desc = desc;
        m_transactionId = transactionId;
        m_propsName = propsName;
    }

    public int getCode() { return m_code; }
    public String getDesc() { return m_desc; }
    public String getPropsName() { return m_propsName; }

    @Override
    public String toString()
    {
        return "BlueMessage{code=" + m_code + ", desc=" + m_desc + ", transactionId=" + m_transactionId + ", propsName=" + m_propsName + "}";
    }
}
