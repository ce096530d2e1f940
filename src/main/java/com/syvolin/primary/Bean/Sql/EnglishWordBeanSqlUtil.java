/*
 * Holds a single EnglishWordBeanDao, obtained by initDbHelp from its own database file. addList,
 * searchOneGrade, searchList, searchListGrade and searchAll all read or write through that DAO.
 * The search methods filter by exact equality on the type or grade column.
 */
package com.syvolin.primary.Bean.Sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton wrapper around EnglishWordBeanDao. initDbHelp must be called first, or every method
 * throws NullPointerException on the null DAO.
 */
public class EnglishWordBeanSqlUtil {

    private static final EnglishWordBeanSqlUtil ourInstance = new EnglishWordBeanSqlUtil();

    public static EnglishWordBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private EnglishWordBeanDao mEnglishWordBeanDao;


    private EnglishWordBeanSqlUtil() {
    }

    public void initDbHelp(Context context) {
        // Opens a writable database file named EnglishWordBean_db, a different file from the
        // DayBean_db and EnglishRememberBean_db used by the other helpers.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "EnglishWordBean_db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoSession daoSession = new DaoMaster(db).newSession();
        mEnglishWordBeanDao = daoSession.getEnglishWordBeanDao();
    }

    public void addList(List<EnglishWordBean> beans) {
        // Runs in one transaction: a bean whose id matches an existing row replaces that row, and
        // a bean with a null id becomes a new row.
        mEnglishWordBeanDao.insertOrReplaceInTx(beans);
    }

    /**
     * Returns the first row whose grade equals the argument, or null.
     */
    public EnglishWordBean searchOneGrade(String grade) {
        List<EnglishWordBean> list = new ArrayList<>();
        // Any exception from the query is printed and turned into null, so a caller cannot tell a
        // failure from no matching grade.
        try {
            list = mEnglishWordBeanDao.queryBuilder()
                    .where(EnglishWordBeanDao.Properties.Grade.eq(grade)).list();
            if (list != null && list.size() > 0)
                return list.get(0);
            else
                return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public List<EnglishWordBean> searchList(String type) {

        List<EnglishWordBean> beans = new ArrayList<>();

        try {
            beans = mEnglishWordBeanDao.queryBuilder()
                    .where(EnglishWordBeanDao.Properties.Type.eq(type)).list();
            if (beans == null)
                beans = new ArrayList<>();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The list starts empty and the return sits in finally, so an exception is dropped and
            // the caller gets that empty list instead.
            return beans;
        }
    }

    public List<EnglishWordBean> searchListGrade(String grade) {

        List<EnglishWordBean> beans = new ArrayList<>();

        try {
            beans = mEnglishWordBeanDao.queryBuilder()
                    .where(EnglishWordBeanDao.Properties.Grade.eq(grade)).list();
            if (beans == null)
                beans = new ArrayList<>();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            return beans;
        }
    }

    public List<EnglishWordBean> searchAll() {
        // Unlike the searches above, this method has no try, so a query failure reaches the
        // caller.
        List<EnglishWordBean>  beans = mEnglishWordBeanDao.queryBuilder().build().list();

        if (beans == null)
            return new ArrayList<>();
        return beans;
    }
}
