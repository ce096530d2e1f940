/*
 * Shared single access point for challenge history. initDbHelp opens the ChallengeHistoryBean_db
 * database and keeps its DAO; after that, add stores a result and searchAll returns every stored
 * row.
 */
package com.syvolin.primary.Bean.Sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton wrapper around ChallengeHistoryBeanDao. initDbHelp must be called first, or every method
 * throws NullPointerException on the null DAO.
 */
public class ChallengeHistoryBeanSqlUtil {

    private static final ChallengeHistoryBeanSqlUtil ourInstance = new ChallengeHistoryBeanSqlUtil();

    public static ChallengeHistoryBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private ChallengeHistoryBeanDao mChallengeHistoryBeanDao;


    private ChallengeHistoryBeanSqlUtil() {
    }

    public void initDbHelp(Context context) {
        // greenDAO's DevOpenHelper creates the tables for a new database. On a schema version
        // upgrade it drops and recreates them, so stored rows are lost.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "ChallengeHistoryBean_db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoSession daoSession = new DaoMaster(db).newSession();
        mChallengeHistoryBeanDao = daoSession.getChallengeHistoryBeanDao();
    }

    public void add(ChallengeHistoryBean challengeHistoryBean) {
        // With insertOrReplace, a bean with a null id gets a new row, and one whose id already
        // exists replaces that row.
        mChallengeHistoryBeanDao.insertOrReplace(challengeHistoryBean);
    }

    public List<ChallengeHistoryBean> searchAll() {
        List<ChallengeHistoryBean> beans = mChallengeHistoryBeanDao.queryBuilder().build().list();

        if (beans == null)
            return new ArrayList<>();
        return beans;
    }
}
