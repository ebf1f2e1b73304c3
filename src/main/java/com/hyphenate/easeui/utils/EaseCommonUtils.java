/*
 * Static helpers with no shared state: a network check through ConnectivityManager, the class name
 * of the top activity through ActivityManager, and a chat text message built from a circle
 * notification whose fields become message attributes.
 */
package com.hyphenate.easeui.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.model.CIrcleNotifationBean;

import java.util.List;
import java.util.Map;

/**
 * 聊天与网络的公共方法
 */
public class EaseCommonUtils {

    /**
     * 检测网络是否可用
     */
    public static boolean isNetWorkConnected(Context context) {
        // A null context reports no network instead of throwing.
        if (context != null) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // No active network gives null, counted as offline.
            NetworkInfo info = manager.getActiveNetworkInfo();
            return info != null && info.isConnected();
        }
        return false;
    }

    /**
     * 获取栈顶Activity的类名, "" when there is none.
     */
    public static String getTopActivity(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for the top task only.
        List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
        if (tasks != null && !tasks.isEmpty() && tasks.get(0).topActivity != null) {
            return tasks.get(0).topActivity.getClassName();
        }
        return "";
    }

    /**
     * 朋友圈点赞/评论的通知消息: a text message to userId (type "1" a like, else the comment) with each
     * field of the notification that is set as an attribute under the field's name.
     */
    public static EMMessage createCircleMessage(String userId, CIrcleNotifationBean bean, Context context) {
        // For any type other than "1", the text is the reply content, and a null reply is sent as
        // an empty string.
        String content = "1".equals(bean.getType()) ? "赞了你的朋友圈" : bean.getReplayContent();
        EMMessage message = EMMessage.createTxtSendMessage(content == null ? "" : content, userId);
        // The bean is turned into a JSON object and each field becomes one string attribute; Gson
        // leaves out null fields by default, so only set fields are added.
        for (Map.Entry<String, JsonElement> field : new Gson().toJsonTree(bean).getAsJsonObject().entrySet()) {
            message.setAttribute(field.getKey(), field.getValue().getAsString());
        }
        return message;
    }
}
