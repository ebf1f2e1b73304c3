/*
 * Shows one store membership card, whose id arrives as the vip_id intent extra. onCreate sets the
 * layout, lets the base class run, then requests the card detail for the configured store. The
 * reply fills in the level, card number, total spending and issued count, or a toast shows the
 * server message when the status is false. The back arrow closes the screen.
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
import com.renvitra.shop.bean.VipCheckBean;
import com.renvitra.shop.config.PDConfig;
import com.renvitra.shop.okgo.DialogCallback;

public class VipCheckActivity extends BaseActivity implements View.OnClickListener {

    private ImageView ivBack;
    private TextView tvTitle;
    private TextView tvRight;
    private ImageView ivHead;
    private TextView tvShopName;
    private TextView tvLevel;
    private TextView tvCardNo;
    private TextView tvTotalMoney;
    private TextView tvSendVip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it is already in place while the base
        // class's creation runs.
        setContentView(R.layout.activity_check_vip);
        super.onCreate(savedInstanceState);
        // A missing extra gives null, which is passed on unchanged as card_id.
        String intent = getIntent().getStringExtra("vip_id");
        System.out.println("###GET_VIP_ID:"+intent);
        loadData(intent);
    }

    @Override
    public void initViews() {
        ivBack = (ImageView) findView(R.id.iv_back);
        tvTitle = (TextView) findView(R.id.tv_title);
        tvRight = (TextView) findView(R.id.tv_right);
        ivHead = (ImageView) findView(R.id.list_vip_iv_head);
        tvShopName = (TextView) findView(R.id.list_vip_tv_shop_name);
        tvLevel = (TextView) findView(R.id.list_vip_tv_level);
        tvCardNo = (TextView) findView(R.id.list_vip_tv_card_no);
        tvTotalMoney = (TextView) findView(R.id.check_vip_tv_total_money);
        tvSendVip = (TextView) findView(R.id.check_vip_tv_send_vip);
    }

    @Override
    public void initTop() {
        tvTitle.setText("查看会员卡");
    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(this);
    }

    /**
     * Left empty because loading is driven from onCreate with the id taken from the intent.
     */
    @Override
    public void initData() {
    }

    private void loadData(String id) {
        // The request is tagged with this activity and sends the configured store id together with
        // the card id.
        OkGo.<VipCheckBean>get("http://api.storefront.example/index.php?r=pd-store/store-card-detail")//
                .params("store_id", PDConfig.STORE_ID)//
                .params("card_id", id)
                .tag(this)
                .execute(new DialogCallback<VipCheckBean>(mActivity, VipCheckBean.class) {
                    @Override
                    public void onSuccess(Response<VipCheckBean> response) {
                        VipCheckBean checkBean = response.body();
                        VipCheckBean.DataBean data = checkBean.getData();
                        if (checkBean.isStatus()) {
                            // Level codes are compared as strings with the constant first, so a
                            // null level falls through to the ordinary label; e.g. "2" shows the
                            // diamond label and "3" shows the ordinary one.
                            if ("1".equals(data.getLevel())) {
                                tvLevel.setText("VIP(黄金)");
                            } else if ("2".equals(data.getLevel())) {
                                tvLevel.setText("VIP(钻石)");
                            } else {
                                tvLevel.setText("VIP(普通)");
                            }
                            tvCardNo.setText(data.getCard_no());
                            // Money and fetchnums are shown exactly as the server sends them, with
                            // only a fixed prefix or suffix added.
                            tvTotalMoney.setText("累计消费" + data.getMoney());
                            tvSendVip.setText(data.getFetchnums() + "张");
                        } else {
                            ToastUtils.showShort(checkBean.getMsg());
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
