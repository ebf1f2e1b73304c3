/*
 * Hosts the goods manager: a TabLayout over a ViewPager whose four pages are ShopItemFragment
 * instances with tag 0 to 3, plus a search bar. The search field is not focusable, so a tap opens
 * SearchGoodsResultActivity. The button beside it either searches with the typed keyword or opens
 * AddGoosActivity. initializeComponent has to run before any widget field is used, because it
 * looks them all up and builds the pager adapter.
 */
package com.renvitra.newshop.shops.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.renvitra.base.CancelLoadFragment;
import com.renvitra.newshop.MainActivity;
import com.renvitra.newshop.shops.ui.AddGoosActivity;
import com.renvitra.newshop.shops.ui.SearchGoodsResultActivity;
import com.renvitra.shop.R;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ShopsFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ShopsFragment extends CancelLoadFragment {

    private ViewPager mViewPager;
    /**
     * Tab titles; their count also sets the pager's page count, which must match the four
     * fragments built in initializeComponent.
     */
    String[] mTitle = new String[]{"在线商品", "待审核", "已拒绝", "已下架"};
    String[] mData = new String[]{"在线商品", "待审核", "已拒绝", "已下架"};
    /**
     * One page fragment per tab, at the same index as its "tag".
     */
    private List<ShopItemFragment> mListFragment;
    private FragmentPagerAdapter myFragmentPagerAdater;
    private TabLayout mTabLayout;
    private TextView mTvSearch;
    private TextView mTvHint;
    private EditText mEditSearch;
    public SystemBarTintManager tintManager;

    public ShopsFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @return A new instance of fragment ShopsFragment.
     */
    public static ShopsFragment newInstance(String param1) {
        // Stores param1 in the arguments bundle under the key "agrs1".
        ShopsFragment fragment = new ShopsFragment();
        Bundle args = new Bundle();
        args.putString("agrs1", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_shops;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }


    @SuppressLint("ResourceAsColor")
    @Override
    public void initializeComponent(Bundle savedInstanceState, ViewGroup container) {
        setLoadContentView(mActivity, container);
        mTabLayout = (TabLayout) mContentView.findViewById(R.id.tab_layout);
        mViewPager = (ViewPager) mContentView.findViewById(R.id.viewpager);
        mTvSearch = (TextView) mContentView.findViewById(R.id.tv_search_add);
        mTvHint = (TextView) mContentView.findViewById(R.id.tv_search_hint);
        mTvSearch.setOnClickListener(this);
        mEditSearch = (EditText) mContentView.findViewById(R.id.edt_search);
        mEditSearch.setOnClickListener(this);
        // Not focusable, so a tap reaches onClick instead of starting text entry here.
        mEditSearch.setFocusable(false);
        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String content = editable.toString();
                // The button label follows the content: "搜索" while there is text, "添加" when empty,
                // and the hint is visible only when empty.
                if (!TextUtils.isEmpty(content)) {
                    mTvHint.setVisibility(View.GONE);
                    mTvSearch.setText("搜索");
                } else {
                    mTvSearch.setText("添加");
                    mTvHint.setVisibility(View.VISIBLE);
                }
            }
        });
        mListFragment = new ArrayList<>();
        // Each page gets its tab index as "tag", which ShopItemFragment reads as its type.
        for (int i = 0; i < 4; i++) {
            ShopItemFragment itemFragment = new ShopItemFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("tag", i);
            itemFragment.setArguments(bundle);
            mListFragment.add(itemFragment);
        }
        // Uses the activity's fragment manager; the cast requires the host activity to be
        // MainActivity, otherwise it throws ClassCastException.
        FragmentManager fragtmentMAnager = ((MainActivity) getActivity()).getSupportFragmentManager();
        myFragmentPagerAdater = new FragmentPagerAdapter(fragtmentMAnager) {
            @Override
            public CharSequence getPageTitle(int position) {
                // The modulo keeps the title lookup inside the array for any position.
                return mTitle[position % mTitle.length];
            }

            @Override
            public Fragment getItem(int position) {
                // Returns the prebuilt instance, so the pages are the same objects held in
                // mListFragment.
                ShopItemFragment shopItemFragment = mListFragment.get(position);
                return shopItemFragment;
            }


            @Override
            public int getCount() {
                return mTitle.length;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                return super.instantiateItem(container, position);
            }

            // Because super is not called, pages that move off-screen are never removed, so each
            // tab keeps its views and loaded list.
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // pages are kept instead of being destroyed
            }
        };
        mViewPager.setAdapter(myFragmentPagerAdater);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);

        // Selecting a tab moves the pager to the page at the same index.
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void setCurrentStatusBarColor() {
        // Colours the status bar with the same blue as ShopItemFragment's refresh spinner and
        // makes the layout fit the system windows.
        ImmersionBar.with(ShopsFragment.this)
                .statusBarColor("#4e8ce9")
                .fitsSystemWindows(true)
                .init();
    }
    @Override
    public void onClick(View v) {
        // The base class handles the click first; the switch then covers only the two search-bar
        // views registered in initializeComponent.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.edt_search:
                // Opens the search screen without a keyword, since the field itself cannot be
                // typed into here.
                Intent intent = new Intent();
                intent.setClass(getActivity(), SearchGoodsResultActivity.class);
                getActivity().startActivity(intent);

                break;
            case R.id.tv_search_add:
                // The trimmed keyword decides the action: non-empty text opens the search results
                // with it under "keyword", and blank or whitespace-only text opens
                // AddGoosActivity.
                String keyword = mEditSearch.getText().toString().trim();
                if (!TextUtils.isEmpty(keyword)) {
                    Intent search = new Intent();
                    search.setClass(getActivity(), SearchGoodsResultActivity.class);
                    search.putExtra("keyword", keyword);
                    getActivity().startActivity(search);
                } else {
                    Intent intent1 = new Intent();
                    intent1.setClass(getActivity(), AddGoosActivity.class);
                    getActivity().startActivity(intent1);
                }
                break;
        }
    }

}
