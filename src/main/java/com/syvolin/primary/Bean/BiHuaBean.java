package com.syvolin.primary.Bean;

/**
 * One stroke or radical: the glyph, its name and example characters.
 */
public class BiHuaBean {

    private String bihua;
    private String name;
    private String word;

    public BiHuaBean(String bihua, String name, String word) {
        this.bihua = bihua;
        this.name = name;
        this.word = word;
    }

    public String getBihua() {
        return bihua;
    }

    public String getName() {
        return name;
    }

    public String getWord() {
        return word;
    }
}
