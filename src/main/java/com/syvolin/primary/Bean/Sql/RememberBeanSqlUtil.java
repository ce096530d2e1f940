package com.syvolin.primary.Bean.Sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton wrapper around RememberBeanDao. initDbHelp must be called first, or every method
 * throws NullPointerException on the null DAO.
 */
public class RememberBeanSqlUtil {

    private static final RememberBeanSqlUtil ourInstance = new RememberBeanSqlUtil();

    public static RememberBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private RememberBeanDao mRememberBeanDao;


    private RememberBeanSqlUtil() {
    }

    public void initDbHelp(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "RememberBean_db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoSession daoSession = new DaoMaster(db).newSession();
        mRememberBeanDao = daoSession.getRememberBeanDao();
    }

    /**
     * A row with the same id or pinyin is replaced, so each pinyin keeps one row.
     */
    public void add(RememberBean bean) {
        mRememberBeanDao.insertOrReplace(bean);
    }

    /**
     * Every row whose pinyin equals the argument is deleted.
     */
    public void delByID(String id) {
        List<RememberBean> beans = mRememberBeanDao.queryBuilder()
                .where(RememberBeanDao.Properties.Pinyin.eq(id)).list();
        if (beans.size() > 0)
            mRememberBeanDao.deleteInTx(beans);
    }

    /**
     * Returns the first row whose pinyin equals the argument, or null.
     */
    public RememberBean searchOne(String id) {
        List<RememberBean> list = new ArrayList<>();
        try {
            list = mRememberBeanDao.queryBuilder()
                    .where(RememberBeanDao.Properties.Pinyin.eq(id)).list();
            if (list != null && list.size() > 0)
                return list.get(0);
            else
                return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public List<RememberBean> searchList(String type) {

        List<RememberBean> beans = new ArrayList<>();

        try {
            beans = mRememberBeanDao.queryBuilder()
                    .where(RememberBeanDao.Properties.Type.eq(type)).list();
            if (beans == null)
                beans = new ArrayList<>();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            return beans;
        }
    }

    public List<RememberBean> searchAll() {
        List<RememberBean>  beans = mRememberBeanDao.queryBuilder().build().list();

        if (beans == null)
            return new ArrayList<>();
        return beans;
    }
}
