/*
 * Finds the user's position with the location client and lists nearby members fetched page by page
 * from the server. initViews builds the list adapter and refresh listeners, then calls check,
 * which needs location services on and the coarse-location permission before initLocation and
 * startLocation run. The first successful fix is saved in mLocationBean, triggers a request for
 * page 0 and stops further updates; refresh and load-more reuse that saved position. getNearData
 * posts the login details and coordinates, and its callback replaces the list when currentIndex is
 * 0 or appends otherwise, then advances currentIndex.
 */
package com.renvitra.shop.chat;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hyphenate.easeui.domain.EaseUser;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.renvitra.shop.R;
import com.renvitra.shop.chat.bean.CodeBean;
import com.renvitra.shop.chat.bean.LocationBean;
import com.renvitra.shop.chat.bean.NearBean;
import com.renvitra.shop.chat.hxchat.DemoHelper;
import com.renvitra.shop.okgo.DialogCallback;
import com.renvitra.utils.SharedPreferenceUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NearShopActivity extends BaseActivity {

    private ImageView mIvBack;
    private TextView mTvTitle;
    private TextView mTvRight;
    private TextView mTvRight2;
    private RelativeLayout mDetailRlTopBar;
    private RecyclerView mRecycleview;
    private SmartRefreshLayout mSmaartRefleshLayout;
    //0表示附近的人
    private int type;
    private BaseQuickAdapter mAdapter;
    private List<NearBean.DataBean> mDatas;
    /**
     * Created in initLocation and released in onDestroy; stays null until location services and
     * permission are both available.
     */
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    /**
     * Last successful fix; null until the first location arrives, and refresh and load-more send
     * no request while it is null.
     */
    private LocationBean mLocationBean;
    /**
     * Next page to request. Refresh resets it to 0, and it grows by one only after a reply with at
     * least one entry, so an empty page leaves it unchanged and the next load-more asks for the
     * same page again.
     */
    private int currentIndex;

    @Override
    public int getLayoutId() {
        return R.layout.activity_near_shop;
    }

    @Override
    public void processClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void initViews() {
        mDatas = new ArrayList<>();
        type = getIntent().getIntExtra("type", 0);
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvRight = (TextView) findViewById(R.id.tv_right);
        mTvRight2 = (TextView) findViewById(R.id.tv_right_2);
        mDetailRlTopBar = (RelativeLayout) findViewById(R.id.detail_rl_topBar);
        mRecycleview = (RecyclerView) findViewById(R.id.recycleview);
        mSmaartRefleshLayout = (SmartRefreshLayout) findViewById(R.id.smaart_reflesh_layout);
        if (type == 0) {
            mTvTitle.setText("附近的人");
        } else {
            mTvTitle.setText("附近的商家");
        }
        mRecycleview.setLayoutManager(new LinearLayoutManager(this));
        mRecycleview.setAdapter(mAdapter = new BaseQuickAdapter<NearBean.DataBean, BaseViewHolder>(R.layout.item_near_shop, mDatas) {
            @Override
            protected void convert(BaseViewHolder helper, NearBean.DataBean item) {
                ImageView imageView = helper.getView(R.id.iv_headimg);
                TextView mTvAddFirends = helper.getView(R.id.tv_add_firens);
                String member_avatar = item.getMember_avatar();
                String userName = item.getMember_mobile();
                String nickName = item.getMember_name();
                double distance = item.getDistance();
                // -1 means the distance is unknown. Below 1000 the value is truncated to whole
                // metres, e.g. 999.7 shows 999米; exactly 1000 shows 1km; above that whole
                // kilometres are rounded up as an upper bound, e.g. 2500 gives v = 2 and shows 3km
                // 以内.
                if (distance == -1) {
                    helper.setText(R.id.tv_message, "未知");
                } else if (distance < 1000) {
                    helper.setText(R.id.tv_message, (int) distance + "米");
                } else if (distance == 1000) {
                    helper.setText(R.id.tv_message, "1km");
                } else {
                    int v = (int) (distance / 1000);
                    helper.setText(R.id.tv_message, (v + 1) + "km 以内");
                }

                //从本地获取数据
                int type = 0;
                //本地是否已经有这个用户 或者是这个用户就是登陆用户
                Map<String, EaseUser> m = DemoHelper.getInstance().getContactList();
                // Scans the local contact map for a key equal to this member's mobile number; a
                // match marks the member as already added. The local int type here shadows the
                // activity's type field.
                for (Map.Entry<String, EaseUser> entry : m.entrySet()) {
                    if (entry.getKey().equals(userName)) {
                        //添加过
                        type = 1;
                        break;
                    }
                }
                boolean flag = false;
                // The logged-in user's own row also gets the message label instead of the
                // add-friend label; an empty stored name never counts as a match.
                String myUserName = SharedPreferenceUtil.getInstance(getApplicationContext()).getString("login_user_username", "");
                if (!TextUtils.isEmpty(myUserName) && !TextUtils.isEmpty(userName) && myUserName.equals(userName)) {
                    //是同一个人
                    flag = true;
                }
                // Only the button text differs; the row click below opens the same screen in both
                // cases.
                if (type == 1 || flag) {
                    mTvAddFirends.setText("发信息");
                } else {
                    mTvAddFirends.setText("加好友");
                }

                helper.setText(R.id.tv_name, nickName + "");
                if (!TextUtils.isEmpty(item.getMember_avatar())) {
                    // Avatar paths not starting with http are treated as relative and prefixed
                    // with the image host; a failed load or missing path falls back to the default
                    // user icon.
                    Glide.with(mContext).load(item.getMember_avatar().startsWith("http") ? item.getMember_avatar() : "http://img.shop.example/" + item.getMember_avatar()).error(R.mipmap.icon_user_defaut).into(imageView);
                } else {
                    Glide.with(mContext).load(R.mipmap.icon_user_defaut).error(R.mipmap.icon_user_defaut).into(imageView);
                }

                // The listener is set again on every bind, so a recycled row always opens the
                // member it currently shows.
                helper.getView(R.id.rlt_item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // CodeBean carries the nickname, the mobile number as user name and the
                        // raw avatar path, not the prefixed URL, to UserAddInfoActivity.
                        CodeBean codeBean = new CodeBean();
                        codeBean.setType(1);
                        codeBean.setNickName(nickName);
                        codeBean.setUserName(userName);
                        codeBean.setAdvtar(member_avatar);
                        Intent intent = new Intent();
                        intent.putExtra("type", 0);
                        intent.putExtra("code", codeBean);
                        intent.setClass(NearShopActivity.this, UserAddInfoActivity.class);
                        startActivity(intent);
                    }
                });
            }
        });
        mAdapter.notifyDataSetChanged();

        mSmaartRefleshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //刷新数据 距离我最近的 然后以目前位置为基准 再返回数据
                currentIndex = 0;
                // With no fix yet, refresh only ends its animation; otherwise page 0 is requested
                // and, since currentIndex is 0, its reply replaces the list.
                if (mLocationBean != null) {
                    getNearData(mLocationBean.getLatitude(), mLocationBean.getLongitude(), currentIndex);
                }
                mSmaartRefleshLayout.finishRefresh();
            }
        });

        mSmaartRefleshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Requests the page currentIndex points at; the reply is appended when it arrives.
                refreshlayout.finishRefresh();
                if (mLocationBean != null) {
                    getNearData(mLocationBean.getLatitude(), mLocationBean.getLongitude(), currentIndex);
                }
                // The animation ends at once rather than when the request returns.
                mSmaartRefleshLayout.finishLoadmore();
            }
        });

        //定位
        check();

    }

    /**
     * Entry point of the location flow, run from initViews and again after returning from the
     * location settings screen. With services on, location starts at once if permission is held;
     * otherwise onRequestPermissionsResult starts it after the user grants it. With services off,
     * the dialog's confirm button opens system location settings with request code 5.
     */
    public void check() {
        if (isLocServiceEnable(this)) {
            if (isReadLocationPermission(this, LOCATION_REQUEST_CODE)) {
                initLocation();
                startLocation();
            }
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示信息");
            builder.setMessage("请开启定位权限");
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(intent, 5);
                    dialogInterface.dismiss();
                }
            });
            builder.show();
        }
    }

    /**
     * return true:打开定位服务，false:未打开定位服务
     * 定位
     *
     * @param context
     * @return
     */
    public static boolean isLocServiceEnable(Context context) {
        // Either provider is enough: a device with only network location enabled still passes.
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (gps || network) {
            return true;
        }
        return false;
    }

    @Override
    public void initListener() {
        mIvBack.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    /**
     * 提示并获取定位权限
     *
     * @param context
     * @param requestCode
     * @return true有权限，false没有权限
     */
    public static boolean isReadLocationPermission(Activity context, int requestCode) {
        // Below Android 6.0 permissions are granted at install time, so it returns true without
        // checking. Otherwise a missing permission triggers the system request and returns false,
        // and the result arrives in onRequestPermissionsResult with requestCode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int locationPermission = ContextCompat.checkSelfPermission(context,
                    Manifest.permission.ACCESS_COARSE_LOCATION);
            if (locationPermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(context, mLocationPermissions,
                        requestCode);
                return false;
            }
        }
        return true;
    }

    /**
     * 定位
     */
    protected static String[] mLocationPermissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION

    };

    /**
     * 再次请求单个权限
     */
    private static final int LOCATION_REQUEST_CODE = 2;
    boolean flag;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case LOCATION_REQUEST_CODE:
                // Only the first result is checked because a single permission is requested; an
                // empty array, as when the request is interrupted, does nothing.
                if (grantResults != null && grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        flag = true;
                        if (flag) {
                            initLocation();
                            startLocation();
                        }
                    } else {
                        // Permission Denied
                        Toast.makeText(this, "获取定位权限失败", Toast.LENGTH_SHORT).show();
                    }
                }

                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }


    //从定位设置页返回后重新检查
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 5 comes from the settings dialog in check; whatever the result code,
        // services and permission are checked again.
        switch (requestCode) {
            case 5:
                check();
                break;
        }
    }

    /**
     * Must run before startLocation, which uses locationClient and reads locationOption through
     * resetOption.
     */
    private void initLocation() {
        locationClient = new AMapLocationClient(this);
        locationOption = getDefaultOption();
        locationClient.setLocationOption(locationOption);
        locationClient.setLocationListener(locationListener);
    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        // Continuous high-accuracy mode with a fix every 2000 ms, a 30000 ms network timeout,
        // address lookup on and cached fixes allowed; the listener stops updates after the first
        // good fix.
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mOption.setGpsFirst(false);
        mOption.setHttpTimeOut(30000);
        mOption.setInterval(2000);
        mOption.setNeedAddress(true);
        mOption.setOnceLocation(false);
        mOption.setOnceLocationLatest(false);
        // setLocationProtocol is static, so it applies to the location library as a whole rather
        // than to this option object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        mOption.setSensorEnable(false);
        mOption.setWifiScan(true);
        mOption.setLocationCacheEnable(true);
        return mOption;
    }

    private void startLocation() {
        // Reapplies the flags getDefaultOption set and hands the option to the client again before
        // starting.
        resetOption();
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
    }

    private void stopLocation() {
        locationClient.stopLocation();
    }

    @Override
    protected void onDestroy() {
        // The null check covers a screen where location never started because services or
        // permission were missing.
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
        super.onDestroy();
    }


    /**
     * 重置定位参数
     */
    private void resetOption() {
        locationOption.setNeedAddress(true);
        locationOption.setGpsFirst(false);
        locationOption.setLocationCacheEnable(true);
        locationOption.setOnceLocation(false);
        locationOption.setOnceLocationLatest(false);
        locationOption.setSensorEnable(false);
    }

    /**
     * 定位监听
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (null != location) {
                StringBuffer sb = new StringBuffer();
                // Error code 0 marks a successful fix; any other code falls through to building an
                // error message.
                if (location.getErrorCode() == 0) {
                    Log.i("55555555555", "定位获取成功");
                    mLocationBean = new LocationBean();
                    mLocationBean.setArea(location.getDistrict());
                    mLocationBean.setLatitude(location.getLatitude());
                    mLocationBean.setLongitude(location.getLongitude());
                    mLocationBean.setAddress(location.getAddress());
                    // Page 0 is requested directly, but whether the list is replaced still depends
                    // on currentIndex, which is 0 on first use. Updates stop after this first good
                    // fix, so later movement does not reload the list.
                    getNearData(location.getLatitude(), location.getLongitude(), 0);
                    stopLocation();

                } else {
                    //定位错误
                    sb.append("定位失败" + "\n");
                    sb.append("错误码:" + location.getErrorCode() + "\n");
                    sb.append("错误信息:" + location.getErrorInfo() + "\n");
                    sb.append("错误描述:" + location.getLocationDetail() + "\n");
                }
                sb.toString();
            } else {
                //定位失败
                Log.i("520it", "定位失败");
            }
        }
    };

    //发送网络请求
    public void getNearData(double lat, double lng, int index) {
        // The logged-in user's mobile, avatar and nickname come from shared preferences and are
        // posted with the coordinates and page index; empty strings are sent when nothing is
        // stored.
        String userName = SharedPreferenceUtil.getInstance(this).getString("login_user_username", "");
        String picUrl = SharedPreferenceUtil.getInstance(this).getString("login_user_imager", "");
        String nickName = SharedPreferenceUtil.getInstance(this).getString("login_usersname", "");
        OkGo.<NearBean>post("https://api.shop.example/?r=huanxin/nearby-members")
                .params("member_mobile", userName)
                .params("member_avatar", picUrl)
                .params("member_name", nickName)
                .params("lat", lat)
                .params("lng", lng)
                .params("page", index)
                .execute(new DialogCallback<NearBean>(this, NearBean.class) {
                    @Override
                    public void onSuccess(Response<NearBean> response) {
                        NearBean body = response.body();
                        if (body != null) {
                            // A null body shows a network error; a false status or an empty data
                            // list changes nothing, including currentIndex.
                            if (body.isStatus()) {
                                List<NearBean.DataBean> data = body.getData();
                                if (data != null && data.size() > 0) {
                                    // On the first page the list is replaced and the logged-in
                                    // user's own entry is dropped; the loop stops after the first
                                    // match. Later pages are appended as they arrive.
                                    if (currentIndex == 0) {
                                        mDatas.clear();
                                        String userName = SharedPreferenceUtil.getInstance(NearShopActivity.this).getString("login_user_username", "");
                                        for (int i = 0; i < data.size(); i++) {
                                            if (data.get(i).getMember_mobile().equals(userName)) {
                                                data.remove(i);
                                                break;
                                            }
                                        }
                                        mDatas.addAll(data);
                                        mAdapter.notifyDataSetChanged();
                                    } else {
                                        mDatas.addAll(data);
                                        mAdapter.notifyDataSetChanged();
                                    }
                                    // Advancing only after a non-empty page makes load-more ask
                                    // for the next page, e.g. after pages 0 and 1 it requests 2.
                                    currentIndex++;
                                }
                            }
                        } else {
                            ToastUtils.showShort("网络异常");
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<NearBean> response) {
                        super.onCacheSuccess(response);
                    }

                    @Override
                    public void onError(Response<NearBean> response) {
                        super.onError(response);
                        // Request failures show the same network-error toast as a null body.
                        ToastUtils.showShort("网络异常");
                    }
                });
    }
}
