// Stand-in for the GeeTest v4 captcha SDK (not served here; the real one asks GeeTest's servers).
// The stand-in answers at once, so the time-out is taken and not used.
package com.geetest.captcha;

public class GTCaptcha4Config {

    public static class Builder {

        public Builder setTimeOut(int timeOut) {
            return this;
        }

        public GTCaptcha4Config build() {
            return new GTCaptcha4Config();
        }
    }
}
