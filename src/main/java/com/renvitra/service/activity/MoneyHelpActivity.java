/*
 * Lists a member's withdrawable incentive-money ledger in pages, with pull-to-refresh, load-more
 * and a date-range filter. setComponentListener shows a notice dialog whose confirm button starts
 * the first refresh. Each refresh or load-more calls loadDate, which requests one page of ten
 * using the shared page, start_time, end_time and member id. setData then either replaces or
 * appends adapter rows, depending on tag. mRefreshGen is captured per request so that responses
 * sent before the latest refresh are dropped. The withdraw button forwards the last received cash
 * amount, and returning from that screen refreshes again.
 */
package com.renvitra.service.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.renvitra.base.SuperBaseActivity;
import com.renvitra.service.adapter.QianAdapter;
import com.renvitra.service.bean.NewGLJBean;
import com.renvitra.shop.R;
import com.renvitra.shop.okgo.JsonCallback;
import com.renvitra.shop.time.DoubleTimeSelectDialog;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class MoneyHelpActivity extends SuperBaseActivity {

    private LinearLayout line_back, mLine_sm;

    private TextView tv_other, mTv_ack, mTv_all_glj,mTv_gong;

    private RecyclerView recycler;

    /**
     * Sent unchanged as the "type" parameter on every page request.
     */
    private int pate = 3;

    /**
     * Date range sent with each request, where empty strings mean no filter. The date dialog fills
     * these, and any refresh not started by that dialog clears them.
     */
    private String start_time = "";
    private String end_time = "";
    private RefreshLayout shuaxin;

    /**
     * One-based page number sent with each request. A refresh resets it to 1 and a load-more
     * increments it. A failed load-more steps it back so the same page is asked for again.
     */
    private int page = 1;

    /**
     * Incremented on each refresh so that responses to requests sent before it are ignored.
     */
    private int mRefreshGen = 0;

    /**
     * True makes the next successful response replace the adapter rows and rebind the item click
     * listener. False makes it append the rows.
     */
    private boolean tag = true;//是否下拉

    //时间
    public String defaultWeekBegin;
    public String defaultWeekEnd;

    private DoubleTimeSelectDialog mDoubleTimeSelectDialog;

    private String mManage_id;
    /**
     * Set by the date dialog just before it triggers autoRefresh, so onRefresh keeps the chosen
     * dates for that one refresh and then clears this flag.
     */
    private boolean tag_time = false;//是否筛选

    private RelativeLayout mToolbar_riqi;

    private QianAdapter mQianAdapter;
    private RelativeLayout mRelativi;
    /**
     * Last response that carried data. The withdraw button reads the cash amount from it and
     * refuses while it is still null.
     */
    private NewGLJBean mData;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_take_money;
    }

    @Override
    public void initializeComponent(Bundle savedInstanceState) {
        // Sent as member_id on every page request.
        mManage_id = getIntent().getStringExtra("manage_id");
        line_back = (LinearLayout) findView(R.id.line_back);
        ImageView img_back = (ImageView) findView(R.id.img_back);
        img_back.setImageResource(R.mipmap.ic_fanhui);
        mLine_sm = (LinearLayout) findView(R.id.line_sm);
        recycler = (RecyclerView) findView(R.id.recycler);
        mToolbar_riqi = (RelativeLayout) findView(R.id.toolbar_riqi);
        mTv_gong = (TextView) findView(R.id.tv_gong);
        mTv_gong.setAlpha(0.8f);
        tv_other = (TextView) findView(R.id.tv_other);
        tv_other.setTextColor(Color.parseColor("#FFFFFF"));
        tv_other.setVisibility(View.VISIBLE);
        tv_other.setText("提现");
        mTv_ack = (TextView) findView(R.id.tv_ack);
        mTv_ack.setText("可提现鼓励金");
        mTv_ack.setTextColor(Color.parseColor("#FFFFFF"));

        mTv_all_glj = (TextView) findView(R.id.tv_all_glj);
        mRelativi = (RelativeLayout) findView(R.id.relativi);

        shuaxin = (RefreshLayout) findView(R.id.refreshLayout);
        //单行设置
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(layoutManager);
        // The adapter starts empty, and rows arrive only through setData.
        mQianAdapter = new QianAdapter(R.layout.service_click_item);
        recycler.setAdapter(mQianAdapter);
    }

    @Override

    public void setComponentListener() {
        line_back.setOnClickListener(this);
        mToolbar_riqi.setOnClickListener(this);
        tv_other.setOnClickListener(this);
        /**
         * 刷新
         */
        shuaxin.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (!EaseCommonUtils.isNetWorkConnected(MoneyHelpActivity.this)) {
                    refreshlayout.finishRefresh(0);
                    Toast.makeText(MoneyHelpActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                } else {
                    // A refresh started from the date dialog keeps the selected range. Any other
                    // refresh (pull, the notice dialog, returning from withdraw) clears the range.
                    // Resetting tag_time afterwards means a filter lasts only until the next plain
                    // refresh.
                    if (tag_time) {//代表筛选
                    } else {
                        start_time = "";
                        end_time = "";
                    }
                    tag_time = false;

                    // Bumping the generation before loading makes any response still in flight,
                    // such as a load-more page, discard itself instead of appending to the new
                    // list.
                    mRefreshGen++;
                    page = 1;
                    tag = true;
                    loadDate();
                    // Called right after the request is sent, so the spinner stops before the
                    // response arrives.
                    refreshlayout.finishRefresh();
                }

            }
        });
        /**
         * 加载更多
         */
        shuaxin.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (!EaseCommonUtils.isNetWorkConnected(MoneyHelpActivity.this)) {
                    refreshlayout.finishLoadmore();
                    Toast.makeText(MoneyHelpActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                } else {
                    // For example, page 1 becomes 2 and tag becomes false, so setData appends the
                    // rows it receives.
                    page++;
                    tag = false;
                    loadDate();
                    refreshlayout.finishLoadmore();
                }


            }
        });
        // The notice dialog cannot be dismissed by touching outside it. Only its confirm button
        // starts the first automatic refresh, so nothing loads until the user presses it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setMessage("本列表仅显示已入账的鼓励金流水，用户在商城购物派发的鼓励金在用户[确认收货]后再行核算派发。");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                shuaxin.autoRefresh();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }

    private void loadDate() {
        // Generation at send time, compared again in both callbacks.
        final int gen = mRefreshGen;
        OkGo.<NewGLJBean>get("http://api.shop.example/?r=excitation/getamount1").
                params("type", pate).
                params("member_id", mManage_id).
                params("start_time", start_time).
                params("end_time", end_time).
                params("page", page).
                params("pagesize", 10).
                execute(new JsonCallback<NewGLJBean>(NewGLJBean.class) {
                    @Override
                    public void onSuccess(Response<NewGLJBean> response) {
                        // A refresh happened after this request went out, so its result is ignored
                        // without touching the list or page.
                        if (gen != mRefreshGen) {
                            return;
                        }
                        // Hides the empty view before the body is examined. Each branch below
                        // decides whether to show it again.
                        mRelativi.setVisibility(View.GONE);
                        if (response != null) {
                            NewGLJBean newGLJBean = response.body();
                            if (newGLJBean != null) {
                                // A false status or null data only shows the server message, and
                                // the list stays as it was.
                                if (newGLJBean.isStatus()) {
                                    if (newGLJBean.getData() != null) {
                                        setData(newGLJBean);
                                    } else {
                                        Toast.makeText(MoneyHelpActivity.this, newGLJBean.getMsg(), Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(MoneyHelpActivity.this, newGLJBean.getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // A missing body is treated like an empty result.
                                panduan();
                            }
                        } else {
                            panduan();
                        }
                    }

                    @Override
                    public void onError(Response<NewGLJBean> response) {
                        super.onError(response);
                        if (gen != mRefreshGen) {
                            return;
                        }
                        panduan();
                        // Only a load-more undoes its increment. For example, if page 3 fails,
                        // page returns to 2 so the next load-more asks for 3 again. A failed first
                        // page stays at 1.
                        if (page > 1) {
                            page--;
                        }
                    }
                });

    }

    /**
     * 判断有无数据
     */
    public void panduan() {
        // On the first page, an empty or failed result shows the empty view plus a no-data toast.
        // On later pages, only a "no more" toast appears.
        if (page == 1) {
            mRelativi.setVisibility(View.VISIBLE);
            Toast.makeText(MoneyHelpActivity.this, "暂无数据", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(MoneyHelpActivity.this, "没有更多了", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
            case R.id.tv_other:
                //提现
                if (mData != null) {
                    Intent intents = new Intent(this, MyEncourageMoneyActivity.class);
                    // Request code 1. onActivityResult refreshes whatever the result is, which
                    // also resets paging and clears any date filter.
                    intents.putExtra("money", mData.getData().getAmount().getCash_amount());
                    startActivityForResult(intents, 1);
                } else {
                    Toast.makeText(this, "没有获取鼓励金", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.toolbar_riqi:
                //筛选
                screening();
                break;
        }
    }

    /**
     * 筛选
     */
    public void screening() {
        String beginTime = "";

        // Fixed earliest date offered by the range dialog.
        beginTime = "2016-01-01";
        // The dialog is created once and reused. defaultWeekBegin and defaultWeekEnd are read only
        // at this first creation.
        if (mDoubleTimeSelectDialog == null) {
            mDoubleTimeSelectDialog = new DoubleTimeSelectDialog(this, beginTime, defaultWeekBegin, defaultWeekEnd);

            mDoubleTimeSelectDialog.setOnDateSelectFinished(new DoubleTimeSelectDialog.OnDateSelectFinished() {
                @Override
                public void onSelectFinished(String start, String end) {
                    // Without a network connection the selection is dropped. Otherwise the range
                    // is stored and tag_time is set before autoRefresh, so onRefresh keeps the
                    // range.
                    if (!EaseCommonUtils.isNetWorkConnected(MoneyHelpActivity.this)) {
                        Toast.makeText(MoneyHelpActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                    } else {
                        tag_time = true;
                        start_time = start;
                        end_time = end;
                        shuaxin.autoRefresh();
                    }
                }
            });

            mDoubleTimeSelectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {

                }
            });
        }


        // Avoids a second show while the dialog is open. recoverButtonState runs before each show.
        if (!mDoubleTimeSelectDialog.isShowing()) {
            mDoubleTimeSelectDialog.recoverButtonState();
            mDoubleTimeSelectDialog.show();
        }
    }

    @Override
    protected void setCurrentStatusBarColor() {
        ImmersionBar.with(this).statusBarColor("#4E8CE9").fitsSystemWindows(true).init();
    }

    /**
     * @param data 数据
     */
    public void setData(final NewGLJBean data) {
        // Stored for the withdraw button even when the detail list below is empty.
        mData = data;
        mLine_sm.setVisibility(View.VISIBLE);//说明
        mToolbar_riqi.setVisibility(View.VISIBLE);//筛选
        mTv_gong.setText("可提现鼓励金(元)");
        // The cash amount is shown from every data-bearing response, regardless of page.
        mTv_all_glj.setText(data.getData().getAmount().getCash_amount());
        if (data.getData().getDetail() != null) {
            if (data.getData().getDetail().getList() != null && data.getData().getDetail().getList().size() > 0) {
                mRelativi.setVisibility(View.GONE);
                // For a refresh, the click listener is rebound and the rows replace the old ones.
                // For a load-more, the rows are appended.
                if (tag) {
                    mQianAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            if (!EaseCommonUtils.isNetWorkConnected(MoneyHelpActivity.this)) {
                                Toast.makeText(MoneyHelpActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                            } else {
                                // 从适配器取条目，包含加载更多后追加的数据
                                NewGLJBean.DataBean.DetailBean.ListBean item =
                                        (NewGLJBean.DataBean.DetailBean.ListBean) adapter.getData().get(position);
                                String type = item.getType();
                                // Rows of type "30" and "32" do nothing when tapped. Every other
                                // type opens ServiceMoneyDetails with its type and id.
                                if (!type.equals("30") && !type.equals("32")) {
                                    Intent intent = new Intent(MoneyHelpActivity.this, ServiceMoneyDetails.class);
                                    intent.putExtra("type", type);
                                    intent.putExtra("id", item.getId());
                                    startActivity(intent);
                                }
                            }
                        }
                    });
                    mQianAdapter.setNewData(data.getData().getDetail().getList());
                } else {
                    mQianAdapter.addData(data.getData().getDetail().getList());
                }
            } else {
                // Empty or null list: on page 1 the adapter is cleared and the empty view shown.
                // On later pages only a toast appears, and page keeps its increment. When detail
                // itself is null, the list is left untouched.
                if (page == 1) {
                    mQianAdapter.setNewData(data.getData().getDetail().getList());
                    mRelativi.setVisibility(View.VISIBLE);
                    Toast.makeText(MoneyHelpActivity.this, "没有获取到数据", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(MoneyHelpActivity.this, "没有更多了", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any return from an activity started here triggers a full refresh from page 1.
        shuaxin.autoRefresh();
    }
}
