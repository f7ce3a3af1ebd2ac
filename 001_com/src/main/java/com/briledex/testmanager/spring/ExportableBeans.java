/*
 * Publishes nineteen of the plugin's Spring beans as OSGi services so that other bundles can look
 * them up. Each @Bean method receives an existing bean through Spring parameter injection and
 * passes it to OsgiServices.exportOsgiService, whose FactoryBean creates the ServiceRegistration.
 * ExportOptions.as sets the type each service is registered under. One bean is exported as
 * DiscoverableListener, three as LifecycleAware, five implementation classes under their api
 * interfaces, and ten public services under their own class.
 */
package com.briledex.testmanager.spring;

import com.zaldaria.analytics.Tm4jAnalyticsService;
import com.zaldaria.tm4j.api.service.status.StatusService;
import com.zaldaria.tm4j.api.service.testcase.TestCaseService;
import com.zaldaria.tm4j.api.service.testcycle.TestCycleService;
import com.zaldaria.tm4j.api.service.testexecution.TestExecutionService;
import com.zaldaria.tm4j.api.service.tracelink.TraceLinkService;
import com.zaldaria.tm4j.migration.CloudMigrationListenerImpl;
import com.zaldaria.tm4j.service.status.DefaultStatusService;
import com.zaldaria.tm4j.service.testcase.DefaultTestCaseService;
import com.zaldaria.tm4j.service.testcycle.DefaultTestCycleService;
import com.zaldaria.tm4j.service.testexecution.DefaultTestExecutionService;
import com.zaldaria.tm4j.service.tracelink.DefaultTraceLinkService;
import com.atlassian.migration.app.listener.DiscoverableListener;
import com.atlassian.plugins.osgi.javaconfig.ExportOptions;
import com.atlassian.plugins.osgi.javaconfig.OsgiServices;
import com.atlassian.sal.api.lifecycle.LifecycleAware;
import com.briledex.testmanager.listener.AsyncUpgradeTasksExecutor;
import com.briledex.testmanager.listener.DefaultRoleCreator;
import com.briledex.testmanager.service.publicservice.FolderPublicService;
import com.briledex.testmanager.service.publicservice.IssueLinkPublicService;
import com.briledex.testmanager.service.publicservice.TM4JProjectPublicService;
import com.briledex.testmanager.service.publicservice.TestCasePublicService;
import com.briledex.testmanager.service.publicservice.TestPlanCreatePublicService;
import com.briledex.testmanager.service.publicservice.TestPlanPublicService;
import com.briledex.testmanager.service.publicservice.TestResultPublicService;
import com.briledex.testmanager.service.publicservice.TestResultsByTestCasePublicService;
import com.briledex.testmanager.service.publicservice.TestResultsByTestRunPublicService;
import com.briledex.testmanager.service.publicservice.TestRunPublicService;

import org.osgi.framework.ServiceRegistration;
import org.springframework.beans.factory.FactoryBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * Holds no state and adds only the returned factory beans to the context. Every export method
 * needs its parameter bean to exist in the context, or the context cannot start.
 */
@Configuration
public class ExportableBeans {

    /**
     * CloudMigrationListenerImpl is registered only under DiscoverableListener, so a lookup by its
     * concrete class does not find this registration.
     */
    @Bean
    public FactoryBean<ServiceRegistration> exportCloudMigrationListenerImpl(CloudMigrationListenerImpl cloudMigrationListenerImpl) {
        return OsgiServices.exportOsgiService(cloudMigrationListenerImpl, ExportOptions.as(DiscoverableListener.class));
    }

    /**
     * AsyncUpgradeTasksExecutor, DefaultRoleCreator and Tm4jAnalyticsService are each registered
     * under the single type LifecycleAware, not under their own classes. A consumer of that type
     * therefore sees all three registrations together.
     */
    @Bean
    public FactoryBean<ServiceRegistration> exportAsyncUpgradeTasksExecutor(AsyncUpgradeTasksExecutor asyncUpgradeTasksExecutor) {
        return OsgiServices.exportOsgiService(asyncUpgradeTasksExecutor, ExportOptions.as(LifecycleAware.class));
    }

    @Bean
    public FactoryBean<ServiceRegistration> exportDefaultRoleCreator(DefaultRoleCreator defaultRoleCreator) {
        return OsgiServices.exportOsgiService(defaultRoleCreator, ExportOptions.as(LifecycleAware.class));
    }

    /**
     * Tm4jAnalyticsService is exported under LifecycleAware alone, so other bundles cannot obtain
     * it as Tm4jAnalyticsService through this registration.
     */
    @Bean
    public FactoryBean<ServiceRegistration> exportTm4jAnalyticsService(Tm4jAnalyticsService tm4jAnalyticsService) {
        return OsgiServices.exportOsgiService(tm4jAnalyticsService, ExportOptions.as(LifecycleAware.class));
    }

