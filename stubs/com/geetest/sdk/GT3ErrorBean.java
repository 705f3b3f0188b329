// Stand-in for com.geetest.sensebot:sensebot (Geetest captcha): the error passed to onFailed.
package com.geetest.sdk;

public class GT3ErrorBean {
}
