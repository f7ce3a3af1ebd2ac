// Stands in for the host's com.atlassian.extras.common.log.Logger; the logs write through slf4j.
package com.atlassian.extras.common.log;

import org.slf4j.LoggerFactory;

public class Logger {

    public static Log getInstance(Class<?> clazz) {
        return new Log(LoggerFactory.getLogger(clazz));
    }

    public static class Log {
        private final org.slf4j.Logger delegate;

        Log(org.slf4j.Logger delegate) {
            this.delegate = delegate;
        }

        public void debug(Object message) {
            delegate.debug(String.valueOf(message));
        }

        public void debug(Object message, Throwable t) {
            delegate.debug(String.valueOf(message), t);
        }

        public void info(Object message) {
            delegate.info(String.valueOf(message));
        }

        public void warn(Object message) {
            delegate.warn(String.valueOf(message));
        }

        public void error(Object message) {
            delegate.error(String.valueOf(message));
        }

        public void error(Object message, Throwable t) {
            delegate.error(String.valueOf(message), t);
        }
    }
}
