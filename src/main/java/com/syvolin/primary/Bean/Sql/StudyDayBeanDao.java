/*
 * Maps StudyDayBean objects to the two-column STUDY_DAY_BEAN table for greenDAO's AbstractDao.
 * bindValues writes id and time into a statement at positions 1 and 2, and readKey and readEntity
 * read them back from cursor offsets 0 and 1.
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
 * greenDAO DAO for StudyDayBean, keyed by a Long that maps to the "_id" column.
 */
public class StudyDayBeanDao extends AbstractDao<StudyDayBean, Long> {

    public static final String TABLENAME = "STUDY_DAY_BEAN";

    /**
     * Properties of entity StudyDayBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinal 1: bound at position 2, read from cursor offset + 1.
         */
        public final static Property Time = new Property(1, String.class, "time", false, "TIME");
    }


    public StudyDayBeanDao(DaoConfig config) {
        super(config);
    }

    public StudyDayBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // TIME has no UNIQUE constraint, so adding two beans with the same time and null ids
        // stores two rows. Only a matching _id makes insertOrReplace replace a row.
        db.execSQL("CREATE TABLE " + constraint + "\"STUDY_DAY_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TIME\" TEXT);"); // 1: time
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STUDY_DAY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StudyDayBean entity) {
        // Clearing resets both parameters to NULL, so a null time skipped below is stored as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // With a null id, SQLite assigns the next _id, for example 4 after rows 1 to 3.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(2, time);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StudyDayBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(2, time);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from offset + 0, the first of this entity's columns in the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public StudyDayBean readEntity(Cursor cursor, int offset) {
        // isNull is checked first, so a NULL cell becomes a null field in the new bean.
        StudyDayBean entity = new StudyDayBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // time
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, StudyDayBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(StudyDayBean entity, long rowId) {
        // Stores the assigned row id in the bean, so a later add of the same bean replaces its row
        // instead of adding one.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(StudyDayBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StudyDayBean entity) {
        // A null id marks a bean not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
