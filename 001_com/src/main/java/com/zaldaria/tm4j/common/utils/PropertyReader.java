/*
 * Reads single settings from the atm.properties resource on the class path. Each call opens, loads
 * and closes the file again, so nothing is cached between calls. readProperty returns the raw
 * string, or null when the file is missing, cannot be read or lacks the key. The typed readers
 * turn that null into the caller's default.
 */
package com.zaldaria.tm4j.common.utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class PropertyReader {
    private static final Logger logger = LoggerFactory.getLogger(PropertyReader.class);
    private static final String ATM_PROPERTIES_FILE = "atm.properties";

    /**
     * Logs close failures instead of throwing them, so a value already read is still returned.
     */
    private static <T> void closeInputStream(String propertyName, T defaultValue, InputStream atmProperties) {
        try {
            atmProperties.close();
        } catch (IOException e) {
            logger.error("Error while closing input stream when loading atm.properties file. Property " + propertyName + " will be considered as " + defaultValue, e);
        }
    }

    public boolean readBooleanProperty(String propertyName, boolean defaultValue) {
        String value = readProperty(propertyName, defaultValue);
        // Boolean.valueOf is true only for "true" in any letter case, so a present value such as
        // "yes" gives false rather than the default.
        return value != null ? Boolean.valueOf(value).booleanValue() : defaultValue;
    }

    public String readStringProperty(String propertyName, String defaultValue) {
        String value = readProperty(propertyName, defaultValue);
        return value != null ? value : defaultValue;
    }

    /**
     * The default value is used only in log messages; callers must apply it themselves when null
     * comes back.
     */
    public <T> String readProperty(String propertyName, T defaultValue) {
        InputStream atmProperties = getClass()
                .getClassLoader()
                .getResourceAsStream(ATM_PROPERTIES_FILE);

        if (atmProperties == null) {
            logger.error("File " + ATM_PROPERTIES_FILE + " not found. Property " + propertyName + " will be considered as " + defaultValue);
            return null;
        }

        Properties properties = new Properties();

        try {
            properties.load(atmProperties);

            return properties.getProperty(propertyName);
        } catch (IOException e) {
            logger.error("Error loading " + ATM_PROPERTIES_FILE + " file. Property " + propertyName + " will be considered as " + defaultValue, e);
            return null;
        } finally {
            // Runs after a successful load and after a failed one, so the stream is closed on both
            // paths.
            closeInputStream(propertyName, defaultValue, atmProperties);
        }
    }

}
