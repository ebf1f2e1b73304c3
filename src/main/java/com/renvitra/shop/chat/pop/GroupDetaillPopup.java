/*
 * Shows a popup with a title and a text field that either displays content read-only or lets the
 * user edit it under a 200-character counter. The constructor stores its arguments and then builds
 * the view, so setEditeData can read them. Building the view also dims the host activity window,
 * and the dismiss listener restores it. Tapping confirm hands the current text to the registered
 * OnConfirmListener and closes the popup.
 */
package com.renvitra.shop.chat.pop;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renvitra.shop.R;

public class GroupDetaillPopup extends PopupWindow implements View.OnClickListener {
    Activity context;
    private EditText mEdtContent;
    private View view;
    private TextView mTvTitle;
    private TextView mTvConfirm;
    private View line;
    private TextView mTvSize;
    /**
     * Only the value 3 is checked: in editable mode it hides the counter and makes the field
     * single-line.
     */
    private int type;
    private OnConfirmListener listener;
    private String title;
    private String content;
    private boolean isCanEdite;

    public GroupDetaillPopup(Activity context, String title, String content, boolean isCanEdite, int type) {
        super(context);
        this.context = context;
        this.title = title;
        this.content = content;
        this.isCanEdite = isCanEdite;
        this.type = type;
        // Must run after the fields are assigned, because setEditeData reads title, content,
        // isCanEdite and type.
        initViewData();
    }

    private void initViewData() {
        view = View.inflate(context, R.layout.pop_group_pop, null);
        mEdtContent = (EditText) view.findViewById(R.id.edt_content);
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mTvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        line = view.findViewById(R.id.line);
        mTvSize = (TextView) view.findViewById(R.id.tv_size);

        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable lets the EditText take keyboard input and lets the back key dismiss the
        // popup.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setAnimationStyle(R.style.AnimBelowSkip);
        // PopupWindow needs a background drawable for outside touches to dismiss it; a fully
        // transparent one keeps the layout's own look.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);
        // The activity window is dimmed to 30% opacity as soon as the popup is constructed, not
        // when it is shown; only dismissal restores full opacity.
        WindowManager.LayoutParams params = context.getWindow().getAttributes();
        params.alpha = 0.3f;
        context.getWindow().setAttributes(params);
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = context.getWindow().getAttributes();
                params.alpha = 1f;
                context.getWindow().setAttributes(params);
            }
        });
        mTvConfirm.setOnClickListener(this);
        setEditeData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                // The listener is optional; dismiss runs either way.
                if (listener != null) {
                    listener.onConfimr(mEdtContent.getText().toString());
                }
                dismiss();
                break;
        }
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmListener {
        void onConfimr(String content);
    }

    /**
     * Only the flag is acted on: when false it applies the same read-only state as setEditeData,
     * and when true it changes nothing.
     */
    public void setTitleAndContent(String title, String content, boolean isCanEdite) {
        if (!isCanEdite) {
            mTvConfirm.setVisibility(View.GONE);
            mTvSize.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            mTvConfirm.setVisibility(View.GONE);
            mEdtContent.setFocusable(false);
            mEdtContent.setFocusableInTouchMode(false);
        }
    }

    public void setEditeData() {
        // Appending an empty string turns a null title or content into the text "null".
        mTvTitle.setText(title + "");
        mEdtContent.setText(content + "");

        if (!isCanEdite) {
            mTvConfirm.setVisibility(View.GONE);
            mTvSize.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            mTvConfirm.setVisibility(View.GONE);
            mEdtContent.setFocusable(false);
            mEdtContent.setFocusableInTouchMode(false);
        } else {
            if (type == 3) {
                mTvSize.setVisibility(View.GONE);
                mEdtContent.setSingleLine(true);
                // setMaxEms limits the field's width in ems, not its character count; the
                // 200-character cap below still applies.
                mEdtContent.setMaxEms(50);
            }
            // The counter text is only set here for non-empty content, e.g. "12/200" for 12
            // characters; otherwise the layout's own text remains.
            if (!TextUtils.isEmpty(content)) {
                mEdtContent.setSelection(content.length()); //将光标移至文字末尾
                mTvSize.setText(content.length() + "/200");
            }
            // The watcher is attached after the initial setText, so starting content over 200
            // characters is not cut and shows e.g. "250/200" until edited.
            mEdtContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    mTvSize.setText(editable.length() + "/200");
                    // Calling setText here re-enters afterTextChanged: pasting up to 215
                    // characters shows "215/200", cuts to 200, and the nested call then shows
                    // "200/200".
                    if (editable.length() > 200) {
                        String substring = mEdtContent.getText().toString().substring(0, 200);
                        mEdtContent.setText(substring);
                        mEdtContent.setSelection(substring.length()); //将光标移至文字末尾
                    }
                }
            });
        }
    }


}
