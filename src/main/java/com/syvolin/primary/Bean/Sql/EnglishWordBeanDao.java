/*
 * Maps EnglishWordBean objects to rows of the ENGLISH_WORD_BEAN table for greenDAO. createTable
 * and dropTable manage the table, the bindValues overloads copy a bean into a prepared statement,
 * and readKey and readEntity rebuild beans from cursor rows. Every one of them relies on the
 * column order id, english, chinese, grade, type, binding ordinal n as parameter n + 1 and reading
 * it from cursor column offset + n. After an insert, updateKeyAfterInsert stores the new row id in
 * the bean.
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
 * greenDAO DAO for EnglishWordBean, keyed by a Long that maps to the "_id" column.
 */
public class EnglishWordBeanDao extends AbstractDao<EnglishWordBean, Long> {

    public static final String TABLENAME = "ENGLISH_WORD_BEAN";

    /**
     * Properties of entity EnglishWordBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * These ordinals must match the column positions in createTable, the bind indexes minus
         * one, and the offsets added in readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property English = new Property(1, String.class, "english", false, "ENGLISH");
        public final static Property Chinese = new Property(2, String.class, "chinese", false, "CHINESE");
        public final static Property Grade = new Property(3, String.class, "grade", false, "GRADE");
        public final static Property Type = new Property(4, String.class, "type", false, "TYPE");
    }


    public EnglishWordBeanDao(DaoConfig config) {
        super(config);
    }

    public EnglishWordBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every column apart from _id is nullable TEXT, so a bean with null english, chinese,
        // grade or type is stored with NULL in those columns.
        db.execSQL("CREATE TABLE " + constraint + "\"ENGLISH_WORD_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ENGLISH\" TEXT ," + // 1: english
                "\"CHINESE\" TEXT ," + // 2: chinese
                "\"GRADE\" TEXT ," + // 3: grade
                "\"TYPE\" TEXT);"); // 4: type
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ENGLISH_WORD_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EnglishWordBean entity) {
        // The clear keeps a reused statement from carrying over values, because the null checks
        // below skip binding instead of binding NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String english = entity.getEnglish();
        if (english != null) {
            stmt.bindString(2, english);
        }

        String chinese = entity.getChinese();
        if (chinese != null) {
            stmt.bindString(3, chinese);
        }

        String grade = entity.getGrade();
        // Grade is ordinal 3 and goes to parameter 4; type follows as parameter 5.
        if (grade != null) {
            stmt.bindString(4, grade);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(5, type);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, EnglishWordBean entity) {
        // Same binding as the overload above, for the platform SQLiteStatement; both must change
        // together.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String english = entity.getEnglish();
        if (english != null) {
            stmt.bindString(2, english);
        }

        String chinese = entity.getChinese();
        if (chinese != null) {
            stmt.bindString(3, chinese);
        }

        String grade = entity.getGrade();
        if (grade != null) {
            stmt.bindString(4, grade);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(5, type);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from column offset + 0 and gives null for a NULL column rather than
        // calling getLong on it.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public EnglishWordBean readEntity(Cursor cursor, int offset) {
        // With offset 0, id, english, chinese, grade and type come from columns 0 to 4; each NULL
        // column becomes a null field.
        EnglishWordBean entity = new EnglishWordBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // english
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // chinese
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // grade
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // type
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, EnglishWordBean entity, int offset) {
        // Refreshes an existing bean in place, so fields the row holds as NULL are set to null
        // here.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setEnglish(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setChinese(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGrade(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(EnglishWordBean entity, long rowId) {
        // Example: a bean inserted with a null id that lands as row 20 gets id 20, so a later
        // insertOrReplace of it overwrites row 20.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(EnglishWordBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(EnglishWordBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
