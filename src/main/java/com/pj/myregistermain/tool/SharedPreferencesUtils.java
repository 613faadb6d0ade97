/*
 * Reads and writes key-value settings. The singleton always works on the private preferences file
 * named by FILE_NAME, opened once from the application context; the static methods take any
 * context and file name. Every write goes through apply, so it reaches memory at once and disk in
 * the background.
 */
package com.pj.myregistermain.tool;

import android.content.Context;
import android.content.SharedPreferences;

import com.pj.myregistermain.application.MyApplication;

import java.util.Map;

/**
 * 本地存储。默认文件名为 "token"：HttpFiles 用 read(context, "token") 读取登录时存入的 token。
 */
public class SharedPreferencesUtils {
    private static final String FILE_NAME = "token";
    /**
     * Created lazily; getInstance is synchronized so concurrent first calls still create only one
     * instance.
     */
    private static SharedPreferencesUtils instance;
    private SharedPreferences sp;

    private SharedPreferencesUtils(Context context) {
        sp = read(context, FILE_NAME);
    }

    public static synchronized SharedPreferencesUtils getInstance() {
        if (instance == null) {
            instance = new SharedPreferencesUtils(MyApplication.getInstance());
        }
        return instance;
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    /**
     * Booleans keep their type; every other value, numbers and null included, is stored as its
     * String.valueOf text, so 3 becomes "3" and null becomes "null". All entries are committed in
     * one apply.
     */
    public void putAll(Map<String, Object> map) {
        SharedPreferences.Editor editor = sp.edit();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            if (entry.getValue() instanceof Boolean) {
                editor.putBoolean(entry.getKey(), (Boolean) entry.getValue());
            } else {
                editor.putString(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        editor.apply();
    }

    /**
     * Writes every pair into the named file in one apply, replacing any existing values for those
     * keys.
     */
    public static void inserts(Context context, String fileName, Map<String, String> map) {
        SharedPreferences.Editor editor = read(context, fileName).edit();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.apply();
    }

    public static SharedPreferences read(Context context, String fileName) {
        // MODE_PRIVATE keeps the file to this app; the same file name always opens the same file.
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }
}
