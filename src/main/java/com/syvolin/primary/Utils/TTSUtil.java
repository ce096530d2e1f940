/*
 * Speaks text through Android TextToSpeech using one static engine. startSlow and startNormal shut
 * down any existing engine, create a new one and speak only once onInit reports SUCCESS; they
 * differ only in pitch and rate. startLianXu appends to the current engine's queue. stop silences
 * the engine without releasing it, so later startLianXu calls reuse it.
 */
package com.syvolin.primary.Utils;

import android.content.Context;
import android.speech.tts.TextToSpeech;

public class TTSUtil {

    public static TextToSpeech mTextToSpeech;

    public static void startSlow(final Context context, final String text){

        if (mTextToSpeech != null) {
            mTextToSpeech.stop();
            mTextToSpeech.shutdown();
            mTextToSpeech = null;
        }

        mTextToSpeech = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {

                    // Pitch 1.5 and rate 0.8 give a higher, slower voice than startNormal's 1.0
                    // and 1.0.
                    mTextToSpeech.setPitch(1.5f);
                    mTextToSpeech.setSpeechRate(0.8f);

                    // QUEUE_FLUSH drops anything still queued; if initialization fails, nothing is
                    // spoken and no error is reported.
                    mTextToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH,null);
                }
            }
        });

    }


    public static void startNormal(final Context context, final String text){

        if (mTextToSpeech != null) {
            mTextToSpeech.stop();
            mTextToSpeech.shutdown();
            mTextToSpeech = null;
        }

        mTextToSpeech = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {

                    mTextToSpeech.setPitch(1.0f);
                    mTextToSpeech.setSpeechRate(1.0f);

                    mTextToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH,null);
                }
            }
        });

    }


    /**
     * Queues text after what the engine is already saying (long texts are read in parts, one
     * startNormal, then startLianXu for each following part). With no engine yet it starts one.
     */
    public static void startLianXu(final Context context, final String text){

        if (mTextToSpeech == null) {
            startNormal(context, text);
            return;
        }

        mTextToSpeech.speak(text, TextToSpeech.QUEUE_ADD,null);

    }


    public static void stop() {
        if (mTextToSpeech != null) {
            mTextToSpeech.stop();
        }
    }

}
