/*
 * Defines the two sides of the circle feed screen: a View that receives results and failures, and
 * a Presenter the screen calls to start loads, deletions, favorts, image uploads and head clicks.
 * A Presenter call starts the work, and a View method later reports its outcome. Most outcomes
 * come as a success and failure pair, such as update2AddComment and update2AddCommentFailed.
 */
package com.renvitra.shop.presenter;

import com.renvitra.shop.base.BasePresenter;
import com.renvitra.shop.base.BaseView;
import com.renvitra.shop.bean.CircleItem;
import com.renvitra.shop.bean.CommentConfig;
import com.renvitra.shop.bean.CommentItem;
import com.renvitra.shop.bean.FavortItem;
import com.renvitra.shop.bean.User;

import java.util.List;

public interface CircleContract {
    interface View extends BaseView {
        /**
         * loadType and pageIndex come back as the caller passed them to loadData, and background
         * is the feed's background image from the same response.
         */
        void update2loadData(int loadType, List<CircleItem> datas,
                             int pageIndex, String background);
        public void update2loadDataFailed(String msg);
        void update2DeleteCircle(String circleId);
        void update2DeleteCircleFailed(String msg);
        void update2AddFavorite(int circlePosition, FavortItem addItem);
        void update2AddFavoriteFailed(String msg);
        /**
         * viewType carries the value given to Presenter.deleteFavort, so one failure callback
         * serves both kinds of deletion.
         */
        void update2DeleteFavort(int circlePosition, String favortId, int viewType);
        void update2AddComment(int circlePosition, CommentItem addItem);
        void update2AddCommentFailed(String msg);
        void update2DeleteComment(int circlePosition, String commentId);
        void updateEditTextBodyVisible(int visibility, CommentConfig commentConfig);
        void updateHeadImageD(android.view.View views);
        /**
         * Presenter.clickHeadAdvter forwards here unchanged.
         */
        void clickHeadAdvter(User userItem,int type);
        void update2DeleteFavortFailed(String msg, int viewType);

        void updateHeadImageToServiceFailed(String imageUrl);
        void updateHeadImageToServiceSuccess(String imageUrl);
    }
    interface Presenter extends BasePresenter {
        void loadData(int loadType, int pageIndex, String userPhone);
        void loadDataSingle(int loadType, String dynamicId, String username);
        void deleteCircle(String circleId);
        void addFavort(int circlePosition);
        void deleteFavort(int circlePosition, String favortId, int viewType);
        void deleteComment(int circlePosition, String commentId);
        void uploadHeadImage(android.view.View view);
        void uploadImage(String path);
        void clickHeadAdvter(User userName,int type);


    }
}
