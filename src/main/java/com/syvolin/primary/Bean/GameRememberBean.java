package com.syvolin.primary.Bean;

/**
 * One numbered cell of the memory game.
 */
public class GameRememberBean {

    private String num;

    public GameRememberBean(String num) {
        this.num = num;
    }

    public String getNum() {
        return num;
    }
}
