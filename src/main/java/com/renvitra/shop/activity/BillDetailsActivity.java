/*
 * Shows one order's payment details. initializeOperation takes the order id from the launch
 * intent: first from a JSON string under the JPush extra key (field "txt"), then from an
 * "Order_ID" extra, which wins when present. It then posts the id to the store-payline endpoint.
 * On a true status, each field is written to its view: amounts pass through AmountUtils.changeF2Y
 * with a ¥ prefix, the image is loaded as a circle, and the payment time is formatted from
 * seconds. Apart from the server message on a false status, failures and null responses leave the
 * screen unchanged.
 */
package com.renvitra.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renvitra.base.SuperBaseActivity;
import com.renvitra.shop.R;
import com.renvitra.shop.bean.BillDetails;
import com.renvitra.shop.okgo.OkHttpCallBack;
import com.renvitra.shop.okgo.OkHttpGoUtil;
import com.renvitra.utils.AmountUtils;
import com.renvitra.utils.EaseCommonUtils;
import com.renvitra.utils.StringUtil;
import com.renvitra.utils.TimeUtil;
import com.renvitra.view.GlideCircleTransform;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BillDetailsActivity extends SuperBaseActivity {
    private ImageView ivBack;
    private TextView tvTitle;
    private ImageView BillHead;
    private TextView BillName, BillMonny, BillTiem, BillCode,BillMoony,BillJifen,BillSongJifen;
    /**
     * Stays null if neither extra supplies an id, and is then put into the request map as null.
     */
    private String orderID;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_billdetails;
    }

    @Override
    public void initializeComponent(Bundle savedInstanceState) {
        ivBack = (ImageView) findView(R.id.iv_back);
        tvTitle = (TextView) findView(R.id.tv_title);
        BillHead = (ImageView) findView(R.id.image_bill_head);
        BillName = (TextView) findView(R.id.image_bill_name);
        BillMonny = (TextView) findView(R.id.image_bill_monny);
        BillTiem = (TextView) findView(R.id.tv_bill_tiem);
        BillCode = (TextView) findView(R.id.tv_bill_code);
        BillMoony= (TextView) findView(R.id.tv_bill_code_mnony);
        BillJifen= (TextView) findView(R.id.tv_bill_code_jifen);
        BillSongJifen= (TextView) findView(R.id.tv_bill_song_jifen);
        tvTitle.setText("订单详情");
    }

    @Override
    public void initializeOperation() {
        Intent intent = getIntent();
        if (intent!=null){
            Bundle extras = getIntent().getExtras();
            if (extras!=null){
                // Expected to be a JSON object whose "txt" field holds the order id; a JSON error
                // is swallowed and orderID keeps its value.
                String string = extras.getString("cn.jpush.android.EXTRA");
                if (!StringUtil.isEmpty(string)){
                    try {
                        JSONObject jsonObject = new JSONObject(string);
                        orderID  = jsonObject.getString("txt");
                        Log.i("--------->", "processCustomMessage:--22222---> " + orderID);
                    } catch (JSONException e) {
                    }
                }
                // Assigned after the JSON extra, so a non-empty Order_ID overrides it.
                String order_id = extras.getString("Order_ID");
                if (!StringUtil.isEmpty(order_id)){
                    orderID = order_id;
                }
            }
        }

        if (!EaseCommonUtils.isNetWorkConnected(getApplicationContext())) {
            ToastUtils.showShort(getString(R.string.error_net_work_hint));
        }else{
            Map<String, String> map = new HashMap<>();
            map.put("order_id", orderID);
            OkHttpGoUtil.getInstance().postRequestAndLoadDialog("http://api.service.example/index.php?r=pd-store/store-payline", map, this, R.mipmap.icon_load,
                    getString(R.string.load_login_message), BillDetails.class,
                    new OkHttpCallBack<BillDetails>() {
                @Override
                public void onResponse(BillDetails msg) {
                    if (msg!=null){
                        if (msg.isStatus()){
                            BillDetails.DataBean data = msg.getData();
                            // data is assumed non-null whenever status is true.
                            if (!StringUtil.isEmpty(data.getMember_name())){
                                BillName.setText(data.getMember_name());
                            }

                            if (!StringUtil.isEmpty(data.getGoods_amount()+"")){
                                try {
                                    // The goods amount goes to BillMoony with only a ¥ prefix,
                                    // while the order amount below goes to BillMonny with ¥ and 元.
                                    // A conversion exception is printed and that view keeps its
                                    // text.
                                    String s = AmountUtils.changeF2Y(data.getGoods_amount());
                                    BillMoony.setText("¥"+s);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            if (!StringUtil.isEmpty(data.getOrder_amount()+"")){
                                try {
                                    String s = AmountUtils.changeF2Y(data.getOrder_amount());
                                    BillMonny.setText("¥"+s+"元");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            if (!StringUtil.isEmpty(data.getImages())){
                                Glide.with(BillDetailsActivity.this).load(data.getImages().contains("http")?data.getImages(): "http://img.service.example/"+ data.getImages())
                                        .transform(new GlideCircleTransform(BillDetailsActivity.this)).placeholder(R.mipmap.ic_default)
                                        .transform(new GlideCircleTransform(BillDetailsActivity.this)).diskCacheStrategy(DiskCacheStrategy.ALL).into(BillHead);
                            }
                            if (!StringUtil.isEmpty(data.getOrder_id())){
                                BillCode.setText(data.getOrder_id());
                            }
                            if (!StringUtil.isEmpty(data.getVoucher_price()+"")){
                                try {
                                    String s = AmountUtils.changeF2Y(data.getVoucher_price());
                                    BillJifen.setText("¥"+s+"元");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            // The points count goes through the same conversion as the amounts but
                            // is shown without a currency sign.
                            if (!StringUtil.isEmpty(data.getOrder_pointscount()+"")){
                                try {
                                    String s = AmountUtils.changeF2Y(data.getOrder_pointscount());
                                    BillSongJifen.setText(s);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            // payment_time is in seconds, and zero means the time view is left
                            // unset. The 1000L makes the millisecond multiplication use long
                            // arithmetic. If formatting throws, firsTiem stays null and that null
                            // is passed to setText.
                            if (data.getPayment_time() != 0){
                                String firsTiem = null;
                                try {
                                    firsTiem = TimeUtil.longToString(data.getPayment_time()*1000L, "yyyy-MM-dd HH:mm:ss");
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                BillTiem.setText(firsTiem);
                            }
                        }else {
                            ToastUtils.showShort(msg.getMsg());
                        }
                    }
                }

                // Network errors and null responses are ignored without any message.
                @Override
                public void onErrorResponse(String error) {
                }

                @Override
                public void onResponseNull(String all) {
                }
            });
        }

    }

    @Override
    public void setComponentListener() {
        ivBack.setOnClickListener(this);
    }

    @Override
    protected void setCurrentStatusBarColor() {
        mImmersionBar .fitsSystemWindows(true).statusBarColor(R.color.black_text).init();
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
