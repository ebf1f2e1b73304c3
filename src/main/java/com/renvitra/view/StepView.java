/*
 * Splits the width into equal cells, one per step, and draws in each a numbered circle, a line to
 * the next circle and the title beneath. A circle and its title are blue when the step's
 * zero-based index is below the selected number, and a line is blue only when both of its ends
 * are. The height is measured from the circle, the text height and three gaps, whatever the steps
 * are.
 */
package com.renvitra.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 步骤条：每一步一个带序号的圆点和标题，圆点之间连线；第1步到选中步高亮
 */
public class StepView extends View {

    private static final int COLOR_DONE = Color.parseColor("#1E88E5");
    private static final int COLOR_TODO = Color.parseColor("#CCCCCC");

    private final List<String> mSteps = new ArrayList<>();
    /**
     * 0 until selectedStep is called, which leaves every step grey.
     */
    private int mSelected;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private final float mGap;

    public StepView(Context context) {
        this(context, null);
    }

    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRadius = dp(10);
        mGap = dp(6);
        mPaint.setStrokeWidth(dp(2));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
    }

    public void setSteps(List<String> steps) {
        mSteps.clear();
        mSteps.addAll(steps);
        requestLayout();
        invalidate();
    }

    /**
     * @param step 从1开始的步骤序号
     */
    public void selectedStep(int step) {
        mSelected = step;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        int height = (int) (getPaddingTop() + mGap + mRadius * 2 + mGap + (fm.descent - fm.ascent)
                + mGap + getPaddingBottom());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = mSteps.size();
        if (count == 0) {
            return;
        }
        // Example: 300px wide with no padding and 3 steps gives 100px cells and circle centres at
        // 50, 150 and 250; each line runs from the right edge of one circle to the left edge of
        // the next.
        float cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) count;
        float cy = getPaddingTop() + mGap + mRadius;
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float textY = cy + mRadius + mGap - fm.ascent;
        for (int i = 0; i < count; i++) {
            float cx = getPaddingLeft() + cellWidth * i + cellWidth / 2;
            boolean done = i < mSelected;
            if (i < count - 1) {
                // With 3 steps and selectedStep(2), the line from step 1 to step 2 is blue (1 <
                // 2), while the line from step 2 to step 3 is grey (2 < 2 fails).
                mPaint.setColor(i + 1 < mSelected ? COLOR_DONE : COLOR_TODO);
                canvas.drawLine(cx + mRadius, cy, cx + cellWidth - mRadius, cy, mPaint);
            }
            mPaint.setColor(done ? COLOR_DONE : COLOR_TODO);
            canvas.drawCircle(cx, cy, mRadius, mPaint);
            mTextPaint.setColor(Color.WHITE);
            // Shifting the baseline by half of ascent plus descent centres the number's glyphs
            // vertically on cy.
            canvas.drawText(String.valueOf(i + 1), cx, cy - (fm.ascent + fm.descent) / 2, mTextPaint);
            mTextPaint.setColor(done ? COLOR_DONE : Color.GRAY);
            canvas.drawText(mSteps.get(i), cx, textY, mTextPaint);
        }
    }

    private float dp(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
