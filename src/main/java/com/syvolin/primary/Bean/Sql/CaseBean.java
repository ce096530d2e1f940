/*
 * Plain holder that CaseBeanDao maps to the CASE_BEAN table; id stays null until insert, when the
 * row id is written back.
 */
package com.syvolin.primary.Bean.Sql;

/**
 * A saved drawing case: mainTime is its id, num its score, imgPath its picture.
 */
public class CaseBean {
    public Long id;
    public String mainTime;
    /**
     * num is a primitive, so it is never null, and a CaseBean built with no arguments holds 0 here
     * until it is set.
     */
    public int num;
    public String imgPath;

    public CaseBean() {
    }

    /**
     * Argument order is the column order that CaseBeanDao.readEntity passes.
     */
    public CaseBean(Long id, String mainTime, int num, String imgPath) {
        this.id = id;
        this.mainTime = mainTime;
        this.num = num;
        this.imgPath = imgPath;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMainTime() {
        return mainTime;
    }

    public void setMainTime(String mainTime) {
        this.mainTime = mainTime;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }
}
