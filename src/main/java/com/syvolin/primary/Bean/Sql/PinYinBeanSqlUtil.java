/*
 * Single shared access point to the pinyin table: initDbHelp opens the database file and keeps the
 * DAO, after which addList stores beans and searchList or searchAll reads them back.
 */
package com.syvolin.primary.Bean.Sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton wrapper around PinYinBeanDao. initDbHelp must be called first, or every method
 * throws NullPointerException on the null DAO.
 */
public class PinYinBeanSqlUtil {

    private static final PinYinBeanSqlUtil ourInstance = new PinYinBeanSqlUtil();

    public static PinYinBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private PinYinBeanDao mPinYinBeanDao;


    private PinYinBeanSqlUtil() {
    }

    public void initDbHelp(Context context) {
        // Each helper shown opens its own database file, and this one is "PinYinBean_db".
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "PinYinBean_db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoSession daoSession = new DaoMaster(db).newSession();
        mPinYinBeanDao = daoSession.getPinYinBeanDao();
    }

    public void addList(List<PinYinBean> beans) {
        // Runs all inserts in one transaction; a bean whose id matches an existing row replaces
        // it, and one with a null id gets a new row.
        mPinYinBeanDao.insertOrReplaceInTx(beans);
    }

    public List<PinYinBean> searchList(String type) {

        List<PinYinBean> beans = new ArrayList<>();

        // Because the return sits in finally, any exception from the query, including one from a
        // null DAO, is dropped and the caller gets the empty list made above.
        try {
            beans = mPinYinBeanDao.queryBuilder()
                    .where(PinYinBeanDao.Properties.Type.eq(type)).list();
            if (beans == null)
                beans = new ArrayList<>();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            return beans;
        }
    }

    public List<PinYinBean> searchAll() {
        List<PinYinBean>  beans = mPinYinBeanDao.queryBuilder().build().list();

        if (beans == null)
            return new ArrayList<>();
        return beans;
    }
}
