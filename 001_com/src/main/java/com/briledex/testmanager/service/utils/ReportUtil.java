/*
 * Computes percentages and formats them for reports.
 */
package com.briledex.testmanager.service.utils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class ReportUtil {

    /**
     * Returns 0 when the total is 0 instead of dividing; 1 of 3 gives about 33.33.
     */
    public static Float getPercentage(Integer count, Integer totalCount) {
        return totalCount == 0 ? 0 : (float) count / (float) totalCount * 100f;
    }

    public static Float getPercentage(Long count, Long totalCount) {
        return totalCount == 0 ? 0 : (float) count / (float) totalCount * 100f;
    }

    /**
     * Keeps at most one decimal, rounding half up, with a dot separator; 33.33 gives "33.3" and
     * 50.0 gives "50".
     */
    public static String fixed(Float percentage) {
        DecimalFormat decimalFormat = new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        return decimalFormat.format(percentage);
    }
}
