/*
 * Plain holder for one idiom row. ChengYuBeanDao fills and reads it, and ChengYuBeanSqlUtil stores
 * it or finds it by its chengyu text.
 */
package com.syvolin.primary.Bean.Sql;

/**
 * An idiom with its explanation and story ("无" when it has none).
 */
public class ChengYuBean {
    /**
     * Null until inserted; once set, ChengYuBeanSqlUtil.add replaces the row with this id instead
     * of adding another.
     */
    public Long id;
    public String chengyu;
    public String detail;
    public String story;

    public ChengYuBean() {
    }

    public ChengYuBean(Long id, String chengyu, String detail, String story) {
        this.id = id;
        this.chengyu = chengyu;
        this.detail = detail;
        this.story = story;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getChengyu() {
        return chengyu;
    }

    public void setChengyu(String chengyu) {
        this.chengyu = chengyu;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getStory() {
        return story;
    }

    public void setStory(String story) {
        this.story = story;
    }
}
