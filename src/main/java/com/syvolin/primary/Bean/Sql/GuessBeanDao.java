/*
 * Persists GuessBean to GUESS_BEAN (id, picture, chengyu) for greenDAO's AbstractDao, which drives
 * these overrides when creating the table, binding statements, turning cursor rows into beans and
 * recording generated keys. The column order 0 id, 1 picture, 2 chengyu is shared by Properties,
 * createTable, both bindValues and both readEntity methods; changing one without the others shifts
 * values into the wrong fields. GuessBeanSqlUtil reaches this DAO through a session.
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
 * greenDAO DAO for GuessBean, keyed by a Long that maps to the "_id" column.
 */
public class GuessBeanDao extends AbstractDao<GuessBean, Long> {

    /**
     * createTable and dropTable hard-code the same quoted name instead of using this constant.
     */
    public static final String TABLENAME = "GUESS_BEAN";

    /**
     * Properties of entity GuessBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinal 1 ties picture to cursor offset+1 and bind index 2; CHENGYU likewise uses
         * offset+2 and index 3.
         */
        public final static Property Picture = new Property(1, String.class, "picture", false, "PICTURE");
        public final static Property Chengyu = new Property(2, String.class, "chengyu", false, "CHENGYU");
    }


    public GuessBeanDao(DaoConfig config) {
        super(config);
    }

    public GuessBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Neither text column has a constraint, so duplicate or NULL picture and chengyu values
        // are accepted.
        db.execSQL("CREATE TABLE " + constraint + "\"GUESS_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PICTURE\" TEXT ," + // 1: picture
                "\"CHENGYU\" TEXT);"); // 2: chengyu
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GUESS_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GuessBean entity) {
        // Clearing is needed because the statement is reused; skipped null fields must end up
        // NULL, not the previous bean's values.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id is left unbound, so SQLite assigns the next id for the INTEGER PRIMARY KEY
            // column.
            stmt.bindLong(1, id);
        }

        String picture = entity.getPicture();
        if (picture != null) {
            stmt.bindString(2, picture);
        }

        String chengyu = entity.getChengyu();
        if (chengyu != null) {
            stmt.bindString(3, chengyu);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, for an Android SQLiteStatement; keep the
     * two identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GuessBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String picture = entity.getPicture();
        if (picture != null) {
            stmt.bindString(2, picture);
        }

        String chengyu = entity.getChengyu();
        if (chengyu != null) {
            stmt.bindString(3, chengyu);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public GuessBean readEntity(Cursor cursor, int offset) {
        // With offset 0 this reads columns 0, 1 and 2 into id, picture and chengyu; a NULL column
        // becomes a null field.
        GuessBean entity = new GuessBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // picture
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // chengyu
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GuessBean entity, int offset) {
        // Refills an existing bean, replacing all three fields, rather than creating a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPicture(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setChengyu(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(GuessBean entity, long rowId) {
        // After insertOrReplaceInTx each bean that had a null id carries its new rowid, so adding
        // it again replaces that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(GuessBean entity) {
        // A null bean gives a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GuessBean entity) {
        // Unlike getKey, calling this with a null bean throws NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets greenDAO update and refresh GUESS_BEAN rows through this DAO.
        return true;
    }

}
