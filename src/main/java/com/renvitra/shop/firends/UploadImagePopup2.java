/*
 * Builds a bottom popup that offers taking a photo, picking from the album or cancelling, plus an
 * optional reset-background option. Showing it through showAtLocation or showAsDropDown first dims
 * the host activity to 30% alpha, and the dismiss listener restores it. A tap on an option calls
 * the matching listener (if one is set) and then closes the popup. A touch that ends outside the
 * ll_pop_main panel also closes it.
 */
package com.renvitra.shop.firends;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renvitra.shop.R;

@SuppressWarnings("deprecation")
public class UploadImagePopup2 extends PopupWindow implements View.OnClickListener {

	Activity context;
	private View view;
	private OnUpHeadListener onHeadListener;
	public static final int CAMERA = 1;
	public static final int LOCAL = 2;
	private TextView mTvBgGroubReset;
	private View mViewLine;
	private OnResetBgListener mOnResetBgListener;

	public UploadImagePopup2(Activity context) {
		super(context);
		this.context = context;
		initViewData();
	}

	private void initViewData() {
		view = View.inflate(context, R.layout.pop_up_load_image2, null);
		setContentView(view);
		setWidth(WindowManager.LayoutParams.MATCH_PARENT);
		setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

		setFocusable(true);
		setOutsideTouchable(true);
		setAnimationStyle(R.style.AnimBelowSkip);
		// 透明背景
		ColorDrawable dw = new ColorDrawable(0);
		setBackgroundDrawable(dw);

		view.findViewById(R.id.tv_take_photo).setOnClickListener(this);
		view.findViewById(R.id.tv_album).setOnClickListener(this);
		view.findViewById(R.id.tv_cancle).setOnClickListener(this);

		mViewLine = view.findViewById(R.id.view_buttom_line);
		mTvBgGroubReset = (TextView) view.findViewById(R.id.tv_reset_bg);
		mTvBgGroubReset.setOnClickListener(this);

		view.setOnTouchListener(new View.OnTouchListener() {

			@SuppressWarnings("static-access")
			public boolean onTouch(View v, MotionEvent event) {

				// The panel's edges come from getTop/getBottom/getLeft/getRight, which are
				// relative to its parent, while the touch point is relative to view. For example,
				// with a panel top of 800, releasing at y 300 counts as outside and dismisses.
				int height = view.findViewById(R.id.ll_pop_main).getTop();
				int y = view.findViewById(R.id.ll_pop_main).getBottom();
				int left = view.findViewById(R.id.ll_pop_main).getLeft();
				int right = view.findViewById(R.id.ll_pop_main).getRight();

				int x = (int) event.getX();
				int y1 = (int) event.getY();

				if (event.getAction() == event.ACTION_UP) {
					// 如果单击屏幕，点击的区域在LL_pop，是PopWindow的显示窗口区域那么就不做响应，如果不在该区域就关闭弹窗；
					if (y1 < height || y1 > y || x < left || x > right) {
						dismiss();
					}
				}
				// Returning true consumes every touch on the content view, whether or not it
				// dismisses.
				return true;
			}
		});
		// 弹出时调暗窗口，关闭时恢复
		// The activity dims when this popup is shown; only the dismiss listener below sets alpha
		// back to 1.
		setOnDismissListener(new OnDismissListener() {
			
			@Override
			public void onDismiss() {
				final WindowManager.LayoutParams attributes = context.getWindow().getAttributes();
				attributes.alpha = 1f;
				context.getWindow().setAttributes(attributes);
			}
		});
	}

	private void dimWindow() {
		final WindowManager.LayoutParams attributes = context.getWindow()
				.getAttributes();
		// An alpha of 0.3 keeps 30% of the activity's opacity while the popup is open.
		attributes.alpha = 0.3f;
		context.getWindow().setAttributes(attributes);
	}

	@Override
	public void showAtLocation(View parent, int gravity, int x, int y) {
		// The dim is applied before the window appears, so it is already in place when the popup
		// shows.
		dimWindow();
		super.showAtLocation(parent, gravity, x, y);
	}

	@Override
	public void showAsDropDown(View anchor, int xoff, int yoff) {
		dimWindow();
		super.showAsDropDown(anchor, xoff, yoff);
	}

	@Override
	public void onClick(View v) {

		// Each option notifies its listener and then dismisses, so the dismiss listener always
		// restores the alpha. If no listener is set, the tap only closes the popup.
		switch (v.getId()) {

		case R.id.tv_cancle:
			dismiss();
			break;

		case R.id.tv_take_photo:
			if (onHeadListener != null) {
				onHeadListener.onUpHead(CAMERA);
			}
			dismiss();
			break;
		case R.id.tv_album:
			if (onHeadListener != null) {
				onHeadListener.onUpHead(LOCAL);
			}

			dismiss();
			break;
		case R.id.tv_reset_bg: // 重置背景
			if (mOnResetBgListener != null) {
				mOnResetBgListener.onResetBgListener();
			}

			dismiss();
			break;

		}
	}

	public interface OnUpHeadListener {

		/**
		 * type is CAMERA (1) for the take-photo option or LOCAL (2) for the album option.
		 */
		void onUpHead(int type);

	}

	/**
	 * 显示重置背景选项并设置监听
	 * 
	 * @param listener
	 */
	public void setOnResetBgListener(OnResetBgListener listener) {
		// Setting a listener also makes the reset option and its divider line visible, even when
		// listener is null.
		if (mViewLine != null) {
			mViewLine.setVisibility(View.VISIBLE);
		}
		if (mTvBgGroubReset != null) {
			mTvBgGroubReset.setVisibility(View.VISIBLE);
		}
		this.mOnResetBgListener = listener;
	}

	public void setOnUpHeadListener(OnUpHeadListener listener) {
		// This replaces any earlier listener; passing null makes the photo options only dismiss.
		this.onHeadListener = listener;

	}

	public interface OnResetBgListener {
		void onResetBgListener();
	}

}
