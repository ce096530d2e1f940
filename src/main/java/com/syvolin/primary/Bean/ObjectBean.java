package com.syvolin.primary.Bean;

/**
 * One tile of a subject grid: its title and its picture.
 */
public class ObjectBean {

    private String title;
    private int img;

    public ObjectBean(String title, int img) {
        this.title = title;
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public int getImg() {
        return img;
    }
}
