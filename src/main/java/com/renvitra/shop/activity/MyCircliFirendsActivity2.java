/*
 * Shows a paged list of circle posts loaded through CirclePresenter, either the signed-in
 * merchant's own circle when there is no "firendName" extra or one friend's posts. The presenter
 * answers through the update2… callbacks, which edit mDatas in place and refresh the adapter; a
 * header view holds the avatar, the name and a background image. The image picker is shared:
 * pickBg decides whether a picked image uploads as the new background or opens the publish screen,
 * and a successful publish reloads page 1. commentConfig, stored by updateEditTextBodyVisible,
 * tells the send button which post the text goes to and whether it is a reply.
 */
package com.renvitra.shop.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hyphenate.easeui.adapter.nineimage.LQRNineGridImageView;
import com.hyphenate.easeui.adapter.nineimage.LQRNineGridImageViewAdapter;
import com.jph.takephoto.model.TResult;
import com.renvitra.shop.R;
import com.renvitra.shop.bean.CircleItem;
import com.renvitra.shop.bean.CommentConfig;
import com.renvitra.shop.bean.CommentItem;
import com.renvitra.shop.bean.FavortItem;
import com.renvitra.shop.bean.PhotoInfo;
import com.renvitra.shop.bean.User;
import com.renvitra.shop.chat.BaseUploadImageActivity2;
import com.renvitra.shop.chat.MyCirclrMessageActivity;
import com.renvitra.shop.chat.UserAddInfoActivity;
import com.renvitra.shop.chat.bean.CodeBean;
import com.renvitra.shop.chat.pop.CircleDeletePopup;
import com.renvitra.shop.presenter.CircleContract;
import com.renvitra.shop.presenter.CirclePresenter;
import com.renvitra.utils.SharedPreferenceUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家朋友圈：自己的朋友圈（无"firendName"）或某个好友的动态；发布、删除、评论、换背景
 */
public class MyCircliFirendsActivity2 extends BaseUploadImageActivity2 implements CircleContract.View {

    /**
     * These load types go to the presenter and come back in update2loadData, where a refresh
     * replaces the list and a load-more appends to it.
     */
    protected static final int TYPE_REFRESH = 1;
    protected static final int TYPE_LOADMORE = 2;
    private static final int REQUEST_CODE_PUBLISH = 10;
    /**
     * Prefix added to any image path that does not contain "http".
     */
    private static final String IMAGE_HOST = "http://img.pictures.example/";

    protected CirclePresenter presenter;
    protected TextView mTvTitle;
    protected TextView mTvRight;
    protected SmartRefreshLayout mSmartRefresh;
    protected View mHeadView;
    private ImageView mIvBg;
    private View mLltComment;
    private EditText mEdtComment;
    private List<CircleItem> mDatas = new ArrayList<>();
    private BaseQuickAdapter<CircleItem, BaseViewHolder> mAdapter;
    private String firendName;
    private String userName;
    /**
     * The last page loaded with data; a load-more asks for page + 1, and page moves forward only
     * when that request returns items.
     */
    private int page = 1;
    // true while the picked image is the new background, false while it is for a post
    private boolean pickBg;
    /**
     * Target of the comment box; the send button does nothing while it is null.
     */
    private CommentConfig commentConfig;

    @Override
    public int getLayoutId() {
        return R.layout.activity_circle_firends;
    }

