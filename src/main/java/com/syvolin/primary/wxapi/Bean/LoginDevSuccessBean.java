package com.syvolin.primary.wxapi.Bean;

/**
 * EventBus event: start the sign-in on this device.
 */
public class LoginDevSuccessBean {

    private boolean success;

    public LoginDevSuccessBean(boolean success) {
        this.success = success;
    }
}
