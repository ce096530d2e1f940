package com.syvolin.primary.Bean.Sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton wrapper around ChengYuBeanDao. initDbHelp must be called first, or every method
 * throws NullPointerException on the null DAO.
 */
public class ChengYuBeanSqlUtil {

    private static final ChengYuBeanSqlUtil ourInstance = new ChengYuBeanSqlUtil();

    public static ChengYuBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private ChengYuBeanDao mChengYuBeanDao;


    private ChengYuBeanSqlUtil() {
    }

    public void initDbHelp(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "ChengYuBean_db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoSession daoSession = new DaoMaster(db).newSession();
        mChengYuBeanDao = daoSession.getChengYuBeanDao();
    }

    /**
     * A row with the same id is replaced, so an edited bean that keeps its id overwrites its row.
     */
    public void add(ChengYuBean bean) {
        mChengYuBeanDao.insertOrReplace(bean);
    }

    public void addList(List<ChengYuBean> beans) {
        mChengYuBeanDao.insertOrReplaceInTx(beans);
    }

    /**
     * Returns the first row whose chengyu equals the argument, or null.
     */
    public ChengYuBean searchOne(String id) {
        List<ChengYuBean> list = new ArrayList<>();
        try {
            list = mChengYuBeanDao.queryBuilder()
                    .where(ChengYuBeanDao.Properties.Chengyu.eq(id)).list();
            if (list != null && list.size() > 0)
                return list.get(0);
            else
                return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public List<ChengYuBean> searchAll() {
        List<ChengYuBean>  beans = mChengYuBeanDao.queryBuilder().build().list();

        if (beans == null)
            return new ArrayList<>();
        return beans;
    }
}