    @Override
    public void initViews() {
        presenter = new CirclePresenter(this, this);
        firendName = getIntent().getStringExtra("firendName");
        // Login username, compared with a post's member_mobile to show its delete button and with
        // a comment writer's id to allow deleting that comment.
        userName = SharedPreferenceUtil.getInstance(this).getString("login_user_username", "");
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvRight = (TextView) findViewById(R.id.tv_right);
        mLltComment = findViewById(R.id.llt_comment);
        mEdtComment = (EditText) findViewById(R.id.edt_comment);
        mSmartRefresh = (SmartRefreshLayout) findViewById(R.id.smart_refresh);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycleview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Inflated without a parent because the adapter attaches it as a header view.
        mHeadView = LayoutInflater.from(this).inflate(R.layout.head_circle_firends, null);
        mIvBg = (ImageView) mHeadView.findViewById(R.id.iv_bg);
        String nickName = getIntent().getStringExtra("nickName");
        // A missing or empty "firendName" means the signed-in merchant's own circle.
        boolean own = TextUtils.isEmpty(firendName);
        // A friend's circle is titled with the nickName extra, falling back to firendName when the
        // nickname is empty.
        mTvTitle.setText(own ? "商家朋友圈" : (TextUtils.isEmpty(nickName) ? firendName : nickName));
        ((TextView) mHeadView.findViewById(R.id.tv_name)).setText(own
                ? SharedPreferenceUtil.getInstance(this).getString("login_usersname", "") : nickName);
        // Only the own circle can change its background and open the message list; a friend's
        // circle hides the publish button and the message entry.
        if (own) {
            loadImage(SharedPreferenceUtil.getInstance(this).getString("login_user_imager", ""), (ImageView) mHeadView.findViewById(R.id.iv_head));
            mIvBg.setOnClickListener(this);
            mHeadView.findViewById(R.id.tv_circle_message).setOnClickListener(this);
        } else {
            mTvRight.setVisibility(View.GONE);
            mHeadView.findViewById(R.id.tv_circle_message).setVisibility(View.GONE);
        }

        mAdapter = new BaseQuickAdapter<CircleItem, BaseViewHolder>(R.layout.item_circle_firends, mDatas) {
            @Override
            protected void convert(BaseViewHolder helper, final CircleItem item) {
                // The post's index in mDatas, which leaves out the header row; comment and delete
                // actions later use it as circlePosition.
                final int position = mDatas.indexOf(item);
                // Shows the member's mobile when the name is empty.
                helper.setText(R.id.tv_name, TextUtils.isEmpty(item.getMember_name()) ? item.getMember_mobile() : item.getMember_name());
                helper.setText(R.id.tv_content, item.getContent());
                helper.setText(R.id.tv_time, item.getCreate_time());
                loadImage(item.getMember_avatar(), (ImageView) helper.getView(R.id.iv_head));
                LQRNineGridImageView<PhotoInfo> nineImageView = helper.getView(R.id.nine_imageview);
                nineImageView.setAdapter(new LQRNineGridImageViewAdapter<PhotoInfo>() {
                    @Override
                    protected void onDisplayImage(Context context, ImageView imageView, PhotoInfo photoInfo, int position) {
                        loadImage(photoInfo.url, imageView);
                    }
                });
                nineImageView.setImagesData(item.getPhotos());
                LinearLayout comments = helper.getView(R.id.llt_comments);
                // Rows are reused, so the previous post's comment views are removed before this
                // post's comments are added.
                comments.removeAllViews();
                if (item.getComments() != null) {
                    for (final CommentItem comment : item.getComments()) {
                        TextView text = new TextView(MyCircliFirendsActivity2.this);
                        text.setText(commentText(comment));
                        text.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onCommentClick(position, comment);
                            }
                        });
                        comments.addView(text);
                    }
                }

