package com.syvolin.primary.Bean;

/**
 * One row of the maths camp: title, picture and text.
 */
public class CampBean {

    private String title;
    private int img;
    private String detail;

    public CampBean(String title, int img, String detail) {
        this.title = title;
        this.img = img;
        this.detail = detail;
    }

    public String getTitle() {
        return title;
    }

    public int getImg() {
        return img;
    }

    public String getDetail() {
        return detail;
    }
}
