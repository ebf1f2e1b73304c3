/*
 * Shows the stored friend-invitation messages in a list and marks them as read. initViews copies
 * every message from InviteMessgeDao into msg once, binds that list to MyNewFirendsMsgAdapter,
 * then resets the stored unread count to zero; the list is not reloaded afterwards. initListener
 * relies on the refresh layout, adapter and search field that initViews looks up, so it must run
 * after it. Typing in the search field only toggles the hint label.
 */
package com.renvitra.shop.chat;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvitra.shop.R;
import com.renvitra.shop.chat.adapter.MyNewFirendsMsgAdapter;
import com.renvitra.shop.chat.hxchat.db.InviteMessgeDao;
import com.renvitra.shop.chat.hxchat.domin.InviteMessage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的新朋友
 */

public class MyNewFirendsActivity extends BaseActivity {

    private TextView mTvTitle;
    private EditText mEdtSrarch;
    private TextView mTvSeearchHint;
    private SmartRefreshLayout mRefreshOrderlist;
    private RecyclerView mRecycleView;
    private BaseQuickAdapter mAdapter;
    /**
     * Filled once from the DAO in initViews and passed to the adapter as its data.
     */
    private List<InviteMessage> msg;

    @Override
    public int getLayoutId() {
        return R.layout.activity_newfirends_chatlist;
    }

    @Override
    public void initViews() {
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvTitle.setText("新的朋友");
        InviteMessgeDao dao = new InviteMessgeDao(MyNewFirendsActivity.this);
        msg = new ArrayList<>();
        List<InviteMessage> message = dao.getMessagesList();
        // Copying into a fresh ArrayList gives the adapter a list of its own rather than the one
        // returned by the DAO.
        msg.addAll(message);
        mEdtSrarch = (EditText) findViewById(R.id.edt_search);
        mTvSeearchHint = (TextView) findViewById(R.id.tv_search_hint);
        mRefreshOrderlist = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        mRecycleView = (RecyclerView) findViewById(R.id.recycleview);
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.setAdapter(mAdapter = new MyNewFirendsMsgAdapter(R.layout.em_row_invite_msg, msg, this));
        mAdapter.notifyDataSetChanged();
        //通过这种方式进去 就清除掉新朋友的消息数
        dao.saveUnreadMessageCount(0);
    }

    @Override
    public void initListener() {
        setOnClick(findView(R.id.iv_back));
        // Pull-to-refresh is switched off, so only load-more reaches these listeners; both just
        // end the animation because all messages are already loaded.
        mRefreshOrderlist.setEnableRefresh(false);
        mRefreshOrderlist.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mRefreshOrderlist.finishRefresh();
            }
        });

        mRefreshOrderlist.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh();
                mRefreshOrderlist.finishLoadmore();
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


            }
        });

        //输入变化
        mEdtSrarch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The hint is a separate view shown over the field: any text, e.g. one character,
                // hides it, and clearing the field shows it again.
                if (charSequence.toString().length() > 0) {
                    mTvSeearchHint.setVisibility(View.GONE);
                } else {
                    mTvSeearchHint.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void processClick(View v) {
        switch (v.getId()) {
            // The back arrow, registered through setOnClick in initListener, closes the screen.
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
