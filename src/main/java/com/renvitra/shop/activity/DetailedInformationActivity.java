/*
 * Shows one member's profile for the store and lets the user open a chat with that member.
 * initData posts the member id from the intent plus the store id, with a loading dialog. On a
 * successful status it fills each text field only when the value is non-empty, formats the first
 * and last visit times as dates, and loads the avatar through Glide as a circle. Error and null
 * callbacks do nothing, so the layout's default contents stay. The send-message button starts
 * ChatActivity keyed by the phone number passed in the intent.
 */
package com.renvitra.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renvitra.base.SuperBaseActivity;
import com.renvitra.shop.R;
import com.renvitra.shop.bean.DetailsBean;
import com.renvitra.shop.chat.ChatActivity;
import com.renvitra.shop.okgo.OkHttpCallBack;
import com.renvitra.shop.okgo.OkHttpGoUtil;
import com.renvitra.utils.StringUtil;
import com.renvitra.utils.TimeUtil;
import com.renvitra.view.GlideCircleTransform;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

public class DetailedInformationActivity extends SuperBaseActivity implements View.OnClickListener {
    private ImageView ivBack;
    private TextView tvTitle;
    private TextView fiststore;
    private TextView tvlogoname;
    private TextView name;
    private TextView level;
    private TextView totalmoney;
    private TextView coupon;
    private LinearLayout label;
    private TextView birthday;
    private TextView phone;
    private TextView latalystore;

    private ImageView portrait;
    private ImageView imaglogo;
    private Button SendMes;
    /**
     * Both come from intent extras ("userPhone" and "id"). phoneStr decides whether the
     * send-message button does anything.
     */
    private String phoneStr, userId;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_detailed_information;
    }

    @Override
    public void initializeComponent(Bundle savedInstanceState) {
        userId = getIntent().getStringExtra("id");
        phoneStr = getIntent().getStringExtra("userPhone");
        ivBack = findView(R.id.iv_back);
        tvTitle = findView(R.id.tv_title);
        SendMes = (Button) findView(R.id.bt_send_mes);


        portrait = findView(R.id.image_portrait);
        imaglogo = findView(R.id.image_logo);
        tvlogoname = findView(R.id.tv_logoname);
        name = findView(R.id.tv_name);
        level = findView(R.id.details_tv_level);
        totalmoney = findView(R.id.details_tv_total_money);
        coupon = findView(R.id.details_tv_get_coupon_size);
        label = (LinearLayout) findView(R.id.ll_label);
        birthday = findView(R.id.tv_Birthday);
        phone = findView(R.id.details_tv_phone);
        fiststore = findView(R.id.first_store);
        latalystore = findView(R.id.tv_Lately);


    }


    @Override
    public void setComponentListener() {
        ivBack.setOnClickListener(this);

    }

    @Override
    public void initializeOperation() {
        tvTitle.setText("详细消息");
        initData();
        SendMes.setOnClickListener(this);
    }

    @Override
    protected void setCurrentStatusBarColor() {
        mImmersionBar.fitsSystemWindows(true).statusBarColor(R.color.black_text).init();
    }

    private void initData() {
        // Reads the "id" extra again into a local variable; it is the same value as the userId
        // field.
        String userId = getIntent().getStringExtra("id");
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("member_id", userId);
        hashMap.put("store_id", getUserId_2());
        OkHttpGoUtil.getInstance().postRequestAndLoadDialog("http://pd.shop.example/?r=business/member-fans", hashMap, DetailedInformationActivity.this, R.mipmap.icon_load, getString(R.string.load_login_message), DetailsBean.class, new OkHttpCallBack<DetailsBean>() {
            @Override
            public void onResponse(DetailsBean detailsBean) {
                if (detailsBean != null) {
                    if (detailsBean.isStatus()) {
                        DetailsBean.DataBean dataBean = detailsBean.getData();
                        if (dataBean != null) {

                            // Each field is set only when non-empty, so a missing value leaves the
                            // layout's default text in place.
                            if (!StringUtil.isEmpty(dataBean.getMember_name())) {
                                name.setText(dataBean.getMember_name());
                            }
                            if (!StringUtil.isEmpty(dataBean.getTotal_money())) {
                                totalmoney.setText(dataBean.getTotal_money());
                            }
                            if (!StringUtil.isEmpty(dataBean.getPaynum())) {
                                coupon.setText(dataBean.getPaynum());
                            }
                            if (!StringUtil.isEmpty(dataBean.getMember_mobile())) {
                                phone.setText(dataBean.getMember_mobile());
                            }
                            // A timestamp of 0 is taken as absent and skipped. Otherwise it is
                            // formatted as year, month and day with the yyyy年MM月dd日 pattern.
                            if (dataBean.getFirst_time() != 0) {
                                try {
                                    String FirsTiem=TimeUtil.longToString(dataBean.getFirst_time(), "yyyy年MM月dd日");
                                    fiststore.setText(FirsTiem);
                                } catch (ParseException e) {
                                    // On a formatting failure the stack trace is printed and the
                                    // view keeps its previous text.
                                    e.printStackTrace();
                                }
                            }
                            if (dataBean.getLast_time() != 0) {
                                try {
                                    String lataliem=TimeUtil.longToString(dataBean.getLast_time(),"yyyy年MM月dd日");
                                    latalystore.setText(lataliem);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }

                            // Avatar paths that contain "http" are loaded as they are. Any other
                            // path is appended to the image server's base address. The placeholder
                            // shows while loading, and DiskCacheStrategy.ALL caches the image on
                            // disk.
                            if (!StringUtil.isEmpty(dataBean.getMember_avatar())) {

                                Glide.with(DetailedInformationActivity.this)
                                        .load(dataBean.getMember_avatar().contains("http") ? dataBean.getMember_avatar() : ("http://img.shop.example/" + dataBean.getMember_avatar()))
                                        .transform(new GlideCircleTransform(DetailedInformationActivity.this))
                                        .placeholder(R.mipmap.ic_default)
                                        .transform(new GlideCircleTransform(DetailedInformationActivity.this))
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .into(portrait);

                            }
                        }

                    }
                }

            }

            // Failures leave the page showing whatever the layout or an earlier response put
            // there.
            @Override
            public void onErrorResponse(String errorMsg) {

            }

            @Override
            public void onResponseNull(String errorCode) {

            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_send_mes:
                // With no phone number in the intent, tapping the button does nothing.
                if (!TextUtils.isEmpty(phoneStr)) {
                    Intent intent = new Intent(this, ChatActivity.class);
                    intent.putExtra("userId", phoneStr);
                    // The nickname is whatever tv_name shows at the moment of the tap: the loaded
                    // member name, or the layout's default text if no name has loaded.
                    intent.putExtra("nickName", name.getText().toString().trim());
                    startActivity(intent);
                }
                break;


        }
    }
}
