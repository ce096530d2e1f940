/*
 * Gives the app one shared object for storing and querying ChineseWordBean rows through greenDAO,
 * in a database file of its own. initDbHelp must be called first; until then the DAO field is null
 * and no method can reach the database. Because the WORD column is unique, lookups and deletes by
 * word touch at most one row.
 */
package com.syvolin.primary.Bean.Sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class ChineseWordBeanSqlUtil {

    private static final ChineseWordBeanSqlUtil ourInstance = new ChineseWordBeanSqlUtil();

    public static ChineseWordBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private ChineseWordBeanDao mChineseWordBeanDao;


    private ChineseWordBeanSqlUtil() {
    }

    /**
     * Opens or creates ChineseWordBean_db. Like every DevOpenHelper file, it holds all the tables
     * DaoMaster registers, and a schema version change drops them along with their rows.
     */
    public void initDbHelp(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "ChineseWordBean_db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoSession daoSession = new DaoMaster(db).newSession();
        mChineseWordBeanDao = daoSession.getChineseWordBeanDao();
    }

    /**
     * Uses INSERT OR REPLACE, so a bean whose word already exists replaces that row instead of
     * failing on the unique WORD column.
     */
    public void add(ChineseWordBean bean) {
        mChineseWordBeanDao.insertOrReplace(bean);
    }

    public void addList(List<ChineseWordBean> beans) {
        mChineseWordBeanDao.insertOrReplaceInTx(beans);
    }

    public void update(ChineseWordBean bean) {
        mChineseWordBeanDao.update(bean);
    }

    /**
     * The id argument is compared with the Word column; the size check skips the delete
     * transaction when nothing matches.
     */
    public void delByID(String id) {
        List<ChineseWordBean> beans = mChineseWordBeanDao.queryBuilder()
                .where(ChineseWordBeanDao.Properties.Word.eq(id)).list();
        if (beans.size() > 0)
            mChineseWordBeanDao.deleteInTx(beans);
    }

    public void delAll() {
        try {
            List<ChineseWordBean> beans = mChineseWordBeanDao.queryBuilder().build().list();
            mChineseWordBeanDao.deleteInTx(beans);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the matching row or null; a query exception is printed and also yields null.
     */
    public ChineseWordBean searchOne(String id) {
        List<ChineseWordBean> list = new ArrayList<>();
        try {
            list = mChineseWordBeanDao.queryBuilder()
                    .where(ChineseWordBeanDao.Properties.Word.eq(id)).list();
            if (list != null && list.size() > 0)
                return list.get(0);
            else
                return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public List<ChineseWordBean> searchList(String grade) {

        List<ChineseWordBean> beans = new ArrayList<>();

        // Returning from finally turns any query exception into the empty list assigned above.
        try {
            beans = mChineseWordBeanDao.queryBuilder()
                    .where(ChineseWordBeanDao.Properties.Grade.eq(grade)).list();
            if (beans == null)
                beans = new ArrayList<>();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            return beans;
        }
    }

    public List<ChineseWordBean> searchListByLike(String search) {


        List<ChineseWordBean> beans = new ArrayList<>();

        try {
            // A search for "ab" becomes the pattern "%ab%", which matches every word containing
            // ab.
            beans = mChineseWordBeanDao.queryBuilder()
                    .where(ChineseWordBeanDao.Properties.Word.like("%"+search+"%")).list();
            if (beans == null)
                beans = new ArrayList<>();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            return beans;
        }

    }

    public List<ChineseWordBean> searchAll() {
        // There is no try block here, so query failures propagate to the caller.
        List<ChineseWordBean>  beans = mChineseWordBeanDao.queryBuilder().build().list();

        if (beans == null)
            return new ArrayList<>();
        return beans;
    }
}
