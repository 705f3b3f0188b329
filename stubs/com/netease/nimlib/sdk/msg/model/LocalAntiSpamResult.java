// Stand-in for the NetEase NIM SDK's LocalAntiSpamResult (not served): no local lexicon here, so none is made.
package com.netease.nimlib.sdk.msg.model;

public class LocalAntiSpamResult {
    public int getOperator() {
        return 0;
    }

    public String getContent() {
        return null;
    }
}
