// Stand-in for banner 1.4's ImageLoader: loads one banner image into its ImageView (the app's loader extends it).
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
