/*
 * Network layer for the friend-circle screen: most public methods build one OkGo request, hand it
 * a DialogCallback and report the outcome to an IDataRequestListener through loadSuccess or
 * loadFaied. Listing, deleting, commenting and background updates follow one pattern: a true
 * status goes to loadSuccess, a false status passes the server message to loadFaied, and a missing
 * body or transport error yields the fixed network-error text. Identity comes from
 * SharedPreferenceUtil: the list request sends a stored token, while the image upload and
 * background update send the stored username. The image upload signs its request with getMd5Str
 * over that username and a seconds timestamp.
 */
package com.renvitra.shop.bean;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.renvitra.base.BaseApplication;
import com.renvitra.shop.interfaces.IDataRequestListener;
import com.renvitra.shop.okgo.DialogCallback;
import com.renvitra.utils.Md5Helper;
import com.renvitra.utils.SharedPreferenceUtil;

import java.io.File;
import java.util.HashMap;

/**
 * Holds no fields, so one instance can serve several requests; each call's callback captures its
 * own listener.
 */
public class CircleModel {
    /**
     * Public entry for a page of circle entries; pageIndex and the optional friend value go
     * straight to requestServer.
     */
    public void loadData(IDataRequestListener<CircleFirendBean> listener, Context context,int pageIndex,String firend) {
        requestServer(listener, context,pageIndex,firend);
    }

    /**
     * Loads one entry by dynamic_id for the given friend via requestServerSingle; unlike loadData
     * it sends no token.
     */
    public void loadDataSingle(IDataRequestListener<CircleFirendBean> listener, Context context,String dynamic_id,String friendPhone) {
        requestServerSingle(listener, context,dynamic_id,friendPhone);
    }

