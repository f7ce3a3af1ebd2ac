/*
 * Reads a Cucumber JSON report from the given stream into a CucumberContainer using Jackson's
 * ObjectMapper.
 */
package com.zaldaria.tm4j.automation.transformer;

import com.zaldaria.tm4j.automation.cucumber.CucumberContainer;
import com.zaldaria.tm4j.automation.exception.InvalidCucumberJsonFileException;

import java.io.IOException;
import java.io.InputStream;

import org.codehaus.jackson.map.ObjectMapper;

public class CucumberParser {
    private final InputStream inputStream;

    public CucumberParser(InputStream inputStream) {
        this.inputStream = inputStream;
    }

    public CucumberContainer parse() {
        try {
            ObjectMapper mapper = new ObjectMapper();
            CucumberContainer container = mapper.readValue(inputStream, CucumberContainer.class);
            return container;
        } catch (IOException e) {
            throw new InvalidCucumberJsonFileException();
        }
    }
}
