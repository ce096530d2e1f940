/*
 * Gives the app one shared object for storing and querying ChineseRememberBean rows through
 * greenDAO. initDbHelp must run before anything else, because it sets the DAO field that every
 * other method calls; until then that field is null and no method can reach the database. Rows are
 * matched by their Word or Grade value, and the list queries hand back an empty list rather than
 * null.
 */
package com.syvolin.primary.Bean.Sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class ChineseRememberBeanSqlUtil {

    private static final ChineseRememberBeanSqlUtil ourInstance = new ChineseRememberBeanSqlUtil();

    public static ChineseRememberBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private ChineseRememberBeanDao mChineseRememberBeanDao;


    private ChineseRememberBeanSqlUtil() {
    }

    /**
     * Opens or creates the file ChineseRememberBean_db. DevOpenHelper builds every table DaoMaster
     * knows in that file, and on a schema version change it drops and recreates them all, which
     * loses the stored rows.
     */
    public void initDbHelp(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "ChineseRememberBean_db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoSession daoSession = new DaoMaster(db).newSession();
        mChineseRememberBeanDao = daoSession.getChineseRememberBeanDao();
    }

    public void add(ChineseRememberBean bean) {
        mChineseRememberBeanDao.insertOrReplace(bean);
    }

    public void addList(List<ChineseRememberBean> beans) {
        mChineseRememberBeanDao.insertOrReplaceInTx(beans);
    }

    public void update(ChineseRememberBean bean) {
        mChineseRememberBeanDao.update(bean);
    }

    /**
     * Matches on the Word column, not on an id; all matching rows are deleted in one transaction.
     */
    public void delByID(String id) {
        List<ChineseRememberBean> beans = mChineseRememberBeanDao.queryBuilder()
                .where(ChineseRememberBeanDao.Properties.Word.eq(id)).list();
        if (beans.size() > 0)
            mChineseRememberBeanDao.deleteInTx(beans);
    }

    public void delByGrade(String grade) {
        List<ChineseRememberBean> beans = mChineseRememberBeanDao.queryBuilder()
                .where(ChineseRememberBeanDao.Properties.Grade.eq(grade)).list();
        if (beans.size() > 0)
            mChineseRememberBeanDao.deleteInTx(beans);
    }

    /**
     * Exceptions from the query or the delete are printed and not rethrown, so callers never see a
     * failure.
     */
    public void delAll() {
        try {
            List<ChineseRememberBean> beans = mChineseRememberBeanDao.queryBuilder().build().list();
            mChineseRememberBeanDao.deleteInTx(beans);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the first row whose Word equals id, or null when nothing matches or the query
     * throws.
     */
    public ChineseRememberBean searchOne(String id) {
        List<ChineseRememberBean> list = new ArrayList<>();
        try {
            list = mChineseRememberBeanDao.queryBuilder()
                    .where(ChineseRememberBeanDao.Properties.Word.eq(id)).list();
            if (list != null && list.size() > 0)
                return list.get(0);
            else
                return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public List<ChineseRememberBean> searchList(String grade) {

        List<ChineseRememberBean> beans = new ArrayList<>();

        // The return sits in finally, so a failing query still yields beans, which is then the
        // empty list made above.
        try {
            beans = mChineseRememberBeanDao.queryBuilder()
                    .where(ChineseRememberBeanDao.Properties.Grade.eq(grade)).list();
            if (beans == null)
                beans = new ArrayList<>();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            return beans;
        }
    }

    public List<ChineseRememberBean> searchListByLike(String search) {


        List<ChineseRememberBean> beans = new ArrayList<>();

        try {
            // Wraps the argument in wildcards, so "ab" becomes "%ab%" and matches any word
            // containing ab; a % or _ inside the argument also acts as a wildcard.
            beans = mChineseRememberBeanDao.queryBuilder()
                    .where(ChineseRememberBeanDao.Properties.Word.like("%"+search+"%")).list();
            if (beans == null)
                beans = new ArrayList<>();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            return beans;
        }

    }

    public List<ChineseRememberBean> searchAll() {
        // This search has no try block, so unlike the others a query failure reaches the caller.
        List<ChineseRememberBean>  beans = mChineseRememberBeanDao.queryBuilder().build().list();

        if (beans == null)
            return new ArrayList<>();
        return beans;
    }
}
