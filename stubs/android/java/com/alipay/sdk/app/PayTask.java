// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask) and the Alipay cashier: payV2() pays
// nothing and answers resultStatus "6001" (the user cancelled) unless a test's own call to
// setTestResult() set another answer. lastOrderInfo() gives tests the order string last paid, as the
// cashier sees it.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static String testStatus;
    private static String testResult;
    private static String lastOrderInfo;

    public PayTask(Activity activity) {
    }

    /** For tests: the resultStatus and result the next payments answer with; null status to cancel again. */
    public static void setTestResult(String resultStatus, String result) {
        testStatus = resultStatus;
        testResult = result;
    }

    /** For tests: the order string of the last payment asked for, or null. */
    public static String lastOrderInfo() {
        return lastOrderInfo;
    }

    /**
     * Answers at once and ignores showPayLoading. Alipay's payV2 blocks while its cashier is
     * shown.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        lastOrderInfo = orderInfo;
        Map<String, String> answer = new HashMap<>();
        if (testStatus == null) {
            answer.put("resultStatus", "6001");
            answer.put("result", "");
            answer.put("memo", "用户取消");
        } else {
            answer.put("resultStatus", testStatus);
            answer.put("result", testResult == null ? "" : testResult);
            answer.put("memo", "");
        }
        return answer;
    }
}
