/*
 * Pins the output of the AndroidUtils helpers on fixed inputs: MD5 as hex, the key:value parser
 * into JSON, and the pay record built from PayParams.
 */
package com.xj.catchfish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.util.core.PayParams;
import com.util.tools.AndroidUtils;

import org.json.JSONObject;
import org.junit.Test;

public class AndroidUtilsTest extends GameHarness
{
    @Test
    public void md5IsHexOfFullOrMiddleLength()
    {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", AndroidUtils.stringToMD5("abc", false, false));
        // The two flags together give the upper-case middle 16 characters: characters 8 to 23 of
        // "900150983cd24fb0d6963f7d28e17f72" are "3CD24FB0D6963F7D".
        assertEquals("3CD24FB0D6963F7D", AndroidUtils.stringToMD5("abc", true, true));
    }

    @Test
    public void buildJsonTakesKeyValuePairs() throws Exception
    {
        // Pairs are separated by ';' and keys from values by ':', and the values come back as
        // strings.
        JSONObject json = new JSONObject(AndroidUtils.buildJson(new StringBuffer("level:3;coin:120")));
        assertEquals(2, json.length());
        assertEquals("3", json.getString("level"));
        assertEquals("120", json.getString("coin"));
    }

    @Test
    public void collectionParamsCarryThePayInCentsAndASign() throws Exception
    {
        PayParams params = new PayParams("101,sku3,Revive,Revive gift,THB,35");
        params.m_orderNum = "BP12160000000001";
        JSONObject record = new JSONObject(AndroidUtils.buildCollectonParams(params));
        assertEquals("BP12160000000001", record.getString("orderId"));
        assertEquals("101", record.getString("channel"));
        // The cents field is not the price times 100: 35 THB gives 98.0, the same amount PayTest's
        // paid BluePay order reports to UMGameAgent.
        assertEquals("98.0", record.getString("cents"));
        // Only the form of the sign is checked: a 32-character lower-case hex digest.
        assertTrue(record.getString("sign").matches("[0-9a-f]{32}"));
    }
}
