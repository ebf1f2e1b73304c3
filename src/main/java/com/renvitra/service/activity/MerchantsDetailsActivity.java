/*
 * Shows one store's details and two tab pages. The store_id from the launching intent is passed to
 * both fragments as arguments. Pull-to-refresh is the only gesture, because load-more is turned
 * off; it calls http(), which fetches store info and time-range lists using the token, store_id
 * and the current start and end times. setData fills the header views, keeps the contact phone for
 * the call button, and hands each list to its fragment or puts that fragment into its no-data
 * state. setTime stores a new time range and starts the same refresh again.
 */
package com.renvitra.service.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gyf.barlibrary.ImmersionBar;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.renvitra.base.SuperBaseActivity;
import com.renvitra.service.adapter.OfflineShopAdaper;
import com.renvitra.service.bean.MerchantsDetailsBean;
import com.renvitra.service.fragment.FragmentYou;
import com.renvitra.service.fragment.FragmentZuo;
import com.renvitra.shop.R;
import com.renvitra.shop.okgo.DialogCallback;
import com.renvitra.utils.PhoneUtils;
import com.renvitra.utils.SharedPreferenceUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MerchantsDetailsActivity extends SuperBaseActivity implements View.OnClickListener {
    private LinearLayout line_back;
    private ViewPager mViewPager;
    /**
     * The fragments are matched to stringsTitle by index, so their order in this list must follow
     * the title array.
     */
    private List<Fragment> fragmentList;         //用来盛装Fragment的集合
    private String[] stringsTitle = {"用户明细", "创收明细"}; //tab的标题栏
    private XTabLayout xtab;
    private ImageView image;
    private TextView allnum,tv_name,tv_store_address,tv_todaynum,tv_ljcs,tv_jrcs;
    private ViewPager viewpager;
    private ImageView img_other;
    private TextView tv_ack;
    private SmartRefreshLayout shuaxin;
    private FragmentYou fragmentyou;
    private FragmentZuo fragmentzuo;
    private String store_id;
    /**
     * The start and end times are sent as empty strings until setTime replaces them.
     */
    private String staTime="";
    private String endTime="";
    /**
     * Filled from the reply's contact phone. The call button checks that it is non-empty before
     * dialling.
     */
    private String phone="";

    @Override
    public int getLayoutResId() {
        return R.layout.activity_details_merchants;
    }

    @Override
    public void initializeComponent(Bundle savedInstanceState) {
        // initView must run first, because it creates the two fragments that initData configures
        // and adds to the pager.
        initView();
        initData();
    }


    private void initData() {
        // Without a store_id the screen shows a toast and closes, and the return skips the
        // automatic refresh, so no request is sent.
        store_id = getIntent().getStringExtra("store_id");
        if (!TextUtils.isEmpty(store_id)) {
            // Both fragments receive the same Bundle, holding only store_id.
            Bundle bundle=new Bundle();
            bundle.putString("store_id",store_id);
            fragmentList = new ArrayList<>();
            fragmentzuo.setArguments(bundle);
            fragmentList.add(fragmentzuo);
            fragmentyou.setArguments(bundle);
            fragmentList.add(fragmentyou);
            // The adapter takes the fragment list and the titles together, with fragmentzuo as the
            // first tab and fragmentyou as the second.
            OfflineShopAdaper adapter = new OfflineShopAdaper(getSupportFragmentManager(), fragmentList, stringsTitle);
            mViewPager.setAdapter(adapter);
            xtab.setupWithViewPager(mViewPager);
        } else {
            Toast.makeText(this, "店铺id获取失败", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // Starts the first load through the refresh listener rather than calling http() directly.
        shuaxin.autoRefresh();
    }
    private void http(){
        SharedPreferenceUtil util=SharedPreferenceUtil.getInstance(this);
        String token=util.getString("token","");
        // With no stored token there is only a toast, and the screen keeps whatever it shows.
        if(TextUtils.isEmpty(token)){
            Toast.makeText(this, "请先登录！", Toast.LENGTH_SHORT).show();
        }else {
            // Each request carries the current staTime and endTime, so after setTime the reply
            // covers the newly chosen range.
            OkGo.<MerchantsDetailsBean>get("https://api.store.example/index.php?r=manage/store")
                    .params("token",token)
                    .params("store_id",store_id)
                    .params("start_time",staTime)
                    .params("end_time",endTime)
                    .execute(new DialogCallback<MerchantsDetailsBean>(this,MerchantsDetailsBean.class) {
                                 @Override
                                 public void onSuccess(Response<MerchantsDetailsBean> response) {
                                     if(response!=null){
                                         MerchantsDetailsBean mdb=response.body();
                                         // Views change only when status is true and data is
                                         // present. Any other successful reply leaves the screen
                                         // as it was, with no message.
                                         if(mdb.isStatus()&&mdb.getData()!=null){
                                             setData(mdb.getData());
                                         }
                                     }
                                 }

                                 @Override
                                 public void onError(Response<MerchantsDetailsBean> response) {
                                     super.onError(response);
                                     // On failure the previous contents stay and only a toast is
                                     // shown.
                                     Toast.makeText(MerchantsDetailsActivity.this, "获取失败", Toast.LENGTH_SHORT).show();
                                 }
                             }
                    );
        }
    }

    public void setData(MerchantsDetailsBean.DataBean data){
         // The header is updated only when the info block is present. The numeric counts are
         // turned into text with String.valueOf.
         if(data.getInfo()!=null){
             tv_jrcs.setText(String.valueOf(data.getInfo().getJrcs()));
             tv_todaynum.setText(String.valueOf(data.getInfo().getTodaynum()));
             allnum.setText(String.valueOf(data.getInfo().getAllnum()));
             tv_ljcs.setText(String.valueOf(data.getInfo().getLjcs()));
             // The logo value is a relative path appended to the image host. When it is empty,
             // loading is skipped and the current image stays.
             if (!TextUtils.isEmpty(data.getInfo().getStore_logo())) {
                 Glide.with(this).load("http://img.store.example/"+data.getInfo().getStore_logo()).placeholder(R.drawable.ic_dianpu).diskCacheStrategy(DiskCacheStrategy.ALL).into(image);
             }
             tv_store_address.setText(data.getInfo().getStore_address());
             tv_store_address.setVisibility(View.VISIBLE);
             tv_name.setText(data.getInfo().getStore_name());
             // Kept for the call button, and replaced by every reply that carries info.
             phone=data.getInfo().getContacts_phone();
         }
        // Each tab is handled on its own: a non-empty list goes to the fragment's setData, and an
        // empty or missing list calls setNodDate. The second tab also receives the current start
        // and end times.
        if(data.getTimeinfo()!=null){
            if(data.getTimeinfo().getMemberlist()!=null&&data.getTimeinfo().getMemberlist().size()>0){
                fragmentzuo.setData(data.getTimeinfo().getMemberlist(),data.getTimeinfo().getTimesnum());
            }else{
                fragmentzuo.setNodDate();
            }
            if(data.getTimeinfo().getLists()!=null&&data.getTimeinfo().getLists().size()>0){
                fragmentyou.setData(data.getTimeinfo().getLists(),data.getTimeinfo().getTimescs(),staTime,endTime);
            }else{
                fragmentyou.setNodDate();
            }
        }
    }

    private void initView() {
        xtab = (XTabLayout) findViewById(R.id.xtab);
        tv_jrcs=(TextView)findViewById(R.id.tv_jrcs);
        tv_todaynum=(TextView)findViewById(R.id.tv_todaynum);
        allnum=(TextView)findViewById(R.id.allnum);
        tv_ljcs=(TextView)findViewById(R.id.tv_ljcs);
        image = (ImageView) findViewById(com.gxz.R.id.image);
        tv_name=(TextView)findViewById(R.id.tv_name);
        tv_store_address=(TextView)findViewById(R.id.tv_store_address);
        shuaxin=(SmartRefreshLayout) findViewById(R.id.refreshLayout);
        // Load-more is disabled, so each refresh brings the whole data set in one reply.
        shuaxin.setEnableLoadMore(false);//设置不要上拉加载更多
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        line_back = (LinearLayout) findViewById(R.id.line_back);
        img_other = (ImageView) findViewById(R.id.img_other);
        img_other.setImageResource(R.mipmap.ic_call);
        img_other.setVisibility(View.VISIBLE);
        ImageView img_back = (ImageView) findViewById(R.id.img_back);
        img_back.setImageResource(R.mipmap.ic_fanhui);
        tv_ack=(TextView)findViewById(R.id.tv_ack);
        tv_ack.setText("商户详情");
        tv_ack.setTextColor(Color.parseColor("#FFFFFFFF"));
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        //TabLayout 显示方式
        xtab.setTabMode(XTabLayout.MODE_FIXED);
        // Both fragments are created and given this activity here, before initData sets their
        // arguments and adds them to the pager.
        fragmentyou=FragmentYou.newInstance();
        fragmentyou.setThis(this);
        fragmentzuo=FragmentZuo.newInstance();
        fragmentzuo.setThis(this);
    }

    @Override
    public void setComponentListener() {
        line_back.setOnClickListener(this);
        img_other.setOnClickListener(this);
        shuaxin.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // When offline, the indicator is closed and a toast is shown, and no request is
                // sent.
                if (!EaseCommonUtils.isNetWorkConnected(MerchantsDetailsActivity.this)) {
                    refreshlayout.finishRefresh();
                    Toast.makeText(MerchantsDetailsActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                } else {
                    http();
                    refreshlayout.finishRefresh();
                }
            }
        });
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.line_back://退出界面
                finish();
                break;
            case R.id.img_other://拨打电话
                // Dials only when a reply has supplied a contact phone; otherwise a toast is
                // shown.
                if(!TextUtils.isEmpty(phone)){
                    PhoneUtils.callTo(this,phone);
                }else{
                    Toast.makeText(this, "暂无电话", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
    @Override
    protected void setCurrentStatusBarColor() {
        // Same status bar colour and window fitting as the other screens.
        ImmersionBar.with(this).statusBarColor("#4E8CE9").fitsSystemWindows(true).init();
    }

    /**
     * Stores the new range and refreshes, so the next http() sends these times and both tabs are
     * refilled for that range.
     */
    public void setTime(String startTime, String endTimes) {
        this.staTime=startTime;
        this.endTime=endTimes;
        shuaxin.autoRefresh();
    }
}
