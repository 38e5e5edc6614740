package app.util;

import java.util.Map;

/**
 * Reads the outcome of an Alipay payment from the map PayTask.payV2 returns: "9000" is paid,
 * anything else ("6001" cancelled, "4000" failed, ...) is not.
 */
public class PayResultParser {
    private final Map<String, String> result;

    public PayResultParser(Map<String, String> result) {
        this.result = result;
    }

    public String parse() {
        return result == null ? null : result.get("resultStatus");
    }
}
