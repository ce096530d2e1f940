/*
 * Maps FamousBean objects to the one-column FAMOUS_BEAN table for greenDAO's AbstractDao, which
 * calls these overrides to create and drop the table, bind the id into prepared statements,
 * rebuild beans from cursor rows and store the key SQLite generates on insert. The id is both the
 * only column and the primary key, so every method here reads or writes just that column.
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
 * greenDAO DAO for FamousBean, keyed by a Long that maps to the "_id" column.
 */
public class FamousBeanDao extends AbstractDao<FamousBean, Long> {

    /**
     * createTable and dropTable spell the table name themselves, so a rename must change all three
     * places.
     */
    public static final String TABLENAME = "FAMOUS_BEAN";

    /**
     * Properties of entity FamousBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the cursor offset the read methods use and, plus one, the bind index 1 used
         * by both bindValues methods.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }


    public FamousBeanDao(DaoConfig config) {
        super(config);
    }

    public FamousBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT stops SQLite from reusing the ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"FAMOUS_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT);"); // 0: id
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FAMOUS_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FamousBean entity) {
        // A reused statement keeps its old parameters, so without clearing, a bean with null id
        // would be bound with the previous bean's id instead of NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FamousBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, 0 for a plain query on this
        // table.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FamousBean readEntity(Cursor cursor, int offset) {
        FamousBean entity = new FamousBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FamousBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    protected final Long updateKeyAfterInsert(FamousBean entity, long rowId) {
        // Copies the rowid into the bean, so a bean inserted with null id then holds, for example,
        // 5, and hasKey returns true.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FamousBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FamousBean entity) {
        // A null id means the bean has no row yet; unlike getKey, a null bean throws
        // NullPointerException here.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
