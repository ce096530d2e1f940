package com.syvolin.primary.Bean;

/**
 * One picture (a drawable resource) of a list of pages.
 */
public class PictureBean {

    private int img;

    public PictureBean(int img) {
        this.img = img;
    }

    public int getImg() {
        return img;
    }
}
