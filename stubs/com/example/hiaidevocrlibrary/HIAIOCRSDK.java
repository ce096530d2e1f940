// Stand-in for the on-device OCR library (a device engine, not served): this host has no OCR
// engine, so every recognition fails at once with empty text.
package com.example.hiaidevocrlibrary;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class HIAIOCRSDK {

    private static final HIAIOCRSDK mHIAIOCRSDK = new HIAIOCRSDK();

    public static HIAIOCRSDK getInstance() {
        return mHIAIOCRSDK;
    }

    public void OCRBitmap(Bitmap bitmap, OnOCRResultListener onOCRResultListener) {
        onOCRResultListener.result(false, "", new ArrayList<HwOCRBean>());
    }

    public interface OnOCRResultListener {
        void result(boolean isSuccess, String text, List<HwOCRBean> hwOCRBeanList);
    }
}
