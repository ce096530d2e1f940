// Stand-in for the maker's permission library (not served): the storage permissions, answered at
// once from Android's real permission state (through Acp).
package com.youyi.yypermissionlibrary.SDK;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import com.syvolin.primary.MyApp;
import com.youyi.yypermissionlibrary.core.Acp;
import com.youyi.yypermissionlibrary.core.AcpListener;
import com.youyi.yypermissionlibrary.core.AcpOptions;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.List;

public class YYPerUtils {

    public static void sd(OnPerListener onPerListener) {
        sd(MyApp.getContext(), null, onPerListener);
    }

    /**
     * Shows the reason when the permission is missing.
     */
    public static void sdThree(Activity activity, String reason, OnPerListener onPerListener) {
        sd(activity, reason, onPerListener);
    }

    private static void sd(Context context, final String reason, final OnPerListener onPerListener) {
        Acp.getInstance(context).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        onPerListener.result(true, "");
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        if (reason != null) {
                            YYSDK.toast(YYSDK.YToastEnum.warn, reason);
                        }
                        onPerListener.result(false, "没有存储权限");
                    }
                });
    }
}
