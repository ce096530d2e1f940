// Stand-in for the maker's UI library (not served): hands a custom dialog and its inflated layout
// to the caller, which wires its own views.
package com.youyi.yyviewsdklibrary.Dialog.interfaces;

import android.view.View;

import com.youyi.yyviewsdklibrary.Dialog.core.XDialog;

public interface OnViewBack {
    void result(XDialog xDialog, View view);
}
