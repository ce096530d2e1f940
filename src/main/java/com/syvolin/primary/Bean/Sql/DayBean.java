package com.syvolin.primary.Bean.Sql;

/**
 * A download marker: time is when a resource pack of this type was stored.
 */
public class DayBean {
    public Long id;
    public String time;
    public String type;

    public DayBean() {
    }

    public DayBean(Long id, String time, String type) {
        this.id = id;
        this.time = time;
        this.type = type;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
