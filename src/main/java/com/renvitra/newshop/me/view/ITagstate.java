/*
 * Callbacks for tag results: a loaded value, submission message and errors.
 */
package com.renvitra.newshop.me.view;

public interface ITagstate<T> {
    void successTAG(T t);
    void error(String msg);

    void submitTag(String msg);

    void errorTag(String msg);
}
