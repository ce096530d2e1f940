/*
 * Maps PinYinBean objects to rows of the PIN_YIN_BEAN table for greenDAO's AbstractDao, which
 * calls these hooks to create or drop the table, bind a bean's fields into insert and update
 * statements, and rebuild beans from cursor rows. One column order must agree in four places: the
 * Properties ordinals, the CREATE TABLE column list, the bind indices (ordinal plus one) and the
 * cursor reads (ordinal plus offset). A row id assigned on insert is written back into the bean,
 * so the bean carries its key afterwards.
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
 * greenDAO DAO for PinYinBean, keyed by a Long that maps to the "_id" column.
 */
public class PinYinBeanDao extends AbstractDao<PinYinBean, Long> {

    /**
     * Must match the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "PIN_YIN_BEAN";

    /**
     * Properties of entity PinYinBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property arguments are ordinal, Java type, field name, primary-key flag and column name;
         * PinYinBeanSqlUtil filters on Type with eq.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Pinyin = new Property(1, String.class, "pinyin", false, "PINYIN");
        public final static Property Type = new Property(2, String.class, "type", false, "TYPE");
    }


    public PinYinBeanDao(DaoConfig config) {
        super(config);
    }

    public PinYinBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS "PIN_YIN_BEAN", so
        // an existing table is left alone; with false, execSQL fails if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"PIN_YIN_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PINYIN\" TEXT ," + // 1: pinyin
                "\"TYPE\" TEXT);"); // 2: type
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PIN_YIN_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PinYinBean entity) {
        // Clearing first leaves every parameter skipped below as NULL rather than a value from the
        // previous bean; a null id thus lets SQLite's AUTOINCREMENT pick the key.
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
    }

    /**
     * Same binding as the DatabaseStatement overload, for a raw Android statement; both must
     * change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PinYinBean entity) {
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
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PinYinBean readEntity(Cursor cursor, int offset) {
        PinYinBean entity = new PinYinBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // pinyin
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // type
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PinYinBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPinyin(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(PinYinBean entity, long rowId) {
        // Copies the new row id into the bean, so a bean inserted with a null id carries its key
        // afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PinYinBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PinYinBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
