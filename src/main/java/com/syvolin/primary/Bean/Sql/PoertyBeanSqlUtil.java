/*
 * Keeps one shared DAO for the poem table: initDbHelp opens the "PoertyBean_db" file, then addList
 * writes beans and searchAll returns every row.
 */
package com.syvolin.primary.Bean.Sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton wrapper around PoertyBeanDao. initDbHelp must be called first, or every method
 * throws NullPointerException on the null DAO.
 */
public class PoertyBeanSqlUtil {

    private static final PoertyBeanSqlUtil ourInstance = new PoertyBeanSqlUtil();

    public static PoertyBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private PoertyBeanDao mPoertyBeanDao;


    private PoertyBeanSqlUtil() {
    }

    public void initDbHelp(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "PoertyBean_db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoSession daoSession = new DaoMaster(db).newSession();
        mPoertyBeanDao = daoSession.getPoertyBeanDao();
    }

    public void addList(List<PoertyBean> beans) {
        // One transaction for the whole list; beans whose id matches a row replace it, and beans
        // with a null id get new rows with their ids filled in.
        mPoertyBeanDao.insertOrReplaceInTx(beans);
    }

    public List<PoertyBean> searchAll() {
        // An empty table gives an empty list, and the null check below means callers never receive
        // null.
        List<PoertyBean>  beans = mPoertyBeanDao.queryBuilder().build().list();

        if (beans == null)
            return new ArrayList<>();
        return beans;
    }
}
