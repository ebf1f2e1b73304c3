/*
 * Base activity for screens backed by a presenter. onCreate registers the activity with
 * BaseApplication, inflates and binds the layout, sets up the status bar, attaches the presenter
 * from createPresenter, and then runs the subclass hooks initializeComponent, initializeOperation
 * and setComponentListener. onDestroy undoes this: it detaches the presenter, unbinds views,
 * destroys the status bar helper, unregisters from the application list and cancels OkGo requests
 * tagged with this activity. It also offers cached view lookup, navigation helpers and thin
 * wrappers over the application's activity list.
 */
package com.renvitra.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.renvitra.shop.R;
import com.renvitra.utils.SharedPreferenceUtil;
import com.renvitra.utils.StringUtil;
import com.zhy.autolayout.AutoLayoutActivity;

/**
 * 请求基础Activity
 */

public abstract class RequestBaseActivity<V, T extends BasePresenter<V>> extends AutoLayoutActivity implements OnUiOperation {

    /**
     * Resolved once in onCreate; the activity-list wrappers below depend on it.
     */
    private BaseApplication application;
    /**
     * Default result of isImmersionBarEnabled; it is read during onCreate, so calling
     * setImmersionBarEnable afterwards does not change the status bar already set up.
     */
    protected boolean mIsEmploy = true;
    public Activity mActivity;
    protected T mPresenter;
    /**
     * Cache for findView, created in onCreate after the layout and status bar steps.
     */
    private SparseArray<View> mViews;
    protected ImmersionBar mImmersionBar;
    Unbinder mUnbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (application == null) {
            application = (BaseApplication) getApplication();
        }
        // Registers before the layout step, so the activity is on the list even if inflation below
        // fails.
        application.addActivity_(this);
        try {
            // A layout id of 0 skips inflation, binding and both status bar hooks; any exception
            // in these steps is printed, and onCreate goes on.
            int layoutResId = getLayoutResId();
            if (layoutResId != 0){
                setContentView(getLayoutResId());
                mUnbinder = ButterKnife.bind(this);
                // setStatusBarVisibleState and setCurrentStatusBarColor run before mViews and
                // mActivity are set, so findView and the activity-list wrappers cannot be used
                // from them.
                setStatusBarVisibleState();//设置状态栏可见状态
                modificationStatusBarState();//修改状态栏状态
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        mViews = new SparseArray<>();
        mActivity = this;
        // createPresenter must return non-null because attachView is called on the result at once.
        // The cast to V is unchecked, so the subclass itself has to implement V for the
        // presenter's view calls to work.
        mPresenter = createPresenter();
        mPresenter.attachView((V) (Activity) this);
        // The subclass hooks run last, after the presenter is attached, so they can already make
        // presenter calls.
        initializeComponent(savedInstanceState);
        initializeOperation();
        setComponentListener();
    }

    /**
     * 获取保存当前登陆用户的 user_sid
     *
     * @return
     */
    public String getUserId_2() {
        // Same lookup as BaseFragment.getUserId: login_user_sid from shared preferences, set to an
        // empty string when StringUtil.isEmpty reports it as empty.
        String userId = SharedPreferenceUtil.getInstance(BaseApplication.getContext()
                .getApplicationContext()).getString("login_user_sid", "");
        if (StringUtil.isEmpty(userId)) {
            userId = "";
        }
        return userId;
    }

    public void addActivity() {
        application.addActivity_(mActivity);
    }

    /**
     * Also finishes this activity, because removeActivity_ does.
     */
    public void removeActivity() {
        application.removeActivity_(mActivity);
    }

    /**
     * Finishes every registered activity; each one leaves the list when its own onDestroy runs.
     */
    public void removeALLActivity() {
        application.removeALLActivity_();
    }

    public void finishActivity(Class<?> cls) {
        application.finishActivity(cls);
    }

    /**
     * 初始化沉浸状态栏
     */
    protected void initializeImmersionBar() {
        // Created once and reused on later calls; init applies dark status bar icons and text.
        if (mImmersionBar == null) {
            mImmersionBar = ImmersionBar.with(this);
        }
        mImmersionBar.statusBarDarkFont(true, 0.2f)// 修改状态栏颜色 默认黑色(状态栏图标和字体的颜色，小米MIUI适配需要跟这四个属性一起定义)
                .flymeOSStatusBarFontColor(R.color.transparent)    //修改flyme OS 状态栏字体颜色
                .init();
    }

    /**
     * 跳转下一个页面
     *
     * @param cls
     */
    public void nextActivity(Class cls) {
        nextActivity(cls, null);
    }

    /**
     * 跳转下一个页面
     *
     * @param cls
     */
    public void nextActivity(Class cls, Bundle bundle) {
        // Copies extras only when a bundle is given; nextActivity(cls) passes null.
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 扩展 Activity/Fragment(ViewHolder可用)的  findViewById()) 方法（返回Activity视图中的组件）
     *
     * @param viewId 组件id
     * @param <E>    视图组件
     * @return 泛型视图组件
     */
    public <E extends View> E findView(int viewId) {
        // Checks the cache first and stores the findViewById result on a miss. Entries are never
        // evicted, so a view stays cached for the activity's life; a null result is stored as
        // well, and because get then returns null, the next call looks the view up again.
        E view = (E) mViews.get(viewId);
        if (view == null) {
            view = (E) findViewById(viewId);
            mViews.put(viewId, view);
        }
        return view;
    }

    /**
     * 通过id获取View
     */
    @SuppressWarnings("unchecked")
    protected <VT extends View> VT getViewById(@IdRes int id) {
        // Uncached, unlike findView.
        return (VT) findViewById(id);
    }

    /**
     * 操作状态栏
     *
     * @return
     */
    protected boolean isImmersionBarEnabled() {
        return mIsEmploy;
    }

    protected void setImmersionBarEnable(boolean enable) {
        mIsEmploy = enable;
    }

    /**
     * 修改状态栏状态
     */
    private void modificationStatusBarState() {
        // A subclass can override isImmersionBarEnabled to skip the immersive status bar, and with
        // it setCurrentStatusBarColor.
        if (isImmersionBarEnabled()) {
            initializeImmersionBar();
            if (mImmersionBar != null) {
                setCurrentStatusBarColor(); //设置状态栏颜色
            }
        }
    }

    protected void setStatusBarVisibleState() {
    }

    @Override
    public void initializeComponent(Bundle savedInstanceState, ViewGroup container) {
        // TODO: 在该Activity被创建的时候设置应用行为。
    }

    /**
     * 操作初始化
     */
    @Override
    public void initializeOperation() {
        // TODO: 操作初始化
    }

    /**
     * 设置监听事件
     */
    @Override
    public void setComponentListener() {
        // TODO: 监听事件设置
    }

    @Override
    public void onClick(View v) {
        // TODO: 点击事件监听
    }

    /**
     * 创建Presenter
     *
     * @return
     */
    protected abstract T createPresenter();

    /**
     * 设置当前界面状态栏颜色
     */
    protected abstract void setCurrentStatusBarColor();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            // Detached first, so the presenter stops referring to this activity.
            mPresenter.detachView();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }

        if (mImmersionBar != null) {
            mImmersionBar.destroy();  //销毁ImmersionBar
        }
        // Unregisters this activity; removeActivity_ also calls finish on it while it is being
        // destroyed.
        application.removeActivity_(this);
        // Cancels pending OkGo requests that were tagged with this activity.
        OkGo.getInstance().cancelTag(this);
    }
}
