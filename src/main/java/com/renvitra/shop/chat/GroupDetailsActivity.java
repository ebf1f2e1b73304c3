/*
 * Shows and edits one chat group's settings, loading member data from the app server and group
 * state from the Hyphenate SDK. On start it reads the group locally, then updateGroup requests the
 * member list, merges it into a per-user cached group list and hands it to initGroupData.
 * initGroupData fetches the group, push configs and announcement on a worker thread, then redraws
 * the member grid, nickname, title, buttons and switches on the UI thread. Edits run SDK calls off
 * the UI thread or post to the app server, then refresh the views and broadcast EventBus events.
 * SDK group callbacks and UploadGroupEvent both trigger a quiet reload through updateGroup(true).
 */
package com.renvitra.shop.chat;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMucSharedFile;
import com.hyphenate.chat.EMPushConfigs;
import com.hyphenate.easeui.domain.GroupDetailBean;
import com.hyphenate.easeui.domain.GroupListBean;
import com.hyphenate.easeui.ui.EaseGroupListener;
import com.hyphenate.easeui.widget.EaseAlertDialog;
import com.hyphenate.easeui.widget.EaseSwitchButton;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.EMLog;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.renvitra.base.BaseApplication;
import com.renvitra.shop.R;
import com.renvitra.shop.chat.bean.BaseBean;
import com.renvitra.shop.chat.bean.CodeBean;
import com.renvitra.shop.chat.bean.DeleteGroupBean;
import com.renvitra.shop.chat.bean.GroupUpdateBgEvent;
import com.renvitra.shop.chat.event.GroupUpdateMyGroupNIckameEvent;
import com.renvitra.shop.chat.event.GroupUpdateNameEvent;
import com.renvitra.shop.chat.event.UploadGroupEvent;
import com.renvitra.shop.chat.pop.GroupDetaillPopup;
import com.renvitra.shop.firends.UploadImagePopup2;
import com.renvitra.shop.okgo.DialogCallback;
import com.renvitra.shop.okgo.OkHttpCallBack;
import com.renvitra.shop.okgo.OkHttpGoUtil;
import com.renvitra.utils.SharedPreferenceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 群组详情
 */
public class GroupDetailsActivity extends BaseUploadImageActivity2 {
    /**
     * Request codes for startActivityForResult. onActivityResult maps each code to a follow-up
     * action, and some of them also trigger a reload.
     */
    private static final int REQUEST_CODE_ADD_USER = 0;
    private static final int REQUEST_CODE_EXIT = 1;
    private static final int REQUEST_CODE_EXIT_DELETE = 2;
    public static final int REQUEST_CODE_EDIT_GROUPNAME = 5;
    private static final int REQUEST_CODE_EDIT_GROUP_DESCRIPTION = 6;
    private static final int REQUEST_CODE_EDIT_GROUP_EXTENSION = 7;
    public static final int RESULT_CODE_SEND_GROUP_NOTIFICATION = 8;
    /**
     * Result of the member-removal screen. onActivityResult only breaks out of the switch for this
     * code, so its sole effect is a fresh updateGroup(false).
     */
    public static final int DELETE_GROUP_MEMBER = 9;
    private static final String TAG = "GroupDetailsActivity";
    private Button exitBtn;
    private Button deleteBtn;

    private ImageView mIvGroupNameNext;
    /**
     * Local SDK group object. initViews sets it, and initGroupData replaces it with the server
     * copy when that fetch succeeds. Most UI code reads the owner, name, count and announcement
     * from here.
     */
    private EMGroup group;
    private EaseSwitchButton switchButton;
    private EaseSwitchButton offlinePushSwitch;

    private RelativeLayout mRltMyNickname;

    private TextView mTvGroupName;
    private TextView announcementText;
    private TextView mTvTitle;

    private RelativeLayout mRltSearHishory;

