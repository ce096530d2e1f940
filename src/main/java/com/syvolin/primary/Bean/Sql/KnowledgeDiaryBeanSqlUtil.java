/*
 * Holds one KnowledgeDiaryBeanDao behind an eagerly created singleton: initDbHelp opens the
 * KnowledgeDiaryBean_db file and takes the DAO from a new session, after which addList saves a
 * batch of beans and searchAll loads the whole table.
 */
package com.syvolin.primary.Bean.Sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton wrapper around KnowledgeDiaryBeanDao. initDbHelp must be called first, or every method
 * throws NullPointerException on the null DAO.
 */
public class KnowledgeDiaryBeanSqlUtil {

    /**
     * Built at class load, so getInstance returns this object even before the DAO is set.
     */
    private static final KnowledgeDiaryBeanSqlUtil ourInstance = new KnowledgeDiaryBeanSqlUtil();

    public static KnowledgeDiaryBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private KnowledgeDiaryBeanDao mKnowledgeDiaryBeanDao;


    private KnowledgeDiaryBeanSqlUtil() {
    }

    public void initDbHelp(Context context) {
        // Calling initDbHelp again builds a new helper and session and replaces the DAO; the file
        // name is specific to this class.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "KnowledgeDiaryBean_db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoSession daoSession = new DaoMaster(db).newSession();
        mKnowledgeDiaryBeanDao = daoSession.getKnowledgeDiaryBeanDao();
    }

    public void addList(List<KnowledgeDiaryBean> beans) {
        // All beans are written in one transaction; an existing id replaces its row, and a null id
        // receives a new one.
        mKnowledgeDiaryBeanDao.insertOrReplaceInTx(beans);
    }

    public List<KnowledgeDiaryBean> searchAll() {
        // No ORDER BY, so the row order is whatever SQLite returns.
        List<KnowledgeDiaryBean>  beans = mKnowledgeDiaryBeanDao.queryBuilder().build().list();

        // Callers always get a list, empty instead of null.
        if (beans == null)
            return new ArrayList<>();
        return beans;
    }
}
