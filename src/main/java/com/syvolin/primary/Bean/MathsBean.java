/*
 * Carries one item as num, question1, maths and question2, all set together by the constructor,
 * with plain getters and setters.
 */
package com.syvolin.primary.Bean;

public class MathsBean {

    private int num;
    private int question1;
    private String maths;
    private int question2;

    /**
     * num, question1 and question2 are int while maths is a string, and maths sits between the two
     * question values in the argument order.
     */
    public MathsBean(int num, int question1, String maths, int question2) {
        this.num = num;
        this.question1 = question1;
        this.maths = maths;
        this.question2 = question2;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getQuestion1() {
        return question1;
    }

    public void setQuestion1(int question1) {
        this.question1 = question1;
    }

    public String getMaths() {
        return maths;
    }

    public void setMaths(String maths) {
        this.maths = maths;
    }

    public int getQuestion2() {
        return question2;
    }

    public void setQuestion2(int question2) {
        this.question2 = question2;
    }
}
