/*
 * Shows the logged-in user's group chats in a list and, depending on how the screen was opened,
 * either opens the tapped group's chat or forwards a stored message into it. initViews first fills
 * the shared list from a JSON cache in shared preferences, then getGroupListData fetches the list
 * from the server, rewrites that cache and refreshes the adapter and the footer count. A local
 * broadcast re-runs the fetch while this screen is on top. In forwarding mode a confirm dialog
 * sets toChatUserName and calls forwardMessage, which rebuilds the message by type and passes it
 * through sendTextMessage or sendImageMessage to sendMessage, all of which address toChatUserName.
 */
package com.renvitra.shop.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.adapter.nineimage.LQRNineGridImageView;
import com.hyphenate.easeui.adapter.nineimage.LQRNineGridImageViewAdapter;
import com.hyphenate.easeui.domain.GroupListBean;
import com.hyphenate.easeui.domain.HintRecallBean;
import com.hyphenate.easeui.domain.RedpackageBean;
import com.hyphenate.easeui.model.EaseAtMessageHelper;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.renvitra.base.BaseApplication;
import com.renvitra.shop.R;
import com.renvitra.shop.chat.event.ChoiceGroupEvent;
import com.renvitra.shop.chat.pop.EaseAlertDialog2;
import com.renvitra.shop.okgo.OkHttpCallBack;
import com.renvitra.shop.okgo.OkHttpGoUtil;
import com.renvitra.utils.SharedPreferenceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SelectedGroupActivity extends BaseActivity {
    private ImageView mIvBack;
    private TextView mTvTitle;
    private RecyclerView mRecycleView;
    private BaseQuickAdapter mAdapter;
    /**
     * Backing list of the adapter; it is cleared and refilled in place so the adapter keeps the
     * same reference and only needs notifyDataSetChanged.
     */
    List<GroupListBean.DataBean> data;
    private TextView mTvGroupSize;
    /**
     * Static handle to the live screen, set in initViews and cleared in onDestroy.
     */
    public static SelectedGroupActivity instance;
    /**
     * Click mode from the "comeChatFrom" extra: 0 opens the group chat, any other value forwards
     * the message named by forward_msg_id.
     */
    public int commeChatFrom;
    /**
     * Id of the message in the local chat store that is forwarded in forwarding mode.
     */
    private String forward_msg_id;
    /**
     * Target group id read by every send method; it must be set before forwardMessage runs.
     */
    public String toChatUserName;
    private BroadcastReceiver broadcastReceiver;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_group;
    }

    @Override
    public void initViews() {
        instance = this;
        forward_msg_id = getIntent().getStringExtra("forward_msg_id");
        commeChatFrom = getIntent().getIntExtra("comeChatFrom", 0);
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mRecycleView = (RecyclerView) findViewById(R.id.recycleview);
        data = new ArrayList<>();
        // This extra only picks the title text; the click behaviour comes from comeChatFrom.
        int comeFrom = getIntent().getIntExtra("comeFrom", 0);
        if (comeFrom == 0) {
            mTvTitle.setText("选择一个群");
        } else {
            mTvTitle.setText("群聊");
        }
        findViewById(R.id.tv_right).setVisibility(View.GONE);
        findViewById(R.id.iv_back).setOnClickListener(this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycleview);
        // Footer view holding the group count text that getGroupListData fills.
        View footerView = LayoutInflater.from(this).inflate(R.layout.item_select_group_footer, null);
        mTvGroupSize = (TextView) footerView.findViewById(R.id.tv_group_size);
        String userName = SharedPreferenceUtil.getInstance(BaseApplication.getContext()).getString("login_user_username", "");
        // The cache key appends the login username, so each account keeps its own cached group
        // list.
        String groupList = SharedPreferenceUtil.getInstance(BaseApplication.getContext()).getString("groupList" + userName, "");
        if (!TextUtils.isEmpty(groupList)) {
            Gson gson = new Gson();
            GroupListBean groupListBean = gson.fromJson(groupList, GroupListBean.class);
            List<GroupListBean.DataBean> m = groupListBean.getData();
            // The cached list is shown at once; if the cached bean has no data, the list stays
            // empty until the fetch returns.
            data.clear();
            if (m != null) {
                data.addAll(m);
            }
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<GroupListBean.DataBean, BaseViewHolder>(R.layout.item_choice_group, data) {

            @Override
            protected void convert(BaseViewHolder helper, GroupListBean.DataBean item) {
                LQRNineGridImageView lineView = (LQRNineGridImageView) helper.getView(R.id.nine_imageview);
                List<GroupListBean.DataBean.AffiliationsBean> affiliations = item.getAffiliations();
                helper.setText(R.id.tv_name, TextUtils.isEmpty(item.getName()) ? "未命名" : item.getName());
                lineView.setAdapter(new LQRNineGridImageViewAdapter<GroupListBean.DataBean.AffiliationsBean>() {
                    @Override
                    protected void onDisplayImage(Context context, ImageView imageView, GroupListBean.DataBean.AffiliationsBean affiliationsBean, int position) {
                        String member_avatar = affiliationsBean.getMember_avatar();
                        if (!TextUtils.isEmpty(member_avatar)) {
                            // Avatar values containing "http" are loaded as they are; any other
                            // value is treated as a relative path and prefixed with the fixed
                            // image host. Failed loads fall back to the default user icon.
                            Glide.with(context).load(member_avatar.contains("http") ? member_avatar : "http://img.shop.example/" + member_avatar)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL).error(R.mipmap.icon_user_defaut).into(imageView);
                        } else {
                            Glide.with(context).load(R.mipmap.icon_user_defaut).into(imageView);
                        }
                    }
                });
                // Each member in this list becomes one cell of the nine-grid image, drawn by
                // onDisplayImage above.
                lineView.setImagesData(affiliations);
            }
        };
        recyclerView.setAdapter(mAdapter);
        // Starts the server fetch; the cached list stays visible until its response replaces it.
        getGroupListData();
        mAdapter.addFooterView(footerView);
        registerGroupChangeReceiver();
    }

    @Override
    public void initListener() {
        mIvBack.setOnClickListener(this);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GroupListBean.DataBean dataBean = data.get(position);
                if (commeChatFrom == 0) {
                    if (data.size() == 0) {
                        return;
                    }
                    Intent intent = new Intent(SelectedGroupActivity.this, ChatActivity.class);
                    intent.putExtra("chatType", 2);
                    intent.putExtra("userId", dataBean.getId());
                    // Opens the group chat with request code 0, then posts ChoiceGroupEvent on
                    // EventBus so subscribers learn that a group was chosen.
                    startActivityForResult(intent, 0);
                    EventBus.getDefault().post(new ChoiceGroupEvent());
                } else {
                    // The dialog gets the member avatars joined by commas, for example members
                    // with avatars a, b and c give "a,b,c". A null member list leaves an empty
                    // string.
                    String avatar = "";
                    List<GroupListBean.DataBean.AffiliationsBean> affiliations = dataBean.getAffiliations();
                    if (affiliations != null) {
                        StringBuffer stringBuffer = new StringBuffer();
                        for (int i = 0; i < affiliations.size(); i++) {
                            stringBuffer.append(affiliations.get(i).getMember_avatar());
                            if (i != affiliations.size() - 1) {
                                stringBuffer.append(",");
                            }
                        }
                        avatar = stringBuffer.toString();
                    }
                    String username = dataBean.getId();
                    String nickname = dataBean.getName();
                    // The message is loaded here only for the dialog preview: text content for
                    // TXT, the thumbnail path for IMAGE, and both stay empty for other types.
                    EMMessage forward_msg = EMClient.getInstance().chatManager().getMessage(forward_msg_id);
                    EMMessage.Type type = forward_msg.getType();
                    String conten = "";
                    String path = "";
                    switch (type) {
                        case TXT:
                            conten = ((EMTextMessageBody) forward_msg.getBody()).getMessage();
                            break;
                        case IMAGE:
                            path = ((EMImageMessageBody) forward_msg.getBody()).thumbnailLocalPath();
                            break;
                    }
                    new EaseAlertDialog2(SelectedGroupActivity.this, null, getString(R.string.confirm_forward_to, nickname), null,
                            new EaseAlertDialog2.AlertDialogUser() {
                                @Override
                                public void onResult(boolean confirmed, Bundle bundle) {
                                    if (confirmed) {
                                        // Forwarding happens only when the group id is non-empty;
                                        // RESULT_OK then tells the caller that the forward was
                                        // sent. Cancelling leaves this screen open.
                                        if (!TextUtils.isEmpty(username)) {
                                            toChatUserName = dataBean.getId();
                                            forwardMessage(forward_msg_id, toChatUserName);
                                            setResult(RESULT_OK);
                                            finish();
                                        }

                                    }
                                }
                            }, true, avatar, nickname, conten, path, 1).show();
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void processClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling the receiver after unregistering makes a later call skip this block.
        if (broadcastReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
        instance = null;
    }

    /**
     * 群聊改变监听广播
     */
    void registerGroupChangeReceiver() {
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        // Only this action is handled; the sender must broadcast the same string through
        // LocalBroadcastManager.
        intentFilter.addAction("action_group_changed");
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("action_group_changed")) {
                    // A change is applied only when this activity is the top one; otherwise it is
                    // ignored, and the list is reloaded the next time initViews runs.
                    if (EaseCommonUtils.getTopActivity(SelectedGroupActivity.this)
                            .equals(SelectedGroupActivity.class.getName())) {
                        refresh();
                    }
                }
            }
        };
        broadcastManager.registerReceiver(broadcastReceiver, intentFilter);
    }

    public void refresh() {
        getGroupListData();
    }

    /**
     * Fetches the group list with the stored token; without a token nothing is requested and the
     * list keeps its cached contents.
     */
    public void getGroupListData() {
        String token = SharedPreferenceUtil.getInstance(BaseApplication.getContext()).getString("login_user_toke", "");
        String userName = SharedPreferenceUtil.getInstance(BaseApplication.getContext()).getString("login_user_username", "");
        if (!TextUtils.isEmpty(token)) {
            //获取群聊
            Map<String, String> paramsGroup = new HashMap<>();
            paramsGroup.put("token", token);

            OkHttpGoUtil.getInstance().getRequest("https://pd.shop.example/?r=business/groupis", paramsGroup, this, GroupListBean.class, new OkHttpCallBack<GroupListBean>() {
                @Override
                public void onResponse(GroupListBean groupListBean) {
                    if (groupListBean != null) {
                        // The cache is rewritten only when status is true and data is non-null,
                        // but the displayed list below is replaced whenever data is non-null,
                        // whatever the status.
                        if (groupListBean.isStatus()) {
                            List<GroupListBean.DataBean> groupListBeanData = groupListBean.getData();
                            if (groupListBeanData != null) {
                                Gson gson = new Gson();
                                String s = gson.toJson(groupListBean);
                                SharedPreferenceUtil.getInstance(SelectedGroupActivity.this).putString("groupList" + userName, s);
                            }

                        }
                        if (groupListBean.getData() != null) {
                            data.clear();
                            data.addAll(groupListBean.getData());
                        }
                        // Footer count example: three groups give "3个群聊", and an empty list shows
                        // the no-groups text instead.
                        if (data.size() == 0) {
                            mTvGroupSize.setText("暂无群聊");
                        } else {
                            mTvGroupSize.setText(data.size() + "个群聊");
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onErrorResponse(String msg) {
                    // On error only a toast is shown; the list and cache stay as they were.
                    ToastUtils.showShort(msg);
                }

                @Override
                public void onResponseNull(String error) {
                    ToastUtils.showShort("网络异常");
                }
            });
        }
    }

    /**
     * Rebuilds the stored message as a new group message for toChatUserName. Of the branches
     * below, only TXT with attri_type 0 and IMAGE with a local path reach a send call.
     */
    protected void forwardMessage(String forward_msg_id, String toChatUserName) {
        final EMMessage forward_msg = EMClient.getInstance().chatManager().getMessage(forward_msg_id);
        EMMessage.Type type = forward_msg.getType();
        Gson gson1 = new Gson();
        switch (type) {
            case TXT:
                // Messages with no attri_type read as 0 and take the plain text branch.
                final int intAttribute = forward_msg.getIntAttribute("attri_type", 0);
                switch (intAttribute) {
                    case 0:
                        String content = ((EMTextMessageBody) forward_msg.getBody()).getMessage();
                        sendTextMessage(content);
                        break;
                    case 1:
                        final String redpackageAttribute = forward_msg.getStringAttribute("attri_data", "");
                        if (!TextUtils.isEmpty(redpackageAttribute)) {
                            try {
                                RedpackageBean bean = gson1.fromJson(redpackageAttribute, RedpackageBean.class);
                            } catch (Exception e) {
                                Log.e("聊天", "红包数据解析异常");
                            }
                        }
                        break;
                    //红包回执
                    case 2:
                        final String redpackHintAttribute = forward_msg.getStringAttribute("attri_data", "");
                        if (!TextUtils.isEmpty(redpackHintAttribute)) {
                            try {
                                HintRecallBean bean = gson1.fromJson(redpackHintAttribute, HintRecallBean.class);
                            } catch (Exception e) {
                                Log.e("聊天", "红包回执解析异常");
                            }
                        }
                        break;
                    //优惠券
                    case 3:
                        final String couponAttribute = forward_msg.getStringAttribute("attri_data", "");
                        if (!TextUtils.isEmpty(couponAttribute)) {

                        }
                        break;
                    //优惠券回执
                    case 4:
                        final String couponHintAttribute = forward_msg.getStringAttribute("attri_data", "");
                        if (!TextUtils.isEmpty(couponHintAttribute)) {

                        }
                        break;
                }
                boolean bigExpression = forward_msg.getBooleanAttribute("em_is_big_expression", false);
                if (bigExpression) {

                }
                break;
            case IMAGE:
                // Prefers the full local image; if that file is missing the thumbnail path is sent
                // instead, and a null local URL sends nothing.
                String filePath = ((EMImageMessageBody) forward_msg.getBody()).getLocalUrl();
                if (filePath != null) {
                    File file = new File(filePath);
                    if (!file.exists()) {
                        // 不存在大图发送缩略图
                        filePath = ((EMImageMessageBody) forward_msg.getBody()).thumbnailLocalPath();
                    }
                    sendImageMessage(filePath);
                }
                break;

        }

        // When the source message belongs to a chat room, the client leaves that room, using the
        // message's recipient as the room id.
        if (forward_msg.getChatType() == EMMessage.ChatType.ChatRoom) {
            EMClient.getInstance().chatroomManager().leaveChatRoom(forward_msg.getTo());
        }

    }

    protected void sendTextMessage(String content) {
        // Text that mentions a username goes through sendAtMessage so the mentioned members get
        // the mention flag.
        if (EaseAtMessageHelper.get().containsAtUsername(content)) {
            sendAtMessage(content);
        } else {
            EMMessage message = EMMessage.createTxtSendMessage(content, toChatUserName);
            sendMessage(message);
        }
    }

    private void sendAtMessage(String content) {
        EMMessage message = EMMessage.createTxtSendMessage(content, toChatUserName);
        //如果是群聊，设置@群成员消息，被@的用户会受到此标识
        EMGroup group = EMClient.getInstance().groupManager().getGroup(toChatUserName);
        // "ALL" is set only when the current user owns the group and the text contains the at-all
        // mention; otherwise the mentioned usernames go in as a JSON array.
        if (group != null && EMClient.getInstance().getCurrentUser().equals(group.getOwner()) && EaseAtMessageHelper.get().containsAtAll(content)) {
            message.setAttribute("em_at_list", "ALL");
        } else {
            message.setAttribute("em_at_list", EaseAtMessageHelper.get().atListToJsonArray(EaseAtMessageHelper.get().getAtMessageUsernames(content)));
        }
        sendMessage(message);
    }


    protected void sendImageMessage(String imagePath) {
        EMMessage message = EMMessage.createImageSendMessage(imagePath, true,
                toChatUserName);
        sendMessage(message);
    }

    protected void sendMessage(EMMessage message) {
        // A null message returns without sending or showing the toast.
        if (message == null) {
            return;
        }
        // The sender's avatar and nickname from preferences travel as message attributes so
        // receivers can display them.
        String userPic = SharedPreferenceUtil.getInstance(this).getString("login_user_imager", "");
        message.setAttribute("userPic", userPic);
        String userName = SharedPreferenceUtil.getInstance(this).getString("login_usersname", "");
        message.setAttribute("nickName", userName);
        // Chat type is always set to GroupChat, because every target on this screen is a group id.
        message.setChatType(EMMessage.ChatType.GroupChat);
        // The status callback is attached before sendMessage so it is in place before the send
        // starts.
        setMessageListener(message);
        EMClient.getInstance().chatManager().sendMessage(message);
        // The toast appears once the message has been sent, with no wait for a delivery result.
        ToastUtils.showShort("已转发");
    }

    public void setMessageListener(EMMessage message) {
        message.setMessageStatusCallback(new EMCallBack() {

            @Override
            public void onSuccess() {
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String error) {
            }
        });
    }
}
