/*
 * Wraps one process-wide SharedPreferences file behind a lazily created singleton and stores
 * booleans, ints and strings, plus arbitrary objects through putObjectParam and getObjectParam.
 * The first getInstance call picks the file, either named by the caller or "spUtils". Both the
 * instance and the preferences handle are static, so every later getInstance call returns that
 * same instance and ignores any other name. String values go through DesUtil.encrypt before
 * writing and DesUtil.decrypt after reading, while numbers and booleans are stored as they are,
 * and objects of other types are Java-serialized into Base64 text. Every accessor throws
 * NullPointerException if no getInstance call has run yet.
 */
package com.renvitra.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * SharedPreference数据存储的工具类
 */
public class SharedPreferenceUtil {
    /**
     * Created once by whichever getInstance overload runs first; it is checked again inside the
     * lock, so two threads racing past the first check build only one instance.
     */
    private static SharedPreferenceUtil mSharedPreferenceUtil = null;
    /**
     * Static, so it is shared by the instance methods and the static putObjectParam; the private
     * constructors assign it.
     */
    private static SharedPreferences mSharedPreferences = null; //SharedPreferences：一个轻量级的存储类，用来保存一些常用的配置或者用户的偏好设置。

    //单例模式
    private SharedPreferenceUtil() {
    }

    /**
     * Once an instance exists, name is ignored, so getInstance(ctx, "a") followed by
     * getInstance(ctx, "b") both use the file "a".
     */
    public static SharedPreferenceUtil getInstance(Context context, String name) {
        if (mSharedPreferenceUtil == null) {
            //防止有多个线程进行调用 锁实例化静态方法，不存在--会创建
            synchronized (SharedPreferenceUtil.class) {
                if (mSharedPreferenceUtil == null) {
                    mSharedPreferenceUtil = new SharedPreferenceUtil(context, name);

                }
            }
        }
        return mSharedPreferenceUtil;
    }

    //获得一个default的SharedPreferenceUtil对象
    public static SharedPreferenceUtil getInstance(Context context) {
        if (mSharedPreferenceUtil == null) {
            synchronized (SharedPreferenceUtil.class) {
                if (mSharedPreferenceUtil == null) {
                    mSharedPreferenceUtil = new SharedPreferenceUtil(context);
                }
            }
        }
        return mSharedPreferenceUtil;
    }

