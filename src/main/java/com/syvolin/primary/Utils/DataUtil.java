/*
 * Saves the user ID under the key setUserID in the private preferences file DataUtil_1. commit
 * writes before returning.
 */
package com.syvolin.primary.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * desc:用户数据，存在 SPUtils 的同一个文件 DataUtil_1.xml
 */
public class DataUtil {

    public static void setUserID(Context context, String userID) {
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        sp.edit().putString("setUserID", userID).commit();
    }
}
