/*
 * Plain holder for one CHINESE_REMEMBER_BEAN row, built or refilled by ChineseRememberBeanDao
 * through the four-argument constructor or the setters.
 */
package com.syvolin.primary.Bean.Sql;

/**
 * A character marked as learned, with its volume (grade) and the time it was marked.
 */
public class ChineseRememberBean {
    /**
     * Null before insert; the DAO writes the generated row id here after an insert.
     */
    public Long id;
    public String word;
    /**
     * Stored as TEXT, like time; the DAO does no parsing or checking of either value.
     */
    public String grade;
    public String time;

    public ChineseRememberBean() {
    }

    public ChineseRememberBean(Long id, String word, String grade, String time) {
        this.id = id;
        this.word = word;
        this.grade = grade;
        this.time = time;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
