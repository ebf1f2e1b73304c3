/*
 * Runs one conversation on the Hyphenate chat client. initViews reads the id, name and chat type
 * from the Intent, opens or creates the matching conversation and applies a saved background.
 * Text, images, red packets and coupons all go out through sendMessage, which stamps the sender
 * details, sends the message and rebuilds the list from the conversation. Red packets and coupons
 * travel as text messages tagged with attri_type and a JSON attri_data, and getPresenter picks
 * each row's look from that tag. EventBus events change the background and the group title while
 * the screen is open.
 */
package com.renvitra.shop.chat;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.CouponListBean;
import com.hyphenate.easeui.widget.chatrow.EaseChatCouponPresenter;
import com.hyphenate.easeui.widget.chatrow.EaseChatRedPackMessage;
import com.hyphenate.easeui.widget.presenter.EaseChatRedPackageMessagePresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatRedPackagePresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatTextPresenter;
import com.jph.takephoto.model.TResult;
import com.renvitra.shop.R;
import com.renvitra.shop.activity.CouponDetailsActivity;
import com.renvitra.shop.activity.CouponListActivity2;
import com.renvitra.shop.chat.bean.GroupUpdateBgEvent;
import com.renvitra.shop.chat.event.GroupUpdateNameEvent;
import com.renvitra.utils.SharedPreferenceUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 聊天：单聊或群聊（"chatType"为2，"userId"为群id），发文字、图片、红包、优惠券
 */
public class ChatActivity extends BaseUploadImageActivity2 {

    // The open chat, so the group screen can close it after leaving the group.
    public static ChatActivity activityInstance;

    /**
     * Only this value means a group; any other value, including the default 1, is handled as a
     * one-to-one chat.
     */
    private static final int CHATTYPE_GROUP = 2;
    /**
     * Request codes matched in onActivityResult, so they must differ.
     */
    private static final int REQUEST_CODE_RED_PACKAGE = 1;
    private static final int REQUEST_CODE_COUPON = 2;

    // attri_type of a message: 0 text, 1 red packet, 2 red packet taken, 3 coupon, 4 coupon taken
    private static final int TYPE_RED_PACKAGE = 1;
    private static final int TYPE_COUPON = 3;

