/*
 * Shows a paged list of the user's members. The refresh and load-more gestures set `page` and the
 * replace-or-append flag `tag`, then call http(), which fetches that page with the stored token. A
 * reply with a non-empty list goes to setData, which replaces or appends the adapter contents
 * according to `tag`. An empty, rejected or failed reply goes to panduan or noData instead: on
 * page 1 these show the empty-state view, and on later pages they step `page` back by one.
 * loadDate starts the first load through the same refresh path once the listeners are registered.
 */
package com.renvitra.service.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gyf.barlibrary.ImmersionBar;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.renvitra.base.SuperBaseActivity;
import com.renvitra.service.adapter.MembersAdapter;
import com.renvitra.service.bean.MembersBean;
import com.renvitra.shop.R;
import com.renvitra.shop.okgo.JsonCallback;
import com.renvitra.utils.SharedPreferenceUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class MembersActivity extends SuperBaseActivity {
    private LinearLayout line_back;
    private TextView tv_ack;
    private RecyclerView recycler;
    private MembersAdapter mMembersAdapter;
    private RelativeLayout mRelativi;
    private SmartRefreshLayout refreshLayout;
    /**
     * Starts at 1. Load-more raises it before the request, and noData or panduan lower it again
     * when that page brings nothing, so the next load-more asks for the same page again. Example:
     * page 3 comes back empty, `page` returns to 2, and the next load-more requests 3 again.
     */
    private int page = 1;//页码
    private int pagesize = 15;
    /**
     * Read by setData to decide between replacing the adapter list (refresh) and appending to it
     * (load-more). Each listener sets it together with `page` just before calling http().
     */
    private boolean tag = true;//true代表刷新
    @Override
    public int getLayoutResId() {
        return R.layout.activity_members;
    }

    @Override
    public void initializeComponent(Bundle savedInstanceState) {
        line_back = (LinearLayout) findView(R.id.line_back);
        ImageView img_back = (ImageView) findView(R.id.img_back);
        img_back.setImageResource(R.mipmap.ic_fanhui);
        tv_ack=(TextView)findView(R.id.tv_ack);
        tv_ack.setTextColor(Color.parseColor("#FFFFFF"));
        tv_ack.setText("会员中心");
        recycler=(RecyclerView) findView(R.id.recycler);
        mRelativi = (RelativeLayout) findView(R.id.relativi);
        // The empty-state layout starts hidden. It is shown only when page 1 yields nothing, and
        // hidden again when a non-empty page arrives.
        mRelativi.setVisibility(View.GONE);
        ImageView imgs = (ImageView) findView(R.id.imgs);
        imgs.setImageResource(R.drawable.no_user);
        TextView tv_shuom = (TextView) findView(R.id.tv_shuom);
        tv_shuom.setText("暂无会员信息");
        tv_shuom.setTextColor(Color.parseColor("#3787FF"));
        refreshLayout = (SmartRefreshLayout) findView(R.id.refreshLayout);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no items and receives data only through setData.
        mMembersAdapter = new MembersAdapter(R.layout.activity_members_item, this);
        recycler.setAdapter(mMembersAdapter);
    }
    @Override
    public void setComponentListener() {
        line_back.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (!EaseCommonUtils.isNetWorkConnected(MembersActivity.this)){
                    // With no network the indicator is closed at once and no request is sent, so
                    // `page` and `tag` keep their previous values.
                    refreshlayout.finishRefresh(0);
                    Toast.makeText(MembersActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                } else {
                    // A refresh always restarts from the first page and replaces the whole list.
                    page=1;
                    tag=true;
                    http();
                    refreshlayout.finishRefresh(0);
                }
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (!EaseCommonUtils.isNetWorkConnected(MembersActivity.this)){
                    refreshlayout.finishLoadmore(0);
                    Toast.makeText(MembersActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                } else {
                    // The page is advanced before the request. If that page turns out empty or
                    // fails, noData or panduan undo this step.
                    page++;
                    tag=false;
                    http();
                    refreshlayout.finishLoadmore(0);
                }

            }
        });
        // Called after the refresh listener is registered, so the automatic refresh runs the
        // listener's network check, page reset and request.
        loadDate();
    }
    /** 自动刷新以加载数据 **/
    private void loadDate() {
        // autoRefresh fires the OnRefreshListener above, which sets page 1 and tag true and then
        // calls http().
        refreshLayout.autoRefresh();
    }
    private void http() {
        // An empty stored token means no one is logged in. A toast is shown, no request is sent,
        // and `page` keeps the value the listener gave it.
        SharedPreferenceUtil util=SharedPreferenceUtil.getInstance(getApplicationContext());
        String token = util.getString("token", "");
        if(TextUtils.isEmpty(token)){
            Toast.makeText(this, "请先登录！", Toast.LENGTH_SHORT).show();
            return;
        }
        // `page` and the fixed `pagesize` of 15 go out as query parameters together with the
        // token.
        OkGo.<MembersBean>get("https://api.store.example/?r=manage/get-my-members")
                .params("token",token)
                .params("page",page)
                .params("pagesize",pagesize)
                .execute(new JsonCallback<MembersBean>(MembersBean.class) {
                             @Override
                             public void onSuccess(Response<MembersBean> response) {
                                 // Only a reply with status true, non-null data and a list of at
                                 // least one item reaches setData. A false status or missing or
                                 // empty data goes to panduan with the parsed bean, and a null
                                 // response or body goes to noData.
                                 if(response!=null){
                                     MembersBean mb=response.body();
                                     if(mb!=null){
                                         if(mb.isStatus()){
                                            if(mb.getData()!=null){
                                                if(mb.getData().getList()!=null){
                                                    if(mb.getData().getList().size()>0){
                                                        mRelativi.setVisibility(View.GONE);
                                                        setData(mb.getData().getList());
                                                    }else{
                                                        panduan(mb);
                                                    }
                                                }else{
                                                    panduan(mb);
                                                }
                                            }else{
                                                panduan(mb);
                                            }
                                         }else{
                                             panduan(mb);
                                         }
                                     }else{
                                         noData();
                                     }
                                 }else{
                                     noData();
                                 }
                             }

                             @Override
                             public void onError(Response<MembersBean> response) {
                                 super.onError(response);
                                 // A network or parse error is handled like an empty result: the
                                 // empty view on page 1, or a page rollback with a toast on later
                                 // pages.
                                 noData();
                             }
                         }
                );

    }

    /**
     * On page 1 this shows the empty-state view. On later pages it undoes the load-more increment
     * and shows a toast, leaving the items already listed in place.
     */
    private void noData() {
        if(page==1){
            mRelativi.setVisibility(View.VISIBLE);
        }else {
            page--;
            Toast.makeText(this, "没有找到更多", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Works like noData, but on later pages the toast shows the server's message text from the
     * bean. The callers in http() always pass a non-null bean.
     */
    public void panduan(MembersBean mb){
        if(page==1){
            mRelativi.setVisibility(View.VISIBLE);
        }else {
            page--;
            if(mb!=null){
                Toast.makeText(this, mb.getMsg(), Toast.LENGTH_SHORT).show();
            }else {
                Toast.makeText(this, "没有找到更多", Toast.LENGTH_SHORT).show();
            }

        }
    }
    /**
     * With tag true the list becomes exactly this page, as after a refresh. With tag false the 15
     * new rows are appended, so page 2 takes the list from 15 to 30 rows.
     */
    public void setData(List<MembersBean.DataBeanX.ListBean> data) {
        if(tag){
            mMembersAdapter.setNewData(data);
        }else {
            mMembersAdapter.addData(data);
        }

    }

    @Override
    protected void setCurrentStatusBarColor() {
        // Sets the status bar colour and makes the layout fit the system windows.
        ImmersionBar.with(this).statusBarColor("#4E8CE9").fitsSystemWindows(true).init();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // The back row closes the screen.
            case R.id.line_back://返回
                   finish();
                break;
            default:
                break;
        }
    }
}
