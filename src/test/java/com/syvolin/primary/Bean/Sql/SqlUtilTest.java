/*
 * Checks the singleton SqlUtil wrappers against Robolectric's database. It covers which field each
 * add treats as a key, which field each search filters on, the order rows come back in, and
 * whether a bean carrying an existing id overwrites its row. Each test writes through
 * getInstance() and reads back through the same wrapper. CaseBean rows go in through the DaoMaster
 * schema directly.
 */
package com.syvolin.primary.Bean.Sql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/**
 * The rules the screens rest on, through the databases that MyApp opens at start.
 */
@RunWith(RobolectricTestRunner.class)
public class SqlUtilTest {

    @Test
    public void existingKeyIsReplacedNotDoubled() {
        // Words are keyed by their character.
        ChineseWordBeanSqlUtil words = ChineseWordBeanSqlUtil.getInstance();
        words.addList(Arrays.asList(new ChineseWordBean(null, "天", "一年级上册"), new ChineseWordBean(null, "地", "一年级上册")));
        // A second download of the same words
        words.addList(Arrays.asList(new ChineseWordBean(null, "天", "一年级下册"), new ChineseWordBean(null, "地", "一年级上册")));
        // Re-adding the same two characters leaves two rows, not four.
        assertEquals(2, words.searchAll().size());
        // 天 moved to the second volume, so only that row matches the new volume.
        assertEquals(1, words.searchList("一年级下册").size());

        // One study row per feature, holding the last time
        StudyBeanSqlUtil.getInstance().add(new StudyBean(null, "世界名画", "2024年01月01日"));
        // The second add for the same feature replaces the first, so searchObject returns the time
        // added last.
        StudyBeanSqlUtil.getInstance().add(new StudyBean(null, "世界名画", "2024年01月02日"));
        StudyBeanSqlUtil.getInstance().add(new StudyBean(null, "见多识广", "2024年01月03日"));
        assertEquals("2024年01月02日", StudyBeanSqlUtil.getInstance().searchObject("世界名画").time);
    }

    @Test
    public void listsFilterByTheKeyTheirNamesGive() {
        EnglishWordBeanSqlUtil english = EnglishWordBeanSqlUtil.getInstance();
        // For an English word, searchList filters on the fifth constructor argument and
        // searchListGrade on the fourth. "cat" has "小学三年级上" in the fourth, so searchList with that
        // value finds nothing.
        english.addList(Arrays.asList(new EnglishWordBean(null, "cat", "猫", "小学三年级上", "句子"),
                new EnglishWordBean(null, "Spring", "春", "Spring", "美文")));
        assertEquals("cat", english.searchList("句子").get(0).english);
        assertEquals("cat", english.searchListGrade("小学三年级上").get(0).english);
        assertEquals(0, english.searchList("小学三年级上").size());
        // searchOneGrade matches the fourth argument, which for this row is "Spring".
        assertEquals("Spring", english.searchOneGrade("Spring").english);

        // Day rows are filtered by their third argument. Each row here has a different type, so
        // each filter finds one row.
        DayBeanSqlUtil.getInstance().add(new DayBean(null, "20240101", "成语"));
        DayBeanSqlUtil.getInstance().add(new DayBean(null, "20240102", "识字表"));
        assertEquals("20240102", DayBeanSqlUtil.getInstance().searchList("识字表").get(0).time);

        // Pinyin rows are filtered by their type, the third argument.
        PinYinBeanSqlUtil.getInstance().addList(Arrays.asList(new PinYinBean(null, "b", "声母"), new PinYinBean(null, "a", "韵母")));
        assertEquals("a", PinYinBeanSqlUtil.getInstance().searchList("韵母").get(0).pinyin);

        // A remembered row of one type is invisible to a search for another type.
        RememberBeanSqlUtil.getInstance().add(new RememberBean(null, "b", "声母", "1"));
        assertEquals(1, RememberBeanSqlUtil.getInstance().searchList("声母").size());
        assertEquals(0, RememberBeanSqlUtil.getInstance().searchList("韵母").size());

        // Remembered English rows are filtered by grade, the fourth argument.
        EnglishRememberBeanSqlUtil.getInstance().add(new EnglishRememberBean(null, "cat", "猫", "小学三年级上", "1"));
        assertEquals(1, EnglishRememberBeanSqlUtil.getInstance().searchList("小学三年级上").size());

        BookStoreBeanSqlUtil.getInstance().addList(Arrays.asList(new BookStoreBean(null, "《西游记》", "第一回", "..."),
                new BookStoreBean(null, "《三国演义》", "第一回", "...")));
        // searchBookList filters by book name, so each of the two books gives a single row.
        assertEquals("《西游记》", BookStoreBeanSqlUtil.getInstance().searchBookList("《西游记》").get(0).bookName);
        assertEquals(1, BookStoreBeanSqlUtil.getInstance().searchBookList("《西游记》").size());
        // Nothing matched: an empty list that callers may change
        BookStoreBeanSqlUtil.getInstance().searchBookList("《红楼梦》").add(new BookStoreBean());
    }

