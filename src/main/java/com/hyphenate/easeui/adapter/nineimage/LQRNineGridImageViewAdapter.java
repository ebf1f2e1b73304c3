/*
 * Supplies the grid's cells: generateImageView makes each cell's view and onDisplayImage then
 * loads that item into it at its position.
 */
package com.hyphenate.easeui.adapter.nineimage;

import android.content.Context;
import android.widget.ImageView;

/**
 * Fills the cells of a LQRNineGridImageView: one ImageView per item.
 */
public abstract class LQRNineGridImageViewAdapter<T> {

    protected abstract void onDisplayImage(Context context, ImageView imageView, T t, int position);

    /**
     * Centre-crop fills the square cell without stretching the image.
     */
    protected ImageView generateImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
