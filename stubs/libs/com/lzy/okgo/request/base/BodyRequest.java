// Stand-in for OkGo 3.x request.base.BodyRequest: form, multipart (files) or JSON bodies, with upload progress.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public abstract class BodyRequest<T, R extends BodyRequest> extends Request<T, R> {
    private static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");

    private final String method;
    private boolean isMultipart;
    private String json;
    private final List<String> fileKeys = new ArrayList<>();
    private final List<File> files = new ArrayList<>();
    private final List<String> fileNames = new ArrayList<>();

    public BodyRequest(String url, String method) {
        super(url);
        this.method = method;
    }

    /** true sends the fields as multipart even without files. */
    public R isMultipart(boolean isMultipart) {
        this.isMultipart = isMultipart;
        return self();
    }

    /** The whole body is this JSON text; the params are then not sent. */
    public R upJson(String json) {
        this.json = json;
        return self();
    }

    public R params(String key, File file) {
        return params(key, file, file.getName());
    }

    public R params(String key, File file, String fileName) {
        fileKeys.add(key);
        files.add(file);
        fileNames.add(fileName);
        return self();
    }

    public R addFileParams(String key, List<File> files) {
        if (files != null) {
            for (File file : files) {
                params(key, file);
            }
        }
        return self();
    }

    @Override
    protected okhttp3.Request buildRequest(AbsCallback<T> callback) {
        RequestBody body;
        if (json != null) {
            body = RequestBody.create(JSON, json);
        } else if (isMultipart || !files.isEmpty()) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, List<String>> entry : urlParams.entrySet()) {
                for (String value : entry.getValue()) {
                    builder.addFormDataPart(entry.getKey(), value == null ? "" : value);
                }
            }
            for (int i = 0; i < files.size(); i++) {
                String type = URLConnection.guessContentTypeFromName(fileNames.get(i));
                MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
                builder.addFormDataPart(fileKeys.get(i), fileNames.get(i), RequestBody.create(mediaType, files.get(i)));
            }
            // Only multipart bodies report upload progress here; OkGo 3 wraps form and JSON bodies
            // in its progress body too.
            body = new ProgressBody(builder.build(), callback);
        } else {
            FormBody.Builder builder = new FormBody.Builder();
            for (Map.Entry<String, List<String>> entry : urlParams.entrySet()) {
                for (String value : entry.getValue()) {
                    builder.add(entry.getKey(), value == null ? "" : value);
                }
            }
            body = builder.build();
        }
        return new okhttp3.Request.Builder().url(url).headers(headers.build()).tag(tag).method(method, body).build();
    }

    /** Passes the body through, telling the callback on the main thread how much was written. */
    private static class ProgressBody extends RequestBody {
        private final RequestBody body;
        private final AbsCallback<?> callback;

        ProgressBody(RequestBody body, AbsCallback<?> callback) {
            this.body = body;
            this.callback = callback;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                private long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    final Progress progress = new Progress();
                    progress.currentSize = written;
                    progress.totalSize = total;
                    progress.fraction = total > 0 ? written * 1f / total : 0;
                    // A progress post follows every write, with no throttling; OkGo 3 limits its
                    // progress updates to a few per second.
                    OkGo.getInstance().getDelivery().post(() -> callback.uploadProgress(progress));
                }
            });
            body.writeTo(counting);
            counting.flush();
        }
    }
}
