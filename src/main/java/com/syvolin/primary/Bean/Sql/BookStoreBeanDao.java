/*
 * Maps BookStoreBean to a four-column table: an autoincrement key plus nullable book name, title
 * and detail text. On write greenDAO calls bindValues to place each field at its bind position,
 * and on read readEntity takes the columns from the given cursor offset. After insert, the row id
 * is written back to the entity. For each column, the property index, the cursor offset and the
 * bind position (index plus one) must agree.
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
 * greenDAO DAO for BookStoreBean, keyed by a Long that maps to the "_id" column.
 */
public class BookStoreBeanDao extends AbstractDao<BookStoreBean, Long> {

    public static final String TABLENAME = "BOOK_STORE_BEAN";

    /**
     * Properties of entity BookStoreBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * For example, Detail has index 3, so it is read at offset + 3 and bound at position 4.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BookName = new Property(1, String.class, "bookName", false, "BOOK_NAME");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Detail = new Property(3, String.class, "detail", false, "DETAIL");
    }


    public BookStoreBeanDao(DaoConfig config) {
        super(config);
    }

    public BookStoreBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only the key has a constraint, and every text column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"BOOK_STORE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BOOK_NAME\" TEXT ," + // 1: bookName
                "\"TITLE\" TEXT ," + // 2: title
                "\"DETAIL\" TEXT);"); // 3: detail
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOK_STORE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BookStoreBean entity) {
        // Clearing first keeps values bound for an earlier entity from carrying over when the
        // statement is reused, since null fields below are skipped.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves the key unbound, so SQLite assigns the next key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // A null string field is not bound and is stored as NULL.
        String bookName = entity.getBookName();
        if (bookName != null) {
            stmt.bindString(2, bookName);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String detail = entity.getDetail();
        if (detail != null) {
            stmt.bindString(4, detail);
        }
    }

    /**
     * Same binding as above, for a raw SQLiteStatement; both overloads must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BookStoreBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String bookName = entity.getBookName();
        if (bookName != null) {
            stmt.bindString(2, bookName);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String detail = entity.getDetail();
        if (detail != null) {
            stmt.bindString(4, detail);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public BookStoreBean readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull, so a NULL id reads back as null rather than a
        // number.
        BookStoreBean entity = new BookStoreBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bookName
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // detail
        );
        return entity;
    }

    /**
     * Refills an existing object in place, using the same column mapping as the constructor form.
     */
    @Override
    public void readEntity(Cursor cursor, BookStoreBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBookName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDetail(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(BookStoreBean entity, long rowId) {
        // Writing the row id back lets later updates and deletes find this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BookStoreBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BookStoreBean entity) {
        // Unlike getKey, this does not accept a null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
