/*
 * Wraps one private SharedPreferences file, named by SHAREDPREFERENCES_NAME, with typed save and
 * read methods, and getInstance hands out a shared instance. Every write opens an editor and
 * commits it synchronously, ignoring the commit result. Lists and arrays are stored as one
 * comma-joined string and split back on read. The KEY_ constants name entries that callers store
 * through these methods.
 */
package com.valvavia.analytics.android.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class MSharedPreferenceHelper {

    public static final String SHAREDPREFERENCES_NAME = "com.valvavia.data";

    public static final String KEY_DEV_ID = "key_dev_id";

    public static final String KEY_OAID = "key_oaid";

    public static final String KEY_GAID = "key_gaid";

    public static final String KEY_FIRST_SEND_ALLOW_PHONESTATE = "key_first_send_for_allow_phonestate";

    public static final String KEY_LOGIN_ID = "key_login_id";

    public static final String KEY_SESSION_ID = "key_session_id_v2";

    public static final String KEY_SESSION_TIME = "key_session_time";

    public static final String KEY_DEVICEID = "key_device_id";

    public static final String KEY_PAGE_SEQ = "key_page_seq";

    public static final String KEY_COMMPROPERTYH5BEAN = "key_CommPropertyH5Bean";

    public static final String KEY_UMID = "key_umid";
    public static final String KEY_UUID = "key_uuid";
    
    public static final String KEY_EXTEND_FIELDS = "key_extend_fields";

    public static final String KEY_NUA = "key_nua";

    private static MSharedPreferenceHelper sharedPreferenceHelper = null;
    private SharedPreferences settings;


    /**
     * The instance is created on the first call with that call's Context, and later calls return
     * it and ignore their own Context argument.
     */
    public static MSharedPreferenceHelper getInstance(Context context) {
        if (null == sharedPreferenceHelper) {
            sharedPreferenceHelper = new MSharedPreferenceHelper(context);
        }
        return sharedPreferenceHelper;
    }

    /**
     * The constructor is public, so callers can also build separate instances over the same
     * preferences file.
     */
    public MSharedPreferenceHelper(Context context) {
        settings = context.getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
    }


    /**
     * The key is removed with a synchronous commit, and true is returned whatever commit reports.
     */
    public boolean delete(String propertyName){
        Editor editor = settings.edit();
        editor.remove(propertyName);
        editor.commit();
        return true;
    }

    /**
     * Each element is followed by a comma, so ["a","b"] is saved as "a,b,". An element that itself
     * contains a comma comes back as several elements, and strList must not be null.
     */
    public void saveStrList(String propertyName,List<String> strList){
        StringBuffer keyStr = new StringBuffer();
        for (int i = 0; i < strList.size(); i++) {
            keyStr.append(strList.get(i));
            keyStr.append(",");
        }
        Editor editor = settings.edit();
        editor.putString(propertyName, keyStr.toString());
        editor.commit();
    }

    /**
     * String.split drops trailing empty strings, so "a,b," reads back as [a, b]. A missing or
     * empty value gives an empty list, never null.
     */
    public List<String> getStrList(String propertyName){
        List<String> strList = new ArrayList<String>();
        String str = settings.getString(propertyName, null);
        if (TextUtils.isEmpty(str)) {
            return strList;
        }
        String[] strings = str.split(",");
        for (int i = 0; i < strings.length; i++) {
            strList.add(strings[i]);
        }
        return strList;
    }

    /**
     * Uses the same comma format as saveStrList, so getStrList and getStrArray can both read what
     * it saves.
     */
    public void saveStrArray(String propertyName,String [] strs){
        StringBuffer keyStr = new StringBuffer();
        for (int i = 0; i < strs.length; i++) {
            keyStr.append(strs[i]);
            keyStr.append(",");
        }
        Editor editor = settings.edit();
        editor.putString(propertyName, keyStr.toString());
        editor.commit();
    }

    /**
     * Returns null when the key is absent, unlike getStrList. A saved empty array is stored as ""
     * and comes back as a one-element array holding "".
     */
    public String[] getStrArray(String propertyName){
        String str = settings.getString(propertyName, null);
        if (str == null) {
            return null;
        }
        return str.split(",");
    }

    public void saveStr(String propertyName,String val){
        Editor editor = settings.edit();
        editor.putString(propertyName,val);
        editor.commit();
    }

    /**
     * Returns "" instead of null when the key is absent.
     */
    public String getStr(String propertyName){
        return settings.getString(propertyName, "");
    }

    public void saveBoolean(String propertyName,boolean val){
        Editor editor = settings.edit();
        editor.putBoolean(propertyName,val);
        editor.commit();
    }

    public boolean getBolean(String propertyName,boolean defaultValue){
        return settings.getBoolean(propertyName,defaultValue);
    }

    public void saveInt(String propertyName,int val){
        Editor editor = settings.edit();
        editor.putInt(propertyName,val);
        editor.commit();
    }

    public int getInt(String propertyName,int defaultValue){
        return settings.getInt(propertyName,defaultValue);
    }

    public void saveLong(String propertyName,long val){
        Editor editor = settings.edit();
        editor.putLong(propertyName,val);
        editor.commit();
    }

    public long getLong(String propertyName,long defaultValue){
        return settings.getLong(propertyName,defaultValue);
    }

    /**
     * Removes every key in this preferences file, including those written by other callers of this
     * helper.
     */
    public void clearData(){
        Editor editor = settings.edit();
        editor.clear();
        editor.commit();
    }

}
