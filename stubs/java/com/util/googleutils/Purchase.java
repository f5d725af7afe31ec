/*
 * Stand-in for the Google Play billing helper's Purchase (the billing service can't be had here).
 */
package com.util.googleutils;

/**
 * Holds only the SKU; the helper's Purchase also reads the order ID, token and payload from the
 * purchase JSON.
 */
public class Purchase
{
    private final String m_sku;

    public Purchase(String sku)
    {
        m_sku = sku;
    }

    public String getSku() { return m_sku; }
}
