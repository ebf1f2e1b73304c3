/*
 * Runs the circle feed's requests through a CircleModel and turns each asynchronous result into a
 * call on the attached view. Each operation hands the model an IDataRequestListener whose
 * loadSuccess or loadFaied picks the view method, so results arrive later, in whatever order the
 * model completes them. The view reference is shared state: recycle clears it, and callbacks that
 * test it for null then drop their result. Adding a favort or comment also builds a notification
 * and sends it as a chat message through EMClient to the people involved, skipping the current
 * user, whose identity is read from shared preferences.
 */
package com.renvitra.shop.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.model.CIrcleNotifationBean;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.renvitra.base.BaseApplication;
import com.renvitra.shop.bean.AddCommontBean;
import com.renvitra.shop.bean.BaseBean;
import com.renvitra.shop.bean.CircleFirendBean;
import com.renvitra.shop.bean.CircleItem;
import com.renvitra.shop.bean.CircleModel;
import com.renvitra.shop.bean.CommentConfig;
import com.renvitra.shop.bean.CommentItem;
import com.renvitra.shop.bean.FavortItem;
import com.renvitra.shop.bean.UploadResultBean;
import com.renvitra.shop.bean.User;
import com.renvitra.shop.interfaces.IDataRequestListener;
import com.renvitra.utils.DatasUtil;
import com.renvitra.utils.SharedPreferenceUtil;

import java.util.List;

public class CirclePresenter implements CircleContract.Presenter {
    /**
     * Read when each callback runs, not when the request starts, so a request that finishes after
     * recycle reaches no view through the null-checked paths.
     */
    private CircleContract.View view;
    private CircleModel circleModel;
    /**
     * Handed to each model request as its context.
     */
    private Context mContext;
    public CirclePresenter(CircleContract.View view, Context context) {
        mContext = context;
        circleModel = new CircleModel();
        this.view = view;
    }

    @Override
    public void loadData(final int loadType, final int pageIndex, String userPhone) {
        DatasUtil.createCircleDatas();
        circleModel.loadData(new IDataRequestListener<CircleFirendBean>() {
            @Override
            public void loadSuccess(CircleFirendBean object) {
                if (view != null) {
                    // The load type and page index given to this call go back unchanged, together
                    // with the items and background from the response.
                    List<CircleItem> datas=object.getData();
                    String background=object.getBackground();
                    view.update2loadData(loadType,datas,pageIndex,background);
                }
            }
            @Override
            public void loadFaied(String msg) {
                // The toast does not go through view, so it still appears after recycle.
                ToastUtils.showShort(msg);
                if (view != null) {
                    view.update2loadDataFailed(msg);
                }
            }
        },mContext,pageIndex,userPhone);
    }

    @Override
    public void loadDataSingle(final int loadType, String dynamicId,String username) {
        DatasUtil.createCircleDatas();
        circleModel.loadDataSingle(new IDataRequestListener<CircleFirendBean>() {
            @Override
            public void loadSuccess(CircleFirendBean object) {
                if (view != null) {
                    List<CircleItem> datas=object.getData();
                    String background=object.getBackground();
                    // Always reports load type 0 and page index 0, whatever loadType was passed,
                    // through the same update2loadData used by loadData.
                    view.update2loadData(0,datas,0,background);
                }
            }
            @Override
            public void loadFaied(String msg) {
                ToastUtils.showShort(msg);
                if (view != null) {
                    view.update2loadDataFailed(msg);
                }
            }
        },mContext,dynamicId,username);
    }

    @Override
    public void deleteCircle(final String circleId) {
        circleModel.deleteCircle(new IDataRequestListener<BaseBean>() {
            @Override
            public void loadSuccess(BaseBean object) {
                if (view != null) {
                    // Reports the circleId captured from the request; nothing from the response
                    // object is used.
                    view.update2DeleteCircle(circleId);
                }
            }
            @Override
            public void loadFaied(String msg) {
                if (view != null) {
                    view.update2DeleteCircleFailed(msg);
                }
            }
        },mContext,circleId);
    }

    @Override
    public void uploadHeadImage(View views) {
        // Forwards straight to the view with no model call.
        view.updateHeadImageD(views);
    }



    @Override
    public void clickHeadAdvter(User userName,int type) {
        view.clickHeadAdvter(userName,type);
    }

    @Override
    public void addFavort(final int circlePosition) {
        circleModel.addFavort(new IDataRequestListener() {
            @Override
            public void loadSuccess(Object object) {
                // The added item is built locally for the current user by DatasUtil, not taken
                // from the response object.
                FavortItem item=DatasUtil.createCurUserFavortItem();
                if (view != null) {
                    view.update2AddFavorite(circlePosition, item);
                }
            }
            @Override
            public void loadFaied(String msg) {

            }
        },mContext);
    }

