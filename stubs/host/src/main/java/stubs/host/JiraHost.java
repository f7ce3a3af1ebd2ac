// Stands in for the Jira host's start of the plug-in: reads the plug-in's descriptor, opens the database, runs the
// data model's upgrade tasks, builds the plug-in's Spring context with the host's services, serves each REST
// package of the descriptor on 127.0.0.1 with the current user taken from HTTP Basic auth (no password check), and
// offers the few Jira actions that lead to the plug-in's host callbacks as host endpoints.
// Settings (system properties): host.port (2990; 0 picks a free port), host.db (H2 database file, target/host/db),
// host.home (folder of attachments and migration app data, target/host/home), host.seed (seed file of the host's
// data; the bundled host-seed.json when unset).
package stubs.host;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.tx.Transactional;
import com.atlassian.activeobjects.external.ActiveObjectsUpgradeTask;
import com.atlassian.activeobjects.external.ModelVersion;
import com.atlassian.applinks.api.ApplicationLinkService;
import com.atlassian.beehive.ClusterLockService;
import com.atlassian.event.api.EventPublisher;
import com.atlassian.jira.avatar.Avatar;
import com.atlassian.jira.bc.ServiceResult;
import com.atlassian.jira.bc.filter.SearchRequestService;
import com.atlassian.jira.bc.issue.search.SearchService;
import com.atlassian.jira.bc.project.ProjectService;
import com.atlassian.jira.bc.project.component.ProjectComponent;
import com.atlassian.jira.bc.project.component.ProjectComponentManager;
import com.atlassian.jira.bc.user.search.UserSearchService;
import com.atlassian.jira.component.ComponentAccessor;
import com.atlassian.jira.config.util.AttachmentPathManager;
import com.atlassian.jira.event.bc.project.component.ProjectComponentDeletedEvent;
import com.atlassian.jira.event.issue.IssueEvent;
import com.atlassian.jira.event.project.VersionDeleteEvent;
import com.atlassian.jira.event.type.EventType;
import com.atlassian.jira.issue.Issue;
import com.atlassian.jira.issue.IssueManager;
import com.atlassian.jira.issue.MutableIssue;
import com.atlassian.jira.issue.fields.config.manager.IssueTypeSchemeManager;
import com.atlassian.jira.issue.issuetype.IssueType;
import com.atlassian.jira.issue.link.IssueLink;
import com.atlassian.jira.issue.link.IssueLinkManager;
import com.atlassian.jira.issue.link.IssueLinkType;
import com.atlassian.jira.issue.priority.Priority;
import com.atlassian.jira.issue.status.Status;
import com.atlassian.jira.jql.operand.QueryLiteral;
import com.atlassian.jira.jql.query.QueryCreationContext;
import com.atlassian.jira.permission.GlobalPermissionKey;
import com.atlassian.jira.plugin.jql.function.AbstractJqlFunction;
import com.atlassian.jira.project.Project;
import com.atlassian.jira.project.ProjectManager;
import com.atlassian.jira.project.version.Version;
import com.atlassian.jira.project.version.VersionManager;
import com.atlassian.jira.security.GlobalPermissionManager;
import com.atlassian.jira.security.JiraAuthenticationContext;
import com.atlassian.jira.security.PermissionManager;
import com.atlassian.jira.security.groups.GroupManager;
import com.atlassian.jira.security.plugin.ProjectPermissionKey;
import com.atlassian.jira.security.roles.ProjectRoleManager;
import com.atlassian.jira.security.roles.RoleActor;
import com.atlassian.jira.user.ApplicationUser;
import com.atlassian.jira.user.anonymize.UserKeyChangeHandler;
import com.atlassian.jira.user.anonymize.UserPropertyChangeParameter;
import com.atlassian.jira.util.BuildUtilsInfo;
import com.atlassian.jira.util.I18nHelper;
import com.atlassian.jira.util.MessageSet;
import com.atlassian.jira.web.action.JiraWebActionSupport;
import com.atlassian.migration.app.ContainerType;
import com.atlassian.migration.app.ContainerV1;
import com.atlassian.migration.app.JiraProjectContainerV1;
import com.atlassian.migration.app.PaginatedContainers;
import com.atlassian.migration.app.PaginatedMapping;
import com.atlassian.migration.app.gateway.AppCloudMigrationGateway;
import com.atlassian.migration.app.gateway.MigrationDetailsV1;
import com.atlassian.migration.app.listener.DiscoverableListener;
import com.atlassian.plugin.Plugin;
import com.atlassian.plugin.PluginAccessor;
import com.atlassian.plugin.PluginInformation;
import com.atlassian.plugin.web.Condition;
import com.atlassian.plugin.web.ContextProvider;
import com.atlassian.plugins.osgi.javaconfig.OsgiServices;
import com.atlassian.plugins.rest.common.multipart.jersey.MultipartFormParamInjectableProvider;
import com.atlassian.plugins.rest.common.multipart.jersey.MultipartFormReader;
import com.atlassian.pocketknife.api.querydsl.DatabaseAccessor;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnectionConverter;
import com.atlassian.pocketknife.api.querydsl.stream.StreamingQueryFactory;
import com.atlassian.query.clause.TerminalClause;
import com.atlassian.query.operand.FunctionOperand;
import com.atlassian.sal.api.executor.ThreadLocalDelegateExecutorFactory;
import com.atlassian.sal.api.license.LicenseHandler;
import com.atlassian.sal.api.lifecycle.LifecycleAware;
import com.atlassian.sal.api.pluginsettings.PluginSettingsFactory;
import com.atlassian.upm.api.license.PluginLicenseManager;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.Lists;
import com.sun.jersey.api.container.ContainerFactory;
import com.sun.jersey.api.core.DefaultResourceConfig;
import com.sun.jersey.api.core.ResourceConfig;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.lang.reflect.UndeclaredThrowableException;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.function.BiFunction;
import java.util.stream.Collectors;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.ext.Provider;
import javax.xml.parsers.DocumentBuilderFactory;

