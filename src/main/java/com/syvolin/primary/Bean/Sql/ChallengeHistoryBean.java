/*
 * Plain holder for one finished-challenge row, filled and read by ChallengeHistoryBeanDao and
 * stored through ChallengeHistoryBeanSqlUtil.add.
 */
package com.syvolin.primary.Bean.Sql;

/**
 * One finished challenge: when it ended and how many questions were answered right.
 */
public class ChallengeHistoryBean {
    public Long id;
    public String time;
    /**
     * A primitive int, so it is never null; a new bean starts at 0, and its column is INTEGER NOT
     * NULL.
     */
    public int score;

    public ChallengeHistoryBean() {
    }

    public ChallengeHistoryBean(Long id, String time, int score) {
        this.id = id;
        this.time = time;
        this.score = score;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
