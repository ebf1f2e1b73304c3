// Stand-in for OkGo 3.x model.Progress: bytes written so far of an upload.
package com.lzy.okgo.model;

public class Progress {
    public long currentSize;
    public long totalSize;
    public float fraction;
}
