/*
 * Carries one item as five strings: num, title, imgQuestion, imgAnswer and answer, all set
 * together by the constructor. Each field has a plain getter and setter, and no value is checked,
 * so null or empty strings pass through unchanged.
 */
package com.syvolin.primary.Bean;

public class AoshuBean {

    private String num;
    private String title;
    private String imgQuestion;
    private String imgAnswer;
    private String answer;

    /**
     * The argument order matches the field order; because every parameter is a string, swapping
     * imgQuestion and imgAnswer would still compile.
     */
    public AoshuBean(String num, String title, String imgQuestion, String imgAnswer, String answer) {
        this.num = num;
        this.title = title;
        this.imgQuestion = imgQuestion;
        this.imgAnswer = imgAnswer;
        this.answer = answer;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgQuestion() {
        return imgQuestion;
    }

    public void setImgQuestion(String imgQuestion) {
        this.imgQuestion = imgQuestion;
    }

    public String getImgAnswer() {
        return imgAnswer;
    }

    public void setImgAnswer(String imgAnswer) {
        this.imgAnswer = imgAnswer;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
