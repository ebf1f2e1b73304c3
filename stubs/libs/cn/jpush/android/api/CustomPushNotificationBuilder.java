// Stand-in for JPush's CustomPushNotificationBuilder: holds the notification layout and its view ids.
package cn.jpush.android.api;

import android.content.Context;

/**
 * Only stores the layout and the view ids it is given; unlike JPush's builder, it never builds or
 * shows a notification.
 */
public class CustomPushNotificationBuilder {

    public int layoutIconDrawable;
    public String developerArg0;

    final int layoutId;
    final int iconViewId;
    final int titleViewId;
    final int textViewId;

    public CustomPushNotificationBuilder(Context context, int layoutId, int iconViewId, int titleViewId,
            int textViewId) {
        this.layoutId = layoutId;
        this.iconViewId = iconViewId;
        this.titleViewId = titleViewId;
        this.textViewId = textViewId;
    }
}
