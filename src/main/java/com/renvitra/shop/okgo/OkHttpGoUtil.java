/*
 * Wraps OkGo to send GET, POST, PUT, DELETE and multipart upload requests and hand the results to
 * caller callbacks. Most public methods log the URL and parameters, check the URL and callback
 * (some also the parameter map), build an OkGo request tagged with the given activity or object,
 * optionally add a client_secret header, and execute it with a StringDialogCallback subclass. On
 * success a non-empty body is parsed into the caller's class by a per-call OkHttpGsonParser and
 * passed to onResponse, an empty body goes to onResponseNull, and failures go to onErrorResponse;
 * the upload methods also forward upload progress. Apart from the lazily created singleton no
 * state is shared, so calls are independent and results arrive later through the callbacks.
 */
package com.renvitra.shop.okgo;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;
import com.renvitra.base.BaseApplication;
import com.renvitra.shop.R;
import com.renvitra.utils.GsonUtil;
import com.renvitra.utils.StringUtil;

import java.io.File;
import java.util.List;
import java.util.Map;

public class OkHttpGoUtil {
    /**
     * Shared instance, created on the first getInstance call and reused afterwards, since nothing
     * in this class resets it.
     */
    private static OkHttpGoUtil instance = null;

    /**
     * Lazy creation: the unsynchronized outer check keeps later calls from taking the lock once
     * the instance exists.
     */
    public static OkHttpGoUtil getInstance() {
        if (instance == null) {
            synchronized (OkHttpGoUtil.class) {
                // Second check inside the lock: if two threads both saw null at the outer check,
                // only the first to enter creates the instance and the second finds it already
                // set.
                if (instance == null) {
                    instance = new OkHttpGoUtil();
                }
            }
        }
        // Every caller gets the same object, but it carries no per-request data, so sharing it
        // does not mix requests.
        return instance;
    }

    /**
     * 封装post请求的方法 带加载框
     */
    public <T> void postRequestAndLoadDialog(String urlApi, Map<String, String> paramMap, Activity activity, int type, String message, final Class<T> cls, final OkHttpCallBack<T> okHttpCallBack) {
        // Form POST whose StringDialogCallback receives activity, type and message, unlike
        // postRequest. Callers must pass a non-null map because the logging loop below iterates it
        // before any check.
        Log.i("tag", "POST请求地址是：" + urlApi + " 参数是：" + (paramMap == null ? "" : paramMap.toString()));
        //添加key 和value
        for (Map.Entry<String, String> stringStringEntry : paramMap.entrySet()) {
            // Each key and value is logged on its own line, so a map of three entries writes three
            // lines after the summary line above.
            Log.i("tag", "--getKey:" + stringStringEntry.getKey() + "--getValue:" + stringStringEntry.getValue());
        }
        //使用OKGo的post请求
        if (StringUtil.isEmpty(urlApi) || okHttpCallBack == null || paramMap == null) {
            // Rejected input returns before any request is built. The text comes from the
            // application context because this method takes no Context; an empty map is accepted
            // and simply posts no fields.
            okHttpCallBack.onResponseNull(BaseApplication.getContext().getString(R.string.url_request_error));
            return;
        }

        // A fresh parser per call, bound to cls, so the success callback can turn the body into T
        // without sharing state with other requests.
        final OkHttpGsonParser<T> okHttpGsonParser = new OkHttpGsonParser<>(cls);
        // Tagging with the activity lets OkGo cancel every request started for that screen by tag;
        // the String type argument makes the body arrive as text.
        PostRequest postRequest = OkGo.<String>post(urlApi).tag(activity);//使用String code
        // false asks OkGo not to replace an existing value under the same key; execute returns at
        // once and the overridden methods run when the call completes.
        postRequest.params(paramMap, false).execute(new StringDialogCallback(activity, type, message) {
            @Override
            public void onSuccess(Response<String> response) {
                // Starts empty so that a missing body and a zero-length body both fall into the
                // onResponseNull branch below.
                String jsonString = "";
                //成功的回调
                //判断返回的是否属于String类型
                if (response != null && response.body() instanceof String) {
                    // body() is typed String, so the instanceof test passes only for a non-null
                    // body, which is copied here.
                    jsonString = response.body().toString();
                }
                // Example: a non-empty body is parsed into T and delivered through onResponse; a
                // zero-length body skips parsing and goes to onResponseNull with the body
                // lowercased.
                if (!StringUtil.isEmpty(jsonString)) {
                    //解析json
                    //进行解析 返回的结果是范型类型
                    T parse = okHttpGsonParser.parse(jsonString);
                    //使用回调的方式往用户界面返回数据
                    okHttpCallBack.onResponse(parse);
                } else {
                    //返回内容为空
                    //回调失败接口
                    okHttpCallBack.onResponseNull(response.body().toLowerCase());
                }
                // Logged after the callback has run, so the log line follows whatever the caller
                // did with the result.
                Log.i("tag", "返回的结果是：" + jsonString);
            }

            /**
             * 失败的回调
             *
             * @param response
             */
            @Override
            public void onError(Response<String> response) {
                // The parent class's error handling runs first, before the caller is told about
                // the failure.
                super.onError(response);
                //使用回调的方式返回错误信息
                if (response != null && response.body() instanceof String) {
                    // With a body present, its text is what the caller receives as the error
                    // message.
                    okHttpCallBack.onErrorResponse(response.body().toString());
                } else {
                    // Reached when the response has no body, so the callback receives that null
                    // body rather than a message.
                    okHttpCallBack.onErrorResponse(response.body());
                }
            }
        });
    }

