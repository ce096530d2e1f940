/*
 * Maps PaintHistoryBean objects onto the PAINT_HISTORY_BEAN table, whose columns mirror PAINT_BEAN
 * but hold their own rows. Saving binds the bean's fields as one-based statement parameters, and
 * loading reads them from the cursor starting at a given offset. Inserting a bean without an id
 * ends with updateKeyAfterInsert storing the row id SQLite chose. Every method here depends on the
 * single column order id, title, author, imgPath, detail, authorDetail.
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
 * greenDAO DAO for PaintHistoryBean, keyed by a Long that maps to the "_id" column.
 */
public class PaintHistoryBeanDao extends AbstractDao<PaintHistoryBean, Long> {

    /**
     * Table name used by greenDAO; createTable and dropTable spell the same name inside their
     * quoted SQL.
     */
    public static final String TABLENAME = "PAINT_HISTORY_BEAN";

    /**
     * Properties of entity PaintHistoryBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 5 are the cursor positions readEntity uses relative to offset, so
         * AuthorDetail at 5 is the last column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Author = new Property(2, String.class, "author", false, "AUTHOR");
        public final static Property ImgPath = new Property(3, String.class, "imgPath", false, "IMG_PATH");
        public final static Property Detail = new Property(4, String.class, "detail", false, "DETAIL");
        public final static Property AuthorDetail = new Property(5, String.class, "authorDetail", false, "AUTHOR_DETAIL");
    }


    public PaintHistoryBeanDao(DaoConfig config) {
        super(config);
    }

    public PaintHistoryBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The quoted identifiers keep the names exact, and AUTOINCREMENT keeps SQLite from giving
        // a deleted row's id to a new row.
        db.execSQL("CREATE TABLE " + constraint + "\"PAINT_HISTORY_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TITLE\" TEXT ," + // 1: title
                "\"AUTHOR\" TEXT ," + // 2: author
                "\"IMG_PATH\" TEXT ," + // 3: imgPath
                "\"DETAIL\" TEXT ," + // 4: detail
                "\"AUTHOR_DETAIL\" TEXT);"); // 5: authorDetail
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Removes the table together with all its rows.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PAINT_HISTORY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PaintHistoryBean entity) {
        // Starts each bean from a fresh slate, so a field that is null now is not bound with the
        // previous bean's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // An unbound id is NULL, so SQLite assigns the next id for this row.
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(3, author);
        }

        String imgPath = entity.getImgPath();
        if (imgPath != null) {
            stmt.bindString(4, imgPath);
        }

        String detail = entity.getDetail();
        if (detail != null) {
            stmt.bindString(5, detail);
        }

        String authorDetail = entity.getAuthorDetail();
        if (authorDetail != null) {
            stmt.bindString(6, authorDetail);
        }
    }

    /**
     * Kept in step with the overload above; a new column needs a bind in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PaintHistoryBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(3, author);
        }

        String imgPath = entity.getImgPath();
        if (imgPath != null) {
            stmt.bindString(4, imgPath);
        }

        String detail = entity.getDetail();
        if (detail != null) {
            stmt.bindString(5, detail);
        }

        String authorDetail = entity.getAuthorDetail();
        if (authorDetail != null) {
            stmt.bindString(6, authorDetail);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the key column is NULL, and the stored row id otherwise.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PaintHistoryBean readEntity(Cursor cursor, int offset) {
        // With offset 0, the usual case for a plain query, title comes from column 1 and
        // authorDetail from column 5.
        PaintHistoryBean entity = new PaintHistoryBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // author
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // imgPath
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // detail
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // authorDetail
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PaintHistoryBean entity, int offset) {
        // Reloads an existing bean from the row, so code holding that bean sees the stored values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAuthor(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImgPath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDetail(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAuthorDetail(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(PaintHistoryBean entity, long rowId) {
        // The bean keeps the assigned id, and the same value becomes its DAO key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PaintHistoryBean entity) {
        // A null entity and an unsaved bean both give a null key.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PaintHistoryBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