                View delete = helper.getView(R.id.tv_delete);
                // Shown only when the post's mobile equals the signed-in username.
                delete.setVisibility(userName.equals(item.getMember_mobile()) ? View.VISIBLE : View.GONE);
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDelete(new CircleDeletePopup.OnConfirmListener() {
                            @Override
                            public void onConfimr() {
                                // Runs only after the popup is confirmed; update2DeleteCircle then
                                // removes the post from the list.
                                presenter.deleteCircle(item.getId());
                            }
                        });
                    }
                });
                helper.getView(R.id.tv_comment).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommentConfig config = new CommentConfig();
                        config.circlePosition = position;
                        // PUBLIC marks a comment on the post itself, so no reply user is set.
                        config.commentType = CommentConfig.Type.PUBLIC;
                        presenter.showEditTextBody(config);
                    }
                });
                helper.getView(R.id.iv_head).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Builds the User from the post's mobile, name and avatar; clickHeadAdvter
                        // opens details using the mobile as the user name.
                        presenter.clickHeadAdvter(new User(item.getMember_mobile(), item.getMember_name(), item.getMember_avatar()), 0);
                    }
                });
            }
        };
        mAdapter.addHeaderView(mHeadView);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        // These three ids, together with iv_bg and tv_circle_message registered in initViews, are
        // the ones processClick handles.
        setOnClick(findViewById(R.id.iv_back), mTvRight, findViewById(R.id.tv_send_comment));
        // A long press publishes text only.
        mTvRight.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Its result comes back under REQUEST_CODE_PUBLISH, so a successful publish
                // reloads the list just like an image post does.
                startActivityForResult(new Intent(MyCircliFirendsActivity2.this, PublishFirendsCircleActivity.class).putExtra("type", 1), REQUEST_CODE_PUBLISH);
                return true;
            }
        });
        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-to-refresh always starts again from page 1.
                page = 1;
                requestData(TYPE_REFRESH, page);
            }
        });
        mSmartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // page itself is not raised here; update2loadData raises it only on a non-empty
                // result, so an empty or failed load asks for the same next page again.
                requestData(TYPE_LOADMORE, page + 1);
            }
        });
    }

    @Override
    public void initData() {
        requestData(TYPE_REFRESH, page);
    }

    protected void requestData(int loadType, int pageIndex) {
        // firendName is null or empty for the own circle.
        presenter.loadData(loadType, pageIndex, firendName);
    }

    @Override
    public void processClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                pickBg = false;
                // the post screen uploads the compressed files
                configCompress(takePhoto, true, true, 1024000, 1080, 1928, false, true);
                // Lets the user pick up to nine images for a post.
                takePhoto.onPickMultiple(9);
                break;
            case R.id.iv_bg:
                pickBg = true;
                // A single image becomes the new background.
                takePhoto.onPickFromDocuments();
                break;
            case R.id.tv_circle_message:
                startActivity(new Intent(this, MyCirclrMessageActivity.class));
                break;
            case R.id.tv_send_comment:
                String content = mEdtComment.getText().toString().trim();
                // An empty comment, or no post chosen through the comment box, sends nothing.
                if (TextUtils.isEmpty(content) || commentConfig == null) {
                    return;
                }
                // circlePosition indexes mDatas, as set in convert or onCommentClick.
                CircleItem item = mDatas.get(commentConfig.circlePosition);
                List<PhotoInfo> photos = item.getPhotos();
                // The post's first photo URL, or empty for a post without photos, goes along with
                // the comment.
                String image = photos != null && photos.size() > 0 ? photos.get(0).url : "";
                // type 2 is a comment; replyed_id is empty for a comment on the post itself
                String replyed = commentConfig.commentType == CommentConfig.Type.REPLY ? commentConfig.replyUser.getId() : "";
                // Besides the text, the post author's mobile and the post's content are sent along
                // with the comment.
                presenter.addComment(content, commentConfig, item.getId(), userName, replyed, 2,
                        item.getMember_mobile(), item.getContent(), image);
                break;
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // The background upload uses the original file path, while a post passes every picked
        // image to the publish screen.
        if (pickBg) {
            presenter.uploadImage(result.getImage().getOriginalPath());
        } else {
            startActivityForResult(new Intent(this, PublishFirendsCircleActivity.class).putExtra("data", result.getImages()), REQUEST_CODE_PUBLISH);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a publish that returns RESULT_OK reloads page 1; cancelling leaves the list as it
        // is.
        if (requestCode == REQUEST_CODE_PUBLISH && resultCode == RESULT_OK) {
            page = 1;
            requestData(TYPE_REFRESH, page);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter release its hold on this view once the activity is gone.
        presenter.recycle();
    }

    private void loadImage(String url, ImageView imageView) {
        // Empty paths show the default avatar, which also replaces any image that fails to load.
        if (TextUtils.isEmpty(url)) {
            Glide.with(this).load(R.mipmap.icon_user_defaut).into(imageView);
        } else {
            Glide.with(this).load(url.contains("http") ? url : IMAGE_HOST + url).error(R.mipmap.icon_user_defaut).into(imageView);
        }
    }

    /**
     * "name: text", or "name回复name2: text" for a reply.
     */
    private String commentText(CommentItem comment) {
        StringBuilder builder = new StringBuilder();
        // A comment without a user gets an empty name, so "hello" reads ": hello".
        builder.append(comment.getUser() == null ? "" : comment.getUser().getName());
        if (comment.getToReplyUser() != null) {
            builder.append("回复").append(comment.getToReplyUser().getName());
        }
        return builder.append(": ").append(comment.getContent()).toString();
    }

    /**
     * A tap on one's own comment deletes it, on another's replies to its writer.
     */
    private void onCommentClick(final int position, final CommentItem comment) {
        // Only comments whose writer id equals the signed-in username can be deleted; comments
        // with no writer do nothing when tapped.
        if (comment.getUser() != null && userName.equals(comment.getUser().getId())) {
            confirmDelete(new CircleDeletePopup.OnConfirmListener() {
                @Override
                public void onConfimr() {
                    // Deletes through deleteFavort with type 2, the same type number addComment
                    // sends.
                    presenter.deleteFavort(position, comment.getId(), 2);
                }
            });
        } else if (comment.getUser() != null) {
            CommentConfig config = new CommentConfig();
            config.circlePosition = position;
            config.commentType = CommentConfig.Type.REPLY;
            config.replyUser = comment.getUser();
            presenter.showEditTextBody(config);
        }
    }

    private void confirmDelete(CircleDeletePopup.OnConfirmListener listener) {
        CircleDeletePopup popup = new CircleDeletePopup(this);
        popup.setOnConfirmListener(listener);
        // The popup is shown at the bottom of the screen, using the refresh layout as its anchor.
        popup.showAtLocation(mSmartRefresh, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void update2loadData(int loadType, List<CircleItem> datas, int pageIndex, String background) {
        // Both are stopped because either a refresh or a load-more may have started this request.
        mSmartRefresh.finishRefresh();
        mSmartRefresh.finishLoadmore();
        // An empty background leaves the current image as it is.
        if (!TextUtils.isEmpty(background)) {
            Glide.with(this).load(background.contains("http") ? background : IMAGE_HOST + background).into(mIvBg);
        }
        // A refresh clears the list; a load-more with no items shows a toast and keeps page; with
        // items, page takes the requested index, so after page 2 a load-more for 3 that returns
        // five posts sets page to 3 and appends them.
        if (loadType != TYPE_LOADMORE) {
            mDatas.clear();
        } else if (datas == null || datas.isEmpty()) {
            ToastUtils.showShort(getString(R.string.not_more_data_hint));
        } else {
            page = pageIndex;
        }
        if (datas != null) {
            mDatas.addAll(datas);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void update2loadDataFailed(String msg) {
        // On failure the indicators stop and page stays the same, so the next load-more asks for
        // the same page again.
        mSmartRefresh.finishRefresh();
        mSmartRefresh.finishLoadmore();
    }

    @Override
    public void update2DeleteCircle(String circleId) {
        // Removes only the first post with the matching id.
        for (int i = 0; i < mDatas.size(); i++) {
            if (circleId.equals(mDatas.get(i).getId())) {
                mDatas.remove(i);
                break;
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void update2DeleteCircleFailed(String msg) {
        ToastUtils.showShort(msg);
    }

    // Likes are not shown on this screen.
    @Override
    public void update2AddFavorite(int circlePosition, FavortItem addItem) {
    }

    @Override
    public void update2AddFavoriteFailed(String msg) {
    }

    @Override
    public void update2DeleteFavort(int circlePosition, String favortId, int viewType) {
    }

    @Override
    public void update2DeleteFavortFailed(String msg, int viewType) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void update2AddComment(int circlePosition, CommentItem addItem) {
        // A post with no comment list cannot be added to, so the whole list is reloaded from page
        // 1 instead.
        CircleItem item = mDatas.get(circlePosition);
        if (item.getComments() != null) {
            item.getComments().add(addItem);
        } else {
            // Without a comment list the post is loaded again.
            requestData(TYPE_REFRESH, page = 1);
        }
        mEdtComment.setText("");
        // Hiding the box also resets commentConfig to null, so a second tap on send does nothing.
        updateEditTextBodyVisible(View.GONE, null);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void update2AddCommentFailed(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void update2DeleteComment(int circlePosition, String commentId) {
        // Removes the first comment with the matching id, if the post has a comment list.
        List<CommentItem> comments = mDatas.get(circlePosition).getComments();
        if (comments != null) {
            for (int i = 0; i < comments.size(); i++) {
                if (commentId.equals(comments.get(i).getId())) {
                    comments.remove(i);
                    break;
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateEditTextBodyVisible(int visibility, CommentConfig commentConfig) {
        // Stored for the send button; a null config, as passed when the box is hidden, disables
        // sending.
        this.commentConfig = commentConfig;
        mLltComment.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            // Moves focus into the input so the user can type straight away.
            mEdtComment.requestFocus();
        }
    }

    @Override
    public void updateHeadImageD(View views) {
    }

    /**
     * A tap on an avatar opens that person's details.
     */
    @Override
    public void clickHeadAdvter(User userItem, int type) {
        // The user's id, a member mobile for avatars on posts, is passed on as the CodeBean user
        // name.
        CodeBean codeBean = new CodeBean();
        codeBean.setUserName(userItem.getId());
        codeBean.setNickName(userItem.getName());
        startActivity(new Intent(this, UserAddInfoActivity.class).putExtra("code", codeBean));
    }

    @Override
    public void updateHeadImageToServiceFailed(String imageUrl) {
        ToastUtils.showShort("背景设置失败");
    }

    @Override
    public void updateHeadImageToServiceSuccess(String imageUrl) {
        // Shows the uploaded background, adding the image host when the returned path does not
        // contain "http".
        Glide.with(this).load(imageUrl.contains("http") ? imageUrl : IMAGE_HOST + imageUrl).into(mIvBg);
    }

    @Override
    public void showLoading(String title) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShort(msg);
    }
}
