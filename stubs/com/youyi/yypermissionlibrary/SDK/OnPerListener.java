// Stand-in for the maker's permission library (not served): the answer to a storage request.
package com.youyi.yypermissionlibrary.SDK;

public interface OnPerListener {
    void result(boolean granted, String msg);
}
