/*
 * Plain mutable holder for one question row, used by ChallengeBeanDao. The DAO builds it with the
 * four-argument constructor or refills it through the setters, reads it back through the getters,
 * and writes the generated row id into id after an insert.
 */
package com.syvolin.primary.Bean.Sql;

/**
 * A question of the challenge: its four choices joined by "," and the right one.
 */
public class ChallengeBean {
    /**
     * Null until the row is inserted; ChallengeBeanDao.hasKey treats a null id as having no key.
     */
    public Long id;
    public String question;
    public String choice;
    public String answer;

    public ChallengeBean() {
    }

    public ChallengeBean(Long id, String question, String choice, String answer) {
        this.id = id;
        this.question = question;
        this.choice = choice;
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

    public String getChoice() {
        return choice;
    }

    public void setChoice(String choice) {
        this.choice = choice;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
