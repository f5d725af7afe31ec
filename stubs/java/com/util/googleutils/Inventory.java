/*
 * Stand-in for the Google Play billing helper's Inventory (the billing service can't be had
 * here): the purchases owned, of which there are none.
 */
package com.util.googleutils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Inventory
{
    /**
     * Nothing adds to this map here, so every lookup finds nothing.
     */
    private final HashMap<String, Purchase> m_purchases = new HashMap<String, Purchase>();

    public List<String> getAllOwnedSkus() { return new ArrayList<String>(m_purchases.keySet()); }
    public Purchase getPurchase(String sku) { return m_purchases.get(sku); }
}
