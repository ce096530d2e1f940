/*
 * Maps CaseBean to a four-column table: an autoincrement key, nullable MAIN_TIME and IMG_PATH
 * text, and a NOT NULL integer NUM. greenDAO calls bindValues to write each field at its bind
 * position, readEntity to rebuild an entity from the given cursor offset, and updateKeyAfterInsert
 * to store the new row id. The property index, cursor offset and bind position (index plus one)
 * must agree column by column.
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
 * greenDAO DAO for CaseBean, keyed by a Long that maps to the "_id" column.
 */
public class CaseBeanDao extends AbstractDao<CaseBean, Long> {

    public static final String TABLENAME = "CASE_BEAN";

    /**
     * Properties of entity CaseBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MainTime = new Property(1, String.class, "mainTime", false, "MAIN_TIME");
        /**
         * Num is int.class, a primitive, which is why its column is NOT NULL and is never checked
         * for null.
         */
        public final static Property Num = new Property(2, int.class, "num", false, "NUM");
        public final static Property ImgPath = new Property(3, String.class, "imgPath", false, "IMG_PATH");
    }


    public CaseBeanDao(DaoConfig config) {
        super(config);
    }

    public CaseBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // For example, IMG_PATH is property 3, so it is read at offset + 3 and bound at position
        // 4.
        db.execSQL("CREATE TABLE " + constraint + "\"CASE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MAIN_TIME\" TEXT ," + // 1: mainTime
                "\"NUM\" INTEGER NOT NULL ," + // 2: num
                "\"IMG_PATH\" TEXT);"); // 3: imgPath
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CASE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CaseBean entity) {
        // Clearing first keeps an earlier entity's values from carrying over when the statement is
        // reused, since null fields are skipped.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id is left unbound, so SQLite assigns the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String mainTime = entity.getMainTime();
        if (mainTime != null) {
            stmt.bindString(2, mainTime);
        }

        // num is always bound, so NUM never receives NULL and its NOT NULL constraint holds.
        stmt.bindLong(3, entity.getNum());

        String imgPath = entity.getImgPath();
        if (imgPath != null) {
            stmt.bindString(4, imgPath);
        }
    }

    /**
     * Same binding as above, for a raw SQLiteStatement; both overloads must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CaseBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String mainTime = entity.getMainTime();
        if (mainTime != null) {
            stmt.bindString(2, mainTime);
        }

        stmt.bindLong(3, entity.getNum());

        String imgPath = entity.getImgPath();
        if (imgPath != null) {
            stmt.bindString(4, imgPath);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CaseBean readEntity(Cursor cursor, int offset) {
        // getInt reads num without an isNull check because the column is NOT NULL, while the
        // nullable columns map NULL back to null.
        CaseBean entity = new CaseBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mainTime
                cursor.getInt(offset + 2), // num
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // imgPath
        );
        return entity;
    }

    /**
     * Refills an existing CaseBean in place, with the same offsets as the constructor form.
     */
    @Override
    public void readEntity(Cursor cursor, CaseBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMainTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNum(cursor.getInt(offset + 2));
        entity.setImgPath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(CaseBean entity, long rowId) {
        // The row id written back here lets later updates and deletes find this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CaseBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CaseBean entity) {
        // Unlike getKey, this does not accept a null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
