// Stand-in for okhttputils 2.5 (not served): the GET request being built.
package com.zhy.http.okhttp;

public class GetBuilder {

    private String url;

    public GetBuilder url(String url) {
        this.url = url;
        return this;
    }

    public RequestCall build() {
        return new RequestCall(url);
    }
}
