/*
 * Holds one row of the PAINT_HISTORY_BEAN table. It has the same six fields as PaintBean but its
 * own table and id sequence, and PaintHistoryBeanDao reads and writes it.
 */
package com.syvolin.primary.Bean.Sql;

/**
 * A famous painting that has already been shown.
 */
public class PaintHistoryBean {
    /**
     * Null before the first insert. PaintHistoryBeanDao then sets it to the new row id, which need
     * not match the id of any PaintBean.
     */
    public Long id;
    public String title;
    public String author;
    public String imgPath;
    public String detail;
    public String authorDetail;

    public PaintHistoryBean() {
    }

    /**
     * Parameters follow column order, since PaintHistoryBeanDao.readEntity passes cursor values in
     * this sequence.
     */
    public PaintHistoryBean(Long id, String title, String author, String imgPath, String detail, String authorDetail) {
        this.id = id;
        this.title = title;
        this.author = author;
        this.imgPath = imgPath;
        this.detail = detail;
        this.authorDetail = authorDetail;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getAuthorDetail() {
        return authorDetail;
    }

    public void setAuthorDetail(String authorDetail) {
        this.authorDetail = authorDetail;
    }
}
