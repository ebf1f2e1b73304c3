// Stand-in for OkGo 3.x model.Response: the converted body, or the failure, of one call.
package com.lzy.okgo.model;

public class Response<T> {
    private final T body;
    private final int code;
    private final Throwable exception;

    public Response(T body, int code, Throwable exception) {
        this.body = body;
        this.code = code;
        this.exception = exception;
    }

    public T body() {
        return body;
    }

    /** The HTTP status, or -1 when no response came back. */
    public int code() {
        return code;
    }

    public Throwable getException() {
        return exception;
    }
}
