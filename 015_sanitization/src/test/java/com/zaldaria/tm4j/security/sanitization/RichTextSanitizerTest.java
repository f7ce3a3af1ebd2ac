/*
 * Checks that RichTextSanitizer.sanitizeHtml keeps rich text markup such as paragraphs, emphasis,
 * links, lists, tables and images. It must remove script elements, event handler attributes,
 * script-scheme links and disallowed inline style properties, also on inputs past the scanner's
 * default size limit.
 */
package com.zaldaria.tm4j.security.sanitization;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class RichTextSanitizerTest {

    @Test
    void sanitizeHtmlKeepsRichTextAndDropsScriptsAndEventHandlers() {
        // Mixes allowed tags with an onclick, a script element and an onerror, so one call shows
        // both what is kept and what is removed.
        String html = "<p onclick=\"alert(1)\">Open <strong>the</strong> <em>login</em> page<br>"
            + "<a href=\"https://example.com/help\" target=\"_blank\">help</a></p>"
            + "<script>alert('x')</script>"
            + "<ul><li>one</li><li>two</li></ul>"
            + "<table><tbody><tr><td colspan=\"2\">cell</td></tr></tbody></table>"
            + "<img src=\"/images/logo.png\" alt=\"logo\" onerror=\"alert(2)\">";

        String clean = RichTextSanitizer.sanitizeHtml(html);

        assertFalse(clean.contains("script"));
        // No alert anywhere shows that the script body and the handler attribute values are gone
        // too, not only the tags.
        assertFalse(clean.contains("alert"));
        assertTrue(clean.startsWith("<p>Open <strong>the</strong> <em>login</em> page<br>"));
        assertTrue(clean.contains("<a href=\"https://example.com/help\""));
        assertTrue(clean.contains("<ul><li>one</li><li>two</li></ul>"));
        assertTrue(clean.contains("<td colspan=\"2\">cell</td>"));
        // The img keeps src and alt, and only onerror is removed.
        assertTrue(clean.contains("<img src=\"/images/logo.png\" alt=\"logo\">"));
    }

    @Test
    void linkWithScriptSchemeKeepsOnlyItsText() {
        // A javascript: href removes the whole a element but keeps its text.
        assertEquals("<p>click me</p>",
            RichTextSanitizer.sanitizeHtml("<p><a href=\"javascript:alert(1)\">click me</a></p>"));
    }

    @Test
    void inlineStyleKeepsOnlyAllowedProperties() {
        String clean = RichTextSanitizer.sanitizeHtml(
            "<span style=\"color: red; position: absolute; background-image: url(javascript:alert(1))\">x</span>");

        // Style is filtered per property: color stays, while position and the background-image
        // with a script url are removed.
        assertTrue(clean.contains("color: red"));
        assertFalse(clean.contains("position"));
        assertFalse(clean.contains("javascript"));
    }

    @Test
    void longTextIsStillSanitized() {
        // Texts above AntiSamy's default input limit make the scan fail, and a failed scan gives the
        // text back escaped.
        String longText = "<p>" + "a".repeat(250_000) + "</p><script>alert(1)</script>";

        // The input is 250,000 characters plus markup. The output is expected to start with the
        // kept paragraph, which shows the long text was scanned.
        String clean = RichTextSanitizer.sanitizeHtml(longText);

        assertFalse(clean.contains("script"));
        assertTrue(clean.startsWith("<p>aaa"));
    }
}
