package com.renvitra.newshop.login.persenter;

import java.util.Map;

/**
 * Contract for starting a document upload from the presenter.
 */
public interface IicenceUploadPersenterModel {
    /**
     * 证件上传
     * @param url
     * @param maps
     * @param drawableId
     * @param load_mess
     */
    void getIicenceUpload(String url, Map<String, String> maps,int drawableId, String load_mess);
}
