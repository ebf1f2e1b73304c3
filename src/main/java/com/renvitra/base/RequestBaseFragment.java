/*
 * Fragment base that pairs itself with a presenter: onCreate creates the presenter and attaches
 * this fragment as its view, and onDestroy detaches it, so the presenter holds the fragment only
 * during that span. It also lets a subclass switch off the status bar colouring that
 * CancelLoadFragment runs each time the fragment is shown.
 */
package com.renvitra.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * 请求基础Fragment: CancelLoadFragment with a presenter attached to this fragment as its view.
 */
public abstract class RequestBaseFragment<V, T extends BasePresenter<V>> extends CancelLoadFragment {

	protected T mPresenter;
	private boolean mStatusBarEnable = true;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// createPresenter must not return null, or attachView fails here.
		mPresenter = createPresenter();
		// An unchecked cast; a subclass that does not implement V fails only when the presenter
		// uses its view.
		mPresenter.attachView((V) this);
	}

	/**
	 * 创建Presenter
	 */
	protected abstract T createPresenter();

	/**
	 * Read each time the fragment is shown, so a change applies from the next showing.
	 */
	protected void setStatusBarEnable(boolean enable) {
		mStatusBarEnable = enable;
	}

	@Override
	protected boolean isImmersionBarEnabled() {
		return mStatusBarEnable;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mPresenter != null) {
			mPresenter.detachView();
		}
	}
}
