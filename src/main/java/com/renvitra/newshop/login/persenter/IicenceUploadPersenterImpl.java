/*
 * Presenter for a certificate upload. It sends the request through IicenceUploadModelImpl and,
 * acting as the model's IicenceUploadView, passes the message or error on to the attached view
 * when one is present.
 */
package com.renvitra.newshop.login.persenter;

import android.app.Activity;

import com.renvitra.base.BasePresenter;
import com.renvitra.newshop.login.model.IicenceUploadModel;
import com.renvitra.newshop.login.model.IicenceUploadModelImpl;
import com.renvitra.newshop.login.view.IicenceUploadView;

import java.util.Map;

public class IicenceUploadPersenterImpl extends BasePresenter<IicenceUploadView> implements IicenceUploadPersenterModel,IicenceUploadView {

    private IicenceUploadModel mIicenceUploadModel = new IicenceUploadModelImpl();
    @Override
    public void getIicenceUpload(String url, Map<String, String> maps, int drawableid, String load_mess) {
        if (mIicenceUploadModel!=null){
            // The attached view is cast to Activity, so only an Activity can be attached here.
            // This presenter goes to the model as the receiver of the outcome.
            mIicenceUploadModel.getIicenceUploadModel((Activity) getAttachView(),url,maps,drawableid,load_mess, this);
        }
    }

    @Override
    public void successIicenceUpload(String msg) {
        if (getAttachView()!=null){
            getAttachView().successIicenceUpload(msg);
        }
    }

    @Override
    public void loseIicenceUpload(String error) {
        if (getAttachView()!=null){
            getAttachView().loseIicenceUpload(error);
        }
    }
}
