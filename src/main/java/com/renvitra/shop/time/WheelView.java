/*
 * Custom view that draws a wheel adapter's items in a column and tracks currentItem plus a pixel
 * scrollingOffset. Drags reach doScroll directly from the gesture detector. Flings, taps and
 * snapping run a Scroller, whose positions computeScroll feeds into doScroll as differences from
 * lastScrollY. doScroll changes currentItem whenever the offset passes a whole item and tells the
 * changing listeners. When motion stops, justify snaps to the nearest item, and finishScrolling
 * sends the end notification.
 */
package com.renvitra.shop.time;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮: the adapter's items in a column with the current one in the middle band. Dragged or
 * flung, it settles on the nearest item; a tapped item scrolls to the middle.
 */
public class WheelView extends View {

	private static final int ITEM_HEIGHT_DP = 40;
	private static final int VISIBLE_ITEMS = 5;
	private static final int JUSTIFY_DURATION = 300;

	private WheelAdapter adapter;
	private int currentItem;
	/** How far the column is moved down from its resting place, less than one item either way */
	private int scrollingOffset;
	private boolean isScrollingPerformed;
	/**
	 * The Scroller position already applied; every fling or startScroll here begins at 0, so this
	 * is reset to 0 first.
	 */
	private int lastScrollY;

	protected final int itemHeight;
	private final Scroller scroller;
	private final GestureDetector gestureDetector;
	private final Paint itemPaint;
	private final Paint currentPaint;
	private final Paint linePaint;

