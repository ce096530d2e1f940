// Stand-in for the maker's camera and album picker (a device, not served): this host has neither,
// so it says so and answers at once that nothing was picked.
package com.youyi.imgsdklibrary.PhotoSDK;

import android.content.Context;

import com.youyi.imgsdklibrary.data.ImageBean;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.List;

public class YYImgSDK {

    private YYImgSDK() {
    }

    public static YYImgSDK getInstance(Context context) {
        return new YYImgSDK();
    }

    public void camera(String title, OnPicListener onPicListener) {
        YYSDK.toast(YYSDK.YToastEnum.warn, "当前设备没有相机");
        onPicListener.result(false, "", new ArrayList<ImageBean>());
    }

    public void chosePic(String title, boolean crop, int maxNum, OnPicListener onPicListener) {
        YYSDK.toast(YYSDK.YToastEnum.warn, "当前设备没有相册");
        onPicListener.result(false, "", new ArrayList<ImageBean>());
    }

    public interface OnPicListener {
        void result(boolean isSuccess, String msg, List<ImageBean> imageBeanList);
    }
}
