/*
 * Connects an SMS billing SDK to the BasePayProxy contract. initProxy starts Client.init, and the
 * login result arrives later in initCallback; only a "200" result sets m_isInit and the static
 * country code. pay refuses to charge until that flag is set. Purchase results come back
 * asynchronously through PayCallback, which maps SDK codes onto m_payCallback. restore queries a
 * transaction over HTTP on a background thread, signed by buildRestoreUrl, and reports the outcome
 * to m_restoreCallback.
 */
package com.util.proxy.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;

import com.bluepay.interfaceClass.BlueInitCallback;
import com.bluepay.pay.BlueMessage;
import com.bluepay.pay.BluePay;
import com.bluepay.pay.Client;
import com.bluepay.pay.IPayCallback;
import com.util.core.PayParams;
import com.util.core.base.BasePayProxy;
import com.util.core.constant.IBluePayConstant;
import com.util.tools.AndroidUtils;
import com.util.tools.CLog;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class BluePayProxy extends BasePayProxy implements IBluePayConstant {

    /**
     * Static, so it is shared by every instance; it stays 0 until a login succeeds and then holds
     * Client.CONTRY_CODE.
     */
    public static int m_contryCode = 0;

    /**
     * Assigned in initProxy; pay dereferences it, so initProxy must run first.
     */
    private BluePay m_bluepay = null;

    /**
     * One callback instance is reused for every payBySMS call.
     */
    private PayCallback payCallback = new PayCallback();

    /**
     * Set only by initCallback on a "200" login, so initProxy returning true does not mean
     * payments are possible yet.
     */
    private boolean m_isInit = false;

    @Override
    public boolean initProxy(Activity activity) {
        m_activity = activity;
        m_bluepay = BluePay.getInstance();			//获取单例对象

        try {
            //初始化
            if(Client.init(m_activity, initCallback)) {
                CLog.i("BluePay 初始化成功!");
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        CLog.i("BluePay 初始化失败!");
        return false;
    }

    @Override
    public void pay(PayParams payParams) {
        m_payParams = payParams;

        //生成计费点序列号
        m_payParams.m_orderNum = createOrderNumber("BP");

        if(!m_isInit) {
            CLog.i("BluePay 未登录成功!");
            if(m_payCallback != null)
                m_payCallback.onPayFailed(0);

        } else {
            try {
                // 调用短代支付接口，泰铢金额以 1/100 为单位
                int money = (int)m_payParams.m_money;
                if(m_payParams.m_currencyCode.equals("THB"))
                    money = money * 100;

                // This string is built only for the log line; the SDK receives the same values as
                // separate arguments.
                StringBuffer sb = new StringBuffer();
                sb.append("billingId=").append(m_payParams.m_orderNum).append(";")
                  .append("currency=").append(m_payParams.m_currencyCode)    .append(";")
                  .append("price=")   .append(String.valueOf(money))            .append(";")
                  .append("smsId=")   .append(0)                            .append(";")
                  .append("propsName=").append(m_payParams.m_skuName)       .append(";");

                CLog.i("BluePay Parmas:" + sb.toString());
                // The outcome arrives later in PayCallback.onFinished; only exceptions thrown
                // synchronously by this call reach the catch below.
                m_bluepay.payBySMS(m_activity,
                        m_payParams.m_orderNum,
                        m_payParams.m_currencyCode,
                        String.valueOf(money),
                        0,
                        m_payParams.m_skuName,
                        false, payCallback);
            } catch (Exception e) {
                e.printStackTrace();
                CLog.i("Bluepay 支付失败!");
                if(m_payCallback != null)
                    m_payCallback.onPayFailed(0);
            }
        }
    }

    @Override
    public void restore(final String orderNum) {
        CLog.i("BluePay Restore : orderNum = " + orderNum);

        // Runs the network query off the main thread. As a result, m_restoreCallback is invoked on
        // the background thread.
        new AsyncTask<String, Void, Boolean>(){
            @Override
            protected Boolean doInBackground(String... params) {
                new DefaultHttpClient();

                String url = null;
                int operatorid = 0;
                // Debug builds use the test endpoint with a fixed operator id; release builds ask
                // Client for the operator.
                if(CLog.isDebug){
                    url = "http://test.api.bluepay.tech/charge/service/queryTrans";
                    operatorid = 9;
                }else{
                    url = "http://th.api.bluepay.tech/charge/service/queryTrans";
                    operatorid = Client.getOperator();
                }

                final int productid  = Client.getProductId();

                // The signature must be computed from exactly the operatorId, productid and t_id
                // values placed in the query below.
                String encrypt = buildRestoreUrl(operatorid, productid, params[0]);

                StringBuffer sbUrl = new StringBuffer();
                sbUrl.append(url)                   .append("?")
                     .append("operatorId=") .append(operatorid).append("&")
                     .append("productid=")  .append(productid) .append("&")
                     .append("t_id=")       .append(params[0]).append("&")
                     .append("encrypt=")    .append(encrypt);

                CLog.i("Bluepay Restore url:" + sbUrl.toString());

                HttpGet httpRequest = new HttpGet(sbUrl.toString());
                try {
                    HttpResponse httpResponse=new DefaultHttpClient().execute(httpRequest);
                    //判断是否请求成功
                    if(httpResponse.getStatusLine().getStatusCode()==200) {
                        //获得返回的字符串
                        String strResult = EntityUtils.toString(httpResponse.getEntity(), "utf-8");
                        CLog.i("Restore response : " + strResult);

                        //解析返回的字符串
                        JSONObject obj = new JSONObject(strResult);
                        String status = obj.getString("status");
                        if(status.equals("200")) {
                            if(m_restoreCallback != null) {
                                CLog.i("BluePay Restore Success!");
                                m_restoreCallback.onRestoreSuccess();
                            }
                        } else{
                            if(m_restoreCallback != null) {
                                CLog.i("BluePay Restore Failed, Status:" + status);
                                m_restoreCallback.onRestoreFailed(3);
                            }
                        }
                    }
                    else {
                        if (m_restoreCallback != null) {
                            CLog.i("BluePay Restore Failed, Status Code:2");
                            m_restoreCallback.onRestoreFailed(2);
                        }
                    }
                }
                catch(Exception e) {
                    CLog.i("BluePay Restore catch an exception. msg:" + e.getMessage());
                    if (m_restoreCallback != null) {
                        CLog.i("BluePay Restore Failed, Status Code:2");
                        m_restoreCallback.onRestoreFailed(2);
                    }
                }
                // The result is not used, because onPostExecute only calls super.
                return true;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }
        }.execute(orderNum);
    }

    @Override
    public void onDestroy() {
        Client.exit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    public int getContryCode() {
        return m_contryCode;
    }

    /**
     * The result is compared as the string "200". Any other value leaves m_isInit false, and
     * nothing here retries, so every later pay fails with code 0.
     */
    private BlueInitCallback initCallback = new BlueInitCallback(){

        /**
         * result 登录结果 返回200代表成功
         * desc 登录结果描述
         */
        @Override
        public void initComplete(String result, String desc) {
            try {
                CLog.i("BluePay 登录结果:" + desc);
                if (result.equals("200")) {
                    CLog.i("BluePay 登录成功!");
                    m_isInit = true;
                    m_contryCode = Client.CONTRY_CODE;
                    CLog.i("BluePay Contry Code :" + String.valueOf(m_contryCode));
                    // These display settings are applied only after a successful login.
                    BluePay.setLandscape(true);// 是否横屏
                    BluePay.setShowCardLoading(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Maps SDK code 200 to success and code 201 to failure status 2. Every other code becomes
     * failure status 0.
     */
    class PayCallback extends IPayCallback{
        /**
         * message支付结果,交易流水号,道具名称
         */
        @Override
        public void onFinished(BlueMessage msg) {
            CLog.i("msg:" + msg.toString());
            CLog.i(" message:" + msg.getDesc() + " code :"+msg.getCode() + " prop's name:"+msg.getPropsName());
            if(msg.getCode() == 200) {
                CLog.i("BluePay 支付成功!");
                if(m_payCallback != null)
                    m_payCallback.onPaySuccess();
            } else {
                int status = 0;
                if(msg.getCode() == 201)
                    status = 2;

                CLog.i("BluePay 支付失败!, status:" + status);
                if(m_payCallback != null)
                    m_payCallback.onPayFailed(status);
            }
        }
    };

    /**
     * Concatenates the query fields and appends the fixed key directly after t_id with no
     * separator, then hashes the result with AndroidUtils.stringToMD5. For example, operatorid 9,
     * productid 5 and t_id "BP1" give "operatorId=9&productid=5&t_id=BP1" followed by the key.
     */
    private String buildRestoreUrl(int operatorid, int productid, String t_id) {
        StringBuffer sb = new StringBuffer();
        sb.append("operatorId=").append(operatorid).append("&")
          .append("productid=").append(productid).append("&")
          .append("t_id=").append(t_id).append("YOUR_BLUEPAY_SECRET_KEY");

        String path = AndroidUtils.stringToMD5(sb.toString(), false, false);
        CLog.i("Bluepay Restore build url md5 str:" + path);
        return path;
    }
}
