/*
 * Persists GradeBean to the three-column GRADE_BEAN table (id, object, grade) for greenDAO's
 * AbstractDao, which calls these overrides for table setup, statement binding, cursor reading and
 * key handling. Each column's Properties ordinal is its cursor offset and, plus one, its bind
 * index, so createTable, both bindValues and both readEntity methods must keep the same column
 * order. GradeBeanSqlUtil filters on the OBJECT column through Properties.Object.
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
 * greenDAO DAO for GradeBean, keyed by a Long that maps to the "_id" column.
 */
public class GradeBeanDao extends AbstractDao<GradeBean, Long> {

    /**
     * Not read by createTable or dropTable, which write the name out, so a rename has to change
     * all three.
     */
    public static final String TABLENAME = "GRADE_BEAN";

    /**
     * Properties of entity GradeBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * searchOne builds object = ? from this; ordinal 1 means cursor offset+1 and bind index 2.
         */
        public final static Property Object = new Property(1, String.class, "object", false, "OBJECT");
        public final static Property Grade = new Property(2, String.class, "grade", false, "GRADE");
    }


    public GradeBeanDao(DaoConfig config) {
        super(config);
    }

    public GradeBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // No NOT NULL or UNIQUE constraint, so several rows can share one OBJECT value and either
        // text column may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"GRADE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"OBJECT\" TEXT ," + // 1: object
                "\"GRADE\" TEXT);"); // 2: grade
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GRADE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GradeBean entity) {
        // A reused statement keeps earlier parameters; clearing makes a null object or grade store
        // NULL instead of the previous bean's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String object = entity.getObject();
        if (object != null) {
            stmt.bindString(2, object);
        }

        String grade = entity.getGrade();
        if (grade != null) {
            stmt.bindString(3, grade);
        }
    }

    /**
     * Must bind the same indices as the DatabaseStatement overload above; a change to one needs
     * the same change to the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GradeBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String object = entity.getObject();
        if (object != null) {
            stmt.bindString(2, object);
        }

        String grade = entity.getGrade();
        if (grade != null) {
            stmt.bindString(3, grade);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public GradeBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor order id, object, grade at offsets 0, 1, 2; with offset
        // 3 the bean is read from columns 3, 4 and 5.
        GradeBean entity = new GradeBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // object
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // grade
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GradeBean entity, int offset) {
        // Overwrites every field of an existing bean in place; a NULL column sets the field to
        // null instead of leaving it unchanged.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setObject(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGrade(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(GradeBean entity, long rowId) {
        // Writes the SQLite rowid back into the bean, so a later insertOrReplace with that bean
        // replaces the same row instead of adding one.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(GradeBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GradeBean entity) {
        // Null id means no row yet; unlike getKey, a null bean throws NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
