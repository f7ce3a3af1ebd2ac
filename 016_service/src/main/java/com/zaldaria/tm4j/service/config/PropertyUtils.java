/*
 * Static helpers for configuration. One turns a raw key from a file, SSM path, system property or
 * environment variable into a canonical lowercase form with '|' between levels. One builds a JDBC
 * URL with fixed timeouts, and one maps a string to an enum constant by exact name.
 * Tm4jPropertySource relies on the key form and on the enum lookup.
 */
package com.zaldaria.tm4j.service.config;

import com.zaldaria.tm4j.error.handling.exceptions.InternalServerErrorException;

import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import org.apache.commons.lang3.ArrayUtils;

public class PropertyUtils {

    /**
     * Default socket timeout in milliseconds: four minutes, so 240000.
     */
    private static final int SOCKET_TIMEOUT = (int) TimeUnit.MINUTES.toMillis(4);

    public static String normalizePropertyKey(final String key) {
        // Steps run in order: lowercase; strip leading and trailing '/', '.' and '_'; collapse
        // repeated '/' and '.'; shrink three or more '_' to '__'; then make each '/', '.' or '__'
        // a '|' and each remaining '_' a '-'. For example, '/MyApp/db_host' gives 'myapp|db-host'
        // and 'MYAPP__SVC__DB_HOST' gives 'myapp|svc|db-host'.
        return key
                .toLowerCase()
                .replaceAll("^[/._]+|[/._]+$", "")
                .replaceAll("[/]+", "/")
                .replaceAll("[.]+", ".")
                .replaceAll("[_]{3,}+", "__")
                .replaceAll("[/.]|__", "|")
                .replace("_", "-");
    }

    public static String makeDatabaseConnectionString(final String protocol, final String host, final String database,
                                                      final String username, final String password,
                                                      final String[] queryInterceptors, final String[] exceptionInterceptors) {
        // Delegates with the four-minute default socket timeout.
        return makeDatabaseConnectionString(protocol, host, database, username, password, Integer.valueOf(SOCKET_TIMEOUT),
                queryInterceptors, exceptionInterceptors);
    }

    public static String makeDatabaseConnectionString(final String protocol, final String host, final String database,
                                                      final String username, final String password, final Integer socketTimeout,
                                                      final String[] queryInterceptors, final String[] exceptionInterceptors)  {
        // Each non-empty interceptor array adds an '&name=a,b' pair, and a null or empty array
        // adds nothing. Arguments are inserted as given, with no URL encoding. The connect and
        // InnoDB lock-wait timeouts are fixed at 5000.
        String optionalParameters = "";
        if (ArrayUtils.isNotEmpty(queryInterceptors)) {
            optionalParameters += String.format("&queryInterceptors=%s", String.join(",", queryInterceptors));
        }
        if (ArrayUtils.isNotEmpty(exceptionInterceptors)) {
            optionalParameters += String.format("&exceptionInterceptors=%s", String.join(",", exceptionInterceptors));
        }
        return String.format("jdbc:%s://%s/%s?user=%s&password=%s" +
                        "&useLegacyDatetimeCode=false&connectTimeout=5000&socketTimeout=%d&innodbLockWaitTimeout=5000%s",
                protocol, host, database, username, password, socketTimeout, optionalParameters);
    }

    public static <T extends Enum<T>> T parseEnum(final Class<T> clazz, final String value) {
        // Matching is exact and case-sensitive on the constant name. An unknown or null value
        // throws instead of returning null.
        return Stream.of(clazz.getEnumConstants())
                .filter(constant -> constant.name().equals(value))
                .findFirst()
                .orElseThrow(() -> new InternalServerErrorException(String.format("Value: %s not present in : %s", value, clazz)));
    }

}
