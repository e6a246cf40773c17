/*
 * Keeps an RSA key string and an expiry time in a separate private preferences file "SystemSp", so
 * clearing the "LoginSp" file leaves them in place.
 */
package com.ixbevo.closerange.sp;

import android.content.Context;
import android.content.SharedPreferences;

public class SystemSp {

    private static final String SP_NAME = "SystemSp";

    private static final String SP_RSA_KEY = "spRsaKey";

    /**
     * This key has no trailing space and lives in a different file from LoginSp's expiry key, so
     * the two expiry values are independent.
     */
    private static final String SP_EXPIRETIME = "spExpireTime";

    private static SystemSp mSystemSp;

    public static SystemSp getInstance(){
        // Created on the first call and returned again afterwards; it holds no data itself.
        if (mSystemSp == null){
            mSystemSp = new SystemSp();
        }
        return mSystemSp;
    }

    public void save(Context context){
        SharedPreferences preferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.commit(); //提交修改
    }

    public void saveRsaKey(Context context,String key){
        SharedPreferences preferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(SP_RSA_KEY,key);
        edit.commit(); //提交修改
    }

    public String getRsaKey(Context context){
        SharedPreferences sp = context.getSharedPreferences(SP_NAME,Context.MODE_PRIVATE);
        return sp.getString(SP_RSA_KEY,"");
    }

    public void saveExpireTime(Context context,long expiretime){
        SharedPreferences preferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putLong(SP_EXPIRETIME,expiretime);
        edit.commit(); //提交修改
    }

    public long getExpireTime(Context context){
        SharedPreferences sp = context.getSharedPreferences(SP_NAME,Context.MODE_PRIVATE);
        // The default is 0 here, unlike the -1 LoginSp returns for its own missing expiry.
        return sp.getLong(SP_EXPIRETIME,0);
    }
}
