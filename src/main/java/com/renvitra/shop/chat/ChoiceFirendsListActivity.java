/*
 * Forwards one stored chat message, found by the "forward_msg_id" extra, to any number of picked
 * contacts, or passes the job to a group picker. initData puts a fixed header row before the
 * contacts. Tapping it opens SelectedGroupActivity with the same message id, and a RESULT_OK
 * coming back closes this screen too. On send, each key in map gets its own copy of the message,
 * built by forwardMessage. RESULT_OK is then set so the caller knows the forward went out.
 */
package com.renvitra.shop.chat;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.domain.EaseUser;
import com.renvitra.shop.R;
import com.renvitra.shop.chat.adapter.ChoiceFirendsListAdapter;
import com.renvitra.shop.chat.bean.AdressListBean;
import com.renvitra.shop.chat.hxchat.DemoHelper;
import com.renvitra.utils.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择多个好友转发消息（"forward_msg_id"）；第一行"选择一个群"转到群列表转发
 */
public class ChoiceFirendsListActivity extends BaseActivity {

    // The adapter puts and removes the chosen friends here.
    public Map<String, AdressListBean> map = new HashMap<>();
    private List<AdressListBean> mDatas = new ArrayList<>();
    private RecyclerView mRecycleView;
    private TextView mTvRight;
    /**
     * Read in initViews and used twice: in the group-picker intent and to load the message at send
     * time. It is null if the extra is absent.
     */
    private String forward_msg_id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_group;
    }

    @Override
    public void initViews() {
        forward_msg_id = getIntent().getStringExtra("forward_msg_id");
        ((TextView) findViewById(R.id.tv_title)).setText("选择好友");
        mTvRight = (TextView) findViewById(R.id.tv_right);
        mTvRight.setText("发送");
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
        // Row 0 is the header the adapter shows on its own.
        AdressListBean groupBean = new AdressListBean("选择一个群");
        groupBean.setName("选择一个群");
        // setTop marks this row as the header the adapter draws differently. It is added before
        // any contact, so it always sits at index 0.
        groupBean.setTop(true);
        mDatas.add(groupBean);
        for (EaseUser user : DemoHelper.getInstance().getContactList().values()) {
            AdressListBean bean = new AdressListBean(user.getUsername());
            bean.setName(TextUtils.isEmpty(user.getNickname()) ? user.getUsername() : user.getNickname());
            bean.setAvatar(user.getAvatar());
            mDatas.add(bean);
        }
        ChoiceFirendsListAdapter adapter = new ChoiceFirendsListAdapter(this, mDatas);
        adapter.setOnIntemClickListern(new ChoiceFirendsListAdapter.OnHeadClickListener() {
            @Override
            public void onClick() {
                Intent intent = new Intent(ChoiceFirendsListActivity.this, SelectedGroupActivity.class);
                // Request code 100 is not checked in onActivityResult, so any OK result from a
                // child screen closes this one.
                intent.putExtra("comeChatFrom", 1);
                intent.putExtra("forward_msg_id", forward_msg_id);
                startActivityForResult(intent, 100);
            }
        });
        mRecycleView.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the group picker forwards with success, this screen closes as well and the user
        // returns to where forwarding started. A cancelled pick leaves the friend list open.
        if (resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void processClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // The message is looked up again at send time. If it is no longer stored, the
                // lookup gives null.
                EMMessage forwardMsg = EMClient.getInstance().chatManager().getMessage(forward_msg_id);
                // An empty selection and a missing message both show the same prompt and send
                // nothing.
                if (map.isEmpty() || forwardMsg == null) {
                    ToastUtils.showShort("请选择好友");
                    return;
                }
                // A separate message is built and sent for each picked username, so picking three
                // friends sends three messages.
                for (String username : map.keySet()) {
                    forwardMessage(forwardMsg, username);
                }
                ToastUtils.showShort("已转发");
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    /**
     * Text goes with its red packet or coupon attributes; an image goes by its local file.
     */
    private void forwardMessage(EMMessage forwardMsg, String username) {
        // Builds a new outgoing message addressed to username instead of resending the original
        // object. Any type other than IMAGE goes down the text branch.
        EMMessage message;
        if (forwardMsg.getType() == EMMessage.Type.IMAGE) {
            message = EMMessage.createImageSendMessage(((EMImageMessageBody) forwardMsg.getBody()).getLocalUrl(), true, username);
        } else {
            message = EMMessage.createTxtSendMessage(((EMTextMessageBody) forwardMsg.getBody()).getMessage(), username);
            // An attri_type of 0 marks plain text. Only a non-zero type carries attri_data along,
            // with an empty string when the original has none.
            int attriType = forwardMsg.getIntAttribute("attri_type", 0);
            if (attriType != 0) {
                message.setAttribute("attri_type", attriType);
                message.setAttribute("attri_data", forwardMsg.getStringAttribute("attri_data", ""));
            }
        }
        // The sender's avatar and nickname come from the local login preferences and are attached
        // to every forwarded copy. The search screen reads "nickName" back to label messages.
        message.setAttribute("userPic", SharedPreferenceUtil.getInstance(this).getString("login_user_imager", ""));
        message.setAttribute("nickName", SharedPreferenceUtil.getInstance(this).getString("login_usersname", ""));
        // No callback is set here, so this screen is not told whether each send succeeds or fails.
        // The "已转发" toast follows the loop either way.
        EMClient.getInstance().chatManager().sendMessage(message);
    }
}
