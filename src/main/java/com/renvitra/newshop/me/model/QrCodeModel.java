/*
 * Answers every call by passing a fixed string to onSuccess from a newly started thread, without
 * making any request, so the listener runs off the caller's thread.
 */
package com.renvitra.newshop.me.model;

public class QrCodeModel implements IManagementModer {
    private ManagementList mManagementList;

    @Override
    public void chekUserRight(String name, String mobile, String info, ManagementList managementList) {
        this.mManagementList = managementList;
        new Thread() {
            @Override
            public void run() {
                mManagementList.onSuccess("!");
            }
        }.start();
    }

}
