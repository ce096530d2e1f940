/*
 * Maps ChengYuHistoryBean to the CHENG_YU_HISTORY_BEAN table for greenDAO; the table's only column
 * is the _id key. Binding and reading therefore touch just parameter 1 and cursor column offset +
 * 0. Each insert with a null id adds a row distinguished only by its generated id.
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
 * greenDAO DAO for ChengYuHistoryBean, keyed by a Long that maps to the "_id" column.
 */
public class ChengYuHistoryBeanDao extends AbstractDao<ChengYuHistoryBean, Long> {

    public static final String TABLENAME = "CHENG_YU_HISTORY_BEAN";

    /**
     * Properties of entity ChengYuHistoryBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only property; index 0 and the primary-key flag match column offset + 0 in the
         * readers.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }


    public ChengYuHistoryBeanDao(DaoConfig config) {
        super(config);
    }

    public ChengYuHistoryBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The table holds only the AUTOINCREMENT key column; with ifNotExists true, an existing
        // table is kept.
        db.execSQL("CREATE TABLE " + constraint + "\"CHENG_YU_HISTORY_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT);"); // 0: id
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHENG_YU_HISTORY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChengYuHistoryBean entity) {
        // Clearing first means a null id leaves parameter 1 NULL rather than a previous value, so
        // SQLite assigns the key.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChengYuHistoryBean entity) {
        // Same binding as the DatabaseStatement overload, for Android's SQLiteStatement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column offset + 0 is _id; NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ChengYuHistoryBean readEntity(Cursor cursor, int offset) {
        ChengYuHistoryBean entity = new ChengYuHistoryBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ChengYuHistoryBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    protected final Long updateKeyAfterInsert(ChengYuHistoryBean entity, long rowId) {
        // Writes the generated row id into the bean; since id is its only field, this is the only
        // change an insert makes to it.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ChengYuHistoryBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChengYuHistoryBean entity) {
        // Throws NullPointerException on a null entity, whereas getKey returns null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
