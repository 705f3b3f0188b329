// Stand-in for bytedance RangersAppLog (com.bytedance.applog, not served; the analytics service cannot be reached): only the members the app calls.
package com.bytedance.applog;

/** Events go nowhere: there is no analytics service to send them to. */
public class GameReportHelper {

    public static void onEventRegister(String method, boolean isSuccess) {
    }

    public static void onEventPurchase(String contentType, String contentName, String contentId, int contentNumber,
                                       String paymentChannel, String currency, boolean isSuccess, int currencyAmount) {
    }
}
