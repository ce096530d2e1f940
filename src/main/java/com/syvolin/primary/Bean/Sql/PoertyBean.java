/*
 * Plain entity for one row of the poem table; every field but id is a nullable string, and id
 * stays null until an insert assigns a row id.
 */
package com.syvolin.primary.Bean.Sql;

/**
 * A poem; time is its dynasty.
 */
public class PoertyBean {
    /**
     * Fields are public, but the DAO reads and writes them only through the getters and setters.
     */
    public Long id;
    public String title;
    public String grade;
    public String type;
    public String time;
    public String detail;
    public String author;
    public String zhushi;
    public String yiwen;
    public String shangxi;

    public PoertyBean() {
    }

    /**
     * The ten arguments follow column order 0 to 9 of POERTY_BEAN; the DAO passes cursor values
     * positionally, so reordering the string parameters here would silently swap fields.
     */
    public PoertyBean(Long id, String title, String grade, String type, String time, String detail, String author, String zhushi, String yiwen, String shangxi) {
        this.id = id;
        this.title = title;
        this.grade = grade;
        this.type = type;
        this.time = time;
        this.detail = detail;
        this.author = author;
        this.zhushi = zhushi;
        this.yiwen = yiwen;
        this.shangxi = shangxi;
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

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getZhushi() {
        return zhushi;
    }

    public void setZhushi(String zhushi) {
        this.zhushi = zhushi;
    }

    public String getYiwen() {
        return yiwen;
    }

    public void setYiwen(String yiwen) {
        this.yiwen = yiwen;
    }

    public String getShangxi() {
        return shangxi;
    }

    public void setShangxi(String shangxi) {
        this.shangxi = shangxi;
    }
}
