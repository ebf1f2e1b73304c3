/*
 * Shows a popup that asks for a tag and passes the trimmed text to OnConfirmListener. The
 * constructor inflates the layout and also dims the host activity window to 0.3 alpha right away,
 * at build time rather than at show time; the dismiss listener puts it back to 1. Confirm checks
 * the text only when a listener is set, toasts on empty input, and the popup closes after either
 * button. setMessageData can relabel both buttons and the title afterwards.
 */
package com.renvitra.newshop.shops.ui.pop;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.renvitra.shop.R;

public class AddTagPop extends PopupWindow implements View.OnClickListener{
    Activity context;
    private View view;
    private TextView mTvCancle;
    private TextView mTvMessage;
    private TextView mTvConfirm;
    private OnConfirmListener listener;
    private TextView mEdtTag;

    public interface OnConfirmListener {
        void onConfimr(String tag);

        void cancle();
    }

    public AddTagPop(Activity context) {
        super(context);
        this.context = context;
        initViewData();
    }

    private void initViewData() {
        view = View.inflate(context, R.layout.pop_add_tags, null);
        // Needing the input method with adjust-resize lets the soft keyboard open for the tag
        // field and shrink the layout instead of covering it.
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mTvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        mTvCancle = (TextView) view.findViewById(R.id.tv_cancle);
        mTvCancle.setOnClickListener(this);
        mTvMessage = (TextView) view.findViewById(R.id.tv_title);
        // Only getText is used on this field, so a TextView cast is enough.
        mEdtTag = (TextView) view.findViewById(R.id.edt_tag);
        // 设置View
        this.setContentView(view);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // Focus lets the tag field take key input; outside touches dismiss the popup, which also
        // runs the dismiss listener that restores the window alpha.
        this.setOutsideTouchable(true);
        // 设置弹出窗体的背景
        this.setAnimationStyle(R.style.AnimBottom);
        // Fully transparent background, so only the inflated layout's own drawing is visible.
        ColorDrawable dw = new ColorDrawable(0x0000);
        this.setBackgroundDrawable(dw);
        // The activity stays at 0.3 alpha from construction until this popup is dismissed; nothing
        // else here resets it.
        WindowManager.LayoutParams params = context.getWindow().getAttributes();
        params.alpha = 0.3f;
        context.getWindow().setAttributes(params);
        // Runs on every way the popup closes (cancel, confirm, outside tap, back), so alpha is
        // restored on each path.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = context.getWindow().getAttributes();
                params.alpha = 1f;
                context.getWindow().setAttributes(params);
            }
        });
        mTvConfirm.setOnClickListener(this);
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * Each view is null-checked because findViewById returns null when the layout lacks that id.
     */
    public void setMessageData(String leftBtn, String rightBtn, String tittle) {
        if (mTvCancle != null) {
            mTvCancle.setText(leftBtn);
        }
        if (mTvConfirm != null) {
            mTvConfirm.setText(rightBtn);
        }
        if (mTvMessage != null) {
            mTvMessage.setText(tittle);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancle:
                if (listener != null) {
                    listener.cancle();
                }
                this.dismiss();
                break;
            case R.id.tv_confirm:
                if (listener != null) {
                    // Whitespace-only input trims to "" and counts as empty: a toast appears,
                    // nothing is reported, and the popup still dismisses below.
                    if (TextUtils.isEmpty(mEdtTag.getText().toString().trim())) {
                        ToastUtils.showShort("标签不能为空");
                    } else {
                        listener.onConfimr(mEdtTag.getText().toString().trim());
                    }
                }
                // Dismisses even after an empty-input toast, so the user has to reopen the popup
                // to retry.
                this.dismiss();
                break;
        }
    }

}
