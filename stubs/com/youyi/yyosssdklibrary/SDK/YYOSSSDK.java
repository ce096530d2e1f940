// Stand-in for the maker's storage bucket of data packs (not served): lists the files whose names
// start with a prefix, sorted by name, each with its download URL, from OssServer (beside this
// file). Its address is the system property yyoss.url (default http://127.0.0.1:8808).
package com.youyi.yyosssdklibrary.SDK;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class YYOSSSDK {

    private static final YYOSSSDK mYYOSSSDK = new YYOSSSDK();
    private final OkHttpClient mClient = new OkHttpClient();

    public static YYOSSSDK getInstance() {
        return mYYOSSSDK;
    }

    /**
     * Answers on a worker thread: (true, "", files) or (false, error, empty list).
     */
    public void searchList(FileEnum fileEnum, String prefix, final OnOssSearchListener onOssSearchListener) {
        final HttpUrl base = HttpUrl.parse(System.getProperty("yyoss.url", "http://127.0.0.1:8808"));
        HttpUrl url = base.newBuilder().addQueryParameter("prefix", prefix).build();
        mClient.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onOssSearchListener.result(false, e.getMessage(), new ArrayList<FileBean>());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                if (!response.isSuccessful()) {
                    onOssSearchListener.result(false, "HTTP " + response.code(), new ArrayList<FileBean>());
                    return;
                }
                List<FileBean> fileBeanList = new ArrayList<>();
                for (String name : body.split("\n")) {
                    if (!name.isEmpty()) {
                        fileBeanList.add(new FileBean(name, base.newBuilder().addPathSegment(name).build().toString()));
                    }
                }
                onOssSearchListener.result(true, "", fileBeanList);
            }
        });
    }

    public enum FileEnum {
        File
    }

    public static class FileBean {
        private String fileName;
        private String url;

        public FileBean(String fileName, String url) {
            this.fileName = fileName;
            this.url = url;
        }

        public String getFileName() {
            return fileName;
        }

        public String getUrl() {
            return url;
        }
    }

    public interface OnOssSearchListener {
        void result(boolean isSuccess, String msg, List<FileBean> fileBeanList);
    }
}
