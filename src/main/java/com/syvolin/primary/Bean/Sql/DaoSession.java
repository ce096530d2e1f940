/*
 * Builds one database session over a shared Database and gives callers a ready DAO for each of
 * thirty entity tables. The constructor copies each table's DaoConfig from the map it receives and
 * attaches an identity scope of the chosen type to that copy. It then builds the DAO on the copy,
 * with this session as its owner, and registers the DAO under its entity class with the greenDAO
 * base class. After construction the DAOs stay fixed and the getters hand them out. clear()
 * empties every copied config's identity scope, so later reads go back to the database instead of
 * returning cached objects.
 */
package com.syvolin.primary.Bean.Sql;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * One DAO per entity table, each built once in the constructor and never replaced, so a getter
     * returns the same instance for the whole life of the session. Each DAO is handed this session
     * as its owner when it is built.
     */
    private final BookBeanDao bookBeanDao;
    private final BookStoreBeanDao bookStoreBeanDao;
    private final CaseBeanDao caseBeanDao;
    private final ChallengeBeanDao challengeBeanDao;
    private final ChallengeHistoryBeanDao challengeHistoryBeanDao;
    private final ChengYuBeanDao chengYuBeanDao;
    private final ChengYuHistoryBeanDao chengYuHistoryBeanDao;
    private final ChineseRememberBeanDao chineseRememberBeanDao;
    private final ChineseWordBeanDao chineseWordBeanDao;
    private final DayBeanDao dayBeanDao;
    private final DetailBeanDao detailBeanDao;
    private final EnglishRememberBeanDao englishRememberBeanDao;
    private final EnglishWordBeanDao englishWordBeanDao;
    private final FamousBeanDao famousBeanDao;
    private final GradeBeanDao gradeBeanDao;
    private final GuessBeanDao guessBeanDao;
    private final KnowledgeDiaryBeanDao knowledgeDiaryBeanDao;
    private final KnowledgeHistoryBeanDao knowledgeHistoryBeanDao;
    private final LineBeanDao lineBeanDao;
    private final NotesBeanDao notesBeanDao;
    private final PaintBeanDao paintBeanDao;
    private final PaintHistoryBeanDao paintHistoryBeanDao;
    private final PinYinBeanDao pinYinBeanDao;
    private final PoertyBeanDao poertyBeanDao;
    private final PoetryStudyBeanDao poetryStudyBeanDao;
    private final PointBeanDao pointBeanDao;
    private final RememberBeanDao rememberBeanDao;
    private final ScoreBeanDao scoreBeanDao;
    private final StudyBeanDao studyBeanDao;
    private final StudyDayBeanDao studyDayBeanDao;

    /**
     * Per-session copies of the table configs taken from the constructor's map. They are kept as
     * fields, and not only passed into the DAOs, because clear() needs them later to reach each
     * identity scope.
     */
    private final DaoConfig bookBeanDaoConfig;
    private final DaoConfig bookStoreBeanDaoConfig;
    private final DaoConfig caseBeanDaoConfig;
    private final DaoConfig challengeBeanDaoConfig;
    private final DaoConfig challengeHistoryBeanDaoConfig;
    private final DaoConfig chengYuBeanDaoConfig;
    private final DaoConfig chengYuHistoryBeanDaoConfig;
    private final DaoConfig chineseRememberBeanDaoConfig;
    private final DaoConfig chineseWordBeanDaoConfig;
    private final DaoConfig dayBeanDaoConfig;
    private final DaoConfig detailBeanDaoConfig;
    private final DaoConfig englishRememberBeanDaoConfig;
    private final DaoConfig englishWordBeanDaoConfig;
    private final DaoConfig famousBeanDaoConfig;
    private final DaoConfig gradeBeanDaoConfig;
    private final DaoConfig guessBeanDaoConfig;
    private final DaoConfig knowledgeDiaryBeanDaoConfig;
    private final DaoConfig knowledgeHistoryBeanDaoConfig;
    private final DaoConfig lineBeanDaoConfig;
    private final DaoConfig notesBeanDaoConfig;
    private final DaoConfig paintBeanDaoConfig;
    private final DaoConfig paintHistoryBeanDaoConfig;
    private final DaoConfig pinYinBeanDaoConfig;
    private final DaoConfig poertyBeanDaoConfig;
    private final DaoConfig poetryStudyBeanDaoConfig;
    private final DaoConfig pointBeanDaoConfig;
    private final DaoConfig rememberBeanDaoConfig;
    private final DaoConfig scoreBeanDaoConfig;
    private final DaoConfig studyBeanDaoConfig;
    private final DaoConfig studyDayBeanDaoConfig;

    /**
     * Precondition: daoConfigMap must hold an entry for each of the thirty DAO classes used below.
     * A missing one makes get return null, and the clone() after it throws a NullPointerException,
     * so no session is created. The type argument gives every table the same kind of identity
     * scope, so one session cannot mix cached and uncached tables.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Hands the database to AbstractDaoSession, which also holds the entity-class-to-DAO
        // registry that registerDao fills at the end of this constructor. Java requires this call
        // before any field is assigned.
        super(db);

        // Cloning gives this session its own DaoConfig, so the identity scope set up on the next
        // line belongs to this session and is not placed on the config in the map that other
        // sessions copy from.
        bookBeanDaoConfig = daoConfigMap.get(BookBeanDao.class).clone();
        // With IdentityScopeType.Session the scope caches entities by key: two loads of the same
        // key through bookBeanDao return one object until clear() runs. With
        // IdentityScopeType.None no scope is created and each load builds a new object. The same
        // clone-then-init pair repeats for all thirty tables below.
        bookBeanDaoConfig.initIdentityScope(type);

        bookStoreBeanDaoConfig = daoConfigMap.get(BookStoreBeanDao.class).clone();
        bookStoreBeanDaoConfig.initIdentityScope(type);

        caseBeanDaoConfig = daoConfigMap.get(CaseBeanDao.class).clone();
        caseBeanDaoConfig.initIdentityScope(type);

        challengeBeanDaoConfig = daoConfigMap.get(ChallengeBeanDao.class).clone();
        challengeBeanDaoConfig.initIdentityScope(type);

        challengeHistoryBeanDaoConfig = daoConfigMap.get(ChallengeHistoryBeanDao.class).clone();
        challengeHistoryBeanDaoConfig.initIdentityScope(type);

        chengYuBeanDaoConfig = daoConfigMap.get(ChengYuBeanDao.class).clone();
        chengYuBeanDaoConfig.initIdentityScope(type);

        chengYuHistoryBeanDaoConfig = daoConfigMap.get(ChengYuHistoryBeanDao.class).clone();
        chengYuHistoryBeanDaoConfig.initIdentityScope(type);

        chineseRememberBeanDaoConfig = daoConfigMap.get(ChineseRememberBeanDao.class).clone();
        chineseRememberBeanDaoConfig.initIdentityScope(type);

        chineseWordBeanDaoConfig = daoConfigMap.get(ChineseWordBeanDao.class).clone();
        chineseWordBeanDaoConfig.initIdentityScope(type);

        dayBeanDaoConfig = daoConfigMap.get(DayBeanDao.class).clone();
        dayBeanDaoConfig.initIdentityScope(type);

        detailBeanDaoConfig = daoConfigMap.get(DetailBeanDao.class).clone();
        detailBeanDaoConfig.initIdentityScope(type);

        englishRememberBeanDaoConfig = daoConfigMap.get(EnglishRememberBeanDao.class).clone();
        englishRememberBeanDaoConfig.initIdentityScope(type);

        englishWordBeanDaoConfig = daoConfigMap.get(EnglishWordBeanDao.class).clone();
        englishWordBeanDaoConfig.initIdentityScope(type);

        famousBeanDaoConfig = daoConfigMap.get(FamousBeanDao.class).clone();
        famousBeanDaoConfig.initIdentityScope(type);

        gradeBeanDaoConfig = daoConfigMap.get(GradeBeanDao.class).clone();
        gradeBeanDaoConfig.initIdentityScope(type);

        guessBeanDaoConfig = daoConfigMap.get(GuessBeanDao.class).clone();
        guessBeanDaoConfig.initIdentityScope(type);

        knowledgeDiaryBeanDaoConfig = daoConfigMap.get(KnowledgeDiaryBeanDao.class).clone();
        knowledgeDiaryBeanDaoConfig.initIdentityScope(type);

        knowledgeHistoryBeanDaoConfig = daoConfigMap.get(KnowledgeHistoryBeanDao.class).clone();
        knowledgeHistoryBeanDaoConfig.initIdentityScope(type);

        lineBeanDaoConfig = daoConfigMap.get(LineBeanDao.class).clone();
        lineBeanDaoConfig.initIdentityScope(type);

        notesBeanDaoConfig = daoConfigMap.get(NotesBeanDao.class).clone();
        notesBeanDaoConfig.initIdentityScope(type);

        paintBeanDaoConfig = daoConfigMap.get(PaintBeanDao.class).clone();
        paintBeanDaoConfig.initIdentityScope(type);

        paintHistoryBeanDaoConfig = daoConfigMap.get(PaintHistoryBeanDao.class).clone();
        paintHistoryBeanDaoConfig.initIdentityScope(type);

        pinYinBeanDaoConfig = daoConfigMap.get(PinYinBeanDao.class).clone();
        pinYinBeanDaoConfig.initIdentityScope(type);

        poertyBeanDaoConfig = daoConfigMap.get(PoertyBeanDao.class).clone();
        poertyBeanDaoConfig.initIdentityScope(type);

        poetryStudyBeanDaoConfig = daoConfigMap.get(PoetryStudyBeanDao.class).clone();
        poetryStudyBeanDaoConfig.initIdentityScope(type);

        pointBeanDaoConfig = daoConfigMap.get(PointBeanDao.class).clone();
        pointBeanDaoConfig.initIdentityScope(type);

        rememberBeanDaoConfig = daoConfigMap.get(RememberBeanDao.class).clone();
        rememberBeanDaoConfig.initIdentityScope(type);

        scoreBeanDaoConfig = daoConfigMap.get(ScoreBeanDao.class).clone();
        scoreBeanDaoConfig.initIdentityScope(type);

        studyBeanDaoConfig = daoConfigMap.get(StudyBeanDao.class).clone();
        studyBeanDaoConfig.initIdentityScope(type);

        studyDayBeanDaoConfig = daoConfigMap.get(StudyDayBeanDao.class).clone();
        studyDayBeanDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config has its identity scope, because a greenDAO DAO
        // reads the scope from its config when it is constructed. Moving a construction above its
        // initIdentityScope call would leave that DAO without the chosen scope.
        bookBeanDao = new BookBeanDao(bookBeanDaoConfig, this);
        bookStoreBeanDao = new BookStoreBeanDao(bookStoreBeanDaoConfig, this);
        caseBeanDao = new CaseBeanDao(caseBeanDaoConfig, this);
        challengeBeanDao = new ChallengeBeanDao(challengeBeanDaoConfig, this);
        challengeHistoryBeanDao = new ChallengeHistoryBeanDao(challengeHistoryBeanDaoConfig, this);
        chengYuBeanDao = new ChengYuBeanDao(chengYuBeanDaoConfig, this);
        chengYuHistoryBeanDao = new ChengYuHistoryBeanDao(chengYuHistoryBeanDaoConfig, this);
        chineseRememberBeanDao = new ChineseRememberBeanDao(chineseRememberBeanDaoConfig, this);
        chineseWordBeanDao = new ChineseWordBeanDao(chineseWordBeanDaoConfig, this);
        dayBeanDao = new DayBeanDao(dayBeanDaoConfig, this);
        detailBeanDao = new DetailBeanDao(detailBeanDaoConfig, this);
        englishRememberBeanDao = new EnglishRememberBeanDao(englishRememberBeanDaoConfig, this);
        englishWordBeanDao = new EnglishWordBeanDao(englishWordBeanDaoConfig, this);
        famousBeanDao = new FamousBeanDao(famousBeanDaoConfig, this);
        gradeBeanDao = new GradeBeanDao(gradeBeanDaoConfig, this);
        guessBeanDao = new GuessBeanDao(guessBeanDaoConfig, this);
        knowledgeDiaryBeanDao = new KnowledgeDiaryBeanDao(knowledgeDiaryBeanDaoConfig, this);
        knowledgeHistoryBeanDao = new KnowledgeHistoryBeanDao(knowledgeHistoryBeanDaoConfig, this);
        lineBeanDao = new LineBeanDao(lineBeanDaoConfig, this);
        notesBeanDao = new NotesBeanDao(notesBeanDaoConfig, this);
        paintBeanDao = new PaintBeanDao(paintBeanDaoConfig, this);
        paintHistoryBeanDao = new PaintHistoryBeanDao(paintHistoryBeanDaoConfig, this);
        pinYinBeanDao = new PinYinBeanDao(pinYinBeanDaoConfig, this);
        poertyBeanDao = new PoertyBeanDao(poertyBeanDaoConfig, this);
        poetryStudyBeanDao = new PoetryStudyBeanDao(poetryStudyBeanDaoConfig, this);
        pointBeanDao = new PointBeanDao(pointBeanDaoConfig, this);
        rememberBeanDao = new RememberBeanDao(rememberBeanDaoConfig, this);
        scoreBeanDao = new ScoreBeanDao(scoreBeanDaoConfig, this);
        studyBeanDao = new StudyBeanDao(studyBeanDaoConfig, this);
        studyDayBeanDao = new StudyDayBeanDao(studyDayBeanDaoConfig, this);

        // registerDao maps each entity class to its DAO in the base class. This is how
        // session-wide calls such as insert, update, delete or load, given only an entity or its
        // class, find the right table. An entity class left out here makes those calls fail for
        // it, even though its getter still works.
        registerDao(BookBean.class, bookBeanDao);
        registerDao(BookStoreBean.class, bookStoreBeanDao);
        registerDao(CaseBean.class, caseBeanDao);
        registerDao(ChallengeBean.class, challengeBeanDao);
        registerDao(ChallengeHistoryBean.class, challengeHistoryBeanDao);
        registerDao(ChengYuBean.class, chengYuBeanDao);
        registerDao(ChengYuHistoryBean.class, chengYuHistoryBeanDao);
        registerDao(ChineseRememberBean.class, chineseRememberBeanDao);
        registerDao(ChineseWordBean.class, chineseWordBeanDao);
        registerDao(DayBean.class, dayBeanDao);
        registerDao(DetailBean.class, detailBeanDao);
        registerDao(EnglishRememberBean.class, englishRememberBeanDao);
        registerDao(EnglishWordBean.class, englishWordBeanDao);
        registerDao(FamousBean.class, famousBeanDao);
        registerDao(GradeBean.class, gradeBeanDao);
        registerDao(GuessBean.class, guessBeanDao);
        registerDao(KnowledgeDiaryBean.class, knowledgeDiaryBeanDao);
        registerDao(KnowledgeHistoryBean.class, knowledgeHistoryBeanDao);
        registerDao(LineBean.class, lineBeanDao);
        registerDao(NotesBean.class, notesBeanDao);
        registerDao(PaintBean.class, paintBeanDao);
        registerDao(PaintHistoryBean.class, paintHistoryBeanDao);
        registerDao(PinYinBean.class, pinYinBeanDao);
        registerDao(PoertyBean.class, poertyBeanDao);
        registerDao(PoetryStudyBean.class, poetryStudyBeanDao);
        registerDao(PointBean.class, pointBeanDao);
        registerDao(RememberBean.class, rememberBeanDao);
        registerDao(ScoreBean.class, scoreBeanDao);
        registerDao(StudyBean.class, studyBeanDao);
        registerDao(StudyDayBean.class, studyDayBeanDao);
    }
    
    /**
     * Empties the identity scope of each of the thirty configs, dropping cached entities so the
     * next query or load reads current rows from the database. It changes neither the database nor
     * the DAOs. Objects already handed out stay usable but are no longer the ones that later loads
     * return.
     */
    public void clear() {
        // When the session was built with IdentityScopeType.None, no config has a scope, and these
        // calls have nothing to clear.
        bookBeanDaoConfig.clearIdentityScope();
        bookStoreBeanDaoConfig.clearIdentityScope();
        caseBeanDaoConfig.clearIdentityScope();
        challengeBeanDaoConfig.clearIdentityScope();
        challengeHistoryBeanDaoConfig.clearIdentityScope();
        chengYuBeanDaoConfig.clearIdentityScope();
        chengYuHistoryBeanDaoConfig.clearIdentityScope();
        chineseRememberBeanDaoConfig.clearIdentityScope();
        chineseWordBeanDaoConfig.clearIdentityScope();
        dayBeanDaoConfig.clearIdentityScope();
        detailBeanDaoConfig.clearIdentityScope();
        englishRememberBeanDaoConfig.clearIdentityScope();
        englishWordBeanDaoConfig.clearIdentityScope();
        famousBeanDaoConfig.clearIdentityScope();
        gradeBeanDaoConfig.clearIdentityScope();
        guessBeanDaoConfig.clearIdentityScope();
        knowledgeDiaryBeanDaoConfig.clearIdentityScope();
        knowledgeHistoryBeanDaoConfig.clearIdentityScope();
        lineBeanDaoConfig.clearIdentityScope();
        notesBeanDaoConfig.clearIdentityScope();
        paintBeanDaoConfig.clearIdentityScope();
        paintHistoryBeanDaoConfig.clearIdentityScope();
        pinYinBeanDaoConfig.clearIdentityScope();
        poertyBeanDaoConfig.clearIdentityScope();
        poetryStudyBeanDaoConfig.clearIdentityScope();
        pointBeanDaoConfig.clearIdentityScope();
        rememberBeanDaoConfig.clearIdentityScope();
        scoreBeanDaoConfig.clearIdentityScope();
        studyBeanDaoConfig.clearIdentityScope();
        studyDayBeanDaoConfig.clearIdentityScope();
    }

    /**
     * Plain accessor for the DAO built in the constructor. Like every getter below, it returns the
     * same object on each call and never null, since each field is final and assigned before the
     * constructor ends.
     */
    public BookBeanDao getBookBeanDao() {
        return bookBeanDao;
    }

    public BookStoreBeanDao getBookStoreBeanDao() {
        return bookStoreBeanDao;
    }

    public CaseBeanDao getCaseBeanDao() {
        return caseBeanDao;
    }

    public ChallengeBeanDao getChallengeBeanDao() {
        return challengeBeanDao;
    }

    public ChallengeHistoryBeanDao getChallengeHistoryBeanDao() {
        return challengeHistoryBeanDao;
    }

    public ChengYuBeanDao getChengYuBeanDao() {
        return chengYuBeanDao;
    }

    public ChengYuHistoryBeanDao getChengYuHistoryBeanDao() {
        return chengYuHistoryBeanDao;
    }

    public ChineseRememberBeanDao getChineseRememberBeanDao() {
        return chineseRememberBeanDao;
    }

    public ChineseWordBeanDao getChineseWordBeanDao() {
        return chineseWordBeanDao;
    }

    public DayBeanDao getDayBeanDao() {
        return dayBeanDao;
    }

    public DetailBeanDao getDetailBeanDao() {
        return detailBeanDao;
    }

    public EnglishRememberBeanDao getEnglishRememberBeanDao() {
        return englishRememberBeanDao;
    }

    public EnglishWordBeanDao getEnglishWordBeanDao() {
        return englishWordBeanDao;
    }

    public FamousBeanDao getFamousBeanDao() {
        return famousBeanDao;
    }

    public GradeBeanDao getGradeBeanDao() {
        return gradeBeanDao;
    }

    public GuessBeanDao getGuessBeanDao() {
        return guessBeanDao;
    }

    public KnowledgeDiaryBeanDao getKnowledgeDiaryBeanDao() {
        return knowledgeDiaryBeanDao;
    }

    public KnowledgeHistoryBeanDao getKnowledgeHistoryBeanDao() {
        return knowledgeHistoryBeanDao;
    }

    public LineBeanDao getLineBeanDao() {
        return lineBeanDao;
    }

    public NotesBeanDao getNotesBeanDao() {
        return notesBeanDao;
    }

    public PaintBeanDao getPaintBeanDao() {
        return paintBeanDao;
    }

    public PaintHistoryBeanDao getPaintHistoryBeanDao() {
        return paintHistoryBeanDao;
    }

    public PinYinBeanDao getPinYinBeanDao() {
        return pinYinBeanDao;
    }

    public PoertyBeanDao getPoertyBeanDao() {
        return poertyBeanDao;
    }

    public PoetryStudyBeanDao getPoetryStudyBeanDao() {
        return poetryStudyBeanDao;
    }

    public PointBeanDao getPointBeanDao() {
        return pointBeanDao;
    }

    public RememberBeanDao getRememberBeanDao() {
        return rememberBeanDao;
    }

    public ScoreBeanDao getScoreBeanDao() {
        return scoreBeanDao;
    }

    public StudyBeanDao getStudyBeanDao() {
        return studyBeanDao;
    }

    /**
     * Adding a table means repeating each step seen for StudyDayBean: a DAO field and a config
     * field, clone plus initIdentityScope, the DAO construction, registerDao, a clearIdentityScope
     * line in clear(), and a getter like this one. Skipping the clear() line leaves that table's
     * cache alive after clear() runs.
     */
    public StudyDayBeanDao getStudyDayBeanDao() {
        return studyDayBeanDao;
    }

}
