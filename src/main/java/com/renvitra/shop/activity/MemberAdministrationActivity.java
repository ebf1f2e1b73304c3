/*
 * Member management menu that links to the member list, nearby shops and the shop friend circle,
 * with a badge for unread circle notices. The badge follows a boolean preference. It is refreshed
 * in onResume and whenever a CIrcleNotifationBeanDb event is posted on the default EventBus.
 * Registration happens in initializeOperation and is undone in onDestroy.
 */
package com.renvitra.shop.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvitra.base.SuperBaseActivity;
import com.renvitra.shop.R;
import com.renvitra.shop.bean.db.CIrcleNotifationBeanDb;
import com.renvitra.shop.chat.NearShopActivity;
import com.renvitra.utils.SharedPreferenceUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 会员管理--》附近会员
 */
public class MemberAdministrationActivity extends SuperBaseActivity implements View.OnClickListener {

    private ImageView ivBack;
    private TextView tvTitle;
    private RelativeLayout mRecyMember;
    private RelativeLayout mRecyNearby;
    private RelativeLayout mRecyCircle;
    /**
     * Unread badge that setOnReadCircleMesage shows or hides.
     */
    private View unReadCircle;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_member_manage;
    }

    @Override
    public void initializeComponent(Bundle savedInstanceState) {
        initViews();
    }

    @Override
    public void initializeOperation() {
        // Subscribes so that onEventMainThread receives notice events; it must stay paired with
        // the unregister in onDestroy so the destroyed activity stops receiving events.
        EventBus.getDefault().register(this);
        tvTitle.setText("会员管理");

    }

    @Override
    public void setComponentListener() {
        ivBack.setOnClickListener(this);
        mRecyMember.setOnClickListener(this);
        mRecyNearby.setOnClickListener(this);
        mRecyCircle.setOnClickListener(this);
    }


    @Override
    protected void setCurrentStatusBarColor() {
        mImmersionBar.fitsSystemWindows(true)
                .statusBarColor(R.color.black_text)
                .init();
    }

    public void initViews() {
        ivBack = (ImageView) findView(R.id.iv_back);
        tvTitle = (TextView) findView(R.id.tv_title);
        mRecyMember = (RelativeLayout) findView(R.id.layout_member);
        mRecyNearby = (RelativeLayout) findView(R.id.layout_nearby);
        mRecyCircle = (RelativeLayout) findView(R.id.rlayout_circle);
        unReadCircle=findView(R.id.view_unread_circle);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.layout_member:
                nextActivity(MyMemberActivity.class);
                break;
            case R.id.layout_nearby:
                nextActivity(NearShopActivity.class);
                break;
            case R.id.rlayout_circle://商家朋友圈
                nextActivity(MyCircliFirendsActivity2.class);
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reads the flag again on each return, so a flag changed while another screen was on top
        // is reflected here.
        setOnReadCircleMesage();
    }

    /**
     * Delivered on the main thread, so the badge view can be changed directly; the event's content
     * is not read, and it only triggers a new read of the flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CIrcleNotifationBeanDb db) {
        setOnReadCircleMesage();
    }

    /**
     * 设置是否有朋友圈消息
     */
    public void setOnReadCircleMesage() {
        // The badge is shown only when this read returns true.
        boolean has_un_readnotice = SharedPreferenceUtil.getInstance(this).getBoolean("hasUnreadCircleNotifation");

        if (has_un_readnotice) {
            // Both null checks skip the update when the badge view was not found in the layout.
            if (unReadCircle!=null){
                unReadCircle.setVisibility(View.VISIBLE);
            }
        } else {
            if (unReadCircle!=null){
                unReadCircle.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


}
