/*
 * Drives the store home screen: it checks for a newer app version, requests the store's money
 * summary and its browsing statistics, and fills the layout's counters and a two-page chart pager
 * from the replies. initializeComponent binds the views, then sends the update check and both data
 * requests, and pull-to-refresh resends the two data requests after a connectivity check. The
 * HomeFragmentView callbacks receive the replies. Every failure path stops the refresh spinner,
 * and of the success paths only successHome stops it. Taps on the counters and toolbar icons open
 * other screens, and the scanner's result returns through onActivityResult under request code
 * 44000.
 */
package com.renvitra.newshop.home.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadFailedListener;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.gyf.barlibrary.ImmersionBar;
import com.renvitra.base.BaseApplication;
import com.renvitra.base.RequestBaseFragment;
import com.renvitra.newshop.bean.BrowseUserBean;
import com.renvitra.newshop.bean.HomeBean;
import com.renvitra.newshop.bean.UpdateBean;
import com.renvitra.newshop.bean.ViewpagerDateBean;
import com.renvitra.newshop.home.persenter.HomeFraPersenterImpl;
import com.renvitra.newshop.home.ui.adpter.RecycleritemAdapter;
import com.renvitra.newshop.home.ui.holder.HolderCreator;
import com.renvitra.newshop.home.ui.holder.PagerViewHolder;
import com.renvitra.newshop.home.ui.holder.ViewHolder;
import com.renvitra.newshop.home.ui.pop.ShopManagerPop;
import com.renvitra.newshop.home.view.HomeFragmentView;
import com.renvitra.newshop.login.ui.AgreementActivity;
import com.renvitra.newshop.widgets.BaseDialog;
import com.renvitra.newshop.widgets.CircleViewPager;
import com.renvitra.newshop.widgets.GlideImageLoader;
import com.renvitra.shop.R;
import com.renvitra.utils.EaseCommonUtils;
import com.renvitra.utils.GsonUtil;
import com.renvitra.utils.SharedPreferenceUtil;
import com.renvitra.utils.StringUtil;
import com.renvitra.utils.TimeUtil;
import com.renvitra.view.MySwipeRefreshLayout;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as its own listener for view clicks, banner clicks, pull-to-refresh and taps on the
 * horizontal shortcut list, so each handler below is wired with this in setComponentListener or
 * initView.
 */
public class HomeFragment extends RequestBaseFragment<HomeFragmentView, HomeFraPersenterImpl> implements OnBannerListener, HomeFragmentView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener {
    private ImageView homeSweep, homePlus;
    private Button homeWrite;
    private Banner homeBanner;
    private LinearLayout homeTodayProfit, homeHistoryProfit, homeBrows, homeTodayOrder, homePeople, homeTodayMember, mLHomeTotalUser,
            mLhomehistoricalIncome, liulan, todayouhu;
    private TextView todayShouy, ketixian, todayDindan, menmberName, liulanyonghu, liulancishui, homeSwitch, mTvHomeHistorical, mTVhomeTotauser;
    /**
     * Chart pager that successBanner fills with two pages, one for user counts and one for visit
     * counts, both sharing the same x labels.
     */
    private CircleViewPager<ViewpagerDateBean> mViewpager;
    private RecyclerView mRecycleview;
    private RecycleritemAdapter mRecycleritemAdapter;
    private MySwipeRefreshLayout mSmartRefreshLayout;
    /**
     * Backing list for mViewpager's pages; it stays null until the first successful browsing
     * reply, and the local list of the same name in initView shadows it.
     */
    private List<ViewpagerDateBean> mList;
    private ArrayList<View> ivMembers;
    /**
     * yAxisValues holds the per-point user counts and yAxisValue the visit counts, both rebuilt
     * from strings on every successful browsing reply.
     */
    private List<Float> yAxisValues, yAxisValue;
    /**
     * markTag holds the server's update_type for a newer version; the force-update and
     * version-dialog listeners compare it with "important".
     */
    private String curData, fetureDate, markTag;
    private TextView huiyuan;
    private LinearLayout ll_home_history_all;
    private BarChart barChart1;
    private LineChart lineChart;
    /**
     * Version-check request built in sendRequest; the listeners attached to it choose the dialogs
     * shown during the update flow.
     */
    private DownloadBuilder builder;

