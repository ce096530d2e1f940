package com.syvolin.primary.Bean;

/**
 * One lesson of a textbook pack (JSON): the page image URL and its text.
 */
public class TextBookBean {

    private String img;
    private String detail;

    public TextBookBean(String img, String detail) {
        this.img = img;
        this.detail = detail;
    }

    public String getImg() {
        return img;
    }

    public String getDetail() {
        return detail;
    }
}
