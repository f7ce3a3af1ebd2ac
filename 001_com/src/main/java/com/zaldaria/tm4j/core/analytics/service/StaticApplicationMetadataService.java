/*
 * Collects metadata about the running Jira instance and this app into an ApplicationMetadataDTO.
 * It records the plugin key and version, the Jira version, the environment name, the value stored
 * under jira.sid.key as tenant, the support entitlement number, the licensed Jira users, the app
 * license type and whether Jira is Data Center. Each call to getStaticMetadata builds a fresh DTO
 * from the injected Atlassian services. Fields that depend on a license fall back to "-" when no
 * matching license exists, so each license-derived field is a string.
 */
package com.zaldaria.tm4j.core.analytics.service;

import com.zaldaria.tm4j.common.dto.ApplicationMetadataDTO;
import com.zaldaria.tm4j.common.utils.PropertyReader;
import com.atlassian.jira.component.ComponentAccessor;
import com.atlassian.plugin.PluginAccessor;
import com.atlassian.sal.api.ApplicationProperties;
import com.atlassian.sal.api.license.BaseLicenseDetails;
import com.atlassian.sal.api.license.LicenseHandler;
import com.atlassian.sal.api.license.ProductLicense;
import com.atlassian.sal.api.license.SingleProductLicenseDetailsView;
import com.atlassian.upm.api.license.PluginLicenseManager;
import com.atlassian.upm.api.license.entity.PluginLicense;
import com.atlassian.upm.api.util.Option;

import java.util.Optional;
import java.util.stream.Stream;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class StaticApplicationMetadataService
{
    public static final String JIRA_SID_KEY = "jira.sid.key";
    private static final PropertyReader propertyReader = new PropertyReader();

    private static final String APP_NAME = "com.briledex.test-manager";
    private static final String JIRA_CORE = "jira-core";
    private static final String JIRA_SOFTWARE = "jira-software";
    private static final String JIRA_SERVICE_DESK = "jira-servicedesk";
    /**
     * Read once at class load from the tm4j.env property, falling back to development when the
     * property is absent.
     */
    private static final String ENVIRONMENT = propertyReader.readStringProperty("tm4j.env", "development");

    private final LicenseHandler licenseHandler;
    private final PluginLicenseManager pluginLicenseManager;
    private final ApplicationProperties applicationProperties;
    private final PluginAccessor pluginAccessor;

    @Inject
    public StaticApplicationMetadataService(LicenseHandler licenseHandler, PluginLicenseManager pluginLicenseManager, ApplicationProperties applicationProperties, PluginAccessor pluginAccessor)
    {
        this.licenseHandler = licenseHandler;
        this.pluginLicenseManager = pluginLicenseManager;
        this.applicationProperties = applicationProperties;
        this.pluginAccessor = pluginAccessor;
    }

    public ApplicationMetadataDTO getStaticMetadata()
    {
        ApplicationMetadataDTO dto = new ApplicationMetadataDTO();
        dto.setApp(pluginLicenseManager.getPluginKey());
        dto.setJiraVersion(applicationProperties.getVersion());
        // The version is looked up through the fixed APP_NAME plugin key rather than through the
        // key returned by the license manager.
        dto.setVersion(pluginAccessor.getPlugin(APP_NAME).getPluginInformation().getVersion());
        dto.setEnvironment(ENVIRONMENT);
        // Read through the static ComponentAccessor rather than the injected
        // ApplicationProperties.
        dto.setTenant(ComponentAccessor.getApplicationProperties().getString(JIRA_SID_KEY));
        dto.setSupportEntitlementNumber(getSen(pluginLicenseManager));
        dto.setJiraNumberOfUsers(getJiraNumberOfUsers(licenseHandler));
        dto.setLicenseType(getTm4jLicenseType(pluginLicenseManager));
        dto.setDataCenter(isDataCenter(licenseHandler));
        return dto;
    }

    private String getSen(PluginLicenseManager pluginLicenseManager)
    {
        Option<PluginLicense> license = pluginLicenseManager.getLicense();
        // A missing app license and a license without an entitlement number both give "-".
        // getSupportEntitlementNumber returns an Option, and orElse with Option.some("-") keeps
        // get from failing when that Option is empty.
        return license.isDefined() ?
                license.get().getSupportEntitlementNumber().orElse(Option.some("-")).get()
                : "-";
    }

    private String getJiraNumberOfUsers(LicenseHandler licenseHandler)
    {
        // A Jira license for 500 users becomes "500"; when none of the three product licenses is
        // present, the result is "-".
        return getJiraLicense(licenseHandler)
                .map(ProductLicense::getNumberOfUsers)
                .map(String::valueOf)
                .orElse("-");
    }

    private String isDataCenter(LicenseHandler licenseHandler)
    {
        // Gives "true" or "false" from the chosen Jira license, or "-" when no license exists.
        return getJiraLicense(licenseHandler)
                .map(BaseLicenseDetails::isDataCenter)
                .map(String::valueOf)
                .orElse("-");
    }

    private Optional<SingleProductLicenseDetailsView> getJiraLicense(LicenseHandler licenseHandler)
    {
        // The priority order is Software, then Service Desk, then Core, so with Service Desk and
        // Core both licensed, the Service Desk license is used. All three lookups run eagerly
        // because Stream.of evaluates its arguments first.
        return Stream.of(
                getJiraSoftwareLicense(licenseHandler),
                getJiraServiceDeskLicense(licenseHandler),
                getJiraCoreLicense(licenseHandler)
        )
                .filter(Optional::isPresent)
                .map(Optional::get)
                .findFirst();
    }

    private Optional<SingleProductLicenseDetailsView> getJiraCoreLicense(LicenseHandler licenseHandler)
    {
        return Optional.ofNullable(licenseHandler.getProductLicenseDetails(JIRA_CORE));
    }

    private Optional<SingleProductLicenseDetailsView> getJiraSoftwareLicense(LicenseHandler licenseHandler)
    {
        return Optional.ofNullable(licenseHandler.getProductLicenseDetails(JIRA_SOFTWARE));
    }

    private Optional<SingleProductLicenseDetailsView> getJiraServiceDeskLicense(LicenseHandler licenseHandler)
    {
        return Optional.ofNullable(licenseHandler.getProductLicenseDetails(JIRA_SERVICE_DESK));
    }

    private String getTm4jLicenseType(PluginLicenseManager pluginLicenseManager)
    {
        Option<PluginLicense> license = pluginLicenseManager.getLicense();
        // Uses the enum constant name of the license type, or "-" when there is no app license.
        return license.isDefined() ? license.get().getLicenseType().name() : "-";
    }
}