    /**
     * Posts dynamic_id to the delete route; fresh and cached responses go through the same status
     * check.
     */
    public void deleteCircle(IDataRequestListener<BaseBean> listener, Context context, String dynamic_id) {
        OkGo.<BaseBean>post("http://api.shop.example/?r=huanxin/del-dynamic")
                .params("dynamic_id",dynamic_id)
                .execute(new DialogCallback<BaseBean>(context, BaseBean.class) {
                    @Override
                    public void onSuccess(Response<BaseBean> response) {
                        // A null response reaches neither listener callback here, so a caller
                        // waiting on the listener gets no reply in that case.
                        if (response != null) {
                            BaseBean baseBeanBaseResponse = response.body();
                            if (baseBeanBaseResponse != null) {
                                if (baseBeanBaseResponse.isStatus()) {
                                    listener.loadSuccess(baseBeanBaseResponse);
                                } else {
                                    // False status: the server's message goes to loadFaied
                                    // unchanged, with no toast.
                                    listener.loadFaied(baseBeanBaseResponse.getMsg());
                                }
                            }else {
                                listener.loadFaied("网络异常");
                            }
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<BaseBean> response) {
                        // Cached results are checked exactly like fresh ones and reported through
                        // the same loadSuccess and loadFaied paths.
                        super.onCacheSuccess(response);
                        if (response!=null){
                            BaseBean baseBeanBaseResponse = response.body();
                            if (baseBeanBaseResponse != null) {
                                if (baseBeanBaseResponse.isStatus()) {
                                    listener.loadSuccess(baseBeanBaseResponse);
                                } else {
                                    listener.loadFaied(baseBeanBaseResponse.getMsg());
                                }
                            }else {
                                listener.loadFaied("网络异常");
                            }
                        }

                    }

                    @Override
                    public void onError(Response<BaseBean> response) {
                        super.onError(response);
                        // Transport errors show a short toast here and also report the same fixed
                        // text to the listener, so a caller that toasts its failure message shows
                        // it twice.
                        ToastUtils.showShort("网络异常");
                        listener.loadFaied("网络异常");
                    }
                });
    }

    public void addFavort(IDataRequestListener listener, Context context) {
    }

    /**
     * Posts the given comment_id and reports the outcome with the same status rules as
     * deleteCircle, including no callback for a null response.
     */
    public void deleteFavort(IDataRequestListener<BaseBean> listener, Context context, String comment_id) {

        OkGo.<BaseBean>post("http://api.shop.example/?r=huanxin/del-comment")
                .params("comment_id",comment_id)
                .execute(new DialogCallback<BaseBean>(context, BaseBean.class) {
                    @Override
                    public void onSuccess(Response<BaseBean> response) {
                        if (response != null) {
                            BaseBean baseBeanBaseResponse = response.body();
                            if (baseBeanBaseResponse != null) {
                                if (baseBeanBaseResponse.isStatus()) {
                                    listener.loadSuccess(baseBeanBaseResponse);
                                } else {
                                    listener.loadFaied(baseBeanBaseResponse.getMsg());
                                }
                            }else {
                                listener.loadFaied("网络异常");
                            }
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<BaseBean> response) {
                        super.onCacheSuccess(response);
                        if (response!=null){
                            BaseBean baseBeanBaseResponse = response.body();
                            if (baseBeanBaseResponse != null) {
                                if (baseBeanBaseResponse.isStatus()) {
                                    listener.loadSuccess(baseBeanBaseResponse);
                                } else {
                                    listener.loadFaied(baseBeanBaseResponse.getMsg());
                                }
                            }else {
                                listener.loadFaied("网络异常");
                            }
                        }

                    }

                    @Override
                    public void onError(Response<BaseBean> response) {
                        super.onError(response);
                        ToastUtils.showShort("网络异常");
                        listener.loadFaied("网络异常");
                    }
                });
    }

    /**
     * Sends one comment; type selects between the two kinds listed beside its parameter, and on
     * success the listener receives the whole AddCommontBean.
     */
    public void addComment(IDataRequestListener<AddCommontBean> listener, Context context, String dynamic_id, String comment, String reply_id, String replyed_id,int type) {
        //添加评论接口
        OkGo.<AddCommontBean>post("http://api.shop.example/?r=huanxin/add-comment")
                .params("dynamic_id", dynamic_id)//动态id
                .params("comment", comment)//评论内容
                .params("reply_id", reply_id)//回复人id 回复其他人的id 回复主评论用户的id
                .params("replyed_id", replyed_id) //主评论用户id  评论动态人的id
                .params("type", type)//评论类型  1.普通评论 2.回复评论
                .execute(new DialogCallback<AddCommontBean>(context, AddCommontBean.class) {
                    @Override
                    public void onSuccess(Response<AddCommontBean> response) {
                        if (response != null) {
                            AddCommontBean baseBeanBaseResponse = response.body();
                            if (baseBeanBaseResponse != null) {
                                if (baseBeanBaseResponse.isStatus()) {
                                    listener.loadSuccess(baseBeanBaseResponse);
                                } else {
                                    listener.loadFaied(baseBeanBaseResponse.getMsg());
                                }
                            }else {
                                listener.loadFaied("网络异常");
                            }
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<AddCommontBean> response) {
                        super.onCacheSuccess(response);
                        if (response!=null){
                            AddCommontBean baseBeanBaseResponse = response.body();
                            if (baseBeanBaseResponse != null) {
                                if (baseBeanBaseResponse.isStatus()) {
                                    listener.loadSuccess(baseBeanBaseResponse);
                                } else {
                                    listener.loadFaied(baseBeanBaseResponse.getMsg());
                                }
                            }else {
                                listener.loadFaied("网络异常");
                            }
                        }

                    }

                    @Override
                    public void onError(Response<AddCommontBean> response) {
                        super.onError(response);
                        ToastUtils.showShort("网络异常");
                        listener.loadFaied("网络异常");
                    }
                });
    }

    public void deleteComment(IDataRequestListener listener, Context context) {
    }

    /**
     * Builds the list query from the stored token, which is an empty string when none is saved,
     * and the page number as text, so pageIndex 3 becomes "3".
     */
    private void requestServer(IDataRequestListener<CircleFirendBean> listener, Context context,int pageIndex,String firend) {
        String token = SharedPreferenceUtil.getInstance(BaseApplication.getContext()).getString("login_user_toke", "");
        HashMap<String, String> params = new HashMap<>();
        params.put("token",token);
        params.put("page",pageIndex+"");
        String friendsUrl="https://api.shop.example/?r=huanxin/friends";
        // An empty or null friend keeps the general list endpoint; any other value switches to the
        // per-friend endpoint and is added as the friend parameter.
        if (!TextUtils.isEmpty(firend)){
            friendsUrl="https://api.shop.example/?r=huanxin/my-friends";
            params.put("friend",firend+"");
        }
        // The request is a GET, so the map entries travel as query parameters.
        OkGo.<CircleFirendBean>get(friendsUrl)
                .params(params)
                .execute(new DialogCallback<CircleFirendBean>(context, CircleFirendBean.class) {
                    @Override
                    public void onSuccess(Response<CircleFirendBean> response) {
                        if (response != null) {
                            // Unlike deleteCircle, a null response here also reports the fixed
                            // network-error text, so every branch calls the listener exactly once.
                            CircleFirendBean body = response.body();
                            if (body!=null){
                                if (body.isStatus()) {
                                    body.getData();
                                    listener.loadSuccess(body);
                                } else {
                                    listener.loadFaied(body.getMsg());
                                }
                            }else {
                                listener.loadFaied("网络异常");
                            }
                        } else {
                            listener.loadFaied("网络异常");
                        }

                    }

                    @Override
                    public void onCacheSuccess(Response<CircleFirendBean> response) {
                        super.onCacheSuccess(response);
                        if (response != null) {
                            CircleFirendBean body = response.body();
                            if (body!=null){
                                if (body.isStatus()) {
                                    listener.loadSuccess(body);
                                } else {
                                    listener.loadFaied(body.getMsg());
                                }
                            }else {
                                listener.loadFaied("网络异常");
                            }
                        } else {
                            listener.loadFaied("网络异常");
                        }
                    }

                    @Override
                    public void onError(Response<CircleFirendBean> response) {
                        // onError always ends in loadFaied, so each failed request produces one
                        // failure callback in addition to the toast.
                        super.onError(response);
                        ToastUtils.showShort("网络异常");
                        listener.loadFaied("网络异常");
                    }
                });
    }

    /**
     * Fetches one entry by dynamic_id and friend; no token is added, and the arguments are put
     * into the map exactly as given.
     */
    private void requestServerSingle(IDataRequestListener<CircleFirendBean> listener, Context context, String dynamic_id, String friendPhone) {
        HashMap<String, String> params = new HashMap<>();
        String friendsUrl="http://api.shop.example/?r=huanxin/one-friend";
        params.put("dynamic_id",dynamic_id);
        params.put("friend",friendPhone);
        OkGo.<CircleFirendBean>get(friendsUrl)
                .params(params)
                .execute(new DialogCallback<CircleFirendBean>(context, CircleFirendBean.class) {
                    @Override
                    public void onSuccess(Response<CircleFirendBean> response) {
                        if (response != null) {
                            CircleFirendBean body = response.body();
                            if (body!=null){
                                if (body.isStatus()) {
                                    listener.loadSuccess(body);
                                } else {
                                    listener.loadFaied(body.getMsg());
                                }
                            }else {
                                listener.loadFaied("网络异常");
                            }
                        } else {
                            listener.loadFaied("网络异常");
                        }

                    }

                    @Override
                    public void onCacheSuccess(Response<CircleFirendBean> response) {
                        super.onCacheSuccess(response);
                        if (response != null) {
                            CircleFirendBean body = response.body();
                            if (body.isStatus()) {
                                listener.loadSuccess(body);
                            } else {
                                // Concatenating onto an empty string turns a null message into the
                                // text "null" before it reaches loadFaied.
                                listener.loadFaied(""+body.getMsg());
                            }
                        } else {
                            listener.loadFaied("网络异常");
                        }


                    }

                    @Override
                    public void onError(Response<CircleFirendBean> response) {
                        super.onError(response);
                        ToastUtils.showShort("网络异常");
                        listener.loadFaied("网络异常");
                    }
                });
    }

    /**
     * Uploads one compressed image as a multipart form and passes only the DataBean part of the
     * result to the listener.
     */
    public void uploadImages(String compressPath,Context context,IDataRequestListener<UploadResultBean.DataBean> listener) {
        // The stored username serves both as member_id and as the signing input; an empty string
        // is used when none is saved.
        String mobile = SharedPreferenceUtil.getInstance(BaseApplication.getContext()).getString("login_user_username", "");
        // Seconds, not milliseconds: 1700000000123 ms divides to 1700000000, and that same value
        // is both sent and signed, so the two always agree.
        long timestamp = System.currentTimeMillis()/1000;
        String md5Str = getMd5Str(timestamp, mobile);
        OkGo.<UploadResultBean>post("http://img.shop.example/upimgs/dynamic-up")
                .tag(this)
                .isMultipart(true)
                .params("dynamic_imgs",new File(compressPath))
                .params("member_id",mobile)
                .params("types",2)
                .params("timestamp",""+timestamp)
                .params("key",md5Str)
                .execute(new DialogCallback<UploadResultBean>(context,UploadResultBean.class) {

                    @Override
                    public void onSuccess(Response<UploadResultBean> response) {
                        UploadResultBean body1 = response.body();
                        if (body1 != null ){
                            // Success needs both a true status and non-null data; if either is
                            // missing, the fixed upload-failure text is sent, never the server
                            // message.
                            if (body1.isStatus()&&body1.getData()!=null){
                                UploadResultBean.DataBean data = body1.getData();
                                listener.loadSuccess(data);
                            } else {
                                listener.loadFaied("图片上传失败");
                            }
                        } else {
                            listener.loadFaied("图片上传失败");
                        }
                    }

                    // Cached upload results only reach the superclass; the listener is not called
                    // for them.
                    @Override
                    public void onCacheSuccess(Response<UploadResultBean> response) {
                        super.onCacheSuccess(response);

                    }

                    @Override
                    public void onError(Response<UploadResultBean> response) {
                        super.onError(response);
                        ToastUtils.showShort("图片上传失败");
                        listener.loadFaied("图片上传失败");
                    }
                });
    }

    /**
     * Builds the signing string "member_id=<mobile>&timestamp=<seconds>" and hashes it with
     * Md5Helper.md5Capital; mobile "abc" and timestamp 1000 give "member_id=abc&timestamp=1000"
     * before hashing. The order of the two pairs matters, since any change alters the hash.
     */
    public String getMd5Str(long timestamp,String mobile) {
        String signSource = "member_id=" + mobile + "&timestamp=" + timestamp;
        String md5 = Md5Helper.md5Capital(signSource);
        return md5;
    }

    /**
     * Posts the stored username as member_mobile together with the new background image value;
     * only fresh responses and errors are handled, since there is no onCacheSuccess override here.
     */
    public void updateCircleBg(IDataRequestListener<BaseBean> listener, Context context, String imageS) {
        String mobile = SharedPreferenceUtil.getInstance(BaseApplication.getContext()).getString("login_user_username", "");
        OkGo.<BaseBean>post("http://api.shop.example/?r=huanxin/up-back")
                .params("member_mobile",mobile)
                .params("image",imageS)
                .execute(new DialogCallback<BaseBean>(context, BaseBean.class) {
                    @Override
                    public void onSuccess(Response<BaseBean> response) {
                        if (response != null) {
                            BaseBean baseBeanBaseResponse = response.body();
                            if (baseBeanBaseResponse != null) {
                                if (baseBeanBaseResponse.isStatus()) {
                                    listener.loadSuccess(baseBeanBaseResponse);
                                } else {
                                    listener.loadFaied(baseBeanBaseResponse.getMsg());
                                }
                            }else {
                                // Unlike the other requests, a missing body here also shows a
                                // toast before reporting.
                                ToastUtils.showShort("网络异常");
                                listener.loadFaied("网络异常");
                            }
                        }
                    }


                    @Override
                    public void onError(Response<BaseBean> response) {
                        super.onError(response);
                        ToastUtils.showShort("网络异常");
                        listener.loadFaied("网络异常");
                    }
                });
    }
}
