package com.renvitra.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * Fragment that loads its data once, when it is first shown to the user (in a ViewPager or
 * after being un-hidden), and sets the status bar while it is shown.
 */
public abstract class CancelLoadFragment extends BaseFragment {

	protected Context mContext;
	private boolean mLoaded;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		mContext = context;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (getUserVisibleHint() && !isHidden()) {
			onShown();
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser && mContentView != null && isAdded() && !isHidden()) {
			onShown();
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden && getUserVisibleHint()) {
			onShown();
		}
	}

	private void onShown() {
		if (isImmersionBarEnabled()) {
			setCurrentStatusBarColor();
		}
		if (!mLoaded) {
			mLoaded = true;
			onLazyLoadOnce();
		}
		onVisibleToUser();
	}

	/**
	 * 第一次对用户可见时加载
	 */
	protected void onLazyLoadOnce() {
	}

	/**
	 * 每次对用户可见时调用
	 */
	protected void onVisibleToUser() {
	}

	/**
	 * 是否设置状态栏
	 */
	protected boolean isImmersionBarEnabled() {
		return true;
	}

	/**
	 * 设置当前界面状态栏颜色
	 */
	protected void setCurrentStatusBarColor() {
	}
}