    /**
     * The partner's user id or, in a group, the group id; the conversation and every outgoing
     * message target it.
     */
    private String toChatUsername;
    private String nickName;
    private int chatType;
    /**
     * Created in initViews with the create flag set, so it exists before onResume first calls
     * refresh.
     */
    private EMConversation conversation;
    private List<EMMessage> messages = new ArrayList<>();
    private MessageAdapter mAdapter;
    private ListView mListView;
    private EditText mEdtMessage;
    private TextView mTvTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    public void initViews() {
        // onDestroy clears this only while it still points at this screen.
        activityInstance = this;
        // Registered once here and unregistered in onDestroy; EventBus throws if the same object
        // registers twice.
        EventBus.getDefault().register(this);
        toChatUsername = getIntent().getStringExtra("userId");
        nickName = getIntent().getStringExtra("nickName");
        chatType = getIntent().getIntExtra("chatType", 1);

        mTvTitle = (TextView) findViewById(R.id.tv_title);
        // The title falls back from nickName to the raw id, and then a locally known group name
        // wins; for example, an empty nickName in a group named "Team" gives "Team".
        String title = TextUtils.isEmpty(nickName) ? toChatUsername : nickName;
        if (chatType == CHATTYPE_GROUP) {
            EMGroup group = EMClient.getInstance().groupManager().getGroup(toChatUsername);
            if (group != null && !TextUtils.isEmpty(group.getGroupName())) {
                title = group.getGroupName();
            }
        }
        mTvTitle.setText(title);
        mListView = (ListView) findViewById(R.id.lv_message);
        mEdtMessage = (EditText) findViewById(R.id.edt_message);
        mAdapter = new MessageAdapter();
        mListView.setAdapter(mAdapter);

        // Opens the conversation of the type matching chatType, creating it when none exists.
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername,
                chatType == CHATTYPE_GROUP ? EMConversation.EMConversationType.GroupChat : EMConversation.EMConversationType.Chat, true);
        String userName = SharedPreferenceUtil.getInstance(this).getString("login_user_username", "");
        // The background path is stored per pair under a key built from both names; for example,
        // user "a" with partner "b" reads "atobchatBg", and an empty value means no background.
        setChatBg(SharedPreferenceUtil.getInstance(this).getString(userName + "to" + toChatUsername + "chatBg", ""));
    }

    @Override
    public void initListener() {
        // Every control is routed to processClick; an id missing from the layout would pass null
        // and throw in setOnClick.
        setOnClick(findViewById(R.id.iv_back), findViewById(R.id.tv_right), findViewById(R.id.tv_send),
                findViewById(R.id.tv_send_image), findViewById(R.id.tv_send_red_package), findViewById(R.id.tv_send_coupon));
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // History may have been cleared in the settings screens.
        refresh();
    }

    @Override
    public void processClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // Opens the group details for a group and the one-to-one chat settings otherwise,
                // both keyed by toChatUsername.
                if (chatType == CHATTYPE_GROUP) {
                    startActivity(new Intent(this, GroupDetailsActivity.class).putExtra("groupId", toChatUsername));
                } else {
                    startActivity(new Intent(this, SettingUserChatActivity.class).putExtra("toChatUserName", toChatUsername));
                }
                break;
            case R.id.tv_send:
                String content = mEdtMessage.getText().toString();
                // Whitespace-only input is dropped, but the untrimmed text is what gets sent, so "
                // hi " goes out with its spaces.
                if (TextUtils.isEmpty(content.trim())) {
                    return;
                }
                mEdtMessage.setText("");
                sendMessage(EMMessage.createTxtSendMessage(content, toChatUsername));
                break;
            case R.id.tv_send_image:
                // The picker options are set on each tap, right before picking; the chosen image
                // comes back through takeSuccess.
                configCompress(takePhoto, false, true, 1024000, 1080, 1928, false, true);
                configTakePhotoOption(takePhoto, true, false);
                takePhoto.onPickFromDocuments();
                break;
            case R.id.tv_send_red_package:
                startActivityForResult(new Intent(this, SendRedPackageActivity.class), REQUEST_CODE_RED_PACKAGE);
                break;
            case R.id.tv_send_coupon:
                startActivityForResult(new Intent(this, CouponListActivity2.class), REQUEST_CODE_COUPON);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen or an empty result ends here without sending anything.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_CODE_RED_PACKAGE) {
            String pakageMessage = data.getStringExtra("pakageMessage");
            JSONObject redPackage = new JSONObject();
            try {
                redPackage.put("message", pakageMessage);
                // pakageSize is read as a double, 0 when absent, and stored as the JSON number
                // under money.
                redPackage.put("money", data.getDoubleExtra("pakageSize", 0));
            } catch (JSONException e) {
                // put throws only for a non-finite double such as NaN, and then nothing is sent.
                return;
            }
            // The text body is a readable fallback, while attri_type 1 makes getPresenter draw the
            // row as a red packet.
            EMMessage message = EMMessage.createTxtSendMessage("[红包]" + pakageMessage, toChatUsername);
            message.setAttribute("attri_type", TYPE_RED_PACKAGE);
            message.setAttribute("attri_data", redPackage.toString());
            sendMessage(message);
        } else if (requestCode == REQUEST_CODE_COUPON) {
            // A missing bean ends here, so nothing is sent.
            CouponListBean.DataBean bean = (CouponListBean.DataBean) data.getSerializableExtra("bean");
            if (bean == null) {
                return;
            }
            EMMessage message = EMMessage.createTxtSendMessage("[优惠券]", toChatUsername);
            message.setAttribute("attri_type", TYPE_COUPON);
            message.setAttribute("attri_data", new Gson().toJson(bean));
            sendMessage(message);
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Sends the picked file by its original path; false asks for a compressed image rather
        // than the full original.
        sendMessage(EMMessage.createImageSendMessage(result.getImage().getOriginalPath(), false, toChatUsername));
    }

    /**
     * Every message carries the sender's picture and nickname, as the chat rows read them.
     */
    private void sendMessage(EMMessage message) {
        message.setAttribute("userPic", SharedPreferenceUtil.getInstance(this).getString("login_user_imager", ""));
        message.setAttribute("nickName", SharedPreferenceUtil.getInstance(this).getString("login_usersname", ""));
        // Messages start as one-to-one, so a group message has to be marked before it is sent.
        if (chatType == CHATTYPE_GROUP) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        }
        // Only failures surface, as a short toast; success and progress are left empty.
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
                ToastUtils.showShort("发送失败");
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        EMClient.getInstance().chatManager().sendMessage(message);
        // Reloading straight after the send call shows the outgoing message without waiting for
        // the callback.
        refresh();
    }

    private void refresh() {
        // Cleared and refilled in place, so the adapter keeps reading the same list object.
        messages.clear();
        messages.addAll(conversation.getAllMessages());
        mAdapter.notifyDataSetChanged();
        mListView.setSelection(messages.size() - 1);
    }

    private void setChatBg(String path) {
        // An empty path clears the background, and a path that cannot be decoded also gives null,
        // so the list shows without a background.
        Drawable drawable = TextUtils.isEmpty(path) ? null : Drawable.createFromPath(path);
        mListView.setBackground(drawable);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GroupUpdateBgEvent event) {
        // Applies only when the event's group id equals this chat's id; the url is loaded as a
        // local file path.
        if (toChatUsername.equals(event.getGroupId())) {
            setChatBg(event.getUrl());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GroupUpdateNameEvent event) {
        // A group chat takes any non-empty name from the event, while a one-to-one chat keeps its
        // title.
        if (chatType == CHATTYPE_GROUP && !TextUtils.isEmpty(event.getName())) {
            mTvTitle.setText(event.getName());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cleared only while it still points here, so a newer chat screen that has already set
        // itself is not wiped.
        if (activityInstance == this) {
            activityInstance = null;
        }
    }

    /**
     * The row presenter by attri_type: red packet, taken notices, coupon, or plain text.
     */
    private EaseChatTextPresenter getPresenter(EMMessage message) {
        // A message without attri_type reads as 0 and falls through to the default text row.
        switch (message.getIntAttribute("attri_type", 0)) {
            case TYPE_RED_PACKAGE:
                return new EaseChatRedPackagePresenter() {
                    @Override
                    public void onBubbleClick(EMMessage message) {
                        super.onBubbleClick(message);
                        // type tells the detail screen the direction: 1 for a received packet, 0
                        // for one this user sent.
                        startActivity(new Intent(ChatActivity.this, RedpakcageDetailActivity.class)
                                .putExtra("type", message.direct() == EMMessage.Direct.RECEIVE ? 1 : 0));
                    }
                };
            // attri_type 2 and 4 share one notice row, which gets the partner's nickname in a
            // one-to-one chat and null in a group.
            case 2:
            case 4:
                return new EaseChatRedPackageMessagePresenter(chatType == CHATTYPE_GROUP ? null : nickName,
                        new EaseChatRedPackMessage.OnRedpackClickLinstener() {
                            @Override
                            public void OnRedpackClick(String id, int type) {
                                // type 0 and 1 tell of a red packet, 2 and 3 of a coupon
                                if (type < 2) {
                                    startActivity(new Intent(ChatActivity.this, RedpakcageDetailActivity.class).putExtra("type", 1));
                                } else {
                                    startActivity(new Intent(ChatActivity.this, CouponDetailsActivity.class).putExtra("id", id));
                                }
                            }
                        });
            case TYPE_COUPON:
                return new EaseChatCouponPresenter();
            default:
                return new EaseChatTextPresenter();
        }
    }

    private class MessageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Object getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final EMMessage message = messages.get(position);
            View row;
            // An image message skips the presenters and gets a new 300 by 300 pixel ImageView;
            // convertView is never reused for any row.
            if (message.getType() == EMMessage.Type.IMAGE) {
                ImageView imageView = new ImageView(ChatActivity.this);
                imageView.setLayoutParams(new AbsListView.LayoutParams(300, 300));
                EMImageMessageBody imageBody = (EMImageMessageBody) message.getBody();
                String localUrl = imageBody.getLocalUrl();
                if (TextUtils.isEmpty(localUrl) || !new File(localUrl).exists()) {
                    // 不存在大图显示缩略图
                    localUrl = imageBody.thumbnailLocalPath();
                }
                Glide.with(ChatActivity.this).load(Uri.fromFile(new File(localUrl))).into(imageView);
                row = imageView;
            } else {
                // Every other row is built anew on each call by the presenter chosen from the
                // message's attri_type.
                row = getPresenter(message).createChatRow(ChatActivity.this, message, position, this);
            }
            // A long press forwards the message to a friend or a group.
            row.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The forward screen gets only the message id, and returning true marks the
                    // long press as handled.
                    startActivity(new Intent(ChatActivity.this, MyFirendsListActivity2.class).putExtra("forward_msg_id", message.getMsgId()));
                    return true;
                }
            });
            return row;
        }
    }
}
