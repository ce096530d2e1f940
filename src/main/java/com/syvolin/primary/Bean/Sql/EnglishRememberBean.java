/*
 * Plain holder for one ENGLISH_REMEMBER_BEAN row: the English text, its Chinese text, a type and a
 * time, all as strings.
 */
package com.syvolin.primary.Bean.Sql;

/**
 * An English word marked as learned, with its type (grade) and the time it was marked.
 */
public class EnglishRememberBean {
    public Long id;
    public String english;
    public String chinese;
    public String type;
    /**
     * Kept as a String and stored as is in a TEXT column, so any time format is whatever the
     * caller puts in.
     */
    public String time;

    public EnglishRememberBean() {
    }

    /**
     * The parameter order id, english, chinese, type, time is the column order that
     * EnglishRememberBeanDao.readEntity reads and passes in.
     */
    public EnglishRememberBean(Long id, String english, String chinese, String type, String time) {
        this.id = id;
        this.english = english;
        this.chinese = chinese;
        this.type = type;
        this.time = time;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getEnglish() {
        return english;
    }

    public void setEnglish(String english) {
        this.english = english;
    }

    public String getChinese() {
        return chinese;
    }

    public void setChinese(String chinese) {
        this.chinese = chinese;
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
}
