/*
 * Receives the encouraging-gold result bean, or an error message on failure.
 */
package com.renvitra.newshop.home.view;

import com.renvitra.newshop.bean.EncouragingGoldBean;

public interface EncouragingGoldView {
    void successEncouraging(EncouragingGoldBean encouragingGoldBean);
    void loseEncouraging(String message);
}
