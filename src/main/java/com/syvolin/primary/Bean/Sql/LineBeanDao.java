/*
 * Translates LineBean objects to and from rows of the LINE_BEAN table for greenDAO. createTable
 * and dropTable build the schema. bindValues fills statement parameters from a bean on insert or
 * update, and readEntity builds or refreshes a bean from a cursor row. The Properties ordinals,
 * the CREATE TABLE column order, the bind indices and the cursor offsets all follow one order (id,
 * mainTime, imgPath), so they must change together.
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
 * greenDAO DAO for LineBean, keyed by a Long that maps to the "_id" column.
 */
public class LineBeanDao extends AbstractDao<LineBean, Long> {

    public static final String TABLENAME = "LINE_BEAN";

    /**
     * Properties of entity LineBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the last argument "_id" tie the id field to the first column, and it is
         * the only property marked as primary key, so it serves as the DAO's Long key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MainTime = new Property(1, String.class, "mainTime", false, "MAIN_TIME");
        public final static Property ImgPath = new Property(2, String.class, "imgPath", false, "IMG_PATH");
    }


    public LineBeanDao(DaoConfig config) {
        super(config);
    }

    public LineBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so running it on
        // an existing table does nothing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"LINE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MAIN_TIME\" TEXT ," + // 1: mainTime
                "\"IMG_PATH\" TEXT);"); // 2: imgPath
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LINE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LineBean entity) {
        // Clearing first matters because greenDAO reuses statements: a null field then stays SQL
        // NULL instead of keeping the previous bean's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Parameter indices are one-based, so id is 1, mainTime 2 and imgPath 3; leaving id
            // unbound lets SQLite pick the row id.
            stmt.bindLong(1, id);
        }

        String mainTime = entity.getMainTime();
        if (mainTime != null) {
            stmt.bindString(2, mainTime);
        }

        String imgPath = entity.getImgPath();
        if (imgPath != null) {
            stmt.bindString(3, imgPath);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LineBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String mainTime = entity.getMainTime();
        if (mainTime != null) {
            stmt.bindString(2, mainTime);
        }

        String imgPath = entity.getImgPath();
        if (imgPath != null) {
            stmt.bindString(3, imgPath);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the row, so the key is read at offset,
        // and a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LineBean readEntity(Cursor cursor, int offset) {
        LineBean entity = new LineBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mainTime
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // imgPath
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LineBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMainTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setImgPath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(LineBean entity, long rowId) {
        // If SQLite reports rowId 7 for the insert, the bean's id becomes 7, so a later
        // insertOrReplace of the same bean replaces that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LineBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LineBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
