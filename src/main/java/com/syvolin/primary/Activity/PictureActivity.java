package com.syvolin.primary.Activity;

/**
 * 空间折叠 questions: AoShuActivity's screen; their rows carry no text answer, only the images.
 */
public class PictureActivity extends AoShuActivity {
}
