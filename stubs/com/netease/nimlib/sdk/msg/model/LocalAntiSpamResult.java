// Stand-in for the NetEase NIM SDK's LocalAntiSpamResult (not served): no local lexicon here, so none is made.
package com.netease.nimlib.sdk.msg.model;

public class LocalAntiSpamResult {
    private int operator;
    private String content;

    public int getOperator() {
        return operator;
    }

    public String getContent() {
        return content;
    }
}
