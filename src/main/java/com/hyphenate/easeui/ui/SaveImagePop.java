/*
 * Shows a full-width popup with three options and reports the chosen one through OnUpHeadListener
 * as CAMERA or LOCAL. Building it inflates save_image_pop, wires the option clicks, and adds a
 * touch handler that closes the popup on a release outside ll_pop_main. It also dims the host
 * activity's window to alpha 0.8, and the dismiss listener sets the alpha back to 1. The dimming
 * happens in the constructor, so it takes effect before the popup is shown.
 */
package com.hyphenate.easeui.ui;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.hyphenate.easeui.R;

public class SaveImagePop extends PopupWindow implements View.OnClickListener {
    Activity context;
    private View view;
    private OnUpHeadListener onHeadListener;

    public SaveImagePop(Activity context) {
        super(context);
        this.context = context;
        initViewData();
    }

    private void initViewData() {

        view = View.inflate(context, R.layout.save_image_pop, null);
        //设置菜单的填充视图
        setContentView(view);
        //设置宽高
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置获得焦点
        setFocusable(true);
        // Being focusable and outside-touchable lets a tap outside the popup window dismiss it.
        setOutsideTouchable(true);
        //设置动画
        setAnimationStyle(R.style.AnimBelowSkipButtom);

        //设置背景透明
        ColorDrawable dw = new ColorDrawable(0);
        setBackgroundDrawable(dw);

        /**
         * 添加点击选项
         */
        view.findViewById(R.id.tv_take_photo).setOnClickListener(this);
        view.findViewById(R.id.tv_album).setOnClickListener(this);
        view.findViewById(R.id.tv_cancle).setOnClickListener(this);

        //触摸外部消失
        view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                int height = view.findViewById(R.id.ll_pop_main).getTop();
                int height1 = view.findViewById(R.id.ll_pop_main).getBottom();
                int height2 = view.findViewById(R.id.ll_pop_main).getLeft();
                int height3 = view.findViewById(R.id.ll_pop_main).getRight();
                // The names are crossed: y holds the horizontal coordinate and x the vertical one.
                // So the test below compares the vertical position with the top and bottom of
                // ll_pop_main, and the horizontal position with its left and right.
                int y = (int) event.getX();
                int x = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Only an ACTION_UP outside that rectangle closes the popup. Returning true
                    // makes the root view consume every touch it receives.
                    if (x < height || x > height1 || y < height2 || y > height3) {
                        dismiss();
                    }
                }
                return true;
            }
        });

        WindowManager.LayoutParams params = context.getWindow().getAttributes();
        params.alpha = 0.8f;
        context.getWindow().setAttributes(params);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = context.getWindow().getAttributes();
                params.alpha = 1f;
                context.getWindow().setAttributes(params);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Cancel only dismisses. The other two options first notify the listener, when one is set,
        // so the callback runs while the popup is still showing.
        if (v.getId() == R.id.tv_cancle) {
            dismiss();
        } else if (v.getId() == R.id.tv_take_photo) {
            if (null != onHeadListener) {
                onHeadListener.onUpHead(CAMERA);
            }
            dismiss();
        } else if (v.getId() == R.id.tv_album) {
            if (null != onHeadListener) {
                onHeadListener.onUpHead(LOCAL);
            }
            dismiss();
        }
    }

    public static final int CAMERA = 1;
    public static final int LOCAL = 2;

    public interface OnUpHeadListener {
        void onUpHead(int type);
    }

    public void setOnUpHeadListener(OnUpHeadListener listener) {
        this.onHeadListener = listener;
    }
}
