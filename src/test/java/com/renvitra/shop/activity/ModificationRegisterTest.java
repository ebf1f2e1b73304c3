/*
 * Fills the old, new and repeat password fields of the password-change screen and clicks submit
 * through one helper that returns the latest toast. Each of the three submissions breaks a single
 * rule, so exactly that rule's message is expected.
 */
package com.renvitra.shop.activity;

import static org.junit.Assert.assertEquals;

import com.renvitra.shop.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The older password change checks its three fields. */
public class ModificationRegisterTest extends ShopTestCase {

    /**
     * The toast is read right after the click, so these checks only hold for messages shown
     * synchronously.
     */
    private static String submit(ModificationRegisterActivity screen, String old, String next, String again) {
        type(screen, R.id.cet_modifcation_jiu, old);
        type(screen, R.id.cet_modifcation_new, next);
        type(screen, R.id.cet_modifcation_look, again);
        screen.findViewById(R.id.login_btn_ok).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void theNewPasswordMustBeLongEnoughAndTypedTwice() throws Exception {
        ModificationRegisterActivity screen = open(setting(), R.id.ll_modifyLoginPaws, ModificationRegisterActivity.class);
        // Each call types all three fields again. The second and third keep a valid old password
        // so that a later rule is reached.
        assertEquals("旧密码小于六位数，请检查！", submit(screen, "123", "654321", "654321"));
        assertEquals("密码小于六位数，请检查！", submit(screen, "123456", "654", "654"));
        assertEquals("两次密码不一致，请检查！", submit(screen, "123456", "654321", "654322"));
    }
}
