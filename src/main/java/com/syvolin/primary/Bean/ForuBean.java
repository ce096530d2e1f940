package com.syvolin.primary.Bean;

/**
 * One cell of a magic square, coded as a state letter plus the digit.
 */
public class ForuBean {

    private String num;

    public ForuBean(String num) {
        this.num = num;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
