/*
 * Result contract for an upload: either one success string or one failure message.
 */
package com.renvitra.newshop.login.view;

public interface IicenceUploadView {

    void successIicenceUpload(String success);

    void loseIicenceUpload(String msg);
}
