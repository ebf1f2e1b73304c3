/*
 * Shows a six-digit code as six boxes that mirror the text of one invisible numeric EditText laid
 * over them. Each edit repaints every box from the current text, then tells the listener, if one
 * is set, about a deletion or a finished code. The box count and the input's length limit both
 * come from CODE_LENGTH, so the two always agree.
 */
package com.renvitra.service.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 短信验证码输入框: six boxes, one digit each, typed into a see-through EditText over them.
 */
public class SecurityCodeView extends FrameLayout {

    /**
     * Sets both how many boxes are built and the EditText's maximum length, so changing it changes
     * both together.
     */
    private static final int CODE_LENGTH = 6;

    private final EditText mEditText;
    /**
     * Box i shows character i of the typed text.
     */
    private final TextView[] mTextViews = new TextView[CODE_LENGTH];
    private InputCompleteListener mInputCompleteListener;

    public SecurityCodeView(Context context) {
        this(context, null);
    }

    public SecurityCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The row of boxes is added first and the EditText after it, so the FrameLayout draws the
        // EditText on top and it receives the taps and keyboard input.
        LinearLayout boxes = new LinearLayout(context);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(Color.BLACK);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            border.setStroke(dp2px(1), Color.GRAY);
            border.setCornerRadius(dp2px(4));
            box.setBackground(border);
            // Width 0 with weight 1 splits the row evenly, so each of the six boxes gets a sixth
            // of the width, minus its 4dp side margins.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, dp2px(44), 1);
            params.setMargins(dp2px(4), 0, dp2px(4), 0);
            boxes.addView(box, params);
            mTextViews[i] = box;
        }
        addView(boxes, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mEditText = new EditText(context);
        mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter keeps the text at six characters or fewer, so afterTextChanged never
        // holds more characters than there are boxes.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        mEditText.setCursorVisible(false);
        mEditText.setLongClickable(false);
        // Transparent text and background, together with the hidden cursor, leave the boxes as the
        // only visible sign of what was typed.
        mEditText.setTextColor(Color.TRANSPARENT);
        mEditText.setBackgroundColor(Color.TRANSPARENT);
        addView(mEditText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mEditText.addTextChangedListener(new TextWatcher() {
            private boolean mDeleted;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // A change is a deletion when fewer characters come in than go out; a backspace on
                // "123" gives count 1 and after 0, while typing a digit gives count 0 and after 1.
                mDeleted = after < count;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // With the text "12", boxes 0 and 1 show 1 and 2 and boxes 2 to 5 are cleared.
                for (int i = 0; i < CODE_LENGTH; i++) {
                    mTextViews[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
                if (mInputCompleteListener == null) {
                    return;
                }
                // A deletion is reported on every backspace, whatever the length; completion is
                // reported only when an edit that is not a deletion leaves exactly six digits.
                if (mDeleted) {
                    mInputCompleteListener.deleteContent(true);
                } else if (s.length() == CODE_LENGTH) {
                    mInputCompleteListener.inputComplete();
                }
            }
        });
    }

    /**
     * Returns the raw digits, which can be fewer than six.
     */
    public String getEditContent() {
        return mEditText.getText().toString();
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        mInputCompleteListener = inputCompleteListener;
    }

    private int dp2px(int dp) {
        // Converts dp to pixels and rounds to the nearest pixel; at density 2.75, 4dp gives 11.0 +
        // 0.5, which truncates to 11.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface InputCompleteListener {
        void inputComplete();

        void deleteContent(boolean isDelete);
    }
}
