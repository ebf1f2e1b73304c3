/*
 * Draws a strip of index letters beside a list and turns touches on it into scrolls.
 * setmSourceDatas fills each bean's pinyin and tag through Trans2PinYinUtil and sorts the caller's
 * list in place. In real-index mode it also rebuilds the letters from the tags it finds. onDraw
 * spaces the letters evenly; a touch maps its y to a letter, shows that letter in the optional
 * hint view, and scrolls the LinearLayoutManager to the first row with that tag. setNeedRealIndex
 * affects only a later setmSourceDatas call, because the letters are rebuilt only there.
 */
package com.renvitra.shop.chat.indexbar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.renvitra.shop.chat.indexbar.bean.BaseIndexPinyinBean;
import com.renvitra.shop.chat.util.Trans2PinYinUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 右侧字母索引栏：按下的字母显示在提示TextView上，列表滚到该字母的第一条
 */
public class IndexBar extends View {

    private static final String[] INDEX_STRING = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    /**
     * The letters drawn and hit-tested. It starts as A–Z plus "#", and only real-index mode
     * replaces it.
     */
    private final List<String> mIndexDatas = new ArrayList<>();
    /**
     * Used by scrollToTag; its indexes follow the order that the sort in setmSourceDatas produced.
     */
    private List<? extends BaseIndexPinyinBean> mSourceDatas;
    private boolean isNeedRealIndex;
    private TextView mPressedShowTextView;
    private LinearLayoutManager mLayoutManager;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        mPaint.setColor(Color.DKGRAY);
        mPaint.setTextAlign(Paint.Align.CENTER);
        Collections.addAll(mIndexDatas, INDEX_STRING);
    }

    public IndexBar setmPressedShowTextView(TextView pressedShowTextView) {
        mPressedShowTextView = pressedShowTextView;
        // Stays hidden until a touch lands. The argument must not be null, since it is used at
        // once.
        mPressedShowTextView.setVisibility(GONE);
        return this;
    }

    /**
     * true: only the tags the data has; false: A-Z and #.
     */
    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        isNeedRealIndex = needRealIndex;
        return this;
    }

    public IndexBar setmLayoutManager(LinearLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
        return this;
    }

    /**
     * Fills the pinyin and index tag of each row that needs one and sorts the list in place: rows that keep
     * their own tag (the header) first, then A-Z, "#" last.
     */
    public IndexBar setmSourceDatas(List<? extends BaseIndexPinyinBean> sourceDatas) {
        mSourceDatas = sourceDatas;
        for (BaseIndexPinyinBean bean : sourceDatas) {
            if (bean.isNeedToPinyin()) {
                // Both values are derived from getTarget. A bean that answers false to
                // isNeedToPinyin keeps whatever pinyin and tag it already has.
                bean.setBaseIndexPinyin(Trans2PinYinUtil.trans2PinYin(bean.getTarget()));
                bean.setBaseIndexTag(Trans2PinYinUtil.getIndexTag(bean.getTarget()));
            }
        }
        Collections.sort(sourceDatas, new Comparator<BaseIndexPinyinBean>() {
            @Override
            public int compare(BaseIndexPinyinBean l, BaseIndexPinyinBean r) {
                if (!l.isNeedToPinyin() || !r.isNeedToPinyin()) {
                    // false counts as 0 and true as 1, so a bean that keeps its own tag sorts
                    // before a pinyin bean: 0 - 1 = -1. Two such beans compare equal, and the
                    // stable Collections.sort keeps their order.
                    return (l.isNeedToPinyin() ? 1 : 0) - (r.isNeedToPinyin() ? 1 : 0);
                }
                if (!l.getBaseIndexTag().equals(r.getBaseIndexTag())) {
                    // "#" is pushed after every letter, although '#' comes before 'A' in plain
                    // string order.
                    if ("#".equals(l.getBaseIndexTag())) {
                        return 1;
                    }
                    if ("#".equals(r.getBaseIndexTag())) {
                        return -1;
                    }
                    return l.getBaseIndexTag().compareTo(r.getBaseIndexTag());
                }
                // Within one letter, rows are ordered by their full lowercase pinyin, for example
                // "lihua" before "liming".
                return l.getBaseIndexPinyin().compareTo(r.getBaseIndexPinyin());
            }
        });
        if (isNeedRealIndex) {
            mIndexDatas.clear();
            for (BaseIndexPinyinBean bean : sourceDatas) {
                String tag = bean.getBaseIndexTag();
                // Tags are added in first-seen order over the list sorted just above. That gives
                // the kept header tags first, then letters A–Z, then "#", with no duplicates.
                if (tag != null && !mIndexDatas.contains(tag)) {
                    mIndexDatas.add(tag);
                }
            }
        }
        return this;
    }

    private float getGap() {
        // The floor of 1 avoids dividing by zero when there are no letters.
        int count = Math.max(mIndexDatas.size(), 1);
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Each slot is an even share of the inner height, capped at 1.8 times the text size.
        // Example: 900px inner height, 27 letters and 36px text give min(33.3, 64.8) = 33.3.
        return Math.min(height / count, mPaint.getTextSize() * 1.8f);
    }

    private float getTop0() {
        // Splits the unused height evenly above and below the letters. Example: 1000px inner
        // height, 10 letters and a 64.8 gap put the first slot at paddingTop + (1000-648)/2 =
        // paddingTop + 176.
        return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - getGap() * mIndexDatas.size()) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float gap = getGap();
        float top = getTop0();
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        for (int i = 0; i < mIndexDatas.size(); i++) {
            // Slot i starts at top + gap*i, and the same centring formula as in the header
            // decoration places the baseline inside the slot.
            float baseline = top + gap * i + (gap - fm.bottom - fm.top) / 2;
            canvas.drawText(mIndexDatas.get(i), getWidth() / 2f, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (mIndexDatas.isEmpty()) {
                    return true;
                }
                // The y offset from the first slot, divided by the gap, gives the slot index.
                // Example: top0 + 70 with a gap of 33.3 gives 2. The clamp below sends touches
                // above or below the letters to the first or last letter.
                int index = (int) ((event.getY() - getTop0()) / getGap());
                index = Math.max(0, Math.min(index, mIndexDatas.size() - 1));
                String tag = mIndexDatas.get(index);
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(VISIBLE);
                    mPressedShowTextView.setText(tag);
                }
                scrollToTag(tag);
                return true;
            // Any other action, such as up or cancel, hides the hint. Returning true on down keeps
            // the rest of the gesture coming to this view.
            default:
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(GONE);
                }
                return true;
        }
    }

    private void scrollToTag(String tag) {
        // Until both are set, a touch only updates the hint.
        if (mLayoutManager == null || mSourceDatas == null) {
            return;
        }
        for (int i = 0; i < mSourceDatas.size(); i++) {
            if (tag.equals(mSourceDatas.get(i).getBaseIndexTag())) {
                // Offset 0 puts the tag's first row at the list's top edge. A tag with no rows,
                // which can happen with the fixed A–Z letters, scrolls nothing.
                mLayoutManager.scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }
}
