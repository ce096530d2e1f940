package com.syvolin.primary.Bean.Sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton wrapper around StudyBeanDao. initDbHelp must be called first, or every method
 * throws NullPointerException on the null DAO.
 */
public class StudyBeanSqlUtil {

    private static final StudyBeanSqlUtil ourInstance = new StudyBeanSqlUtil();

    public static StudyBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private StudyBeanDao mStudyBeanDao;


    private StudyBeanSqlUtil() {
    }

    public void initDbHelp(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "StudyBean_db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoSession daoSession = new DaoMaster(db).newSession();
        mStudyBeanDao = daoSession.getStudyBeanDao();
    }

    /**
     * OBJECT is UNIQUE, so a new bean of the same object replaces its row: one row per feature
     * holds the last study time.
     */
    public void add(StudyBean bean) {
        mStudyBeanDao.insertOrReplace(bean);
    }

    /**
     * Returns the first row whose object equals the argument, or null.
     */
    public StudyBean searchObject(String object) {
        List<StudyBean> list = new ArrayList<>();
        try {
            list = mStudyBeanDao.queryBuilder()
                    .where(StudyBeanDao.Properties.Object.eq(object)).list();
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
