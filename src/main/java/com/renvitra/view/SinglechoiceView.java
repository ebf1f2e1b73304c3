/*
 * A row of three TextViews acting as tabs, where one is marked selected at a time. After
 * inflation, initUI looks up the children and registers this view as their click handler. A
 * simulated click on image_hone then selects it as the default. Each later click clears all three
 * selected states, notifies the registered listener with the clicked id, and marks the clicked
 * view selected. A listener attached after inflation misses that initial default click.
 */
package com.renvitra.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvitra.shop.R;

public class SinglechoiceView extends LinearLayout implements View.OnClickListener {
    /**
     * -1 means no tab has been chosen yet, so the first click, including the default one from
     * onFinishInflate, is not skipped as a repeat.
     */
    private int mCurrnTabId = -1;
    private IButtitemClickListener mitemClickListener;
    private TextView mImageView, mImageView1, mImage_message;

    public SinglechoiceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initUI();
        // Must come after initUI, because this click runs through onClick, which needs the click
        // handlers and TextView fields already set.
        findViewById(R.id.image_hone).performClick();

    }


    private void initUI() {
        findViewById(R.id.image_message).setOnClickListener(this);
        findViewById(R.id.image_hone).setOnClickListener(this);
        findViewById(R.id.image_fenclass).setOnClickListener(this);
        mImage_message = (TextView) findViewById(R.id.image_message);
        mImageView = (TextView) findViewById(R.id.image_hone);
        mImageView1 = (TextView) findViewById(R.id.image_fenclass);

    }


    @Override
    public void onClick(View view) {
        // Clicking the tab that is already current does nothing, so the listener is not notified
        // twice for the same tab.
        if (mCurrnTabId == view.getId())
            return;
        mCurrnTabId = view.getId();
        // Clearing all three first leaves only the clicked view selected once the switch below
        // runs.
        defaults();
        if (null!=mitemClickListener)
            mitemClickListener.setItemClicked(view.getId());
        switch (view.getId()) {
            case R.id.image_hone:
                mImageView.setSelected(true);
                break;
            case R.id.image_fenclass:
                mImageView1.setSelected(true);
                break;

            case R.id.image_message:
                mImage_message.setSelected(true);
                break;
        }
    }

    private void defaults() {
        mImage_message.setSelected(false);
        mImageView.setSelected(false);
        mImageView1.setSelected(false);
    }


    public void setIButtitemClickListener(IButtitemClickListener itemClickListener) {
        this.mitemClickListener = itemClickListener;
    }


}
