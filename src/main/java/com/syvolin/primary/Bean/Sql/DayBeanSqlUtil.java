package com.syvolin.primary.Bean.Sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton wrapper around DayBeanDao. initDbHelp must be called first, or every method
 * throws NullPointerException on the null DAO.
 */
public class DayBeanSqlUtil {

    private static final DayBeanSqlUtil ourInstance = new DayBeanSqlUtil();

    public static DayBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private DayBeanDao mDayBeanDao;


    private DayBeanSqlUtil() {
    }

    public void initDbHelp(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "DayBean_db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoSession daoSession = new DaoMaster(db).newSession();
        mDayBeanDao = daoSession.getDayBeanDao();
    }

    /**
     * A row with the same id is replaced, so an edited bean that keeps its id overwrites its row.
     */
    public void add(DayBean bean) {
        mDayBeanDao.insertOrReplace(bean);
    }

    public List<DayBean> searchList(String type) {

        List<DayBean> beans = new ArrayList<>();

        try {
            beans = mDayBeanDao.queryBuilder()
                    .where(DayBeanDao.Properties.Type.eq(type)).list();
            if (beans == null)
                beans = new ArrayList<>();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            return beans;
        }
    }
}
