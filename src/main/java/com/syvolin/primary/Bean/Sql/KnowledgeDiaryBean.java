/*
 * Plain entity for one KNOWLEDGE_DIARY_BEAN row pairing question and answer text;
 * KnowledgeDiaryBeanDao maps it column by column and KnowledgeDiaryBeanSqlUtil stores and lists
 * it.
 */
package com.syvolin.primary.Bean.Sql;

/**
 * A knowledge question with its answer.
 */
public class KnowledgeDiaryBean {
    /**
     * Null for a bean not yet inserted; the DAO then sets it to the rowid SQLite generates.
     */
    public Long id;
    public String question;
    public String answer;

    public KnowledgeDiaryBean() {
    }

    public KnowledgeDiaryBean(Long id, String question, String answer) {
        this.id = id;
        this.question = question;
        this.answer = answer;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
