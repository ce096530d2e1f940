/*
 * Maps ScoreBean objects to the SCORE_BEAN table for greenDAO's AbstractDao: bindValues copies a
 * bean into a statement, and readKey and readEntity build keys and beans from cursor rows. Six
 * columns keep one order, id, time, type, scoreTime, score, scorelevel, across Properties, CREATE
 * TABLE, bind positions 1 to 6 and cursor offsets 0 to 5. Here time comes before type, unlike in
 * REMEMBER_BEAN, so the layouts cannot be copied between DAOs.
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
 * greenDAO DAO for ScoreBean, keyed by a Long that maps to the "_id" column.
 */
public class ScoreBeanDao extends AbstractDao<ScoreBean, Long> {

    public static final String TABLENAME = "SCORE_BEAN";

    /**
     * Properties of entity ScoreBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 matches cursor offset + 0, and true marks the primary key, stored in the "_id"
         * column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Time = new Property(1, String.class, "time", false, "TIME");
        public final static Property Type = new Property(2, String.class, "type", false, "TYPE");
        /**
         * Property ordinal and cursor offset are 3 and the bind position is 4; each bind position
         * is the ordinal plus one.
         */
        public final static Property ScoreTime = new Property(3, String.class, "scoreTime", false, "SCORE_TIME");
        public final static Property Score = new Property(4, String.class, "score", false, "SCORE");
        public final static Property Scorelevel = new Property(5, String.class, "scorelevel", false, "SCORELEVEL");
    }


    public ScoreBeanDao(DaoConfig config) {
        super(config);
    }

    public ScoreBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // No column besides _id is UNIQUE. So insertOrReplace from ScoreBeanSqlUtil.add replaces a
        // row only when the bean's id matches one already stored, and a bean with a null id always
        // adds a new row.
        db.execSQL("CREATE TABLE " + constraint + "\"SCORE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TIME\" TEXT ," + // 1: time
                "\"TYPE\" TEXT ," + // 2: type
                "\"SCORE_TIME\" TEXT ," + // 3: scoreTime
                "\"SCORE\" TEXT ," + // 4: score
                "\"SCORELEVEL\" TEXT);"); // 5: scorelevel
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SCORE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ScoreBean entity) {
        // Clearing sets every parameter to NULL, so each null field skipped below is written as
        // NULL instead of a value left from an earlier bean.
        stmt.clearBindings();

        Long id = entity.getId();
        // With a null id, parameter 1 stays NULL and SQLite assigns the key, which
        // updateKeyAfterInsert then copies back.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(2, time);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }

        String scoreTime = entity.getScoreTime();
        if (scoreTime != null) {
            stmt.bindString(4, scoreTime);
        }

        String score = entity.getScore();
        if (score != null) {
            stmt.bindString(5, score);
        }

        String scorelevel = entity.getScorelevel();
        if (scorelevel != null) {
            stmt.bindString(6, scorelevel);
        }
    }

    /**
     * Same six bindings as the overload above, for calls that pass an Android SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ScoreBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(2, time);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }

        String scoreTime = entity.getScoreTime();
        if (scoreTime != null) {
            stmt.bindString(4, scoreTime);
        }

        String score = entity.getScore();
        if (score != null) {
            stmt.bindString(5, score);
        }

        String scorelevel = entity.getScorelevel();
        if (scorelevel != null) {
            stmt.bindString(6, scorelevel);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the first column of this entity in the cursor, so the key comes from offset +
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ScoreBean readEntity(Cursor cursor, int offset) {
        // Each isNull check turns a NULL cell into a null field. The arguments follow the
        // constructor's order, which matches the column order.
        ScoreBean entity = new ScoreBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // time
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // type
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // scoreTime
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // score
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // scorelevel
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ScoreBean entity, int offset) {
        // Refills an existing bean in place with the same offsets as the constructor call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setScoreTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setScore(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setScorelevel(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(ScoreBean entity, long rowId) {
        // Stores the new row id in the bean, so a later add of the same bean replaces this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ScoreBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ScoreBean entity) {
        // A null id means the bean has not been stored yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