    /**
     * Single presenter instance that createPresenter fills; while it is still null, the request
     * methods skip their call.
     */
    private HomeFraPersenterImpl mHomeFraPersenterImpl;

    /**
     * Stores param1 under the key "agrs1" in the arguments bundle, which Android keeps when it
     * re-creates the fragment.
     */
    public static HomeFragment newInstance(String param1) {
        HomeFragment homeFragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putString("agrs1", param1);
        homeFragment.setArguments(args);
        return homeFragment;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_home;
    }

    /**
     * Creates the presenter lazily and returns the same instance on later calls, so the field and
     * the base class share one presenter.
     */
    @Override
    protected HomeFraPersenterImpl createPresenter() {
        if (mHomeFraPersenterImpl == null) {
            mHomeFraPersenterImpl = new HomeFraPersenterImpl();
        }
        return mHomeFraPersenterImpl;
    }

    /**
     * setLoadContentView must come before initView, because initView looks up every child through
     * mContentView; the update check and both data requests are sent only once the views are
     * bound.
     */
    @Override
    public void initializeComponent(Bundle savedInstanceState, ViewGroup container) {
        setStatusBarEnable(false);
        setLoadContentView(mActivity, container);
        initView();
        sendRequest();
        initdateForm();
        initdateHome();
    }

    /**
     * Builds and starts the version check. The request listener turns the server's JSON into
     * dialog data only for a newer version, and the other listeners supply custom layouts for the
     * prompt, the download progress and a failed download.
     */
    private void sendRequest() {
        builder = AllenVersionChecker
                .getInstance()
                .requestVersion()
                .setRequestUrl("http://shop-api.example/?r=version/update&app_type=android&type=1")
                .request(new RequestVersionListener() {
                    @Nullable
                    @Override
                    public UIData onRequestVersionSuccess(String result) {
                        // Stays null unless every check passes: a non-empty body, a true status,
                        // non-empty server and installed versions, and an installed version that
                        // compares lower.
                        UIData uiData = null;
                        if (!StringUtil.isEmpty(result)) {
                            // The raw response body is mapped onto UpdateBean through the Gson
                            // helper before any field is read.
                            UpdateBean mUpdateBean = GsonUtil.getInstance().jsonToObject(result, UpdateBean.class);
                            if (mUpdateBean.isStatus()) {
                                String update_content = mUpdateBean.getData().getUpdate_content();
                                String app_url = mUpdateBean.getData().getApp_url();
                                String version_num = mUpdateBean.getData().getVersion_num();
                                Log.i("---++++", "onRequestVersionSuccess: " + version_num);
                                // getVersion returns null when the package lookup fails; that
                                // fails the emptiness check and skips the update.
                                String version = getVersion();
                                // Example: installed "2.1" against server "2.1.1" compares 2=2,
                                // then 1=1, then the padded 0 against 1, giving -1, so the update
                                // is offered; "2.1" against "2.1.0" gives 0 and nothing is
                                // offered.
                                if (!StringUtil.isEmpty(version_num) && !StringUtil.isEmpty(version) && compareVersion(version, version_num) < 0) {
                                    // markTag is assigned only on this path, the one that returns
                                    // non-null UIData.
                                    markTag = mUpdateBean.getData().getUpdate_type();
                                    uiData = crateUIData(update_content, app_url);
                                }
                            }
                        }
                        return uiData;
                    }

                    @Override
                    public void onRequestVersionFailure(String message) {
                    }
                });
        // Only an update type equal to "important" finishes the host activity; any other type
        // leaves the screen open.
        builder.setForceUpdateListener(new ForceUpdateListener() {
            @Override
            public void onShouldForceUpdate() {
                // 重要更新未安装时关闭页面
                if (markTag.equals("important")) {
                    getActivity().finish();
                }
            }
        });
        // Chooses the prompt layout by markTag. "important" uses custom_dialog_two_layout and can
        // be dismissed by touching outside it; any other type uses custom_dialog_one_layout. Both
        // show the UIData content, which crateUIData filled with the update description.
        builder.setCustomVersionDialogListener(new CustomVersionDialogListener() {
            @Override
            public Dialog getCustomVersionDialog(Context context, UIData versionBundle) {
                Dialog dialog;
                if (markTag.equals("important")) {
                    BaseDialog baseDialog = new BaseDialog(context, R.style.BaseDialog, R.layout.custom_dialog_two_layout);
                    TextView textView = baseDialog.findViewById(R.id.tv_msg);
                    textView.setText(versionBundle.getContent());
                    baseDialog.setCanceledOnTouchOutside(true);
                    dialog = baseDialog;
                } else {
                    BaseDialog baseDialog = new BaseDialog(context, R.style.BaseDialog, R.layout.custom_dialog_one_layout);
                    TextView textView = baseDialog.findViewById(R.id.tv_msg);
                    textView.setText(versionBundle.getContent());
                    dialog = baseDialog;
                }
                return dialog;
            }
        });
        // The download dialog is inflated with no progress set; updateUI then writes each progress
        // value into both the ProgressBar and the tv_progress label.
        builder.setCustomDownloadingDialogListener(new CustomDownloadingDialogListener() {
            @Override
            public Dialog getCustomDownloadingDialog(Context context, int progress, UIData versionBundle) {
                BaseDialog baseDialog = new BaseDialog(context, R.style.BaseDialog, R.layout.custom_download_layout);
                return baseDialog;
            }

            @Override
            public void updateUI(Dialog dialog, int progress, UIData versionBundle) {
                TextView tvProgress = dialog.findViewById(R.id.tv_progress);
                ProgressBar progressBar = dialog.findViewById(R.id.pb);
                progressBar.setProgress(progress);
                // The label is the versionchecklib_progress string resource formatted with the
                // current integer progress.
                tvProgress.setText(getString(R.string.versionchecklib_progress, progress));
            }
        });
        // Supplies custom_download_failed_dialog as the dialog to show when the download fails.
        builder.setCustomDownloadFailedListener(new CustomDownloadFailedListener() {
            @Override
            public Dialog getCustomDownloadFailed(Context context, UIData versionBundle) {
                BaseDialog baseDialog = new BaseDialog(context, R.style.BaseDialog, R.layout.custom_download_failed_dialog);

                return baseDialog;


            }
        });
        // Runs the mission only after every listener is attached, so each dialog hook is in place
        // before a reply can arrive.
        builder.excuteMission(getContext());
    }