    private GroupChangeListener groupChangeListener;
    /**
     * Synchronized lists, because SDK listener callbacks can touch them from threads other than
     * the UI thread. Iterating them still needs a manual lock on the list, which the isAdmin-style
     * checks below take.
     */
    private List<String> adminList = Collections.synchronizedList(new ArrayList<String>());
    private List<String> memberList = Collections.synchronizedList(new ArrayList<String>());
    private List<String> muteList = Collections.synchronizedList(new ArrayList<String>());
    private List<String> blackList = Collections.synchronizedList(new ArrayList<String>());
    private TextView mTvMyGroupNickName;
    private LinearLayout mLitMain;
    private String groupId;
    /**
     * Member grid data: the server's affiliations with type 0, followed by the placeholder entries
     * that initGroupData may append (type 1 for add, type -1 for remove). The adapter is built
     * directly on this list, so adapter positions index straight into it.
     */
    public List<GroupListBean.DataBean.AffiliationsBean> allMemberList = new ArrayList<>();
    private RecyclerView mRecycleView;
    private BaseQuickAdapter mAdapter;
    /**
     * Shallow copy of allMemberList taken before any placeholders are added. The invite flow reads
     * member mobiles from it, so the add and remove entries never appear in the existing-member
     * list sent to the invite screen.
     */
    private List<GroupListBean.DataBean.AffiliationsBean> jsonList;
    private RelativeLayout mRltGroupDetail;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_group_detail;
    }

    @Override
    public void initViews() {

        // Registered before the null-group check, so the activity is always registered by the time
        // onDestroy unregisters it, even when it finishes right away.
        EventBus.getDefault().register(this);
        mIvGroupNameNext = findViewById(R.id.iv_group_name_next);
        mRltSearHishory = findViewById(R.id.rlt_search_history);
        mRltSearHishory.setOnClickListener(this);
        mRltMyNickname = findViewById(R.id.rlt_my_nickname);

        findViewById(R.id.rlt_chat_bg).setOnClickListener(this);

        mRltMyNickname.setOnClickListener(this);

        // The group id comes only from the "groupId" intent extra. Every SDK call, server request
        // and preference key in this screen uses it.
        groupId = getIntent().getStringExtra("groupId");
        group = EMClient.getInstance().groupManager().getGroup(groupId);
        mTvTitle = findViewById(R.id.tv_title);

        mRltGroupDetail = findViewById(R.id.rlt_group_code);
        mRltGroupDetail.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_right).setVisibility(View.GONE);
        mTvMyGroupNickName = findViewById(R.id.tv_my_group_nick);
        // Set before the early finish, so the static reference exists even for a group that is not
        // found locally. onDestroy clears it.
        instance = this;
        // Without a local SDK group nothing below can run, because almost every handler
        // dereferences group. The activity closes before any views that depend on it are set up.
        if (group == null) {
            finish();
            return;
        }
        mLitMain = findViewById(R.id.llt_main);
        exitBtn = (Button) findViewById(R.id.btn_exit_grp);
        exitBtn.setOnClickListener(this);
        deleteBtn = (Button) findViewById(R.id.btn_exitdel_grp);
        deleteBtn.setOnClickListener(this);

        switchButton = (EaseSwitchButton) findViewById(R.id.switch_btn);
        announcementText = (TextView) findViewById(R.id.tv_group_announcement_value);
        RelativeLayout clearAllHistory = (RelativeLayout) findViewById(R.id.clear_all_history);
        RelativeLayout changeGroupNameLayout = (RelativeLayout) findViewById(R.id.rl_change_group_name);
        mTvGroupName = (TextView) findViewById(R.id.tv_group_name);

        RelativeLayout rl_switch_block_groupmsg = (RelativeLayout) findViewById(R.id.rl_switch_block_groupmsg);
        RelativeLayout announcementLayout = (RelativeLayout) findViewById(R.id.layout_group_announcement);

        RelativeLayout blockOfflineLayout = (RelativeLayout) findViewById(R.id.rl_switch_block_offline_message);
        offlinePushSwitch = (EaseSwitchButton) findViewById(R.id.switch_block_offline_message);
        blockOfflineLayout.setOnClickListener(this);

        // 非群主隐藏退出、解散按钮
        if (TextUtils.isEmpty(group.getOwner()) || !group.getOwner().equals(EMClient.getInstance().getCurrentUser())) {
            exitBtn.setVisibility(View.GONE);
            deleteBtn.setVisibility(View.GONE);
        }
        // 群主显示解散按钮
        if (EMClient.getInstance().getCurrentUser().equals(group.getOwner())) {
            exitBtn.setVisibility(View.GONE);
            deleteBtn.setVisibility(View.VISIBLE);

        }

        groupChangeListener = new GroupChangeListener();
        EMClient.getInstance().groupManager().addGroupChangeListener(groupChangeListener);


        // The title format is name plus member count in parentheses, e.g. a group "Team" with 5
        // members shows "Team(5人)".
        mTvTitle.setText(group.getGroupName() + "(" + group.getMemberCount() + "人)");
        announcementText.setText(group.getAnnouncement());
        mTvGroupName.setText(TextUtils.isEmpty(group.getGroupName()) ? "未命名" : group.getGroupName());

        // The arrow next to the group name is shown only to the owner, which matches the
        // owner-only rename check in processClick.
        if (!isCurrentOwner(group)) {
            mIvGroupNameNext.setVisibility(View.GONE);
        }

        mRecycleView = findViewById(R.id.recycleview);
        // Six members per grid row.
        GridLayoutManager gridManager = new GridLayoutManager(this, 6);
        mRecycleView.setLayoutManager(gridManager);

        // Cached push settings. initGroupData fetches them from the server only when this is still
        // null.
        pushConfigs = EMClient.getInstance().pushManager().getPushConfigs();

        // The first load shows the loading dialog. Listener and SDK-triggered reloads pass true to
        // skip it.
        updateGroup(false);
        changeGroupNameLayout.setOnClickListener(this);
        clearAllHistory.setOnClickListener(this);
        rl_switch_block_groupmsg.setOnClickListener(this);
        // set on click listeners
        announcementLayout.setOnClickListener(this);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    /**
     * 设置推送消息是否提醒
     */
    private void toggleBlockOfflineMsg() {
        // Runs only when the SDK already holds push configs. Otherwise the tap does nothing and
        // the switch stays as it is.
        if (EMClient.getInstance()
                .pushManager()
                .getPushConfigs() != null) {
            // The stored flag is the opposite of the current switch state, so after the flip below
            // it equals the new state. For example, an open switch stores false and is then
            // closed. updateGroup reads the same flag to decide the switch position, so the two
            // stay in step.
            if (offlinePushSwitch.isSwitchOpen()) {
                String name = SharedPreferenceUtil.getInstance(this).getString("login_user_username", "");
                com.hyphenate.easeui.utils.SharedPreferenceUtil.setIsPingbiTongzhi(this, name, groupId, false);

            } else {
                String name = SharedPreferenceUtil.getInstance(this).getString("login_user_username", "");
                com.hyphenate.easeui.utils.SharedPreferenceUtil.setIsPingbiTongzhi(this, name, groupId, true);
            }

            if (offlinePushSwitch.isSwitchOpen()) {
                offlinePushSwitch.closeSwitch();
            } else {
                offlinePushSwitch.openSwitch();
            }
        }

    }

    @Override
    public void processClick(View view) {
        // All cases below read group, which stays null only if initViews finished early.
        if (group == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_change_group_name:
                // Rename is owner-only here. The owner-or-admin check that follows always passes
                // for an owner, so only owners reach the popup.
                if (!isCurrentOwner(group)) {
                    ToastUtils.showShort("您不是群主,无修改权限");
                    return;
                }

                String groupName = group.getGroupName();

                if (group.getOwner().equals(EMClient.getInstance().getCurrentUser()) || group.getAdminList().contains(EMClient.getInstance().getCurrentUser())) {
                    GroupDetaillPopup pop = new GroupDetaillPopup(GroupDetailsActivity.this, "修改群名称", TextUtils.isEmpty(groupName) ? "" : groupName, true, 3);
                    pop.setOnConfirmListener(new GroupDetaillPopup.OnConfirmListener() {
                        @Override
                        public void onConfimr(String text) {
                            // An empty name is rejected, and an unchanged name is not sent, so
                            // only a real change reaches the SDK.
                            if (TextUtils.isEmpty(text)) {
                                ToastUtils.showShort("群名称不能");
                                return;
                            }
                            if (!text.equals(group.getGroupName())) {
                                updateGroupName(text);
                            }
                        }
                    });
                    pop.showAtLocation(mLitMain, Gravity.CENTER, 0, 0);
                }
                break;
            case R.id.rlt_group_code:

                // Opens the group QR/code screen with the name, id, type 1 and the avatars of real
                // members only. Placeholder entries (type 1 and -1) are skipped because only type
                // 0 is collected.
                Intent intent = new Intent();
                intent.setClass(this, CodeDetailActiviy.class);
                intent.putExtra("name", group.getGroupName() + "");
                intent.putExtra("id", group.getGroupId() + "");
                ArrayList<String> groupImages = new ArrayList<>();
                for (int i = 0; i < allMemberList.size(); i++) {
                    if (allMemberList.get(i).getType() == 0) {
                        String member_avatar = allMemberList.get(i).getMember_avatar();
                        groupImages.add(member_avatar);
                    }
                }
                intent.putExtra("type", 1);
                intent.putExtra("images", groupImages);
                startActivity(intent);
                break;

            case R.id.rlt_my_nickname: { // 修改我在群中的昵称


                GroupDetaillPopup pop;
                pop = new GroupDetaillPopup(GroupDetailsActivity.this, "修改我在本群的昵称", TextUtils.isEmpty(mGrouNickName) ? "" : mGrouNickName, true, 3);
                pop.setOnConfirmListener(new GroupDetaillPopup.OnConfirmListener() {
                    @Override
                    public void onConfimr(String text) {
                        // An empty entry is sent only when a nickname is already set, which clears
                        // it. A non-empty entry is sent only when it differs from the current one.
                        // All other confirms are ignored.
                        if (TextUtils.isEmpty(text)) {
                            if (!TextUtils.isEmpty(mGrouNickName)) {
                                changeNickInGroup(text);
                            }
                        } else if (!text.equals(mGrouNickName)) {
                            changeNickInGroup(text);
                        }
                    }
                });

                pop.showAtLocation(mLitMain, Gravity.CENTER, 0, 0);
                break;
            }

            case R.id.layout_group_announcement://修改群告示

                if (group != null) {
                    String announcement = group.getAnnouncement();
                    GroupDetaillPopup pop;
                    // Owners and admins get an editable popup with a confirm listener. Everyone
                    // else gets a read-only popup with no listener, so nothing can be submitted.
                    if (group.getOwner().equals(EMClient.getInstance().getCurrentUser()) || group.getAdminList().contains(EMClient.getInstance().getCurrentUser())) {
                        pop = new GroupDetaillPopup(GroupDetailsActivity.this, "群公告", TextUtils.isEmpty(announcement) ? "暂无公告" : announcement, true, 0);
                        pop.setOnConfirmListener(new GroupDetaillPopup.OnConfirmListener() {
                            @Override
                            public void onConfimr(String text) {
                                // Same rule as the nickname: clearing is sent only when an
                                // announcement exists, and non-empty text only when it changed.
                                if (TextUtils.isEmpty(text)) {
                                    if (!TextUtils.isEmpty(group.getAnnouncement())) {
                                        updateAnnouncement(text);
                                    }
                                } else if (!text.equals(group.getAnnouncement())) {
                                    updateAnnouncement(text);
                                }
                            }
                        });
                    } else {
                        pop = new GroupDetaillPopup(GroupDetailsActivity.this, "群公告", TextUtils.isEmpty(announcement) ? "暂无公告" : announcement, false, 0);
                    }
                    pop.showAtLocation(mLitMain, Gravity.CENTER, 0, 0);
                }
                break;

            case R.id.rlt_search_history://搜搜聊天记录

                if (group != null) {
                    startActivity(new Intent(GroupDetailsActivity.this, GroupSearchMessageActivity.class).putExtra("groupId", groupId));

                }

                break;

            case R.id.rl_switch_block_groupmsg://设置免打扰
                toggleBlockGroup();

                break;

            case R.id.rl_switch_block_offline_message://设置推送消息提醒
                toggleBlockOfflineMsg();
                break;

            case R.id.rlt_chat_bg:
                uploadShowPopWindow();
                break;

            case R.id.clear_all_history:
                String st9 = getResources().getString(R.string.sure_to_empty_this);
                // Every destructive action goes through a confirmation dialog, and the work runs
                // only when the user confirms.
                new EaseAlertDialog(this, null, st9, null, new EaseAlertDialog.AlertDialogUser() {
                    @Override
                    public void onResult(boolean confirmed, Bundle bundle) {
                        if (confirmed) {
                            clearGroupHistory();
                        }
                    }
                }, true).show();
                break;
            case R.id.btn_exit_grp:
                String st1 = "您确定要退出该群?";
                new EaseAlertDialog(this, null, st1, null, new EaseAlertDialog.AlertDialogUser() {
                    @Override
                    public void onResult(boolean confirmed, Bundle bundle) {
                        if (confirmed) {
                            exitGroup();
                        }
                    }
                }, true).show();
                break;
            case R.id.btn_exitdel_grp:
                String st21 = "您确定要解散该群?";
                new EaseAlertDialog(this, null, st21, null, new EaseAlertDialog.AlertDialogUser() {
                    @Override
                    public void onResult(boolean confirmed, Bundle bundle) {
                        if (confirmed) {
                            deleteGrop();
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
     * 修改群名称
     * Modify the group name
     *
     * @param name
     */
    public void updateGroupName(final String name) {
        // changeGroupName blocks, so it runs on a new thread. View updates are posted back with
        // runOnUiThread.
        new Thread(new Runnable() {
            public void run() {
                try {
                    EMClient.getInstance().groupManager().changeGroupName(groupId, name);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The refreshed texts read from the group object, not from the name
                            // argument, so they show whatever name that object holds at this
                            // moment.
                            mTvTitle.setText(group.getGroupName() + "(" + group.getMemberCount() + "人)");
                            mTvGroupName.setText(TextUtils.isEmpty(group.getGroupName()) ? "未设置" : group.getGroupName());
                            ToastUtils.showShort("修改成功");
                            // Listeners receive the new name, or the "未设置" placeholder when the
                            // name is empty. The UploadGroupEvent that follows also reaches
                            // onEventMainThread in this activity.
                            GroupUpdateNameEvent groupUpdateNameEvent = new GroupUpdateNameEvent();
                            if (!TextUtils.isEmpty(name)) {
                                groupUpdateNameEvent.setName(name);
                            } else {
                                groupUpdateNameEvent.setName("未设置");
                            }
                            EventBus.getDefault().post(groupUpdateNameEvent);
                            EventBus.getDefault().post(new UploadGroupEvent());

                        }
                    });
                } catch (final HyphenateException e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Duration 0 is Toast.LENGTH_SHORT.
                            Toast.makeText(getApplicationContext(), "修改失败", 0).show();
                        }
                    });
                }
            }
        }).start();
    }

    private void updateAnnouncement(final String announcement) {

        // The SDK performs this call asynchronously. Both callbacks post their view work to the UI
        // thread before touching announcementText.
        EMClient.getInstance().groupManager().asyncUpdateGroupAnnouncement(groupId, announcement, new EMCallBack() {


            @Override
            public void onSuccess() {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        announcementText.setText(announcement);

                    }
                });

            }

            @Override
            public void onError(int code, String error) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort("修改群公告失败");
                    }
                });

            }

            @Override
            public void onProgress(int i, String s) {

            }
        });

    }

    /**
     * clear group history
     */
    private void clearGroupHistory() {

        // Clears only locally stored messages, and only when a conversation exists. The
        // confirmation toast is shown in both cases.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(group.getGroupId(), EMConversation.EMConversationType.GroupChat);
        if (conversation != null) {
            conversation.clearAllMessages();
        }
        ToastUtils.showShort("已清空历史记录");
    }

    /**
     * block group message
     */
    private void toggleBlockGroup() {
        // An open switch means messages are currently blocked, so a tap unblocks them, and vice
        // versa. The switch changes only after the SDK call succeeds. On failure it keeps its
        // position and a toast is shown.
        if (switchButton.isSwitchOpen()) {
            EMLog.d(TAG, "change to unblock group msg");
            new Thread(new Runnable() {
                public void run() {
                    try {
                        EMClient.getInstance().groupManager().unblockGroupMessage(groupId);
                        runOnUiThread(new Runnable() {
                            public void run() {
                                switchButton.closeSwitch();
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            public void run() {
                                ToastUtils.showShort("解除群屏蔽失败，请检查网络或稍后重试");
                            }
                        });
                    }
                }
            }).start();

        } else {
            final String st8 = getResources().getString(R.string.group_is_blocked);
            final String st7 = getResources().getString(R.string.group_of_shielding);
            EMLog.d(TAG, "change to block group msg");
            new Thread(new Runnable() {
                public void run() {
                    try {
                        EMClient.getInstance().groupManager().blockGroupMessage(groupId);
                        runOnUiThread(new Runnable() {
                            public void run() {
                                switchButton.openSwitch();
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            public void run() {
                                ToastUtils.showShort("群屏蔽失败，请检查网络或稍后重试");
                            }
                        });
                    }
                }
            }).start();
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        final String st = getResources().getString(R.string.being_added);
        final String st2 = getResources().getString(R.string.is_quit_the_group_chat);
        final String st3 = getResources().getString(R.string.chatting_is_dissolution);
        final String st4 = getResources().getString(R.string.are_empty_group_of_news);
        final String st5 = getResources().getString(R.string.is_modify_the_group_name);
        final String st6 = getResources().getString(R.string.Modify_the_group_name_successful);
        final String st7 = getResources().getString(R.string.change_the_group_name_failed_please);
        final String st8 = getResources().getString(R.string.is_modify_the_group_description);
        final String descriptionSuccessMessage = getResources().getString(R.string.Modify_the_group_description_successful);
        final String descriptionFailMessage = getResources().getString(R.string.change_the_group_description_failed_please);
        final String extensionSuccessMessage = getResources().getString(R.string.Modify_the_group_extension_successful);
        final String extensionFailMessage = getResources().getString(R.string.change_the_group_extension_failed_please);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != RESULT_OK) {
            return;
        }

        // Cases that return skip the reload at the end. Only the extension edit and member removal
        // fall through to updateGroup(false).
        switch (requestCode) {
            case REQUEST_CODE_ADD_USER:
                // Expects a "newmembers" string array from the invite screen. addMembersToGroup
                // reloads once the SDK call succeeds.
                final String[] newmembers = data.getStringArrayExtra("newmembers");
                addMembersToGroup(newmembers);
                return;
            case REQUEST_CODE_EXIT: // 退出群
                exitGroup();
                return;


            case REQUEST_CODE_EXIT_DELETE: // 解散群
                deleteGrop();
                return;

            case REQUEST_CODE_EDIT_GROUP_DESCRIPTION://修改群描述
                final String returnData1 = data.getStringExtra("data");
                // Empty descriptions are not sent. The update runs on a worker thread, and this
                // case returns without a reload because the description is not shown on this
                // screen.
                if (!TextUtils.isEmpty(returnData1)) {
                    new Thread(new Runnable() {
                        public void run() {
                            try {
                                // update the group description in SDK
                                EMClient.getInstance().groupManager().changeGroupDescription(groupId, returnData1);
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        Toast.makeText(getApplicationContext(), descriptionSuccessMessage, Toast.LENGTH_SHORT).show();
                                    }
                                });
                            } catch (final HyphenateException e) {
                                e.printStackTrace();
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        Toast.makeText(getApplicationContext(), descriptionFailMessage, Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        }
                    }).start();
                }
                return;
            case REQUEST_CODE_EDIT_GROUP_EXTENSION:
                final String returnExtension = data.getStringExtra("data");

                if (!TextUtils.isEmpty(returnExtension)) {
                    new Thread(new Runnable() {
                        public void run() {
                            try {
                                // update the group extension in SDK
                                EMClient.getInstance().groupManager().updateGroupExtension(groupId, returnExtension);
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        Toast.makeText(getApplicationContext(), extensionSuccessMessage, Toast.LENGTH_SHORT).show();
                                    }
                                });
                            } catch (final HyphenateException e) {
                                e.printStackTrace();
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        Toast.makeText(getApplicationContext(), extensionFailMessage, Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        }
                    }).start();
                }
                // The break leads to updateGroup(false) right away, while the extension update
                // thread may still be running.
                break;
            case DELETE_GROUP_MEMBER:
                break;
            default:
                return;
        }
        updateGroup(false);

    }

    /**
     * Replaces the member list with the server affiliations, then refreshes SDK state off the UI
     * thread before redrawing. Callers pass the first entry of a successful group-detail response.
     */
    public void initGroupData(final GroupListBean.DataBean dataBean) {
        // The list is cleared even when the response has no affiliations, which leaves only the
        // placeholders appended below.
        if (allMemberList != null) {
            allMemberList.clear();
            if (dataBean.getAffiliations() != null) {
                allMemberList.addAll(dataBean.getAffiliations());
            }
        }
        // The snapshot is taken before placeholders are added, so it holds only server members. It
        // is a shallow clone, so the member objects are shared with allMemberList.
        jsonList = (List<GroupListBean.DataBean.AffiliationsBean>) ((ArrayList) allMemberList).clone();
        new Thread(new Runnable() {
            public void run() {
                try {
                    // Push configs are requested from the server only when none were cached in
                    // initViews.
                    if (pushConfigs == null) {
                        EMClient.getInstance().pushManager().getPushConfigsFromServer();
                    }
                    try {
                        // If the server fetch fails, the exception is swallowed and the local
                        // group object is kept, so the rest of the refresh still runs.
                        group = EMClient.getInstance().groupManager().getGroupFromServer(groupId);
                    } catch (Exception e) {
                        // 获取群组失败，加载本地群组
                    } finally {
                        String name = SharedPreferenceUtil.getInstance(GroupDetailsActivity.this).getString("login_user_username", "");
                    }
                    // 获取公告
                    try {
                        // Announcement fetch failures are only logged and do not stop the redraw.
                        // The view reads the announcement from group below.
                        EMClient.getInstance().groupManager().fetchGroupAnnouncement(groupId);
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                    }

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            boolean tagFlag = false;

                            // tagFlag becomes true if any entry is not a plain member. That is the
                            // case when the server data already contains non-zero types, and then
                            // no buttons are appended.
                            for (int i = 0; i < allMemberList.size(); i++) {
                                if (allMemberList.get(i).getType() != 0) {
                                    tagFlag = true;
                                }
                            }

                            // 追加"添加成员"按钮，群主再追加"删除成员"按钮
                            if (!tagFlag) {
                                if (isCurrentOwner(group)) {
                                    GroupListBean.DataBean.AffiliationsBean affiliationsBean = new GroupListBean.DataBean.AffiliationsBean();
                                    affiliationsBean.setType(1);
                                    allMemberList.add(affiliationsBean);
                                    GroupListBean.DataBean.AffiliationsBean bean = new GroupListBean.DataBean.AffiliationsBean();
                                    bean.setType(-1);
                                    allMemberList.add(bean);

                                } else {

                                    GroupListBean.DataBean.AffiliationsBean affiliationsBean = new GroupListBean.DataBean.AffiliationsBean();
                                    affiliationsBean.setType(1);
                                    allMemberList.add(affiliationsBean);
                                }
                            }

                            refreshMembersAdapter();

                            String member_mobile = SharedPreferenceUtil.getInstance(GroupDetailsActivity.this).getString("login_user_username", "");

                            String nickName = SharedPreferenceUtil.getInstance(GroupDetailsActivity.this)
                                    .getString("login_usersname", "");
                            // The current user's row is matched by comparing the stored login
                            // username with each member_mobile. The group nickname is shown when
                            // set, otherwise the account nickname from preferences. mGrouNickName
                            // keeps the raw group nickname, which may be empty, so the edit popup
                            // starts blank in that case.
                            for (int i = 0; i < allMemberList.size(); i++) {
                                if (member_mobile.equals(allMemberList.get(i).getMember_mobile())) {
                                    String group_nickname = allMemberList.get(i).getGroup_nickname();
                                    if (TextUtils.isEmpty(group_nickname)) {
                                        mTvMyGroupNickName.setText(nickName+"");
                                    } else {
                                        mTvMyGroupNickName.setText(group_nickname+"");
                                    }
                                    mGrouNickName = group_nickname;
                                }
                            }

                            ((TextView) findViewById(R.id.tv_title)).setText(group.getGroupName() + "(" + group.getMemberCount() + "人)");

                            mTvGroupName.setText(TextUtils.isEmpty(group.getGroupName()) ? "未命名" : group.getGroupName());

                            // Exit and dissolve are mutually exclusive here: the owner sees only
                            // dissolve, and everyone else only exit. This is the same decision
                            // repeated further down with isCurrentOwner, which additionally treats
                            // an empty owner as not the owner.
                            if (EMClient.getInstance().getCurrentUser().equals(group.getOwner())) {
                                // 显示解散按钮
                                exitBtn.setVisibility(View.GONE);
                                deleteBtn.setVisibility(View.VISIBLE);
                            } else {
                                // 显示退出按钮
                                exitBtn.setVisibility(View.VISIBLE);
                                deleteBtn.setVisibility(View.GONE);

                            }
                            // show group setting info
                            EMLog.d(TAG, "group msg is blocked:" + group.isMsgBlocked());
                            // The block switch mirrors the SDK's message-block state for this
                            // group.
                            if (group.isMsgBlocked()) {
                                switchButton.openSwitch();
                            } else {
                                switchButton.closeSwitch();
                            }
                            List<String> names = EMClient.getInstance().pushManager().getNoPushGroups();
                            announcementText.setText(group.getAnnouncement());

                            RelativeLayout changeGroupNameLayout = (RelativeLayout)findViewById(R.id.rl_change_group_name);
                            boolean b = isCurrentOwner(group);
                            if (b) {
                                exitBtn.setVisibility(View.GONE);
                                deleteBtn.setVisibility(View.VISIBLE);
                            } else {
                                exitBtn.setVisibility(View.VISIBLE);
                                deleteBtn.setVisibility(View.GONE);
                            }

                        }
                    });
                } catch (final Exception e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        public void run() {
                            refreshMembersAdapter();
                            ToastUtils.showShort("加载群组信息失败");
                        }
                    });

                }

            }
        }).start();
    }

    /**
     * Builds a new adapter over allMemberList on every call instead of notifying the existing one.
     * The adapter reads the shared list, so later changes to it appear on the next bind.
     */
    private void refreshMembersAdapter() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdapter = new BaseQuickAdapter<GroupListBean.DataBean.AffiliationsBean, BaseViewHolder>(R.layout.item_chat_group, allMemberList) {
                    @Override
                    protected void convert(BaseViewHolder helper, GroupListBean.DataBean.AffiliationsBean item) {

                        // Row type decides the cell: 1 shows the add icon, -1 the delete icon, and
                        // any other type is a member with a name label and avatar.
                        if (item.getType() == 1) {
                            helper.getView(R.id.tv_name).setVisibility(View.GONE);
                            ImageView imageView = (ImageView) helper.getView(R.id.iv_headimg);
                            Glide.with(GroupDetailsActivity.this)
                                    .load(R.mipmap.icon_add_img)
                                    .into(imageView);
                        } else if (item.getType() == -1) {
                            helper.getView(R.id.tv_name).setVisibility(View.GONE);
                            ImageView imageView = (ImageView) helper.getView(R.id.iv_headimg);
                            Glide.with(GroupDetailsActivity.this)
                                    .load(R.mipmap.icon_delete_firends)
                                    .into(imageView);
                        } else {
                            helper.getView(R.id.tv_name).setVisibility(View.VISIBLE);
                            String group_nickname = item.getGroup_nickname();
                            if (!TextUtils.isEmpty(group_nickname)) {
                                helper.setText(R.id.tv_name, group_nickname + "");
                            } else {
                                // Label priority: group nickname, then member name, then mobile
                                // number.
                                helper.setText(R.id.tv_name, TextUtils.isEmpty(item.getMember_name()) ? item.getMember_mobile() : item.getMember_name());
                            }
                            ImageView imageView = (ImageView) helper.getView(R.id.iv_headimg);
                            // Relative avatar paths get the image host prefix, and values already
                            // starting with "http" are used as they are. Nothing is loaded when
                            // the avatar is empty.
                            if (!TextUtils.isEmpty(item.getMember_avatar())) {
                                Glide.with(GroupDetailsActivity.this)
                                        .load(item.getMember_avatar().startsWith("http") ? item.getMember_avatar() : "http://img.shop.example/" + item.getMember_avatar())
                                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                                        .placeholder(R.mipmap.icon_user_defaut)
                                        .into(imageView);
                            }
                        }
                    }


                };
                mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The position indexes allMemberList directly, so the placeholder rows are
                        // recognised by their type.
                        GroupListBean.DataBean.AffiliationsBean affiliationsBeans = allMemberList.get(position);

                        if (affiliationsBeans.getType() == 1) {

                            if (group != null) { // 邀请成员进群

                                Intent intent = new Intent();
                                ArrayList<String> groupMember = new ArrayList<>();
                                // Existing member mobiles come from jsonList, so placeholders are
                                // never included. The invite screen opens only when isCanAddMember
                                // allows it, and its result comes back as REQUEST_CODE_ADD_USER.
                                for (int i = 0; i < jsonList.size(); i++) {
                                    groupMember.add(jsonList.get(i).getMember_mobile());
                                }
                                if (groupMember != null && isCanAddMember(group)) {
                                    intent.setClass(GroupDetailsActivity.this, ChoiceFirendsInvateActivity.class);

                                    intent.putStringArrayListExtra("groupMember", groupMember);
                                    startActivityForResult(intent, REQUEST_CODE_ADD_USER);
                                }

                            }


                        } else if (affiliationsBeans.getType() == -1) { //删除群成员

                            ArrayList<DeleteGroupBean> groupImages = new ArrayList<>();
                            String userName = SharedPreferenceUtil.getInstance(BaseApplication.getContext()).getString("login_user_username", "");
                            // Candidates for removal are real members (type 0) other than the
                            // current user. A member with an empty mobile is kept because the
                            // equality check is skipped for it. The display name is the group
                            // nickname, falling back to the member name.
                            for (int i = 0; i < allMemberList.size(); i++) {
                                if (allMemberList.get(i).getType() == 0 && (TextUtils.isEmpty(allMemberList.get(i).getMember_mobile()) || !allMemberList.get(i).getMember_mobile().equals(userName))) {
                                    String member_avatar = allMemberList.get(i).getMember_avatar();
                                    DeleteGroupBean deleteGroupBean = new DeleteGroupBean();
                                    deleteGroupBean.setImage(member_avatar);
                                    deleteGroupBean.setUserName(allMemberList.get(i).getMember_mobile());
                                    if (TextUtils.isEmpty(allMemberList.get(i).getGroup_nickname())) {
                                        deleteGroupBean.setNickName(allMemberList.get(i).getMember_name());
                                    } else {
                                        deleteGroupBean.setNickName(allMemberList.get(i).getGroup_nickname());
                                    }
                                    groupImages.add(deleteGroupBean);
                                }
                            }
                            // The removal screen opens only if at least one other member exists.
                            // Otherwise the tap does nothing.
                            if (groupImages.size() > 0) {
                                Intent intent = new Intent();
                                intent.setClass(GroupDetailsActivity.this, GroupDeleteActivity.class);
                                intent.putExtra("images", groupImages);
                                intent.putExtra("groupId", groupId);
                                startActivityForResult(intent, DELETE_GROUP_MEMBER);
                            }

                        } else {

                            // Tapping a member opens the profile screen with the mobile as user
                            // name, the avatar, and member_name as nickname (not the group
                            // nickname).
                            String member_name = affiliationsBeans.getMember_name();
                            String member_avatar = affiliationsBeans.getMember_avatar();
                            String member_mobile = affiliationsBeans.getMember_mobile();
                            CodeBean codeBean = new CodeBean();
                            codeBean.setUserName(member_mobile);
                            codeBean.setAdvtar(member_avatar);
                            codeBean.setNickName(member_name);


                            Intent intent = new Intent();
                            intent.putExtra("code", codeBean);
                            intent.setClass(GroupDetailsActivity.this, UserAddInfoActivity.class);
                            startActivity(intent);
                        }
                    }
                });
                mRecycleView.setAdapter(mAdapter);
            }
        });
    }

    /**
     * Returns false for a null or empty owner, so a group without an owner never counts the
     * current user as its owner.
     */
    boolean isCurrentOwner(EMGroup group) {

        String owner = group.getOwner();

        if (owner != null && !owner.isEmpty()) {

            return owner.equals(EMClient.getInstance().getCurrentUser());
        } else {

            return false;
        }
    }

    /**
     * Checks the current user against the local adminList while holding its lock. The group
     * argument is not read.
     */
    boolean isCurrentAdmin(EMGroup group) {

        synchronized (adminList) {
            String currentUserName = EMClient.getInstance().getCurrentUser();
            for (String adminName : adminList) {
                if (currentUserName.equals(adminName)) {
                    return true;
                }
            }

            return false;
        }
    }

    boolean isAdmin(String userName) {

        synchronized (adminList) {
            for (String adminName : adminList) {
                if (userName.equals(adminName)) {
                    return true;
                }
            }

            return false;
        }
    }

    /**
     * Null or empty names return false before the list is scanned.
     */
    boolean isInBlackList(String userName) {

        synchronized (blackList) {
            if (userName == null || userName.isEmpty()) {
                return false;
            }
            for (String black : blackList) {
                if (userName.equals(black)) {
                    return true;
                }
            }

            return false;
        }
    }

    boolean isInMuteList(String userName) {

        synchronized (muteList) {
            if (userName == null || userName.isEmpty()) {
                return false;
            }
            for (String muted : muteList) {
                if (userName.equals(muted)) {
                    return true;
                }
            }

            return false;
        }
    }

    /**
     * Adding is allowed when the group lets members invite, or when the current user is an admin
     * or the owner.
     */
    boolean isCanAddMember(EMGroup group) {

        if (group.isMemberAllowToInvite() || group.getAdminList().contains(EMClient.getInstance().getCurrentUser()) || isCurrentOwner(group)) {
            return true;
        }

        return false;
    }

    /**
     * 退出群组 exist group；
     */
    private void exitGroup() {
        // leaveGroup blocks, so it runs on a worker thread. On success the result is set to
        // RESULT_OK and an UploadGroupEvent(true) is posted. The flag makes this activity's own
        // subscriber skip a reload, because the screen is about to close.
        final String st2 = getResources().getString(R.string.Exit_the_group_chat_failure);
        new Thread(new Runnable() {
            public void run() {
                try {
                    // quit the group
                    EMClient.getInstance().groupManager().leaveGroup(groupId);
                    runOnUiThread(new Runnable() {
                        public void run() {
                            String st = "已退出";
                            Toast.makeText(BaseApplication.getContext(), st, Toast.LENGTH_SHORT).show();
                            setResult(RESULT_OK);
                            EventBus.getDefault().post(new UploadGroupEvent(true));
                            finish();
                            // The chat screen for this group is closed as well, through its static
                            // instance when one exists.
                            if (ChatActivity.activityInstance != null) {
                                ChatActivity.activityInstance.finish();
                            }
                        }
                    });
                } catch (final Exception e) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            String st1 = getResources().getString(R.string.Exit_the_group_chat_failure);
                            Toast.makeText(BaseApplication.getContext(), st1 + " " + e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * 解散群组
     */
    public void deleteGrop() {
        final String st3 = getResources().getString(R.string.Dissolve_group_chat_tofail);
        new Thread(new Runnable() {
            public void run() {
                try {
                    // destroyGroup follows the same success path as exitGroup. The failure toast
                    // appends the exception message directly to the prefixed text.
                    EMClient.getInstance().groupManager().destroyGroup(groupId);
                    runOnUiThread(new Runnable() {
                        public void run() {
                            String st = "已解散";
                            Toast.makeText(BaseApplication.getContext(), st, Toast.LENGTH_SHORT).show();
                            setResult(RESULT_OK);
                            EventBus.getDefault().post(new UploadGroupEvent(true));
                            finish();
                            if (ChatActivity.activityInstance != null) {
                                ChatActivity.activityInstance.finish();
                            }
                        }
                    });
                } catch (final Exception e) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            Toast.makeText(BaseApplication.getContext(), st3 + e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Receives SDK group events on whatever thread the SDK uses. View work is posted with
     * runOnUiThread, and the reload path goes through updateGroup, which moves itself to the main
     * thread.
     */
    private class GroupChangeListener extends EaseGroupListener {

        @Override
        public void onInvitationAccepted(String groupId, String invitee, String reason) {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {

                    // Replaces memberList with the SDK member list minus muted users, then
                    // rebuilds the grid. The grid itself is still drawn from allMemberList.
                    memberList = group.getMembers();
                    memberList.removeAll(muteList);
                    refreshMembersAdapter();
                }

            });
        }

        @Override
        public void onUserRemoved(String groupId, String groupName) {
            // Only removal from this screen's group closes it. Events for other groups are
            // ignored.
            if (groupId.equals(GroupDetailsActivity.this.groupId)) {
                finish();
            }
        }

        @Override
        public void onGroupDestroyed(String groupId, String groupName) {

            // group is dismissed, finish this activity
            if (groupId.equals(GroupDetailsActivity.this.groupId)) {
                finish();
            }
        }

        @Override
        public void onMuteListAdded(String groupId, List<String> mutes, long muteExpire) {
            // These callbacks reload without a dialog and do not compare groupId, so events for
            // any group trigger a refresh of this one.
            updateGroup(true);
        }

        @Override
        public void onMuteListRemoved(String groupId, List<String> mutes) {
            updateGroup(true);
        }

        @Override
        public void onAdminAdded(String groupId, String administrator) {
            updateGroup(true);
        }

        @Override
        public void onAdminRemoved(String groupId, String administrator) {
            updateGroup(true);
        }

        @Override
        public void onOwnerChanged(String groupId, String newOwner, String oldOwner) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(GroupDetailsActivity.this, "onOwnerChanged", Toast.LENGTH_LONG).show();
                }
            });
            updateGroup(true);
        }

        @Override
        public void onMemberJoined(String groupId, String member) {
            EMLog.d(TAG, "onMemberJoined");
            updateGroup(true);
        }

        @Override
        public void onMemberExited(String groupId, String member) {
            EMLog.d(TAG, "onMemberExited");
            updateGroup(true);
        }

        @Override
        public void onAnnouncementChanged(String groupId, String announcement) {
            if (groupId.equals(GroupDetailsActivity.this.groupId)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        announcementText.setText(announcement);
                    }
                });
            }
        }

        @Override
        public void onSharedFileAdded(String groupId, EMMucSharedFile sharedFile) {
            if (groupId.equals(GroupDetailsActivity.this.groupId)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(GroupDetailsActivity.this, "Group added a share file", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }

        @Override
        public void onSharedFileDeleted(String groupId, String fileId) {
            if (groupId.equals(GroupDetailsActivity.this.groupId)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(GroupDetailsActivity.this, "Group deleted a share file", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }

    }

    @Override
    protected void onDestroy() {
        // The SDK listener is removed before super.onDestroy, so no group callbacks reach a
        // destroyed activity. The static instance is cleared last.
        EMClient.getInstance().groupManager().removeGroupChangeListener(groupChangeListener);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        instance = null;
    }

    /**
     * Static handle to the live screen. It is set in initViews and cleared in onDestroy, so it is
     * null whenever no instance is alive.
     */
    public static GroupDetailsActivity instance;

    private void addMembersToGroup(final String[] newmembers) {
        final String st6 = getResources().getString(R.string.Add_group_members_fail);
        new Thread(new Runnable() {

            public void run() {
                try {
                    // The owner adds users directly, and other members send invitations with a
                    // null reason. Both calls block, hence the worker thread.
                    if (EMClient.getInstance().getCurrentUser().equals(group.getOwner())) {
                        // 如果是群主，调用此方法
                        EMClient.getInstance().groupManager().addUsersToGroup(groupId, newmembers);
                    } else {
                        // 如果是群成员，调用此方法
                        EMClient.getInstance().groupManager().inviteUser(groupId, newmembers, null);
                    }
                    runOnUiThread(new Runnable() {
                        public void run() {
                            // Reloads quietly. The title is set from the current group object at
                            // the same moment, before that reload completes.
                            updateGroup(true);
                            ((TextView) findViewById(R.id.tv_title)).setText(group.getGroupName() + "(" + group.getMemberCount() + "人)");
                        }

                    });
                } catch (final Exception e) {
                    Log.e("sdsdsddsd", e.getMessage() + "==========");
                    runOnUiThread(new Runnable() {
                        public void run() {
                            // Duration 1 is Toast.LENGTH_LONG.
                            Toast.makeText(getApplicationContext(), st6 + e.getMessage(), 1).show();
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Push configs cached from the SDK in initViews and checked by initGroupData.
     */
    private EMPushConfigs pushConfigs;
    /**
     * The user's group nickname as stored in the member data. It is set from the server in
     * initGroupData and after a successful change in changeNickInGroup.
     */
    private String mGrouNickName;

    public void changeNickInGroup(final String groupNick) {
        // Without a saved login token the change is dropped silently, with no message.
        String token = SharedPreferenceUtil.getInstance(this).getString("login_user_toke", "");

        if (TextUtils.isEmpty(token)) {
            return;
        }
        final String mober_mobile = SharedPreferenceUtil.getInstance(this).getString("login_user_username", "");

        // Sends the user's mobile, the new nickname and the group id to the app server. The
        // DialogCallback shows a progress dialog while the request runs.
        OkGo.<BaseBean>post("http://pd.shop.example/?r=huanxin/group-nickname")
                .params("member_mobile", mober_mobile)
                .params("member_group_nkname", groupNick)
                .params("member_groupid", groupId)
                .execute(new DialogCallback<BaseBean>(GroupDetailsActivity.this, BaseBean.class) {
                    @Override
                    public void onSuccess(Response<BaseBean> response) {
                        if (response != null) {
                            BaseBean body = response.body();
                            // Local state changes only when the server reports success. Otherwise
                            // its message is shown and the displayed nickname is left alone.
                            if (body.isStatus()) {
                                mGrouNickName = groupNick;
                                ToastUtils.showShort("修改群昵称成功");
                                // Other screens receive the new nickname through
                                // GroupUpdateMyGroupNIckameEvent. The UploadGroupEvent also
                                // reaches this activity's subscriber.
                                EventBus.getDefault().post(new UploadGroupEvent());
                                mTvMyGroupNickName.setText(mGrouNickName + "");
                                GroupUpdateMyGroupNIckameEvent groupUpdateMyGroupNIckameEvent = new GroupUpdateMyGroupNIckameEvent();
                                groupUpdateMyGroupNIckameEvent.setName(mGrouNickName);
                                EventBus.getDefault().post(groupUpdateMyGroupNIckameEvent);

                            } else {
                                ToastUtils.showShort(body.getMsg() + "");
                            }
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<BaseBean> response) {
                        super.onCacheSuccess(response);
                    }

                    @Override
                    public void onError(Response<BaseBean> response) {
                        super.onError(response);
                        ToastUtils.showShort("网络异常");
                    }
                });

    }

    /**
     * Merges one group's fresh server data into the cached group-list JSON stored under
     * "groupList" plus the username. Every entry with this group's id gets created, affiliations,
     * id and name overwritten. If none matches, the new entry is appended. An empty cached string
     * leaves the preference untouched.
     */
    public void replaceGroupListData(String string, GroupListBean.DataBean dataBean) {
        String name = SharedPreferenceUtil.getInstance(GroupDetailsActivity.this).getString("login_user_username", "");
        if (!TextUtils.isEmpty(string)) {
            boolean tag = false;
            Gson gson = new Gson();
            GroupListBean groupListBean = gson.fromJson(string, GroupListBean.class);
            List<GroupListBean.DataBean> data = groupListBean.getData();
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getId().equals(group.getGroupId())) {
                    GroupListBean.DataBean dataBean1 = data.get(i);
                    dataBean1.setCreated(dataBean.getCreated());
                    dataBean1.setAffiliations(dataBean.getAffiliations());
                    dataBean1.setId(dataBean.getId());
                    dataBean1.setName(dataBean.getName());
                    tag = true;
                }
            }
            if (tag) {
                String s = gson.toJson(groupListBean);
                SharedPreferenceUtil.getInstance(GroupDetailsActivity.this).putString("groupList" + name, s);

            } else {
                data.add(dataBean);
                String s = gson.toJson(groupListBean);
                SharedPreferenceUtil.getInstance(GroupDetailsActivity.this).putString("groupList" + name, s);
            }
        }
    }

    protected void updateGroup(final boolean hiddenDialog) {
        // Called from SDK and network callbacks as well, so any call off the main thread reposts
        // itself there before touching views.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    updateGroup(hiddenDialog);
                }
            });
            return;
        }
        final String name1 = SharedPreferenceUtil.getInstance(GroupDetailsActivity.this).getString("login_user_username", "");
        // The offline-push switch is restored from the per-user, per-group flag that
        // toggleBlockOfflineMsg writes.
        boolean pingbiTongzhi = com.hyphenate.easeui.utils.SharedPreferenceUtil.isPingbiTongzhi(GroupDetailsActivity.this, name1, groupId);
        if (pingbiTongzhi) {
            offlinePushSwitch.openSwitch();
        } else {
            offlinePushSwitch.closeSwitch();
        }
        final String str_login_user_toke = SharedPreferenceUtil.getInstance(GroupDetailsActivity.this).getString("login_user_toke", "");
        // The cached list is read before the request and passed into replaceGroupListData when the
        // response arrives.
        final String groupList = SharedPreferenceUtil.getInstance(GroupDetailsActivity.this).getString("groupList" + name1, "");
        // Without a login token no request is made, so the member grid stays as it was.
        if (!TextUtils.isEmpty(str_login_user_toke)) {
            Map<String, String> stringMap = new HashMap<String, String>();
            stringMap.put("token", str_login_user_toke);
            stringMap.put("groupid", groupId);

            // hiddenDialog true passes -1 and an empty message so no loading dialog is shown.
            // false shows the loading icon and text.
            OkHttpGoUtil.getInstance().getRequest("https://pd.shop.example/?r=huanxin/groupis-one", stringMap, this, GroupDetailBean.class, this, hiddenDialog ? -1 : R.mipmap.icon_load, hiddenDialog ? "" : getString(R.string.load_login_message), new OkHttpCallBack<GroupDetailBean>() {
                @Override
                public void onResponse(GroupDetailBean bean) {
                    if (bean != null) {
                        if (bean.isStatus()) {
                            // Only the first entry of the response data is used, as the detail for
                            // this group.
                            GroupListBean.DataBean dataBean = bean.getData().get(0);
                            if (dataBean != null) {
                                replaceGroupListData(groupList, dataBean);
                                initGroupData(dataBean);
                            }
                        }
                    }
                }

                @Override
                public void onErrorResponse(String msg) {
                    ToastUtils.showShort(msg);
                }

                @Override
                public void onResponseNull(String msg) {
                    ToastUtils.showShort("网络异常");
                }
            });
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UploadGroupEvent uploadGroupEvent) {
        // Reloads quietly for every event not marked current. The exit and dissolve paths post
        // current events, so they do not cause a reload here.
        if (!uploadGroupEvent.isCurrent()) {
            updateGroup(true);
        }
    }

    private UploadImagePopup2 uploadImagePopup;

    private class UploadHeadListener implements UploadImagePopup2.OnUpHeadListener {
        @Override
        public void onUpHead(int position) {
            // The capture target is a timestamp-named JPEG under a temp folder in external
            // storage. Its parent folder is created if missing.
            File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
            if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
            Uri imageUri = Uri.fromFile(file);
            // Compression and capture options are set on the shared takePhoto instance before
            // every pick.
            configCompress(takePhoto, false, true, 1024000, 1080, 1928, false, true);
            configTakePhotoOption(takePhoto, true, false);
            // 1: 拍照, 2: 从相册选择
            if (position == 1) {
                takePhoto.onPickFromCapture(imageUri);
            } else if (position == 2) {
                takePhoto.onPickFromDocuments();
            }


        }
    }

    private class ResetBgListener implements UploadImagePopup2.OnResetBgListener {

        @Override
        public void onResetBgListener() {
            // Clears this user's background for this group by writing an empty path under the key
            // username + "to" + groupId + "chatBg", then tells listeners with an empty URL.
            // Nothing happens when no username is stored.
            String name = SharedPreferenceUtil.getInstance(GroupDetailsActivity.this.getApplicationContext()).getString("login_user_username", "");
            if (!TextUtils.isEmpty(name)) {

                SharedPreferenceUtil.getInstance(GroupDetailsActivity.this.getApplicationContext()).
                        putString(name + "to" + groupId + "chatBg", "");
                ToastUtils.showShort("设置成功");
                GroupUpdateBgEvent groupUpdateBgEvent = new GroupUpdateBgEvent();
                groupUpdateBgEvent.setGroupId(groupId);
                groupUpdateBgEvent.setUrl("");
                EventBus.getDefault().post(groupUpdateBgEvent);

            }
        }
    }

    public void uploadShowPopWindow() {
        // A new popup is created on each tap, and both listeners are attached after it is shown.
        uploadImagePopup = new UploadImagePopup2(GroupDetailsActivity.this);
        uploadImagePopup.showAtLocation(mLitMain, Gravity.CENTER, 0, 0);
        uploadImagePopup.setOnUpHeadListener(new UploadHeadListener());
        uploadImagePopup.setOnResetBgListener(new ResetBgListener());
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // The original, uncompressed path is stored under the same per-user, per-group key the
        // reset listener writes, and listeners get the path through GroupUpdateBgEvent.
        TImage image = result.getImage();
        String originalPath = image.getOriginalPath();
        String name = SharedPreferenceUtil.getInstance(GroupDetailsActivity.this.getApplicationContext()).getString("login_user_username", "");
        if (!TextUtils.isEmpty(name)) {

            SharedPreferenceUtil.getInstance(GroupDetailsActivity.this.getApplicationContext()).
                    putString(name + "to" + groupId + "chatBg", originalPath);
            ToastUtils.showShort("设置成功");
            GroupUpdateBgEvent groupUpdateBgEvent = new GroupUpdateBgEvent();
            groupUpdateBgEvent.setGroupId(groupId);
            groupUpdateBgEvent.setUrl(originalPath);
            EventBus.getDefault().post(groupUpdateBgEvent);

        }

    }
}
