/*
 * Shows one member's details and history table. initializeComponent binds the views, attaches a
 * MemberTableAdapter over the initially empty listBeans, and, when online, requests details using
 * the member id from the intent and the stored store id. successMemberDetails fills the header
 * from the response only when its status is true. The sex and pay-type icons come from the intent
 * extras set by MemberCoreActivity, not from the response, and the table data is replaced only
 * when the response list is non-empty.
 */
package com.renvitra.newshop.home.ui;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renvitra.base.RequestBaseActivity;
import com.renvitra.newshop.bean.MemberDetailsBean;
import com.renvitra.newshop.home.persenter.MemberDetailsPersenterImpl;
import com.renvitra.newshop.home.ui.adpter.MemberTableAdapter;
import com.renvitra.newshop.home.view.MemberDetailsView;
import com.renvitra.shop.R;
import com.renvitra.utils.EaseCommonUtils;
import com.renvitra.utils.RecyclerViewUtil;
import com.renvitra.utils.SharedPreferenceUtil;
import com.renvitra.utils.StringUtil;
import com.renvitra.view.GlideCircleTransform;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 会员详情界面
 */
public class MemberDetailsActivity extends RequestBaseActivity<MemberDetailsView, MemberDetailsPersenterImpl> implements MemberDetailsView {
    private ImageView imageBack;
    private RecyclerView memberTable;
    private ImageView imageView;
    private ImageView imagePay;
    private TextView TvName;
    private TextView TvPhone;
    private ImageView imageXinbei;
    private TextView TodayShouyi;
    private TextView TodayMomey;
    private TextView todayCishui;
    private LinearLayout line_gone;
    private MemberDetailsPersenterImpl mMemberDetailsPersenterImpl;
    private MemberTableAdapter memberTableAdapter;
    /**
     * Starts empty so the table can be attached before the response arrives; setNewData later
     * swaps in the response list.
     */
    private List<MemberDetailsBean.DataBean.ListBean> listBeans = new ArrayList<>();

    @Override
    protected MemberDetailsPersenterImpl createPresenter() {
        if (mMemberDetailsPersenterImpl == null) {
            mMemberDetailsPersenterImpl = new MemberDetailsPersenterImpl();
        }
        return mMemberDetailsPersenterImpl;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_details_member;
    }

    @Override
    public void initializeComponent(Bundle savedInstanceState) {
        imageBack = (ImageView) findView(R.id.image_back);
        memberTable = (RecyclerView) findView(R.id.recy_table);
        imageView = (ImageView) findView(R.id.image_view);
        imagePay = (ImageView) findView(R.id.image_pay);
        TvName = (TextView) findView(R.id.tv_name);
        imageXinbei = (ImageView) findView(R.id.image_xinbei);
        TvPhone = (TextView) findView(R.id.tv_phone);
        TodayShouyi = (TextView) findView(R.id.tv_today_shouyi);
        TodayMomey = (TextView) findView(R.id.tv_today_momey);
        todayCishui = (TextView) findView(R.id.tv_today_cishui);
        line_gone = (LinearLayout) findView(R.id.line_gone);
        // The table's layout manager is configured through RecyclerViewUtil before the adapter is
        // attached.
        RecyclerViewUtil.getRecyclerListViewType(this, memberTable, 1);
        memberTableAdapter = new MemberTableAdapter(R.layout.item_membertable, listBeans);
        memberTable.setAdapter(memberTableAdapter);
        // This is the member id put under "member_details" by MemberCoreActivity; if the extra is
        // absent it is null and is still sent as member_id.
        String stringExtra = getIntent().getStringExtra("member_details");
        String sid = SharedPreferenceUtil.getInstance(getApplicationContext()).getString("login_user_sid", "");
        // When offline, no request is made, so the header keeps its layout defaults and the table
        // stays empty.
        if (!EaseCommonUtils.isNetWorkConnected(getApplicationContext())) {
            ToastUtils.showLong(getString(R.string.error_net_work_hint));
        } else {
            String urlFormat = getString(R.string.joint_string_and_string);
            String requestUrl = String.format(urlFormat, "http://pd.shop.example/?r=", "pd-store-xin/get-fans-detail");
            Map<String, String> hashMap = new HashMap<>();
            hashMap.put("store_id", sid);
            hashMap.put("member_id", stringExtra);
            if (mMemberDetailsPersenterImpl != null) {
                // The response arrives in successMemberDetails or loseMemberDetails.
                mMemberDetailsPersenterImpl.getMemberManage(requestUrl, hashMap, R.mipmap.icon_load, getString(R.string.load_login_message));
            }

        }
    }