	private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
	private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ITEM_HEIGHT_DP,
				getResources().getDisplayMetrics());
		scroller = new Scroller(context);
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				// Stops a running fling or snap so the finger takes over the column where it is.
				scroller.forceFinished(true);
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				startScrolling();
				// distanceY is positive when the finger moves up, so it is negated and the column
				// follows the finger.
				doScroll((int) -distanceY);
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				int max = getItemsCount() * itemHeight;
				lastScrollY = 0;
				// Scrolls from 0 at the fling's speed, bounded by the whole list's height either
				// way; doScroll stops it at an end.
				scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -max, max);
				startScrolling();
				invalidate();
				return true;
			}

			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				// Rows are counted from the middle band: height 200 px, items 40 px, offset 0 and
				// a tap at y 180 give (180 - 100) / 40 = 2, the item two below.
				int index = currentItem + Math.round((e.getY() - getHeight() / 2f - scrollingOffset) / itemHeight);
				if (index >= 0 && index < getItemsCount()) {
					onItemClicked(index);
				}
				return true;
			}
		});
		float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
		itemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		itemPaint.setTextAlign(Paint.Align.CENTER);
		itemPaint.setTextSize(textSize);
		itemPaint.setColor(Color.GRAY);
		currentPaint = new Paint(itemPaint);
		currentPaint.setColor(Color.BLACK);
		currentPaint.setTextSize(textSize * 1.1f);
		linePaint = new Paint();
		linePaint.setColor(Color.LTGRAY);
		linePaint.setStrokeWidth(2);
	}

	public void setAdapter(WheelAdapter adapter) {
		this.adapter = adapter;
		itemsChanged();
	}

	public WheelAdapter getAdapter() {
		return adapter;
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/**
	 * Moves to index at once; an index out of range is taken to the nearest item.
	 */
	public void setCurrentItem(int index) {
		scroller.forceFinished(true);
		scrollingOffset = 0;
		int count = getItemsCount();
		// Stops motion, drops the offset and clamps the index, using 0 when there are no items;
		// listeners hear only of a real change.
		index = count == 0 ? 0 : Math.max(0, Math.min(count - 1, index));
		if (index != currentItem) {
			int old = currentItem;
			currentItem = index;
			notifyChangingListeners(old, currentItem);
		}
		invalidate();
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	protected int getItemsCount() {
		return adapter == null ? 0 : adapter.getItemsCount();
	}

	/**
	 * Keeps the current item in range after the items changed.
	 */
	protected void itemsChanged() {
		// Re-clamps against the new count; for example, index 30 with 28 items becomes 27 and the
		// listeners are told.
		setCurrentItem(currentItem);
	}

	/**
	 * Draws item index in the band from top to top + itemHeight.
	 */
	protected void drawItem(Canvas canvas, int index, int top) {
		String text = adapter.getItem(index);
		if (text == null) {
			return;
		}
		// The current item gets the larger black text only while the column rests, not during a
		// scroll.
		Paint paint = index == currentItem && scrollingOffset == 0 ? currentPaint : itemPaint;
		// ascent is negative and descent positive, so this baseline puts the middle of the text at
		// the middle of the band.
		float baseline = top + itemHeight / 2f - (paint.descent() + paint.ascent()) / 2f;
		canvas.drawText(text, getWidth() / 2f, baseline, paint);
	}

	/**
	 * A tap on an item scrolls it to the middle.
	 */
	protected void onItemClicked(int index) {
		// The distance that brings index to the middle band: current 5, tapped 7 and offset 0 give
		// -80 px for 40 px items, moving the column up.
		int delta = (currentItem - index) * itemHeight - scrollingOffset;
		if (delta != 0) {
			lastScrollY = 0;
			scroller.startScroll(0, 0, 0, delta, JUSTIFY_DURATION);
			startScrolling();
			invalidate();
		}
	}

	protected void notifyChangingListeners(int oldValue, int newValue) {
		for (OnWheelChangedListener listener : changingListeners) {
			listener.onChanged(this, oldValue, newValue);
		}
	}

	protected void notifyScrollingListenersAboutStart() {
		for (OnWheelScrollListener listener : scrollingListeners) {
			listener.onScrollingStarted(this);
		}
	}

	protected void notifyScrollingListenersAboutEnd() {
		for (OnWheelScrollListener listener : scrollingListeners) {
			listener.onScrollingFinished(this);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(resolveSize(itemHeight * 2, widthMeasureSpec),
				resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int centerTop = (getHeight() - itemHeight) / 2;
		int count = getItemsCount();
		// Rows needed on each side, plus one for rows partly shown while scrolling; for example,
		// 200 px high with 40 px items gives 200 / 40 / 2 + 1 = 3.
		int half = getHeight() / itemHeight / 2 + 1;
		for (int i = Math.max(0, currentItem - half); i <= Math.min(count - 1, currentItem + half); i++) {
			drawItem(canvas, i, centerTop + (i - currentItem) * itemHeight + scrollingOffset);
		}
		canvas.drawLine(0, centerTop, getWidth(), centerTop, linePaint);
		canvas.drawLine(0, centerTop + itemHeight, getWidth(), centerTop + itemHeight, linePaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled() || getItemsCount() == 0) {
			return true;
		}
		if (event.getAction() == MotionEvent.ACTION_DOWN && getParent() != null) {
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		gestureDetector.onTouchEvent(event);
		// On lift with no fling running, snap to an item; if the column is already aligned, end
		// the scroll.
		if (event.getAction() == MotionEvent.ACTION_UP && scroller.isFinished() && !justify()) {
			finishScrolling();
		}
		return true;
	}

	@Override
	public void computeScroll() {
		if (!scroller.computeScrollOffset()) {
			return;
		}
		int y = scroller.getCurrY();
		int delta = y - lastScrollY;
		lastScrollY = y;
		// When an end of the list stops the column, the rest of the fling is dropped.
		if (delta != 0 && !doScroll(delta)) {
			scroller.forceFinished(true);
		}
		if (!scroller.isFinished()) {
			invalidate();
		} else if (!justify()) {
			finishScrolling();
		}
	}

	/**
	 * Moves the column by delta px, changing the current item as items pass the middle.
	 *
	 * @return false once an end of the list stops it
	 */
	private boolean doScroll(int delta) {
		int count = getItemsCount();
		scrollingOffset += delta;
		// Division truncates toward zero, so each whole item passed moves the current item: 40 px
		// items, current 5 and offset 85 give item 3 with 5 px left.
		int pos = Math.max(0, Math.min(count - 1, currentItem - scrollingOffset / itemHeight));
		scrollingOffset -= (currentItem - pos) * itemHeight;
		boolean moved = true;
		// At the first or last item the column cannot move further out, so the offset is dropped
		// and false is returned.
		if (pos == 0 && scrollingOffset > 0 || pos == count - 1 && scrollingOffset < 0) {
			scrollingOffset = 0;
			moved = false;
		}
		if (pos != currentItem) {
			int old = currentItem;
			currentItem = pos;
			notifyChangingListeners(old, pos);
		}
		invalidate();
		return moved;
	}

	/**
	 * Scrolls to the nearest item if the column is between two.
	 *
	 * @return true if it had to move
	 */
	private boolean justify() {
		int delta;
		// Past half an item the snap goes on to the neighbour; for example, offset 25 with 40 px
		// items scrolls 15 px more. Otherwise it returns to offset 0.
		if (scrollingOffset > itemHeight / 2) {
			delta = itemHeight - scrollingOffset;
		} else if (scrollingOffset < -itemHeight / 2) {
			delta = -itemHeight - scrollingOffset;
		} else {
			delta = -scrollingOffset;
		}
		if (delta == 0) {
			return false;
		}
		lastScrollY = 0;
		scroller.startScroll(0, 0, 0, delta, JUSTIFY_DURATION);
		startScrolling();
		invalidate();
		return true;
	}

	private void startScrolling() {
		// The flag makes each run of motion send one start notification and, from finishScrolling,
		// one end notification.
		if (!isScrollingPerformed) {
			isScrollingPerformed = true;
			notifyScrollingListenersAboutStart();
		}
	}

	private void finishScrolling() {
		if (isScrollingPerformed) {
			isScrollingPerformed = false;
			notifyScrollingListenersAboutEnd();
		}
		invalidate();
	}
}
