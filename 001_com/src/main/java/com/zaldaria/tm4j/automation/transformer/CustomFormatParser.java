/*
 * Reads a custom-format JSON results file from the given stream into a CustomFormatContainer using
 * Jackson's ObjectMapper.
 */
package com.zaldaria.tm4j.automation.transformer;

import com.zaldaria.tm4j.automation.customformat.CustomFormatContainer;
import com.zaldaria.tm4j.automation.exception.InvalidCustomFormatJsonFileException;

import java.io.IOException;
import java.io.InputStream;

import org.codehaus.jackson.map.ObjectMapper;

public class CustomFormatParser {
    private final InputStream inputStream;

    public CustomFormatParser(InputStream inputStream) {
        this.inputStream = inputStream;
    }

    public CustomFormatContainer parse() {
        try {
            ObjectMapper mapper = new ObjectMapper();
            CustomFormatContainer container = mapper.readValue(inputStream, CustomFormatContainer.class);
            return container;
        } catch (IOException e) {
            throw new InvalidCustomFormatJsonFileException();
        }
    }
}