    @Override
    public void deleteFavort(final int circlePosition, final String favortId, final int type) {
        circleModel.deleteFavort(new IDataRequestListener<BaseBean>() {
            @Override
            public void loadSuccess(BaseBean object) {
                // type picks the success update: 1 reports a removed favort and 2 reports a
                // removed comment through update2DeleteComment. Any other value reports nothing on
                // success, while the failure path still passes type along.
                if (type==1){
                    if (view != null) {
                        view.update2DeleteFavort(circlePosition, favortId, type);
                    }
                }
                if (type==2){
                    if (view != null) {
                        view.update2DeleteComment(circlePosition, favortId);
                    }
                }
            }
            @Override
            public void loadFaied(String msg) {
                if (view != null) {
                    view.update2DeleteFavortFailed(msg, type);
                }
            }
        },mContext,favortId);
    }

    /**
     * type 1 adds a favort and type 2 adds a comment, both through circleModel.addComment. With a
     * null config nothing is sent and no callback fires. On success the new item is built from the
     * returned comment id and the logged-in user, and a response with a null body or null data is
     * dropped without any view call.
     */
    public void addComment(final String content, final CommentConfig config, final String dynamic_id, String reply_id, String replyed_id, final int type, final String circleUserID, final String circleContent, final String image) {
        if (config != null) {
            circleModel.addComment(new IDataRequestListener<AddCommontBean>() {
                @Override
                public void loadSuccess(AddCommontBean object) {
                    if (object!=null){
                        if (object.getData()!=null){
                            // Each key missing from shared preferences gives its default empty
                            // string.
                            String userName = SharedPreferenceUtil.getInstance(BaseApplication.getContext()).getString("login_user_username", "");
                            String nickName = SharedPreferenceUtil.getInstance(BaseApplication.getContext()).getString("login_usersname", "");
                            String headUrl = SharedPreferenceUtil.getInstance(BaseApplication.getContext()).getString("login_user_imager", "");
                            User user = new User(userName, nickName,headUrl);
                            CIrcleNotifationBean cIrcleNotifationBean=new CIrcleNotifationBean();
                            // The ""+ concatenations turn the int type into its digits and turn a
                            // null id into the text null instead of throwing.
                            cIrcleNotifationBean.setCircleId(""+dynamic_id);
                            cIrcleNotifationBean.setCircleUerId(""+circleUserID);
                            // ReplayId is the sender, the current user, while ReplayedId is set
                            // only for comments further down.
                            cIrcleNotifationBean.setReplayId(userName);
                            cIrcleNotifationBean.setReplayImg(headUrl);
                            cIrcleNotifationBean.setType(""+type);
                            cIrcleNotifationBean.setCircleImg(image);
                            cIrcleNotifationBean.setCircleTextContent(circleContent);
                            cIrcleNotifationBean.setTime(""+object.getData().getTime());
                            cIrcleNotifationBean.setReplayNickName(""+nickName);
                            if (type==1){
                                FavortItem item=new FavortItem();
                                item.setId(object.getData().getComment_id());
                                item.setUser(user);
                                if (view != null) {
                                    view.update2AddFavorite(config.circlePosition, item);
                                }
                                // The circle owner is notified unless the owner is the current
                                // user. With owner "a" and current user "b", one message goes to
                                // "a"; with owner "b", none is sent. circleUserID must be
                                // non-null, or equals throws.
                                if (!circleUserID.equals(userName)){
                                    EMMessage message = EaseCommonUtils.createCircleMessage(circleUserID, cIrcleNotifationBean, BaseApplication.getContext());
                                    EMClient.getInstance().chatManager().sendMessage(message);
                                }
                            }
                            if (type==2){
                                CommentItem newItem=new CommentItem();
                                // A PUBLIC comment is addressed to the circle owner, so ReplayedId
                                // is the owner's id.
                                if (config.commentType== CommentConfig.Type.PUBLIC){
                                    newItem.setId(String.valueOf(object.getData().getComment_id()));
                                    newItem.setContent(content);
                                    newItem.setUser(user);
                                    cIrcleNotifationBean.setReplayedId(circleUserID);
                                    cIrcleNotifationBean.setReplayContent(content);
                                    if (!circleUserID.equals(userName)){
                                        EMMessage message = EaseCommonUtils.createCircleMessage(circleUserID, cIrcleNotifationBean, BaseApplication.getContext());
                                        EMClient.getInstance().chatManager().sendMessage(message);
                                    }

                                }else if (config.commentType== CommentConfig.Type.REPLY){
                                    // A REPLY also records the replied user and notifies both the
                                    // owner and that user, each only if they are not the current
                                    // user. With owner "a" and reply target "c", current user "b"
                                    // sends to "a" and then "c", while current user "c" sends only
                                    // to "a". config.replyUser must be non-null here.
                                    newItem.setId(String.valueOf(object.getData().getComment_id()));
                                    newItem.setContent(content);
                                    newItem.setUser(user);
                                    newItem.setToReplyUser(config.replyUser);
                                    cIrcleNotifationBean.setReplayedId(config.replyUser.getId());
                                    cIrcleNotifationBean.setReplayContent(content);
                                    if (!circleUserID.equals(userName)){
                                        EMMessage message = EaseCommonUtils.createCircleMessage(circleUserID, cIrcleNotifationBean, BaseApplication.getContext());
                                        EMClient.getInstance().chatManager().sendMessage(message);
                                    }
                                    if (!config.replyUser.getId().equals(userName)){
                                        EMMessage messageF1 = EaseCommonUtils.createCircleMessage(config.replyUser.getId(), cIrcleNotifationBean, BaseApplication.getContext());
                                        EMClient.getInstance().chatManager().sendMessage(messageF1);
                                    }
                                }
                                // newItem is reported for any commentType, but only the PUBLIC and
                                // REPLY branches fill it in.
                                if (view != null) {
                                    view.update2AddComment(config.circlePosition, newItem);
                                }
                            }
                        }
                    }
                }
                @Override
                public void loadFaied(String msg) {
                    // Failures are routed by type to the matching failed callback, and no
                    // notification is sent.
                    if (type==2 && view != null){
                        view.update2AddCommentFailed(msg);
                    }
                    if (type==1 && view != null){
                        view.update2AddFavoriteFailed(msg);
                    }
                }
            },mContext,dynamic_id,content,reply_id,replyed_id,type);

        }
    }

