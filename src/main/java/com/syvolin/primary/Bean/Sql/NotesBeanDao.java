/*
 * Converts NotesBean objects to and from rows of the NOTES_BEAN table, which has seven columns:
 * the integer key _id and six TEXT columns. Writing goes through bindValues, which puts each
 * non-null field at its one-based parameter. Reading goes through readEntity, which takes each
 * column at offset plus its ordinal. updateKeyAfterInsert copies the new row id back into the
 * bean, after which getKey and hasKey report it. Column position is the shared contract, so
 * Properties, createTable, both bindValues overloads and both readEntity methods must be edited
 * together.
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
 * greenDAO DAO for NotesBean, keyed by a Long that maps to the "_id" column.
 */
public class NotesBeanDao extends AbstractDao<NotesBean, Long> {

    public static final String TABLENAME = "NOTES_BEAN";

    /**
     * Properties of entity NotesBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * These Properties feed QueryBuilder conditions; for example, Date.eq(x) matches on the
         * DATE column. The ordinal gives the column's position, so Detail at 6 is the seventh
         * column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Date = new Property(1, String.class, "date", false, "DATE");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Center = new Property(3, String.class, "center", false, "CENTER");
        public final static Property Object = new Property(4, String.class, "object", false, "OBJECT");
        public final static Property Grade = new Property(5, String.class, "grade", false, "GRADE");
        public final static Property Detail = new Property(6, String.class, "detail", false, "DETAIL");
    }


    public NotesBeanDao(DaoConfig config) {
        super(config);
    }

    public NotesBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite gives each new row a larger id than
        // any used before, even after rows are deleted.
        db.execSQL("CREATE TABLE " + constraint + "\"NOTES_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DATE\" TEXT ," + // 1: date
                "\"TITLE\" TEXT ," + // 2: title
                "\"CENTER\" TEXT ," + // 3: center
                "\"OBJECT\" TEXT ," + // 4: object
                "\"GRADE\" TEXT ," + // 5: grade
                "\"DETAIL\" TEXT);"); // 6: detail
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the SQL is DROP TABLE "NOTES_BEAN", which fails if the table is
        // absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NOTES_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NotesBean entity) {
        // Without this, a reused statement would keep an old title, say, when the new bean's title
        // is null.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(2, date);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String center = entity.getCenter();
        if (center != null) {
            stmt.bindString(4, center);
        }

        String object = entity.getObject();
        if (object != null) {
            stmt.bindString(5, object);
        }

        String grade = entity.getGrade();
        if (grade != null) {
            stmt.bindString(6, grade);
        }

        String detail = entity.getDetail();
        if (detail != null) {
            // detail is parameter 7, one more than its ordinal 6 in Properties, because statement
            // parameters count from 1.
            stmt.bindString(7, detail);
        }
    }

    /**
     * This is the Android SQLiteStatement form of the method above, and the two must bind the same
     * fields at the same indices.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, NotesBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(2, date);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String center = entity.getCenter();
        if (center != null) {
            stmt.bindString(4, center);
        }

        String object = entity.getObject();
        if (object != null) {
            stmt.bindString(5, object);
        }

        String grade = entity.getGrade();
        if (grade != null) {
            stmt.bindString(6, grade);
        }

        String detail = entity.getDetail();
        if (detail != null) {
            stmt.bindString(7, detail);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public NotesBean readEntity(Cursor cursor, int offset) {
        // If this bean's columns start at offset 3 of a joined row, id is read from column 3 and
        // detail from column 9.
        NotesBean entity = new NotesBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // date
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // center
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // object
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // grade
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // detail
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, NotesBean entity, int offset) {
        // Overwrites every field of an existing bean, setting to null those the row holds as NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCenter(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setObject(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGrade(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDetail(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(NotesBean entity, long rowId) {
        // rowId is SQLite's id for the new row; it becomes both the bean's id and the DAO key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(NotesBean entity) {
        // A null entity and a bean that was never inserted both give a null key.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NotesBean entity) {
        // True only once an id is set, either by the caller or after an insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
