/*
 * Shows one store's details: its name, logo, description, address, phone, opening hours,
 * comma-separated tags in a flow layout, and two three-column image grids, one for environment
 * photos and one for up to three licence images. The data comes from one of two sources. A bean
 * passed in the intent under "bena" is rendered at once. Otherwise the presenter is asked for the
 * store id kept in shared preferences and answers through getShopDetail or getShopDetailFailed.
 * Both routes end in initRequData, which fills the views and keeps the bean so the Edit button can
 * hand it to AddShopActivity.
 */
package com.renvitra.newshop.shops.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.barlibrary.ImmersionBar;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.InvokeParam;
import com.renvitra.base.RequestBaseActivity;
import com.renvitra.newshop.shops.model.bean.ShopDetailBean;
import com.renvitra.newshop.shops.persenter.ShopDetailPresenter;
import com.renvitra.newshop.shops.view.IShopDetailView;
import com.renvitra.newshop.widgets.FlowLayout;
import com.renvitra.shop.R;
import com.renvitra.shop.activity.ImagePagerActivity;
import com.renvitra.shop.adapter.AddImageAdapter2;
import com.renvitra.utils.ScreenUtil;
import com.renvitra.utils.SharedPreferenceUtil;
import com.renvitra.view.BaseUploadImageActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 商铺详情
 */

public class ShopDetailActivity extends RequestBaseActivity<IShopDetailView, ShopDetailPresenter> implements IShopDetailView, View.OnClickListener {

    /**
     * Assigned near the end of initializeComponent but before the intent bean is rendered;
     * initRequData needs it to inflate tag views, so it must be set before any render.
     */
    LayoutInflater mInflater;

    private static final String TAG = BaseUploadImageActivity.class.getName();
    private TextView mTvTitle;
    private LinearLayout mLltMain;
    private RecyclerView mRecycleView;
    private ImageView mCircleImagView;
    private TextView mTvStoreName;
    private FlowLayout mFlowLayout;
    private TextView mTvStoreInstrud;
    private ImageView mIvPtitudeImage;
    private TextView mTvAdress;
    private TextView mTvNum;
    private EditText mEdtFlawTag;//瑕疵
    public InvokeParam invokeParam;
    public TakePhoto takePhoto;
    /**
     * Gap between grid cells in dp, converted once to pixels into distance and shared by both
     * grids' decorations.
     */
    public int heightOffset = 6;
    /**
     * Backing list of the environment grid; initRequData clears and refills this same instance,
     * because the adapter holds this reference.
     */
    List<String> mImagsList;

    ArrayList<String> list;
    private TextView mTvOpenTime;
    private BaseQuickAdapter<String, BaseViewHolder> mAdapter;
    private BaseQuickAdapter<String, BaseViewHolder> mAdapter2;
    private TextView mTvAdd;
    private RecyclerView mRecycleView2;
    /**
     * Backing list of the licence grid, rebuilt on each render from the licence, tax and
     * institutions images in that order, skipping empty ones, so it holds 0 to 3 entries.
     */
    List<String> mImagsList2;
    private TextView mTvRight;


    private int limitSize = 6;
    private RelativeLayout mRltLayout;
    private RelativeLayout mRltPhone;
    private RelativeLayout mRltOpenTime;
    private SwipeRefreshLayout mSwipeRefreshLayout;


    @Override
    public int getLayoutResId() {
        // Immersion handling is turned off here; initializeComponent styles the status bar itself
        // with ImmersionBar.
        setImmersionBarEnable(false);
        return R.layout.activity_shop_detail;
    }

