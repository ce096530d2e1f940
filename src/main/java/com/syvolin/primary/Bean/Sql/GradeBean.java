/*
 * Plain entity for one GRADE_BEAN row; GradeBeanDao moves it through its getters and setters, and
 * GradeBeanSqlUtil finds it by object.
 */
package com.syvolin.primary.Bean.Sql;

/**
 * The grade chosen for one subject (object).
 */
public class GradeBean {
    /**
     * Null until the DAO inserts the bean and stores the generated rowid.
     */
    public Long id;
    public String object;
    public String grade;

    public GradeBean() {
    }

    public GradeBean(Long id, String object, String grade) {
        this.id = id;
        this.object = object;
        this.grade = grade;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getObject() {
        return object;
    }

    public void setObject(String object) {
        this.object = object;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }
}
