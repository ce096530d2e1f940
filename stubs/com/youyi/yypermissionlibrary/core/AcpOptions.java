// Stand-in for the maker's permission library (not served): the permissions a request asks for.
package com.youyi.yypermissionlibrary.core;

public class AcpOptions {

    private String[] mPermissions;

    String[] getPermissions() {
        return mPermissions;
    }

    public static class Builder {
        private AcpOptions mOptions = new AcpOptions();

        public Builder setPermissions(String... permissions) {
            mOptions.mPermissions = permissions;
            return this;
        }

        public AcpOptions build() {
            return mOptions;
        }
    }
}
