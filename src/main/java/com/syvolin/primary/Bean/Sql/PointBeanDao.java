/*
 * Maps PointBean objects to the POINT_BEAN table for greenDAO's AbstractDao, creating and dropping
 * the table, binding bean fields into statements and rebuilding beans from cursor rows. Column
 * order 0 to 4 is shared by the Properties ordinals, the CREATE TABLE list, the bind indices
 * (ordinal plus one) and the cursor offsets. The two coordinate columns differ from the strings:
 * they are NOT NULL REAL, always bound and read without null checks.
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
 * greenDAO DAO for PointBean, keyed by a Long that maps to the "_id" column.
 */
public class PointBeanDao extends AbstractDao<PointBean, Long> {

    /**
     * Must equal the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "POINT_BEAN";

    /**
     * Properties of entity PointBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PointTime = new Property(1, String.class, "pointTime", false, "POINT_TIME");
        public final static Property MainTime = new Property(2, String.class, "mainTime", false, "MAIN_TIME");
        /**
         * X and Y are typed as primitive float, matching the NOT NULL REAL columns below.
         */
        public final static Property X = new Property(3, float.class, "x", false, "X");
        public final static Property Y = new Property(4, float.class, "y", false, "Y");
    }


    public PointBeanDao(DaoConfig config) {
        super(config);
    }

    public PointBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS "POINT_BEAN" and
        // leaves an existing table alone.
        db.execSQL("CREATE TABLE " + constraint + "\"POINT_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"POINT_TIME\" TEXT ," + // 1: pointTime
                "\"MAIN_TIME\" TEXT ," + // 2: mainTime
                "\"X\" REAL NOT NULL ," + // 3: x
                "\"Y\" REAL NOT NULL);"); // 4: y
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"POINT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PointBean entity) {
        // Clearing first means a null pointTime or mainTime stays NULL instead of carrying a value
        // from the last bean bound to this statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String pointTime = entity.getPointTime();
        if (pointTime != null) {
            stmt.bindString(2, pointTime);
        }

        String mainTime = entity.getMainTime();
        if (mainTime != null) {
            stmt.bindString(3, mainTime);
        }

        // Float coordinates are widened to double for the REAL column, which is exact: 12.5f binds
        // as 12.5, and getFloat narrows it back to the same float.
        stmt.bindDouble(4, entity.getX());

        stmt.bindDouble(5, entity.getY());
    }

    /**
     * Same bindings as the DatabaseStatement overload, for a raw Android statement; keep both in
     * step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PointBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String pointTime = entity.getPointTime();
        if (pointTime != null) {
            stmt.bindString(2, pointTime);
        }

        String mainTime = entity.getMainTime();
        if (mainTime != null) {
            stmt.bindString(3, mainTime);
        }

        stmt.bindDouble(4, entity.getX());

        stmt.bindDouble(5, entity.getY());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at offset+0; a NULL _id yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PointBean readEntity(Cursor cursor, int offset) {
        // Coordinates are read with getFloat and no isNull check, relying on the NOT NULL
        // constraint on X and Y.
        PointBean entity = new PointBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // pointTime
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // mainTime
                cursor.getFloat(offset + 3), // x
                cursor.getFloat(offset + 4) // y
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PointBean entity, int offset) {
        // Same column mapping as readEntity above, but writes into an existing bean.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPointTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMainTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setX(cursor.getFloat(offset + 3));
        entity.setY(cursor.getFloat(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(PointBean entity, long rowId) {
        // Copies the new row id into the bean after insert, so a point inserted with a null id
        // holds its row key afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PointBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PointBean entity) {
        // Needs a non-null bean, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