    @Test
    public void searchOneAndDelByIdMatchTheirTextKey() {
        PointBeanSqlUtil points = PointBeanSqlUtil.getInstance();
        // Points are keyed by their first text field. Key "1" appears in cases A and B.
        points.add(new PointBean(null, "1", "A", 1f, 2f));
        points.add(new PointBean(null, "2", "A", 3f, 4f));
        points.add(new PointBean(null, "1", "B", 5f, 6f));
        // Only the row keyed "2" goes, so A keeps one point and B's point stays.
        points.delByID("2");
        assertEquals(1, points.searchList("A").size());
        assertEquals(5f, points.searchList("B").get(0).x, 0f);

        // Cases are written by no screen of this program: the test stores one through the schema
        new DaoMaster(new DaoMaster.DevOpenHelper(RuntimeEnvironment.getApplication(), "CaseBean_db", null)
                .getWritableDatabase()).newSession().getCaseBeanDao().insert(new CaseBean(null, "20240101", 3, "a.png"));
        // searchOne matches the case's second field, and getNum returns the stored count, 3.
        assertEquals(3, CaseBeanSqlUtil.getInstance().searchOne("20240101").getNum());
        CaseBeanSqlUtil.getInstance().delByID("20240101");
        assertEquals(0, CaseBeanSqlUtil.getInstance().searchAll().size());

        EnglishRememberBeanSqlUtil remembered = EnglishRememberBeanSqlUtil.getInstance();
        // Remembered English words are found and deleted by the English word, and delByType
        // removes every row of a grade.
        remembered.add(new EnglishRememberBean(null, "cat", "猫", "小学三年级上", "1"));
        remembered.add(new EnglishRememberBean(null, "dog", "狗", "小学三年级下", "2"));
        assertEquals("猫", remembered.searchOne("cat").chinese);
        remembered.delByID("cat");
        assertNull(remembered.searchOne("cat"));
        remembered.delByType("小学三年级下");
        assertEquals(0, remembered.searchAll().size());

        // searchOne and delByID for remembered pinyin both use the pinyin text.
        RememberBeanSqlUtil.getInstance().add(new RememberBean(null, "zh", "声母", "1"));
        assertEquals("声母", RememberBeanSqlUtil.getInstance().searchOne("zh").getType());
        RememberBeanSqlUtil.getInstance().delByID("zh");
        assertNull(RememberBeanSqlUtil.getInstance().searchOne("zh"));

        // Notes are deleted by date, so removing "d1" leaves only "d2".
        NotesBeanSqlUtil.getInstance().add(new NotesBean(null, "d1", "t", "居中", "语文", "一年级", "x"));
        NotesBeanSqlUtil.getInstance().add(new NotesBean(null, "d2", "t", "居中", "语文", "一年级", "x"));
        NotesBeanSqlUtil.getInstance().delByID("d1");
        assertEquals("d2", NotesBeanSqlUtil.getInstance().searchAll().get(0).date);

        // Line rows are deleted by their time text.
        LineBeanSqlUtil.getInstance().add(new LineBean(null, "20240101", "a.png"));
        LineBeanSqlUtil.getInstance().delByID("20240101");
        assertEquals(0, LineBeanSqlUtil.getInstance().searchAll().size());

        // Idioms are looked up by the idiom, paintings by title. An unknown title gives null.
        ChengYuBeanSqlUtil.getInstance().add(new ChengYuBean(null, "画蛇添足", "【解释】", "无"));
        assertEquals("无", ChengYuBeanSqlUtil.getInstance().searchOne("画蛇添足").story);
        PaintHistoryBeanSqlUtil.getInstance().add(new PaintHistoryBean(null, "蒙娜丽莎", "达芬奇", "p.png", "d", "a"));
        assertEquals("达芬奇", PaintHistoryBeanSqlUtil.getInstance().searchOne("蒙娜丽莎").getAuthor());
        assertNull(PaintHistoryBeanSqlUtil.getInstance().searchOne("星空"));
    }

