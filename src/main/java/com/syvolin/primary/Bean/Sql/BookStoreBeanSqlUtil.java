/*
 * Opens the database file BookStoreBean_db once in initDbHelp and keeps its BookStoreBeanDao in
 * the single instance, which is then used to add chapters and query them.
 */
package com.syvolin.primary.Bean.Sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton wrapper around BookStoreBeanDao. initDbHelp must be called first, or every method
 * throws NullPointerException on the null DAO.
 */
public class BookStoreBeanSqlUtil {

    private static final BookStoreBeanSqlUtil ourInstance = new BookStoreBeanSqlUtil();

    public static BookStoreBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private BookStoreBeanDao mBookStoreBeanDao;


    private BookStoreBeanSqlUtil() {
    }

    public void initDbHelp(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "BookStoreBean_db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoSession daoSession = new DaoMaster(db).newSession();
        mBookStoreBeanDao = daoSession.getBookStoreBeanDao();
    }

    public void addList(List<BookStoreBean> beans) {
        // Rows whose id matches an existing key replace that row and rows with a null id are
        // inserted, all in one transaction.
        mBookStoreBeanDao.insertOrReplaceInTx(beans);
    }

    public List<BookStoreBean> searchBookList(String bookName) {

        List<BookStoreBean> beans = new ArrayList<>();

        // Any query failure is printed and an empty list is returned, because the return in
        // finally always yields a list; a book with no chapters also gives an empty list.
        try {
            beans = mBookStoreBeanDao.queryBuilder()
                    .where(BookStoreBeanDao.Properties.BookName.eq(bookName)).list();
            if (beans == null)
                beans = new ArrayList<>();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            return beans;
        }
    }

    public List<BookStoreBean> searchAll() {
        // Unlike searchBookList, a query failure here is not caught.
        List<BookStoreBean>  beans = mBookStoreBeanDao.queryBuilder().build().list();

        if (beans == null)
            return new ArrayList<>();
        return beans;
    }
}