    /**
     * Login store id; every request is skipped while it is empty.
     */
    private String store_id;
    @Override
    public void initializeComponent(Bundle savedInstanceState) {
        // Falls back to an empty string when the key is absent, which leaves the screen without a
        // request and without a spinner.
        store_id = SharedPreferenceUtil.getInstance(this).getString("login_user_sid","");
        ImmersionBar.with(this).statusBarColor("#4e8ce9").fitsSystemWindows(true).init();
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mSwipeRefreshLayout = findViewById(R.id.swiperereshlayout);
        mTvTitle.setText("商铺详情");
        findViewById(R.id.iv_back).setOnClickListener(this);
        mLltMain = (LinearLayout) findView(R.id.llt_main);
        findViewById(R.id.iv_back).setOnClickListener(this);
        mRecycleView = (RecyclerView) findView(R.id.recycleview);
        mRecycleView2 = (RecyclerView) findView(R.id.recycleview2);
        mCircleImagView = (ImageView) findView(R.id.circle_image);
        mTvStoreName = (TextView) findView(R.id.tv_store_name);
        mFlowLayout = (FlowLayout) findView(R.id.flowlayout);
        mTvAdd = (TextView) findView(R.id.tv_add);
        mTvStoreInstrud = (TextView) findView(R.id.tv_store_instrud);
        mIvPtitudeImage = (ImageView) findView(R.id.iv_aptitude_image);
        mRltLayout = (RelativeLayout) findView(R.id.rlt_layout);
        mTvAdress = (TextView) findView(R.id.tv_adress2);
        mRltPhone = (RelativeLayout) findView(R.id.rlt_phone);
        mTvNum = (TextView) findView(R.id.tv_num);
        mRltOpenTime = (RelativeLayout) findView(R.id.rlt_open_time);
        mTvOpenTime = (TextView) findView(R.id.tv_open_time);
        mTvRight = (TextView) findView(R.id.tv_right);
        mTvRight.setOnClickListener(this);
        mTvRight.setText("编辑");


        // Created before the adapters, because each adapter is built around one of these
        // instances.
        mImagsList = new ArrayList();
        mImagsList2 = new ArrayList();
        GridLayoutManager gridManager = new GridLayoutManager(this, 3);
        mRecycleView.setLayoutManager(gridManager);
        // If distance comes out as 18 px, the first column gets left 0 and right 9, the middle 9
        // and 9, and the last 9 and 0. Neighbouring cells end up 18 apart and the outer edges stay
        // flush.
        int distance = ScreenUtil.dp2px(heightOffset, this);
        mRecycleView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // The column is the adapter position mod 3, matching the 3-span grid; position 4
                // falls in the middle column. A position of -1 gives -1 in Java, matches no
                // branch, and so gets only the bottom gap.
                int position = parent.getChildAdapterPosition(view);
                if (position % 3 == 0) {
                    outRect.left = 0;
                    outRect.right = distance / 2;
                } else if (position % 3 == 1) {
                    outRect.left = distance / 2;
                    outRect.right = distance / 2;
                } else if (position % 3 == 2) {
                    outRect.left = distance / 2;
                    outRect.right = 0;
                }
                // Every cell gets the full gap below it, including the last row.
                outRect.bottom = distance;

            }
        });
        mRecycleView.setHasFixedSize(true);
        // With nested scrolling off, the grid does not scroll on its own, and the page around it
        // does the scrolling.
        mRecycleView.setNestedScrollingEnabled(false);
        mRecycleView.setAdapter(mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_shop_detail_iv, mImagsList) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, String s) {
                ImageView mIv = (ImageView) baseViewHolder.getView(R.id.iv_image);
                RequestManager manager = Glide.with(ShopDetailActivity.this);
                // An empty path loads "", so Glide shows the icon_moren error image. A path not
                // starting with "http" gets the image host prefixed. Full URLs are loaded
                // unchanged.
                if (TextUtils.isEmpty(s)) {
                    s = "";
                } else if (!s.startsWith("http")) {
                    s = "http://img.picture-host.example/" + s;
                }
                manager.load(s).error(R.mipmap.icon_moren).into(mIv);
            }
        });

        // Tapping a photo opens the pager with only that one image, so the start position is
        // always 0.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Intent intent = new Intent();
                // Reads the raw stored path, without the host prefix that convert adds for
                // display.
                String str = mImagsList.get(i);
                List<String> list = new ArrayList<>();
                ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(1080, 1920);
                list.add(str);
                intent.putStringArrayListExtra("imgurls", new ArrayList(list));
                intent.putExtra("position", 0);
                intent.putExtra("imagesize", imageSize);
                intent.setClass(ShopDetailActivity.this, ImagePagerActivity.class);
                startActivity(intent);
            }
        });

        GridLayoutManager gridManager2 = new GridLayoutManager(this, 3);
        mRecycleView2.setLayoutManager(gridManager2);
        mRecycleView2.setHasFixedSize(true);
        mRecycleView2.setNestedScrollingEnabled(false);
        // Same column spacing as the first grid, using the same captured distance.
        mRecycleView2.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if (position % 3 == 0) {
                    outRect.left = 0;
                    outRect.right = distance / 2;
                } else if (position % 3 == 1) {
                    outRect.left = distance / 2;
                    outRect.right = distance / 2;
                } else if (position % 3 == 2) {
                    outRect.left = distance / 2;
                    outRect.right = 0;
                }
                outRect.bottom = distance;

            }
        });

        mRecycleView2.setAdapter(mAdapter2 = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_shop_detail_iv, mImagsList2) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, String s) {
                ImageView mIv = (ImageView) baseViewHolder.getView(R.id.iv_image);
                RequestManager manager = Glide.with(ShopDetailActivity.this);
                if (TextUtils.isEmpty(s)) {
                    s = "";
                } else if (!s.startsWith("http")) {
                    s = "http://img.picture-host.example/" + s;
                }
                manager.load(s).error(R.mipmap.icon_moren).into(mIv);
            }
        });
        // Taps on licence images are accepted but do nothing.
        mAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
            }
        });
        mInflater = LayoutInflater.from(this);
        // A bean passed in the intent is rendered directly, no request is made and pull to refresh
        // is off. Only without one is the refresh spinner styled, shown and given a listener.
        dataBean = (ShopDetailBean.DataBean) getIntent().getSerializableExtra("bena");
        if (dataBean != null) {
            initRequData(dataBean);
            mSwipeRefreshLayout.setEnabled(false);
        } else {
            mSwipeRefreshLayout.setColorSchemeColors(Color.parseColor("#4e8ce9"));
            mSwipeRefreshLayout.setProgressBackgroundColorSchemeColor(Color.parseColor("#ffffff"));
            // The spinner is shown only when a request will actually be sent.
            mSwipeRefreshLayout.setRefreshing(!TextUtils.isEmpty(store_id));
            mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Clears the spinner after 1500 ms even if no answer arrives, which also
                    // covers an empty store id where no request is made.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
                                mSwipeRefreshLayout.setRefreshing(false);
                            }
                        }
                    }, 1500);
                    if (!TextUtils.isEmpty(store_id)){
                        mPresenter.getShopDetail(store_id);
                    }
                }
            });
            // Initial load when no bean came with the intent.
            if (!TextUtils.isEmpty(store_id)){
                mPresenter.getShopDetail(store_id);
            }

        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (!TextUtils.isEmpty(store_id)) {
            mPresenter.getShopDetail(store_id);
        }
    }

    @Override
    protected ShopDetailPresenter createPresenter() {
        return new ShopDetailPresenter();
    }


    @Override
    protected void setCurrentStatusBarColor() {
    }

    @Override
    public void onClick(View view) {
        // The base class handles the click first, then the back and Edit buttons are dispatched
        // here.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // dataBean stays null until a first render succeeds, so until then Edit only shows
                // a toast.
                if (dataBean != null) {
                    Intent intent = new Intent(this, AddShopActivity.class);
                    intent.putExtra("bena", dataBean);
                    startActivity(intent);
                } else {
                    ToastUtils.showShort("暂未获取到商店数据,请稍后重试");
                }
                break;

        }
    }

    @Override
    public void getShopDetail(ShopDetailBean.DataBean bean) {
        // Stops the pull-to-refresh spinner as soon as an answer arrives.
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // A null bean keeps the previous data and re-renders it, so the screen is not blanked.
        if (bean != null) {
            dataBean = bean;
        }
        if (dataBean != null) {
            initRequData(dataBean);
        }
    }

    @Override
    public void getShopDetailFailed(String msg) {
        // On failure the spinner stops, the message is toasted, and the views keep whatever they
        // showed before.
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        ToastUtils.showShort(msg);
    }

    @Override
    public void editShopDetailSuccessed(String str) {

    }

    @Override
    public void editShopDetailFailed(String str) {

    }

    public void initRequData(ShopDetailBean.DataBean bean) {
        // TextUtils.isEmpty also treats null as empty, so each missing field shows as blank text.
        mTvStoreName.setText(TextUtils.isEmpty(bean.getStore_name()) ? "" : bean.getStore_name());
        // The logo is always prefixed with the host, unlike grid images that keep full URLs. An
        // empty logo loads "" and shows ic_dianpu.
        Glide.with(this)
                .load(TextUtils.isEmpty(bean.getStore_logo()) ? "" : "http://img.picture-host.example/" + bean.getStore_logo())
                .error(R.mipmap.ic_dianpu)
                .into(mCircleImagView);
        mTvStoreInstrud.setText(TextUtils.isEmpty(bean.getStore_description()) ? "" : bean.getStore_description());
        // Joins the area address and the store address with a space; "A" and an empty value give
        // "A ".
        mTvAdress.setText((TextUtils.isEmpty(bean.getAddress()) ? "" : bean.getAddress()) + " " + (TextUtils.isEmpty(bean.getStore_address()) ? "" : bean.getStore_address()));
        mTvNum.setText(TextUtils.isEmpty(bean.getContacts_phones()) ? "" : bean.getContacts_phones());
        // Missing hours show a placeholder instead of blank text.
        mTvOpenTime.setText(TextUtils.isEmpty(bean.getStore_workingtime()) ? "未设置营业时间" : bean.getStore_workingtime());
        String store_tag = bean.getStore_tag();
        // An empty tag string leaves the old tags in place. Otherwise tags are split on commas:
        // "a,b," gives two tags, because split drops trailing empty strings, while ",a" gives an
        // empty first tag.
        if (!TextUtils.isEmpty(store_tag)) {
            String[] split = store_tag.split(",");
            if (split.length > 0) {
                mFlowLayout.removeAllViews();
                mFlowLayout.removeAllViews();
                // 使用addView方法添加布局
                for (int i = 0; i < split.length; i++) {
                    // Inflated against mFlowLayout without attaching, so the layout params come
                    // from the parent and the view is added just below.
                    TextView mTvTag = (TextView) mInflater.inflate(R.layout.item_flow, mFlowLayout, false);
                    mTvTag.setText(split[i]);
                    mFlowLayout.addView(mTvTag);
                }
            }
        }

        String store_environment = bean.getStore_environment();
        if (!TextUtils.isEmpty(store_environment)) {
            // Photos are split on ";". An empty value leaves the previous photos showing, because
            // the list is cleared only inside this branch.
            String[] split = store_environment.split(";");
            if (split.length > 0) {
                List<String> strings =
                        Arrays.asList(split);
                if (strings != null) {
                    mImagsList.clear();
                    mImagsList.addAll(strings);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
        String store_licence = bean.getStore_licence();
        // Cleared every time, unlike the tag and photo lists, so missing licence images vanish on
        // re-render.
        mImagsList2.clear();
        if (!TextUtils.isEmpty(store_licence)) {
            mImagsList2.add(store_licence);
        }
        if (!TextUtils.isEmpty(bean.getStore_tax())) {
            mImagsList2.add(bean.getStore_tax());
        }
        if (!TextUtils.isEmpty(bean.getStore_institutions())) {
            mImagsList2.add(bean.getStore_institutions());
        }
        mAdapter2.notifyDataSetChanged();
    }

    /**
     * Last rendered bean, set from the intent or from a non-null response and passed to the edit
     * screen.
     */
    private ShopDetailBean.DataBean dataBean;
}