    @Override
    public void deleteComment(final int circlePosition, final String commentId) {
        circleModel.deleteComment(new IDataRequestListener() {
            @Override
            public void loadSuccess(Object object) {
                if (view != null) {
                    // Both values sent to the view are captured from the arguments, not read from
                    // the response.
                    view.update2DeleteComment(circlePosition, commentId);
                }
            }
            @Override
            public void loadFaied(String msg) {
                if (view != null) {
                    // Reuses update2DeleteFavortFailed with viewType 2, the same value
                    // deleteFavort passes for comments, so the view handles both comment-deletion
                    // failures in one place.
                    view.update2DeleteFavortFailed(msg, 2);
                }
            }
        },mContext);
    }

    public void showEditTextBody(CommentConfig commentConfig) {
        if (view != null) {
            // Only makes the input visible through the view; there is no model call and nothing
            // here hides it again.
            view.updateEditTextBodyVisible(View.VISIBLE, commentConfig);
        }
    }

    public void recycle() {
        // Later listener callbacks find view null and skip their view updates, while the model
        // requests themselves still run to completion.
        view = null;
    }

    @Override
    public void uploadImage(final String path) {
       // Two steps: upload the file, then store the returned URL as the circle background. An
       // empty URL skips the second step, so the view hears nothing, and an upload failure is
       // reported to the view as a failed update.
       circleModel.uploadImages(path, mContext,new IDataRequestListener<UploadResultBean.DataBean>() {
           @Override
           public void loadSuccess(UploadResultBean.DataBean object) {
               // Final so the nested listener can report this same URL on either outcome.
               final String dynamic_imgs = object.getDynamic_imgs();
               if(!TextUtils.isEmpty(dynamic_imgs)) {
                   circleModel.updateCircleBg(new IDataRequestListener<BaseBean>() {
                       @Override
                       public void loadSuccess(BaseBean object) {
                           if (view != null) {
                               view.updateHeadImageToServiceSuccess(dynamic_imgs);
                           }
                       }

                       @Override
                       public void loadFaied(String msg) {
                           if (view != null) {
                               view.updateHeadImageToServiceFailed(dynamic_imgs);
                           }
                       }
                   },mContext,dynamic_imgs);
               }

           }

           @Override
           public void loadFaied(String msg) {
               if (view != null) {
                   // Reports the local path, because a failed upload returns no URL to report.
                   view.updateHeadImageToServiceFailed(path);
               }
           }
       });
    }
}
