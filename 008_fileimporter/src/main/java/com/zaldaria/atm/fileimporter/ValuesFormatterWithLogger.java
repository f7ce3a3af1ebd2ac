package com.zaldaria.atm.fileimporter;

import java.util.function.Consumer;

import org.apache.commons.lang3.StringUtils;

/**
 * An extension of  {@link ValuesFormatter} that will output every sanitized HTML fragment
 * with the field where it was found
 */
public class ValuesFormatterWithLogger extends ValuesFormatter {

    private final Consumer<String> logConsumer;

    public ValuesFormatterWithLogger(Consumer<String> logConsumer){
        this.logConsumer = logConsumer;
    }
    /**
     * Logs only when the output differs from the input, so Jsoup's normalisation alone also
     * triggers a message; null input matches null output and logs nothing.
     */
    public String parseHTMLFragment(String htmlFragment, String fieldName){
        String sanitizedHTMLFragment = parseHTMLFragment(htmlFragment);
        if(!StringUtils.equals(sanitizedHTMLFragment, htmlFragment)){
            String messageLog = String.format("The HTML fragment in %s has been sanitized.", fieldName);
            logConsumer.accept(messageLog);
        }
        return sanitizedHTMLFragment;
    }
}
