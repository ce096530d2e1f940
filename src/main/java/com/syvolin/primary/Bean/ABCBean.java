/*
 * Holds a single zimu string, set in the constructor and changeable through its setter.
 */
package com.syvolin.primary.Bean;

public class ABCBean {

    private String zimu;

    public ABCBean(String zimu) {
        this.zimu = zimu;
    }

    public String getZimu() {
        return zimu;
    }

    public void setZimu(String zimu) {
        this.zimu = zimu;
    }
}
