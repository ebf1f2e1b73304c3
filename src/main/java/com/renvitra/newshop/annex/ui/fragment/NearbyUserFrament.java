/*
 * Shows a pull-to-refresh, paged list of nearby members, ordered by the device's current position.
 * On start, check() confirms that a location provider is on and coarse location permission is
 * held, then starts an AMap location client. The first successful fix is stored in mLocationBean,
 * the client is stopped, and page 0 is posted to the nearby-members endpoint. Refresh and
 * load-more reuse the stored position. currentIndex is shared between those callers and the
 * response handler: it decides whether a page replaces or extends mDatas, and it advances after
 * each non-empty page.
 */
package com.renvitra.newshop.annex.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.renvitra.base.CancelLoadFragment;
import com.renvitra.shop.R;
import com.renvitra.shop.chat.bean.LocationBean;
import com.renvitra.shop.chat.bean.NearBean;
import com.renvitra.shop.okgo.DialogCallback;
import com.renvitra.utils.SharedPreferenceUtil;
import com.renvitra.view.GlideCircleTransform;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class NearbyUserFrament extends CancelLoadFragment implements OnRefreshListener {
    /**
     * Null until initLocation() runs, and set back to null in onDestroy(); each initLocation()
     * call destroys the previous client before making a new one.
     */
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;

    /**
     * Written only in onRequestPermissionsResult, and set to true right before it is tested.
     */
    boolean flag;
    private static final int LOCATION_REQUEST_CODE = 2;
    /**
     * Passed to requestPermissions(); its first entry is the one whose grant result
     * onRequestPermissionsResult reads at index 0.
     */
    protected static String[] mLocationPermissions =
            {
                    Manifest.permission.ACCESS_COARSE_LOCATION
            };

    /**
     * The same list instance is handed to the adapter, so changes show up once
     * notifyDataSetChanged() is called.
     */
    private List<NearBean.DataBean> mDatas;
    private BaseQuickAdapter<NearBean.DataBean, BaseViewHolder> mAdapter;
    private SmartRefreshLayout mAnnexRefleshLayout;
    private RecyclerView mAnnexRecycleview;
    /**
     * Page number for the next load-more request, and the mode switch for responses: 0 means the
     * next non-empty page replaces the list, and any other value means it is appended.
     */
    private int currentIndex;
    /**
     * Stays null until the first successful fix; onRefresh uses null to choose between
     * re-requesting data and restarting the location flow.
     */
    private LocationBean mLocationBean;
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_neaebyuser;
    }

    @Override
    public void initializeComponent(Bundle savedInstanceState, ViewGroup container) {
        Log.i("nearby_log", "1111111111111111111");
        setLoadContentView(mActivity, container);
        mAnnexRefleshLayout = mContentView.findViewById(R.id.annex_reflesh_layout);
        mAnnexRecycleview = mContentView.findViewById(R.id.annex_recycleview);
        mDatas = new ArrayList<>();
        // Prevents load-more from firing while a short first page does not fill the screen.
        mAnnexRefleshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mAnnexRecycleview.setLayoutManager(new LinearLayoutManager(mActivity));
        mAnnexRecycleview.setAdapter(mAdapter = new BaseQuickAdapter<NearBean.DataBean,
                BaseViewHolder>(R.layout.item_nearby_user,mDatas) {
            @Override
            protected void convert(BaseViewHolder helper, NearBean.DataBean item) {
                ImageView imageView = helper.getView(R.id.iv_item_headimg);
                TextView itemName = helper.getView(R.id.tv_item_name);

                String nickName = item.getMember_name();
                double size = item.getDistance();
                int member_sex = item.getMember_sex();
                // Sex code 1 adds the boy icon and 2 adds the girl icon to the right of the name.
                // 0 clears the icons, and any other nonzero value sets nothing.
                if(member_sex != 0){
                    if(member_sex == 1){
                        Drawable right = getResources().getDrawable(R.mipmap.boy_icon);
                        // setCompoundDrawables uses each drawable's existing bounds, so the bounds
                        // must be set from the drawable's intrinsic minimum size or it will not be
                        // drawn.
                        right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
                        itemName.setCompoundDrawables(null, null, right, null);
                    }else if(member_sex == 2){
                        Drawable right =  getResources().getDrawable( R.mipmap.girl_icon);
                        right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
                        itemName.setCompoundDrawables(null, null, right, null);
                    }
                }else{
                    itemName.setCompoundDrawables(null, null, null, null);
                }
                    // -1 marks an unknown distance. Otherwise the value is treated as metres:
                    // 350.7 shows 350 m, exactly 1000 shows 1 km, and 2500 takes the last branch.
                    if(size == -1){
                        helper.setText(R.id.tv_item_message,"未知");
                    }else if(size < 1000){
                        int i = (int) size;
                        helper.setText(R.id.tv_item_message,"距您"+i+"米");
                    }else if(size == 1000){
                        helper.setText(R.id.tv_item_message,"距您1km");
                    }else{
                        // Kilometres are truncated and then rounded up by one, giving an upper
                        // bound. For example, 2500 / 1000 = 2.5 is truncated to 2 and shown as
                        // within 3 km, while 1000.5 shows as within 2 km.
                        int i1 = (int) (size / 1000);
                        helper.setText(R.id.tv_item_message,"距您"+(i1+1)+"km 以内");
                    }
                helper.setText(R.id.tv_item_name,""+nickName);
                    // An avatar value that does not start with "http" is treated as a relative
                    // path and prefixed with the image host. An empty avatar loads the default
                    // image, which is also the fallback when loading fails.
                    if (!TextUtils.isEmpty(item.getMember_avatar())) {
                        Glide.with(mContext)
                                .load(item.getMember_avatar().startsWith("http") ? item.getMember_avatar() : "http://img.store.example/" + item.getMember_avatar())
                                .transform(new GlideCircleTransform(mContext)).error(R.mipmap.ic_default).into(imageView);
                    } else {
                        Glide.with(mContext)
                                .load(R.mipmap.ic_default)
                                .transform(new GlideCircleTransform(mContext)).error(R.mipmap.ic_default).into(imageView);
                    }
            }
        });
        // Starts the location flow; the list stays empty until a fix arrives and the first page
        // returns.
        check();
    }
    /**
     * Has three outcomes. If location services are on and permission is held, it starts locating
     * right away. If permission is missing, it requests it and resumes in
     * onRequestPermissionsResult. If services are off, it shows a dialog that can open the system
     * location settings.
     */
    private void check() {
        if (isLocServiceEnable(mActivity)) {
            if(isReadLocationPermission(mActivity, LOCATION_REQUEST_CODE)){
                initLocation();
                startLocation();
            }
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
            builder.setTitle("提示信息");
            builder.setMessage("请开启定位权限");
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    // Request code 5 is the value onActivityResult looks for to re-run check() on
                    // return from settings.
                    startActivityForResult(intent, 5);   //此为设置完成后返回到获取界面
                    dialog.dismiss();
                }
            });
            builder.show();
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Re-checks only if the user actually enabled a provider in settings; otherwise nothing
        // happens and the list stays empty until a refresh.
        if (requestCode == 5 && isLocServiceEnable(mActivity)) {
            check();
        }
    }
    @Override
    public void setComponentListener() {
        Log.i("nearby_log", "2222222222222222222");
        // Relies on mAnnexRefleshLayout, which initializeComponent assigns, so this must run after
        // it.
        mAnnexRefleshLayout.setOnRefreshListener(this);
        mAnnexRefleshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh();
                Log.i("nearby_log", "4444444444444444444");
                // Requests the page held in currentIndex, which onSuccess advanced after the last
                // non-empty page. It reads the stored fix, which is set only by a successful
                // location callback.
                getNearData(mLocationBean.getLatitude(), mLocationBean.getLongitude(),currentIndex);
                mAnnexRefleshLayout.finishLoadMore();
            }
        });
    }


    /** 
     * 检测GPS、位置权限是否开启 
     * @param context 
     * @return true 表示开启 
     */
    public static boolean isLocServiceEnable(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (gps || network) {
            return true;
        }

        return false;
    }
    /**
     * Below API 23, permissions are granted at install, so it returns true. Otherwise it uses the
     * fragment's own requestPermissions, so the answer is delivered to this fragment's
     * onRequestPermissionsResult. It returns false while waiting, which defers the start of
     * location.
     */
    public boolean isReadLocationPermission(Activity context, int requestCode){
        if (Build.VERSION.SDK_INT >= 23) {
            int checkCallPhonePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
            if(checkCallPhonePermission != PackageManager.PERMISSION_GRANTED){
                requestPermissions(mLocationPermissions, requestCode);
                return false;
            }
        }
        return true;
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode){
            case LOCATION_REQUEST_CODE:
                // An empty grantResults array means the request was interrupted; in that case
                // nothing happens, not even the failure toast.
                if(grantResults != null && grantResults.length > 0){
                    if(grantResults[0] == PackageManager.PERMISSION_GRANTED){
                        flag = true;
                        if(flag){
                            initLocation();
                            startLocation();
                        }
                    }else{
                        Toast.makeText(mActivity, "获取定位权限失败", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

     /**
     * 初始化定位
     */
    private void initLocation(){
        //初始化client
        if (null != locationClient) {
            // Destroys the previous client first, so repeated check() calls from refresh or
            // settings do not leave a second client running with the same listener.
            locationClient.onDestroy();
        }
        locationClient = new AMapLocationClient(mActivity);
        //设置定位参数
        locationOption = getDefaultOption();
        // 设置定位参数
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption(){
        // Configures continuous locating every 2 seconds with address lookup, without preferring
        // GPS; the listener stops the client after the first success, so usually only one fix is
        // used.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式
        mOption.setGpsFirst(false);//设置是否gps优先
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间为30秒
        mOption.setInterval(2000);//设置定位间隔为2秒
        mOption.setNeedAddress(true);//设置是否返回逆地址信息
        mOption.setOnceLocation(false);//设置是否单次定位
        mOption.setOnceLocationLatest(false);//设置是否等待wifi刷新
        // This setter is static, so the HTTP protocol applies to every AMap client in the process,
        // not only this option object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议为HTTP
        mOption.setSensorEnable(false);//设置是否使用传感器
        mOption.setWifiScan(true); //设置是否开启wifi扫描
        mOption.setLocationCacheEnable(true); //设置是否使用缓存定位
        return mOption;
    }

    /**
     * 开始定位
     */
    private void startLocation(){
        // 重新设置定位参数
        resetOption();
        // 设置定位参数
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
    }
    /**
     * 停止定位
     */
    private void stopLocation(){
        // The null check lets this be called after onDestroy() has cleared the client.
        if (null != locationClient) {
            locationClient.stopLocation();
        }
    }
    /**
     * 页面销毁时停止定位
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != locationClient) {
            // Stops and then releases the client; clearing the field keeps later stopLocation()
            // calls from touching a destroyed client.
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
    }
    /**
     * 定位监听
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // A null location is only logged, and a failed fix only logs its error details.
            // Because the client keeps running after a failure, it retries every 2 seconds until
            // it succeeds.
            if (null != location) {
                StringBuffer sb = new StringBuffer();
                //errCode等于0代表定位成功，其他的为定位失败
                if(location.getErrorCode() == 0){
                    // A new bean replaces any earlier one, so refresh and load-more always use the
                    // latest successful fix.
                    mLocationBean = new LocationBean();
                    mLocationBean.setArea(location.getDistrict());
                    mLocationBean.setLatitude(location.getLatitude());
                    mLocationBean.setLongitude(location.getLongitude());
                    mLocationBean.setAddress(location.getAddress());
                    // Passes page 0, but whether the result replaces the list depends on
                    // currentIndex, which is 0 on first start and after each refresh.
                    getNearData(location.getLatitude(),location.getLongitude(),0);
                    // Stopping after the first success keeps later callbacks from firing more
                    // page-0 requests.
                    stopLocation();
                } else {
                    //定位失败
                    sb.append("定位失败" + "\n");
                    sb.append("错误码:" + location.getErrorCode() + "\n");
                    sb.append("错误信息:" + location.getErrorInfo() + "\n");
                    sb.append("错误描述:" + location.getLocationDetail() + "\n");
                }
                String result = sb.toString();
                Log.i("nearby_log",  "result：" + result);
            } else {
                Log.i("nearby_log",  "定位失败");
            }
        }
    };

    /**
     * 重置一下部分参数
     */
    private void resetOption() {
        // 设置是否需要显示地址信息
        locationOption.setNeedAddress(true);
        // 设置是否优先返回GPS定位结果
        locationOption.setGpsFirst(false);
        // 设置是否开启缓存
        locationOption.setLocationCacheEnable(true);
        // 设置是否单次定位
        locationOption.setOnceLocation(false);
        //设置是否等待设备wifi刷新
        locationOption.setOnceLocationLatest(false);
        // 设置是否使用传感器
        locationOption.setSensorEnable(false);
    }
    public void getNearData(double lat, double lng, int index) {
        // The logged-in user's mobile, avatar and nickname are read from shared preferences and
        // sent with the position; missing values are sent as empty strings.
        String userName = SharedPreferenceUtil.getInstance(mActivity).getString("login_user_username", "");
        String picUrl = SharedPreferenceUtil.getInstance(mActivity).getString("login_user_imager", "");
        String nickName = SharedPreferenceUtil.getInstance(mActivity).getString("login_usersname", "");
        Log.i("nearby_log",  "123123123123123123123123");
        OkGo.<NearBean>post("https://api.store.example/?r=huanxin/nearby-members")
                .params("member_mobile", userName)
                .params("member_avatar", picUrl)
                .params("member_name", nickName)
                .params("lat", lat)
                .params("lng", lng)
                .params("page", index)
                .execute(new DialogCallback<NearBean>(mActivity, NearBean.class) {
                    @Override
                    public void onSuccess(Response<NearBean> response) {
                        NearBean body = response.body();
                        if (body != null) {
                            // A response whose status is false changes nothing and shows no
                            // message; only a null body or a network error shows a toast.
                            if (body.isStatus()) {
                                List<NearBean.DataBean> data = body.getData();
                                if(data != null && data.size() > 0){
                                    // The mode is taken from currentIndex, not from the index
                                    // argument, so a page-0 request made while currentIndex is
                                    // above 0 is appended.
                                    if (currentIndex == 0) {
                                        mDatas.clear();
                                        // 从列表中去掉当前登录用户自己
                                        String userName = SharedPreferenceUtil.getInstance(getContext()).getString("login_user_username", "");
                                        // Removes only the first entry whose mobile matches the
                                        // stored username, then stops, so the current user is left
                                        // out of the first page only.
                                        for (int i = 0; i < data.size(); i++) {
                                            if(data.get(i).getMember_mobile().equals(userName)){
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
                                    // Advances only after a non-empty page, so after an empty page
                                    // the next load-more asks for the same page number again.
                                    currentIndex ++;
                                } else if (currentIndex == 0) {
                                    mDatas.clear();
                                    mAdapter.notifyDataSetChanged();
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
                        ToastUtils.showShort("网络异常");

                    }
                });

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resetting to 0 before the request makes the response replace the list instead of
        // extending it.
        currentIndex = 0;
        if(mLocationBean != null){
            Log.i("------->", "onRefresh:-------------------> ");
            getNearData(mLocationBean.getLatitude(),mLocationBean.getLongitude(),currentIndex);
        }else{
            // If no fix has been stored yet, the whole location flow restarts; the listener then
            // loads page 0 once a fix arrives.
            check();
        }
        // Closes the refresh header after a fixed 1000 ms delay, whether or not the request or
        // location lookup has finished.
        refreshlayout.finishRefresh(1000);
    }
}
