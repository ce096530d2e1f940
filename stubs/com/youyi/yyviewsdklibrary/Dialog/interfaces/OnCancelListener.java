// Stand-in for the maker's UI library (not served): a dialog's cancel-button callback.
package com.youyi.yyviewsdklibrary.Dialog.interfaces;

public interface OnCancelListener {
    void onCancel();
}
