/*
 * Holds one row of the SCORE_BEAN table as six public fields with getters and setters.
 * ScoreBeanDao reads them when binding a statement, and fills them through the six-argument
 * constructor or the setters when reading a cursor.
 */
package com.syvolin.primary.Bean.Sql;

/**
 * The best score of one game (type): scoreTime is a count, scorelevel a level.
 */
public class ScoreBean {
    /**
     * Null until inserted, when ScoreBeanDao.updateKeyAfterInsert sets it to the new row id.
     */
    public Long id;
    public String time;
    /**
     * ScoreBeanSqlUtil.searchOne matches on this field. The column is not UNIQUE, so several rows
     * may share one type.
     */
    public String type;
    public String scoreTime;
    public String score;
    public String scorelevel;

    public ScoreBean() {
    }

    public ScoreBean(Long id, String time, String type, String scoreTime, String score, String scorelevel) {
        this.id = id;
        this.time = time;
        this.type = type;
        this.scoreTime = scoreTime;
        this.score = score;
        this.scorelevel = scorelevel;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getScoreTime() {
        return scoreTime;
    }

    public void setScoreTime(String scoreTime) {
        this.scoreTime = scoreTime;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getScorelevel() {
        return scorelevel;
    }

    public void setScorelevel(String scorelevel) {
        this.scorelevel = scorelevel;
    }
}
