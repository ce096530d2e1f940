/*
 * Maps ChallengeHistoryBean to the CHALLENGE_HISTORY_BEAN table for greenDAO. It has the same
 * shape as the other bean DAOs: schema methods, two bindValues overloads that write parameters 1
 * to 3, cursor readers, and key helpers. Score is the one column handled differently: as a
 * primitive int it is always bound and always read without a null check, which matches its NOT
 * NULL column.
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
 * greenDAO DAO for ChallengeHistoryBean, keyed by a Long that maps to the "_id" column.
 */
public class ChallengeHistoryBeanDao extends AbstractDao<ChallengeHistoryBean, Long> {

    public static final String TABLENAME = "CHALLENGE_HISTORY_BEAN";

    /**
     * Properties of entity ChallengeHistoryBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Time = new Property(1, String.class, "time", false, "TIME");
        /**
         * Declared as int.class, in line with the primitive score field and the NOT NULL SCORE
         * column.
         */
        public final static Property Score = new Property(2, int.class, "score", false, "SCORE");
    }


    public ChallengeHistoryBeanDao(DaoConfig config) {
        super(config);
    }

    public ChallengeHistoryBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is kept instead of raising an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CHALLENGE_HISTORY_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TIME\" TEXT ," + // 1: time
                "\"SCORE\" INTEGER NOT NULL);"); // 2: score
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHALLENGE_HISTORY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChallengeHistoryBean entity) {
        // Clearing first means a null time leaves parameter 2 NULL rather than a value bound
        // earlier.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so the AUTOINCREMENT key chooses the row id on
        // insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(2, time);
        }

        // There is no null check because score is a primitive int; for example, a score of 7 binds
        // 7 to parameter 3.
        stmt.bindLong(3, entity.getScore());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChallengeHistoryBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(2, time);
        }

        stmt.bindLong(3, entity.getScore());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ChallengeHistoryBean readEntity(Cursor cursor, int offset) {
        // Score is read with getInt and no isNull test; the NOT NULL column always holds a value
        // at offset + 2.
        ChallengeHistoryBean entity = new ChallengeHistoryBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // time
                cursor.getInt(offset + 2) // score
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ChallengeHistoryBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setScore(cursor.getInt(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(ChallengeHistoryBean entity, long rowId) {
        // Stores the new row id in the bean so it has a key for later updates.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ChallengeHistoryBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChallengeHistoryBean entity) {
        // Does not guard against a null entity, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
