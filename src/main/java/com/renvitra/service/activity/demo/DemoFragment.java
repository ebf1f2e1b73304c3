package com.renvitra.service.activity.demo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A page of DemoMainActivity. No request lies behind these tabs, so every page shows that there
 * is no data.
 */
public class DemoFragment extends Fragment {

    public static DemoFragment newInstance(int position) {
        return new DemoFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setText("暂无数据");
        return textView;
    }
}
