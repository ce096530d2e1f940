/*
 * Saves bitmaps as PNG files in external storage and converts bitmaps to and from Base64 text.
 * saveBitmap waits for the YYPerUtils.sd callback and writes only when that callback reports true.
 * It then asks the media scanner to index the file and reports the outcome through OnSaveListener.
 * bitmapToString and stringToBitmap form a pair that both use Base64.DEFAULT.
 */
package com.syvolin.primary.Utils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;

import com.syvolin.primary.MyApp;
import com.youyi.yypermissionlibrary.SDK.OnPerListener;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImgUtils {

    public interface OnSaveListener{
        void result(boolean success, String path);
    }

    public static void saveBitmap(final Bitmap bmp, final String pngName, final OnSaveListener onSaveListener) {

        // The listener is called only from inside this callback, and it gets an empty path on
        // failure.
        YYPerUtils.sd(new OnPerListener() {
            @Override
            public void result(boolean result, String msg) {

                if(result) {

                    FileOutputStream fos = null;
                    File file = null;
                    boolean saved = false;

                    try {

                        File f = new File(Environment.getExternalStorageDirectory() + "/宝宝学习");
                        if(!f.exists()) {
                            f.mkdirs();
                        }

                        // The file name is pngName plus ".png"; an existing file is overwritten
                        // because FileOutputStream truncates it.
                        file = new File(Environment.getExternalStorageDirectory() + "/宝宝学习", pngName+".png");
                        if(!file.exists()) {
                            File filePath = new File(file.getParent());
                            filePath.mkdirs();
                            file.createNewFile();
                        }

                        fos = new FileOutputStream(file);
                        // PNG is lossless, so the quality value 100 is ignored; saved becomes
                        // false if compress fails.
                        saved = bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
                        fos.flush();

                        // 通知图库更新
                        MyApp.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));

                    } catch (Exception e) {
                        // Any exception, such as missing storage or a failed createNewFile, leaves
                        // saved false, so the listener gets false and an empty path.
                        saved = false;
                        e.printStackTrace();
                    } finally {
                        // Closing in finally releases the stream even when writing threw.
                        if(fos!=null)
                            try {
                                fos.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                    }

                    // This runs after the try block; true only when the image was written.
                    if(onSaveListener!=null)
                        onSaveListener.result(saved,saved?file.getAbsolutePath():"");

                }else{
                    if(onSaveListener!=null)
                        onSaveListener.result(false,"");
                }


            }
        });

    }

    /**
     * 图片转Base64字符串
     *
     * @return Base64字符串
     */
    public static String bitmapToString(Bitmap bitmap, int bitmapQuality ){

        ByteArrayOutputStream bStream = new ByteArrayOutputStream();

        // bitmapQuality has no effect on PNG output, so the string holds the full lossless image.
        bitmap.compress(Bitmap.CompressFormat.PNG, bitmapQuality, bStream);

        byte[] bytes = bStream.toByteArray();

        // DEFAULT inserts line breaks into the output. stringToBitmap also decodes with DEFAULT,
        // which accepts them.
        return Base64.encodeToString(bytes, Base64.DEFAULT);

    }

    /*
    *
    * 解码
    *
    * */
    public static Bitmap stringToBitmap(String st) {
        try {
            byte[] bitmapArray;
            // A malformed string makes decode throw IllegalArgumentException, which is caught
            // below. Bytes that are not an image make decodeByteArray return null, so callers get
            // null in both cases.
            bitmapArray = Base64.decode(st, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bitmapArray, 0,
                    bitmapArray.length);
        } catch (Exception e) {
            return null;
        }
    }

}
