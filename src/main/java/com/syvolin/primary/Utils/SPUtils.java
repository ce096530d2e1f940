/*
 * Stores and reads one boolean in the private preferences file DataUtil_1 under the key
 * setBooleanData. It also holds three public static fields that any caller can read or overwrite.
 */
package com.syvolin.primary.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

public class SPUtils {

    public static Boolean value = true;
    public static Bitmap resultBitmap = null;
    public static String resultPath;


    /**
     * commit writes synchronously, so the value is on disk when the method returns.
     */
    public static void setBooleanData(Context context, boolean value) {

        // 设置存储数据文件的文件名DataUtil_1.xml, 如果没有就会自己创建
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);

        // 往里存东西
        sp.edit().putBoolean("setBooleanData", value).commit();
    }

    public static boolean getBooleanData(Context context) {

        SharedPreferences sp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);

        // 这里return的时候的第二个默认值,当之前没有存将要取的这个数值的时候才会用第二个默认值(作用相当于if)
        return sp.getBoolean("setBooleanData", false);

    }

}
