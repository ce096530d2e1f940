// Stand-in for the maker's UI library (not served): the custom-layout dialog that
// YYSDK.showDefine opens; a plain android.app.Dialog with no title.
package com.youyi.yyviewsdklibrary.Dialog.core;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

public class XDialog extends Dialog {

    public XDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
