package com.syvolin.primary.Bean.Sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton wrapper around GradeBeanDao. initDbHelp must be called first, or every method
 * throws NullPointerException on the null DAO.
 */
public class GradeBeanSqlUtil {

    private static final GradeBeanSqlUtil ourInstance = new GradeBeanSqlUtil();

    public static GradeBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private GradeBeanDao mGradeBeanDao;


    private GradeBeanSqlUtil() {
    }

    public void initDbHelp(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "GradeBean_db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoSession daoSession = new DaoMaster(db).newSession();
        mGradeBeanDao = daoSession.getGradeBeanDao();
    }

    /**
     * A row with the same id is replaced, so an edited bean that keeps its id overwrites its row.
     */
    public void add(GradeBean bean) {
        mGradeBeanDao.insertOrReplace(bean);
    }

    /**
     * Returns the first row whose object equals the argument, or null.
     */
    public GradeBean searchOne(String id) {
        List<GradeBean> list = new ArrayList<>();
        try {
            list = mGradeBeanDao.queryBuilder()
                    .where(GradeBeanDao.Properties.Object.eq(id)).list();
            if (list != null && list.size() > 0)
                return list.get(0);
            else
                return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
