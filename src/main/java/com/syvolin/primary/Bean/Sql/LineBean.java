/*
 * Holds an id and two text fields, mainTime and imgPath, set through the full constructor or the
 * setters; the no-argument constructor leaves all three null.
 */
package com.syvolin.primary.Bean.Sql;

/**
 * A saved one-stroke drawing: mainTime is its id, imgPath its PNG.
 */
public class LineBean {
    /**
     * Boxed Long, so null can mean no id has been set, which a primitive long could not express.
     */
    public Long id;
    public String mainTime;
    public String imgPath;

    public LineBean() {
    }

    public LineBean(Long id, String mainTime, String imgPath) {
        this.id = id;
        this.mainTime = mainTime;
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

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }
}
