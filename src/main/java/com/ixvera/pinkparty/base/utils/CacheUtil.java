/*
 * Reads and writes one integer user status in a private SharedPreferences file, using the
 * application context held by BaseApplication.
 */
package com.ixvera.pinkparty.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvera.pinkparty.base.app.BaseApplication;

public class CacheUtil {
    private static final String PRENAME = "WillSpend_Merchants";
    private SharedPreferences.Editor editor;
    private SharedPreferences userInfoPref;
    /**
     * Read when the object is created, so BaseApplication.mContext must already be set before any
     * CacheUtil is constructed.
     */
    private Context mContext = BaseApplication.mContext;

    public CacheUtil() {
        userInfoPref = mContext.getSharedPreferences(PRENAME, Context.MODE_PRIVATE);
        editor = userInfoPref.edit();
    }
    /**
     * Returns -1 when no status has been saved yet.
     */
    public int getUserStatus(){
        int status = userInfoPref.getInt("UserStatus",-1);
        if (status == -1){
            return -1;
        }else {
            return status;
        }
    }
    /**
     * commit() writes to disk before returning.
     */
    public void saveUserStatus(int status){
        editor.putInt("UserStatus",status);
        editor.commit();
    }
}
