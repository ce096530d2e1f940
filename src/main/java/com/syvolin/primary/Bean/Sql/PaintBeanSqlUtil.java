/*
 * Gives the app one shared object for saving and listing PaintBean rows in a database file of
 * their own. initDbHelp must run before addList or searchAll, because both use the DAO it sets.
 */
package com.syvolin.primary.Bean.Sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton wrapper around PaintBeanDao. initDbHelp must be called first, or every method
 * throws NullPointerException on the null DAO.
 */
public class PaintBeanSqlUtil {

    private static final PaintBeanSqlUtil ourInstance = new PaintBeanSqlUtil();

    public static PaintBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private PaintBeanDao mPaintBeanDao;


    private PaintBeanSqlUtil() {
    }

    public void initDbHelp(Context context) {
        // Opens or creates the database named PaintBean_db, then takes the PaintBeanDao from a new
        // session on it.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "PaintBean_db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoSession daoSession = new DaoMaster(db).newSession();
        mPaintBeanDao = daoSession.getPaintBeanDao();
    }

    public void addList(List<PaintBean> beans) {
        // All beans are written in one transaction: those with an id replace that row, and those
        // without get new ids.
        mPaintBeanDao.insertOrReplaceInTx(beans);
    }

    public List<PaintBean> searchAll() {
        List<PaintBean>  beans = mPaintBeanDao.queryBuilder().build().list();

        // Callers get a non-null list, which is empty when the table has no rows.
        if (beans == null)
            return new ArrayList<>();
        return beans;
    }
}
