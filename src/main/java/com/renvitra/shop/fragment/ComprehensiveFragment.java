/*
 * Inflates fragment_comprehensive_data inside the load content view and fetches no data of its
 * own.
 */
package com.renvitra.shop.fragment;

import android.os.Bundle;
import android.view.ViewGroup;

import com.renvitra.base.BaseFragment;
import com.renvitra.shop.R;
import com.renvitra.shop.activity.DataAnalysisActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * desc   : 综合
 */
public class ComprehensiveFragment extends BaseFragment {

    public static ComprehensiveFragment newInstance() {
        return new ComprehensiveFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_comprehensive_data;
    }

    @Override
    public void initializeComponent(Bundle savedInstanceState, ViewGroup container) {
        // The cast requires the host to be DataAnalysisActivity; any other host throws
        // ClassCastException here.
        mActivity = (DataAnalysisActivity) getActivity();
        setLoadContentView(mActivity, container);
    }

    public void onRefresh(RefreshLayout refreshlayout) {

    }

}
