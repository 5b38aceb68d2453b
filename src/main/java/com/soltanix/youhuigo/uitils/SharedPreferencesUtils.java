/*
 * Stores login and user data in one private preference file named USER_INFO, through a preferences
 * object and an editor held in static fields. getInstance, or the constructor, must run before any
 * static put method, readObject or clear, since those read the static fields the constructor sets.
 * Every put commits at once, so the value is on disk when the call returns. Arbitrary objects are
 * kept as Java-serialized bytes encoded as Base64 text.
 */
package com.soltanix.youhuigo.uitils;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

import org.apache.commons.codec.binary.Base64;

public class SharedPreferencesUtils {

	/**
	 * Shared by all instances and static methods; any call of the constructor replaces it and the
	 * editor.
	 */
	private static SharedPreferences mPreferences;
	public final static String MOBILE = "mobile";// 用来存储登录时手机号
	public final static String NEW_USER = "new_user";

	public final static String PRIVATE_AGREEMENT = "private_agreement";// 用来存储用户是否同意私约协议信息
	public final static String GESTURE_PASSWORD = "gesture_password";// 用来存储用户手势密码信息
	public final static String USERID = "userid";// userid
	public final static String TOKEN = "authorization";// 令牌
	public final static String AUTHMSG = "auth_msg";// 用来存储认证信息
	public final static String USERMSG = "user_msg";// 用来存储用户信息
	public final static String XIAOER_NO = "xiaoer_no";
	/**
	 * One editor is reused for every write.
	 */
	private static SharedPreferences.Editor mEditor;

	private static final String NAME = "USER_INFO";
	private static SharedPreferencesUtils mSharedPreferencesUtil;

	public SharedPreferencesUtils(Context context) {

		mPreferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
		mEditor = mPreferences.edit();// 获取编辑器
	}

	/**
	 * Only the first caller's context is used; later calls return the same instance and ignore
	 * their context.
	 */
	public static SharedPreferencesUtils getInstance(Context context) {

		if (mSharedPreferencesUtil == null) {
			mSharedPreferencesUtil = new SharedPreferencesUtils(context);
		}
		return mSharedPreferencesUtil;
	}

	public static void putString(String key, String values) {

		mEditor.putString(key, values);
		mEditor.commit();
	}

	public String getString(String key) {

		// A missing key gives an empty string.
		return mPreferences.getString(key, "");
	}

	public static void putInt(String key, int values) {

		mEditor.putInt(key, values);
		mEditor.commit();
	}

	public int getInt(String key) {

		// A missing key gives 0.
		return mPreferences.getInt(key, 0);
	}

	public static void putBoolean(String key, boolean values) {

		mEditor.putBoolean(key, values);
		mEditor.commit();
	}

	public Boolean getBoolean(String key) {

		// A missing key gives false, boxed into a Boolean.
		return mPreferences.getBoolean(key, false);
	}

	public static void putUserId(String key, String values) {

		mEditor.putString(key, values);
		mEditor.commit();
	}

	public String getUserId(String key) {

		return mPreferences.getString(key, "");
	}

	public static void putUserMobile(String key, String values) {

		mEditor.putString(key, values);
		mEditor.commit();
	}

	public String getUserMobile(String key) {

		return mPreferences.getString(key, "");
	}

	/**
	 * Returns null when the key is absent; if decoding or deserializing fails, the stack trace is
	 * printed and null is returned.
	 */
	public static Object readObject(String key) {
		Object object = null;
		String readString = mPreferences.getString(key, "");
		if (readString == "")
			return null;
		byte[] objectBytes = Base64.decodeBase64(readString.getBytes());
		ByteArrayInputStream bais = null;
		ObjectInputStream ois = null;
		try {
			bais = new ByteArrayInputStream(objectBytes);
			ois = new ObjectInputStream(bais);
			object = ois.readObject();
		} catch (StreamCorruptedException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return object;
	}

	/**
	 * The object graph must be Serializable; otherwise writeObject throws an IOException, which is
	 * printed, and nothing is stored under the key.
	 */
	public void saveObject(Object object, String key) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		ObjectOutputStream os = null;
		try {
			os = new ObjectOutputStream(baos);
			os.writeObject(object);
			String objectBase64 = new String(Base64.encodeBase64(baos
					.toByteArray()));
			mEditor.putString(key, objectBase64);
			mEditor.commit();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Removes every key in the USER_INFO file, not only the constants above.
	 */
	public static void clear() {

		mEditor.clear().commit();
	}

}
