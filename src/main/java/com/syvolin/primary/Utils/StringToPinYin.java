package com.syvolin.primary.Utils;

import com.rnkrsoft.bopomofo4j.Bopomofo4j;
import com.rnkrsoft.bopomofo4j.ToneType;

/**
 * desc:汉字转拼音(带声调)，如 天地 → tiān dì
 */
public class StringToPinYin {

    /**
     * Characters that are not Hanzi are kept as they are.
     */
    public static String toPinYin(String hanzi) {
        return Bopomofo4j.pinyin(hanzi, ToneType.WITH_VOWEL_TONE, false, false, " ");
    }
}
