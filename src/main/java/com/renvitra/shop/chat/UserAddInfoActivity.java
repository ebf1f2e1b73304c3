/*
 * Shows a profile for a user or a group passed in as a CodeBean extra, with one action button
 * whose meaning depends on the type extra and on contact status. For a single user (type 0) it
 * fills avatar, nickname and location and searches the local contact list to set userType. For a
 * contact or the logged-in user it also shows a horizontal strip of moments photos, which
 * requestServer refills from the server. For a group it fills a nine-grid from a comma-separated
 * avatar string. processClick then opens chat, the add-friend check screen or the moments screen,
 * or sends a group join request on a background thread.
 */
package com.renvitra.shop.chat;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.adapter.nineimage.LQRNineGridImageView;
import com.hyphenate.easeui.adapter.nineimage.LQRNineGridImageViewAdapter;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.exceptions.HyphenateException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.renvitra.base.BaseApplication;
import com.renvitra.shop.R;
import com.renvitra.shop.activity.MyCircliFirendsActivity2;
import com.renvitra.shop.bean.CircleFirendBean;
import com.renvitra.shop.bean.CircleItem;
import com.renvitra.shop.bean.PhotoInfo;
import com.renvitra.shop.chat.bean.CodeBean;
import com.renvitra.shop.chat.hxchat.DemoHelper;
import com.renvitra.shop.okgo.DialogCallback;
import com.renvitra.utils.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 用户详细资料界面
 */

