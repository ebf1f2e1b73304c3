/*
 * Fetches a list by id with one HTTP GET and reports the result to an
 * IManagementModer.ManagementList. Only the name argument is sent, as the id parameter; mobile and
 * info are not used. A true status hands the activity list inside data to onData. A false status,
 * a null body, a null response or a transport error each go to onFail, with either the server
 * message or a fixed text.
 */
package com.renvitra.newshop.me.model;

import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.renvitra.newshop.me.model.bean.AgreementBean;
import com.renvitra.shop.okgo.JsonCallback;

public class AgreementModel implements IManagementModer {

    /**
     * Set on each call and read only when the response arrives, so a later call replaces the
     * listener that an earlier pending request will report to.
     */
    private ManagementList mManagementList;

    @Override
    public void chekUserRight(String name, String mobile, String info, ManagementList managementList) {
        this.mManagementList = managementList;
        OkGo.<AgreementBean>get("http://m2.shop.example//waps/wapinfo?")
                .params("id", name)
                .execute(new JsonCallback<AgreementBean>(AgreementBean.class) {
                    @Override

                    public void onSuccess(Response<AgreementBean> response) {
                        if (response != null) {
                            AgreementBean body = response.body();
                            if (body != null) {
                                if (body.isStatus()) {
                                    mManagementList.onData(body.getData().getActivity());
                                } else {
                                    mManagementList.onFail(body.getMsg());
                                    // The failure is logged under the addGoods tag in addition to
                                    // the callback.
                                    Log.e("addGoods", body.getMsg());
                                }
                            } else {
                                mManagementList.onFail("获取失败");
                                Log.e("addGoods", "获取失败");
                            }

                        } else {
                            mManagementList.onFail("获取失败");
                            Log.e("addGoods", "获取失败");
                        }
                    }

                    @Override
                    public void onError(Response<AgreementBean> response) {
                        // super.onError runs first. Every transport failure then reports the same
                        // fixed text rather than any detail from the response.
                        super.onError(response);
                        mManagementList.onFail("获取失败");
                    }
                });
    }


}