    @Test
    public void addOfAnEditedBeanOverwritesItsRow() {
        ScoreBeanSqlUtil scores = ScoreBeanSqlUtil.getInstance();
        // Scores are looked up by the second field. A null id inserts a new row.
        scores.add(new ScoreBean(null, "1", "过目不忘", null, null, "2"));
        scores.add(new ScoreBean(null, "2", "看图猜成语", "5", null, null));
        ScoreBean old = scores.searchOne("过目不忘");
        // Re-adding with the stored id overwrites that row: 过目不忘 now has level "4", and the other
        // score keeps its time "5".
        scores.add(new ScoreBean(old.getId(), "3", "过目不忘", null, null, "4"));
        assertEquals("4", scores.searchOne("过目不忘").scorelevel);
        assertEquals("5", scores.searchOne("看图猜成语").scoreTime);

        GradeBeanSqlUtil.getInstance().add(new GradeBean(null, "语文", "一年级"));
        GradeBean grade = GradeBeanSqlUtil.getInstance().searchOne("语文");
        // The same id overwrites the grade rather than adding a second 语文 row.
        GradeBeanSqlUtil.getInstance().add(new GradeBean(grade.getId(), "语文", "二年级"));
        assertEquals("二年级", GradeBeanSqlUtil.getInstance().searchOne("语文").grade);

        NotesBeanSqlUtil.getInstance().add(new NotesBean(null, "d1", "t", "居中", "语文", "一年级", "x"));
        NotesBean note = NotesBeanSqlUtil.getInstance().searchAll().get(0);
        // With the same id the row is replaced even though the date changed, so one note remains,
        // holding the new detail.
        NotesBeanSqlUtil.getInstance().add(new NotesBean(note.getId(), "d2", "t2", "不居中", "语文", "一年级", "y"));
        List<NotesBean> notes = NotesBeanSqlUtil.getInstance().searchAll();
        assertEquals(1, notes.size());
        assertEquals("y", notes.get(0).getDetail());
    }

    @Test
    public void listsComeBackInInsertionOrder() {
        // The row added last comes last, even though its time string sorts first, so lists keep
        // insertion order, not time order.
        DayBeanSqlUtil.getInstance().add(new DayBean(null, "20240105", "英语单词"));
        DayBeanSqlUtil.getInstance().add(new DayBean(null, "20240101", "英语单词"));
        List<DayBean> days = DayBeanSqlUtil.getInstance().searchList("英语单词");
        assertEquals("20240101", days.get(days.size() - 1).time);

        KnowledgeDiaryBean b = new KnowledgeDiaryBean(null, "b?", "b"), a = new KnowledgeDiaryBean(null, "a?", "a");
        // b is added before a and comes back first.
        KnowledgeDiaryBeanSqlUtil.getInstance().addList(Arrays.asList(b, a));
        assertEquals("b?", KnowledgeDiaryBeanSqlUtil.getInstance().searchAll().get(0).question);

        PointBeanSqlUtil.getInstance().add(new PointBean(null, "1", "C", 9f, 0f));
        PointBeanSqlUtil.getInstance().add(new PointBean(null, "2", "C", 1f, 0f));
        // The second point added, x 1, sits at index 1 although its x is smaller.
        assertEquals(1f, PointBeanSqlUtil.getInstance().searchList("C").get(1).x, 0f);
    }
}
