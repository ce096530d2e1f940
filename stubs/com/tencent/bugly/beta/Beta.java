// Stand-in for the update check (its served package doesn't run under Robolectric): no update
// server here, so it tells the user the app is up to date.
package com.tencent.bugly.beta;

import android.widget.Toast;

import com.syvolin.primary.MyApp;

public class Beta {

    public static void checkUpgrade() {
        Toast.makeText(MyApp.getContext(), "已经是最新版本", Toast.LENGTH_SHORT).show();
    }
}
