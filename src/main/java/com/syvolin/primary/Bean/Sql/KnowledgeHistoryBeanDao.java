/*
 * Persists KnowledgeHistoryBean to KNOWLEDGE_HISTORY_BEAN (id, question, answer) for greenDAO's
 * AbstractDao, which calls these overrides for creating and dropping the table, binding fields
 * into statements, building beans from cursor rows and keeping the key generated on insert. The
 * column order 0 id, 1 question, 2 answer must match across Properties, createTable, both
 * bindValues and both readEntity methods, or values land in the wrong fields. Apart from its table
 * name, the column set matches KnowledgeDiaryBeanDao.
 */
package com.syvolin.primary.Bean.Sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO DAO for KnowledgeHistoryBean, keyed by a Long that maps to the "_id" column.
 */
public class KnowledgeHistoryBeanDao extends AbstractDao<KnowledgeHistoryBean, Long> {

    /**
     * createTable and dropTable repeat this name as a literal, so a rename must change all three.
     */
    public static final String TABLENAME = "KNOWLEDGE_HISTORY_BEAN";

    /**
     * Properties of entity KnowledgeHistoryBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinal 1 means cursor offset+1 and bind index 2; ANSWER uses offset+2 and index 3.
         */
        public final static Property Question = new Property(1, String.class, "question", false, "QUESTION");
        public final static Property Answer = new Property(2, String.class, "answer", false, "ANSWER");
    }


    public KnowledgeHistoryBeanDao(DaoConfig config) {
        super(config);
    }

    public KnowledgeHistoryBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // With ifNotExists true this reads CREATE TABLE IF NOT EXISTS "KNOWLEDGE_HISTORY_BEAN"
        // (...), so repeating it is harmless.
        db.execSQL("CREATE TABLE " + constraint + "\"KNOWLEDGE_HISTORY_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"QUESTION\" TEXT ," + // 1: question
                "\"ANSWER\" TEXT);"); // 2: answer
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"KNOWLEDGE_HISTORY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, KnowledgeHistoryBean entity) {
        // The statement is reused, so clearing makes skipped null fields bind as NULL instead of
        // the previous bean's values.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id is not bound, letting SQLite choose the next id for the INTEGER PRIMARY
            // KEY column.
            stmt.bindLong(1, id);
        }

        String question = entity.getQuestion();
        if (question != null) {
            stmt.bindString(2, question);
        }

        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(3, answer);
        }
    }

    /**
     * Binds exactly as the DatabaseStatement overload but to an Android SQLiteStatement; the two
     * must stay in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, KnowledgeHistoryBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String question = entity.getQuestion();
        if (question != null) {
            stmt.bindString(2, question);
        }

        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(3, answer);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public KnowledgeHistoryBean readEntity(Cursor cursor, int offset) {
        // Constructor order id, question, answer matches offsets 0, 1, 2; with offset 3, columns
        // 3, 4 and 5 are read.
        KnowledgeHistoryBean entity = new KnowledgeHistoryBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // question
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // answer
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, KnowledgeHistoryBean entity, int offset) {
        // Replaces all three fields of the given bean, with NULL columns clearing fields instead
        // of leaving them untouched.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setQuestion(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAnswer(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(KnowledgeHistoryBean entity, long rowId) {
        // Puts the rowid into the bean, so re-adding it with insertOrReplace overwrites the same
        // row instead of adding a second one.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(KnowledgeHistoryBean entity) {
        // A null bean gives a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(KnowledgeHistoryBean entity) {
        // Null id means the bean has no row yet; a null bean throws NullPointerException here.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets greenDAO update and refresh rows of this table.
        return true;
    }

}
