/*
 * Holds one row of the STUDY_DAY_BEAN table, an id and a time string. StudyDayBeanDao sets the id
 * after insert, and StudyDayBeanSqlUtil.add stores it.
 */
package com.syvolin.primary.Bean.Sql;

/**
 * A day on which something was studied.
 */
public class StudyDayBean {
    public Long id;
    public String time;

    public StudyDayBean() {
    }

    public StudyDayBean(Long id, String time) {
        this.id = id;
        this.time = time;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
