/*
 * Popup offering take photo, choose from album or cancel, which reports the choice to an
 * OnUpHeadListener as CAMERA or LOCAL. The constructor inflates pop_up_load_image and configures
 * the window. It also dims the host Activity window to alpha 0.3 straight away, and the dismiss
 * listener restores alpha 1.0. Both photo options and cancel close the popup, and a touch that
 * ends outside the ll_pop_main bounds also dismisses it.
 */
package com.renvitra.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.renvitra.shop.R;

public class UploadImagePopup extends PopupWindow implements View.OnClickListener {
    Activity context;
    private View view;
    private OnUpHeadListener onHeadListener;
    public final static int CAMERA = 0x0001;//标识符 去拍照
    public final static int LOCAL = 0x0002;//标识符 去选择图片

    public UploadImagePopup(Activity context) {
        super(context);
        this.context = context;
        initViewData();
    }

    private void initViewData() {
        view = View.inflate(context, R.layout.pop_up_load_image, null);
        setContentView(view);
        // -1 and -2 are the layout constants MATCH_PARENT and WRAP_CONTENT, so the popup spans the
        // full width and its height fits the content.
        setWidth(-1);
        setHeight(-2);
        // 弹出窗口可聚焦
        setFocusable(true);
        //点击弹出窗体外部可关闭
        setOutsideTouchable(true);
        //设置弹出窗体的动画效果
        setAnimationStyle(R.style.AnimBelowSkip);
        //实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0);
        // Colour 0 is fully transparent, so only the inflated layout itself is drawn.
        setBackgroundDrawable(dw);
        //设置监听事件
        view.findViewById(R.id.tv_take_photo).setOnClickListener(this);
        view.findViewById(R.id.tv_album).setOnClickListener(this);
        view.findViewById(R.id.tv_cancle).setOnClickListener(this);

        //设置 触摸touch事件
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The edges of ll_pop_main are compared directly with the touch point. For
                // example, with top 600, an ACTION_UP at y 200 gives y < top, and the popup is
                // dismissed.
                int top = view.findViewById(R.id.ll_pop_main).getTop();
                int bottom = view.findViewById(R.id.ll_pop_main).getBottom();
                int left = view.findViewById(R.id.ll_pop_main).getLeft();
                int right = view.findViewById(R.id.ll_pop_main).getRight();
                int x = (int) event.getX();
                int y = (int) event.getY();
                // 如果点击的位置不在 pop window的显示区域时  将pop window消失
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < top || y > bottom || x < left || x > right) {
                        dismiss();
                    }
                }
                // Returning true claims the gesture, so the ACTION_UP that follows a DOWN on the
                // content view reaches this listener.
                return true;
            }
        });

        //背景颜色变暗
        WindowManager.LayoutParams params = context.getWindow().getAttributes();//获取当前窗口(当前的界面 Activity)的参数(大小 位置 等属性参数数据)
        params.alpha = 0.3f;// 透明度参数，0.0f-1.0f，1.0f完全不透明，0.0f完全透明
        context.getWindow().setAttributes(params);

        //监听pop dismiss
        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                //设置背景颜色变明亮
                WindowManager.LayoutParams params = context.getWindow().getAttributes();//获取当前窗口(当前的界面 Activity)的参数(大小 位置 等属性参数数据)
                params.alpha = 1.0f;// 透明度参数，0.0f-1.0f，1.0f完全不透明，0.0f完全透明
                context.getWindow().setAttributes(params);
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //取消
            case R.id.tv_cancle:
                dismiss();
                break;
            case R.id.tv_take_photo:
                //拍照
                if (onHeadListener != null) {
                    onHeadListener.onUpHead(CAMERA);
                }
                dismiss();
                break;
            //打开相册
            case R.id.tv_album:
                if (onHeadListener != null) {
                    onHeadListener.onUpHead(LOCAL);
                }
                dismiss();
                break;
        }
    }

    /**
     * Replaces any earlier listener; passing null stops the callbacks.
     */
    public void setOnUpHeadListener(OnUpHeadListener listener) {
        this.onHeadListener = listener;

    }

    /**
     * Receives CAMERA (1) for the take-photo option or LOCAL (2) for the album option.
     */
    public interface OnUpHeadListener {
        public void onUpHead(int flag);
    }
}
