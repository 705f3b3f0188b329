// Stand-in for Xiaomi MiPush (com.xiaomi.mipush.sdk, not served; the push service cannot be reached): only the members the app calls.
package com.xiaomi.mipush.sdk;

public class MiPushCommandMessage {
}
