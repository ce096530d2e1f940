package com.syvolin.primary.Activity;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the screens that extend it (LoginActivity): an AppCompatActivity, with nothing added.
 */
public class BaseActivity extends AppCompatActivity {
}
