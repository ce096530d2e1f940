/*
 * Plain holder for one DETAIL_BEAN row, with id, title, detail and center reachable through
 * getters, setters or the public fields.
 */
package com.syvolin.primary.Bean.Sql;

/**
 * A synchronized note shown by DetailActivity; center is "居中" to center its text.
 */
public class DetailBean {
    /**
     * Stays null on a new bean until an insert through DetailBeanDao sets it to the row id.
     */
    public Long id;
    public String title;
    public String detail;
    public String center;

    public DetailBean() {
    }

    /**
     * The argument order id, title, detail, center is the order in which DetailBeanDao.readEntity
     * reads columns and passes them in.
     */
    public DetailBean(Long id, String title, String detail, String center) {
        this.id = id;
        this.title = title;
        this.detail = detail;
        this.center = center;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getCenter() {
        return center;
    }

    public void setCenter(String center) {
        this.center = center;
    }
}