    @Override
    public void setComponentListener() {
        imageBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
        }
    }

    @Override
    protected void setCurrentStatusBarColor() {
        mImmersionBar.fitsSystemWindows(true)
                .statusBarColor(R.color.blue_color).statusBarDarkFont(true, 0.2f)
                .flymeOSStatusBarFontColor(R.color.transparent)
                .init();
    }

    /**
     * 获取网络信息成功
     */
    @Override
    public void successMemberDetails(MemberDetailsBean mMemberDetailsBean) {
        // A response whose status is false leaves every view unchanged.
        if (mMemberDetailsBean.isStatus()) {
            MemberDetailsBean.DataBean mMemberDetailsBeanData = mMemberDetailsBean.getData();
            String member_name = mMemberDetailsBeanData.getMember_name();
            //累计次数
            String paynum = mMemberDetailsBeanData.getPaynum();
            //累计积分
            String total_money = mMemberDetailsBeanData.getPay_points();
            String member_avatar = mMemberDetailsBeanData.getMember_avatar();
            String member_mobile = mMemberDetailsBeanData.getMember_mobile();
            String totalmoney =mMemberDetailsBeanData.getTotalmoney();
            // Both values are strings written by MemberCoreActivity from ints, so "1" and "2"
            // select the icons. Any other value, an empty string or a missing extra hides the
            // view.
            String member_sex = getIntent().getStringExtra("member_sex");
            String pay_type = getIntent().getStringExtra("pay_type");
            if (!StringUtil.isEmpty(member_sex)) {
                if (member_sex.equals("1")) {
                    imageXinbei.setImageResource(R.mipmap.ic_nanxing);
                    imageXinbei.setVisibility(View.VISIBLE);
                } else if(member_sex.equals("2")) {
                    imageXinbei.setImageResource(R.mipmap.ic_nvxing);
                    imageXinbei.setVisibility(View.VISIBLE);
                }else {
                    imageXinbei.setVisibility(View.GONE);
                }
            } else {
                imageXinbei.setVisibility(View.GONE);
            }
            if (!StringUtil.isEmpty(pay_type)) {
                if (pay_type.equals("1")) {
                    imagePay.setImageResource(R.mipmap.ic_weixin);
                    imagePay.setVisibility(View.VISIBLE);
                } else if(pay_type.equals("2")) {
                    imagePay.setImageResource(R.mipmap.ic_zhifubao);
                    imagePay.setVisibility(View.VISIBLE);
                }else {
                    imagePay.setVisibility(View.GONE);
                }
            }else {
                imagePay.setVisibility(View.GONE);
            }
            // The avatar uses the same rule as the list screen: a value containing "http" is used
            // as-is, otherwise the image host prefix is added. With no avatar, imageView keeps its
            // layout image.
            if (!StringUtil.isEmpty(member_avatar)) {
                Glide.with(this).load(member_avatar.contains("http") ? member_avatar : "http://img.shop.example/" + member_avatar)
                        .transform(new GlideCircleTransform(this)).placeholder(R.mipmap.ic_default)
                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
            }
            // Each text field is set only when its value is non-empty; otherwise the layout's
            // default text stays.
            if (!StringUtil.isEmpty(member_name)) {
                TvName.setText(member_name);
            }
            if (!StringUtil.isEmpty(paynum)) {
                todayCishui.setText(paynum);
            }
            if (!StringUtil.isEmpty(total_money)) {
                TodayMomey.setText(total_money);
            }
            // The phone row becomes visible only here, when a mobile number is present.
            if (!StringUtil.isEmpty(member_mobile)) {
                line_gone.setVisibility(View.VISIBLE);
                TvPhone.setText(member_mobile);
            }
            if (!StringUtil.isEmpty(totalmoney)) {
                TodayShouyi.setText(totalmoney);
            }
            // The list is assumed non-null; an empty list keeps the table's current contents
            // instead of clearing it.
            List<MemberDetailsBean.DataBean.ListBean> mMemberDetailsBeanDataList = mMemberDetailsBeanData.getList();
            if (mMemberDetailsBeanDataList.size() > 0) {
                memberTableAdapter.setNewData(mMemberDetailsBeanDataList);
            }
        }
    }

    /**
     * 获取网络信息失败
     */
    @Override
    public void loseMemberDetails(String mes) {
    }
}
