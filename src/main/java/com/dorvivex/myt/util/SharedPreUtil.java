/*
 * Reads and writes app settings and the logged-in user in one private preferences file named
 * "myt", reopened on every call through the application context. The plain getters and setters
 * store values as given. saveUser and getUser store each user field as a string passed through
 * SignUtils.encrypt and read it back through SignUtils.decrypt, turning numeric fields back into
 * ints. Every write uses commit, so it finishes before the method returns.
 */
package com.dorvivex.myt.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dorvivex.myt.app.App;
import com.dorvivex.myt.bean.Parents;

public class SharedPreUtil {

    //将字符串保存到本地
    public static void saveString(String key, String vaule) {
        SharedPreferences sharedPreferences = App.getContext().getSharedPreferences("myt", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, vaule);
        editor.commit();
    }

    //将int类型的数据保存到本地
    public static void saveInt(String key, int vaule) {
        SharedPreferences sharedPreferences = App.getContext().getSharedPreferences("myt", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, vaule);
        editor.commit();
    }

    //将布尔类型的数据保存到本地
    public static void saveBoolean(String key, boolean vaule) {
        SharedPreferences sharedPreferences = App.getContext().getSharedPreferences("myt", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, vaule);
        editor.commit();
    }

    //获取string类型的值
    public static String getString(String key) {
        SharedPreferences sharedPreferences = App.getContext().getSharedPreferences("myt", Context.MODE_PRIVATE);
        // A missing key yields an empty string, not null, so callers can test the result with
        // TextUtils.isEmpty.
        return sharedPreferences.getString(key, "");
    }

    //获取int类型的值
    public static int getInt(String key) {
        SharedPreferences sharedPreferences = App.getContext().getSharedPreferences("myt", Context.MODE_PRIVATE);
        // A missing key reads as 0, which cannot be told apart from a stored 0.
        return sharedPreferences.getInt(key, 0);
    }

    //获取boolean类型的值
    public static boolean getBoolean(String key) {
        SharedPreferences sharedPreferences = App.getContext().getSharedPreferences("myt", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(key, false);
    }

    //保存用户信息
    public static void saveUser(Parents user) {
        SharedPreferences sharedPreferences = App.getContext().getSharedPreferences("myt", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // A null user writes nothing and leaves any earlier stored user in place.
        if (user != null) {
            try {
                // Numbers become text by string concatenation, e.g. id 42 becomes "42", so they go
                // through the same encryption as the text fields.
                editor.putString("Id", SignUtils.encrypt(user.getId() + ""));
                editor.putString("name", SignUtils.encrypt(user.getName()));
                editor.putString("Mobile", SignUtils.encrypt(user.getMobile()));
                editor.putString("Create_time", SignUtils.encrypt(user.getCreate_time() + ""));
                editor.putString("Is_see_phone", SignUtils.encrypt(user.getIs_see_phone() + ""));
                editor.putString("Region", SignUtils.encrypt(user.getRegion()));
                editor.putString("User_type", SignUtils.encrypt(user.getUser_type() + ""));
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // commit runs in finally, so fields put before an encryption failure are still
                // saved.
                editor.commit();
            }
        }
    }

    //获取用户信息
    public static Parents getUser() {
        SharedPreferences sharedPreferences = App.getContext().getSharedPreferences("myt", Context.MODE_PRIVATE);
        // The stored Id marks that a user was saved; when it is absent or empty the method returns
        // null.
        String str = sharedPreferences.getString("Id", "");
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        Parents user = new Parents();
        try {
            // Fields are decrypted in order. If one throws, such as parseInt on a damaged value,
            // the catch logs it and the user is returned with only the earlier fields set.
            user.setId(Integer.parseInt(SignUtils.decrypt(sharedPreferences.getString("Id", ""))));
            user.setName(SignUtils.decrypt(sharedPreferences.getString("name", "")));
            user.setMobile(SignUtils.decrypt(sharedPreferences.getString("Mobile", "")));
            user.setCreate_time(Integer.parseInt(SignUtils.decrypt(sharedPreferences.getString("Create_time", ""))));
            user.setIs_see_phone(Integer.parseInt(SignUtils.decrypt(sharedPreferences.getString("Is_see_phone", ""))));
            user.setRegion(SignUtils.decrypt(sharedPreferences.getString("Region", "")));
            user.setUser_type(Integer.parseInt(SignUtils.decrypt(sharedPreferences.getString("User_type", ""))));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            return user;
        }
    }

    //清空所有数据
    public static void clearAllDate() {
        SharedPreferences sharedPreferences = App.getContext().getSharedPreferences("myt", Context.MODE_PRIVATE);
        // Removes every key in the file, including the stored user, so getUser returns null
        // afterwards.
        sharedPreferences.edit().clear().commit();
    }
}
