/*
 * Shows the details of one store coupon identified by the coupon_id intent extra. After the base
 * onCreate, loadData issues a GET carrying the configured store id and that coupon id. When the
 * status is true, the response fields are formatted into six labels; otherwise the server message
 * is toasted. The back button is the only click handled.
 */
package com.renvitra.shop.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.renvitra.shop.R;
import com.renvitra.shop.base.BaseActivity;
import com.renvitra.shop.bean.CouponCheckBean;
import com.renvitra.shop.config.PDConfig;
import com.renvitra.shop.okgo.DialogCallback;

public class CouponCheckActivity extends BaseActivity implements View.OnClickListener{

    private ImageView ivBack;
    private TextView tvTitle;
    private TextView tvDiscount;
    private TextView tvMoney;
    private TextView tvTime;
    private TextView tvFetchmens;
    private TextView tvFetchums;
    private TextView tvUsenums;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_check_coupon);
        super.onCreate(savedInstanceState);

        // A missing extra gives null, which loadData passes on unchanged as the coupon_id
        // parameter.
        String coupon_id = getIntent().getStringExtra("coupon_id");
        System.out.println("###coupon_id:"+coupon_id);
        // The response handler writes into the labels found in initViews, so they must be bound
        // before a response arrives.
        loadData(coupon_id);
    }

    @Override
    public void initViews() {
        ivBack = (ImageView) findView(R.id.iv_back);
        tvTitle = (TextView) findView(R.id.tv_title);
        tvDiscount = (TextView) findView(R.id.check_coupon_tv_discount);
        tvMoney = (TextView) findView(R.id.check_coupon_tv_money);
        tvTime = (TextView) findView(R.id.check_coupon_tv_time);
        tvFetchmens = (TextView) findView(R.id.check_coupon_tv_fetchmens);
        tvFetchums = (TextView) findView(R.id.check_coupon_tv_fetchnums);
        tvUsenums = (TextView) findView(R.id.check_coupon_tv_usenums);
    }

    @Override
    public void initTop() {
        tvTitle.setText("查看优惠券");
    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    private void loadData(String coupon_id){
        // Tagging the request with this activity lets OkGo cancel it by that tag; DialogCallback
        // is given CouponCheckBean as the class to parse the body into.
        OkGo.<CouponCheckBean>get("https://api.storefront.example/index.php?r=pd-store/store-coupon-detail")
                .params("store_id", PDConfig.STORE_ID)
                .params("coupon_id", coupon_id)
                .tag(this)
                .execute(new DialogCallback<CouponCheckBean>(mActivity, CouponCheckBean.class) {
                    @Override
                    public void onSuccess(Response<CouponCheckBean> response) {
                        CouponCheckBean data = response.body();
                        // The data object is read before the status check, but its fields are used
                        // only when the status is true.
                        CouponCheckBean.DataBean dataBean = data.getData();

                        if(data.isStatus()){
                            tvDiscount.setText(dataBean.getDiscount());
                            // Places the threshold amount inside a sentence saying the store
                            // coupon applies once spending reaches that many yuan; a money of 100
                            // gives 店铺优惠券满100元使用 followed by a space.
                            tvMoney.setText("店铺优惠券满"+ dataBean.getMoney() +"元使用 ");
                            // Start and end times are joined with a hyphen exactly as the server
                            // sends them, with no reformatting.
                            tvTime.setText(dataBean.getStart_time() + "-" + dataBean.getEnd_time());
                            // Each count gets a unit suffix: 人 for people who claimed, 次 for
                            // claims and 张 for coupons used.
                            tvFetchmens.setText(dataBean.getFetchmens() + "人");
                            tvFetchums.setText(dataBean.getFetchnums() + "次");
                            tvUsenums.setText(dataBean.getUsenums() + "张");

                        }else {
                            ToastUtils.showShort(data.getMsg());
                        }
                    }
                });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
