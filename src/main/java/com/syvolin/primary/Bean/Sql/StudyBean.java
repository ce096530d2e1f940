package com.syvolin.primary.Bean.Sql;

/**
 * The last study time of one feature (object). The object is UNIQUE in its table.
 */
public class StudyBean {
    public Long id;
    public String object;
    public String time;

    public StudyBean() {
    }

    public StudyBean(Long id, String object, String time) {
        this.id = id;
        this.object = object;
        this.time = time;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getObject() {
        return object;
    }

    public void setObject(String object) {
        this.object = object;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
