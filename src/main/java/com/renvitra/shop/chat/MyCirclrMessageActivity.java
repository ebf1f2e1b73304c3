/*
 * Shows circle notifications, which are likes and replies stored in a greenDAO table, lets the
 * user swipe a row away, and marks rows read. The "comeFrom" extra picks a mode: 0 loads every row
 * and marks unread rows read, with the footer hidden; any other value loads only unread rows and
 * shows a footer whose tap appends read rows not yet listed. New notifications arrive as EventBus
 * events on the main thread, go to the top of the list and are saved as read. Database work runs
 * on plain threads and hands results to runOnUiThread, which changes mData. onDestroy marks the
 * listed rows read and posts AllMessageReadedEvent.
 */
package com.renvitra.shop.chat;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hyphenate.easeui.utils.ScreenUtil;
import com.renvitra.base.BaseApplication;
import com.renvitra.shop.R;
import com.renvitra.shop.bean.db.CIrcleNotifationBeanDb;
import com.renvitra.shop.chat.event.AllMessageReadedEvent;
import com.renvitra.shop.greendao.CIrcleNotifationBeanDbDao;
import com.renvitra.shop.greendao.DaoSession;
import com.renvitra.utils.SharedPreferenceUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCirclrMessageActivity extends BaseActivity {
    private TextView mTvTitle;
    private SwipeMenuRecyclerView mRecycleview;
    /**
     * Backs the adapter, newest first by Id; the code here changes it on the UI thread.
     */
    private List<CIrcleNotifationBeanDb> mData;
    private BaseQuickAdapter<CIrcleNotifationBeanDb, BaseViewHolder> mAdapter;
    /**
     * Clickable layout inside the footer; tapping it loads the read history.
     */
    private LinearLayout mTvMessage;
    /**
     * Mode taken from the "comeFrom" extra, which defaults to 0 when the extra is absent.
     */
    private int comeFromType;
    private SmartRefreshLayout mSmartLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_circle_message;
    }

    @Override
    public void initViews() {
        // Registered here and unregistered in onDestroy, so new notifications reach
        // onEventMainThread while the screen exists.
        EventBus.getDefault().register(this);
        // Opening this screen clears the stored unread-notification flag.
        SharedPreferenceUtil.getInstance(this).putBoolean("hasUnreadCircleNotifation", false);
        comeFromType = getIntent().getIntExtra("comeFrom", 0);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvTitle.setText("消息");
        findViewById(R.id.iv_back).setOnClickListener(this);
        mRecycleview = (SwipeMenuRecyclerView) findViewById(R.id.recyclerview);
        mRecycleview.setLayoutManager(new LinearLayoutManager(this));
        mData = new ArrayList<>();

        initSwipe();
        mAdapter = new BaseQuickAdapter<CIrcleNotifationBeanDb, BaseViewHolder>(R.layout.item_mycircle_message, mData) {
            @Override
            protected void convert(BaseViewHolder helper, final CIrcleNotifationBeanDb item) {
                // A type of "1" is shown as a like icon; any other type, including null, is shown
                // as reply text.
                if ("1".equals(item.getType())) {
                    helper.getView(R.id.iv_zan).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_replay_content).setVisibility(View.INVISIBLE);
                } else {
                    helper.getView(R.id.iv_zan).setVisibility(View.INVISIBLE);
                    helper.getView(R.id.tv_replay_content).setVisibility(View.VISIBLE);
                    TextView tvContent = (TextView) helper.getView(R.id.tv_replay_content);
                    tvContent.setText(TextUtils.isEmpty(item.getReplayContent()) ? "" : item.getReplayContent());
                }

                if (!TextUtils.isEmpty(item.getReplayImg())) {
                    // URLs that already contain "http" are kept as they are; bare paths get the
                    // image host prefix. With no image, the default user icon is loaded.
                    final String url = item.getReplayImg().contains("http") ? item.getReplayImg() : "http://img.pictures.example/" + item.getReplayImg();
                    Glide.with(mContext).load(url).into((ImageView) helper.getView(R.id.iv_head));
                } else {
                    Glide.with(mContext).load(R.mipmap.icon_user_defaut).into((ImageView) helper.getView(R.id.iv_head));
                }
                final TextView tvNickName = (TextView) helper.getView(R.id.tv_nickname);
                tvNickName.setText(TextUtils.isEmpty(item.getReplayNickName()) ? "" : item.getReplayNickName());
                final TextView tvTvTime = (TextView) helper.getView(R.id.tv_time);
                tvTvTime.setText(TextUtils.isEmpty(item.getTime()) ? "" : item.getTime());
                // The circle post is shown by its image when there is one, and otherwise by its
                // text.
                String circleImg = item.getCircleImg();
                if (TextUtils.isEmpty(circleImg)) {
                    helper.getView(R.id.iv_circle).setVisibility(View.INVISIBLE);

                    TextView tvCirclecontet = (TextView) helper.getView(R.id.tv_circel_content);
                    tvCirclecontet.setVisibility(View.VISIBLE);
                    tvCirclecontet.setText(item.getCircleTextContent());


                } else {
                    Glide.with(mContext).load(circleImg.contains("http") ? circleImg : "http://img.pictures.example/" + circleImg).into((ImageView) helper.getView(R.id.iv_circle));
                    helper.getView(R.id.iv_circle).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_circel_content).setVisibility(View.INVISIBLE);
                }
                // Tapping a row opens the single-post screen with the whole bean under "bean".
                helper.getView(R.id.rlt_item_main).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.putExtra("bean", item);
                        intent.setClass(MyCirclrMessageActivity.this, SIngleCircliFirendsActivity.class);
                        startActivity(intent);
                    }
                });
            }
        };
        // Inflated with a null parent, so the layout params set just below give the footer full
        // width.
        footerView = LayoutInflater.from(this).inflate(R.layout.item_message_footer, null);
        mTvMessage = (LinearLayout) footerView.findViewById(R.id.llt_main);
        footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The footer is added before the adapter is attached.
        mRecycleview.addFooterView(footerView);
        mRecycleview.setAdapter(mAdapter);


    }

    private View footerView;
    private boolean showFooter;

    private void initSwipe() {

        // Every row gets one right-side delete button, full row height, 70dp wide, with white text
        // on red.
        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                // 添加右侧的，如果不添加，则右侧不会出现菜单。
                {
                    SwipeMenuItem deleteItem = new SwipeMenuItem(MyCirclrMessageActivity.this);
                    rightMenu.addMenuItem(deleteItem);
                    deleteItem.setText("删除");
                    deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    // Converts 70dp to pixels for this screen's density.
                    int px = ScreenUtil.dp2px(70, MyCirclrMessageActivity.this);
                    deleteItem.setWidth(px);
                    deleteItem.setTextColor(Color.parseColor("#ffffff"));
                    deleteItem.setBackgroundColor(Color.parseColor("#ff0000"));

                }

            }
        };
        mRecycleview.setSwipeMenuCreator(mSwipeMenuCreator);
        SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                menuBridge.getDirection();// 左侧还是右侧菜单。
                final int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
                menuBridge.getPosition();
                BaseApplication baseApplication = (BaseApplication) BaseApplication.getContext();
                DaoSession daoSession = baseApplication.getDaoSession();
                final CIrcleNotifationBeanDbDao cIrcleNotifationBeanDbDao = daoSession.getCIrcleNotifationBeanDbDao();

                // Removed from the list on the UI thread; the database row is deleted off it.
                final CIrcleNotifationBeanDb bean = mData.get(adapterPosition);
                // The list is changed before notifyDataSetChanged, and only after the bean has
                // been captured, so the thread deletes the row that was swiped.
                mData.remove(adapterPosition);
                menuBridge.closeMenu();
                mAdapter.notifyDataSetChanged();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Deletes by the bean's key on a background thread.
                        cIrcleNotifationBeanDbDao.delete(bean);
                    }
                }).start();

            }
        };
        mRecycleview.setSwipeMenuItemClickListener(mMenuItemClickListener);
    }

    @Override
    public void initListener() {


        // Runs the query off the UI thread and applies results on it. In both branches the footer
        // is hidden afterwards, so it can be used once.
        mTvMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        BaseApplication baseApplication = (BaseApplication) BaseApplication.getContext();
                        DaoSession daoSession = baseApplication.getDaoSession();
                        final CIrcleNotifationBeanDbDao cIrcleNotifationBeanDbDao = daoSession.getCIrcleNotifationBeanDbDao();
                        // Read rows only, newest first by Id.
                        final List<CIrcleNotifationBeanDb> list = cIrcleNotifationBeanDbDao.queryBuilder().orderDesc(CIrcleNotifationBeanDbDao.Properties.Id).where(CIrcleNotifationBeanDbDao.Properties.IsReaded.eq(true)).build().list();
                        if (list != null && list.size() > 0) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Rows already in the list, such as ones received here, are not added again.
                                    for (CIrcleNotifationBeanDb bean : list) {
                                        boolean shown = false;
                                        for (CIrcleNotifationBeanDb row : mData) {
                                            // Matches by DAO key, so a row whose key is null never
                                            // counts as shown. If mData has key 7 and the query
                                            // returns keys 7 and 5, only 5 is appended, at the
                                            // end.
                                            Object key = cIrcleNotifationBeanDbDao.getKey(row);
                                            if (key != null && key.equals(cIrcleNotifationBeanDbDao.getKey(bean))) {
                                                shown = true;
                                            }
                                        }
                                        if (!shown) {
                                            mData.add(bean);
                                        }
                                    }
                                    if (mAdapter != null) {
                                        // mAdapter is set in initViews, so this check passes once
                                        // the screen is built.
                                        footerView.setVisibility(View.GONE);
                                        mTvMessage.setVisibility(View.GONE);
                                        mAdapter.notifyDataSetChanged();
                                    }
                                }
                            });

                        } else {

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (mAdapter != null) {
                                        footerView.setVisibility(View.GONE);
                                        mTvMessage.setVisibility(View.GONE);
                                        mAdapter.notifyDataSetChanged();
                                    }
                                }
                            });
                        }
                    }
                }).start();
            }
        });
    }

    @Override
    public void initData() {

        BaseApplication baseApplication = (BaseApplication) BaseApplication.getContext();
        DaoSession daoSession = baseApplication.getDaoSession();
        final CIrcleNotifationBeanDbDao cIrcleNotifationBeanDbDao = daoSession.getCIrcleNotifationBeanDbDao();
        // Mode 0 shows everything; any other value shows unread rows first, with the footer
        // offering the read ones.
        if (comeFromType == 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Every row, newest first. Unread rows are written back as read one by one
                    // before the list is shown.
                    final List<CIrcleNotifationBeanDb> list = cIrcleNotifationBeanDbDao.queryBuilder().orderDesc(CIrcleNotifationBeanDbDao.Properties.Id).build().list();
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            CIrcleNotifationBeanDb cIrcleNotifationBeanDb = list.get(i);
                            if (!cIrcleNotifationBeanDb.isReaded()) {
                                cIrcleNotifationBeanDb.setReaded(true);
                                cIrcleNotifationBeanDbDao.update(cIrcleNotifationBeanDb);
                            }


                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The whole list is replaced, not merged, on the UI thread.
                                mData.clear();
                                mData.addAll(list);
                                if (comeFromType == 0) {
                                    if (mAdapter != null) {
                                        footerView.setVisibility(View.GONE);
                                        mTvMessage.setVisibility(View.GONE);
                                        mAdapter.notifyDataSetChanged();
                                    }

                                }
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (comeFromType == 0) {
                                    if (mAdapter != null) {
                                        footerView.setVisibility(View.GONE);
                                        mTvMessage.setVisibility(View.GONE);
                                        mAdapter.notifyDataSetChanged();
                                    }

                                }
                            }
                        });

                    }
                }
            }).start();


        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Unread rows only. They are not marked read here; onDestroy does that for
                    // whatever is still listed.
                    final List<CIrcleNotifationBeanDb> list = cIrcleNotifationBeanDbDao.queryBuilder().orderDesc(CIrcleNotifationBeanDbDao.Properties.Id).where(CIrcleNotifationBeanDbDao.Properties.IsReaded.eq(false)).build().list();
                    // With no unread rows, nothing is posted, so the list stays empty and the
                    // footer keeps its inflated visibility.
                    if (list != null && list.size() > 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mData.clear();
                                mData.addAll(list);
                                if (comeFromType != 0) {

                                    if (mAdapter != null) {
                                        // Shows the footer so the user can load earlier, already
                                        // read rows.
                                        footerView.setVisibility(View.VISIBLE);
                                        mTvMessage.setVisibility(View.VISIBLE);
                                        mAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        });


                    }
                }
            }).start();
        }
    }

    @Override
    public void processClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            default:
                break;

        }
    }

    /**
     * A new notification is posted as the bean itself and delivered on the main thread. It goes to
     * index 0 to keep newest first, is flagged read in memory, and is saved off the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final CIrcleNotifationBeanDb event) {
        mData.add(0, event);
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        event.setReaded(true);
        BaseApplication baseApplication = (BaseApplication) BaseApplication.getContext();
        DaoSession daoSession = baseApplication.getDaoSession();
        // The user is viewing the list, so the unread flag is cleared again.
        SharedPreferenceUtil.getInstance(this).putBoolean("hasUnreadCircleNotifation", false);
        final CIrcleNotifationBeanDbDao cIrcleNotifationBeanDbDao = daoSession.getCIrcleNotifationBeanDbDao();
        new Thread(new Runnable() {
            @Override
            public void run() {
                cIrcleNotifationBeanDbDao.update(event);

            }
        }).start();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseApplication baseApplication = (BaseApplication) BaseApplication.getContext();
        DaoSession daoSession = baseApplication.getDaoSession();
        final CIrcleNotifationBeanDbDao cIrcleNotifationBeanDbDao = daoSession.getCIrcleNotifationBeanDbDao();
        // Walks mData on a background thread and saves each unread row as read, then posts
        // AllMessageReadedEvent from that same thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < mData.size(); i++) {
                    CIrcleNotifationBeanDb cIrcleNotifationBeanDb = mData.get(i);
                    if (!cIrcleNotifationBeanDb.getIsReaded()) {
                        cIrcleNotifationBeanDb.setReaded(true);
                        cIrcleNotifationBeanDbDao.update(cIrcleNotifationBeanDb);

                    }
                }
                EventBus.getDefault().post(new AllMessageReadedEvent());

            }
        }).start();

        // Unregisters right after the thread starts, without waiting for it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Marks every unread row in the table read, not just the listed ones, on a background thread,
     * and posts no event.
     */
    public void getAllIsReaded() {
        BaseApplication baseApplication = (BaseApplication) BaseApplication.getContext();
        DaoSession daoSession = baseApplication.getDaoSession();
        final CIrcleNotifationBeanDbDao cIrcleNotifationBeanDbDao = daoSession.getCIrcleNotifationBeanDbDao();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Only rows not yet read, so rows already read are not written again.
                List<CIrcleNotifationBeanDb> list = cIrcleNotifationBeanDbDao.queryBuilder().where(CIrcleNotifationBeanDbDao.Properties.IsReaded.eq(false)).build().list();
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        CIrcleNotifationBeanDb cIrcleNotifationBeanDb = list.get(i);
                        cIrcleNotifationBeanDb.setReaded(true);
                        cIrcleNotifationBeanDbDao.update(cIrcleNotifationBeanDb);
                    }
                }
            }
        }).start();
    }
}
