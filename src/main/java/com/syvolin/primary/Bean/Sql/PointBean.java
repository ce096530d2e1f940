/*
 * Plain entity for one row of the point table; the coordinates are primitive floats, so they
 * default to 0 and can never be null, while id stays null until inserted.
 */
package com.syvolin.primary.Bean.Sql;

/**
 * One tapped point of a drawing: pointTime is the tap index, mainTime the drawing.
 */
public class PointBean {
    public Long id;
    public String pointTime;
    public String mainTime;
    public float x;
    public float y;

    public PointBean() {
    }

    /**
     * Argument order matches column order 0 to 4, which the DAO uses when building a bean from a
     * cursor row.
     */
    public PointBean(Long id, String pointTime, String mainTime, float x, float y) {
        this.id = id;
        this.pointTime = pointTime;
        this.mainTime = mainTime;
        this.x = x;
        this.y = y;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPointTime() {
        return pointTime;
    }

    public void setPointTime(String pointTime) {
        this.pointTime = pointTime;
    }

    public String getMainTime() {
        return mainTime;
    }

    public void setMainTime(String mainTime) {
        this.mainTime = mainTime;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }
}
