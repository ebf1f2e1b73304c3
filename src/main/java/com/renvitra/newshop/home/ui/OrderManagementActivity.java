/*
 * Order management screen whose list header holds two tabs over a fragment ViewPager and a date
 * button. Tab clicks and page swipes both go through changeIndicator, so the underline and text
 * colour follow the current page. The list is filled locally with generated strings, and the date
 * dialog only shows the picked range in a toast.
 */
package com.renvitra.newshop.home.ui;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renvitra.base.SuperBaseActivity;
import com.renvitra.newshop.home.ui.adpter.MyViewpager;
import com.renvitra.shop.R;
import com.renvitra.shop.time.DoubleTimeSelectDialog;

import java.util.ArrayList;
import java.util.List;

public class OrderManagementActivity extends SuperBaseActivity {


    private ViewPager viewpager;
    private TextView tv_ok;
    private TextView tv_on;
    private LinearLayout line_back;
    private RecyclerView recycler;
    private LinearLayout line_ok;
    private LinearLayout line_on;
    private View view_ok;
    private View view_on;
    private TextView tv_ack;
    private TextView tv_riqi;
    private View mOrder_head;
    public String defaultWeekBegin;
    public String defaultWeekEnd;
    // 时间选择器
    private DoubleTimeSelectDialog mDoubleTimeSelectDialog;
    private OrderManagmentAdapter orderAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_order_management;
    }

    @Override
    public void initializeComponent(Bundle savedInstanceState) {
        line_back = (LinearLayout) findView(R.id.line_back);
        tv_ack = (TextView) findView(R.id.tv_ack);
        tv_ack.setText("订单管理");
        recycler = (RecyclerView) findView(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // The header is inflated without a parent, and its views are looked up through
        // mOrder_head. It then becomes the list's first row.
        mOrder_head = View.inflate(this, R.layout.order_head, null);
        line_ok = (LinearLayout) mOrder_head.findViewById(R.id.line_ok);
        line_on = (LinearLayout) mOrder_head.findViewById(R.id.line_on);
        view_ok = mOrder_head.findViewById(R.id.view_ok);
        view_on = mOrder_head.findViewById(R.id.view_on);
        tv_riqi = (TextView) mOrder_head.findViewById(R.id.tv_riqi);
        tv_ok = (TextView) mOrder_head.findViewById(R.id.tv_ok);
        tv_on = (TextView) mOrder_head.findViewById(R.id.tv_on);
        viewpager = (ViewPager) mOrder_head.findViewById(R.id.viewpager);
        orderAdapter = new OrderManagmentAdapter(R.layout.order_management, this);
        recycler.setAdapter(orderAdapter);
        orderAdapter.addHeaderView(mOrder_head);
        MyViewpager adapter = new MyViewpager(getSupportFragmentManager());
        viewpager.setAdapter(adapter);
        // Swiping to page 0 or 1 moves the tab highlight; any other position leaves it unchanged.
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        changeIndicator(view_ok, tv_ok);
                        break;
                    case 1:
                        changeIndicator(view_on, tv_on);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        initDate();

    }

    private void initDate() {
        //设置适配器的数据
        List<String> list = new ArrayList<>();
        // Fills the list with 100 strings, a0 to a99.
        for (int a = 0; a < 100; a++) {
            list.add("a" + a);
        }
        orderAdapter.setNewData(list);
    }

    @Override
    public void setComponentListener() {
        line_back.setOnClickListener(this);
        line_ok.setOnClickListener(this);
        line_on.setOnClickListener(this);
        // All four views share the onClick below.
        tv_riqi.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.line_back:
                finish();
                break;
            case R.id.tv_riqi:
                popDate();
                break;
            case R.id.line_ok:
                // The highlight is set at once, and setCurrentItem then animates. If the page
                // changes, onPageSelected calls changeIndicator again with the same tab, which
                // changes nothing further.
                changeIndicator(view_ok, tv_ok);
                viewpager.setCurrentItem(0, true);
                break;
            case R.id.line_on:
                changeIndicator(view_on, tv_on);
                viewpager.setCurrentItem(1, true);
                break;
        }
    }

    private void popDate() {
        // Fixed earliest selectable date passed to the dialog.
        String beginDeadTime = "2016-01-01";                                                                         //这里取出开始时间
        // The dialog is built once and reused; a finished selection is only toasted.
        if (mDoubleTimeSelectDialog == null) {
            mDoubleTimeSelectDialog = new DoubleTimeSelectDialog(OrderManagementActivity.this, beginDeadTime, defaultWeekBegin, defaultWeekEnd);
            mDoubleTimeSelectDialog.setOnDateSelectFinished(new DoubleTimeSelectDialog.OnDateSelectFinished() {
                @Override
                public void onSelectFinished(String startTime, String endTime) {
                    Toast.makeText(OrderManagementActivity.this, startTime + "  " + endTime, Toast.LENGTH_SHORT).show();
                }
            });
            //弹窗关闭监听
            mDoubleTimeSelectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {

                }
            });
        }
        // The buttons are reset and the dialog is shown only when it is not already visible.
        if (!mDoubleTimeSelectDialog.isShowing()) {
            //恢复按钮状态
            mDoubleTimeSelectDialog.recoverButtonState();
            mDoubleTimeSelectDialog.show();
        }
    }

    private void changeIndicator(View view, TextView tv) {
        // Both tabs are first reset to a hidden underline and the first colour, then the passed
        // pair gets a visible underline and the second colour. view and tv should come from the
        // same tab.
        view_ok.setVisibility(View.INVISIBLE);
        view_on.setVisibility(View.INVISIBLE);
        tv_ok.setTextColor(Color.parseColor("#ff666666"));
        tv_on.setTextColor(Color.parseColor("#ff666666"));
        view.setVisibility(View.VISIBLE);
        tv.setTextColor(Color.parseColor("#ff3688e2"));
    }

    @Override
    protected void setCurrentStatusBarColor() {
        mImmersionBar
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)     //设置状态栏颜色
                .statusBarDarkFont(true, 0.2f)
                .flymeOSStatusBarFontColor(R.color.transparent)
                .init();
    }

}
