package com.syvolin.primary.wxapi.Bean;

/**
 * EventBus event: the WeChat sign-in succeeded.
 */
public class LoginWxSuccessBean {
}
