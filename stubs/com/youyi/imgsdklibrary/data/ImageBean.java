// Stand-in for the maker's image picker (not served): one picked image.
package com.youyi.imgsdklibrary.data;

public class ImageBean {

    private String imagePath;

    public String getImagePath() {
        return imagePath;
    }
}
