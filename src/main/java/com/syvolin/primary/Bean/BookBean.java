package com.syvolin.primary.Bean;

/**
 * One book of the famous-books shelf.
 */
public class BookBean {

    private String name;

    public BookBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
