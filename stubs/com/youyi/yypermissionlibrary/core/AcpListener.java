// Stand-in for the maker's permission library (not served): the answer to a permission request.
package com.youyi.yypermissionlibrary.core;

import java.util.List;

public interface AcpListener {
    void onGranted();

    void onDenied(List<String> permissions);
}
