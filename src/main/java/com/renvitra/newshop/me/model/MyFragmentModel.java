/*
 * Loads a store's info with a GET, and separately changes a store logo in two chained requests.
 * First the image at a local path is read, Base64-encoded and POSTed together with the stored
 * login member id, a timestamp in seconds and an MD5-derived key. A non-empty file value from that
 * reply is then sent as store_logo in a second GET. Load results reach ManagementList through
 * onsetData or onFail. Only the second logo request reports to IUpdataList; failures in the image
 * upload appear as Toasts on the given context instead.
 */
package com.renvitra.newshop.me.model;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.renvitra.base.BaseApplication;
import com.renvitra.newshop.me.model.bean.ImgUpload;
import com.renvitra.newshop.me.model.bean.MyUserBean;
import com.renvitra.newshop.me.model.bean.UploadLogBean;
import com.renvitra.shop.okgo.JsonCallback;
import com.renvitra.utils.Md5Helper;
import com.renvitra.utils.SharedPreferenceUtil;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class MyFragmentModel implements IFragmentModel {

    /**
     * Overwritten on each load call and read when the response arrives.
     */
    private ManagementList mResponseckcheck;
    @Override
    public void chekUserRight(String store_id, ManagementList managementList) {
        this.mResponseckcheck = managementList;
        OkGo.<MyUserBean>get("http://app.shop.example/?r=store/info-bussiness-store")
                .params("store_id", store_id)
                .execute(new JsonCallback<MyUserBean>(MyUserBean.class) {
                    @Override
                    public void onSuccess(Response<MyUserBean> response) {
                        if (response!=null){
                            MyUserBean body = response.body();
                            if (body!=null){
                                if (body.isStatus()){
                                    // A true status is not enough on its own: data must also be
                                    // present, otherwise the server message goes to onFail.
                                    // onsetData receives the whole bean, not just its data.
                                    if (body.getData()!=null){
                                        mResponseckcheck.onsetData(body);
                                    }else {
                                        mResponseckcheck.onFail(body.getMsg());
                                    }
                                }else {
                                    mResponseckcheck.onFail(body.getMsg());
                                }
                            }else {
                                mResponseckcheck.onFail("请求失败");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<MyUserBean> response) {
                        super.onError(response);
                        // Transport errors report a fixed network-error text instead of a server
                        // message.
                        mResponseckcheck.onFail("网络异常");
                    }
                });

    }
    @Override
    public void uploadHode(final Context mContext, String compressPath, String sto_id, IUpdataList iUpdataList) {
        // Read through the application context, not mContext, from the login_uid key, with an
        // empty string when the key is absent.
        String member_id = SharedPreferenceUtil.getInstance(BaseApplication.getContext().getApplicationContext()).getString("login_uid","");
        //获取当前的时间戳
        long timetamp = System.currentTimeMillis() / 1000;
        Log.i("520it","时间戳是："+timetamp);
        // The whole file is read before the request is built. An empty path or an unreadable file
        // gives null here.
        String mImageToBase64 = imageToBase64(compressPath);

        // The same member_id and timetamp variables are later sent as separate parameters, so the
        // hashed string always matches them. For example, member id 42 and timestamp T hash
        // member_id=42&timestamp=T.
        String backEnd="member_id="+member_id+"&timestamp="+timetamp;
        //加密成MD5
        backEnd = Md5Helper.md5Capital(backEnd);

        OkGo.<ImgUpload>post("http://img.shop.example/up-load/comment-img")
                .params("img", mImageToBase64)
                .params("member_id", member_id)
                .params("timestamp", timetamp)
                .params("key", backEnd)
                .execute(new JsonCallback<ImgUpload>(ImgUpload.class) {

                    @Override
                    public void onSuccess(Response<ImgUpload> response) {
                        if (response!=null) {
                            ImgUpload mBody = response.body();
                            if (mBody != null) {
                                if (mBody.isStatus()) {
                                    if (mBody.getData() != null) {
                                        // Only a non-empty file value moves on to the second
                                        // request. A missing status, data or file ends in a Toast
                                        // with the server message, and iUpdataList is not called.
                                        if (!TextUtils.isEmpty(mBody.getData().getFile())) {
                                            // sto_id and iUpdataList are captured from the
                                            // enclosing call, so the second request targets the
                                            // same store and reports to the same listener.
                                            getImgUrl(mBody.getData().getFile(),sto_id,iUpdataList);
                                        } else {
                                            Toast.makeText(mContext, mBody.getMsg(), Toast.LENGTH_SHORT).show();
                                        }

                                    } else {
                                        Toast.makeText(mContext, mBody.getMsg(), Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(mContext, mBody.getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(mContext, "图片上传到服务器失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<ImgUpload> response) {
                        super.onError(response);
                        // Upload transport errors end in a Toast only; iUpdataList is not told.
                        Toast.makeText(mContext, "图片上传到服务器失败", Toast.LENGTH_SHORT).show();

                    }

                });
    }

    /**
     * Second step of the logo change: saves the uploaded file value as the store's store_logo with
     * a GET. It is the only place that reports to IUpdataList, calling onSuccess with the server
     * message on a true status and onFail otherwise, with either the server message or a fixed
     * text.
     */
    private void getImgUrl(String file, String sto_id, IUpdataList iUpdataList) {
        OkGo.<UploadLogBean>get("http://api.store.example/?r=store/edit-business-store")
                .params("store_id",sto_id)
                .params("store_logo",file)
                .execute(new JsonCallback<UploadLogBean>(UploadLogBean.class) {
                    @Override
                    public void onSuccess(Response<UploadLogBean> response) {
                        if (response!=null){
                            UploadLogBean ulb = response.body();
                            if (ulb!=null){
                                if (ulb.isStatus()){
                                    iUpdataList.onSuccess(ulb.getMsg());
                                }else {
                                    // The numbered log lines mark which failure branch was taken.
                                    Log.i("520it","111");
                                    iUpdataList.onFail(ulb.getMsg());
                                }
                            }else {
                                Log.i("520it","222");
                                iUpdataList.onFail("上传失败");
                            }

                        }else {
                            Log.i("520it","333");
                            iUpdataList.onFail("上传失败");
                        }
                    }

                    @Override
                    public void onError(Response<UploadLogBean> response) {
                        super.onError(response);
                        Log.i("520it","444");
                        iUpdataList.onFail("上传失败");
                    }
                });

    }

    /**
     * Reads a file completely and returns it Base64-encoded with Base64.DEFAULT, so the text
     * contains line breaks and every 3 input bytes become 4 characters. It returns null for an
     * empty or null path or after any IOException.
     */
    public static String imageToBase64(String path){
        if(TextUtils.isEmpty(path)){
            return null;
        }
        InputStream is = null;
        byte[] data = null;
        String result = null;
        try{
            is = new FileInputStream(path);
            //创建一个字符流大小的数组。
            data = new byte[is.available()];
            //写入数组
            is.read(data);
            // Reached only if opening and reading succeeded; otherwise result stays null.
            result = Base64.encodeToString(data,Base64.DEFAULT);
        }catch(IOException e){
            e.printStackTrace();
        }finally{
            // is is still null when the FileInputStream constructor threw, so close is skipped. A
            // failure in close is only printed and leaves the result unchanged.
            if(null !=is){
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }
        return result;
    }
}
