/*
 * Formats money amounts as text, either with exactly two decimals or with trailing zeros removed.
 */
package wx.lanlin.gcl.welfare.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class Utils {

    /**
     * Two decimals, e.g. 1000 -> "1000.00".
     */
    public static String moneyFormat(double money) {
        return new DecimalFormat("0.00").format(money);
    }

    /**
     * No needless zeros, e.g. 100.0 -> "100", 99.50 -> "99.5".
     */
    public static String moneyFormat1(double money) {
        // toPlainString is needed because 100.0 strips to 1E+2, which it prints as 100.
        return new BigDecimal(String.valueOf(money)).stripTrailingZeros().toPlainString();
    }
}
