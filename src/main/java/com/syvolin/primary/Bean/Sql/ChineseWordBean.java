/*
 * Plain mutable holder for a character and its grade, keyed by a nullable Long id.
 */
package com.syvolin.primary.Bean.Sql;

/**
 * A character of a textbook volume (grade). The word is UNIQUE in its table.
 */
public class ChineseWordBean {
    public Long id;
    /**
     * Both word and grade are plain Strings with no validation here; either may be null.
     */
    public String word;
    public String grade;

    public ChineseWordBean() {
    }

    public ChineseWordBean(Long id, String word, String grade) {
        this.id = id;
        this.word = word;
        this.grade = grade;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }
}
