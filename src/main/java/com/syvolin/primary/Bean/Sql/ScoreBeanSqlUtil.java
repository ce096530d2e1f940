package com.syvolin.primary.Bean.Sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton wrapper around ScoreBeanDao. initDbHelp must be called first, or every method
 * throws NullPointerException on the null DAO.
 */
public class ScoreBeanSqlUtil {

    private static final ScoreBeanSqlUtil ourInstance = new ScoreBeanSqlUtil();

    public static ScoreBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private ScoreBeanDao mScoreBeanDao;


    private ScoreBeanSqlUtil() {
    }

    public void initDbHelp(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "ScoreBean_db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoSession daoSession = new DaoMaster(db).newSession();
        mScoreBeanDao = daoSession.getScoreBeanDao();
    }

    /**
     * A row with the same id is replaced, so an edited bean that keeps its id overwrites its row.
     */
    public void add(ScoreBean bean) {
        mScoreBeanDao.insertOrReplace(bean);
    }

    /**
     * Returns the first row whose type equals the argument, or null.
     */
    public ScoreBean searchOne(String id) {
        List<ScoreBean> list = new ArrayList<>();
        try {
            list = mScoreBeanDao.queryBuilder()
                    .where(ScoreBeanDao.Properties.Type.eq(id)).list();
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
