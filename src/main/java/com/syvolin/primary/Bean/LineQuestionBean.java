/*
 * Carries one item as four strings, title, detail, imgQuestion and imgAnswer, all set together by
 * the constructor.
 */
package com.syvolin.primary.Bean;

public class LineQuestionBean {
    /**
     * These fields are public, so callers can change them directly as well as through the setters;
     * both routes alter the same value.
     */
    public String title;
    public String detail;
    public String imgQuestion;
    public String imgAnswer;

    public LineQuestionBean(String title, String detail, String imgQuestion, String imgAnswer) {
        this.title = title;
        this.detail = detail;
        this.imgQuestion = imgQuestion;
        this.imgAnswer = imgAnswer;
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
}
