/*
 * Wraps one SharedPreferences file behind a lazily created singleton and offers typed put and get
 * helpers. String values are encrypted with DesUtil on the way in and decrypted on the way out,
 * while boolean, int, float and long values are stored in the clear. The file is kept in a static
 * field, so the static helpers isPingbiTongzhi, setIsPingbiTongzhi and putObjectParam work only
 * after some getInstance call has run. Each put and get method throws NullPointerException with a
 * hint when none has. Writes use apply, so they update memory at once and reach disk later.
 */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.renvitra.utils.DesUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

public class SharedPreferenceUtil {


    private static SharedPreferenceUtil mSharedPreferenceUtil;
    private static SharedPreferences mSharedPreferences;

    private SharedPreferenceUtil() {
    }

    /**
     * This is double-checked creation: the first call decides the file name. Any later call,
     * through either overload, returns the same instance and ignores its SpName. For example,
     * getInstance(ctx, "a") followed by getInstance(ctx, "b") both read and write file "a".
     */
    public static SharedPreferenceUtil getInstance(final Context context, String SpName) {
        if (mSharedPreferenceUtil == null) {
            synchronized (SharedPreferenceUtil.class) {
                if (mSharedPreferenceUtil == null) {
                    mSharedPreferenceUtil = new SharedPreferenceUtil(context, SpName);
                }
            }
        }
        return mSharedPreferenceUtil;
    }

    /**
     * 单列模式
     * 获取Sp对象
     *
     * @param context
     */
    public static SharedPreferenceUtil getInstance(final Context context) {
        if (mSharedPreferenceUtil == null) {
            synchronized (SharedPreferenceUtil.class) {
                if (mSharedPreferenceUtil == null) {
                    mSharedPreferenceUtil = new SharedPreferenceUtil(context);
                }
            }
        }
        return mSharedPreferenceUtil;
    }

    private SharedPreferenceUtil(Context context, String SpName) {
        mSharedPreferences = context.getSharedPreferences(SpName, Context.MODE_PRIVATE);
    }

    private SharedPreferenceUtil(Context context) {
        // The one-argument overload uses the fixed file name spUtils.
        mSharedPreferences = context.getSharedPreferences("spUtils", Context.MODE_PRIVATE);
    }

    /**
     * 以键值对的形式保存boolean值
     *
     * @param key
     * @param value
     */
    public void putBoolean(String key, boolean value) {
        if (mSharedPreferences == null)
            throw new NullPointerException("mSharedPreferences  null , getInstance() function first call");
        mSharedPreferences.edit().putBoolean(key, value).apply();
    }

    public Boolean getBoolean(String key) {
        if (mSharedPreferences == null) {
            throw new NullPointerException("mSharedPreferences  null , getInstance() function first call");
        }
        // A missing key reads as false, and the result is boxed.
        return mSharedPreferences.getBoolean(key, false);
    }

    /**
     * 根据用户id获取当前用户对应的群聊id是否屏蔽通知
     *
     * @param context
     * @param uid     用户的id
     */
    public static boolean isPingbiTongzhi(Context context, String uid, String groupId) {
        if (mSharedPreferences == null)
            throw new NullPointerException("mSharedPreferences  null , getInstance() function first call");
        // The key joins the two ids with an underscore; for example, uid "u1" and groupId "g9"
        // give "u1_g9". An unset pair reads as false, and the pair shares the file with every
        // other key.
        return mSharedPreferences.getBoolean(uid + "_" + groupId, false);
    }

    /**
     * 根据用户id和群组id 对应的保存当前群组是否屏蔽
     *
     * @param context
     * @param uid
     * @param groupId 群组Id
     */
    public static void setIsPingbiTongzhi(Context context, String uid, String groupId, boolean ispingbi) {
        if (mSharedPreferences == null)
            throw new NullPointerException("mSharedPreferences  null , getInstance() function first call");
        mSharedPreferences.edit().putBoolean(uid + "_" + groupId, ispingbi).apply();
    }

    /**
     * 以键值对的形式保存String值
     *
     * @param key
     * @param value
     */
    public void putString(final String key, final String value) {
        if (mSharedPreferences == null)
            throw new NullPointerException("mSharedPreferences  null , getInstance() function first call");
        // A null or empty value writes nothing, so any value already stored under the key stays in
        // place. Use remove to clear a key.
        if (!TextUtils.isEmpty(value)) {
            String encryptValue = DesUtil.encrypt(value);
            mSharedPreferences.edit().putString(key, encryptValue).apply();
        }
    }

