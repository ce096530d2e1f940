package com.syvolin.primary.Bean.Sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton wrapper around LineBeanDao. initDbHelp must be called first, or every method
 * throws NullPointerException on the null DAO.
 */
public class LineBeanSqlUtil {

    private static final LineBeanSqlUtil ourInstance = new LineBeanSqlUtil();

    public static LineBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private LineBeanDao mLineBeanDao;


    private LineBeanSqlUtil() {
    }

    public void initDbHelp(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "LineBean_db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoSession daoSession = new DaoMaster(db).newSession();
        mLineBeanDao = daoSession.getLineBeanDao();
    }

    /**
     * A row with the same id is replaced, so an edited bean that keeps its id overwrites its row.
     */
    public void add(LineBean bean) {
        mLineBeanDao.insertOrReplace(bean);
    }

    /**
     * Every row whose mainTime equals the argument is deleted.
     */
    public void delByID(String id) {
        List<LineBean> beans = mLineBeanDao.queryBuilder()
                .where(LineBeanDao.Properties.MainTime.eq(id)).list();
        if (beans.size() > 0)
            mLineBeanDao.deleteInTx(beans);
    }

    public List<LineBean> searchAll() {
        List<LineBean>  beans = mLineBeanDao.queryBuilder().build().list();

        if (beans == null)
            return new ArrayList<>();
        return beans;
    }
}
