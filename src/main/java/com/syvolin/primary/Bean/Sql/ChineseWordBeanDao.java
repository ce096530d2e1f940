/*
 * Maps ChineseWordBean objects to the CHINESE_WORD_BEAN table for greenDAO. The static methods
 * create and drop the table, bindValues copies an entity into a statement, and readEntity and
 * readKey rebuild it from a cursor row. The columns id, word and grade keep one order across the
 * Properties ordinals, bind indexes 1 to 3 and cursor offsets 0 to 2, so any column change must
 * update all of them together.
 */
package com.syvolin.primary.Bean.Sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ChineseWordBeanDao extends AbstractDao<ChineseWordBean, Long> {

    public static final String TABLENAME = "CHINESE_WORD_BEAN";

    /**
     * Properties of entity ChineseWordBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks Id as the primary key; its column is _id, while the other fields use
         * upper-case column names.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Word = new Property(1, String.class, "word", false, "WORD");
        public final static Property Grade = new Property(2, String.class, "grade", false, "GRADE");
    }


    public ChineseWordBeanDao(DaoConfig config) {
        super(config);
    }

    public ChineseWordBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // WORD is UNIQUE, so a plain insert of a second row with the same word fails.
        // insertOrReplace instead replaces the old row, and the new row gets a new id if the
        // bean's id is null.
        db.execSQL("CREATE TABLE " + constraint + "\"CHINESE_WORD_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"WORD\" TEXT UNIQUE ," + // 1: word
                "\"GRADE\" TEXT);"); // 2: grade
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHINESE_WORD_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ChineseWordBean entity) {
        // Statements are reused across entities, so clearing first makes any field skipped below
        // bind as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Left unbound when null, so the insert leaves _id NULL and SQLite assigns the next
            // AUTOINCREMENT value.
            stmt.bindLong(1, id);
        }

        String word = entity.getWord();
        if (word != null) {
            stmt.bindString(2, word);
        }

        String grade = entity.getGrade();
        if (grade != null) {
            stmt.bindString(3, grade);
        }
    }

    /**
     * Makes the same bindings as the overload above, but for a raw Android statement; the two must
     * stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ChineseWordBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String word = entity.getWord();
        if (word != null) {
            stmt.bindString(2, word);
        }

        String grade = entity.getGrade();
        if (grade != null) {
            stmt.bindString(3, grade);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so the key is read from
        // its first column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public ChineseWordBean readEntity(Cursor cursor, int offset) {
        ChineseWordBean entity = new ChineseWordBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // word
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // grade
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, ChineseWordBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setWord(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGrade(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(ChineseWordBean entity, long rowId) {
        // Writes the rowid that SQLite assigned back into the entity, so a bean inserted with a
        // null id knows its key afterwards.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(ChineseWordBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChineseWordBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
