package com.syvolin.primary.Bean.Sql;

/**
 * An entity of the schema that nothing in the code uses: it holds only its key.
 */
public class ChengYuHistoryBean {
    public Long id;

    public ChengYuHistoryBean() {
    }

    public ChengYuHistoryBean(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
