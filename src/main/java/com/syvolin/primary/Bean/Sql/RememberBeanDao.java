/*
 * Maps RememberBean objects to the REMEMBER_BEAN table for greenDAO's AbstractDao: bindValues
 * copies a bean into an insert or update statement, and readKey and readEntity build keys and
 * beans from cursor rows. Four places share the column order id, pinyin, type, time: Properties,
 * the CREATE TABLE text, bind positions 1 to 4 and cursor offsets 0 to 3. A column change must
 * touch all four.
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
 * greenDAO DAO for RememberBean, keyed by a Long that maps to the "_id" column.
 */
public class RememberBeanDao extends AbstractDao<RememberBean, Long> {

    public static final String TABLENAME = "REMEMBER_BEAN";

    /**
     * Properties of entity RememberBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 matches cursor offset + 0, and true marks the primary key. Its SQL column is
         * "_id" though the field is id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Pinyin = new Property(1, String.class, "pinyin", false, "PINYIN");
        public final static Property Type = new Property(2, String.class, "type", false, "TYPE");
        public final static Property Time = new Property(3, String.class, "time", false, "TIME");
    }


    public RememberBeanDao(DaoConfig config) {
        super(config);
    }

    public RememberBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // PINYIN is UNIQUE, so when RememberBeanSqlUtil.add gets a pinyin that is already stored,
        // it replaces that row instead of adding a second one.
        db.execSQL("CREATE TABLE " + constraint + "\"REMEMBER_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PINYIN\" TEXT UNIQUE ," + // 1: pinyin
                "\"TYPE\" TEXT ," + // 2: type
                "\"TIME\" TEXT);"); // 3: time
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REMEMBER_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RememberBean entity) {
        // Clearing sets every parameter to NULL, so a null field skipped below is written as NULL
        // rather than a value left on the statement from an earlier bean.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, and SQLite picks the key: a new bean inserted after
        // rows 1 to 3 gets _id 4.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(2, pinyin);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(4, time);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RememberBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(2, pinyin);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(4, time);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, so with offset 0 the key is
        // read from column 0, _id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public RememberBean readEntity(Cursor cursor, int offset) {
        // isNull is checked first, so a NULL cell becomes a null field rather than whatever
        // getLong or getString returns for it.
        RememberBean entity = new RememberBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // pinyin
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // type
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // time
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RememberBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPinyin(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(RememberBean entity, long rowId) {
        // Copies the row id SQLite assigned into the bean, so after add the caller's bean holds
        // its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(RememberBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RememberBean entity) {
        // A bean with a null id counts as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
