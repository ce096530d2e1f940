package com.syvolin.primary.Bean.Sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton wrapper around PointBeanDao. initDbHelp must be called first, or every method
 * throws NullPointerException on the null DAO.
 */
public class PointBeanSqlUtil {

    private static final PointBeanSqlUtil ourInstance = new PointBeanSqlUtil();

    public static PointBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private PointBeanDao mPointBeanDao;


    private PointBeanSqlUtil() {
    }

    public void initDbHelp(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "PointBean_db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoSession daoSession = new DaoMaster(db).newSession();
        mPointBeanDao = daoSession.getPointBeanDao();
    }

    /**
     * A row with the same id is replaced, so an edited bean that keeps its id overwrites its row.
     */
    public void add(PointBean bean) {
        mPointBeanDao.insertOrReplace(bean);
    }

    /**
     * Every row whose pointTime equals the argument is deleted.
     */
    public void delByID(String id) {
        List<PointBean> beans = mPointBeanDao.queryBuilder()
                .where(PointBeanDao.Properties.PointTime.eq(id)).list();
        if (beans.size() > 0)
            mPointBeanDao.deleteInTx(beans);
    }

    public List<PointBean> searchList(String mainTime) {

        List<PointBean> beans = new ArrayList<>();

        try {
            beans = mPointBeanDao.queryBuilder()
                    .where(PointBeanDao.Properties.MainTime.eq(mainTime)).list();
            if (beans == null)
                beans = new ArrayList<>();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            return beans;
        }
    }
}
