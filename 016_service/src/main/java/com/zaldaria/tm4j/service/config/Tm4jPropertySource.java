/*
 * Builds one flat in-memory property map at construction time and serves typed reads from it. The
 * constructor first reads four context values (application, environment, SSM switch, service) from
 * environment variables or system properties. It then loads sources in this order: a
 * per-environment classpath file, SSM parameters under the application path when enabled, system
 * properties, then environment variables, and each later source overwrites earlier keys. Apart
 * from the file, keys are normalized and kept only when they start with the application name,
 * optionally followed by the service name, and that prefix is removed. The get methods tolerate
 * missing keys, while the require methods throw.
 */
package com.zaldaria.tm4j.service.config;

import com.zaldaria.tm4j.error.handling.exceptions.InternalServerErrorException;
import com.google.common.annotations.VisibleForTesting;

import java.io.InputStream;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.lang3.BooleanUtils;
import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.tuple.Pair;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import software.amazon.awssdk.services.ssm.SsmClient;
import software.amazon.awssdk.services.ssm.model.GetParametersByPathRequest;
import software.amazon.awssdk.services.ssm.model.GetParametersByPathResponse;

import uk.org.webcompere.lightweightconfig.ConfigLoader;

/**
 * Source of properties, loaded in order from resources, SSM (optional), system properties and environment variables.
 */
public class Tm4jPropertySource {

    private static final Logger LOGGER = LoggerFactory.getLogger(Tm4jPropertySource.class);

    /**
     * Application name: the first level that every SSM, system or environment key must match to be
     * kept.
     */
    private final String app;

    private final String env;

    private final boolean ssm;

    /**
     * Service name: the second level that a three-level key must match to be kept.
     */
    private final String svc;

    private final boolean logValues;

    private final SsmClient ssmClient;

    /**
     * Merged result of all sources, filled by load() during construction.
     */
    private final Map<String, String> properties = new ConcurrentHashMap<>();

    /**
     * Loads the properties.
     */
    public Tm4jPropertySource(final boolean logValues) {
        // Passing null means a default SSM client is created, but only when SSM is switched on.
        this(logValues, null);
    }

    /**
     * Loads the properties.
     */
    @VisibleForTesting
    Tm4jPropertySource(final boolean logValues, SsmClient ssmClient) {
        // Each context value is mandatory, so construction fails if any one is missing.
        app = requireContext("TM4J_CLOUD_APP", "tm4j-cloud-app");
        env = requireContext("TM4J_CLOUD_ENV", "tm4j-cloud-env");
        // Only commons-lang true words such as 'true', 'yes' or 'on' enable SSM; any other text
        // disables it.
        ssm = BooleanUtils.toBoolean(requireContext("TM4J_CLOUD_SSM", "tm4j-cloud-ssm"));
        svc = requireContext("TM4J_CLOUD_SVC", "tm4j-cloud-svc");
        this.logValues = logValues;
        // The client must be resolved before load() uses it for SSM, and load() also needs app,
        // env and svc, so it runs last.
        this.ssmClient = resolveAwsSsmClient(ssm, ssmClient);
        // - Load the properties
        load();
    }

    public static String requireContext(final String environment, final String property) {
        // The environment variable wins over the system property when both are set.
        final String context = ObjectUtils.firstNonNull(System.getenv(environment), System.getProperty(property));
        if (context == null) {
            throw new InternalServerErrorException(String.format("No environment property: %s or system property: %s", environment, property));
        }
        return context;
    }

    private static SsmClient resolveAwsSsmClient(final boolean ssm, final SsmClient ssmClient) {
        // Returns null when SSM is off, so the client is only usable when ssm is true. An injected
        // client is used as is; otherwise a default client is created, and any failure is wrapped.
        if (!ssm) {
            return null;
        }
        if (ssmClient != null) {
            return ssmClient;
        }
        try {
            return SsmClient.create();
        } catch (Throwable throwable) {
            throw new InternalServerErrorException("Unable to retrieve SSM client", throwable);
        }
    }

    public String getSvc() {
        return svc;
    }

    public String get(final String name) {
        return properties.get(name);
    }

    /**
     * The transformer also receives null when the key is missing, so it must handle null.
     */
    public <T> T get(final String name, final Transformer<String, T> transformer) {
        final String value = get(name);
        return transformer.transform(value);
    }

    public Integer getInteger(final String name) {
        final String value = get(name);
        // A present but non-numeric value throws NumberFormatException from Integer.parseInt.
        return value == null ? null : Integer.parseInt(value);
    }

    public <T> T getInteger(final String name, final Transformer<Integer, T> transformer) {
        final Integer value = getInteger(name);
        return transformer.transform(value);
    }

    public Long getLong(final String name) {
        final String value = get(name);
        return value == null ? null : Long.parseLong(value);
    }

    public <T> T getLong(final String name, final Transformer<Long, T> transformer) {
        final Long value = getLong(name);
        return transformer.transform(value);
    }

    public Boolean getBoolean(final String name) {
        final String value = get(name);
        // A missing key gives false rather than null.
        return BooleanUtils.toBoolean(value);
    }