    /**
     * 默认返回String类型的值
     *
     * @param key
     * @param defValue
     */
    public String getString(String key, String defValue) {
        if (mSharedPreferences == null) {
            throw new NullPointerException("mSharedPreferences  null , getInstance() function first call");
        }
        // When the key is missing, defValue is returned as is, or "" for a null defValue. An empty
        // stored value returns "" rather than defValue.
        String value = mSharedPreferences.getString(key, null);
        if (value == null) return defValue != null ? defValue : "";
        return !TextUtils.isEmpty(value) ? DesUtil.decrypt(value) : "";
    }

    /**
     * 根据key删除sp中key-value
     *
     * @param key
     */
    public void remove(String key) {
        if (mSharedPreferences == null)
            throw new NullPointerException("mSharedPreferences  null , getInstance() function first call");
        // Like the writes, this goes through apply, so a read right after it already sees the key
        // gone.
        mSharedPreferences.edit().remove(key).apply();
    }

    public void putInt(String key, int value) {
        if (mSharedPreferences == null)
            throw new NullPointerException("mSharedPreferences  null , getInstance() function first call");
        // Ints are stored unencrypted, unlike values written by putString.
        mSharedPreferences.edit().putInt(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        if (mSharedPreferences == null)
            throw new NullPointerException("mSharedPreferences  null , getInstance() function first call");
        return mSharedPreferences.getInt(key, defValue);
    }


    /**
     * Picks the storage type from the runtime class. A String is encrypted as in putString, while
     * Integer, Boolean, Float and Long are stored as their native types. Anything else is
     * Java-serialized and kept as a Base64 string. A null object writes nothing. The singleton is
     * returned so calls can be chained.
     */
    public synchronized static SharedPreferenceUtil putObjectParam(String key, Object object) {

        if (mSharedPreferences == null)
            throw new NullPointerException("mSharedPreferences  null , getInstance() function first call");
        if (object != null) {
            String type = object.getClass().getSimpleName();
            SharedPreferences.Editor editor = mSharedPreferences.edit();
            if (object instanceof String) {
                String encryptObject = DesUtil.encrypt((String) object);
                editor.putString(key, encryptObject);
            } else if (object instanceof Integer) {
                editor.putInt(key, (Integer) object);
            } else if (object instanceof Boolean) {
                editor.putBoolean(key, (Boolean) object);
            } else if (object instanceof Float) {
                editor.putFloat(key, (Float) object);
            } else if (object instanceof Long) {
                editor.putLong(key, (Long) object);
            } else {
                // 其他对象序列化后以Base64字符串保存
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                try {
                    // Serialization needs a Serializable object graph. On an IOException,
                    // including NotSerializableException, the stack trace is printed and the key
                    // is left unwritten, though apply below still runs. Serialized objects are
                    // stored as plain Base64, without DesUtil.
                    ObjectOutputStream oos = new ObjectOutputStream(baos);
                    oos.writeObject(object);
                    String productBase64 = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
                    editor.putString(key, productBase64);
                } catch (IOException e) {

                    e.printStackTrace();
                }
            }
            editor.apply();
        }

        return mSharedPreferenceUtil;
    }

    /**
     * defaultObject must be non-null and picks the type read. Stored String values are passed
     * through DesUtil.decrypt. Any other default type returns null. A key stored under a different
     * type throws ClassCastException.
     */
    public Object getObjectParam(String key, Object defaultObject) {

        String type = defaultObject.getClass().getSimpleName();

        if (mSharedPreferences == null)

            throw new NullPointerException("mSharedPreferences  null , getInstance() function first call");

        if (defaultObject instanceof String) {
            String value = mSharedPreferences.getString(key, null);
            // A stored value, even an empty one, goes through decrypt, and only a missing key
            // yields defaultObject. This differs from getString, which returns "" for an empty
            // stored value.
            return value != null ? DesUtil.decrypt(value) : defaultObject;
        } else if (defaultObject instanceof Integer) {
            return mSharedPreferences.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return mSharedPreferences.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return mSharedPreferences.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return mSharedPreferences.getLong(key, (Long) defaultObject);
        }
        return null;
    }
}
