/*
 * An EditText that shows a clear icon as its right compound drawable only while it has focus and
 * text, and empties itself when that icon is tapped. The icon is shown or hidden by swapping the
 * right drawable, so its presence in getCompoundDrawables is also what onTouchEvent checks. An
 * optional listener is told of focus and text changes after the icon state is updated.
 */
package com.renvitra.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * 带清除按钮的输入框：有焦点且有内容时右侧显示清除图标，点击图标清空内容
 */
public class ClearEditText extends EditText {

    private Drawable mClearDrawable;
    private OnCursorFocusChangeListener mCursorListener;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A right drawable set in the layout is used as the clear icon.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        }
        // setCompoundDrawables draws with the drawable's own bounds, so a square about 1.2 times
        // the text size is set: 14 px text gives 16 px.
        int size = (int) (getTextSize() * 1.2f);
        mClearDrawable.setBounds(0, 0, size, size);
        // Starts hidden; it appears on the next focus or text change.
        setClearIconVisible(false);
    }

    /**
     * 焦点和文字变化的回调
     */
    public interface OnCursorFocusChangeListener {
        void onCursorFocusChange(View v, boolean hasFoucus);

        void onCursorTextChanged(CharSequence charSequence, int start, int count, int after);
    }

    public void setOnCursorFocusChangeListener(OnCursorFocusChangeListener listener) {
        mCursorListener = listener;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        setClearIconVisible(focused && length() > 0);
        if (mCursorListener != null) {
            mCursorListener.onCursorFocusChange(this, focused);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Also called from the super constructor, before the fields are set.
        if (mClearDrawable == null) {
            return;
        }
        setClearIconVisible(hasFocus() && text.length() > 0);
        if (mCursorListener != null) {
            mCursorListener.onCursorTextChanged(text, start, lengthBefore, lengthAfter);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            int right = getWidth() - getPaddingRight();
            // Only the horizontal position is tested: the tap must land within one icon width left
            // of the right padding edge.
            boolean onIcon = event.getX() <= right
                    && event.getX() >= right - mClearDrawable.getBounds().width();
            if (onIcon) {
                // Clearing runs onTextChanged, which hides the icon. The event still goes to
                // super, so the cursor and focus behave as usual.
                setText("");
            }
        }
        return super.onTouchEvent(event);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // The other three compound drawables are kept as they are.
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }
}
