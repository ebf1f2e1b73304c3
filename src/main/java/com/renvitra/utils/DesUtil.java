/*
 * Encrypts strings to Base64 text with DES under a key made per install, and hashes strings to MD5
 * hex. encrypt and decrypt each build a fresh Cipher through cipher, which reads the key through
 * key(). The first call of either creates the key and saves it in shared preferences, so later
 * calls and later launches reuse it. Decode or padding failures make decrypt hand back its input
 * unchanged.
 */
package com.renvitra.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.renvitra.base.BaseApplication;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES加密存储的数据
 */
public class DesUtil {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    public static String encrypt(String data) {
        try {
            return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(data.getBytes(UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            // Any failure, including a null data, surfaces as an unchecked IllegalStateException,
            // so callers need no try block.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Text that is not encrypt output comes back as it is.
     */
    public static String decrypt(String data) {
        try {
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(data, Base64.NO_WRAP)), UTF_8);
        } catch (Exception e) {
            // A null input fails inside the try and ends here too, so null comes back as null.
            return data;
        }
    }

    private static Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key())));
        return cipher;
    }

    /**
     * The key is drawn at random on the first use and kept in the app's private storage, so the
     * shipped app holds none.
     */
    private static synchronized byte[] key() {
        SharedPreferences prefs = BaseApplication.getApplication().getSharedPreferences("des_key", Context.MODE_PRIVATE);
        String key = prefs.getString("key", null);
        if (key == null) {
            byte[] random = new byte[8];
            new SecureRandom().nextBytes(random);
            key = Base64.encodeToString(random, Base64.NO_WRAP);
            // commit writes synchronously, so the key is on disk before anything is encrypted with
            // it. If the stored value is later removed, a new key is drawn and earlier ciphertext
            // no longer decrypts to its original text.
            prefs.edit().putString("key", key).commit();
        }
        return Base64.decode(key, Base64.NO_WRAP);
    }

    /**
     * MD5, 32 lower-case hex digits.
     */
    public static String getMd5Value(String data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data.getBytes(UTF_8))) {
                // The formatter prints a negative byte as unsigned, so -1 becomes "ff" and each of
                // the 16 digest bytes gives exactly two digits.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
