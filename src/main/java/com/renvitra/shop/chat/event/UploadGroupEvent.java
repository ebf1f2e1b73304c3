/*
 * Event carrying one isCurrent flag, set by constructor or setter; the no-argument constructor
 * leaves it false.
 */
package com.renvitra.shop.chat.event;

/**
 * 修改群信息事件
 */

public class UploadGroupEvent {

    private boolean isCurrent;

    public UploadGroupEvent(boolean isCurrent) {
        this.isCurrent = isCurrent;
    }


    public UploadGroupEvent() {
        super();
    }

    public boolean isCurrent() {
        return isCurrent;
    }

    public void setCurrent(boolean current) {
        isCurrent = current;
    }

}
