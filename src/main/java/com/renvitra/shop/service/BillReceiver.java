/*
 * Handles broadcasts from the JPush library. On every broadcast it first tries to start
 * PushService, then branches on the intent action. Custom messages go to processCustomMessage,
 * which reads the JSON extras and speaks text through BaiduTssUtils.showChart. An opened
 * notification whose "txt" value is anything other than "1" starts BillDetailsActivity with the
 * full push bundle. The other actions are only logged, and the outer catch absorbs any exception
 * the handler throws.
 */
package com.renvitra.shop.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.service.PushService;

import com.baidu.tts.client.TtsMode;
import com.renvitra.shop.activity.BillDetailsActivity;
import com.renvitra.utils.BaiduTssUtils;
import com.renvitra.utils.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *自定义接收器
 */
public class BillReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG-Example";

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // The platform can refuse to start a service while the app is in the background. That
            // IllegalStateException is logged here, so the action dispatch below still runs.
            Intent pushintent = new Intent(context, PushService.class);
            try {
                context.startService(pushintent);
            } catch (IllegalStateException ex) {
                Log.w(TAG, "PushService not started from background", ex);
            }

            // getExtras returns null for an intent without extras; any bundle lookup below would
            // then throw, and the outer catch ends the handler silently.
            Bundle bundle = intent.getExtras();
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Logger.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                processCustomMessage(context, bundle);

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 用户点击打开了通知");


                // The extras must parse as JSON and hold both "type" and "txt". A missing key
                // makes getString throw JSONException, which is caught, so nothing opens:
                // {"txt":"2"} fails at the "type" lookup, while {"type":"12","txt":"2"} opens the
                // details screen.
                String extras = bundle.getString("cn.jpush.android.EXTRA");
                if (!StringUtil.isEmpty(extras)) {
                    JSONObject e;
                    try {
                        e = new JSONObject(extras);

                        if (e.length() > 0) {
                            // "type" must be present, otherwise the notification is ignored
                            e.getString("type");
                            String txt = e.getString("txt");
                            if (!StringUtil.isEmpty(txt)) {

                                // A "txt" of "1" opens nothing; any other non-empty value falls
                                // through to the details screen.
                                if(txt.equals("1")){
                                }else{
                                    Intent i = new Intent(context, BillDetailsActivity.class);
                                    i.putExtras(bundle);
                                    // A receiver has no activity task of its own, so NEW_TASK is
                                    // needed to start an activity. CLEAR_TOP reuses an existing
                                    // instance in the task and removes the activities above it.
                                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    context.startActivity(i);
                                }
                            }
                        }
                    } catch (JSONException e1) {

                    }
                }


            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // When the extra is absent, the state defaults to false (disconnected).
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Logger.w(TAG, "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
            } else {
                Logger.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e){

        }

    }

    /**
     * Speaks a push message in TtsMode.ONLINE. When "txt" is "1", the pushed message text is
     * spoken as is; otherwise the "type" value is read out inside a fixed phrase, so
     * {"type":"50","txt":"0"} speaks 品兑到账50元整. Empty extras, a missing key or malformed JSON speak
     * nothing.
     */
    private void processCustomMessage(Context context, Bundle bundle) {
        String message = bundle.getString("cn.jpush.android.MESSAGE");

		/*
		 * 跟自定义的客户端协定的关键字
		 */

        String extras = bundle.getString("cn.jpush.android.EXTRA");

        Log.i("--------->","processCustomMessage:-----> " + message);
        Log.i("--------->","processCustomMessage:----33333-> " + extras);



        if (!StringUtil.isEmpty(extras)) {
            try {
                JSONObject e = new JSONObject(extras);
                if (e.length() > 0) {
                    String type = e.getString("type");
                    String txt = e.getString("txt");
                    if (!StringUtil.isEmpty(txt)) {
                        if(txt.equals("1")){
                            BaiduTssUtils.showChart(context,TtsMode.ONLINE,message);
                        }else{
                            BaiduTssUtils.showChart(context,TtsMode.ONLINE,"品兑到账"+type+"元整");
                        }
                    }
                }
            } catch (JSONException e) {

            }
        }


    }

}
