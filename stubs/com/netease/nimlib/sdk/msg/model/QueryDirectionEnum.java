// Stand-in for the NetEase NIM SDK's QueryDirectionEnum (not served).
package com.netease.nimlib.sdk.msg.model;

public enum QueryDirectionEnum {
    QUERY_OLD
}
