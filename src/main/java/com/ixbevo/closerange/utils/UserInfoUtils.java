/*
 * Holds the user's chosen gender as a static flag for the whole process, which starts as boy
 * (true) until setSex changes it.
 */
package com.ixbevo.closerange.utils;

public class UserInfoUtils {

    // 记录用户选择的性别
    private static boolean mSex2Boy = true;

    public static boolean getSex2Boy(){
       return mSex2Boy;
    }

    public static void setSex(boolean sex){
        mSex2Boy = sex;
    }

}
