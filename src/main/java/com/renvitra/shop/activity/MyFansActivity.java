/*
 * Lists the fans of the configured store. initViews sets up a vertical RecyclerView, and initData
 * attaches a MyFansAdapter and starts one GET request with the store id. On a success status, the
 * adapter's list is replaced with the nested data and redrawn; otherwise the server's message is
 * shown as a toast. The back icon closes the screen.
 */
package com.renvitra.shop.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.renvitra.shop.R;
import com.renvitra.shop.adapter.MyFansAdapter;
import com.renvitra.shop.base.BaseActivity;
import com.renvitra.shop.bean.MyFansBean;
import com.renvitra.shop.config.PDConfig;
import com.renvitra.shop.okgo.DialogCallback;

/**
 * 我的粉丝
 */

public class MyFansActivity extends BaseActivity implements View.OnClickListener {

    private MyFansAdapter myFansAdapter;
    private RecyclerView rvMyFans;
    private ImageView ivBack;
    private TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before super.onCreate, so the layout already exists when the
        // base class continues its setup.
        setContentView(R.layout.activity_my_fans);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        ivBack = (ImageView) findView(R.id.iv_back);
        tvTitle = (TextView) findView(R.id.tv_title);
        rvMyFans = (RecyclerView) findView(R.id.my_fans_rv);
        LinearLayoutManager managerCoupon = new LinearLayoutManager(mActivity);
        managerCoupon.setOrientation(OrientationHelper.VERTICAL);
        rvMyFans.setLayoutManager(managerCoupon);
    }

    @Override
    public void initTop() {
        tvTitle.setText("我的粉丝");
    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The adapter is attached before loading starts, so the list stays empty until the
        // response arrives.
        myFansAdapter = new MyFansAdapter(mActivity);
        rvMyFans.setAdapter(myFansAdapter);
        loadData();
    }

    private void loadData() {
        // The request is tagged with this activity, which lets OkGo cancel it by that tag.
        OkGo.<MyFansBean>get("https://api.store.example/index.php?r=pd-store/get-fans-list")
                .params("store_id", PDConfig.STORE_ID)
                .tag(this)
                .execute(new DialogCallback<MyFansBean>(mActivity, MyFansBean.class) {
                    @Override
                    public void onSuccess(Response<MyFansBean> response) {
                        MyFansBean data = response.body();
                        // Only the inner list (the data field inside the response's data) is
                        // shown, and notifyDataSetChanged redraws every row rather than just the
                        // changed ones.
                        if (data.isStatus()) {
                            myFansAdapter.setMyFansList(data.getData().getData());
                            myFansAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showShort(data.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

}
