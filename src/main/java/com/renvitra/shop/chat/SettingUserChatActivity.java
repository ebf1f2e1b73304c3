/*
 * Lets the user change settings for a one-to-one chat: search its messages, pick or reset the chat
 * background, and clear its history. The chat partner comes from the toChatUserName extra. A
 * background picked through the popup's camera or document option returns through takeSuccess.
 * That method stores the image path in shared preferences under a key built from the logged-in
 * username and the partner, then posts a GroupUpdateBgEvent so listeners can redraw. Resetting
 * writes an empty string to the same key and posts an event with an empty URL, while clearing
 * history waits for a confirmation dialog.
 */
package com.renvitra.shop.chat;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.widget.EaseAlertDialog;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.renvitra.shop.R;
import com.renvitra.shop.chat.bean.GroupUpdateBgEvent;
import com.renvitra.shop.firends.UploadImagePopup2;
import com.renvitra.utils.SharedPreferenceUtil;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * 单个好友设置页面
 */

public class SettingUserChatActivity extends BaseUploadImageActivity2 implements View.OnClickListener {
    private ImageView mIvBack;
    private TextView mTvTitle;
    private RelativeLayout mRltChatBg;
    private TextView mTvSetChatbg;
    private LinearLayout mLitMain;
    private UploadImagePopup2 uploadImagePopup;
    /**
     * Chat partner's username, read from the launching intent; it is the conversation id, the
     * search target and part of the background preference key, and stays null if the extra is
     * absent.
     */
    private String toChatUserName;
    private RelativeLayout mRltSearHishory;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_user_chat;
    }

    @Override
    public void initViews() {
        toChatUserName = getIntent().getStringExtra("toChatUserName");

        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvTitle.setText("聊天设置");
        mTvTitle.setOnClickListener(this);
        mRltChatBg = (RelativeLayout) findViewById(R.id.rlt_chat_bg);
        mRltChatBg.setOnClickListener(this);
        mLitMain = (LinearLayout) findViewById(R.id.llt_main);
        mRltSearHishory = (RelativeLayout) findViewById(R.id.rlt_search_history);
        mRltSearHishory.setOnClickListener(this);
        RelativeLayout clearAllHistory = (RelativeLayout) findViewById(R.id.clear_all_history);
        RelativeLayout rl_switch_block_groupmsg = (RelativeLayout) findViewById(R.id.rl_switch_block_groupmsg);
        rl_switch_block_groupmsg.setOnClickListener(this);
        clearAllHistory.setOnClickListener(this);
        mTvSetChatbg = (TextView) findViewById(R.id.tv_set_chat_bg);
        mTvSetChatbg.setText("设置当前聊天背景");
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {

    }

    @Override
    public void processClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_search_history:
                // The search screen reads a groupId extra, so the partner's username is passed
                // under that name; with no partner, nothing opens.
                if (toChatUserName != null) {
                    startActivity(new Intent(SettingUserChatActivity.this, GroupSearchMessageActivity.class).putExtra("groupId", toChatUserName));
                }
                break;
            case R.id.rlt_chat_bg:
                uploadShowPopWindow();
                break;
            case R.id.clear_all_history:
                String st = "你确定要清楚与该好友的聊天记录吗";
                new EaseAlertDialog(SettingUserChatActivity.this, null, st, null, new EaseAlertDialog.AlertDialogUser() {
                    @Override
                    public void onResult(boolean confirmed, Bundle bundle) {
                        if (confirmed) {
                            clearGroupHistory();
                        }
                    }
                }, true).show();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * A new popup is built and anchored to the main layout on every call, so each open gets fresh
     * listeners.
     */
    public void uploadShowPopWindow() {
        uploadImagePopup = new UploadImagePopup2(SettingUserChatActivity.this);
        uploadImagePopup.showAtLocation(mLitMain, Gravity.CENTER, 0, 0);
        uploadImagePopup.setOnUpHeadListener(new UploadImagePopup2.OnUpHeadListener() {
            @Override
            public void onUpHead(int headType) {
                // Camera target is a timestamped file in a temp folder on external storage, such
                // as temp/<millis>.jpg; the folder is created first if missing so the capture has
                // somewhere to write.
                File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                Uri imageUri = Uri.fromFile(file);
                // The same compression and option settings are applied to the shared takePhoto
                // instance before every pick; headType 1 opens the camera, 2 opens documents, and
                // any other value does nothing.
                configCompress(takePhoto, false, true, 1024000, 1080, 1928, false, true);
                configTakePhotoOption(takePhoto, true, false);
                if (headType == 1) {
                    takePhoto.onPickFromCapture(imageUri);
                } else if (headType == 2) {
                    takePhoto.onPickFromDocuments();
                }
            }
        });

        uploadImagePopup.setOnResetBgListener(new UploadImagePopup2.OnResetBgListener() {
            @Override
            public void onResetBgListener() {
                // Without a stored login username the reset does nothing and shows no toast.
                String userName = SharedPreferenceUtil.getInstance(SettingUserChatActivity.this).getString("login_user_username", "");
                if (!TextUtils.isEmpty(userName)) {
                    // Key is username + "to" + partner + "chatBg"; for users alice and bob that is
                    // alicetobobchatBg. It is the same key takeSuccess writes.
                    SharedPreferenceUtil.getInstance(SettingUserChatActivity.this).putString(userName + "to" + toChatUserName + "chatBg", "");
                    GroupUpdateBgEvent groupUpdateBgEvent = new GroupUpdateBgEvent();
                    groupUpdateBgEvent.setUrl("");
                    groupUpdateBgEvent.setGroupId(toChatUserName);
                    EventBus.getDefault().post(groupUpdateBgEvent);
                    ToastUtils.showShort("恢复成功");
                }
            }
        });
    }

    @Override
    public void takeCancel() {
        // Delegates to the base class.
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // Delegates to the base class.
        super.takeFail(result, msg);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // The stored value is the image's local original path, not an uploaded URL, so the
        // background points at a file on this device.
        TImage image = result.getImage();
        String originalPath = image.getOriginalPath();
        String userName = SharedPreferenceUtil.getInstance(SettingUserChatActivity.this).getString("login_user_username", "");
        if (!TextUtils.isEmpty(userName)) {
            // Saved under the same per-user, per-partner key that the reset clears; nothing is
            // saved when no login username is stored.
            SharedPreferenceUtil.getInstance(SettingUserChatActivity.this).putString(userName + "to" + toChatUserName + "chatBg", originalPath);
            GroupUpdateBgEvent groupUpdateBgEvent = new GroupUpdateBgEvent();
            groupUpdateBgEvent.setUrl(originalPath);
            groupUpdateBgEvent.setGroupId(toChatUserName);
            EventBus.getDefault().post(groupUpdateBgEvent);
            ToastUtils.showShort("设置成功");
        }
    }

    private void clearGroupHistory() {
        // Only the locally held single-chat conversation with the partner is cleared; when none
        // exists the success toast still appears.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(toChatUserName, EMConversation.EMConversationType.Chat);

        if (conversation != null) {
            conversation.clearAllMessages();
        }
        ToastUtils.showShort("已清空历史记录");
    }
}
