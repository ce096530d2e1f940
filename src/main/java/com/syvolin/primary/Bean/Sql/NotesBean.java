/*
 * Holds one row of the NOTES_BEAN table as seven public fields with matching getters and setters.
 * NotesBeanDao reads and writes them in the order id, date, title, center, object, grade, detail,
 * and any null field is stored as SQL NULL.
 */
package com.syvolin.primary.Bean.Sql;

/**
 * A note of one subject (object) and grade; date is its text key.
 */
public class NotesBean {
    /**
     * Null until the bean is first inserted; the DAO then writes the SQLite row id here, and
     * keeping it makes later saves replace that row.
     */
    public Long id;
    public String date;
    public String title;
    public String center;
    public String object;
    public String grade;
    public String detail;

    public NotesBean() {
    }

    /**
     * Argument order matches the column order, which NotesBeanDao.readEntity relies on.
     */
    public NotesBean(Long id, String date, String title, String center, String object, String grade, String detail) {
        this.id = id;
        this.date = date;
        this.title = title;
        this.center = center;
        this.object = object;
        this.grade = grade;
        this.detail = detail;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCenter() {
        return center;
    }

    public void setCenter(String center) {
        this.center = center;
    }

    public String getObject() {
        return object;
    }

    public void setObject(String object) {
        this.object = object;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
