/*
 * Maps PoertyBean objects to the ten-column POERTY_BEAN table for greenDAO's AbstractDao: it
 * creates and drops the table, binds a bean's fields into insert and update statements, and turns
 * cursor rows back into beans. A single column order ties everything together, from the Properties
 * ordinals and the CREATE TABLE list to the bind indices, which are the ordinal plus one, and the
 * cursor reads, which are the ordinal plus the given offset. Apart from the integer key all
 * columns are nullable TEXT, so a null field stays NULL in the row and comes back as null.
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
 * greenDAO DAO for PoertyBean, keyed by a Long that maps to the "_id" column.
 */
public class PoertyBeanDao extends AbstractDao<PoertyBean, Long> {

    /**
     * Has to equal the quoted name used in createTable and dropTable.
     */
    public static final String TABLENAME = "POERTY_BEAN";

    /**
     * Properties of entity PoertyBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, field name, primary-key flag and column name;
         * only Id is the key, and its ordinal 0 is the position readKey reads.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Grade = new Property(2, String.class, "grade", false, "GRADE");
        public final static Property Type = new Property(3, String.class, "type", false, "TYPE");
        public final static Property Time = new Property(4, String.class, "time", false, "TIME");
        public final static Property Detail = new Property(5, String.class, "detail", false, "DETAIL");
        public final static Property Author = new Property(6, String.class, "author", false, "AUTHOR");
        public final static Property Zhushi = new Property(7, String.class, "zhushi", false, "ZHUSHI");
        public final static Property Yiwen = new Property(8, String.class, "yiwen", false, "YIWEN");
        public final static Property Shangxi = new Property(9, String.class, "shangxi", false, "SHANGXI");
    }


    public PoertyBeanDao(DaoConfig config) {
        super(config);
    }

    public PoertyBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true puts IF NOT EXISTS before the table name so an existing table is kept; with
        // false the statement fails if POERTY_BEAN already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"POERTY_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TITLE\" TEXT ," + // 1: title
                "\"GRADE\" TEXT ," + // 2: grade
                "\"TYPE\" TEXT ," + // 3: type
                "\"TIME\" TEXT ," + // 4: time
                "\"DETAIL\" TEXT ," + // 5: detail
                "\"AUTHOR\" TEXT ," + // 6: author
                "\"ZHUSHI\" TEXT ," + // 7: zhushi
                "\"YIWEN\" TEXT ," + // 8: yiwen
                "\"SHANGXI\" TEXT);"); // 9: shangxi
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL fail; true turns that case
        // into a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"POERTY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PoertyBean entity) {
        // Clearing the bindings first keeps values from a previous bean out of this statement: any
        // null field below is simply skipped and so stays NULL, and a null id lets AUTOINCREMENT
        // choose the key.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String grade = entity.getGrade();
        if (grade != null) {
            stmt.bindString(3, grade);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(5, time);
        }

        String detail = entity.getDetail();
        if (detail != null) {
            stmt.bindString(6, detail);
        }

        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(7, author);
        }

        String zhushi = entity.getZhushi();
        if (zhushi != null) {
            stmt.bindString(8, zhushi);
        }

        String yiwen = entity.getYiwen();
        if (yiwen != null) {
            stmt.bindString(9, yiwen);
        }

        // Bind index is the Property ordinal plus one, so shangxi, with ordinal 9, binds at 10.
        String shangxi = entity.getShangxi();
        if (shangxi != null) {
            stmt.bindString(10, shangxi);
        }
    }

    /**
     * Twin of the DatabaseStatement overload for a raw Android SQLiteStatement; the two must bind
     * identical indices.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PoertyBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String grade = entity.getGrade();
        if (grade != null) {
            stmt.bindString(3, grade);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(5, time);
        }

        String detail = entity.getDetail();
        if (detail != null) {
            stmt.bindString(6, detail);
        }

        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(7, author);
        }

        String zhushi = entity.getZhushi();
        if (zhushi != null) {
            stmt.bindString(8, zhushi);
        }

        String yiwen = entity.getYiwen();
        if (yiwen != null) {
            stmt.bindString(9, yiwen);
        }

        String shangxi = entity.getShangxi();
        if (shangxi != null) {
            stmt.bindString(10, shangxi);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row; column offset+0 holds
        // _id, and a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PoertyBean readEntity(Cursor cursor, int offset) {
        // Values go positionally into the ten-argument constructor; with offset 0, column 4
        // becomes time and column 9 shangxi.
        PoertyBean entity = new PoertyBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // grade
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // type
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // time
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // detail
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // author
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // zhushi
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // yiwen
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // shangxi
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PoertyBean entity, int offset) {
        // Refills an existing bean in place with the same column mapping as the constructor-based
        // readEntity above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGrade(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDetail(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAuthor(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setZhushi(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setYiwen(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setShangxi(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }

    @Override
    protected final Long updateKeyAfterInsert(PoertyBean entity, long rowId) {
        // Stores the id SQLite assigned, so a bean inserted with a null id now holds its row key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PoertyBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PoertyBean entity) {
        // Reports whether the bean already has a key; unlike getKey it calls getId directly, so a
        // null bean throws NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
