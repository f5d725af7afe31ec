/*
 * Provides device helpers and a purchase-reporting path. buildCollectonParams signs a PayParams
 * record with an MD5 hash over a fixed-order query string. It returns JSON holding the same fields
 * plus that sign. dataCollection posts such JSON from an AsyncTask. getMac supplies the deviceId
 * for both the signed text and the JSON, and stringToMD5 produces the hex digest. buildJson
 * separately turns "key:value" pairs into a JSON object.
 */
package com.util.tools;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.telephony.TelephonyManager;

import com.util.core.PayParams;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class AndroidUtils
{
	/**
	 * Returns null when the shell read produces no line or throws IOException. The child process
	 * is destroyed in finally on every path.
	 */
	public static String getMac() 
	{
		String macSerial = null;
		String str = "";
		Process pp = null;
		try 
		{
			pp = Runtime.getRuntime().exec(
				"cat /sys/class/net/wlan0/address ");
			InputStreamReader ir = new InputStreamReader(pp.getInputStream());
			LineNumberReader input = new LineNumberReader(ir);

			// The loop exits at the first non-null line, so only that line, trimmed, is returned.
			for (; null != str;) 
			{
				str = input.readLine();
				if (str != null) 
				{
					macSerial = str.trim();// 	去空格
					break;
				}
			}
			input.close();
		} 
		catch (IOException ex) 
		{ 
			ex.printStackTrace();
		}
		finally
		{
			if (pp != null)
			{
				pp.destroy();
			}
		}
		return macSerial;
	}

	//获取手机号码
	public static String getPhoneNumber(Activity activity)
	{
		TelephonyManager tm = (TelephonyManager)activity.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
	  	// getLine1Number needs phone-state permission and may return null or an empty string when
	  	// the SIM doesn't expose the number.
	  	return tm.getLine1Number();
	}
	
	public static String getSysLanguage()
	{
		return Locale.getDefault().getLanguage();
	}
	
	public static String buildCollectonParams(PayParams params)
	{
		// m_orderStatus 0 maps to status 1, and any other value maps to 2. The same value goes
		// into both the signed string and the JSON.
		int status = ( ( params.m_orderStatus == 0 ) ? 1 : 2 );
		
		StringBuffer buffer = new StringBuffer();
		// The sign is computed over this exact text, so any change to key names, their order or a
		// value changes it. The trailing secret is signed but never placed in the JSON.
		buffer.append("itemId=").append(params.m_skuId)
			  .append("&")
			  .append("itemName=").append(params.m_skuName)
			  .append("&")
			  .append("delivered=").append(params.m_skuDec)
			  .append("&")
			  .append("count=").append("1")
			  .append("&")
			  .append("price=").append(params.m_money)
			  .append("&")
			  .append("cents=").append(params.m_cent)
			  .append("&")
			  .append("currency=").append(params.m_currencyCode)
			  .append("&")
			  .append("status=").append(status)
			  .append("&")
			  .append("orderId=").append(params.m_orderNum)
			  .append("&")
			  .append("channel=").append(params.m_payType)
			  .append("&")
			  .append("mobile=").append("")
			  .append("&")
			  .append("deviceId=").append(getMac())
			  .append("&")
			  .append("secret=").append("SIGN_SECRET_PLACEHOLDER");
		// Yields the full 32-character lowercase hex digest.
		String sign = stringToMD5(buffer.toString(),false,false);
		
		JSONObject jsonObject = new JSONObject();
		try
		{
			jsonObject.put("sign", sign);
			// getMac runs a second time here and reads the same file again, so this value normally
			// matches the one that was signed.
			jsonObject.put("deviceId",getMac());
			jsonObject.put("mobile","");
			jsonObject.put("channel",String.valueOf(params.m_payType));
			jsonObject.put("orderId",params.m_orderNum);
			jsonObject.put("status",String.valueOf(status));
			jsonObject.put("currency",params.m_currencyCode);
			jsonObject.put("cents",String.valueOf(params.m_cent));
			jsonObject.put("price",String.valueOf(params.m_money));
			jsonObject.put("count","1");
			jsonObject.put("delivered",params.m_skuDec);
			jsonObject.put("itemName",params.m_skuName);
			jsonObject.put("itemId",params.m_skuId);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
			// An empty result is never sent, because dataCollection only posts a non-blank body.
			return "";
		}
		return jsonObject.toString();
	}
	
	public static void dataCollection(final String parameters) 
	{
		CLog.i("dataCollection: params = " + parameters);
		// doInBackground runs off the main thread. It returns false only on IOException, so a
		// non-200 status is just logged and still yields true. The pre- and post-execute hooks
		// only call super.
		AsyncTask<String, Void, Boolean> task = new AsyncTask<String, Void, Boolean>() {
			@Override
			protected Boolean doInBackground(String... args) 
			{
				HttpClient httpClient = new DefaultHttpClient();
				try 
				{
					String apiURL  = "http://game.example/fishpay/pay.php";

					HttpPost method = new HttpPost(apiURL);
					String param = args[0];
					// only post a non-empty body
					if (param != null && !"".equals(param.trim())) 
					{
						method.addHeader("Content-type", "application/json; charset=utf-8");
						method.setHeader("Accept", "application/json");
						method.setEntity(new StringEntity(param, "UTF-8"));
						HttpResponse response = httpClient.execute(method);
						int statusCode = response.getStatusLine().getStatusCode();
						if (statusCode != HttpStatus.SC_OK)
						{
							CLog.i("status code :" + statusCode);
						}
						String body = EntityUtils.toString(response.getEntity());
						CLog.i("response body :" + body);
					}
				} 
				catch (IOException e)
				{
					CLog.i("catch exception :" + e.getMessage());
					return false;
				}
				finally
				{
					// Releases the client's connections whether the request succeeded, failed or
					// was skipped.
					httpClient.getConnectionManager().shutdown();
				}
				return true;
			}

			protected void onPostExecute(Boolean result) 
			{
				super.onPostExecute(result);
			}

			protected void onPreExecute() 
			{
				super.onPreExecute();
			}

		};
		task.execute(parameters);
	}
    
    // params: "key:value;key:value;..."
    public static String buildJson(StringBuffer params)
	{
        // For example, "a:1;b:2" gives {"a":"1","b":"2"}. The loop runs from last to first, so
        // when a key repeats, the earliest pair is written last and wins. A value keeps only the
        // text before its next colon, so "t:12:30" stores "12". A pair without a colon, including
        // an empty buffer, throws an uncaught ArrayIndexOutOfBoundsException.
        String []params_vals = params.toString().split(";");
        JSONObject jsObj = new JSONObject();
        for (int i = params_vals.length - 1; i >= 0; i--)
        {
            String []params_sub_vals = params_vals[i].split(":");
            try
            {
                jsObj.put(params_sub_vals[0], params_sub_vals[1]);
            }
            catch (JSONException e)
            {
                CLog.i("catch exception :" + e.getMessage());
                return "";
            }
        }
        return jsObj.toString();
    }

    public static String stringToMD5(String string,boolean is16,boolean isupper)
	{
		try
		{
                byte[] hash;
                // getBytes uses the platform default charset, so non-ASCII input hashes according
                // to that charset.
                hash = MessageDigest.getInstance("MD5").digest(string.getBytes());
                StringBuffer buf= new StringBuffer();
                for (int offset = 0; offset < hash.length; offset++) 
                {
                        // Java bytes are signed, so adding 256 maps -128..-1 to 128..255. Values
                        // below 16 get a leading zero, so every byte becomes exactly two hex
                        // digits, e.g. 10 becomes "0a".
                        int i = hash[offset];
                        if (i < 0)
                        {
                                i += 256;
                        }
                        if (i < 16)
                        {
                                buf.append("0");
                        }
                        buf.append(Integer.toHexString(i));
                }
                if(is16)
                {
                        // The 16-character form keeps hex characters 8 through 23, the middle half
                        // of the 32-character digest.
                        return (isupper ? buf.toString().substring(8, 24).toUpperCase() : buf.toString().substring(8, 24).toLowerCase());//16位的加密
                }
                else
                {
                        return (isupper ? buf.toString().toUpperCase() : buf.toString().toLowerCase());//32位的加密
                }	
                
		}
		catch (NoSuchAlgorithmException e)
		{
                e.printStackTrace();
                return "";
		}
	}
}
