/*
 * Plain entity mapped to one row of the pinyin table; id stays null until an insert assigns a row
 * id.
 */
package com.syvolin.primary.Bean.Sql;

/**
 * A pinyin with its type ("声母", "韵母", "整体认读音节").
 */
public class PinYinBean {
    public Long id;
    public String pinyin;
    public String type;

    public PinYinBean() {
    }

    /**
     * Argument order follows the column order the DAO reads a cursor row in.
     */
    public PinYinBean(Long id, String pinyin, String type) {
        this.id = id;
        this.pinyin = pinyin;
        this.type = type;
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
}
