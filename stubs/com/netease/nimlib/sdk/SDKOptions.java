// Stand-in for the NetEase NIM SDK's SDKOptions (not served): nothing of it is read on this machine.
package com.netease.nimlib.sdk;

public class SDKOptions {
}
