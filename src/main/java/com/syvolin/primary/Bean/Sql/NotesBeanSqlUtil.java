package com.syvolin.primary.Bean.Sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton wrapper around NotesBeanDao. initDbHelp must be called first, or every method
 * throws NullPointerException on the null DAO.
 */
public class NotesBeanSqlUtil {

    private static final NotesBeanSqlUtil ourInstance = new NotesBeanSqlUtil();

    public static NotesBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private NotesBeanDao mNotesBeanDao;


    private NotesBeanSqlUtil() {
    }

    public void initDbHelp(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "NotesBean_db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoSession daoSession = new DaoMaster(db).newSession();
        mNotesBeanDao = daoSession.getNotesBeanDao();
    }

    /**
     * A row with the same id is replaced, so an edited bean that keeps its id overwrites its row.
     */
    public void add(NotesBean bean) {
        mNotesBeanDao.insertOrReplace(bean);
    }

    public void addList(List<NotesBean> beans) {
        mNotesBeanDao.insertOrReplaceInTx(beans);
    }

    /**
     * Every row whose date equals the argument is deleted.
     */
    public void delByID(String id) {
        List<NotesBean> beans = mNotesBeanDao.queryBuilder()
                .where(NotesBeanDao.Properties.Date.eq(id)).list();
        if (beans.size() > 0)
            mNotesBeanDao.deleteInTx(beans);
    }

    public List<NotesBean> searchAll() {
        List<NotesBean>  beans = mNotesBeanDao.queryBuilder().build().list();

        if (beans == null)
            return new ArrayList<>();
        return beans;
    }
}
