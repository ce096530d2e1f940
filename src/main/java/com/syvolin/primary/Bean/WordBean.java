package com.syvolin.primary.Bean;

/**
 * One character of an idiom.
 */
public class WordBean {

    private String word;

    public WordBean(String word) {
        this.word = word;
    }

    public String getWord() {
        return word;
    }
}
