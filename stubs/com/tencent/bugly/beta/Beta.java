// Stand-in for the update check (its served package doesn't run under Robolectric): there is no
// update server here, so it checks nothing and says so.
package com.tencent.bugly.beta;

import com.youyi.yyviewsdklibrary.YYSDK;

public class Beta {

    public static void checkUpgrade() {
        YYSDK.toast(YYSDK.YToastEnum.warn, "检查更新不可用");
    }
}
