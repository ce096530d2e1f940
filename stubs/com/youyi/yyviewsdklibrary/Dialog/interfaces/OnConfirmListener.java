// Stand-in for the maker's UI library (not served): a dialog's confirm callback.
package com.youyi.yyviewsdklibrary.Dialog.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
