package com.briledex.testmanager.utils;

public class NumberUtils {
    /**
     * Null stays null, and for example 3000000000 becomes 2147483647; values below the int range
     * also become Integer.MAX_VALUE.
     */
    public static Integer toIntSetMaxIntWhenOverflow(Long numberAsLong) {
        // values that do not fit an int are replaced by Integer.MAX_VALUE
        try {
            return numberAsLong != null ? Math.toIntExact(numberAsLong) : null;
        } catch (ArithmeticException e) {
            return Integer.MAX_VALUE;
        }
    }
}
