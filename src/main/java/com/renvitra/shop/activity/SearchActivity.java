/*
 * Filters the member list passed in the "user" extra as the search text changes, and opens the
 * details of a tapped result. allList is filled once from the extra; on every edit the watcher
 * clears resultList, refills it from allList and tells the adapter built on it to redraw.
 */
package com.renvitra.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.renvitra.base.SuperBaseActivity;
import com.renvitra.shop.R;
import com.renvitra.shop.adapter.SearchDemoAdapter;
import com.renvitra.shop.bean.CommonSearchBean;
import com.renvitra.shop.bean.FansBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员搜索：在"user"带来的会员里按姓名或手机号查找，点击进会员详情
 */
public class SearchActivity extends SuperBaseActivity implements View.OnClickListener {

    private EditText mEdtSearch;
    private ListView mListView;
    /**
     * The full list to search; it is filled once in initializeOperation and only read after that.
     */
    private List<FansBean.DataBean.AllBean> allList = new ArrayList<>();
    /**
     * The list the adapter shows; it is cleared and refilled in place on every edit.
     */
    private List<FansBean.DataBean.AllBean> resultList = new ArrayList<>();
    private SearchDemoAdapter mAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_search;
    }

    @Override
    public void initializeComponent(Bundle savedInstanceState) {
        mEdtSearch = (EditText) findView(R.id.edt_search);
        mListView = (ListView) findView(R.id.lv_search);
        mAdapter = new SearchDemoAdapter(this, resultList);
        mListView.setAdapter(mAdapter);
    }

    @Override
    public void initializeOperation() {
        CommonSearchBean commonSearchBean = (CommonSearchBean) getIntent().getSerializableExtra("user");
        // A missing extra or a null list leaves nothing to search, so every query shows an empty
        // list.
        if (commonSearchBean != null && commonSearchBean.getList() != null) {
            allList.addAll(commonSearchBean.getList());
        }
    }

    @Override
    public void setComponentListener() {
        findView(R.id.iv_back).setOnClickListener(this);
        mEdtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text shows nothing.
                String key = s.toString().trim();
                // Cleared before filtering, so an empty or blank query shows an empty list rather
                // than all members.
                resultList.clear();
                if (!TextUtils.isEmpty(key)) {
                    for (FansBean.DataBean.AllBean bean : allList) {
                        // A member matches when the trimmed text is a case-sensitive substring of
                        // the name or of the mobile; a null field never matches, and the key "138"
                        // finds every mobile that contains 138.
                        if ((bean.getMember_name() != null && bean.getMember_name().contains(key))
                                || (bean.getMember_mobile() != null && bean.getMember_mobile().contains(key))) {
                            resultList.add(bean);
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes resultList, the list the adapter was given.
                FansBean.DataBean.AllBean bean = resultList.get(position);
                Intent intent = new Intent(SearchActivity.this, DetailedInformationActivity.class);
                // The details screen gets the member's mobile as "userPhone" and the member id as
                // "id".
                intent.putExtra("userPhone", bean.getMember_mobile());
                intent.putExtra("id", bean.getMember_id());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void setCurrentStatusBarColor() {
        mImmersionBar.fitsSystemWindows(true).statusBarColor(R.color.black_text).init();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
