/*
 * Loads an AntiSamy policy from a classpath resource once, at construction, and scans each string
 * with it, returning the cleaned HTML. If the scan throws, the input is escaped for &, < and >
 * instead.
 */
package com.zaldaria.tm4j.security.sanitization;

import java.io.InputStream;

import org.owasp.validator.html.AntiSamy;
import org.owasp.validator.html.CleanResults;
import org.owasp.validator.html.Policy;
import org.owasp.validator.html.PolicyException;
import org.owasp.validator.html.ScanException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AntiSamStringSanitizer {

    private static final Logger LOG = LoggerFactory.getLogger(AntiSamStringSanitizer.class);

    private final AntiSamy antiSamy;

    public AntiSamStringSanitizer() {
        Policy policy;
        try {
            try (InputStream policyStream = getClass().getClassLoader().getResourceAsStream("antisamy-tm4j.xml")) {
                // A missing resource gives null; the exception thrown here is caught below and
                // rewrapped as "Error creating Policy".
                if (policyStream == null) {
                    throw new RuntimeException("AntiSamy config not found");
                }
                policy = Policy.getInstance(policyStream);
            }
        } catch (Exception e) {
            throw new RuntimeException("Error creating Policy", e);
        }
        antiSamy = new AntiSamy(policy);
        LOG.info("AntiSamStringSanitizer initialised");
    }

    public String cleanText(String text) {
        if (text == null) return null;
        CleanResults cr;
        try {
            cr = antiSamy.scan(text);
        } catch (ScanException | PolicyException e) {
            LOG.warn("Error sanitizing text", e);
            // The '&' is replaced first so the entities added by the later replacements are not
            // escaped again, e.g. "a<b" becomes "a&lt;b".
            return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        }
        // Scan time is logged only for inputs over 200,000 characters.
        if (text.length() > 200_000) {
            LOG.info("Scan time {}, text length: {} ", cr.getScanTime(), text.length());
        }
        return cr.getCleanHTML();
    }

}
