package com.syvolin.primary.Bean.Sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Singleton wrapper around StudyDayBeanDao. initDbHelp must be called first, or every method
 * throws NullPointerException on the null DAO.
 */
public class StudyDayBeanSqlUtil {

    private static final StudyDayBeanSqlUtil ourInstance = new StudyDayBeanSqlUtil();

    public static StudyDayBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private StudyDayBeanDao mStudyDayBeanDao;


    private StudyDayBeanSqlUtil() {
    }

    public void initDbHelp(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "StudyDayBean_db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoSession daoSession = new DaoMaster(db).newSession();
        mStudyDayBeanDao = daoSession.getStudyDayBeanDao();
    }

    /**
     * A row with the same id is replaced, so an edited bean that keeps its id overwrites its row.
     */
    public void add(StudyDayBean bean) {
        mStudyDayBeanDao.insertOrReplace(bean);
    }
}
