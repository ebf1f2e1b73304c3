// Stand-in for versionchecklib v2's DownloadBuilder: asks the version address through the app's OkHttp client,
// hands the reply to the app and shows the app's dialog for an offered version. No APK can be downloaded
// here, so accepting the offer ends in the app's "download failed" dialog.
package com.allenliu.versionchecklib.v2.builder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.allenliu.versionchecklib.v2.callback.CustomDownloadFailedListener;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;
import com.lzy.okgo.OkGo;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Each listener call is posted to the main thread: an I/O error or non-2xx reply reaches
 * onRequestVersionFailure with the message or "HTTP" and the code, a success body (empty if
 * absent) reaches onRequestVersionSuccess, and a non-null UIData opens the version dialog.
 */
public class DownloadBuilder {

    /** Ids (by name, in the app's dialog layouts) of the buttons that accept and turn down an offer. */
    public static final String CONFIRM_ID_NAME = "versionchecklib_version_dialog_commit";
    public static final String CANCEL_ID_NAME = "versionchecklib_version_dialog_cancel";
    public static final String FAILED_CANCEL_ID_NAME = "versionchecklib_failed_dialog_cancel";

    private final String requestUrl;
    private final RequestVersionListener requestVersionListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ForceUpdateListener forceUpdateListener;
    private CustomVersionDialogListener customVersionDialogListener;
    private CustomDownloadingDialogListener customDownloadingDialogListener;
    private CustomDownloadFailedListener customDownloadFailedListener;

    DownloadBuilder(String requestUrl, RequestVersionListener requestVersionListener) {
        this.requestUrl = requestUrl;
        this.requestVersionListener = requestVersionListener;
    }

    public DownloadBuilder setForceUpdateListener(ForceUpdateListener listener) {
        forceUpdateListener = listener;
        return this;
    }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener listener) {
        customVersionDialogListener = listener;
        return this;
    }

    public DownloadBuilder setCustomDownloadingDialogListener(CustomDownloadingDialogListener listener) {
        customDownloadingDialogListener = listener;
        return this;
    }

    public DownloadBuilder setCustomDownloadFailedListener(CustomDownloadFailedListener listener) {
        customDownloadFailedListener = listener;
        return this;
    }

    public void excuteMission(final Context context) {
        Request request = new Request.Builder().url(requestUrl).get().build();
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failed(String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (!response.isSuccessful()) {
                        failed("HTTP " + response.code());
                        return;
                    }
                    final String body = response.body() != null ? response.body().string() : "";
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            UIData uiData = requestVersionListener.onRequestVersionSuccess(body);
                            if (uiData != null) {
                                showVersionDialog(context, uiData);
                            }
                        }
                    });
                } finally {
                    response.close();
                }
            }
        });
    }

    private void failed(final String message) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                requestVersionListener.onRequestVersionFailure(message);
            }
        });
    }

    private void showVersionDialog(final Context context, final UIData uiData) {
        // With no custom dialog listener nothing is shown, where the library would show its own
        // default dialog.
        if (customVersionDialogListener == null || isGone(context)) {
            return;
        }
        final Dialog dialog = customVersionDialogListener.getCustomVersionDialog(context, uiData);
        show(context, dialog, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                download(context, uiData);
            }
        }, CANCEL_ID_NAME);
    }

    /** No APK download can run here: the progress dialog shows at 0, then the failed dialog. */
    private void download(Context context, UIData uiData) {
        if (isGone(context)) {
            return;
        }
        if (customDownloadingDialogListener != null) {
            Dialog downloading = customDownloadingDialogListener.getCustomDownloadingDialog(context, 0, uiData);
            downloading.show();
            customDownloadingDialogListener.updateUI(downloading, 0, uiData);
            downloading.dismiss();
        }
        if (customDownloadFailedListener != null) {
            // The failed dialog's commit button gets no listener here, so only its cancel button
            // or a cancel turns the update down.
            show(context, customDownloadFailedListener.getCustomDownloadFailed(context, uiData), null, FAILED_CANCEL_ID_NAME);
        } else if (forceUpdateListener != null) {
            forceUpdateListener.onShouldForceUpdate();
        }
    }

    /** Shows the dialog; its cancel button or a cancel turns the update down. */
    private void show(Context context, final Dialog dialog, View.OnClickListener onConfirm, String cancelIdName) {
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                declined();
            }
        });
        dialog.show();
        View confirm = findButton(context, dialog, CONFIRM_ID_NAME);
        if (confirm != null && onConfirm != null) {
            confirm.setOnClickListener(onConfirm);
        }
        View cancel = findButton(context, dialog, cancelIdName);
        if (cancel != null) {
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    declined();
                }
            });
        }
    }

    private void declined() {
        if (forceUpdateListener != null) {
            forceUpdateListener.onShouldForceUpdate();
        }
    }

    private static View findButton(Context context, Dialog dialog, String idName) {
        // A name the app's package does not define gives id 0, and that button is left unwired.
        int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        return id == 0 ? null : dialog.findViewById(id);
    }

    private static boolean isGone(Context context) {
        return context == null || (context instanceof Activity && ((Activity) context).isFinishing());
    }
}
