/*
 * Presenter for both login and verification-code requests. Each request goes to one shared
 * LoginModelImpl with this presenter as the callback, and the model answers through the four
 * NewLogView methods implemented here. Each of those methods hands the Context, the Activity and
 * the result bean or error string to the attached view only when getAttachView returns non-null;
 * otherwise the result is dropped.
 */
package com.renvitra.newshop.login.persenter;

import android.app.Activity;
import android.content.Context;

import com.renvitra.base.BasePresenter;
import com.renvitra.newshop.bean.CodeMessageBean;
import com.renvitra.newshop.login.model.LoginModel;
import com.renvitra.newshop.login.model.LoginModelImpl;
import com.renvitra.newshop.login.view.NewLogView;
import com.renvitra.shop.bean.StateBean;

import java.util.Map;

public class LoginPersenterImpl extends BasePresenter<NewLogView> implements LoginpersenterModel,NewLogView {

    private LoginModel mLoginModelImpl = new LoginModelImpl();

    /**
     * 登录
     */
    @Override
    public void getLoginOperation(Context mContext, Activity mActivity, String url, Map<String, String> maps, int drawableId, String load_mess) {
        if (mLoginModelImpl !=null){
            // The outcome arrives in successnewLogin or losenewLogin below.
            mLoginModelImpl.getLoginOperation(mContext,mActivity,url,maps,drawableId,load_mess,this);
        }
    }
    /**
     * 获取验证码
     */
    @Override
    public void getLogiCodeMease(Context mContext, Activity mActivity, String url, Map<String, String> maps, int drawableId, String load_mess) {
        if (mLoginModelImpl !=null){
            // This presenter method is named getLogiCodeMease, but it calls the model's
            // getLogiCode; the outcome arrives in successCodeMessage or loseCodeMessage.
            mLoginModelImpl.getLogiCode(mContext,mActivity,url,maps,drawableId,load_mess,this);
        }
    }

    @Override
    public void successnewLogin(Context mContext,Activity mActivity, StateBean mBaseEntity) {
        // The Context and Activity given with the request come back here and are handed on
        // unchanged.
        if (getAttachView() != null){
            getAttachView().successnewLogin(mContext,mActivity,mBaseEntity);
        }
    }

    @Override
    public void losenewLogin(Context mContext,Activity mActivity, String error) {
        if (getAttachView()!=null){
            getAttachView().losenewLogin(mContext,mActivity,error);
        }
    }

    @Override
    public void successCodeMessage(Context mContext,Activity mActivity, CodeMessageBean mBaseEntity) {
        if (getAttachView() != null){
            getAttachView().successCodeMessage(mContext,mActivity,mBaseEntity);
        }
    }

    @Override
    public void loseCodeMessage(Context mContext,Activity mActivity, String error) {
        if (getAttachView() != null){
            getAttachView().loseCodeMessage(mContext,mActivity,error);
        }
    }
}
