// Stand-in for the NetEase NIM SDK's Observer (not served).
package com.netease.nimlib.sdk;

public interface Observer<T> {
    void onEvent(T t);
}
