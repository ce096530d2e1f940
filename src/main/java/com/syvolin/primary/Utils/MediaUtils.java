package com.syvolin.primary.Utils;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * desc:播放raw里的声音。start放背景音乐(循环)，startOne放一段短音(在背景音乐之上)。
 */
public class MediaUtils {

    private static MediaPlayer mMusic;
    private static MediaPlayer mOne;

    /**
     * Background music: loops until pause or stop, and replaces the music already playing.
     */
    public static void start(Context context, int rawId) {
        if (mMusic != null) {
            mMusic.release();
        }
        mMusic = MediaPlayer.create(context, rawId);
        if (mMusic != null) {
            mMusic.setLooping(true);
            mMusic.start();
        }
    }

    /**
     * One short sound, played once over the music. It cuts off the short sound before it.
     */
    public static void startOne(Context context, int rawId) {
        if (mOne != null) {
            mOne.release();
        }
        mOne = MediaPlayer.create(context, rawId);
        if (mOne != null) {
            mOne.start();
        }
    }

    /**
     * Pauses the music and the short sound. resume() continues the music.
     */
    public static void pause() {
        if (mMusic != null && mMusic.isPlaying()) {
            mMusic.pause();
        }
        if (mOne != null && mOne.isPlaying()) {
            mOne.pause();
        }
    }

    /**
     * Resumes the music after pause.
     */
    public static void resume() {
        if (mMusic != null && !mMusic.isPlaying()) {
            mMusic.start();
        }
    }

    /**
     * Stops and releases the music and the short sound.
     */
    public static void stop() {
        if (mMusic != null) {
            mMusic.release();
            mMusic = null;
        }
        if (mOne != null) {
            mOne.release();
            mOne = null;
        }
    }
}
