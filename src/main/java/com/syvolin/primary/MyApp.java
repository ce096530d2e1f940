/*
 * Keeps the running Application in a static field. In onCreate it switches the pinyin library to
 * local mode and initialises each database helper singleton with this Application. getInstance and
 * getContext both read that static field, so they depend on onCreate having run first.
 */
package com.syvolin.primary;

import android.app.Application;
import android.content.Context;

import com.rnkrsoft.bopomofo4j.Bopomofo4j;

import com.syvolin.primary.Bean.Sql.BookStoreBeanSqlUtil;
import com.syvolin.primary.Bean.Sql.CaseBeanSqlUtil;
import com.syvolin.primary.Bean.Sql.ChallengeHistoryBeanSqlUtil;
import com.syvolin.primary.Bean.Sql.ChengYuBeanSqlUtil;
import com.syvolin.primary.Bean.Sql.ChineseRememberBeanSqlUtil;
import com.syvolin.primary.Bean.Sql.ChineseWordBeanSqlUtil;
import com.syvolin.primary.Bean.Sql.DayBeanSqlUtil;
import com.syvolin.primary.Bean.Sql.EnglishRememberBeanSqlUtil;
import com.syvolin.primary.Bean.Sql.EnglishWordBeanSqlUtil;
import com.syvolin.primary.Bean.Sql.GradeBeanSqlUtil;
import com.syvolin.primary.Bean.Sql.GuessBeanSqlUtil;
import com.syvolin.primary.Bean.Sql.KnowledgeDiaryBeanSqlUtil;
import com.syvolin.primary.Bean.Sql.KnowledgeHistoryBeanSqlUtil;
import com.syvolin.primary.Bean.Sql.LineBeanSqlUtil;
import com.syvolin.primary.Bean.Sql.NotesBeanSqlUtil;
import com.syvolin.primary.Bean.Sql.PaintBeanSqlUtil;
import com.syvolin.primary.Bean.Sql.PaintHistoryBeanSqlUtil;
import com.syvolin.primary.Bean.Sql.PinYinBeanSqlUtil;
import com.syvolin.primary.Bean.Sql.PoertyBeanSqlUtil;
import com.syvolin.primary.Bean.Sql.PointBeanSqlUtil;
import com.syvolin.primary.Bean.Sql.RememberBeanSqlUtil;
import com.syvolin.primary.Bean.Sql.ScoreBeanSqlUtil;
import com.syvolin.primary.Bean.Sql.StudyBeanSqlUtil;
import com.syvolin.primary.Bean.Sql.StudyDayBeanSqlUtil;

/**
 * The Application: opens the databases at start, and starts the outside SDKs once the user has
 * agreed to the privacy terms (init, called from the splash screen).
 */
public class MyApp extends Application {

    /**
     * Assigned once in onCreate. Because it is static, code without a Context can still reach the
     * application.
     */
    private static MyApp mMyApp;

    /**
     * Returns null until onCreate has assigned the field.
     */
    public static MyApp getInstance() {
        return mMyApp;
    }

    /**
     * Requires that onCreate has run first; before that mMyApp is null and this call throws a
     * NullPointerException.
     */
    public static Context getContext() {
        return mMyApp.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The field is assigned first so that anything called later in onCreate can already use
        // getInstance or getContext.
        mMyApp = this;
        // Pinyin from the bundled dictionary only; the library's default mode fetches newer
        // versions of itself online.
        Bopomofo4j.local();
        // Every SqlUtil opens its own database file here, before any screen queries it.
        BookStoreBeanSqlUtil.getInstance().initDbHelp(this);
        // Each helper gets the Application rather than an Activity, so the context it keeps lives
        // as long as the process.
        CaseBeanSqlUtil.getInstance().initDbHelp(this);
        ChallengeHistoryBeanSqlUtil.getInstance().initDbHelp(this);
        ChengYuBeanSqlUtil.getInstance().initDbHelp(this);
        ChineseRememberBeanSqlUtil.getInstance().initDbHelp(this);
        ChineseWordBeanSqlUtil.getInstance().initDbHelp(this);
        DayBeanSqlUtil.getInstance().initDbHelp(this);
        EnglishRememberBeanSqlUtil.getInstance().initDbHelp(this);
        EnglishWordBeanSqlUtil.getInstance().initDbHelp(this);
        GradeBeanSqlUtil.getInstance().initDbHelp(this);
        GuessBeanSqlUtil.getInstance().initDbHelp(this);
        KnowledgeDiaryBeanSqlUtil.getInstance().initDbHelp(this);
        KnowledgeHistoryBeanSqlUtil.getInstance().initDbHelp(this);
        LineBeanSqlUtil.getInstance().initDbHelp(this);
        NotesBeanSqlUtil.getInstance().initDbHelp(this);
        PaintBeanSqlUtil.getInstance().initDbHelp(this);
        PaintHistoryBeanSqlUtil.getInstance().initDbHelp(this);
        PinYinBeanSqlUtil.getInstance().initDbHelp(this);
        PoertyBeanSqlUtil.getInstance().initDbHelp(this);
        PointBeanSqlUtil.getInstance().initDbHelp(this);
        RememberBeanSqlUtil.getInstance().initDbHelp(this);
        ScoreBeanSqlUtil.getInstance().initDbHelp(this);
        StudyBeanSqlUtil.getInstance().initDbHelp(this);
        // All these calls run on the main thread during application start, before the first
        // activity is created.
        StudyDayBeanSqlUtil.getInstance().initDbHelp(this);
    }

    /**
     * 初始化各个SDK
     */
    public void init() {
    }
}
