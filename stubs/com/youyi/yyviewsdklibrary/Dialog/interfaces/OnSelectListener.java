// Stand-in for the maker's UI library (not served): the row picked in a list dialog.
package com.youyi.yyviewsdklibrary.Dialog.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
