/*
 * Lists the store's membership levels in a vertical RecyclerView. View setup attaches the layout
 * manager, initializeOperation sets the header texts and the adapter, and every onResume fetches
 * the card list for the configured store and hands it to the adapter. The right-hand header text
 * opens CreateVipActivity, and coming back from it triggers onResume again, so a newly created
 * card shows up on return.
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
import com.renvitra.base.SuperBaseActivity;
import com.renvitra.shop.R;
import com.renvitra.shop.adapter.VipListAdapter;
import com.renvitra.shop.bean.VipListBean;
import com.renvitra.shop.config.PDConfig;
import com.renvitra.shop.okgo.DialogCallback;

public class VipListActivity extends SuperBaseActivity implements View.OnClickListener {

    private ImageView ivBack;
    private TextView tvTitle;
    private TextView tvRight;
    private RecyclerView rvVip;
    private VipListAdapter vipListAdapter;

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here instead of once at creation keeps the list current after another screen
        // changes it; each resume sends one request.
        loadData();
    }

    @Override
    public void initializeOperation() {
        tvTitle.setText("会员等级");
        tvRight.setText("会员");
        vipListAdapter = new VipListAdapter(mActivity);
        rvVip.setAdapter(vipListAdapter);
    }

    @Override
    public void setComponentListener() {
        ivBack.setOnClickListener(this);
        tvRight.setOnClickListener(this);
    }

    @Override
    protected void setCurrentStatusBarColor() {
        mImmersionBar
                .fitsSystemWindows(true)
                .statusBarColor(R.color.black_text)
                .init();
    }

    private void loadData() {
        OkGo.<VipListBean>get("http://api.storefront.example/index.php?r=pd-store/store-card-list")//
                .params("store_id", PDConfig.STORE_ID)//
                .tag(this)
                .execute(new DialogCallback<VipListBean>(mActivity, VipListBean.class) {
                    @Override
                    public void onSuccess(Response<VipListBean> response) {
                        VipListBean vipListBean = response.body();
                        // The nested data is checked for null and emptiness before the first item
                        // is read, so an empty list does not throw at this point.
                        if (vipListBean.getData() != null && vipListBean.getData().getData() != null
                                && !vipListBean.getData().getData().isEmpty()) {
                            System.out.println(vipListBean.getData().getData().get(0).getTitle());
                        }
                        if (vipListBean.isStatus()) {
                            // With a success status but no data object, the adapter keeps its
                            // previous list; otherwise the inner list is passed as is and the
                            // whole list is redrawn.
                            if (vipListBean.getData() != null) {
                                vipListAdapter.setList(vipListBean.getData().getData());
                                vipListAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // A failed status shows the server message and leaves the list
                            // unchanged.
                            ToastUtils.showShort(vipListBean.getMsg());
                        }
                    }
                });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_list_vip;
    }

    @Override
    public void initializeComponent(Bundle savedInstanceState) {
        ivBack = (ImageView) findView(R.id.iv_back);
        tvTitle = (TextView) findView(R.id.tv_title);
        tvRight = (TextView) findView(R.id.tv_right);

        rvVip = (RecyclerView) findView(R.id.list_vip_rv);
        // A vertical linear layout; the adapter itself is attached later, in initializeOperation.
        LinearLayoutManager managerCoupon = new LinearLayoutManager(mActivity);
        managerCoupon.setOrientation(OrientationHelper.VERTICAL);
        rvVip.setLayoutManager(managerCoupon);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // The right-hand header text opens the screen for creating a new card; the list
                // reloads in onResume when the member comes back.
                nextActivity(CreateVipActivity.class);
                break;
        }
    }

}
