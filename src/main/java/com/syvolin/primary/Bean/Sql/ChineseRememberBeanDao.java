/*
 * Maps ChineseRememberBean to the CHINESE_REMEMBER_BEAN table for greenDAO. createTable and
 * dropTable manage the schema, and the bindValues overloads copy id, word, grade and time into
 * parameters 1 to 4. readKey and readEntity rebuild a key or a bean from a cursor row. The
 * Properties ordinals, CREATE TABLE column order, bind indexes and cursor offsets follow one
 * order, so they must change together.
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
 * greenDAO DAO for ChineseRememberBean, keyed by a Long that maps to the "_id" column.
 */
public class ChineseRememberBeanDao extends AbstractDao<ChineseRememberBean, Long> {

    public static final String TABLENAME = "CHINESE_REMEMBER_BEAN";

    /**
     * Properties of entity ChineseRememberBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Word has index 1, so it is bound as parameter 2 and read from cursor column offset + 1;
         * every property follows this same one-off pattern.
         */
        public final static Property Word = new Property(1, String.class, "word", false, "WORD");
        public final static Property Grade = new Property(2, String.class, "grade", false, "GRADE");
        public final static Property Time = new Property(3, String.class, "time", false, "TIME");
    }


    public ChineseRememberBeanDao(DaoConfig config) {
        super(config);
    }

    public ChineseRememberBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is kept instead of raising an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CHINESE_REMEMBER_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"WORD\" TEXT ," + // 1: word
                "\"GRADE\" TEXT ," + // 2: grade
                "\"TIME\" TEXT);"); // 3: time
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHINESE_REMEMBER_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChineseRememberBean entity) {
        // A null field skips its bind, so clearing first leaves that parameter NULL rather than a
        // value bound for an earlier bean.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so the AUTOINCREMENT key picks the row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String word = entity.getWord();
        if (word != null) {
            stmt.bindString(2, word);
        }

        String grade = entity.getGrade();
        if (grade != null) {
            stmt.bindString(3, grade);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(4, time);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChineseRememberBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String word = entity.getWord();
        if (word != null) {
            stmt.bindString(2, word);
        }

        String grade = entity.getGrade();
        if (grade != null) {
            stmt.bindString(3, grade);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(4, time);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column offset + 0 is _id; NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ChineseRememberBean readEntity(Cursor cursor, int offset) {
        // Each NULL column becomes a null field; with offset 0, column 2 fills grade and column 3
        // fills time.
        ChineseRememberBean entity = new ChineseRememberBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // word
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // grade
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // time
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ChineseRememberBean entity, int offset) {
        // Refills an existing bean in place from the same column positions.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setWord(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGrade(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(ChineseRememberBean entity, long rowId) {
        // The row id SQLite assigned becomes the bean's id, so hasKey then returns true.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ChineseRememberBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChineseRememberBean entity) {
        // Throws NullPointerException on a null entity, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
