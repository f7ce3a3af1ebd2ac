/*
 * Passes HTML through one shared sanitizer built at class initialisation; null input returns null.
 */
package com.zaldaria.tm4j.security.sanitization;

public class RichTextSanitizer {

    private static AntiSamStringSanitizer antiSamStringSanitizer = new AntiSamStringSanitizer();

    public static String sanitizeHtml(final String value) {
        return antiSamStringSanitizer.cleanText(value);
    }

}