    public <T> T getBoolean(final String name, final Transformer<Boolean, T> transformer) {
        final Boolean value = getBoolean(name);
        return transformer.transform(value);
    }

    public <T extends Enum<T>> T getEnum(final String name, final Class<T> clazz) {
        final String value = get(name);
        // A missing key gives null, but a present value that names no constant throws from
        // parseEnum.
        return value == null ? null : PropertyUtils.parseEnum(clazz, value);
    }

    public <T extends Enum<T>, U> U getEnum(final String name, final Class<T> clazz, final Transformer<T, U> transformer) {
        final T value = getEnum(name, clazz);
        return transformer.transform(value);
    }

    public List<String> getList(final String name, final String separator) {
        final String value = get(name);
        // The separator is a regular expression for String.split, so trailing empty items are
        // dropped: 'a,b,' split on ',' gives [a, b]. A missing key gives an empty list.
        return value == null ? Collections.emptyList() : Stream.of(value.split(separator)).collect(Collectors.toList());
    }

    public <T> List<T> getList(final String name, final String separator, final Transformer<String, T> transformer) {
        return getList(name, separator).stream().map(transformer::transform).collect(Collectors.toList());
    }

    public String require(final String name) {
        // computeIfAbsent serves only as a lookup here: the mapping function always throws, so a
        // missing key raises the error and nothing is stored.
        return properties.computeIfAbsent(name, ignore -> {
            throw new InternalServerErrorException(String.format("No property with name: %s", name));
        });
    }

    public <T> T require(final String name, final Transformer<String, T> transformer) {
        final String value = require(name);
        return transformer.transform(value);
    }

    public Integer requireInteger(final String name) {
        final String value = require(name);
        return Integer.parseInt(value);
    }

    public <T> T requireInteger(final String name, final Transformer<Integer, T> transformer) {
        final Integer value = requireInteger(name);
        return transformer.transform(value);
    }

    public Long requireLong(final String name) {
        final String value = require(name);
        return Long.parseLong(value);
    }

    public <T> T requireLong(final String name, final Transformer<Long, T> transformer) {
        final Long value = requireLong(name);
        return transformer.transform(value);
    }

    public <T extends Enum<T>> T requireEnum(final String name, final Class<T> clazz) {
        final String value = require(name);
        return PropertyUtils.parseEnum(clazz, value);
    }

    public <T extends Enum<T>, U> U requireEnum(final String name, final Class<T> clazz, final Transformer<T, U> transformer) {
        final T value = requireEnum(name, clazz);
        return transformer.transform(value);
    }

    public List<String> requireList(final String name, final String separator) {
        final String value = require(name);
        return Stream.of(value.split(separator)).collect(Collectors.toList());
    }

    public <T> List<T> requireList(final String name, final String separator, final Transformer<String, T> transformer) {
        return requireList(name, separator).stream().map(transformer::transform).collect(Collectors.toList());
    }

    public String getPrivateServicePath(final String service) {
        final Integer defaultPort = requireInteger("port");
        final Integer apiPrivatePort = getInteger("route53-domain-api-private-port");
        final Integer chosenPort = ObjectUtils.firstNonNull(apiPrivatePort, defaultPort);
        final String baseUrl = require("route53-domain-api-private").replaceAll("[/]+$", "");
        final String path = require(String.format("ecs-%s-path", service));
        return String.format("%s:%d/%s", baseUrl, chosenPort, path);
    }

    @VisibleForTesting
    Map<String, String> getAll() {
        // Returns the live map, not a copy.
        return properties;
    }

    private void load() {
        LOGGER.info("Loading for: app={}, env={}, ssm={}, service={}", app, env, ssm, svc);
        // Resource keys go in exactly as written in the file, without normalization or app and
        // service filtering.
        final Map<String, String> resourceProperties = loadResourceProperties();
        logPutAll("resources", resourceProperties);
        if (ssm) {
            final Map<String, String> ssmProperties = loadSsmProperties();
            logPutAll("SSM", ssmProperties);
        }
        final Map<String, String> systemProperties = loadSystemProperties();
        logPutAll("system properties", systemProperties);
        // Environment variables are merged last, so they override every other source.
        final Map<String, String> environmentProperties = loadEnvironmentProperties();
        logPutAll("environment properties", environmentProperties);
        LOGGER.info("Loaded: {} properties", properties.size());
    }

    private Map<String, String> loadResourceProperties() {
        final String fileName = String.format("tm4j-cloud-%s.properties", env);
        LOGGER.info("Loading from resource: {}", fileName);
        // The stream only probes whether the resource exists. A missing file gives an empty map,
        // and ConfigLoader does the actual parsing from the same name.
        try (final InputStream inputStream = Tm4jPropertySource.class.getClassLoader().getResourceAsStream(fileName)) {
            if (inputStream == null) {
                return Collections.emptyMap();
            }
            final Properties properties = ConfigLoader.loadPropertiesFromResource(fileName);
            if (properties.isEmpty()) {
                return Collections.emptyMap();
            }
            return properties.entrySet()
                    .stream()
                    .collect(Collectors.toMap(entry -> entry.getKey().toString(),
                            entry -> entry.getValue().toString()));
        } catch (Throwable throwable) {
            throw new InternalServerErrorException(String.format("Unable to load from resource:  %s", fileName), throwable);
        }
    }

