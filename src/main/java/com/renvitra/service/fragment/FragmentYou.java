/*
 * Shows a list of MerchantsDetailsBean ListsBean entries in a RecyclerView through a
 * RevenueDetailAdapter, under an inflated header with a date-range label, a total label, a date
 * button and a hidden relative panel, and above a footer spacer. The owning
 * MerchantsDetailsActivity pushes data in through setData or setNodDate and gets picked ranges
 * back through setTime from the DoubleTimeSelectDialog. Both setters touch views built in
 * onCreateView, so they must run after it, and setThis must run before a range is picked.
 */
package com.renvitra.service.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvitra.service.activity.MerchantsDetailsActivity;
import com.renvitra.service.adapter.RevenueDetailAdapter;
import com.renvitra.service.bean.MerchantsDetailsBean;
import com.renvitra.shop.R;
import com.renvitra.shop.time.DoubleTimeSelectDialog;

import java.util.List;

/**
 * Lint's valid-fragment check is silenced; instances come from newInstance, which passes no
 * arguments.
 */
@SuppressLint("ValidFragment")
public class FragmentYou extends Fragment implements View.OnClickListener {
   private RecyclerView recycler;
    private TextView mTv_all;
    private TextView tv_all_user;
    private ImageView img_call;
    private LinearLayout relative;
    private   RevenueDetailAdapter rda;
    private DoubleTimeSelectDialog mDoubleTimeSelectDialog;
    private MerchantsDetailsActivity mMerchantsDetailsActivity;
    /**
     * These two public defaults are read only when the dialog is first built, so changing them
     * after the first tap has no effect.
     */
    public String defaultWeekBegin;
    public String defaultWeekEnd;
    /**
     * Footer height in pixels, kept across setData calls; see the size switch below.
     */
    private int pages;
    private View view_footer;


    @SuppressLint("ValidFragment")
    public static FragmentYou newInstance() {
        FragmentYou fragment = new FragmentYou();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View views = View.inflate(getContext(), R.layout.user_detail_item, null);
        initView(views);

        return views;
    }

    private void initView(View views) {

        // Header and footer are inflated apart from the root view and attached to the adapter, so
        // the header's widgets are looked up in ic_houde, not in views.
        rda = new RevenueDetailAdapter(getActivity(), R.layout.revenue_detail_item_list);
        View ic_houde = View.inflate(getContext(), R.layout.ic_head_chuangshou, null);
        View ic_footer = View.inflate(getContext(), R.layout.recy_footer, null);
        view_footer = ic_footer.findViewById(R.id.view);
        mTv_all = ic_houde.findViewById(R.id.tv_all);
        tv_all_user = ic_houde.findViewById(R.id.tv_all_user);
        tv_all_user.setText("合计:");
        tv_all_user.setVisibility(View.VISIBLE);
        img_call = ic_houde.findViewById(R.id.img_call);
        rda.addHeaderView(ic_houde);
        rda.addFooterView(ic_footer);
        recycler = views.findViewById(R.id.recycler);
        relative = ic_houde.findViewById(R.id.relative);
        relative.setVisibility(View.GONE);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.setAdapter(rda);
        initListener();
    }

    private void initListener() {
        img_call.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.img_call:
                callDate();
                break;
            default:
                break;
        }
    }

    /**
     * The dialog is built on the first tap only and then reused, so its date arguments and
     * listeners are fixed from that point.
     */
    private void callDate() {
        String beginDeadTime = "2016-01-01";
        if (mDoubleTimeSelectDialog == null) {
            mDoubleTimeSelectDialog = new DoubleTimeSelectDialog(getActivity(), beginDeadTime, defaultWeekBegin, defaultWeekEnd);
            mDoubleTimeSelectDialog.setOnDateSelectFinished(new DoubleTimeSelectDialog.OnDateSelectFinished() {
                @Override
                public void onSelectFinished(String startTime, String endTime) {
                    //时间选择结束后，获得选择的起始和结束时间
                    mMerchantsDetailsActivity.setTime(startTime, endTime);
                }
            });

            mDoubleTimeSelectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {

                }
            });
        }

        // The isShowing check keeps repeated taps from showing it twice, and recoverButtonState
        // runs before each show.
        if (!mDoubleTimeSelectDialog.isShowing()) {
            mDoubleTimeSelectDialog.recoverButtonState();
            mDoubleTimeSelectDialog.show();
        }
    }

    public void setData(List<MerchantsDetailsBean.DataBean.TimeinfoBean.ListsBean> data, double timescs, String staTime, String endtime) {
        relative.setVisibility(View.GONE);
        // The range label appears only when staTime is non-empty; endtime is not checked on its
        // own.
        if (!TextUtils.isEmpty(staTime)) {
            mTv_all.setVisibility(View.VISIBLE);
            mTv_all.setText(staTime + " 至 " + endtime);
        } else {
            mTv_all.setVisibility(View.GONE);
        }
        // timescs is joined as a double, so 12.5 shows as 合计:12.5元 and 12 as 合计:12.0元.
        tv_all_user.setText("合计:" + timescs + "元");
        rda.setNewData(data);

        // data must be non-null here, since size() is called on it.
        Log.i("520it","youdata.size():"+data.size());
        // Short lists get a taller footer spacer, 200 pixels per missing row below six: 3 rows
        // give 600, 5 give 200. An empty list matches no case, so pages keeps its previous value,
        // or 0 on the first call.
        if (data.size() < 6) {
            switch (data.size()) {
                case 1:
                     pages = 1000;
                    break;
                case 2:
                     pages = 800;
                    break;
                case 3:
                     pages = 600;
                    break;
                case 4:
                    pages = 400;
                    break;
                case 5:
                    pages = 200;
                    break;
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, pages);
            view_footer.setLayoutParams(layoutParams);
            view_footer.setVisibility(View.VISIBLE);
        } else {
            view_footer.setVisibility(View.GONE);
        }
    }

    /**
     * Must run before a range is picked, since the dialog callback calls setTime through this
     * reference.
     */
    public void setThis(MerchantsDetailsActivity aThis) {
        mMerchantsDetailsActivity = aThis;
    }

    /**
     * Only reveals the relative panel; the list is left as it is, and the next setData hides the
     * panel again.
     */
    public void setNodDate() {
        relative.setVisibility(View.VISIBLE);
    }
}
