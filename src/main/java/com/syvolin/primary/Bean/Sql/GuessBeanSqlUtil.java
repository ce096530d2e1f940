/*
 * Holds one GuessBeanDao behind a singleton: initDbHelp opens the GuessBean_db file and takes the
 * DAO from a new session, then addList writes beans in one transaction and searchAll reads every
 * row.
 */
package com.syvolin.primary.Bean.Sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton wrapper around GuessBeanDao. initDbHelp must be called first, or every method
 * throws NullPointerException on the null DAO.
 */
public class GuessBeanSqlUtil {

    /**
     * Created at class load, so getInstance never returns null, even before initDbHelp.
     */
    private static final GuessBeanSqlUtil ourInstance = new GuessBeanSqlUtil();

    public static GuessBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private GuessBeanDao mGuessBeanDao;


    private GuessBeanSqlUtil() {
    }

    public void initDbHelp(Context context) {
        // Every call builds a new helper and session and replaces the DAO; the database file name
        // is specific to this class.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "GuessBean_db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoSession daoSession = new DaoMaster(db).newSession();
        mGuessBeanDao = daoSession.getGuessBeanDao();
    }

    public void addList(List<GuessBean> beans) {
        // One transaction for the whole list; a bean whose id matches a row replaces it, and one
        // with null id gets a new id.
        mGuessBeanDao.insertOrReplaceInTx(beans);
    }

    public List<GuessBean> searchAll() {
        // No ORDER BY, so rows come back in whatever order SQLite returns them.
        List<GuessBean>  beans = mGuessBeanDao.queryBuilder().build().list();

        if (beans == null)
            return new ArrayList<>();
        return beans;
    }
}
