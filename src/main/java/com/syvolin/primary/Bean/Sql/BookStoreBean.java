/*
 * Plain holder whose four fields BookStoreBeanDao reads and writes column by column, with public
 * fields alongside getters and setters.
 */
package com.syvolin.primary.Bean.Sql;

/**
 * One chapter of a famous book, filled from the downloaded JSON; bookName is the book it belongs to.
 */
public class BookStoreBean {
    /**
     * Null until insert, when BookStoreBeanDao stores the row id assigned by SQLite here.
     */
    public Long id;
    public String bookName;
    public String title;
    public String detail;

    public BookStoreBean() {
    }

    /**
     * Argument order is the column order that BookStoreBeanDao.readEntity passes.
     */
    public BookStoreBean(Long id, String bookName, String title, String detail) {
        this.id = id;
        this.bookName = bookName;
        this.title = title;
        this.detail = detail;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