import net.java.ao.DatabaseProvider;
import net.java.ao.RawEntity;
import net.java.ao.builder.DelegatingDisposableDataSourceHandler;
import net.java.ao.db.H2DatabaseProvider;
import org.codehaus.jackson.jaxrs.JacksonJaxbJsonProvider;
import org.h2.jdbcx.JdbcConnectionPool;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.config.AutowireCapableBeanFactory;
import org.springframework.beans.factory.config.BeanDefinition;
import org.aopalliance.intercept.MethodInterceptor;
import org.springframework.aop.framework.ProxyFactory;
import org.springframework.beans.factory.config.BeanPostProcessor;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.annotation.ClassPathScanningCandidateComponentProvider;
import org.springframework.core.type.filter.AnnotationTypeFilter;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class JiraHost {
    private static final Logger LOG = LoggerFactory.getLogger(JiraHost.class);
    private static final String MODEL_VERSION_PROPERTY = "AO_4D28DD_#";
    /**
     * Build info and the SAL application properties always report this one fixed Jira version.
     */
    private static final String JIRA_VERSION = "9.12.0";

    private final Element descriptor;
    private final Path home;
    private final HttpServer server;
    private final JdbcConnectionPool dataSource;
    private final AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext();
    private final List<Object> hostComponents = new ArrayList<>();

    private final GroupManager groupManager = new GroupManager();
    private final com.atlassian.jira.user.util.UserManager userManager = new com.atlassian.jira.user.util.UserManager();
    private final ProjectManager projectManager = new ProjectManager();
    private final IssueManager issueManager = new IssueManager();
    private final VersionManager versionManager = new VersionManager();
    private final ProjectComponentManager componentManager = new ProjectComponentManager();
    private final ProjectRoleManager roleManager = new ProjectRoleManager(groupManager);
    private final PermissionManager permissionManager = new PermissionManager(groupManager);
    private final GlobalPermissionManager globalPermissionManager = new GlobalPermissionManager(groupManager);
    private final IssueLinkManager issueLinkManager = new IssueLinkManager();
    private final IssueTypeSchemeManager issueTypeSchemeManager = new IssueTypeSchemeManager();
    private final com.atlassian.jira.config.properties.ApplicationProperties applicationProperties =
            new com.atlassian.jira.config.properties.ApplicationProperties();
    private final EventPublisher eventPublisher = new EventPublisher();
    private final ApplicationLinkService applicationLinkService = new ApplicationLinkService();
    private final JiraAuthenticationContext authenticationContext;

    private final Map<String, AbstractJqlFunction> jqlFunctions = new LinkedHashMap<>();
    private final List<UserKeyChangeHandler> userKeyChangeHandlers = new ArrayList<>();
    private final Map<String, List<Filter>> filtersByUrlPattern = new LinkedHashMap<>();
    private final Map<String, Class<?>> actionsByAlias = new HashMap<>();
    @SuppressWarnings("rawtypes")
    private final List<ServiceRegistration> exports = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        JiraHost host = start(System.getProperties());
        Runtime.getRuntime().addShutdownHook(new Thread(host::stop));
        LOG.info("The Jira host stand-in serves http://127.0.0.1:{}", host.getPort());
    }

    public static JiraHost start(Properties settings) throws Exception {
        return new JiraHost(settings);
    }

    private JiraHost(Properties settings) throws Exception {
        home = Paths.get(settings.getProperty("host.home", "target/host/home")).toAbsolutePath();
        // The host's log file comes first among the root appenders (the plug-in's ZephyrScaleLogger reads the first), then the console.
        org.apache.log4j.Logger root = org.apache.log4j.Logger.getRootLogger();
        root.setLevel(org.apache.log4j.Level.INFO);
        root.addAppender(new JiraHomeAppender(home.resolve("log").resolve("atlassian-jira.log")));
        root.addAppender(new org.apache.log4j.ConsoleAppender(new org.apache.log4j.PatternLayout("%d{HH:mm:ss} %p [%c{1}] %m%n")));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(),
                Integer.parseInt(settings.getProperty("host.port", "2990"))), 0);
        String baseUrl = "http://127.0.0.1:" + getPort();

        try (InputStream in = getClass().getClassLoader().getResourceAsStream("atlassian-plugin.xml")) {
            descriptor = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
        }
        String pluginKey = descriptor.getAttribute("key");
        Properties texts = new Properties();
        for (Element resource : children(descriptor, "resource")) {
            if ("i18n".equals(resource.getAttribute("type"))) {
                try (InputStream in = getClass().getClassLoader().getResourceAsStream(resource.getAttribute("location") + ".properties")) {
                    texts.load(in);
                }
            }
        }
        I18nHelper i18nHelper = new I18nHelper(texts);
        authenticationContext = new JiraAuthenticationContext(i18nHelper);

        // The database, the plug-in's entities and the host's own record of the data model version.
        Path database = Paths.get(settings.getProperty("host.db", "target/host/db")).toAbsolutePath();
        // The database stays open at JVM exit until the stop below has run and closes it.
        dataSource = JdbcConnectionPool.create("jdbc:h2:" + database + ";DB_CLOSE_ON_EXIT=FALSE", "sa", "");
        dataSource.setMaxConnections(32);
        DatabaseProvider databaseProvider = new H2DatabaseProvider(DelegatingDisposableDataSourceHandler.newInstance(dataSource, () -> { }));
        ActiveObjects activeObjects = new ActiveObjects(databaseProvider);
        Element ao = children(descriptor, "ao").get(0);
        List<Class<?>> entities = new ArrayList<>();
        for (Element entity : children(ao, "entity")) {
            entities.add(Class.forName(entity.getTextContent().trim()));
        }
        migrate(activeObjects, entities);
        executeUpdate("CREATE TABLE IF NOT EXISTS HOST_PROPERTY (PROPERTY_KEY VARCHAR(255) PRIMARY KEY, PROPERTY_VALUE VARCHAR(255))");

        PluginAccessor pluginAccessor = new PluginAccessor();
        pluginAccessor.addPlugin(pluginKey, new Plugin(new PluginInformation(
                children(children(descriptor, "plugin-info").get(0), "version").get(0).getTextContent().trim())));
        DatabaseAccessor databaseAccessor = new DatabaseAccessor(dataSource, databaseProvider);
        // The BundleContext here answers every call with null or a zero, so the plug-in finds no
        // bundles or services through it, unlike in OSGi.
        hostComponents.addAll(List.of(activeObjects, databaseAccessor,
                new DatabaseConnectionConverter(), new StreamingQueryFactory(), eventPublisher, new ClusterLockService(),
                applicationLinkService, new PluginSettingsFactory(), pluginAccessor, new PluginLicenseManager(pluginKey),
                new LicenseHandler(), new ThreadLocalDelegateExecutorFactory(authenticationContext),
                new com.atlassian.sal.api.ApplicationProperties(baseUrl, JIRA_VERSION),
                new com.atlassian.sal.api.user.UserManager(authenticationContext), applicationProperties,
                authenticationContext, i18nHelper, userManager, groupManager, projectManager, issueManager, versionManager,
                componentManager, roleManager, permissionManager, globalPermissionManager, issueLinkManager,
                issueTypeSchemeManager, new ProjectService(projectManager), new SearchService(issueManager, projectManager),
                new SearchRequestService(), new UserSearchService(userManager, groupManager),
                new AttachmentPathManager(home.resolve("data").resolve("attachments").toString()),
                new BuildUtilsInfo(JIRA_VERSION), new com.atlassian.sal.api.web.context.HttpContext(),
                proxy(BundleContext.class, (method, args) -> null)));
        String seed = settings.getProperty("host.seed");
        try (InputStream in = seed == null ? getClass().getClassLoader().getResourceAsStream("host-seed.json")
                : Files.newInputStream(Paths.get(seed))) {
            seed(new ObjectMapper().readTree(in));
        }
        // The host's server id, which every Jira has from its setup on.
        applicationProperties.setString("jira.sid.key", settings.getProperty("host.serverId", "BHST-0001-0002-0003"));

        // The plug-in's Spring context, with the host's services as beans.
        for (Object component : hostComponents) {
            context.getBeanFactory().registerSingleton(component.getClass().getName(), component);
            registerComponent(component.getClass(), component);
        }
        // As the host's ActiveObjects does, each call of a @Transactional component runs in one database transaction.
        context.getBeanFactory().addBeanPostProcessor(new BeanPostProcessor() {
            @Override
            public Object postProcessAfterInitialization(Object bean, String beanName) {
                if (!bean.getClass().isAnnotationPresent(Transactional.class)) {
                    return bean;
                }
                ProxyFactory proxy = new ProxyFactory(bean);
                proxy.setProxyTargetClass(true);
                proxy.addAdvice((MethodInterceptor) invocation -> {
                    try {
                        return databaseAccessor.runInTransaction(connection -> {
                            try {
                                return invocation.proceed();
                            } catch (RuntimeException | Error e) {
                                throw e;
                            } catch (Throwable e) {
                                throw new UndeclaredThrowableException(e);
                            }
                        });
                    } catch (UndeclaredThrowableException e) {
                        throw e.getUndeclaredThrowable();
                    }
                });
                return proxy.getProxy();
            }
        });
        context.scan("com.briledex.testmanager", "com.zaldaria");
        context.refresh();

        upgrade(activeObjects, children(ao, "upgradeTask"));

        // The plug-in's exported services; the host starts those that are LifecycleAware.
        exports.addAll(context.getBeansOfType(ServiceRegistration.class).values());
        OsgiServices.getExportedServices(LifecycleAware.class).forEach(LifecycleAware::onStart);

        for (Element function : children(descriptor, "jql-function")) {
            jqlFunctions.put(children(function, "fname").get(0).getTextContent().trim(),
                    (AbstractJqlFunction) create(function.getAttribute("class")));
        }
        for (Element handler : children(descriptor, "user-key-change-handler")) {
            userKeyChangeHandlers.add((UserKeyChangeHandler) create(handler.getAttribute("class")));
        }
        for (Element filterModule : children(descriptor, "servlet-filter")) {
            Filter filter = (Filter) create(filterModule.getAttribute("class"));
            // Jira's container gives a filter its configuration from the descriptor; here init
            // gets null.
            filter.init(null);
            for (Element pattern : children(filterModule, "url-pattern")) {
                // Filters are kept in descriptor order under their patterns; the location and
                // weight that order Jira's filter chain are not read.
                filtersByUrlPattern.computeIfAbsent(pattern.getTextContent().trim(), p -> new ArrayList<>()).add(filter);
            }
        }
        for (Element webwork : children(descriptor, "webwork1")) {
            for (Element action : children(children(webwork, "actions").get(0), "action")) {
                actionsByAlias.put(action.getAttribute("alias"), Class.forName(action.getAttribute("name")));
            }
        }

        // One Jersey application per REST package, and the host's own endpoints.
        for (Element rest : children(descriptor, "rest")) {
            DefaultResourceConfig config = resourceConfig();
            ClassPathScanningCandidateComponentProvider scanner = new ClassPathScanningCandidateComponentProvider(false);
            scanner.addIncludeFilter(new AnnotationTypeFilter(javax.ws.rs.Path.class));
            scanner.addIncludeFilter(new AnnotationTypeFilter(Provider.class));
            for (Element restPackage : children(rest, "package")) {
                for (BeanDefinition candidate : scanner.findCandidateComponents(restPackage.getTextContent().trim())) {
                    Class<?> type = Class.forName(candidate.getBeanClassName());
                    config.getSingletons().add(context.getBeanNamesForType(type).length > 0 ? context.getBean(type) : create(type.getName()));
                }
            }
            serve("/rest" + rest.getAttribute("path") + "/" + rest.getAttribute("version"), config);
        }
        DefaultResourceConfig hostConfig = resourceConfig();
        hostConfig.getSingletons().add(new HostResource());
        serve("/", hostConfig);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        OsgiServices.getExportedServices(LifecycleAware.class).forEach(LifecycleAware::onStop);
        exports.forEach(ServiceRegistration::unregister);
        context.close();
        try {
            executeUpdate("SHUTDOWN");
        } catch (SQLException e) {
            LOG.error("The database did not close", e);
        }
        dataSource.dispose();
        LOG.info("The Jira host stand-in stopped");
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void migrate(ActiveObjects activeObjects, List<Class<?>> entities) {
        activeObjects.migrate(entities.toArray(new Class[0]));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void registerComponent(Class type, Object component) {
        ComponentAccessor.registerComponent(type, component);
    }

    private Object create(String className) throws ClassNotFoundException {
        return context.getAutowireCapableBeanFactory().createBean(Class.forName(className),
                AutowireCapableBeanFactory.AUTOWIRE_CONSTRUCTOR, false);
    }

    /** Runs the upgrade tasks newer than the recorded model version, oldest first, recording each version reached. */
    private void upgrade(ActiveObjects activeObjects, List<Element> upgradeTasks) throws Exception {
        List<ActiveObjectsUpgradeTask> tasks = new ArrayList<>();
        for (Element task : upgradeTasks) {
            tasks.add((ActiveObjectsUpgradeTask) create(task.getTextContent().trim()));
        }
        tasks.sort(Comparator.comparing(ActiveObjectsUpgradeTask::getModelVersion));
        String recorded = readProperty(MODEL_VERSION_PROPERTY);
        ModelVersion current = ModelVersion.valueOf(recorded == null ? "0" : recorded);
        for (ActiveObjectsUpgradeTask task : tasks) {
            if (task.getModelVersion().compareTo(current) > 0) {
                LOG.info("Upgrading the data model to version {} with {}", task.getModelVersion(), task.getClass().getSimpleName());
                task.upgrade(current, activeObjects);
                current = task.getModelVersion();
                executeUpdate("MERGE INTO HOST_PROPERTY (PROPERTY_KEY, PROPERTY_VALUE) KEY (PROPERTY_KEY) VALUES (?, ?)",
                        MODEL_VERSION_PROPERTY, current.toString());
            }
        }
        applicationProperties.setString(MODEL_VERSION_PROPERTY, current.toString());
    }

    private String readProperty(String key) throws SQLException {
        try (Connection connection = dataSource.getConnection();
             PreparedStatement select = connection.prepareStatement("SELECT PROPERTY_VALUE FROM HOST_PROPERTY WHERE PROPERTY_KEY = ?")) {
            select.setString(1, key);
            try (ResultSet row = select.executeQuery()) {
                return row.next() ? row.getString(1) : null;
            }
        }
    }

    private void executeUpdate(String sql, String... values) throws SQLException {
        try (Connection connection = dataSource.getConnection(); PreparedStatement statement = connection.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                statement.setString(i + 1, values[i]);
            }
            statement.executeUpdate();
        }
    }

    /** Loads the host's projects, users, groups, roles, permissions, versions, components and issues. */
    private void seed(JsonNode seed) throws ReflectiveOperationException {
        if (seed.has("confluence")) {
            applicationLinkService.addApplicationLink(new Confluence(seed.path("confluence")));
        }
        for (JsonNode user : seed.path("users")) {
            String key = user.path("key").asText();
            userManager.addUser(new ApplicationUser(key, user.path("displayName").asText(), user.path("email").asText(),
                    user.path("active").asBoolean(true)));
            user.path("groups").forEach(group -> groupManager.addUserToGroup(key, group.asText()));
        }
        for (Iterator<Map.Entry<String, JsonNode>> it = seed.path("globalPermissions").fields(); it.hasNext(); ) {
            Map.Entry<String, JsonNode> permission = it.next();
            GlobalPermissionKey key = (GlobalPermissionKey) GlobalPermissionKey.class.getField(permission.getKey()).get(null);
            permission.getValue().forEach(group -> globalPermissionManager.addPermission(key, group.asText()));
        }
        for (JsonNode role : seed.path("roles")) {
            roleManager.addRole(role.path("id").asLong(), role.path("name").asText(), role.path("description").asText());
        }
        for (JsonNode p : seed.path("projects")) {
            Project project = new Project(p.path("id").asLong(), p.path("key").asText(), p.path("name").asText(),
                    new Avatar(p.path("avatarId").asLong()));
            projectManager.addProject(project);
            Map<String, IssueType> issueTypes = new HashMap<>();
            for (JsonNode type : p.path("issueTypes")) {
                IssueType issueType = new IssueType(type.path("id").asText(), type.path("name").asText(), null);
                issueTypes.put(issueType.getId(), issueType);
                issueTypeSchemeManager.addIssueType(project.getId(), issueType);
            }
            p.path("versions").forEach(v -> versionManager.addVersion(new Version(v.path("id").asLong(), v.path("name").asText(), project.getId())));
            p.path("components").forEach(c -> componentManager.addComponent(
                    new ProjectComponent(c.path("id").asLong(), c.path("name").asText(), project.getId())));
            p.path("permissions").fields().forEachRemaining(permission -> permission.getValue().forEach(group ->
                    permissionManager.addPermission(new ProjectPermissionKey(permission.getKey()), project.getId(), group.asText())));
            for (JsonNode actors : p.path("roleActors")) {
                Long roleId = roleManager.getProjectRole(actors.path("role").asText()).getId();
                actors.path("users").forEach(u -> roleManager.addRoleActor(roleId, project.getId(), new RoleActor(RoleActor.USER_ROLE_ACTOR_TYPE, u.asText())));
                actors.path("groups").forEach(g -> roleManager.addRoleActor(roleId, project.getId(), new RoleActor(RoleActor.GROUP_ROLE_ACTOR_TYPE, g.asText())));
            }
            for (JsonNode i : p.path("issues")) {
                MutableIssue issue = new MutableIssue(i.path("id").asLong(), i.path("key").asText(), project.getId());
                issue.setSummary(i.path("summary").asText());
                issue.setIssueType(issueTypes.get(i.path("type").asText()));
                issue.setPriority(new Priority(i.path("priority").asText(), null, null));
                issue.setStatus(new Status(i.path("status").asText()));
                issue.setReporter(userManager.getUserByKey(i.path("reporter").asText(null)));
                issue.setAssignee(userManager.getUserByKey(i.path("assignee").asText(null)));
                issueManager.addIssue(issue);
            }
            p.path("issueLinks").forEach(link -> issueLinkManager.addLink(new IssueLink(issueManager.getIssueObject(link.path("from").asText()),
                    issueManager.getIssueObject(link.path("to").asText()), new IssueLinkType(link.path("type").asText()))));
        }
    }

    private DefaultResourceConfig resourceConfig() {
        DefaultResourceConfig config = new DefaultResourceConfig();
        config.getFeatures().put(ResourceConfig.FEATURE_DISABLE_WADL, true);
        config.getSingletons().addAll(List.of(new JacksonJaxbJsonProvider(), new MultipartFormReader(), new MultipartFormParamInjectableProvider()));
        return config;
    }

    /** Serves a Jersey application under a base path, as the current user of the request and behind the mapped filters. */
    private void serve(String basePath, ResourceConfig config) {
        HttpHandler application = ContainerFactory.createContainer(HttpHandler.class, config);
        server.createContext(basePath, exchange -> {
            String path = exchange.getRequestURI().getPath();
            try {
                String authorization = exchange.getRequestHeaders().getFirst("Authorization");
                ApplicationUser user = null;
                if (authorization != null && authorization.startsWith("Basic ")) {
                    String credentials = new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8);
                    // The password after the colon is never checked, and the name is taken as the
                    // user key: any request naming an active user's key signs in as that user,
                    // where Jira checks a username and password.
                    user = userManager.getUserByKey(credentials.split(":", 2)[0]);
                }
                // An unknown or inactive user is not signed in; the plug-in's REST resources allow no anonymous access.
                if (authorization != null && (user == null || !user.isActive()) || user == null && basePath.startsWith("/rest/")) {
                    exchange.sendResponseHeaders(401, -1);
                    return;
                }
                authenticationContext.setLoggedInUser(user);
                int[] error = {0};
                // Only these request methods answer; parameters, sessions, attributes and every
                // other call give null or a zero, unlike a servlet container's request.
                HttpServletRequest request = proxy(HttpServletRequest.class, (method, args) -> switch (method.getName()) {
                    case "getServletPath", "getRequestURI" -> path;
                    case "getContextPath" -> "";
                    case "getMethod" -> exchange.getRequestMethod();
                    case "getHeader" -> exchange.getRequestHeaders().getFirst((String) args[0]);
                    default -> null;
                });
                // Only sendError is kept; headers, status, redirects and written bodies go
                // nowhere, and the error is sent after the chain with no body.
                HttpServletResponse response = proxy(HttpServletResponse.class, (method, args) -> {
                    if (method.getName().equals("sendError")) {
                        error[0] = (Integer) args[0];
                    }
                    return null;
                });
                Iterator<Filter> filters = filtersByUrlPattern.entrySet().stream()
                        .filter(mapping -> mapping.getKey().endsWith("/*")
                                ? (path + "/").startsWith(mapping.getKey().substring(0, mapping.getKey().length() - 1))
                                : path.equals(mapping.getKey()))
                        .flatMap(mapping -> mapping.getValue().stream()).distinct().iterator();
                new FilterChain() {
                    @Override
                    public void doFilter(ServletRequest req, ServletResponse res) throws IOException, ServletException {
                        if (filters.hasNext()) {
                            filters.next().doFilter(req, res, this);
                        } else {
                            application.handle(exchange);
                        }
                    }
                }.doFilter(request, response);
                if (error[0] != 0) {
                    exchange.sendResponseHeaders(error[0], -1);
                }
            } catch (ServletException e) {
                throw new IOException(e);
            } finally {
                authenticationContext.setLoggedInUser(null);
                exchange.close();
            }
        });
    }

    /** A stand-in object of an interface that answers each call with the given function, or with its return type's zero. */
    private static <T> T proxy(Class<T> type, BiFunction<Method, Object[], Object> answer) {
        return type.cast(Proxy.newProxyInstance(JiraHost.class.getClassLoader(), new Class<?>[]{type}, (self, method, args) -> {
            switch (method.getName()) {
                case "equals":
                    return self == args[0];
                case "hashCode":
                    return System.identityHashCode(self);
                case "toString":
                    return type.getSimpleName() + " of the host";
                default:
                    Object value = answer.apply(method, args);
                    boolean zero = value == null && method.getReturnType().isPrimitive() && method.getReturnType() != void.class;
                    return zero ? Array.get(Array.newInstance(method.getReturnType(), 1), 0) : value;
            }
        }));
    }

    private static List<Element> children(Element parent, String name) {
        List<Element> found = new ArrayList<>();
        for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Element && child.getNodeName().equals(name)) {
                found.add((Element) child);
            }
        }
        return found;
    }

    /** Jira's own actions that lead to the plug-in's host callbacks, and its pages as far as the plug-in fills them. */
    @javax.ws.rs.Path("/")
    @Produces(MediaType.APPLICATION_JSON)
    public class HostResource {

        @POST
        @javax.ws.rs.Path("host/issue/{key}/delete")
        public Response deleteIssue(@PathParam("key") String key) {
            MutableIssue issue = issueManager.getIssueByCurrentKey(key);
            if (issue == null) {
                return Response.status(Response.Status.NOT_FOUND).build();
            }
            issueManager.removeIssue(issue.getId());
            eventPublisher.publish(new IssueEvent(issue, EventType.ISSUE_DELETED_ID));
            return Response.noContent().build();
        }

        @POST
        @javax.ws.rs.Path("host/version/{id}/delete")
        public Response deleteVersion(@PathParam("id") long id) {
            if (versionManager.removeVersion(id) == null) {
                return Response.status(Response.Status.NOT_FOUND).build();
            }
            eventPublisher.publish(new VersionDeleteEvent(id));
            return Response.noContent().build();
        }

        @POST
        @javax.ws.rs.Path("host/component/{id}/delete")
        public Response deleteComponent(@PathParam("id") Long id) {
            if (componentManager.removeComponent(id) == null) {
                return Response.status(Response.Status.NOT_FOUND).build();
            }
            eventPublisher.publish(new ProjectComponentDeletedEvent(id));
            return Response.noContent().build();
        }

        /** Runs a JQL function as "issue in name(arg, ...)" would: validates the call, then answers the issues it yields. */
        @GET
        @javax.ws.rs.Path("host/jql/{function}")
        public Response runJqlFunction(@PathParam("function") String name, @QueryParam("arg") List<String> args) {
            AbstractJqlFunction function = jqlFunctions.get(name);
            if (function == null) {
                return Response.status(Response.Status.NOT_FOUND).build();
            }
            FunctionOperand operand = new FunctionOperand(name, args);
            TerminalClause clause = new TerminalClause() { };
            MessageSet messages = function.validate(authenticationContext.getLoggedInUser(), operand, clause);
            if (messages.hasAnyErrors()) {
                return Response.status(Response.Status.BAD_REQUEST).entity(Map.of("errorMessages", messages.getErrorMessages())).build();
            }
            List<Map<String, Object>> issues = new ArrayList<>();
            for (QueryLiteral literal : function.getValues(new QueryCreationContext() { }, operand, clause)) {
                Issue issue = issueManager.getIssueObject(literal.getLongValue());
                Map<String, Object> found = new LinkedHashMap<>();
                found.put("id", literal.getLongValue());
                found.put("key", issue == null ? null : issue.getKey());
                issues.add(found);
            }
            return Response.ok(issues).build();
        }

        /** Changes a user's key, as renaming a user in Jira does, and lets the plug-in's handlers follow. */
        @POST
        @javax.ws.rs.Path("host/user/{key}/rename")
        public Response changeUserKey(@PathParam("key") String key, @QueryParam("to") String target) {
            ApplicationUser user = userManager.getUserByKey(key);
            if (user == null || target == null || target.isEmpty()) {
                return Response.status(user == null ? Response.Status.NOT_FOUND : Response.Status.BAD_REQUEST).build();
            }
            // The user stays under the old key as well, and only group memberships reach the new
            // key, while Jira changes the key of the one user.
            userManager.addUser(new ApplicationUser(target, user.getDisplayName(), user.getEmailAddress(), user.isActive()));
            groupManager.getGroupNamesForUser(user).forEach(group -> groupManager.addUserToGroup(target, group));
            List<Object> errors = new ArrayList<>();
            for (UserKeyChangeHandler handler : userKeyChangeHandlers) {
                ServiceResult result = handler.update(new UserPropertyChangeParameter(key, target));
                errors.addAll(result.getErrorCollection().getErrorMessages());
            }
            return Response.ok(Map.of("key", target, "errorMessages", errors)).build();
        }

        /** Starts an app migration of the given projects (all when none) with a gateway that writes the app data to a folder. */
        @POST
        @javax.ws.rs.Path("host/migration")
        public Response startAppMigration(@QueryParam("transferId") String transferId, @QueryParam("cloudUrl") String cloudUrl,
                                          @QueryParam("project") List<String> projectKeys) {
            Path folder = home.resolve("migration").resolve(transferId);
            List<String> keys = projectKeys.isEmpty()
                    ? projectManager.getProjects().stream().map(Project::getKey).collect(Collectors.toList()) : projectKeys;
            // The migration assistant uploads app data to the cloud; this gateway writes it to
            // files in a folder under the host's home instead.
            AppCloudMigrationGateway gateway = new FolderGateway(folder, keys);
            for (DiscoverableListener listener : OsgiServices.getExportedServices(DiscoverableListener.class)) {
                new Thread(() -> listener.onStartAppMigration(gateway, transferId, new MigrationDetailsV1(cloudUrl)),
                        "app-migration-" + transferId).start();
            }
            return Response.status(Response.Status.ACCEPTED).entity(Map.of("transferId", transferId, "folder", folder.toString())).build();
        }

        /** Opens a web action as /secure/Alias.jspa: answers the view it chose, where it redirected and the texts it prepared. */
        @GET
        @javax.ws.rs.Path("secure/{path: .*}.jspa")
        public Response openWebAction(@PathParam("path") String path, @QueryParam("projectKey") String projectKey) throws Exception {
            // Only a plain alias is looked up, so a URL of the form Alias!command.jspa, which
            // Jira's actions accept, finds no action.
            Class<?> actionClass = actionsByAlias.get(path.substring(path.lastIndexOf('/') + 1));
            if (actionClass == null) {
                return Response.status(Response.Status.NOT_FOUND).build();
            }
            JiraWebActionSupport action = (JiraWebActionSupport) create(actionClass.getName());
            Map<String, Object> answer = new LinkedHashMap<>();
            action.setHttpResponse(proxy(HttpServletResponse.class, (method, args) -> {
                if (method.getName().equals("sendRedirect")) {
                    answer.put("redirect", args[0]);
                }
                return null;
            }));
            // The action runs with no request parameters but the selected project, whereas Jira's
            // actions receive the parameters of the request.
            action.setSelectedProject(projectKey == null ? null : projectManager.getProjectObjByKey(projectKey));
            answer.put("view", action.execute());
            for (Method getter : actionClass.getDeclaredMethods()) {
                Class<?> type = getter.getReturnType();
                if (Modifier.isPublic(getter.getModifiers()) && getter.getName().startsWith("get") && getter.getParameterCount() == 0
                        && (type == String.class || Number.class.isAssignableFrom(type) || type.isPrimitive())) {
                    try {
                        answer.put(Character.toLowerCase(getter.getName().charAt(3)) + getter.getName().substring(4), getter.invoke(action));
                    } catch (ReflectiveOperationException e) {
                        LOG.debug("{} gives no value here", getter, e);
                    }
                }
            }
            return Response.ok(answer).build();
        }

        /** The web items and panels the page of the given issue or project shows, as their conditions decide, with each panel's context. */
        @GET
        @javax.ws.rs.Path("host/webfragments")
        public Response webFragments(@QueryParam("projectKey") String projectKey, @QueryParam("issueKey") String issueKey) throws Exception {
            Map<String, Object> pageContext = new HashMap<>();
            Issue issue = issueKey == null ? null : issueManager.getIssueByCurrentKey(issueKey);
            Project project = issue != null ? projectManager.getProjectObj(issue.getProjectId())
                    : projectKey == null ? null : projectManager.getProjectObjByKey(projectKey);
            pageContext.put("issue", issue);
            pageContext.put("project", project);
            pageContext.put("user", authenticationContext.getLoggedInUser());
            Map<String, Object> shown = new LinkedHashMap<>();
            for (Element fragment : children(descriptor, "web-item")) {
                if (shows(fragment, pageContext)) {
                    // An item is answered by its link alone, in descriptor order, without the
                    // label, icon or weight ordering that Jira's pages use.
                    shown.put(fragment.getAttribute("key"), children(fragment, "link").get(0).getTextContent().trim());
                }
            }
            for (Element fragment : children(descriptor, "web-panel")) {
                if (shows(fragment, pageContext)) {
                    ContextProvider provider = (ContextProvider) create(children(fragment, "context-provider").get(0).getAttribute("class"));
                    // Jira passes a context provider the param values of its descriptor; here it
                    // gets an empty map.
                    provider.init(Map.of());
                    // The context map itself is answered, where Jira would render the panel's
                    // template with it.
                    shown.put(fragment.getAttribute("key"), provider.getContextMap(pageContext));
                }
            }
            return Response.ok(shown).build();
        }

        /** Whether the fragment is on the page (issue view places need an issue, project settings need a project) and its conditions pass. */
        private boolean shows(Element fragment, Map<String, Object> pageContext) throws ClassNotFoundException {
            String place = fragment.getAttribute("section") + fragment.getAttribute("location");
            if (place.startsWith("atl.jira.view.issue") && pageContext.get("issue") == null
                    || place.startsWith("atl.jira.proj.config") && pageContext.get("project") == null) {
                return false;
            }
            // Only direct condition elements are read; conditions grouped in a conditions element
            // with AND or OR are skipped.
            for (Element conditionModule : children(fragment, "condition")) {
                Condition condition = (Condition) create(conditionModule.getAttribute("class"));
                // As for providers, the descriptor's param values are not passed, and an invert
                // attribute is not applied, though Jira honours both.
                condition.init(Map.of());
                if (!condition.shouldDisplay(pageContext)) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * The migration assistant's side of an app migration: app data goes to files in a folder, the cloud ids are the
     * server ids, and the transfer holds the given projects.
     */
    private class FolderGateway implements AppCloudMigrationGateway {
        private final Path folder;
        private final List<String> projectKeys;

        FolderGateway(Path folder, List<String> projectKeys) {
            this.folder = folder;
            this.projectKeys = projectKeys;
        }

        @Override
        public OutputStream createAppData(String transferId, String label) {
            try {
                Files.createDirectories(folder);
                return Files.newOutputStream(folder.resolve(String.valueOf(label).replaceAll("[^\\w.-]", "_")));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public PaginatedMapping getPaginatedMapping(String transferId, String namespace, int pageSize) {
            // Only these four namespaces have ids; any other gives no mappings here, while the
            // migration assistant maps many more.
            Collection<String> ids = switch (namespace) {
                case "jira/classic:project" -> projectKeys.stream().map(key -> String.valueOf(projectManager.getProjectObjByKey(key).getId())).collect(Collectors.toList());
                case "identity:user" -> userManager.getAllUsers().stream().map(ApplicationUser::getKey).collect(Collectors.toList());
                case "jira:projectRole" -> roleManager.getProjectRoles().stream().map(role -> String.valueOf(role.getId())).collect(Collectors.toList());
                case "jira:projectComponent" -> componentManager.findAll().stream().map(c -> String.valueOf(c.getId())).collect(Collectors.toList());
                default -> List.of();
            };
            List<List<String>> pages = Lists.partition(new ArrayList<>(ids), pageSize);
            return new PaginatedMapping() {
                private int page = -1;

                @Override
                public boolean next() {
                    return ++page < pages.size();
                }

                @Override
                public Map<String, String> getMapping() {
                    // Each server id maps to itself, where the migration assistant answers the
                    // cloud id.
                    return pages.get(page).stream().collect(Collectors.toMap(id -> id, id -> id));
                }
            };
        }

        @Override
        public Map<String, String> getMappingById(String transferId, String namespace, Set<String> ids) {
            // Every id asked for maps to itself, as in the paged mapping, whether or not it exists
            // on the host.
            return ids.stream().collect(Collectors.toMap(id -> id, id -> id));
        }

        @Override
        public PaginatedContainers getPaginatedContainers(String transferId, ContainerType containerType, int pageSize) {
            // The container type is ignored: every request answers the transfer's projects as Jira
            // project containers.
            List<List<String>> pages = Lists.partition(projectKeys, pageSize);
            return new PaginatedContainers() {
                private int page = -1;

                @Override
                public boolean next() {
                    return ++page < pages.size();
                }

                @Override
                public List<ContainerV1> getContainers() {
                    return pages.get(page).stream().map(JiraProjectContainerV1::new).collect(Collectors.toList());
                }
            };
        }
    }
}
