/*
 * Contract for loading tags by store and type, and for submitting a tag with its allow_tag value.
 * Loading answers with typed data or an error; submitting answers with a message.
 */
package com.renvitra.newshop.me.model;

public interface ITagModel {
    void getTagList(String storeId, String type, TagListening listening);

    void submitTag(String tag, String allow_tag, TagsubmitListening listening);

    interface TagListening<T> {
        void okData(T info);

        void onError(String err);
    }
    interface TagsubmitListening{
        void onSuccess(String message);
        void onFail(String err);
    }
}