public class UserAddInfoActivity extends BaseActivity {
    private TextView mTvTitle;
    private TextView mTvButtom;
    private TextView mTvNickName;
    private ImageView mIvHead;
    private TextView mTvLocation;
    private RelativeLayout mRltCircle;
    private RecyclerView mRecycleView;
    private BaseQuickAdapter<String, BaseViewHolder> mAdapter;
    /**
     * Backing list of mAdapter; it is preloaded from the intent when fromType is 1 and refilled by
     * requestServer through clear() and add(), so the adapter keeps seeing the same list object.
     */
    private ArrayList<String> circleImages;
    private CodeBean codeBean;
    private int fromType;//1代表从朋友圈进入 0代表从搜索列表进入
    //0代表单聊 1代表群聊
    private int type;
    private LQRNineGridImageView mNinneImageView;
    /**
     * Group avatar entries from splitting the CodeBean avatar on commas; stays null for a single
     * user or an empty avatar, and the nine-grid adapter checks it before loading.
     */
    private String[] split;
    private int userType = 1; //0代表好友 1 代表非好友

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_add_info;
    }

    @Override
    public void initViews() {
        circleImages = new ArrayList<String>();
        fromType = getIntent().getIntExtra("fromType", 0);
        codeBean = (CodeBean) getIntent().getSerializableExtra("code");
        mRltCircle = (RelativeLayout) findViewById(R.id.rlt_circle_firends);
        mRltCircle.setOnClickListener(this);
        mRecycleView = (RecyclerView) findViewById(R.id.recyclerview);
        mRecycleView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On finger-up, a touch on the photo strip is turned into a click on the moments
                // row; returning false leaves the event unconsumed so the strip can still handle
                // it.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (mRecycleView != null) {
                        mRltCircle.performClick();
                    }
                }
                return false;
            }
        });
        mRltCircle.setOnClickListener(this);
        if (fromType == 1) {
            // This local list shadows the field; its items are copied into the field's list rather
            // than replacing it.
            ArrayList<String> circleImages = getIntent().getStringArrayListExtra("circleImages");
            if (circleImages != null) {
                this.circleImages.addAll(circleImages);
            }
        }

        mTvButtom = (TextView) findViewById(R.id.tv_add_or_send);
        mTvButtom.setOnClickListener(this);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        View tv_right = findViewById(R.id.tv_right);
        tv_right.setVisibility(View.GONE);
        mTvLocation = (TextView) findViewById(R.id.tv_location);
        mTvLocation.setOnClickListener(this);
        mTvNickName = (TextView) findViewById(R.id.tv_nick_name);
        mTvTitle.setText("详细资料");
        mNinneImageView = (LQRNineGridImageView) findView(R.id.nine_imageview);
        mIvHead = (ImageView) findViewById(R.id.iv_head_iamge);
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            if (codeBean != null) {
                if (!TextUtils.isEmpty(codeBean.getAdvtar())) {
                    // An avatar containing http is loaded as given; any other value is treated as
                    // a relative path and prefixed with the image host.
                    if (codeBean.getAdvtar().contains("http")) {
                        Glide.with(UserAddInfoActivity.this).load(codeBean.getAdvtar()).crossFade().error(R.mipmap.icon_user_defaut).into(mIvHead);
                    } else {
                        Glide.with(UserAddInfoActivity.this).load("http://img.app-server.example/" + codeBean.getAdvtar()).crossFade().error(R.mipmap.icon_user_defaut).into(mIvHead);
                    }
                }
                mTvNickName.setText(codeBean.getNickName() + "");
                boolean empty = TextUtils.isEmpty(codeBean.getLocation());
                // An empty location is shown as 中国.
                mTvLocation.setText(empty ? "中国" : codeBean.getLocation() + "");
            }
            //判断此用户是否为好友
            Map<String, EaseUser> contactList = DemoHelper.getInstance().getContactList();
            // Scans contact entries by key; a key equal to the profile's username sets userType to
            // 0 (contact), otherwise it keeps its default of 1.
            Iterator<Map.Entry<String, EaseUser>> iterator = contactList.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, EaseUser> next = iterator.next();
                if (next.getKey().equals(codeBean.getUserName())) {
                    userType = 0;
                    break;
                }
            }

            boolean b = false;//判断是否为自己添加自己
            String s = SharedPreferenceUtil.getInstance(UserAddInfoActivity.this).getString("login_user_username", "");
            if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(codeBean.getUserName()) && s.equals(codeBean.getUserName())) {
                b = true;
            }

            // Only a non-contact who is not the logged-in user reaches the add-friend label;
            // contacts and the logged-in user both take the else branch, which shows 发消息 and the
            // moments strip.
            if (userType != 0 && !b) {//非好友
                String member_mobile = SharedPreferenceUtil.getInstance(UserAddInfoActivity.this).getString("login_user_username", "");
                if (codeBean.getUserName().equals(member_mobile)) {//这个人是自己
                    mTvButtom.setVisibility(View.GONE);
                } else {
                    mTvButtom.setText("加好友");
                }
            } else {//是好友
                String member_mobile = SharedPreferenceUtil.getInstance(UserAddInfoActivity.this).getString("login_user_username", "");
                if (codeBean.getUserName().equals(member_mobile)) {//这个人是自己
                }
                mTvButtom.setText("发消息");
                // With fewer than 3 preloaded images (for example 0 when entered from search), the
                // moments photos are fetched. The adapter bound just below exists before the
                // asynchronous reply calls notifyDataSetChanged on it.
                if (circleImages == null || circleImages.size() < 3) {
                    //去请求圈子
                    requestServer(UserAddInfoActivity.this, 0, codeBean.getUserName());
                }
                if (circleImages == null) {
                    circleImages = new ArrayList<>();
                }

                mRltCircle.setVisibility(View.VISIBLE);
                mRecycleView.setLayoutManager(new LinearLayoutManager(UserAddInfoActivity.this, LinearLayoutManager.HORIZONTAL, false));
                mRecycleView.setAdapter(mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_user_circle, circleImages) {
                    @Override
                    protected void convert(BaseViewHolder helper, String item) {
                        // Empty entries leave the cell untouched; non-http entries get the image
                        // host prefix, as with the avatar.
                        if (!TextUtils.isEmpty(item)) {
                            ImageView view = helper.getView(R.id.iv_image);
                            if (item.startsWith("http")) {
                                Glide.with(mContext).load(item).into(view);
                            } else {
                                Glide.with(mContext).load("http://img.app-server.example/" + item).into(view);
                            }
                        }
                    }
                });
                mAdapter.notifyDataSetChanged();
            }

        } else {//群聊
            mNinneImageView.setVisibility(View.VISIBLE);
            mIvHead.setVisibility(View.GONE);
            mTvTitle.setText("群组资料");
            mTvButtom.setText("加入该群");
            String advtar = codeBean.getAdvtar();
            if (!TextUtils.isEmpty(advtar)) {
                // A value like "a.jpg,b.jpg" gives two grid cells; an empty avatar leaves split
                // null and the grid keeps no adapter or data.
                split = advtar.split(",");
            }
            List<String> list = split != null ? Arrays.asList(split) : null;
            if (list != null && list.size() > 0) {
                mNinneImageView.setAdapter(adapter);
                mNinneImageView.setImagesData(list);
            }
        }
    }

    //九宫格图片加载
    public LQRNineGridImageViewAdapter adapter = new LQRNineGridImageViewAdapter<String>() {
        @Override
        protected void onDisplayImage(Context context, ImageView imageView, String s, int position) {
            // Each grid cell loads its string as given, without the host prefix used for
            // single-user images, and shows the default avatar while loading.
            if (split != null && split.length > 0) {
                //头像默认显示
                Glide.with(context).load(s).placeholder(R.mipmap.icon_user_defaut).into(imageView);
            }
        }

        @Override
        protected ImageView generateImageView(Context context) {
            return super.generateImageView(context);
        }
    };

    @Override
    public void initListener() {
        // Only the back icon is wired here; the moments row, action button and location are given
        // listeners in initViews.
        setOnClick(findView(R.id.iv_back));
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
            case R.id.rlt_circle_firends:
                Intent intent = new Intent();
                // Opens the moments screen with isPresenter 1 and this user's name and nickname.
                intent.setClass(UserAddInfoActivity.this, MyCircliFirendsActivity2.class);
                intent.putExtra("isPresenter", 1);
                intent.putExtra("firendName", codeBean.getUserName());
                intent.putExtra("nickName", codeBean.getNickName());
                startActivity(intent);
                break;
            case R.id.tv_add_or_send:
                // Single-user profiles choose between chat and add-friend by userType; any other
                // type sends a group join request.
                if (type == 0) {
                    if (userType == 0) {//发消息到聊天页面
                        // Chat opens with the profile's username as the userId extra.
                        startActivity(new Intent(UserAddInfoActivity.this, ChatActivity.class).putExtra("userId", codeBean.getUserName()));
                    } else {
                        //加好友
                        Intent intent2 = new Intent();
                        // The add-friend check screen receives the username, nickname, avatar
                        // value and the CodeBean's type.
                        intent2.setClass(UserAddInfoActivity.this, AddFirendsCheckActivity.class);
                        intent2.putExtra("userName", codeBean.getUserName());
                        intent2.putExtra("nickName", codeBean.getNickName());
                        intent2.putExtra("url", codeBean.getAdvtar());
                        intent2.putExtra("type", codeBean.getType());
                        startActivity(intent2);
                    }
                } else {
                    //加群聊
                    joinGroupDetail();
                }
                break;
        }
    }

    //加入群聊
    public void joinGroupDetail() {
        // applyJoinToGroup reports failure by throwing HyphenateException, so it runs on a new
        // thread, and both outcomes switch back to the UI thread to show their toast. The group id
        // is the CodeBean's username field.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    //申请加入群
                    EMClient.getInstance().groupManager().applyJoinToGroup(codeBean.getUserName(), "申请加入群");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(BaseApplication.getContext(), "加入群聊成功", Toast.LENGTH_SHORT).show();
                        }
                    });
                } catch (HyphenateException e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(BaseApplication.getContext(), "加入失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }).start();
    }

    //获取朋友圈页面
    private void requestServer(Context context, int p, String friend) {
        // Without a stored token no request is sent and the strip keeps whatever images it already
        // has.
        String token = SharedPreferenceUtil.getInstance(UserAddInfoActivity.this).getString("login_user_toke", "");
        if (!TextUtils.isEmpty(token)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("token", token);
            map.put("page", p + "");
            // The endpoint is set only when a friend name is given; the friend parameter picks
            // whose moments are returned, and initViews always asks for page 0.
            String url = "";
            if (!TextUtils.isEmpty(friend)) {
                url = "http://api.app-server.example/?r=huanxin/my-friends";
                map.put("friend", friend + "");
            }
            OkGo.<CircleFirendBean>get(url)//
                    .params(map)//
                    .execute(new DialogCallback<CircleFirendBean>(context, CircleFirendBean.class) {
                        @Override
                        public void onSuccess(Response<CircleFirendBean> response) {
                            if (response != null) {
                                CircleFirendBean body = response.body();
                                // Clearing first means each reply replaces the strip's images
                                // instead of appending to them.
                                if (circleImages != null) {
                                    circleImages.clear();
                                }
                                // Photos from each moment are appended in order until the list
                                // holds more than 3, then it refreshes and returns. For moments
                                // with 2 and 3 photos the list grows 1, 2, 3, 4 and stops before
                                // the fifth, so at most 4 images show.
                                if (body != null && body.getData() != null && body.getData().size() > 0) {
                                    List<CircleItem> data = body.getData();
                                    for (int i = 0; i < data.size(); i++) {
                                        List<PhotoInfo> photos = data.get(i).getPhotos();
                                        if (photos != null) {
                                            for (int j = 0; j < photos.size(); j++) {
                                                if (circleImages.size() > 3) {
                                                    mAdapter.notifyDataSetChanged();
                                                    return;
                                                }
                                                circleImages.add(photos.get(j).url);
                                            }
                                        }
                                        mAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        }

                        @Override
                        public void onCacheSuccess(Response<CircleFirendBean> response) {
                            // Cached replies go through the same clear-and-refill as onSuccess, so
                            // a later network reply replaces the cached images.
                            super.onCacheSuccess(response);
                            if (response != null) {
                                CircleFirendBean body = response.body();
                                if (circleImages != null) {
                                    circleImages.clear();
                                }
                                if (body != null && body.getData() != null && body.getData().size() > 0) {
                                    List<CircleItem> data = body.getData();
                                    for (int i = 0; i < data.size(); i++) {
                                        List<PhotoInfo> photos = data.get(i).getPhotos();
                                        if (photos != null) {
                                            for (int j = 0; j < photos.size(); j++) {
                                                if (circleImages.size() > 3) {
                                                    mAdapter.notifyDataSetChanged();
                                                    return;
                                                }
                                                circleImages.add(photos.get(j).url);
                                            }
                                        }
                                        mAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Response<CircleFirendBean> response) {
                            // Only the base callback's error handling runs; the strip keeps its
                            // current images.
                            super.onError(response);
                        }
                    });
        }
    }
}
