/*
 * Ties the app's greenDAO schema together: it lists the 30 entity DAOs, creates or drops all of
 * their tables, and opens sessions over one database. The constructor registers each DAO class,
 * which fills daoConfigMap, and newSession hands that map to a DaoSession from which the
 * individual DAOs are obtained. OpenHelper creates all tables when a database file is first made.
 * DevOpenHelper handles a schema upgrade by dropping every table and creating them again, so
 * stored rows do not survive it.
 */
package com.syvolin.primary.Bean.Sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 22): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this number sends an existing database file through onUpgrade the next time it is
     * opened, and with DevOpenHelper that clears all tables.
     */
    public static final int SCHEMA_VERSION = 22;

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Each DAO creates its own table. With ifNotExists true, tables that already exist are
        // left alone, so the call can run on a database that holds only some of them.
        BookBeanDao.createTable(db, ifNotExists);
        BookStoreBeanDao.createTable(db, ifNotExists);
        CaseBeanDao.createTable(db, ifNotExists);
        ChallengeBeanDao.createTable(db, ifNotExists);
        ChallengeHistoryBeanDao.createTable(db, ifNotExists);
        ChengYuBeanDao.createTable(db, ifNotExists);
        ChengYuHistoryBeanDao.createTable(db, ifNotExists);
        ChineseRememberBeanDao.createTable(db, ifNotExists);
        ChineseWordBeanDao.createTable(db, ifNotExists);
        DayBeanDao.createTable(db, ifNotExists);
        DetailBeanDao.createTable(db, ifNotExists);
        EnglishRememberBeanDao.createTable(db, ifNotExists);
        EnglishWordBeanDao.createTable(db, ifNotExists);
        FamousBeanDao.createTable(db, ifNotExists);
        GradeBeanDao.createTable(db, ifNotExists);
        GuessBeanDao.createTable(db, ifNotExists);
        KnowledgeDiaryBeanDao.createTable(db, ifNotExists);
        KnowledgeHistoryBeanDao.createTable(db, ifNotExists);
        LineBeanDao.createTable(db, ifNotExists);
        NotesBeanDao.createTable(db, ifNotExists);
        PaintBeanDao.createTable(db, ifNotExists);
        PaintHistoryBeanDao.createTable(db, ifNotExists);
        PinYinBeanDao.createTable(db, ifNotExists);
        PoertyBeanDao.createTable(db, ifNotExists);
        PoetryStudyBeanDao.createTable(db, ifNotExists);
        PointBeanDao.createTable(db, ifNotExists);
        RememberBeanDao.createTable(db, ifNotExists);
        ScoreBeanDao.createTable(db, ifNotExists);
        StudyBeanDao.createTable(db, ifNotExists);
        StudyDayBeanDao.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL throw, and the drops after
        // it do not run; onUpgrade passes true.
        BookBeanDao.dropTable(db, ifExists);
        BookStoreBeanDao.dropTable(db, ifExists);
        CaseBeanDao.dropTable(db, ifExists);
        ChallengeBeanDao.dropTable(db, ifExists);
        ChallengeHistoryBeanDao.dropTable(db, ifExists);
        ChengYuBeanDao.dropTable(db, ifExists);
        ChengYuHistoryBeanDao.dropTable(db, ifExists);
        ChineseRememberBeanDao.dropTable(db, ifExists);
        ChineseWordBeanDao.dropTable(db, ifExists);
        DayBeanDao.dropTable(db, ifExists);
        DetailBeanDao.dropTable(db, ifExists);
        EnglishRememberBeanDao.dropTable(db, ifExists);
        EnglishWordBeanDao.dropTable(db, ifExists);
        FamousBeanDao.dropTable(db, ifExists);
        GradeBeanDao.dropTable(db, ifExists);
        GuessBeanDao.dropTable(db, ifExists);
        KnowledgeDiaryBeanDao.dropTable(db, ifExists);
        KnowledgeHistoryBeanDao.dropTable(db, ifExists);
        LineBeanDao.dropTable(db, ifExists);
        NotesBeanDao.dropTable(db, ifExists);
        PaintBeanDao.dropTable(db, ifExists);
        PaintHistoryBeanDao.dropTable(db, ifExists);
        PinYinBeanDao.dropTable(db, ifExists);
        PoertyBeanDao.dropTable(db, ifExists);
        PoetryStudyBeanDao.dropTable(db, ifExists);
        PointBeanDao.dropTable(db, ifExists);
        RememberBeanDao.dropTable(db, ifExists);
        ScoreBeanDao.dropTable(db, ifExists);
        StudyBeanDao.dropTable(db, ifExists);
        StudyDayBeanDao.dropTable(db, ifExists);
    }

    /**
     * Passes SCHEMA_VERSION to the underlying open helper, so each database it opens is checked
     * against and tagged with this schema version.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // ifNotExists is false because a freshly created file has no tables yet.
            createAllTables(db, false);
        }
    }

    /**
     * Convenience method using a {@link DevOpenHelper}, which drops all tables on upgrade.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens or creates the file, which runs onCreate or onUpgrade as needed
        // before the session is built.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the Android database in greenDAO's StandardDatabase, so the rest of the class
        // works through the Database interface.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each call adds a DaoConfig for that DAO to daoConfigMap, which newSession passes on to
        // every session it creates.
        registerDaoClass(BookBeanDao.class);
        registerDaoClass(BookStoreBeanDao.class);
        registerDaoClass(CaseBeanDao.class);
        registerDaoClass(ChallengeBeanDao.class);
        registerDaoClass(ChallengeHistoryBeanDao.class);
        registerDaoClass(ChengYuBeanDao.class);
        registerDaoClass(ChengYuHistoryBeanDao.class);
        registerDaoClass(ChineseRememberBeanDao.class);
        registerDaoClass(ChineseWordBeanDao.class);
        registerDaoClass(DayBeanDao.class);
        registerDaoClass(DetailBeanDao.class);
        registerDaoClass(EnglishRememberBeanDao.class);
        registerDaoClass(EnglishWordBeanDao.class);
        registerDaoClass(FamousBeanDao.class);
        registerDaoClass(GradeBeanDao.class);
        registerDaoClass(GuessBeanDao.class);
        registerDaoClass(KnowledgeDiaryBeanDao.class);
        registerDaoClass(KnowledgeHistoryBeanDao.class);
        registerDaoClass(LineBeanDao.class);
        registerDaoClass(NotesBeanDao.class);
        registerDaoClass(PaintBeanDao.class);
        registerDaoClass(PaintHistoryBeanDao.class);
        registerDaoClass(PinYinBeanDao.class);
        registerDaoClass(PoertyBeanDao.class);
        registerDaoClass(PoetryStudyBeanDao.class);
        registerDaoClass(PointBeanDao.class);
        registerDaoClass(RememberBeanDao.class);
        registerDaoClass(ScoreBeanDao.class);
        registerDaoClass(StudyBeanDao.class);
        registerDaoClass(StudyDayBeanDao.class);
    }

    public DaoSession newSession() {
        // Uses the Session identity scope: within one session, loading the same key again returns
        // the cached entity object rather than a new one.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    /**
     * Lets a caller choose the identity scope, for example IdentityScopeType.None to skip entity
     * caching.
     */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Drops all tables on upgrade and recreates them.
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Runs for any version change the platform reports as an upgrade. Every table is
            // dropped with ifExists true, so absent tables are skipped, and then onCreate builds
            // the current schema, leaving all tables empty.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
