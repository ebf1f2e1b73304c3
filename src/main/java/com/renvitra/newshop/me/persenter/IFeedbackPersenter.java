/*
 * Contract for sending one feedback submission of name, mobile and info.
 */
package com.renvitra.newshop.me.persenter;

public interface IFeedbackPersenter {
    void submitopinions(String name, String mobile, String info);
}
