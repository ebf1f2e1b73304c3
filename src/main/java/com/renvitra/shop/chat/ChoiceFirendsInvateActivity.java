/*
 * Lists the user's contacts who are not yet in the group and returns the ones picked to the
 * caller. initData builds mDatas from the contact list, leaving out the usernames in the
 * "groupMember" extra, and hands that same list to the adapter. The adapter records the picks in
 * map. The confirm button reads only map's keys, so map decides the result, not mDatas.
 */
package com.renvitra.shop.chat;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.hyphenate.easeui.domain.EaseUser;
import com.renvitra.shop.R;
import com.renvitra.shop.chat.adapter.ChoiceFirendsInvateAdapter;
import com.renvitra.shop.chat.bean.AdressListBean;
import com.renvitra.shop.chat.hxchat.DemoHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 邀请好友进群：好友中不在群里的可选，选中的按用户名放在map里，确定后以"newmembers"返回
 */
public class ChoiceFirendsInvateActivity extends BaseActivity {

    // The adapter puts and removes the chosen friends here.
    public Map<String, AdressListBean> map = new HashMap<>();
    /**
     * Filled once in initData and passed by reference to the adapter, which renders it.
     */
    private List<AdressListBean> mDatas = new ArrayList<>();
    private RecyclerView mRecycleView;
    private TextView mTvRight;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_group;
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.tv_title)).setText("邀请好友");
        mTvRight = (TextView) findViewById(R.id.tv_right);
        mTvRight.setText("确定");
        mTvRight.setVisibility(View.VISIBLE);
        mRecycleView = (RecyclerView) findViewById(R.id.recycleview);
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initListener() {
        setOnClick(findViewById(R.id.iv_back), mTvRight);
    }

    @Override
    public void initData() {
        // Members already in the group are left out of the list.
        List<String> groupMember = getIntent().getStringArrayListExtra("groupMember");
        // Without a "groupMember" extra, groupMember is null and every contact is listed.
        for (EaseUser user : DemoHelper.getInstance().getContactList().values()) {
            if (groupMember != null && groupMember.contains(user.getUsername())) {
                continue;
            }
            AdressListBean bean = new AdressListBean(user.getUsername());
            // A contact with an empty nickname shows its username, so no row has a blank name.
            bean.setName(TextUtils.isEmpty(user.getNickname()) ? user.getUsername() : user.getNickname());
            bean.setAvatar(user.getAvatar());
            mDatas.add(bean);
        }
        mRecycleView.setAdapter(new ChoiceFirendsInvateAdapter(this, mDatas));
    }

    @Override
    public void processClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // Confirming with nothing picked shows a prompt and keeps the screen open, so an
                // empty result is never returned.
                if (map.isEmpty()) {
                    ToastUtils.showShort("请选择好友");
                    return;
                }
                Intent intent = new Intent();
                // The keys are usernames. A HashMap gives them in no fixed order, so the caller
                // cannot rely on the order of this array.
                intent.putExtra("newmembers", map.keySet().toArray(new String[0]));
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