    //声明SharedPreferences对象，然后拿到相关的操作类。
    private SharedPreferenceUtil(Context context, String name) {
        //对应不同的文件，我可以声明spUtils1、spUtils2

        //文件名，模式
        mSharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    //使用默认文件spUtils
    private SharedPreferenceUtil(Context context) {
        // Default file, used when getInstance(Context) runs first; MODE_PRIVATE limits access to
        // this app.
        mSharedPreferences = context.getSharedPreferences("spUtils", Context.MODE_PRIVATE);
    }

    public void putBoolean(String key, boolean value) {
        if (mSharedPreferences != null) {
            // apply updates the in-memory values at once and writes to disk in the background,
            // giving no result to check.
            mSharedPreferences.edit().putBoolean(key, value).apply();
        } else {
            throw new NullPointerException("mSharedPreferences  null , getInstance() function first call");
        }
    }

    public Boolean getBoolean(String key) {
        if (mSharedPreferences != null) {
            // A missing key reads as false, while a key holding a non-boolean value makes
            // SharedPreferences throw ClassCastException.
            return mSharedPreferences.getBoolean(key, false);
        } else {
            throw new NullPointerException("mSharedPreferences  null , getInstance() function first call");
        }
    }


    public void putString(String key, String value) {
        if (mSharedPreferences != null) {
            // When StringUtil.isEmpty(value) holds, nothing is written and any earlier value
            // stored under key stays in place.
            if (!StringUtil.isEmpty(value)) {
                // The stored text is the DesUtil.encrypt output, which getString and
                // getObjectParam pass back through DesUtil.decrypt.
                String encryptValue = DesUtil.encrypt(value);
                mSharedPreferences.edit().putString(key, encryptValue).apply();
            }
        } else {
            throw new NullPointerException("mSharedPreferences  null , getInstance() function first call");
        }
    }

    public String getString(String key, String defValue) {
        if (mSharedPreferences != null) {
            // A missing key returns defValue, or "" when defValue is empty. An empty stored value
            // returns "".
            String value = mSharedPreferences.getString(key, null);
            if (!StringUtil.isEmpty(value)) {
                return DesUtil.decrypt(value);
            }
            return value == null && !StringUtil.isEmpty(defValue) ? defValue : "";
        } else {
            throw new NullPointerException("mSharedPreferences  null , getInstance() function first call");
        }
    }

    /**
     * The parameter is the key to delete; removing an absent key leaves the file unchanged.
     */
    public void remove(String defValue) {
        if (mSharedPreferences != null) {
            mSharedPreferences.edit().remove(defValue).apply();
        } else {
            throw new NullPointerException("mSharedPreferences  null , getInstance() function first call");
        }
    }

    public void putInt(String key, int value) {
        if (mSharedPreferences != null) {
            mSharedPreferences.edit().putInt(key, value).apply();
        } else {
            throw new NullPointerException("mSharedPreferences  null , getInstance() function first call");
        }
    }

    public int getInt(String key, int defValue) {
        if (mSharedPreferences != null) {
            // defValue is returned only when key is absent.
            return mSharedPreferences.getInt(key, defValue);
        } else {
            throw new NullPointerException("mSharedPreferences  null , getInstance() function first call");
        }
    }

    /**
     * 存储对象信息
     * key         键
     * object      是一个对象
     * return      返回SharePreferenceUtil本身，以便于对其进行各项操作(链式调用必用）
     */
    public static synchronized SharedPreferenceUtil putObjectParam(String key, Object object) {
        // Static, but it still needs a prior getInstance call; it returns the singleton so calls
        // can be chained, and a null object writes nothing yet still returns it.
        if (mSharedPreferences != null) {
            {
                if (object != null) {
                    object.getClass().getSimpleName();
                    SharedPreferences.Editor editor = mSharedPreferences.edit();
                    // The order of these instanceof checks decides the storage form: Integer 5
                    // goes to putInt, while a type such as Double 1.5 matches none of them and
                    // falls through to serialization.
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
                        //当都不是上面的数据类型时
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        ObjectOutputStream oos;
                        String productBase64;
                        try {
                            // The object graph must implement Serializable; otherwise writeObject
                            // throws NotSerializableException, an IOException, which is printed
                            // and leaves key unwritten.
                            oos = new ObjectOutputStream(baos);
                            oos.writeObject(object);
                            // Base64.DEFAULT inserts line breaks into long output, and
                            // getObjectParam decodes with the same flag.
                            productBase64 = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
                            editor.putString(key, productBase64);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // apply still runs after a failed serialization and then commits nothing for
                    // key.
                    editor.apply();
                }
                return mSharedPreferenceUtil;
            }
        } else {
            throw new NullPointerException("mSharedPreferences  null , getInstance() function first call");
        }
    }


    /**
     * 获取保存的Object信息
     *
     * @param key           键
     * @param defaultObject 对应的数据
     * @return 返回所保存的数据
     */
    public Object getObjectParam(String key, Object defaultObject) {
        // defaultObject must not be null, since getClass is called on it before anything else, and
        // its runtime type, not the stored data, picks the getter that runs.
        defaultObject.getClass().getSimpleName();
        if (mSharedPreferences != null) {
            if (defaultObject instanceof String) {
                // The stored string is passed through DesUtil.decrypt, matching putString and
                // putObjectParam.
                String value = mSharedPreferences.getString(key, null);
                return value == null ? defaultObject : DesUtil.decrypt(value);
            } else if (defaultObject instanceof Integer) {
                // The default's type must match how the key was written: reading a key stored by
                // putInt with a Long default makes SharedPreferences throw ClassCastException.
                return mSharedPreferences.getInt(key, (Integer) defaultObject);
            } else if (defaultObject instanceof Boolean) {
                return mSharedPreferences.getBoolean(key, (Boolean) defaultObject);
            } else if (defaultObject instanceof Float) {
                return mSharedPreferences.getFloat(key, (Float) defaultObject);
            } else if (defaultObject instanceof Long) {
                return mSharedPreferences.getLong(key, (Long) defaultObject);
            } else {
                // Any other default type reads the Base64 text written by the serialization branch
                // of putObjectParam, and defaultObject itself is never returned on this path.
                String productBase64 = mSharedPreferences.getString(key, null);
                if (productBase64 != null) {
                    try {
                        byte[] bytes = Base64.decode(productBase64, Base64.DEFAULT);
                        // readObject rebuilds the stored graph, which the caller must cast; if the
                        // class is missing from the app, ClassNotFoundException is printed and
                        // null follows.
                        return new ObjectInputStream(new ByteArrayInputStream(bytes)).readObject();
                    } catch (IOException | ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            throw new NullPointerException("mSharedPreferences  null , getInstance() function first call");
        }
        // A missing or unreadable serialized object yields null.
        return null;
    }

}
