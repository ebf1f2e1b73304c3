/*
 * Lets the user tick members in a list passed in through the intent and remove those members from
 * a chat group through the Hyphenate client. initViews reads the member list and group id, and
 * initListener uses them to build a checkbox list in which tapping a row flips that member's check
 * flag. Pressing the right title button collects the ticked user names and starts one removal
 * thread for each name. A counter shared under the activity's lock decides when every removal has
 * succeeded; the UI thread then shows a toast, posts UploadGroupEvent, sets RESULT_OK and
 * finishes.
 */
package com.renvitra.shop.chat;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.renvitra.shop.R;
import com.renvitra.shop.chat.bean.DeleteGroupBean;
import com.renvitra.shop.chat.event.UploadGroupEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GroupDeleteActivity extends BaseActivity {
    /**
     * Binds rows straight from mDatas, so each row's tick is stored in its bean; that is how
     * processClick later finds the selected members.
     */
    BaseQuickAdapter<DeleteGroupBean, BaseViewHolder> mAdapter;
    private TextView mTvTitle;
    private TextView mTvRight;
    private List<DeleteGroupBean> mDatas;
    private RecyclerView mRecycleView;
    private String mGroupId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_delete_group;
    }

    @Override
    public void initViews() {
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvTitle.setText("选择群成员");
        mTvRight = (TextView) findViewById(R.id.tv_right);
        // Each bean supplies a nick name, an image, a user name and a check flag; the adapter
        // shows this same list object.
        mDatas = (List<DeleteGroupBean>) getIntent().getSerializableExtra("images");
        mTvRight.setText("删除");
        mTvRight.setVisibility(View.VISIBLE);
        mRecycleView = (RecyclerView) findViewById(R.id.recycleview);
        // Group id that every removal call in processClick uses.
        mGroupId = getIntent().getStringExtra("groupId");
        // The activity is the listener for the delete button; processClick handles it in its
        // tv_right case.
        mTvRight.setOnClickListener(this);
    }

    @Override
    public void initListener() {

        // mRecycleView and mDatas are set in initViews, so this method relies on initViews having
        // run first.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecycleView.setLayoutManager(linearLayoutManager);
        mAdapter = new BaseQuickAdapter<DeleteGroupBean, BaseViewHolder>(R.layout.item_delete_group, mDatas) {
            @Override
            protected void convert(BaseViewHolder helper, final DeleteGroupBean item) {
                if (item.isCheck()) {
                    helper.setChecked(R.id.cbx_select, item.isCheck());
                }
                helper.setChecked(R.id.cbx_select, item.isCheck());
                final RelativeLayout rltItem = helper.getView(R.id.rlt_item);
                helper.setText(R.id.tv_name, TextUtils.isEmpty(item.getNickName()) ? "" : item.getNickName());
                //设置头像
                ImageView iv = (ImageView) helper.getView(R.id.iv_headimg);
                Glide.with(mContext).load(item.getImage()).into(iv);
                helper.setChecked(R.id.cbx_select, item.isCheck());
                final ImageView imageView = helper.getView(R.id.iv_headimg);
                // An avatar is loaded only for a non-empty image; a path without a leading "http"
                // gets the image host prefix, and a failed load shows the default user icon.
                if (!TextUtils.isEmpty(item.getImage())) {
                    Glide.with(mContext).load(item.getImage().startsWith("http") ? item.getImage() : "http://img.pictures.example/" + item.getImage()).error(R.mipmap.icon_user_defaut).into(imageView);
                }
                rltItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Flips the flag in the bean, then sets the checkbox directly, so the
                        // adapter is not notified.
                        item.setCheck(!item.isCheck());
                        helper.setChecked(R.id.cbx_select, item.isCheck());
                    }
                });
            }
        };
        mRecycleView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {

    }

    /**
     * Number of removals that have succeeded in the current delete pass; it is read and written
     * only while holding the activity's monitor.
     */
    private int removeIndex = 0;

    @Override
    public void processClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                // Reset so that an earlier pass does not count toward this one.
                removeIndex = 0;
                // User names of ticked rows, in list order.
                ArrayList<String> strDats = new ArrayList<>();
                for (int i = 0; i < mDatas.size(); i++) {
                    if (mDatas.get(i).isCheck()) {
                        strDats.add(mDatas.get(i).getUserName());

                    }
                }

                if (strDats.size() > 0) {
                    for (int i = 0; i < strDats.size(); i++) {
                        final int k = i;
                        // Each removal runs on its own thread, off the UI thread, so several
                        // removals can be in flight at once.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    EMClient.getInstance().groupManager().removeUserFromGroup(mGroupId, strDats.get(k));
                                    boolean allRemoved;
                                    // Incrementing and comparing under one lock lets exactly one
                                    // thread see the final count; with three names, only the
                                    // thread that raises the count to 3 sees 3 == 3.
                                    synchronized (GroupDeleteActivity.this) {
                                        removeIndex++;
                                        allRemoved = removeIndex == strDats.size();
                                    }

                                    if (allRemoved) {
                                        // Toast, event post, result and finish must run on the
                                        // main thread.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ToastUtils.showShort("删除成员成功");
                                                EventBus.getDefault().post(new UploadGroupEvent());
                                                setResult(RESULT_OK);
                                                finish();

                                            }
                                        });
                                    }

                                } catch (HyphenateException e) {
                                    // A failed removal is not counted, so if any removal fails,
                                    // the toast, the event and finish never happen.
                                    e.printStackTrace();
                                }
                            }
                        }).start();

                    }
                } else {
                    // Nothing ticked, so no removal is started.
                    ToastUtils.showShort("请选择要删除的好友");
                }
                break;
            default:
                break;
        }
    }

    public void initView() {

    }
}
