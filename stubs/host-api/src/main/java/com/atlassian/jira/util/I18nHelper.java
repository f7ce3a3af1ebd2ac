// Stands in for the host's com.atlassian.jira.util.I18nHelper: the texts of the i18n properties
// the start loads; a key with no text answers itself.
package com.atlassian.jira.util;

import java.text.MessageFormat;
import java.util.Properties;

public class I18nHelper {
    private final Properties texts;

    public I18nHelper(Properties texts) {
        this.texts = texts;
    }

    public String getText(String key) {
        return texts.getProperty(key, key);
    }

    public String getText(String key, Object value) {
        Object[] arguments = value instanceof Object[] ? (Object[]) value : new Object[]{value};
        return MessageFormat.format(getText(key), arguments);
    }
}