    private Map<String, String> loadSsmProperties() {
        try {
            LOGGER.info("Loading from SSM");
            // With app 'myapp', the query is '/myapp/', run recursively with decryption, so both
            // '/myapp/port' and '/myapp/svc/port' are returned.
            final String path = String.format("/%s/", app);
            GetParametersByPathRequest request = GetParametersByPathRequest.builder()
                    .path(path)
                    .withDecryption(true)
                    .recursive(true)
                    .build();
            GetParametersByPathResponse result = ssmClient.getParametersByPath(request);
            final Map<String, String> properties = loadSsmProperties(result);
            // Follows nextToken page by page until SSM returns none. Each page is merged over the
            // earlier ones with putAll.
            for (String nextToken = result.nextToken(); nextToken != null; //NOSONAR
                 nextToken = result.nextToken()) {
                GetParametersByPathRequest nextRequest = GetParametersByPathRequest.builder()
                        .path(path)
                        .nextToken(nextToken)
                        .withDecryption(true)
                        .recursive(true)
                        .build();
                result = ssmClient.getParametersByPath(nextRequest);
                final Map<String, String> nextProperties = loadSsmProperties(result);
                properties.putAll(nextProperties);
            }
            return properties;
        } catch (Throwable throwable) {
            // A failure on any page aborts the whole load.
            throw new InternalServerErrorException(String.format("Unable to load from SSM for: %s, %s", app, svc), throwable);
        }
    }

    private Map<String, String> loadSsmProperties(final GetParametersByPathResponse response) {
        // Sorting puts app-wide keys before service-specific ones (false sorts before true), and
        // the merge keeps the later value. So within one page, a service key overrides the
        // app-wide key of the same name.
        return response.parameters()
                .stream()
                .sorted(Comparator.comparing(parameter -> isServiceSpecific(parameter.name())))
                .map(parameter -> extractProperty(parameter.name(), parameter.value()))
                .filter(Objects::nonNull)
                .collect(Collectors.toMap(Pair::getKey, Pair::getValue, (first, second) -> second));
    }

    private Map<String, String> loadSystemProperties() {
        LOGGER.info("Loading from system properties");
        // Same ordering and merge rule as for SSM: 'myapp.svc.port' overrides 'myapp.port' among
        // system properties.
        return System.getProperties()
                .entrySet()
                .stream()
                .sorted(Comparator.comparing(entry -> isServiceSpecific((String) entry.getKey())))
                .map(entry -> extractProperty((String) entry.getKey(), (String) entry.getValue()))
                .filter(Objects::nonNull)
                .collect(Collectors.toMap(Pair::getKey, Pair::getValue, (first, second) -> second));
    }

    private Map<String, String> loadEnvironmentProperties() {
        LOGGER.info("Loading from environment properties");
        // Same rule again: MYAPP__SVC__PORT overrides MYAPP__PORT among environment variables.
        return System.getenv()
                .entrySet()
                .stream()
                .sorted(Comparator.comparing(entry -> isServiceSpecific(entry.getKey())))
                .map(entry -> extractProperty(entry.getKey(), entry.getValue()))
                .filter(Objects::nonNull)
                .collect(Collectors.toMap(Pair::getKey, Pair::getValue, (first, second) -> second));
    }

    private boolean isServiceSpecific(final String key) {
        // True for any key with exactly three levels after normalization, whether or not its first
        // two levels match app and svc; it only affects ordering.
        return PropertyUtils.normalizePropertyKey(key).split("\\|").length == 3;
    }

    private Pair<String, String> extractProperty(final String key, final String value) {
        final String normalKey = PropertyUtils.normalizePropertyKey(key);
        final String[] normalKeyTokens = normalKey.split("\\|");
        // With app 'myapp' and svc 'svc', 'myapp|port' yields 'port' and 'myapp|svc|port' also
        // yields 'port'. 'other|port', single-level keys and four-level keys yield null and are
        // filtered out.
        if (normalKeyTokens.length == 2 && normalKeyTokens[0].equals(app)) {
            return Pair.of(normalKeyTokens[1], value);
        } else if (normalKeyTokens.length == 3
                && normalKeyTokens[0].equals(app)
                && normalKeyTokens[1].equals(svc)) {
            return Pair.of(normalKeyTokens[2], value);
        }
        return null;
    }

    private void logPutAll(final String source, final Map<String, String> properties) {
        // Merging happens before logging, so later sources overwrite earlier ones even when
        // logging is off; values are logged only when logValues is true.
        this.properties.putAll(properties);
        if (logValues) {
            properties.forEach((key, value) -> LOGGER.info("Loaded: {}={} from: {}", key, value, source));
        }
    }

    @FunctionalInterface
    public interface Transformer<T, U> {
        U transform(T value);
    }

}
