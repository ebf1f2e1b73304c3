/*
 * Contract for fetching tags by classify and store id, and for submitting a store's tag choice.
 */
package com.renvitra.newshop.me.persenter;

public interface ITagPersenter {
    void getTagList(String store_classify_id, String store_id);

    void submitTag(String store_id, String store_tag_classify);
}
