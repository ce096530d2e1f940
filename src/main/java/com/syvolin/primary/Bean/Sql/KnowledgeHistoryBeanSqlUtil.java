/*
 * Holds one KnowledgeHistoryBeanDao behind an eagerly created singleton: initDbHelp opens the
 * KnowledgeHistoryBean_db file and takes the DAO from a new session, then addList saves beans in
 * one transaction and searchAll returns every stored row.
 */
package com.syvolin.primary.Bean.Sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton wrapper around KnowledgeHistoryBeanDao. initDbHelp must be called first, or every method
 * throws NullPointerException on the null DAO.
 */
public class KnowledgeHistoryBeanSqlUtil {

    /**
     * Created when the class loads, so getInstance never returns null, even before initDbHelp
     * runs.
     */
    private static final KnowledgeHistoryBeanSqlUtil ourInstance = new KnowledgeHistoryBeanSqlUtil();

    public static KnowledgeHistoryBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private KnowledgeHistoryBeanDao mKnowledgeHistoryBeanDao;


    private KnowledgeHistoryBeanSqlUtil() {
    }

    public void initDbHelp(Context context) {
        // Each call makes a new helper and session and swaps in a new DAO; the file name differs
        // from the other utils'.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "KnowledgeHistoryBean_db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoSession daoSession = new DaoMaster(db).newSession();
        mKnowledgeHistoryBeanDao = daoSession.getKnowledgeHistoryBeanDao();
    }

    public void addList(List<KnowledgeHistoryBean> beans) {
        // One transaction for the list; a matching id replaces its row, a null id gets a generated
        // one written back.
        mKnowledgeHistoryBeanDao.insertOrReplaceInTx(beans);
    }

    public List<KnowledgeHistoryBean> searchAll() {
        // Without ORDER BY, rows come back in whatever order SQLite returns them.
        List<KnowledgeHistoryBean>  beans = mKnowledgeHistoryBeanDao.queryBuilder().build().list();

        // Callers get an empty list rather than null.
        if (beans == null)
            return new ArrayList<>();
        return beans;
    }
}
