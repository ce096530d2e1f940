/*
 * Maps DetailBean objects to rows of the DETAIL_BEAN table for greenDAO. createTable and dropTable
 * manage the schema, the bindValues overloads write a bean into a prepared statement, and readKey
 * and readEntity turn cursor rows back into beans. All of these depend on the fixed column order
 * id, title, detail, center: property ordinal n is bound as parameter n + 1 and read from cursor
 * column offset + n. updateKeyAfterInsert is what gives a newly inserted bean its id.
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
 * greenDAO DAO for DetailBean, keyed by a Long that maps to the "_id" column.
 */
public class DetailBeanDao extends AbstractDao<DetailBean, Long> {

    public static final String TABLENAME = "DETAIL_BEAN";

    /**
     * Properties of entity DetailBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Detail = new Property(2, String.class, "detail", false, "DETAIL");
        /**
         * Ordinal 3 ties center to the fourth column, parameter 4 in bindValues and offset + 3 in
         * readEntity; adding a column means changing all of these together.
         */
        public final static Property Center = new Property(3, String.class, "center", false, "CENTER");
    }


    public DetailBeanDao(DaoConfig config) {
        super(config);
    }

    public DetailBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT on _id makes SQLite hand out ids that are never reused, even after the
        // highest row is deleted.
        db.execSQL("CREATE TABLE " + constraint + "\"DETAIL_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TITLE\" TEXT ," + // 1: title
                "\"DETAIL\" TEXT ," + // 2: detail
                "\"CENTER\" TEXT);"); // 3: center
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DETAIL_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DetailBean entity) {
        // The clear is needed because nulls are skipped below. On a reused statement, a null title
        // would otherwise keep the title bound for the previous bean.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String detail = entity.getDetail();
        if (detail != null) {
            stmt.bindString(3, detail);
        }

        String center = entity.getCenter();
        if (center != null) {
            stmt.bindString(4, center);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DetailBean entity) {
        // Same binding as the overload above, for the platform SQLiteStatement; both overloads
        // must change together when columns change.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String detail = entity.getDetail();
        if (detail != null) {
            stmt.bindString(3, detail);
        }

        String center = entity.getCenter();
        if (center != null) {
            stmt.bindString(4, center);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DetailBean readEntity(Cursor cursor, int offset) {
        // With offset 0, id, title, detail and center come from columns 0 to 3. A NULL column
        // becomes a null field because isNull is checked before each get.
        DetailBean entity = new DetailBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // detail
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // center
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DetailBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDetail(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCenter(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(DetailBean entity, long rowId) {
        // Example: inserting a bean with a null id that SQLite stores as row 12 sets the bean's id
        // to 12 and returns 12 as its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DetailBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DetailBean entity) {
        // True once the bean has an id, which an insert gives it through updateKeyAfterInsert; a
        // bean built with a null id reports false.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
