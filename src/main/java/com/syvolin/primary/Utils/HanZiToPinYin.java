package com.syvolin.primary.Utils;

import com.rnkrsoft.bopomofo4j.Bopomofo4j;
import com.rnkrsoft.bopomofo4j.ToneType;

/**
 * desc:一个汉字的拼音，小写、不带声调，如 成 → cheng
 */
public class HanZiToPinYin {

    /**
     * A character that is not a Hanzi comes back as itself, so the result is never empty.
     */
    public static String toPinYin(char hanzi) {
        return Bopomofo4j.pinyin(String.valueOf(hanzi), ToneType.WITHOUT_TONE, false, false, "");
    }
}
