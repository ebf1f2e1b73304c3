/*
 * Requests a store's QR code string from QoCodeModel and passes it to the attached view's success,
 * or passes a failure message to error.
 */
package com.renvitra.newshop.me.persenter;

import com.renvitra.base.BasePresenter;
import com.renvitra.newshop.me.model.IQoCodeModel;
import com.renvitra.newshop.me.model.QoCodeModel;
import com.renvitra.newshop.me.ui.QrCodeWitActivity;
import com.renvitra.newshop.me.view.ISetUi;

public class QoCodePeresenter extends BasePresenter<ISetUi> implements IQoCodePersenter {
    private QrCodeWitActivity mQrCodeActivityWit;
    private IQoCodeModel mIQoCodeModel;

    public QoCodePeresenter(QrCodeWitActivity qrCodeActivityWit) {
        mQrCodeActivityWit = qrCodeActivityWit;
        mIQoCodeModel = new QoCodeModel();
    }

    @Override
    public void getQrCode(String store) {
        // The QR code arrives as a string and is handed to success unchanged, only if a view is
        // attached.
        mIQoCodeModel.getQrCode(store, new IQoCodeModel.IQrCode() {
            @Override
            public void onSuccess(String strQrCode) {
                if (getAttachView() != null) {
                    getAttachView().success(strQrCode);
                }
            }

            @Override
            public void onFail(String msm) {
                if (getAttachView() != null) {
                    getAttachView().error(msm);
                }
            }
        });
    }
}