    /**
     * 封装post请求的方法 添加请求头自定义
     */
    public <T> void postAddHeadRequestAndHintDialog(Context context, String urlApi, String httpHead, Map<String, String> paramMap, Activity activity, final Class<T> cls, final OkHttpCallBack<T> okHttpCallBack) {
        // Form POST with an extra client_secret header; unlike postRequest it also rejects an
        // empty map and takes the error text from the Context argument.
        Log.i("tag", "POST请求地址是：" + urlApi + " 参数是：" + (paramMap == null ? "" : paramMap.toString()));
        //添加key 和value
        for (Map.Entry<String, String> stringStringEntry : paramMap.entrySet()) {
            // The map must be non-null here, since both this loop and the size() check below read
            // it.
            Log.i("tag", "--getKey:" + stringStringEntry.getKey() + "--getValue:" + stringStringEntry.getValue());
        }
        //使用OKGo的post请求
        if (StringUtil.isEmpty(urlApi) || okHttpCallBack == null || paramMap.size() <= 0) {
            // Example: a map with one entry passes; an empty map has size 0 and returns with
            // url_request_error without sending anything.
            okHttpCallBack.onResponseNull(context.getString(R.string.url_request_error));
            return;
        }
        // Parser created only after the guard, so rejected calls build nothing.
        final OkHttpGsonParser<T> okHttpGsonParser = new OkHttpGsonParser<>(cls);
        // Tagged with the activity so the request can be cancelled together with others from the
        // same screen.
        PostRequest postRequest = OkGo.<String>post(urlApi).tag(activity);
        // The header name is fixed and its value is httpHead as given; set before execute so it
        // goes out with this request.
        postRequest.headers("client_secret", httpHead);
        //使用String code
        postRequest.params(paramMap, false).execute(new StringDialogCallback() {
            // The callback is built with no arguments, so no activity, type or message reach it,
            // unlike postRequestAndLoadDialog.
            @Override
            public void onSuccess(Response<String> response) {
                String jsonString = "";
                //成功的回调
                //判断返回的是否属于String类型
                if (response != null && response.body() instanceof String) {
                    // Copies the body only when one exists; otherwise jsonString stays empty.
                    jsonString = response.body().toString();
                }
                // Only a non-empty body is handed to the parser, so the parser never sees an empty
                // string.
                if (!StringUtil.isEmpty(jsonString)) {
                    //解析json
                    //进行解析 返回的结果是范型类型
                    T parse = okHttpGsonParser.parse(jsonString);
                    //使用回调的方式往用户界面返回数据
                    okHttpCallBack.onResponse(parse);
                } else {
                    //返回内容为空
                    //回调失败接口
                    okHttpCallBack.onResponseNull(response.body().toLowerCase());
                }
                // The response is logged on both branches, after the callback has been called.
                Log.i("tag", "返回的结果是：" + jsonString);
            }

            @Override
            public void onError(Response<String> response) {
                // Parent handling first, then the caller is notified with the body text or null.
                super.onError(response);
                //使用回调的方式返回错误信息
                if (response != null && response.body() instanceof String) {
                    // The error body text is passed through without parsing, so the caller gets
                    // the raw server reply.
                    okHttpCallBack.onErrorResponse(response.body().toString());
                } else {
                    okHttpCallBack.onErrorResponse(response.body());
                }
            }
        });
    }
    /**
     * Post请求
     */
    public <T> void postRequest(String urlApi, Map<String, String> paramMap, Activity activity, final Class<T> cls, final OkHttpCallBack<T> okHttpCallBack) {
        // Plain form POST: no header and the argument-less StringDialogCallback. The map must be
        // non-null for the loop below, but an empty map is still sent.
        Log.i("tag", "POST请求地址是：" + urlApi + " 参数是：" + (paramMap == null ? "" : paramMap.toString()));
        //添加key 和value
        for (Map.Entry<String, String> stringStringEntry : paramMap.entrySet()) {
            Log.i("`", "--getKey:" + stringStringEntry.getKey() + "--getValue:" + stringStringEntry.getValue());
        }
        //使用OKGo的post请求
        if (StringUtil.isEmpty(urlApi) || okHttpCallBack == null || paramMap == null) {
            // Rejected input gets the localized url_request_error text from the application
            // context and no request is made.
            okHttpCallBack.onResponseNull(BaseApplication.getContext().getString(R.string.url_request_error));
            return;
        }
        // Per-call parser bound to cls; its parse result is what onResponse receives.
        final OkHttpGsonParser<T> okHttpGsonParser = new OkHttpGsonParser<>(cls);
        PostRequest postRequest = OkGo.<String>post(urlApi).tag(activity);//使用String code
        // Form-encoded fields from the map, added without replacing earlier values under the same
        // key.
        postRequest.params(paramMap, false).execute(new StringDialogCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String apiCode = response.body();

                // Extra log of the raw body under its own tag, written before the result is
                // parsed.
                Log.i("---------", "onSuccess: --- "+apiCode );

                // Empty until a body is confirmed below; the empty value routes the call to
                // onResponseNull.
                String jsonString = "";
                //成功的回调
                //判断返回的是否属于String类型
                if (response != null && response.body() instanceof String) {
                    jsonString = response.body().toString();
                }
                // Example: a non-empty body reaches onResponse as a parsed T; an empty body
                // reaches onResponseNull instead.
                if (!StringUtil.isEmpty(jsonString)) {
                    //解析json
                    //进行解析 返回的结果是范型类型
                    T parse = okHttpGsonParser.parse(jsonString);
                    //使用回调的方式往用户界面返回数据
                    okHttpCallBack.onResponse(parse);
                } else {
                    //返回内容为空
                    //回调失败接口
                    okHttpCallBack.onResponseNull(response.body().toLowerCase());
                }
                // Logs what was parsed, or an empty result when there was no body.
                Log.i("tag", "返回的结果是：" + jsonString);
            }

            /**
             * 失败的回调
             *
             * @param response
             */
            @Override
            public void onError(Response<String> response) {
                // Parent error handling first, then the caller.
                super.onError(response);
                //使用回调的方式返回错误信息
                if (response != null && response.body() instanceof String) {
                    // Error body text forwarded unparsed.
                    okHttpCallBack.onErrorResponse(response.body().toString());
                } else {
                    // No body on failure: the caller receives null.
                    okHttpCallBack.onErrorResponse(response.body());
                }
            }
        });
    }

    /**
     * Post请求 只打印返回结果
     */
    public <T> void postTextRequest(Context context, String urlApi, Map<String, String> paramMap, Activity activity) {
        // Fire-and-forget POST with no callback or result class, so the response reaches only the
        // log and the caller learns nothing of success or failure. The map must be non-null for
        // the loop below.
        Log.i("tag", "POST请求地址是：" + urlApi + " 参数是：" + (paramMap == null ? "" : paramMap.toString()));
        //添加key 和value
        for (Map.Entry<String, String> stringStringEntry : paramMap.entrySet()) {
            Log.i("tag", "--getKey:" + stringStringEntry.getKey() + "--getValue:" + stringStringEntry.getValue());
        }
        //使用OKGo的post请求
        if (StringUtil.isEmpty(urlApi) || paramMap == null) {
            // With no callback to notify, rejected input is only written to the debug log.
            Log.d("tag", context.getString(R.string.url_request_error));
            return;
        }
        // Still tagged with the activity, so it can be cancelled along with that screen's other
        // requests.
        PostRequest postRequest = OkGo.<String>post(urlApi).tag(activity);//使用String code
        // The argument-less StringDialogCallback handles the call; only onSuccess and onError are
        // overridden.
        postRequest.params(paramMap, false).execute(new StringDialogCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The whole outcome of a successful call is the log line below; a missing body
                // logs an empty result.
                String jsonString = "";
                //成功的回调
                //判断返回的是否属于String类型
                if (response != null && response.body() instanceof String) {
                    jsonString = response.body().toString();
                }
                // Nothing is parsed or returned; the body text is only logged.
                Log.i("tag", "返回的结果是：" + jsonString);
            }
            @Override
            public void onError(Response<String> response) {
                // Errors get only the parent handling; nothing is reported further.
                super.onError(response);
            }
        });
    }

    /**
     *  添加请求头的json字符串
     * json格式请求的接口
     */
    public <T> void postJsonAddHeadRequestAndHintDialog(Context context, String urlApi, String httpHead, String requestJson, Activity activity, final Class<T> cls, final OkHttpCallBack<T> okHttpCallBack) {
        // POSTs a raw JSON string as the body with the client_secret header; no map is used, and a
        // null requestJson logs as an empty string.
        Log.i("tag", "POST请求地址是：" + urlApi + " 参数 json ：" + (requestJson == null ? "" : requestJson.toString()));
        //使用okGo方式进行网络请求
        if (StringUtil.isEmpty(urlApi) || okHttpCallBack == null) {
            // Only the URL and callback are checked; requestJson is sent as given, whatever its
            // content.
            okHttpCallBack.onResponseNull(context.getString(R.string.url_request_error));
            return;
        }
        // Per-call parser bound to cls for the response, independent of the JSON that was sent.
        final OkHttpGsonParser<T> okHttpGsonParser = new OkHttpGsonParser<>(cls);
        // Tagged with the activity for cancellation by tag.
        PostRequest postRequest = OkGo.<String>post(urlApi).tag(activity);//使用String code
        // Header set before the body so both are part of the request that execute sends.
        postRequest.headers("client_secret", httpHead);
        // upJson makes the string the request body with a JSON content type, in place of form
        // fields.
        postRequest.upJson(requestJson).execute(new StringDialogCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Empty until a non-null body is found, so a missing body goes to onResponseNull.
                String jsonString = "";
                //成功的回调
                if (response != null && response.body() instanceof String) {
                    //返回了String 类型
                    jsonString = response.body().toString();//string类型
                }
                // Non-empty bodies are parsed into T; empty ones skip the parser.
                if (!StringUtil.isEmpty(jsonString)) {
                    //进行json的解析
                    T parse = okHttpGsonParser.parse(jsonString);
                    //成功返回结果了 回调成功
                    okHttpCallBack.onResponse(parse);
                } else {
                    // Empty body: onResponseNull receives the body lowercased.
                    okHttpCallBack.onResponseNull(response.body().toLowerCase());
                }
                // Response logged after the callback on either branch.
                Log.i("tag", "返回的结果是：" + jsonString);
            }

            /**
             * 失败的回调
             */
            @Override
            public void onError(Response<String> response) {
                // Parent handling runs before the caller is told.
                super.onError(response);

                //错误信息的回调
                if (response != null && response.body() instanceof String) {
                    // Error body text passed on unparsed.
                    okHttpCallBack.onErrorResponse(response.body().toString());
                } else {
                    // Without a body the caller receives null.
                    okHttpCallBack.onErrorResponse(response.body());
                }
            }
        });
    }

    /**
     *  添加请求头的get请求
     * 携带access_token
     */
    public <T> void getAddHeadRequestAndHintDialog(Context context, String urlApi, String httpHead, String token, Activity activity, int type, String message, final Class<T> cls, final OkHttpCallBack<T> okHttpCallBack) {
        // GET with the client_secret header and a single access_token query parameter; activity,
        // type and message are handed to StringDialogCallback. Only the URL is logged here.
        Log.i("tag", "get请求地址是：" + urlApi);
        //使用okGo方式进行网络请求
        if (StringUtil.isEmpty(urlApi) || okHttpCallBack == null) {
            // Only the URL and callback are checked; the token is sent as given.
            okHttpCallBack.onResponseNull(context.getString(R.string.url_request_error));
            return;
        }
        //使用get请求
        final OkHttpGsonParser<T> okHttpGsonParser = new OkHttpGsonParser<>(cls);
        // For a GET, OkGo puts parameters into the URL as a query string, not into a body.
        GetRequest getRequest = OkGo.<String>get(urlApi).tag(activity);//使用String code
        // Header name is fixed; its value is httpHead as passed.
        getRequest.headers("client_secret", httpHead);
        // The token goes under the fixed key access_token; with an empty flag array OkGo applies
        // its own default replace behaviour for that key.
        getRequest.params("access_token", token, new boolean[]{})
                .execute(new StringDialogCallback(activity, type, message) {

                    @Override
                    public void onSuccess(Response<String> response) {
                        // Empty until a body is confirmed, routing missing bodies to
                        // onResponseNull.
                        String jsonString = "";
                        //成功的回调
                        if (response != null && response.body() instanceof String) {
                            //返回了String 类型
                            jsonString = response.body().toString();//string类型
                        }
                        // Example: a non-empty body is parsed and delivered; a zero-length body is
                        // not parsed.
                        if (!StringUtil.isEmpty(jsonString)) {
                            //进行json的解析
                            GsonUtil.getInstance().jsonToObject(jsonString, cls);
                            // T comes from the same per-call parser used by the other methods, so
                            // every request type yields its result the same way.
                            T parse = okHttpGsonParser.parse(jsonString);
                            //成功返回结果了 回调成功
                            okHttpCallBack.onResponse(parse);
                        } else {
                            // Empty body: onResponseNull gets the body lowercased.
                            okHttpCallBack.onResponseNull(response.body().toLowerCase());
                        }
                        Log.i("tag", "返回的结果是：" + jsonString);
                    }

                    /**
                     * 失败的回调
                     */
                    @Override
                    public void onError(Response<String> response) {
                        // Parent error handling first.
                        super.onError(response);
                        //错误信息的回调
                        if (response != null && response.body() instanceof String) {
                            // Error body text forwarded unparsed.
                            okHttpCallBack.onErrorResponse(response.body().toString());
                        } else {
                            // No body: the caller receives null.
                            okHttpCallBack.onErrorResponse(response.body());
                        }
                    }
                });
    }

    /**
     * 添加请求头的get请求
     */
    public <T> void getAddHeadRequestAndHintDialog(Context context, String urlApi, String httpHead, Map<String, String> paramMap, Activity activity, final Class<T> cls, final OkHttpCallBack<T> okHttpCallBack) {
        // GET with the client_secret header and the map's entries as query parameters; it rejects
        // an empty map like the header POST does.
        Log.i("tag", "get请求地址是：" + urlApi + " 参数是：" + (paramMap == null ? "" : paramMap.toString()));
        //添加key 和value
        for (Map.Entry<String, String> stringStringEntry : paramMap.entrySet()) {
            // Needs a non-null map, since this loop runs before the guard.
            Log.i("tag", "--getKey:" + stringStringEntry.getKey() + "--getValue:" + stringStringEntry.getValue());
        }
        //使用OKGo的get请求
        if (StringUtil.isEmpty(urlApi) || okHttpCallBack == null || paramMap.size() <= 0) {
            // Example: a map with one entry passes; an empty map has size 0 and returns with
            // url_request_error from the given Context.
            okHttpCallBack.onResponseNull(context.getString(R.string.url_request_error));
            return;
        }
        // Parser built after the guard, once per call.
        final OkHttpGsonParser<T> okHttpGsonParser = new OkHttpGsonParser<>(cls);
        GetRequest getRequest = OkGo.<String>get(urlApi).tag(activity);
        // Header value httpHead is set as given.
        getRequest.headers("client_secret", httpHead);
        // Each map entry becomes a query parameter; false keeps OkGo from replacing an earlier
        // value under the same key.
        getRequest.params(paramMap, false).execute(new StringDialogCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Empty until a body exists, so a missing body goes to onResponseNull.
                String jsonString = "";
                //成功的回调
                if (response != null && response.body() instanceof String) {
                    //返回了String 类型
                    jsonString = response.body().toString();//string类型
                }
                if (!StringUtil.isEmpty(jsonString)) {
                    //进行json的解析
                    GsonUtil.getInstance().jsonToObject(jsonString, cls);
                    // Parsed result of the non-empty body, handed to onResponse below.
                    T parse = okHttpGsonParser.parse(jsonString);
                    //成功返回结果了 回调成功
                    okHttpCallBack.onResponse(parse);
                } else {
                    // Empty body: onResponseNull receives the body lowercased.
                    okHttpCallBack.onResponseNull(response.body().toLowerCase());
                }
                Log.i("tag", "返回的结果是：" + jsonString);
            }

            /**
             * 失败的回调
             */
            @Override
            public void onError(Response<String> response) {
                // Parent error handling, then the caller.
                super.onError(response);
                //错误信息的回调
                if (response != null && response.body() instanceof String) {
                    // Error body text forwarded as is.
                    okHttpCallBack.onErrorResponse(response.body().toString());
                } else {
                    okHttpCallBack.onErrorResponse(response.body());
                }
            }
        });
    }

    /**
     * 无参传入自定义头的get
     */
    public <T> void getAddHeadRequestAndHintDialog(Context context, String urlApi, String httpHead, Activity activity, final Class<T> cls, final OkHttpCallBack<T> okHttpCallBack) {
        // GET with only the client_secret header and no parameters; any query must already be part
        // of urlApi.
        Log.i("tag", "get请求地址是：" + urlApi);
        //使用OKGo的get请求
        if (StringUtil.isEmpty(urlApi) || okHttpCallBack == null) {
            // Only the URL and callback are checked, since there is no map to validate.
            okHttpCallBack.onResponseNull(context.getString(R.string.url_request_error));
            return;
        }
        // Per-call parser bound to cls.
        final OkHttpGsonParser<T> okHttpGsonParser = new OkHttpGsonParser<>(cls);
        // Tagged with the activity for cancellation by tag.
        GetRequest getRequest = OkGo.<String>get(urlApi).tag(activity);
        getRequest.headers("client_secret", httpHead);
        // Executes straight away with the argument-less StringDialogCallback.
        getRequest.execute(new StringDialogCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String jsonString = "";
                //成功的回调
                if (response != null && response.body() instanceof String) {
                    //返回了String 类型
                    jsonString = response.body().toString();//string类型
                }
                // Non-empty body is parsed into T; an empty one skips the parser.
                if (!StringUtil.isEmpty(jsonString)) {
                    //进行json的解析
                    GsonUtil.getInstance().jsonToObject(jsonString, cls);
                    T parse = okHttpGsonParser.parse(jsonString);
                    //成功返回结果了 回调成功
                    okHttpCallBack.onResponse(parse);
                } else {
                    // Empty body: onResponseNull gets it lowercased.
                    okHttpCallBack.onResponseNull(response.body().toLowerCase());
                }
                Log.i("tag", "返回的结果是：" + jsonString);
            }

            /**
             * 失败的回调
             */
            @Override
            public void onError(Response<String> response) {
                // Parent error handling first.
                super.onError(response);
                //错误信息的回调
                if (response != null && response.body() instanceof String) {
                    // Error body text passed through.
                    okHttpCallBack.onErrorResponse(response.body().toString());
                } else {
                    // No body: null reaches the caller.
                    okHttpCallBack.onErrorResponse(response.body());
                }
            }
        });
    }

    /**
     * 封装get请求的方法
     */
    public <T> void getRequest(String urlApi, Map<String, String> paramMap, Object activity, final Class<T> cls, final OkHttpCallBack<T> okHttpCallBack) {
        // GET whose tag is any Object rather than an Activity, so any object can own and later
        // cancel these requests by tag; no header is added and an empty map is allowed.
        Log.i("tag", "GET请求地址是：" + urlApi + " 参数是：" + (paramMap == null ? "" : paramMap.toString()));
        //添加key 和value
        for (Map.Entry<String, String> stringStringEntry : paramMap.entrySet()) {
            // Requires a non-null map, as this loop reads it before the guard.
            Log.i("tag", "--getKey:" + stringStringEntry.getKey() + "--getValue:" + stringStringEntry.getValue());
        }
        //使用okGo网络框架进行网络请求
        if (StringUtil.isEmpty(urlApi) || okHttpCallBack == null) {
            // No Context parameter, so the error text comes from the application context.
            okHttpCallBack.onResponseNull(BaseApplication.getContext().getString(R.string.url_request_error));
            return;
        }
        // Per-call parser bound to cls.
        final OkHttpGsonParser<T> okHttpGsonParser = new OkHttpGsonParser<>(cls);
        // The Object is used only as the OkGo tag.
        GetRequest getRequest = OkGo.<String>get(urlApi).tag(activity);//使用String code
        // Map entries become query parameters without replacing earlier values under the same key.
        getRequest.params(paramMap, false)
                .execute(new StringDialogCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Empty until a body is confirmed below.
                        String jsonString = "";
                        //成功的回调
                        if (response != null && response.body() instanceof String) {
                            //返回了String 类型
                            jsonString = response.body().toString();//string类型
                        }
                        if (!StringUtil.isEmpty(jsonString)) {
                            //进行json的解析
                            GsonUtil.getInstance().jsonToObject(jsonString, cls);
                            // Parsed result of the body, delivered through onResponse.
                            T parse = okHttpGsonParser.parse(jsonString);
                            //成功返回结果了 回调成功
                            okHttpCallBack.onResponse(parse);
                        } else {
                            // Empty body: onResponseNull receives it lowercased.
                            okHttpCallBack.onResponseNull(response.body().toLowerCase());
                        }
                        Log.i("tag", "返回的结果是：" + jsonString);
                    }

                    /**
                     * 失败的回调
                     */
                    @Override
                    public void onError(Response<String> response) {
                        // Parent error handling first.
                        super.onError(response);
                        //错误信息的回调
                        if (response != null && response.body() instanceof String) {
                            // Error body text forwarded unparsed.
                            okHttpCallBack.onErrorResponse(response.body().toString());
                        } else {
                            // Unlike the other methods, a failure without a body reports the
                            // localized url_request_error text, so this callback always receives a
                            // non-null message.
                            okHttpCallBack.onErrorResponse(BaseApplication.getContext().getString(R.string.url_request_error));
                        }
                    }
                });
    }

    /**
     * 封装get请求的方法 带加载框
     */
    public <T> void getRequest(String urlApi, Map<String, String> paramMap, Object activity, final Class<T> cls, Activity context, int type, String message, final OkHttpCallBack<T> okHttpCallBack) {
        // Same as the other getRequest, except that the OkGo tag (activity) and the Activity given
        // to StringDialogCallback with type and message are separate arguments, and a bodiless
        // failure passes null.
        Log.i("tag", "GET请求地址是：" + urlApi + " 参数是：" + (paramMap == null ? "" : paramMap.toString()));
        //添加key 和value
        for (Map.Entry<String, String> stringStringEntry : paramMap.entrySet()) {
            // Map must be non-null, since this loop runs before the guard.
            Log.i("tag", "--getKey:" + stringStringEntry.getKey() + "--getValue:" + stringStringEntry.getValue());
        }
        //使用okGo网络框架进行网络请求
        if (StringUtil.isEmpty(urlApi) || okHttpCallBack == null) {
            // Error text from the application context; the separate Activity argument is not used
            // for it.
            okHttpCallBack.onResponseNull(BaseApplication.getContext().getString(R.string.url_request_error));
            return;
        }
        // Per-call parser bound to cls.
        final OkHttpGsonParser<T> okHttpGsonParser = new OkHttpGsonParser<>(cls);
        // Tag is the Object argument, not the Activity passed as context.
        GetRequest getRequest = OkGo.<String>get(urlApi).tag(activity);//使用String code
        // Query parameters from the map, added without replacing.
        getRequest.params(paramMap, false)
                .execute(new StringDialogCallback(context, type, message) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Empty until a body is confirmed.
                        String jsonString = "";
                        //成功的回调
                        if (response != null && response.body() instanceof String) {
                            //返回了String 类型
                            jsonString = response.body().toString();//string类型
                        }
                        if (!StringUtil.isEmpty(jsonString)) {
                            //进行json的解析
                            GsonUtil.getInstance().jsonToObject(jsonString, cls);
                            // Parsed result handed to onResponse below.
                            T parse = okHttpGsonParser.parse(jsonString);
                            //成功返回结果了 回调成功
                            okHttpCallBack.onResponse(parse);
                        } else {
                            // Empty body: onResponseNull receives it lowercased.
                            okHttpCallBack.onResponseNull(response.body().toLowerCase());
                        }
                        Log.i("tag", "返回的结果是：" + jsonString);
                    }

                    /**
                     * 失败的回调
                     */
                    @Override
                    public void onError(Response<String> response) {
                        // Parent error handling first.
                        super.onError(response);
                        //错误信息的回调
                        if (response != null && response.body() instanceof String) {
                            // Error body text forwarded.
                            okHttpCallBack.onErrorResponse(response.body().toString());
                        } else {
                            // No body: the caller receives null, unlike the other getRequest
                            // overload.
                            okHttpCallBack.onErrorResponse(response.body());
                        }
                    }
                });
    }
    /**
     *上传多个param 上传单个文件
     *
     */
    public <T> void postUploadPictureAndTransmitParameter(Context context, String urlApi, File uploadFile, Map<String, String> paramMap, Activity activity, final Class<T> cls, final FileUploadCallBack<T> responseCallBack) {
        //上传头像的信息
        Log.i("tag", "上传头像file名称：" + uploadFile.getName() + "--上传头像file大小" + uploadFile.length());
        // Multipart POST of one file under business_avatar plus the map's text fields; uploadFile
        // must be non-null because its name and length are logged above before any check.
        Log.i("tag", "POST请求地址是：" + urlApi);
        // A null map would log as empty here, but the guard below needs a non-empty map.
        Log.i("tag", "POST请求地址参数是：" + (paramMap == null ? "" : paramMap.toString()));
        //使用okGo方式进行网络请求
        if (StringUtil.isEmpty(urlApi) || responseCallBack == null || paramMap.size() <= 0) {
            // Rejects a blank URL or an empty map; the file itself is not checked, and the error
            // text comes from the Context argument.
            responseCallBack.onResponseNull(context.getString(R.string.url_request_error));
            return;
        }
        // Per-call parser bound to cls, created only after the guard passes.
        final OkHttpGsonParser<T> okHttpGsonParser = new OkHttpGsonParser<>(cls);
        // Tagged with the activity so the upload can be cancelled by tag.
        PostRequest postRequest = OkGo.<String>post(urlApi).tag(activity);
        // The file goes under the fixed part name business_avatar; OkGo takes the part's file name
        // from the File, and isMultipart(true) keeps the text fields in the same multipart body.
        postRequest.params("business_avatar", uploadFile)
                //文件上传接口可以添加参数
                .isMultipart(true)//也可以在外部添加
                .params(paramMap, false)
                //文件上传接口可以添加参数
                .execute(new StringDialogCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Empty until a body is confirmed.
                        String jsonString = "";
                        //成功的回调
                        if (response != null && response.body() instanceof String) {
                            //返回了String 类型
                            jsonString = response.body().toString();//string类型
                        }
                        if (!StringUtil.isEmpty(jsonString)) {
                            //解析json
                            //进行json的解析
                            GsonUtil.getInstance().jsonToObject(jsonString, cls);
                            // Non-empty body parsed into T for onResponse.
                            T parse = okHttpGsonParser.parse(jsonString);
                            //成功返回结果了 回调成功
                            responseCallBack.onResponse(parse);
                        } else {
                            // Empty body: onResponseNull receives it lowercased.
                            responseCallBack.onResponseNull(response.body().toLowerCase());
                        }
                        Log.i("tag", "返回的结果是：" + jsonString);
                    }

                    /**
                     * 失败的回调
                     */
                    @Override
                    public void onError(Response<String> response) {
                        // Parent error handling first.
                        super.onError(response);
                        //错误信息的回调
                        if (response != null && response.body() instanceof String) {
                            // Error body text forwarded.
                            responseCallBack.onErrorResponse(response.body().toString());
                        } else {
                            responseCallBack.onErrorResponse(response.body());
                        }
                    }

                    // Upload progress from OkGo is forwarded unchanged to the caller's
                    // fileUploadProgress.
                    @Override
                    public void uploadProgress(Progress progress) {
                        super.uploadProgress(progress);
                        if (progress != null) {
                            // Only non-null progress objects are passed on.
                            responseCallBack.fileUploadProgress(progress);
                        }
                    }
                });
    }

    /**
     * 多文件上传
     * 文件上传接口
     */
    public <T> void postUploadMoreParameter(Context context, String urlApi, List<File> uploadFile, Map<String, String> paramMap,
                                                Activity activity, int type, String message, final Class<T> cls, final FileUploadCallBack<T> responseCallBack) {
        // Logs each file's name and length; the URL and parameters are logged once per file, so
        // three files give three copies and an empty list logs nothing. The list must be non-null.
        for (int i = 0; i < uploadFile.size(); i++) {
            Log.i("tag", "上传头像file名称：" + uploadFile.get(i).getName() + "--上传头像file大小" + uploadFile.get(i).length());
            Log.i("tag", "POST请求地址是：" + urlApi);
            Log.i("tag", "POST请求地址参数是：" + (paramMap == null ? "" : paramMap.toString()));
        }
        // Rejects a blank URL or an empty map before building the request.
        if (StringUtil.isEmpty(urlApi) || responseCallBack == null || paramMap.size() <= 0) {
            // Error text comes from the Context argument.
            responseCallBack.onResponseNull(context.getString(R.string.url_request_error));
            return;
        }
        // Per-call parser bound to cls.
        final OkHttpGsonParser<T> okHttpGsonParser = new OkHttpGsonParser<>(cls);
        // Tagged with the activity for cancellation by tag.
        PostRequest postRequest = OkGo.<String>post(urlApi).tag(activity);
        // addFileParams puts every file in the list under the same part name image[], so they
        // appear as repeated parts in one multipart body with the text fields.
        postRequest.addFileParams("image[]", uploadFile)
                //文件上传接口可以添加参数
                .isMultipart(true)//也可以在外部添加
                .params(paramMap, false)
                //文件上传接口可以添加参数
                .execute(new StringDialogCallback(activity, type, message) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Empty until a body is confirmed.
                        String jsonString = "";
                        if (response != null && response.body() instanceof String) {
                            //返回了String 类型
                            jsonString = response.body().toString();//string类型
                        }
                        // Non-empty body is parsed; an empty one goes to onResponseNull.
                        if (!StringUtil.isEmpty(jsonString)) {
                            //解析json
                            //进行json的解析
                            GsonUtil.getInstance().jsonToObject(jsonString, cls);
                            // Parsed T for onResponse.
                            T parse = okHttpGsonParser.parse(jsonString);
                            //成功返回结果了 回调成功
                            responseCallBack.onResponse(parse);
                        } else {
                            // Empty body: onResponseNull receives it lowercased.
                            responseCallBack.onResponseNull(response.body().toLowerCase());
                        }
                        Log.i("tag", "返回的结果是：" + jsonString);
                    }
                    /**
                     * 失败的回调
                     */
                    @Override
                    public void onError(Response<String> response) {
                        // Parent error handling first.
                        super.onError(response);
                        //错误信息的回调
                        if (response != null && response.body() instanceof String) {
                            // Error body text forwarded.
                            responseCallBack.onErrorResponse(response.body().toString());
                        } else {
                            responseCallBack.onErrorResponse(response.body());
                        }
                    }

                    // Progress forwarding, the same as the single-file upload.
                    @Override
                    public void uploadProgress(Progress progress) {
                        super.uploadProgress(progress);
                        if (progress != null) {
                            // Non-null progress reaches the caller unchanged.
                            responseCallBack.fileUploadProgress(progress);
                        }
                    }
                });
    }

    /**
     *
     * 文件上传接口   多个参数
     */
    public <T> void postUploadTwoParameter(Context context, String urlApi, List<File> uploadFile, Map<String, String> paramMap, Activity activity, int type, String message, final Class<T> cls, final FileUploadCallBack<T> responseCallBack) {
        // Uploads exactly two named images: the list needs at least two files, since index 0 goes
        // under hold_image and index 1 under positive_image; any further files are logged but not
        // sent.
        for (int i = 0; i < uploadFile.size(); i++) {
            Log.i("tag", "上传头像file名称：" + uploadFile.get(i).getName() + "--上传头像file大小" + uploadFile.get(i).length());
            Log.i("tag", "POST请求地址是：" + urlApi);
            Log.i("tag", "POST请求地址参数是：" + (paramMap == null ? "" : paramMap.toString()));
        }
        // Rejects a blank URL or an empty map; the file count is not checked here.
        if (StringUtil.isEmpty(urlApi) || responseCallBack == null || paramMap.size() <= 0) {
            // Error text from the Context argument.
            responseCallBack.onResponseNull(context.getString(R.string.url_request_error));
            return;
        }
        // Per-call parser bound to cls.
        final OkHttpGsonParser<T> okHttpGsonParser = new OkHttpGsonParser<>(cls);
        // Tagged with the activity for cancellation by tag.
        PostRequest postRequest = OkGo.<String>post(urlApi).tag(activity);
        // Order matters: swapping the first two list entries swaps which image is sent under each
        // part name.
        postRequest
                .params("hold_image", uploadFile.get(0))
                .params("positive_image", uploadFile.get(1))
                //文件上传接口可以添加参数
                .isMultipart(true)//也可以在外部添加
                .params(paramMap, false)
                //文件上传接口可以添加参数
                .execute(new StringDialogCallback(activity, type, message) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Empty until a body is confirmed.
                        String jsonString = "";
                        //成功的回调
                        if (response != null && response.body() instanceof String) {
                            //返回了String 类型
                            jsonString = response.body().toString();//string类型
                        }
                        // Non-empty body is parsed into T; an empty one is not.
                        if (!StringUtil.isEmpty(jsonString)) {
                            //解析json
                            //进行json的解析
                            GsonUtil.getInstance().jsonToObject(jsonString, cls);
                            // Parsed T for onResponse.
                            T parse = okHttpGsonParser.parse(jsonString);
                            //成功返回结果了 回调成功
                            responseCallBack.onResponse(parse);
                        } else {
                            // Empty body: onResponseNull receives it lowercased.
                            responseCallBack.onResponseNull(response.body().toLowerCase());
                        }
                        Log.i("tag", "返回的结果是：" + jsonString);
                    }
                    /**
                     * 失败的回调
                     */
                    @Override
                    public void onError(Response<String> response) {
                        // Parent error handling first.
                        super.onError(response);
                        //错误信息的回调
                        if (response != null && response.body() instanceof String) {
                            // Error body text forwarded.
                            responseCallBack.onErrorResponse(response.body().toString());
                        } else {
                            responseCallBack.onErrorResponse(response.body());
                        }
                    }

                    // Progress of the whole multipart body is forwarded to the caller.
                    @Override
                    public void uploadProgress(Progress progress) {
                        super.uploadProgress(progress);
                        if (progress != null) {
                            // Only non-null progress is passed on.
                            responseCallBack.fileUploadProgress(progress);
                        }
                    }
                });
    }

    /**
     * 文件上传接口
     */
    public <T> void postUploadPictureRequest(Context context, String urlApi, File uploadFile, Activity activity, final Class<T> cls, final FileUploadCallBack<T> responseCallBack) {
        // Single-file multipart POST with no text fields; the file must be non-null because it is
        // logged before the check.
        Log.i("tag", "上传头像file名称：" + uploadFile.getName() + "--上传头像file大小" + uploadFile.length());
        Log.i("tag", "POST请求地址是：" + urlApi);
        // Only the URL and callback are checked.
        if (StringUtil.isEmpty(urlApi) || responseCallBack == null) {
            responseCallBack.onResponseNull(context.getString(R.string.url_request_error));
            return;
        }
        // Per-call parser bound to cls.
        final OkHttpGsonParser<T> okHttpGsonParser = new OkHttpGsonParser<>(cls);
        // Tagged with the activity for cancellation by tag.
        PostRequest postRequest = OkGo.<String>post(urlApi).tag(activity);
        // Part name file with the sent file name set to head_image, so the file's own name on disk
        // is not sent.
        postRequest.params("file", uploadFile, "head_image")
                //文件上传接口可以添加参数
                .isMultipart(true)//也可以在外部添加
                .execute(new StringDialogCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Empty until a body is confirmed.
                        String jsonString = "";
                        //成功的回调
                        if (response != null && response.body() instanceof String) {
                            //返回了String 类型
                            jsonString = response.body().toString();//string类型
                        }
                        // Non-empty body is parsed into T and delivered.
                        if (!StringUtil.isEmpty(jsonString)) {
                            //成功返回结果了 回调成功
                            T parse = okHttpGsonParser.parse(jsonString);
                            responseCallBack.onResponse(parse);
                        } else {
                            // Empty body: onResponseNull receives it lowercased.
                            responseCallBack.onResponseNull(response.body().toLowerCase());
                        }
                        Log.i("tag", "返回的结果是：" + jsonString);
                    }

                    /**
                     * 失败的回调
                     */
                    @Override
                    public void onError(Response<String> response) {
                        // Parent error handling first.
                        super.onError(response);
                        //错误信息的回调
                        if (response != null && response.body() instanceof String) {
                            // Error body text forwarded.
                            responseCallBack.onErrorResponse(response.body().toString());
                        } else {
                            responseCallBack.onErrorResponse(response.body());
                        }
                    }

                    // Progress forwarding as in the other uploads.
                    @Override
                    public void uploadProgress(Progress progress) {
                        super.uploadProgress(progress);
                        if (progress != null) {
                            // Non-null progress reaches the caller unchanged.
                            responseCallBack.fileUploadProgress(progress);
                        }
                    }
                });
    }

    /**
     * 封装delete请求的方法 自定义请求头
     */
    public <T> void deleteAddHeadRequestAndHintDialog(Context context, String urlApi, String httpHead, Map<String, String> paramMap, Activity activity, final Class<T> cls, final OkHttpCallBack<T> okHttpCallBack) {
        // DELETE with the client_secret header and the map as parameters; an empty map is
        // rejected. There is no per-entry logging loop here, only the whole map.
        Log.i("tag", "delete请求地址是：" + urlApi);
        Log.i("tag", "delete请求地址参数是：" + (paramMap == null ? "" : paramMap.toString()));
        //使用okGo方式进行网络请求
        if (StringUtil.isEmpty(urlApi) || okHttpCallBack == null || paramMap.size() <= 0) {
            // Blank URL or empty map returns with url_request_error from the given Context.
            okHttpCallBack.onResponseNull(context.getString(R.string.url_request_error));
            return;
        }
        // Per-call parser bound to cls.
        final OkHttpGsonParser<T> okHttpGsonParser = new OkHttpGsonParser<>(cls);
        // Tagged with the activity for cancellation by tag.
        DeleteRequest deleteRequest = OkGo.<String>delete(urlApi).tag(activity);
        // Header value httpHead set as given.
        deleteRequest.headers("client_secret", httpHead);
        // Map added with the same non-replacing flag as the POST and GET methods.
        deleteRequest.params(paramMap, false)
                .execute(new StringDialogCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Empty until a body is confirmed.
                        String jsonString = "";
                        //成功的回调
                        if (response != null && response.body() instanceof String) {
                            //返回了String 类型
                            jsonString = response.body().toString();//string类型
                        }
                        // Non-empty body is parsed into T.
                        if (!StringUtil.isEmpty(jsonString)) {
                            //成功返回结果了 回调成功
                            T parse = okHttpGsonParser.parse(jsonString);
                            okHttpCallBack.onResponse(parse);
                        } else {
                            // Empty body: onResponseNull receives it lowercased.
                            okHttpCallBack.onResponseNull(response.body().toLowerCase());
                        }
                        Log.i("tag", "返回的结果是：" + jsonString);
                    }

                    /**
                     * 失败的回调
                     */
                    @Override
                    public void onError(Response<String> response) {
                        // Parent error handling first.
                        super.onError(response);
                        //错误信息的回调
                        if (response != null && response.body() instanceof String) {
                            // Error body text forwarded.
                            okHttpCallBack.onErrorResponse(response.body().toString());
                        } else {
                            okHttpCallBack.onErrorResponse(response.body());
                        }
                    }
                });
    }
    /**
     * 封装delete请求的方法 自定义请求头
     */
    public <T> void deleteAddHeadRequestAndHintDialog(Context context, String urlApi, String httpHead, Activity activity, final Class<T> cls, final OkHttpCallBack<T> okHttpCallBack) {
        // DELETE with only the header; the target must be identified by urlApi itself.
        Log.i("tag", "delete请求地址是：" + urlApi);
        //使用okGo方式进行网络请求
        if (StringUtil.isEmpty(urlApi) || okHttpCallBack == null) {
            // Only the URL and callback are checked.
            okHttpCallBack.onResponseNull(context.getString(R.string.url_request_error));
            return;
        }
        // Per-call parser bound to cls.
        final OkHttpGsonParser<T> okHttpGsonParser = new OkHttpGsonParser<>(cls);
        DeleteRequest deleteRequest = OkGo.<String>delete(urlApi).tag(activity);
        deleteRequest.headers("client_secret", httpHead);
        // Executes with the argument-less StringDialogCallback.
        deleteRequest.execute(new StringDialogCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String jsonString = "";
                //成功的回调
                if (response != null && response.body() instanceof String) {
                    //返回了String 类型
                    jsonString = response.body().toString();//string类型
                }
                // Non-empty body parsed and delivered; an empty one goes to onResponseNull.
                if (!StringUtil.isEmpty(jsonString)) {
                    //成功返回结果了 回调成功
                    T parse = okHttpGsonParser.parse(jsonString);
                    okHttpCallBack.onResponse(parse);
                } else {
                    // Empty body, lowercased, to onResponseNull.
                    okHttpCallBack.onResponseNull(response.body().toLowerCase());
                }
                Log.i("tag", "返回的结果是：" + jsonString);
            }

            /**
             * 失败的回调
             */
            @Override
            public void onError(Response<String> response) {
                // Parent error handling first.
                super.onError(response);
                //错误信息的回调
                if (response != null && response.body() instanceof String) {
                    // Error body text forwarded.
                    okHttpCallBack.onErrorResponse(response.body().toString());
                } else {
                    okHttpCallBack.onErrorResponse(response.body());
                }
            }
        });
    }

    /**
     * 封装put请求的方法 自定义请求头
     */
    public <T> void putAddHeadRequestAndHintDialog(Context context, String urlApi, String httpHead, Map<String, String> paramMap,
                                                                Activity activity, final Class<T> cls, final OkHttpCallBack<T> okHttpCallBack) {
        // PUT with the client_secret header and the map as parameters; like the map DELETE, it
        // needs a non-empty map.
        Log.i("tag", "put请求地址是：" + urlApi);
        Log.i("tag", "put请求地址参数是：" + (paramMap == null ? "" : paramMap.toString()));
        if (StringUtil.isEmpty(urlApi) || okHttpCallBack == null || paramMap.size() <= 0) {
            // Blank URL or empty map returns with url_request_error from the given Context.
            okHttpCallBack.onResponseNull(context.getString(R.string.url_request_error));
            return;
        }
        // Per-call parser bound to cls.
        final OkHttpGsonParser<T> okHttpGsonParser = new OkHttpGsonParser<>(cls);
        // Tagged with the activity for cancellation by tag.
        PutRequest putRequest = OkGo.<String>put(urlApi).tag(activity);
        // Header value httpHead set as given.
        putRequest.headers("client_secret", httpHead);
        //使用String code
        putRequest.params(paramMap, false)
                .execute(new StringDialogCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Empty until a body is confirmed.
                        String jsonString = "";
                        //成功的回调
                        if (response != null && response.body() instanceof String) {
                            //返回了String 类型
                            jsonString = response.body().toString();//string类型
                        }
                        if (!StringUtil.isEmpty(jsonString)) {
                            // Parsed T from the non-empty body.
                            T parse = okHttpGsonParser.parse(jsonString);
                            okHttpCallBack.onResponse(parse);
                        } else {
                            // Empty body: onResponseNull receives it lowercased.
                            okHttpCallBack.onResponseNull(response.body().toLowerCase());
                        }
                        Log.i("tag", "返回的结果是：" + jsonString);
                    }

                    /**
                     * 失败的回调
                     */
                    @Override
                    public void onError(Response<String> response) {
                        // Parent error handling first.
                        super.onError(response);
                        if (response != null && response.body() instanceof String) {
                            // Error body text forwarded.
                            okHttpCallBack.onErrorResponse(response.body().toString());
                        } else {
                            okHttpCallBack.onErrorResponse(response.body());
                        }
                    }
                });
    }

    /**
     * 封装put请求的方法 自定义请求头
     */
    public <T> void putAddHeadRequestAndHintDialog(Context context, String urlApi, String httpHead,
                                                                Activity activity, final Class<T> cls, final OkHttpCallBack<T> okHttpCallBack) {
        // PUT with only the header and no parameters, so any data must already be in urlApi.
        Log.i("tag", "put请求地址是：" + urlApi);
        if (StringUtil.isEmpty(urlApi) || okHttpCallBack == null) {
            // Only the URL and callback are checked.
            okHttpCallBack.onResponseNull(context.getString(R.string.url_request_error));
            return;
        }
        // Per-call parser bound to cls.
        final OkHttpGsonParser<T> okHttpGsonParser = new OkHttpGsonParser<>(cls);
        PutRequest putRequest = OkGo.<String>put(urlApi).tag(activity);
        putRequest.headers("client_secret", httpHead);
        //使用String code
        putRequest.execute(new StringDialogCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String jsonString = "";
                //成功的回调
                if (response != null && response.body() instanceof String) {
                    //返回了String 类型
                    jsonString = response.body().toString();//string类型
                }
                // Non-empty body parsed into T; an empty one skips the parser.
                if (!StringUtil.isEmpty(jsonString)) {
                    T parse = okHttpGsonParser.parse(jsonString);
                    okHttpCallBack.onResponse(parse);
                } else {
                    // Empty body: onResponseNull receives it lowercased.
                    okHttpCallBack.onResponseNull(response.body().toLowerCase());
                }
                Log.i("tag", "返回的结果是：" + jsonString);
            }

            /**
             * 失败的回调
             */
            @Override
            public void onError(Response<String> response) {
                // Parent error handling first.
                super.onError(response);
                if (response != null && response.body() instanceof String) {
                    // Error body text forwarded unparsed.
                    okHttpCallBack.onErrorResponse(response.body().toString());
                } else {
                    // No body: the caller receives null.
                    okHttpCallBack.onErrorResponse(response.body());
                }
            }
        });
    }
}
