/*
 * Base fragment that builds its content view once and reuses it, with helpers that run fragment
 * transactions on the host activity's fragment manager. onCreateView calls the two-argument
 * initializeComponent, then initializeOperation and setComponentListener, but only while
 * mContentView is null. A subclass fills mContentView there, for example through
 * setLoadContentView; if it does not, onCreateView returns null and the setup runs again on the
 * next call. mActivity is taken in onAttach, and every helper that uses the fragment manager does
 * nothing, or returns null, when the activity is null or finishing.
 */
package com.renvitra.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.renvitra.utils.SharedPreferenceUtil;
import com.renvitra.utils.StringUtil;

public abstract class BaseFragment extends Fragment implements com.renvitra.shop.interfaces.OnUiOperation {

	/**
	 * Host activity captured in onAttach; null before the fragment is attached.
	 */
	protected FragmentActivity mActivity;
	/**
	 * Cached root view; once it is non-null, onCreateView skips setup and returns this same view
	 * each time the view is recreated.
	 */
	protected  View mContentView;
	/**
	 * Set only by the three-argument setLoadContentView; it stays null when the two-argument
	 * variant is used.
	 */
	protected Unbinder mUnbinder;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		mActivity = getActivity();
	}

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		if (mContentView == null) {

			initializeComponent(savedInstanceState, container);
			initializeOperation();
			setComponentListener();

		} else {
			// A view can have only one parent, so the cached view is detached from its old
			// container before the framework adds it to the new one.
			ViewGroup parent = (ViewGroup) mContentView.getParent();
			if (parent != null) {
				parent.removeView(mContentView);
			}
		}
		return mContentView;
	}

	/*
	 * 设置加载view内容
	 */
	protected View setLoadContentView(Context context, ViewGroup container) {
		// Inflates with attachToRoot false because the fragment framework attaches the view; a
		// layout id of 0 leaves mContentView as it was, possibly null.
		int layoutResId = getLayoutResId();
		if (layoutResId != 0) {
			mContentView = LayoutInflater.from(context).inflate(getLayoutResId(), container, false);
		}
		return mContentView;
	}

	/*
	 * 设置加载view内容
	 */
	protected View setLoadContentView(Context context, ViewGroup container, Fragment fragment) {
		// Also binds the given fragment's ButterKnife fields to the new view; any exception from
		// inflation or binding is printed, and mContentView is returned as it stands.
		try {
			int layoutResId = getLayoutResId();
			if (layoutResId != 0) {
				mContentView = LayoutInflater.from(context).inflate(getLayoutResId(), container, false);
				mUnbinder = ButterKnife.bind(fragment,mContentView);
			}
		}catch (Exception e){
			e.printStackTrace();
		}
		return mContentView;
	}

	/**
	 * 获取保存当前登陆用户的 user_sid
	 *
	 * @return
	 */
	public String getUserId() {
		// Reads login_user_sid from shared preferences with an empty default, and turns any value
		// StringUtil.isEmpty reports as empty into an empty string. It uses the application's
		// static context, so it does not depend on the fragment being attached.
		String userId = SharedPreferenceUtil.getInstance(BaseApplication.getContext()
				.getApplicationContext()).getString("login_user_sid", "");
		if (StringUtil.isEmpty(userId)) {
			userId = "";
		}
		return userId;
	}

	/**
	 * Fragment中添加Fragment
	 *
	 * @param id
	 * @param fragment
	 * @param isBack
	 */
	public void addFragment(int id, Fragment fragment, boolean isBack) {
		// The back stack entry is named after the fragment's class name; commit is asynchronous,
		// so the fragment is not yet added when this method returns.
		if (mActivity != null && !mActivity.isFinishing()) {
			FragmentTransaction fragmentTransaction = mActivity.getSupportFragmentManager().beginTransaction();
			if (isBack) {
				fragmentTransaction.addToBackStack(fragment.getClass().getName());
			}
			fragmentTransaction.add(id, fragment);
			fragmentTransaction.commit();
		}
	}

	/**
	 * Fragment中替换Fragment
	 *
	 * @param id
	 * @param fragment
	 * @param isBack
	 */
	public void replaceFragment(int id, Fragment fragment, boolean isBack) {
		if (mActivity != null && !mActivity.isFinishing()) {
			FragmentTransaction fragmentTransaction = mActivity.getSupportFragmentManager().beginTransaction();
			if (isBack) {
				fragmentTransaction.addToBackStack(fragment.getClass().getName());
			}
			// commit throws IllegalStateException if the activity has already saved its state;
			// replaceAllowingStateLossFragment covers that case.
			fragmentTransaction.replace(id, fragment);
			fragmentTransaction.commit();
		}
	}

	/**
	 * Fragment中替换Fragment（允许状态丢失）
	 *
	 * @param id
	 * @param fragment
	 * @param isBack
	 */
	public void replaceAllowingStateLossFragment(int id, Fragment fragment, boolean isBack) {
		// commitAllowingStateLoss does not throw after the state is saved, but the change can be
		// lost if the activity is later restored from that state.
		if (mActivity != null && !mActivity.isFinishing()) {
			FragmentTransaction fragmentTransaction = mActivity.getSupportFragmentManager().beginTransaction();
			if (isBack) {
				fragmentTransaction.addToBackStack(fragment.getClass().getName());
			}
			fragmentTransaction.replace(id, fragment);
			fragmentTransaction.commitAllowingStateLoss();
		}
	}

	/**
	 * Fragment中隐藏Fragment
	 *
	 * @param fragment
	 */
	public void hideFragment(Fragment[] fragment) {
		// Hides all the given fragments in one transaction, so they change together.
		if (mActivity != null && !mActivity.isFinishing()) {
			FragmentTransaction fragmentTransaction = mActivity.getSupportFragmentManager().beginTransaction();
			for (Fragment mFragment : fragment) {
				fragmentTransaction.hide(mFragment);
			}
			fragmentTransaction.commit();
		}
	}

	/**
	 * Fragment中显示Fragment
	 *
	 * @param fragment
	 */
	public void showFragment(Fragment[] fragment) {
		if (mActivity != null && !mActivity.isFinishing()) {
			FragmentTransaction fragmentTransaction = mActivity.getSupportFragmentManager().beginTransaction();
			for (Fragment mFragment : fragment) {
				fragmentTransaction.show(mFragment);
			}
			fragmentTransaction.commit();
		}
	}

	/**
	 * Fragment中移除Fragment
	 *
	 * @param fragment
	 */
	public void removeFragment(Fragment fragment) {
		// Skips null fragments and fragments already being removed, so a second call while a
		// removal is pending commits nothing.
		if (mActivity != null && !mActivity.isFinishing() && fragment != null && !fragment.isRemoving()) {
			FragmentTransaction fragmentTransaction = mActivity.getSupportFragmentManager().beginTransaction();
			fragmentTransaction.remove(fragment);
			fragmentTransaction.commit();
		}
	}

	/**
	 * 通过id获取View
	 *
	 * @param id
	 * @param <VT>
	 * @return
	 */
	@SuppressWarnings("unchecked")
	protected <VT extends View> VT getViewById(@IdRes int id) {
		// Fails fast when called before the content view exists, that is, before
		// setLoadContentView has inflated it.
		if (mContentView == null) {
			throw new NullPointerException("You must be setLoadContentView() method after call");
		}
		return (VT) mContentView.findViewById(id);
	}

	/**
	 * Fragment中移除Fragment
	 *
	 * @param fragment
	 */
	public void removeFragmentAllowingStateLoss(Fragment fragment) {
		// Commits allowing state loss, so it can run after onSaveInstanceState at the cost of
		// losing the removal on restore.
		if (mActivity != null && !mActivity.isFinishing()) {
			FragmentTransaction fragmentTransaction = mActivity.getSupportFragmentManager().beginTransaction();
			fragmentTransaction.remove(fragment);
			fragmentTransaction.commitAllowingStateLoss();
		}
	}

	/**
	 * Fragment中通过id查找Fragment
	 *
	 * @param id
	 * @return
	 */
	public BaseFragment findFragmentById(int id) {
		// The found fragment is cast to BaseFragment, so a container that holds another fragment
		// type makes this throw ClassCastException; a container with no fragment gives null.
		if (mActivity != null && !mActivity.isFinishing()) {
			return (BaseFragment) mActivity.getSupportFragmentManager().findFragmentById(id);
		}
		return null;
	}

	/**
	 * Fragment中通过tag查找Fragment
	 *
	 * @param tag
	 * @return
	 */
	public BaseFragment findFragmentByTag(String tag) {
		// Returns null without any lookup when the tag is null or empty.
		if (mActivity != null && !mActivity.isFinishing() && tag != "" && !TextUtils.isEmpty(tag)) {
			return (BaseFragment) mActivity.getSupportFragmentManager().findFragmentByTag(tag);
		}
		return null;
	}

	/**
	 * 组件初始化
	 */
	@Override
	public void initializeComponent(Bundle savedInstanceState) {
		// TODO: 组件初始化
	}

	/**
	 * 操作初始化
	 */
	@Override
	public void initializeOperation() {
		// TODO: Fragment 操作初始化
	}

	/**
	 * 设置监听事件
	 */
	@Override
	public void setComponentListener() {
		// TODO: 监听事件设置
	}

	/**
	 * 监听
	 *
	 * @param v
	 */
	@Override
	public void onClick(View v) {
		// TODO: 点击事件监听
	}

}