    /**
     * The five Default services follow one pattern: Spring injects the implementation by its
     * concrete class, and the registration names only the matching api interface. For example,
     * other bundles find DefaultStatusService as StatusService.
     */
    @Bean
    public FactoryBean<ServiceRegistration> exportDefaultStatusService(DefaultStatusService defaultStatusService) {
        return OsgiServices.exportOsgiService(defaultStatusService, ExportOptions.as(StatusService.class));
    }

    @Bean
    public FactoryBean<ServiceRegistration> exportDefaultTestCaseService(DefaultTestCaseService defaultTestCaseService) {
        return OsgiServices.exportOsgiService(defaultTestCaseService, ExportOptions.as(TestCaseService.class));
    }

    @Bean
    public FactoryBean<ServiceRegistration> exportDefaultTestCycleService(DefaultTestCycleService defaultTestCycleService) {
        return OsgiServices.exportOsgiService(defaultTestCycleService, ExportOptions.as(TestCycleService.class));
    }

    @Bean
    public FactoryBean<ServiceRegistration> exportDefaultTestExecutionService(DefaultTestExecutionService defaultTestExecutionService) {
        return OsgiServices.exportOsgiService(defaultTestExecutionService, ExportOptions.as(TestExecutionService.class));
    }

    @Bean
    public FactoryBean<ServiceRegistration> exportDefaultTraceLinkService(DefaultTraceLinkService defaultTraceLinkService) {
        return OsgiServices.exportOsgiService(defaultTraceLinkService, ExportOptions.as(TraceLinkService.class));
    }

    /**
     * From here on, each public service is registered under its own class, so a consumer must look
     * it up by that exact type. Changing the ExportOptions.as argument changes the lookup key for
     * every consumer of that service.
     */
    @Bean
    public FactoryBean<ServiceRegistration> exportFolderPublicService(FolderPublicService folderPublicService) {
        return OsgiServices.exportOsgiService(folderPublicService, ExportOptions.as(FolderPublicService.class));
    }

    @Bean
    public FactoryBean<ServiceRegistration> exportIssueLinkPublicService(IssueLinkPublicService issueLinkPublicService) {
        return OsgiServices.exportOsgiService(issueLinkPublicService, ExportOptions.as(IssueLinkPublicService.class));
    }

    @Bean
    public FactoryBean<ServiceRegistration> exportTestCasePublicService(TestCasePublicService testCasePublicService) {
        return OsgiServices.exportOsgiService(testCasePublicService, ExportOptions.as(TestCasePublicService.class));
    }

    @Bean
    public FactoryBean<ServiceRegistration> exportTestPlanCreatePublicService(TestPlanCreatePublicService testPlanCreatePublicService) {
        return OsgiServices.exportOsgiService(testPlanCreatePublicService, ExportOptions.as(TestPlanCreatePublicService.class));
    }

    @Bean
    public FactoryBean<ServiceRegistration> exportTestPlanPublicService(TestPlanPublicService testPlanPublicService) {
        return OsgiServices.exportOsgiService(testPlanPublicService, ExportOptions.as(TestPlanPublicService.class));
    }

    @Bean
    public FactoryBean<ServiceRegistration> exportTestResultPublicService(TestResultPublicService testResultPublicService) {
        return OsgiServices.exportOsgiService(testResultPublicService, ExportOptions.as(TestResultPublicService.class));
    }

    /**
     * The by-test-case and by-test-run result services are distinct types with separate
     * registrations, so exporting one does not make the other available.
     */
    @Bean
    public FactoryBean<ServiceRegistration> exportTestResultsByTestCasePublicService(TestResultsByTestCasePublicService testResultsByTestCasePublicService) {
        return OsgiServices.exportOsgiService(testResultsByTestCasePublicService, ExportOptions.as(TestResultsByTestCasePublicService.class));
    }

    @Bean
    public FactoryBean<ServiceRegistration> exportTestResultsByTestRunPublicService(TestResultsByTestRunPublicService testResultsByTestRunPublicService) {
        return OsgiServices.exportOsgiService(testResultsByTestRunPublicService, ExportOptions.as(TestResultsByTestRunPublicService.class));
    }

    @Bean
    public FactoryBean<ServiceRegistration> exportTestRunPublicService(TestRunPublicService testRunPublicService) {
        return OsgiServices.exportOsgiService(testRunPublicService, ExportOptions.as(TestRunPublicService.class));
    }

    /**
     * Spring resolves the parameter by its type, TM4JProjectPublicService, so the casing of the
     * parameter name does not affect wiring.
     */
    @Bean
    public FactoryBean<ServiceRegistration> exportTM4JProjectPublicService(TM4JProjectPublicService tM4JProjectPublicService) {
        return OsgiServices.exportOsgiService(tM4JProjectPublicService, ExportOptions.as(TM4JProjectPublicService.class));
    }
}