    /**
     * Compares dotted version strings part by part as numbers and returns a negative, zero or
     * positive value, as Long.compare does. The shorter string is padded with zeros, so "1.0"
     * equals "1", and numeric parts make "1.10" newer than "1.9", which a plain string compare
     * would get wrong.
     */
    private static int compareVersion(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int c = Long.compare(versionPart(pa, i), versionPart(pb, i));
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    /**
     * Reads part i as a number. A missing part counts as 0, and everything from the first
     * non-digit onward is dropped, so "3-beta" gives 3 and "rc1" gives 0. A part with more digits
     * than a long can hold makes parseLong throw NumberFormatException.
     */
    private static long versionPart(String[] parts, int i) {
        if (i >= parts.length) {
            return 0;
        }
        String digits = parts[i].trim().replaceAll("\\D.*", "");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }

    /**
     * Uses the update description as both the title and the body text, and the server's app URL as
     * the download address.
     */
    private UIData crateUIData(String update_content, String app_url) {
        UIData uiData = UIData.create();
        uiData.setTitle(update_content);
        uiData.setDownloadUrl(app_url);
        uiData.setContent(update_content);
        return uiData;
    }

    /**
     * Returns the installed app's versionName, or null when the package lookup throws; the
     * exception is printed and not rethrown.
     */
    public String getVersion() {
        try {
            PackageManager manager = getContext().getPackageManager();
            PackageInfo info = manager.getPackageInfo(getContext().getPackageName(), 0);
            String version = info.versionName;
            return version;
        } catch (Exception e) {
            e.printStackTrace();

        }
        return null;
    }

    @Override
    protected void onLazyLoadOnce() {
    }


    /**
     * Binds every view from mContentView, so it must run after setLoadContentView. It also shows
     * the stored login name, fills the horizontal shortcut list and configures the chart pager.
     */
    private void initView() {
        homeSweep = mContentView.findViewById(R.id.image_home_sweep);
        homeWrite = mContentView.findViewById(R.id.butto_home_write);
        homeBanner = mContentView.findViewById(R.id.home_banner);
        homeTodayProfit = mContentView.findViewById(R.id.ll_home_today_Profit);
        homeHistoryProfit = mContentView.findViewById(R.id.ll_home_history_Profit);
        homeTodayMember = mContentView.findViewById(R.id.ll_home_today_member);
        homeTodayOrder = mContentView.findViewById(R.id.ll_home_today_order);
        homeBrows = mContentView.findViewById(R.id.ll_home_browse);
        homePeople = mContentView.findViewById(R.id.ll_home_browse_people);
        todayShouy = mContentView.findViewById(R.id.tv_today_shouyi);
        ketixian = mContentView.findViewById(R.id.tv_ketixian);
        huiyuan = mContentView.findViewById(R.id.today_huiyuan);
        todayDindan = mContentView.findViewById(R.id.tv_today_dindan);
        liulanyonghu = mContentView.findViewById(R.id.tv_liulanyonghu);
        liulancishui = mContentView.findViewById(R.id.tv_liulancishui);
        menmberName = mContentView.findViewById(R.id.tv_member_name);
        homeSwitch = mContentView.findViewById(R.id.tv_homefragment_switch);
        homePlus = mContentView.findViewById(R.id.image_homefeagment_plus);
        mSmartRefreshLayout = mContentView.findViewById(R.id.swiperereshlayout);

        mLHomeTotalUser = mContentView.findViewById(R.id.ll_home_TotalUser);
        mLhomehistoricalIncome = mContentView.findViewById(R.id.ll_home_historical_income);
        mTvHomeHistorical = mContentView.findViewById(R.id.tv_home_historical_income);
        mTVhomeTotauser = mContentView.findViewById(R.id.tv_home_TotalUser);
        ll_home_history_all = mContentView.findViewById(R.id.ll_home_history_all);
        liulan = mContentView.findViewById(R.id.today_liulan);
        todayouhu = mContentView.findViewById(R.id.ll_today_yonnghu);
        // The name replaces the layout's default text only when a non-empty one is stored.
        String name = SharedPreferenceUtil.getInstance(mActivity).getString("login_usersname", "");
        if (!StringUtil.isEmpty(name)) {
            menmberName.setText(name);
        }
        homeSwitch.setVisibility(View.VISIBLE);
        homePlus.setVisibility(View.VISIBLE);


        curData = TimeUtil.getCurData();
        fetureDate = TimeUtil.getPastDate(7);
        mViewpager = mContentView.findViewById(R.id.circle_viewpager);
        mRecycleview = mContentView.findViewById(R.id.recycleview);
        mRecycleview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // Holds four shortcut icon resources in order; onItemClick relies on this order, since it
        // acts only on position 1, the second icon.
        List<Integer> mList = new ArrayList<>();
        mList.add(R.mipmap.ic_recy_spgl);
        mList.add(R.mipmap.ic_recy_one);
        mList.add(R.mipmap.ic_recy_two);
        mList.add(R.mipmap.ic_recy_three);
        mRecycleritemAdapter = new RecycleritemAdapter(R.layout.recy_hen_item);
        mRecycleview.setAdapter(mRecycleritemAdapter);
        mRecycleritemAdapter.setNewData(mList);
        mRecycleritemAdapter.setOnItemClickListener(this);

        // Hides the pager's indicator and sets its interval to 5000; onDestroy later stops the
        // pager's loop.
        mViewpager.isShowIndicator(false);
        mViewpager.setInterval(5000);
    }

    /**
     * Configures the image banner; setBannerStyle is called twice, and the later call with 1 is
     * the value last applied.
     */
    private void initBanner() {
        //设置banner样式
        homeBanner.setBannerStyle(4);
//设置图片加载器
        homeBanner.setImageLoader(new GlideImageLoader());
//设置banner动画效果
        homeBanner.setBannerAnimation(Transformer.DepthPage);
//设置自动轮播
        homeBanner.isAutoPlay(true);
//设置轮播时间
        homeBanner.setDelayTime(6000);
//设置指示器样式
        homeBanner.setBannerStyle(1);
//设置指示器位置（当banner模式中有指示器时）
        homeBanner.setIndicatorGravity(7);
    }

    @Override
    public void initializeOperation() {

    }

    /**
     * Requests the store's money and member summary, sending store_id and uid from preferences.
     * Either value is an empty string when nothing is stored. The URL is the
     * joint_string_and_string format applied to the base address and the route.
     */
    private void initdateHome() {
        String requestUrl = String.format(getString(R.string.joint_string_and_string), "http://shop-api.example/?r=",
                "pd-store-xin/get-store-money");
        String sid = SharedPreferenceUtil.getInstance(getActivity()).getString("login_user_sid", "");
        String uid = SharedPreferenceUtil.getInstance(getActivity()).getString("login_uid", "");
        Map<String, String> hashMapurl = new HashMap<String, String>();
        hashMapurl.put("store_id", sid);
        hashMapurl.put("uid", uid);

        // If createPresenter has not yet run, the request is skipped with no toast and no change
        // to the spinner.
        if (mHomeFraPersenterImpl != null) {
            mHomeFraPersenterImpl.getHomeDate(getContext(), getActivity(), requestUrl, hashMapurl);
        }
    }

    /**
     * Colours the status bar and makes the layout fit the system windows through ImmersionBar.
     */
    @Override
    protected void setCurrentStatusBarColor() {//修改状态栏颜色
        ImmersionBar.with(this)
                .statusBarColor("#4e8ce9")
                .fitsSystemWindows(true)
                .init();
    }

    private void initdateBanner() {
        String requestUrl = String.format(getString(R.string.joint_string_and_string), "http://shop-api.example/?r=",
                "index/slide-show-business");

    }


    /**
     * Requests the browsing statistics for the stored store_id. With no network connection it
     * shows a toast and stops the refresh spinner instead, so the spinner does not stay up while
     * offline.
     */
    private void initdateForm() {

        if (!EaseCommonUtils.isNetWorkConnected(BaseApplication.getContext())) {
            ToastUtils.showLong(getString(R.string.error_net_work_hint));
            if (mSmartRefreshLayout != null) {
                mSmartRefreshLayout.setRefreshing(false);
            }
        } else {

            String requesturl = String.format(getString(R.string.joint_string_and_string), "http://shop-api.example/?r=",
                    "pd-store-xin/get-liulan");
            Map<String, String> hashMapurl = new HashMap<String, String>();
            String store_id = SharedPreferenceUtil.getInstance(BaseApplication.getContext()).getString("login_user_sid", "");
            hashMapurl.put("store_id", store_id);
            if (mHomeFraPersenterImpl != null) {
                mHomeFraPersenterImpl.getHomeBanner(getContext(), getActivity(), requesturl, hashMapurl);
            }
        }
    }


    /**
     * Registers this fragment on each tappable counter and icon and on the refresh gesture; a tap
     * does something only when its view id has a case in onClick.
     */
    @Override
    public void setComponentListener() {
        homeSweep.setOnClickListener(this);
        homeWrite.setOnClickListener(this);
        homeBanner.setOnBannerListener(this);
        homeTodayProfit.setOnClickListener(this);
        homeHistoryProfit.setOnClickListener(this);
        homePeople.setOnClickListener(this);
        homeTodayMember.setOnClickListener(this);
        homeTodayOrder.setOnClickListener(this);
        homeBrows.setOnClickListener(this);
        mSmartRefreshLayout.setOnRefreshListener(this);
        homeSwitch.setOnClickListener(this);
        homePlus.setOnClickListener(this);
        mLHomeTotalUser.setOnClickListener(this);
        mLhomehistoricalIncome.setOnClickListener(this);
        ll_home_history_all.setOnClickListener(this);
        liulan.setOnClickListener(this);
        todayouhu.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Built before the switch because three different counters open the same member-management
        // screen with it.
        Intent membermanage = new Intent(getActivity(), MemberManageActivity.class);
        switch (v.getId()) {
            case R.id.image_home_sweep:
                Intent intent = new Intent(getActivity(), CaptureActivity.class);
                // The scanner's result comes back to this fragment's onActivityResult under code
                // 44000.
                startActivityForResult(intent, 44000);
                break;
            case R.id.tv_homefragment_switch:
                Intent intent1 = new Intent();
                intent1.setClass(getActivity(), ChoiceShopActivity.class);
                // Started through the host activity, using the same request code 44000 as the
                // scanner.
                getActivity().startActivityForResult(intent1, 44000);

                break;


            case R.id.image_homefeagment_plus:
                // Shows the popup anchored below the plus icon, then attaches its listener:
                // addShop opens AgreementActivity with the "Addstore" extra, and shopManager opens
                // the group management screen.
                ShopManagerPop shopManagerPop = new ShopManagerPop(getActivity());
                shopManagerPop.showAsDropDown(homePlus);
                shopManagerPop.setSelecteredListener(new ShopManagerPop.SelecteredListener() {
                    @Override
                    public void addShop() {
                        Intent intent = new Intent().setClass(getActivity(), AgreementActivity.class);
                        intent.putExtra("Addstore", "Addstore");
                        getActivity().startActivity(intent);
                    }

                    @Override
                    public void shopManager() {
                        Intent intent1 = new Intent();
                        intent1.setClass(getActivity(), ShopGroupManagerActivity.class);
                        getActivity().startActivity(intent1);
                    }
                });
                break;
            case R.id.ll_home_browse_people:
                // BrowseUserActivity serves two counters; the "browse" extra carries one label for
                // the user count and another for the visit count.
                Intent people = new Intent(getActivity(), BrowseUserActivity.class);
                people.putExtra("browse", "浏览用户");
                startActivity(people);
                break;
            case R.id.ll_today_yonnghu:
                startActivity(membermanage);
                break;
            case R.id.today_liulan:
                Intent browseuser = new Intent(getActivity(), BrowseUserActivity.class);
                browseuser.putExtra("browse", "浏览次数");
                startActivity(browseuser);
                break;
            case R.id.ll_home_today_Profit:
                // Today's profit and the historical income counter both open
                // BusinessTodayActvivity.
                Intent toDayProfit = new Intent(getActivity(), BusinessTodayActvivity.class);
                startActivity(toDayProfit);
                break;
            case R.id.ll_home_today_order:
                Intent ordermanage = new Intent(getActivity(), OrderManageActivity.class);
                startActivity(ordermanage);
                break;
            case R.id.ll_home_TotalUser:
                startActivity(membermanage);
                break;
            case R.id.ll_home_today_member:
                startActivity(membermanage);
                break;
            case R.id.ll_home_historical_income:
                Intent toDayProfit1 = new Intent(getActivity(), BusinessTodayActvivity.class);
                startActivity(toDayProfit1);
                break;
            case R.id.ll_home_history_Profit:
                startActivity(new Intent(getActivity(), HistoryProfitActivity.class));
                break;
            case R.id.ll_home_history_all:
                // This entry opens no screen and only shows a short toast.
                Toast.makeText(getActivity(), "更多功能开发中", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }


    @Override
    public void OnBannerClick(int position) {

    }

    /**
     * Turns the browsing reply into counters and chart pages. The two today values are shown only
     * when they are non-empty. Each y string goes through Float.parseFloat, so a non-numeric value
     * throws NumberFormatException; for example ycishu ["4","7.5"] becomes [4.0, 7.5] in
     * yAxisValue. The spinner is stopped here only when the reply is null or its status is false.
     */
    @Override
    public void successBanner(Context context, Activity activity, BrowseUserBean mBrowseUserBean) {
        if (mBrowseUserBean != null && mBrowseUserBean.isStatus()) {
            yAxisValues = new ArrayList<>();
            yAxisValue = new ArrayList<>();
            mList = new ArrayList<>();
            List<String> numX = mBrowseUserBean.getData().getX();
            List<String> ycishu = mBrowseUserBean.getData().getYcishu();
            List<String> yuse = mBrowseUserBean.getData().getYuse();
            String todaycishu = mBrowseUserBean.getData().getInfo().getTodaycishu();
            String todayusernum = mBrowseUserBean.getData().getInfo().getTodayusernum();
            if (!StringUtil.isEmpty(todayusernum)) {
                liulanyonghu.setText(todayusernum);
            }
            if (!StringUtil.isEmpty(todaycishu)) {
                liulancishui.setText(todaycishu);
            }

            for (int i = 0; i < yuse.size(); i++) {
                float s = Float.parseFloat(yuse.get(i).toString());
                yAxisValues.add(s);
            }
            for (int i = 0; i < ycishu.size(); i++) {
                float s = Float.parseFloat(ycishu.get(i).toString());
                yAxisValue.add(s);
            }

            // Both pages share the x labels; the user-count page is added first and the
            // visit-count page second, which sets their order in the pager.
            ViewpagerDateBean mViewpagerDateBean = new ViewpagerDateBean(numX, yAxisValues);
            ViewpagerDateBean mViewpagerDateBean2 = new ViewpagerDateBean(numX, yAxisValue);
            if (mList != null) {
                mList.clear();
            }
            mList.add(mViewpagerDateBean);
            mList.add(mViewpagerDateBean2);
            // setPages replaces the pager's pages on each reply, and the creator supplies
            // PagerViewHolder instances for them.
            mViewpager.setPages(mList, new HolderCreator<ViewHolder>() {
                @Override
                public ViewHolder createViewHolder() {
                    return new PagerViewHolder();
                }
            });

        } else {
            if (mSmartRefreshLayout != null) {
                mSmartRefreshLayout.setRefreshing(false);
            }
        }
    }

    /**
     * Stops the pager's loop after the base teardown; mViewpager is assigned in initView, so this
     * depends on initView having run.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mViewpager.stopLoop();
    }

    /**
     * A failed browsing request only stops the spinner, and the counters and chart keep their
     * earlier values.
     */
    @Override
    public void loseBanner(Context context, Activity activity, String message) {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Stops the spinner first. On a true status it copies each non-empty field into its counter:
     * today's paid orders and total, the withdrawable cash amount, new and total members, and the
     * all-time total. Empty fields leave the earlier text in place. The data sections are read
     * without null checks, so each one must be present in the reply.
     */
    @Override
    public void successHome(Context context, Activity activity, HomeBean homeBean) {
        mSmartRefreshLayout.setRefreshing(false);
        if (homeBean.isStatus()) {
            HomeBean.DataBean data = homeBean.getData();
            HomeBean.DataBean.TodayBean today = data.getToday();
            String pay_num = today.getPay_num();
            if (!StringUtil.isEmpty(pay_num)) {
                todayDindan.setText(pay_num);
            }
            String totalmoney = today.getTotalmoney();
            if (!StringUtil.isEmpty(totalmoney)) {
                todayShouy.setText(totalmoney);
            }
            HomeBean.DataBean.MonthBean month = data.getMonth();
            String totalmoney1 = month.getTotalmoney();
            if (!StringUtil.isEmpty(totalmoney1)) {

            }
            HomeBean.DataBean.GulijinBean gulijin = data.getGulijin();
            String cash_amount = gulijin.getCash_amount();
            if (!StringUtil.isEmpty(cash_amount)) {
                ketixian.setText(cash_amount);
            }
            HomeBean.DataBean.MembersBean members = data.getMembers();
            String member_add = members.getMember_add();
            if (!StringUtil.isEmpty(member_add)) {
                huiyuan.setText(member_add);
            }
            String allmember = members.getAllmember();
            if (!StringUtil.isEmpty(allmember)) {
                mTVhomeTotauser.setText(allmember);
            }
            HomeBean.DataBean.AllBean dataAll = data.getAll();
            String allmoney = dataAll.getAllmoney();
            if (!StringUtil.isEmpty(allmoney)) {
                mTvHomeHistorical.setText(allmoney);
            }

        } else {
            if (mSmartRefreshLayout != null) {
                mSmartRefreshLayout.setRefreshing(false);
            }
        }
    }

    /**
     * Stops the spinner and shows the failure message as a long toast.
     */
    @Override
    public void loseHome(String message) {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.setRefreshing(false);
        }
        ToastUtils.showLong(message);
    }

    /**
     * Handles code 44000. A result_type of 1 shows the decoded string in a toast and 2 shows a
     * decoding-failure toast; any other type, a null intent or missing extras do nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        //处理扫描结果（在界面上显示）
        if (requestCode == 44000) {
            if (null != data) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    ToastUtils.showLong("解析结果" + result);
                } else if (bundle.getInt("result_type") == 2) {
                    ToastUtils.showLong("解析二维码失败");
                }
            }
        } else if (requestCode == 44000 && resultCode == -1) {
            initdateForm();
            initdateHome();
        }
    }

    /**
     * When offline, shows a short toast and stops the spinner. When online, it sends the summary
     * request before the browsing request.
     */
    @Override
    public void onRefresh() {
        if (!EaseCommonUtils.isNetWorkConnected(mActivity)) {
            ToastUtils.showShort(getString(R.string.error_net_work_hint));
            if (mSmartRefreshLayout != null) {
                mSmartRefreshLayout.setRefreshing(false);
            }
        } else {
            initdateHome();
            initdateForm();
        }
    }

    /**
     * Only position 1, the second icon in the list built in initView, opens
     * OrderManagementActivity; taps at any other position do nothing.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (position) {
            case 1:
                Intent intent = new Intent(getActivity(), OrderManagementActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
