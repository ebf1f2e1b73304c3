/*
 * Works with two store activity endpoints over POST. One lists the activities of a store filtered
 * by a status tag; the other edits one activity by id and sends is_delete. Both methods store the
 * caller's listener in one shared field and report through it when the response arrives: the list
 * call through onSetData or onFail, the edit call through onSuccess or onFail.
 */
package com.renvitra.newshop.me.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.renvitra.newshop.me.model.bean.AddActivityBean;
import com.renvitra.newshop.me.model.bean.ManagementBean;
import com.renvitra.shop.okgo.JsonCallback;

public class ManagementModel implements IActivitymanagementModer {
    /**
     * Shared by both methods and overwritten on every call. A response therefore reports to the
     * listener stored by the most recent call, whichever method made that call.
     */
    private ManagementList mManagementList;

    @Override
    public void chekUserRight(int tag, String store_id, ManagementList managementList) {
        this.mManagementList = managementList;
        OkGo.<ManagementBean>post("http://app.shop.example/?r=activitystore/list")
                .params("status", tag)
                .params("store_id", store_id)
                .execute(new JsonCallback<ManagementBean>(ManagementBean.class) {
                    @Override
                    public void onSuccess(Response<ManagementBean> response) {
                        if (response != null) {
                            ManagementBean body = response.body();
                            if (body != null) {
                                if (body.isStatus()) {
                                    // Only a true status delivers data, and the list inside data
                                    // is handed over as returned.
                                    mManagementList.onSetData(body.getData().getList());
                                } else {
                                    mManagementList.onFail(body.getMsg());
                                }
                            } else {
                                mManagementList.onFail("获取失败");
                            }
                        } else {
                            // A null response and a null body use the same fixed text as a
                            // transport error, so the listener cannot tell the three apart.
                            mManagementList.onFail("获取失败");
                        }
                    }

                    @Override
                    public void onError(Response<ManagementBean> response) {
                        super.onError(response);
                        mManagementList.onFail("获取失败");
                    }
                });
    }

    @Override
    public void underThe(String id, String store_id, int is_delete, ManagementList managementList) {
        this.mManagementList = managementList;
        OkGo.<AddActivityBean>post("http://app.shop.example/?r=activitystore/edit")
                .params("id", id)
                .params("store_id", store_id)
                .params("is_delete", is_delete)
                .execute(new JsonCallback<AddActivityBean>(AddActivityBean.class) {
                    @Override
                    public void onSuccess(Response<AddActivityBean> response) {
                        if (response != null) {
                            AddActivityBean body = response.body();
                            if (body != null) {
                                if (body.isStatus()) {
                                    // Only the server's message is passed on. The edit reply's
                                    // data is not read.
                                    mManagementList.onSuccess(body.getMsg());
                                } else {
                                    mManagementList.onFail(body.getMsg());
                                }
                            } else {
                                mManagementList.onFail("失败");
                            }
                        } else {
                            mManagementList.onFail("失败");
                        }
                    }

                    @Override
                    public void onError(Response<AddActivityBean> response) {
                        super.onError(response);
                        // Transport errors use a fixed failure text that differs from the one the
                        // list call uses.
                        mManagementList.onFail("失败");
                    }
                });

    }
}
