package com.syvolin.primary.Bean.Sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton wrapper around PaintHistoryBeanDao. initDbHelp must be called first, or every method
 * throws NullPointerException on the null DAO.
 */
public class PaintHistoryBeanSqlUtil {

    private static final PaintHistoryBeanSqlUtil ourInstance = new PaintHistoryBeanSqlUtil();

    public static PaintHistoryBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private PaintHistoryBeanDao mPaintHistoryBeanDao;


    private PaintHistoryBeanSqlUtil() {
    }

    public void initDbHelp(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "PaintHistoryBean_db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoSession daoSession = new DaoMaster(db).newSession();
        mPaintHistoryBeanDao = daoSession.getPaintHistoryBeanDao();
    }

    /**
     * A row with the same id is replaced, so an edited bean that keeps its id overwrites its row.
     */
    public void add(PaintHistoryBean bean) {
        mPaintHistoryBeanDao.insertOrReplace(bean);
    }

    /**
     * Returns the first row whose title equals the argument, or null.
     */
    public PaintHistoryBean searchOne(String id) {
        List<PaintHistoryBean> list = new ArrayList<>();
        try {
            list = mPaintHistoryBeanDao.queryBuilder()
                    .where(PaintHistoryBeanDao.Properties.Title.eq(id)).list();
            if (list != null && list.size() > 0)
                return list.get(0);
            else
                return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public List<PaintHistoryBean> searchAll() {
        List<PaintHistoryBean>  beans = mPaintHistoryBeanDao.queryBuilder().build().list();

        if (beans == null)
            return new ArrayList<>();
        return beans;
    }
}
