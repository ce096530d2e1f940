/*
 * Maps ChallengeBean to the CHALLENGE_BEAN table for greenDAO. createTable and dropTable manage
 * the schema, and the two bindValues overloads copy a bean into statement parameters 1 to 4.
 * readKey and both readEntity forms turn a cursor row back into a key or a bean. The Properties
 * ordinals, the CREATE TABLE column order, the bind indexes and the cursor offsets all follow one
 * order, so adding or moving a column means changing all four together.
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
 * greenDAO DAO for ChallengeBean, keyed by a Long that maps to the "_id" column.
 */
public class ChallengeBeanDao extends AbstractDao<ChallengeBean, Long> {

    public static final String TABLENAME = "CHALLENGE_BEAN";

    /**
     * Properties of entity ChallengeBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag mark id as the primary key; ordinal 0 matches cursor offset
         * + 0 in the readers.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Question = new Property(1, String.class, "question", false, "QUESTION");
        public final static Property Choice = new Property(2, String.class, "choice", false, "CHOICE");
        public final static Property Answer = new Property(3, String.class, "answer", false, "ANSWER");
    }


    public ChallengeBeanDao(DaoConfig config) {
        super(config);
    }

    public ChallengeBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so an existing
        // table is kept instead of raising an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CHALLENGE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"QUESTION\" TEXT ," + // 1: question
                "\"CHOICE\" TEXT ," + // 2: choice
                "\"ANSWER\" TEXT);"); // 3: answer
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHALLENGE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChallengeBean entity) {
        // A null field skips its bind, so clearing first leaves that parameter NULL rather than a
        // value bound for an earlier bean.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so the AUTOINCREMENT key picks the row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String question = entity.getQuestion();
        if (question != null) {
            stmt.bindString(2, question);
        }

        String choice = entity.getChoice();
        if (choice != null) {
            stmt.bindString(3, choice);
        }

        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(4, answer);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChallengeBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String question = entity.getQuestion();
        if (question != null) {
            stmt.bindString(2, question);
        }

        String choice = entity.getChoice();
        if (choice != null) {
            stmt.bindString(3, choice);
        }

        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(4, answer);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row; column offset + 0 is _id,
        // and NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ChallengeBean readEntity(Cursor cursor, int offset) {
        // Each column is read only if it is not NULL, so a NULL column becomes a null field; with
        // offset 0, column 2 fills choice and column 3 fills answer.
        ChallengeBean entity = new ChallengeBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // question
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // choice
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // answer
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ChallengeBean entity, int offset) {
        // Refills an existing bean in place from the same column positions instead of allocating a
        // new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setQuestion(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setChoice(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAnswer(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(ChallengeBean entity, long rowId) {
        // The row id SQLite assigned becomes the bean's id, so hasKey then returns true and later
        // updates target this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ChallengeBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChallengeBean entity) {
        // Unlike getKey, there is no null check on entity, so a null bean throws
        // NullPointerException here.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
