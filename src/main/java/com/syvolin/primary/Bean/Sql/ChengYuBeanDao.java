/*
 * Maps ChengYuBean to the CHENG_YU_BEAN table for greenDAO. createTable and dropTable manage the
 * schema, the bindValues overloads copy id, chengyu, detail and story into parameters 1 to 4, and
 * readKey and readEntity rebuild a key or a bean from a cursor row. The Properties ordinals, the
 * CREATE TABLE column order, the bind indexes and the cursor offsets share one order, so changing
 * a column means changing all four.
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
 * greenDAO DAO for ChengYuBean, keyed by a Long that maps to the "_id" column.
 */
public class ChengYuBeanDao extends AbstractDao<ChengYuBean, Long> {

    public static final String TABLENAME = "CHENG_YU_BEAN";

    /**
     * Properties of entity ChengYuBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * ChengYuBeanSqlUtil.searchOne compares this property with eq, which matches on the
         * CHENGYU column.
         */
        public final static Property Chengyu = new Property(1, String.class, "chengyu", false, "CHENGYU");
        public final static Property Detail = new Property(2, String.class, "detail", false, "DETAIL");
        public final static Property Story = new Property(3, String.class, "story", false, "STORY");
    }


    public ChengYuBeanDao(DaoConfig config) {
        super(config);
    }

    public ChengYuBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is kept instead of raising an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CHENG_YU_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CHENGYU\" TEXT ," + // 1: chengyu
                "\"DETAIL\" TEXT ," + // 2: detail
                "\"STORY\" TEXT);"); // 3: story
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHENG_YU_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChengYuBean entity) {
        // A null field skips its bind, so clearing first leaves that parameter NULL rather than a
        // value from an earlier bean.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so the AUTOINCREMENT key picks the row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String chengyu = entity.getChengyu();
        if (chengyu != null) {
            stmt.bindString(2, chengyu);
        }

        String detail = entity.getDetail();
        if (detail != null) {
            stmt.bindString(3, detail);
        }

        String story = entity.getStory();
        if (story != null) {
            stmt.bindString(4, story);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChengYuBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String chengyu = entity.getChengyu();
        if (chengyu != null) {
            stmt.bindString(2, chengyu);
        }

        String detail = entity.getDetail();
        if (detail != null) {
            stmt.bindString(3, detail);
        }

        String story = entity.getStory();
        if (story != null) {
            stmt.bindString(4, story);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column offset + 0 is _id; NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ChengYuBean readEntity(Cursor cursor, int offset) {
        // Each NULL column becomes a null field; with offset 0, column 1 fills chengyu and column
        // 3 fills story.
        ChengYuBean entity = new ChengYuBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // chengyu
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // detail
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // story
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ChengYuBean entity, int offset) {
        // Refills an existing bean in place from the same column positions.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setChengyu(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDetail(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStory(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(ChengYuBean entity, long rowId) {
        // The row id SQLite assigned becomes the bean's id, so a later insertOrReplace of the same
        // bean replaces this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ChengYuBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChengYuBean entity) {
        // Throws NullPointerException on a null entity, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
