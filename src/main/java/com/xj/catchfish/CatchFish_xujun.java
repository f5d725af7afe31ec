/*
 * Hosts the Cocos2d-x native game and bridges it to Java services. onCreate hands the activity to
 * JniHelper and to the pay, ad and share managers. It then starts JPush with local reminders and
 * Umeng analytics, each in its own try so one failing doesn't stop the other. Lifecycle events and
 * activity results are forwarded to the managers. UIHandler runs requests posted from other code
 * on the main thread, chosen by message.what.
 */
package com.xj.catchfish;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.data.JPushLocalNotification;

import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.util.core.constant.IGlobalConstant;
import com.util.core.manager.ADManager;
import com.util.core.manager.PayManager;
import com.util.core.manager.ShareManager;
import com.util.jni.JniHelper;
import com.util.tools.CLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class CatchFish_xujun extends Cocos2dxActivity implements IGlobalConstant
{
    /**
     * The Handler is created during activity construction, so it binds to the main thread's
     * Looper, and every message is handled there.
     */
    public Handler mUIHandler = new UIHandler();

    //加载C++库
    static
    {
        // The static initializer loads the native library once, before any instance exists, so
        // native calls are available from onCreate onward.
        System.loadLibrary("cocos2dcpp");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // isDebug is set before the JPush and Umeng debug modes below read it.
        CLog.isDebug = false;
        JniHelper.init(this);

        PayManager.getInstance().initPayProxy(this);
        ADManager.getInstance().initAdProxy(this);
        ShareManager.getInstance().initShareProxy(this);

        try
        {
            //Jpush 初始化
            JPushInterface.setDebugMode(CLog.isDebug);
            JPushInterface.init(this);
            initJPushLocalNotification();
        }
        catch (Exception e)
        {
            CLog.i("exception msg：" + e.getMessage());
            CLog.i("JPush初始化失败!");
        }

        try
        {
            //友盟 初始化
            UMGameAgent.init(this);
            UMGameAgent.setDebugMode(CLog.isDebug);
        }
        catch (Exception e)
        {
            CLog.i("exception msg：" + e.getMessage());
            CLog.i("友盟初始化失败!");
        }
    }

    @Override
    protected void onResume()
    {
        CLog.i("onResume");
        super.onResume();
        UMGameAgent.onResume(this);

        ADManager.getInstance().onResume();
    }

    @Override
    protected void onPause()
    {
        CLog.i("onPause");
        super.onPause();
        UMGameAgent.onPause(this);
        
    	ADManager.getInstance().onPause();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        MobclickAgent.onKillProcess(this);
    	ADManager.getInstance().onDestroy();
    	PayManager.getInstance().onDestroy();
    }

    public Cocos2dxGLSurfaceView onCreateView()
    {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // TestCpp should create stencil buffer
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

        return glSurfaceView;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        CLog.i("Activity onActivityResult");
        super.onActivityResult(requestCode, resultCode, data);
        // Both managers receive every result, so each must pick out its own request codes.
        PayManager.getInstance().onActivityResult(requestCode, resultCode, data);
        ShareManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    class UIHandler extends Handler
    {
        public UIHandler()
        {
        }

        @Override
        public void handleMessage(Message message)
        {
            // Pay, share, open-page, restore and pay-count messages need a String in obj, and any
            // other type throws ClassCastException. Unlisted what values are ignored.
            switch(message.what)
            {
                case HANDLER_MSG_PAY:
                    PayManager.getInstance().pay((String)message.obj);
                    break;
                case HANDLER_MSG_PLAY_AD:
                    ADManager.getInstance().playAD();
                    break;
                case HANDLER_MSG_SHARE:
                    ShareManager.getInstance().share((String)message.obj);
                    break;
                case HANDLER_MSG_AD_READY:
                    JniHelper.onAdIsReady();
                    break;
                case HANDLER_MSG_OPEN_WEB_PAGE:
                    String pageUrl = (String)message.obj;
                    Uri uri = Uri.parse(pageUrl);
                    Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                    // If no app can open the URL, startActivity throws ActivityNotFoundException,
                    // which nothing here catches.
                    startActivity(intent);
                    break;
                case HANDLER_MSG_RESTORE:
                    PayManager.getInstance().restore((String)message.obj);
                    break;
                case HANDLER_MSG_SEND_PAY_COUNT: // Umeng payment statistics, obj: "money;type"
                {
                    // For example, "6.99;2" gives money 6.99 and type 2, with a fixed 1000 as the
                    // middle argument. Input without a ';' fails on msg[1] in the log line, before
                    // the try, so that exception escapes.
                    String []msg = ((String)(message.obj)).split(";");
                    CLog.i("友盟支付统计：money:" + msg[0] + ";type:" + msg[1]);
                    try
                    {
                        UMGameAgent.pay(Double.valueOf(msg[0]), 1000, Integer.valueOf(msg[1]));
                    }
                    catch (Exception e)
                    {
                        CLog.i("友盟支付统计失败! msg:" + e.getMessage());
                    }
                    break;
                }
                case HANDLER_MSG_SHOW_INTER_AD:
                    ADManager.getInstance().showInterstitialAD();
                    break;
            }
        }
    }

    protected void initJPushLocalNotification()
    {
        // schedule two daily reminders (08:00 and 20:00) for the next 7 days
        for(int i = 0; i< 7;i++)
        {
            String date = null;
            long dateMsec = 0;
            long dateMsec2 = 0;
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            try
            {
                date = formatter.format(new Date()) + " 00:00:00";
                Date curDate = formatter.parse(date);
                // The midnight base comes from formatting today and parsing it back in the default
                // time zone. parse stops after the date, so the appended time text is ignored. The
                // day offset stays in int range, reaching at most 6*86,400,000 = 518,400,000.
                dateMsec = curDate.getTime() + 8*60*60*1000 + 24*60*60*1000*i;
                dateMsec2 = curDate.getTime() + 20*60*60*1000 + 24*60*60*1000*i;
            }
            catch (ParseException e)
            {
                e.printStackTrace();
            }

            // Times already past are skipped: at 10:00 on day 0 only the 20:00 reminder is
            // scheduled. After a ParseException dateMsec stays 0, so nothing is scheduled.
            if(new Date().getTime() < dateMsec)
            {
                JPushLocalNotification ln = new JPushLocalNotification();
                ln.setBuilderId(0);
                ln.setContent("Daily Bonus Ready!Claim now!");
                ln.setTitle("Fishing Fortune");
                ln.setNotificationId(10000 + i);
                ln.setBroadcastTime(dateMsec);
                JPushInterface.addLocalNotification(this,ln);
            }

            if(new Date().getTime() < dateMsec2)
            {
                JPushLocalNotification ln = new JPushLocalNotification();
                ln.setBuilderId(0);
                ln.setContent("Cute Fish’s waiting!");
                ln.setTitle("Fishing Fortune");
                ln.setNotificationId(20000 + i);
                ln.setBroadcastTime(dateMsec2);
                JPushInterface.addLocalNotification(this,ln);
            }
        }
    }
}
