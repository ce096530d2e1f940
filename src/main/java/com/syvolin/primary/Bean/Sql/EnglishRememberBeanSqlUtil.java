package com.syvolin.primary.Bean.Sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton wrapper around EnglishRememberBeanDao. initDbHelp must be called first, or every method
 * throws NullPointerException on the null DAO.
 */
public class EnglishRememberBeanSqlUtil {

    private static final EnglishRememberBeanSqlUtil ourInstance = new EnglishRememberBeanSqlUtil();

    public static EnglishRememberBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private EnglishRememberBeanDao mEnglishRememberBeanDao;


    private EnglishRememberBeanSqlUtil() {
    }

    public void initDbHelp(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "EnglishRememberBean_db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoSession daoSession = new DaoMaster(db).newSession();
        mEnglishRememberBeanDao = daoSession.getEnglishRememberBeanDao();
    }

    /**
     * A row with the same id is replaced, so an edited bean that keeps its id overwrites its row.
     */
    public void add(EnglishRememberBean bean) {
        mEnglishRememberBeanDao.insertOrReplace(bean);
    }

    /**
     * Every row whose english equals the argument is deleted.
     */
    public void delByID(String id) {
        List<EnglishRememberBean> beans = mEnglishRememberBeanDao.queryBuilder()
                .where(EnglishRememberBeanDao.Properties.English.eq(id)).list();
        if (beans.size() > 0)
            mEnglishRememberBeanDao.deleteInTx(beans);
    }

    /**
     * Every row whose type equals the argument is deleted.
     */
    public void delByType(String type) {
        List<EnglishRememberBean> beans = mEnglishRememberBeanDao.queryBuilder()
                .where(EnglishRememberBeanDao.Properties.Type.eq(type)).list();
        if (beans.size() > 0)
            mEnglishRememberBeanDao.deleteInTx(beans);
    }

    public void delAll() {
        try {
            List<EnglishRememberBean> beans = mEnglishRememberBeanDao.queryBuilder().build().list();
            mEnglishRememberBeanDao.deleteInTx(beans);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the first row whose english equals the argument, or null.
     */
    public EnglishRememberBean searchOne(String id) {
        List<EnglishRememberBean> list = new ArrayList<>();
        try {
            list = mEnglishRememberBeanDao.queryBuilder()
                    .where(EnglishRememberBeanDao.Properties.English.eq(id)).list();
            if (list != null && list.size() > 0)
                return list.get(0);
            else
                return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public List<EnglishRememberBean> searchList(String type) {

        List<EnglishRememberBean> beans = new ArrayList<>();

        try {
            beans = mEnglishRememberBeanDao.queryBuilder()
                    .where(EnglishRememberBeanDao.Properties.Type.eq(type)).list();
            if (beans == null)
                beans = new ArrayList<>();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            return beans;
        }
    }

    public List<EnglishRememberBean> searchAll() {
        List<EnglishRememberBean>  beans = mEnglishRememberBeanDao.queryBuilder().build().list();

        if (beans == null)
            return new ArrayList<>();
        return beans;
    }
}
