/*
 * Plain entity for one GUESS_BEAN row with picture and chengyu text; GuessBeanDao maps it column
 * by column and GuessBeanSqlUtil stores and lists these beans.
 */
package com.syvolin.primary.Bean.Sql;

/**
 * A picture-idiom question: the picture URL and the idiom it shows.
 */
public class GuessBean {
    /**
     * Left null for a new bean; the DAO fills it with the rowid SQLite assigns on insert.
     */
    public Long id;
    public String picture;
    public String chengyu;

    public GuessBean() {
    }

    public GuessBean(Long id, String picture, String chengyu) {
        this.id = id;
        this.picture = picture;
        this.chengyu = chengyu;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getChengyu() {
        return chengyu;
    }

    public void setChengyu(String chengyu) {
        this.chengyu = chengyu;
    }
}
