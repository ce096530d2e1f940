package com.syvolin.primary.AD;

/**
 * The answer of a request to the account server, on the main thread; msg is shown to the user on
 * failure.
 */
public interface OnBasicListener {
    void result(boolean isSuccess, String msg);
}
