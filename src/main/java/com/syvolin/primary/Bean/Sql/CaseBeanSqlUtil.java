package com.syvolin.primary.Bean.Sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton wrapper around CaseBeanDao. initDbHelp must be called first, or every method
 * throws NullPointerException on the null DAO.
 */
public class CaseBeanSqlUtil {

    private static final CaseBeanSqlUtil ourInstance = new CaseBeanSqlUtil();

    public static CaseBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private CaseBeanDao mCaseBeanDao;


    private CaseBeanSqlUtil() {
    }

    public void initDbHelp(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "CaseBean_db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoSession daoSession = new DaoMaster(db).newSession();
        mCaseBeanDao = daoSession.getCaseBeanDao();
    }

    /**
     * Every row whose mainTime equals the argument is deleted.
     */
    public void delByID(String id) {
        List<CaseBean> beans = mCaseBeanDao.queryBuilder()
                .where(CaseBeanDao.Properties.MainTime.eq(id)).list();
        if (beans.size() > 0)
            mCaseBeanDao.deleteInTx(beans);
    }

    /**
     * Returns the first row whose mainTime equals the argument, or null.
     */
    public CaseBean searchOne(String id) {
        List<CaseBean> list = new ArrayList<>();
        try {
            list = mCaseBeanDao.queryBuilder()
                    .where(CaseBeanDao.Properties.MainTime.eq(id)).list();
            if (list != null && list.size() > 0)
                return list.get(0);
            else
                return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public List<CaseBean> searchAll() {
        List<CaseBean>  beans = mCaseBeanDao.queryBuilder().build().list();

        if (beans == null)
            return new ArrayList<>();
        return beans;
    }
}
