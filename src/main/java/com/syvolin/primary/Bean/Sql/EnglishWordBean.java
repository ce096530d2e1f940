/*
 * Plain holder for one ENGLISH_WORD_BEAN row: English text, Chinese text, a grade and a type, all
 * kept as strings.
 */
package com.syvolin.primary.Bean.Sql;

/**
 * An English word, sentence ("句子") or article ("美文") with its grade and type.
 */
public class EnglishWordBean {
    public Long id;
    public String english;
    public String chinese;
    /**
     * Free text with no fixed set of values here; EnglishWordBeanSqlUtil matches it by exact
     * equality when searching by grade.
     */
    public String grade;
    public String type;

    public EnglishWordBean() {
    }

    /**
     * The parameter order id, english, chinese, grade, type matches the column order that
     * EnglishWordBeanDao.readEntity passes in.
     */
    public EnglishWordBean(Long id, String english, String chinese, String grade, String type) {
        this.id = id;
        this.english = english;
        this.chinese = chinese;
        this.grade = grade;
        this.type = type;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getEnglish() {
        return english;
    }

    public void setEnglish(String english) {
        this.english = english;
    }

    public String getChinese() {
        return chinese;
    }

    public void setChinese(String chinese) {
        this.chinese = chinese;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
