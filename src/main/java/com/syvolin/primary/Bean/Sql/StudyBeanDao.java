/*
 * Maps StudyBean objects to the STUDY_BEAN table for greenDAO's AbstractDao: bindValues copies a
 * bean's id, object and time into a statement, and readKey and readEntity rebuild keys and beans
 * from cursor rows. That column order is shared by Properties, CREATE TABLE, bind positions 1 to 3
 * and cursor offsets 0 to 2.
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
 * greenDAO DAO for StudyBean, keyed by a Long that maps to the "_id" column.
 */
public class StudyBeanDao extends AbstractDao<StudyBean, Long> {

    public static final String TABLENAME = "STUDY_BEAN";

    /**
     * Properties of entity StudyBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinal 1, so it is bound at position 2 and read from cursor offset + 1.
         */
        public final static Property Object = new Property(1, String.class, "object", false, "OBJECT");
        public final static Property Time = new Property(2, String.class, "time", false, "TIME");
    }


    public StudyBeanDao(DaoConfig config) {
        super(config);
    }

    public StudyBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // OBJECT is UNIQUE, so when StudyBeanSqlUtil.add gets a new bean for an object already
        // stored, it deletes the old row and inserts one with a fresh _id. Each object keeps one
        // row holding its latest time.
        db.execSQL("CREATE TABLE " + constraint + "\"STUDY_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"OBJECT\" TEXT UNIQUE ," + // 1: object
                "\"TIME\" TEXT);"); // 2: time
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STUDY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StudyBean entity) {
        // Clearing resets every parameter to NULL, so a null object or time skipped below is
        // stored as NULL. A NULL OBJECT does not clash with the UNIQUE constraint.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so SQLite assigns the key.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String object = entity.getObject();
        if (object != null) {
            stmt.bindString(2, object);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(3, time);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StudyBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String object = entity.getObject();
        if (object != null) {
            stmt.bindString(2, object);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(3, time);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first of this entity's columns, at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public StudyBean readEntity(Cursor cursor, int offset) {
        // isNull is tested before each getter, so a NULL cell yields a null field.
        StudyBean entity = new StudyBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // object
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // time
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, StudyBean entity, int offset) {
        // Refills an existing bean in place using the same offsets as the constructor call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setObject(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(StudyBean entity, long rowId) {
        // Copies the assigned row id into the bean, so the caller's object carries its key after
        // add.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(StudyBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StudyBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
