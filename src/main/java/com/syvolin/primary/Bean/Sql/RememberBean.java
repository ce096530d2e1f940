/*
 * Holds one row of the REMEMBER_BEAN table as public fields with getters and setters.
 * RememberBeanDao builds instances through the four-argument constructor when reading a cursor,
 * and reads the getters when binding an insert.
 */
package com.syvolin.primary.Bean.Sql;

/**
 * A pinyin marked as learned, with its type and the time it was marked.
 */
public class RememberBean {
    /**
     * Stays null until an insert, when RememberBeanDao.updateKeyAfterInsert fills in the new row
     * id.
     */
    public Long id;
    public String pinyin;
    public String type;
    public String time;

    public RememberBean() {
    }

    public RememberBean(Long id, String pinyin, String type, String time) {
        this.id = id;
        this.pinyin = pinyin;
        this.type = type;
        this.time = time;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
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
