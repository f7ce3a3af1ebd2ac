// Stands in for the host's org.ofbiz.core.util.UtilValidate.
package org.ofbiz.core.util;

public class UtilValidate {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
