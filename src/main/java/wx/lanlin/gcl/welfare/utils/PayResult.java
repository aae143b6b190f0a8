/*
 * Copies the three fields out of a payment result map. A key missing from the map leaves its field
 * null, and a null map throws.
 */
package wx.lanlin.gcl.welfare.utils;

import java.util.Map;

/**
 * Reads the map PayTask.payV2 returns: resultStatus, result and memo.
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
