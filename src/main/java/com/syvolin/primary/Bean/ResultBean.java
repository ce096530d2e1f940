package com.syvolin.primary.Bean;

/**
 * One answer the pupil typed.
 */
public class ResultBean {

    private int result;

    public ResultBean(int result) {
        this.result = result;
    }

    public int getResult() {
        return result;
    }
}
