/*
 * Stops work when the running application version is below the minimum version that the cloud
 * client reports for the given access token. The local version comes from the static metadata
 * service and the minimum from CloudClient, and both are parsed as loose semantic versions before
 * they are compared. A null or blank minimum skips the check, so the method returns without error.
 */
package com.zaldaria.tm4j.common.utils.versioncheck;

import com.zaldaria.tm4j.common.dto.ApplicationMetadataDTO;
import com.zaldaria.tm4j.core.analytics.service.StaticApplicationMetadataService;
import com.zaldaria.tm4j.migration.zsma.client.CloudClient;
import com.vdurmont.semver4j.Semver;

import java.util.Optional;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Component;

@Component
public class AppVersionChecker {

    private final StaticApplicationMetadataService metadataService;
    private final CloudClient cloudClient;

    @Inject
    public AppVersionChecker(StaticApplicationMetadataService metadataService, CloudClient cloudClient) {
        this.metadataService = metadataService;
        this.cloudClient = cloudClient;
    }

    public void validateVersion(String accessToken) {
        ApplicationMetadataDTO applicationMetadataDTO = metadataService.getStaticMetadata();
        // LOOSE parsing accepts short forms such as "1.2". With a minimum of "1.10.0", 1.2
        // compares lower because each part is compared as a number, so the call throws.
        Semver serverVersion = new Semver(applicationMetadataDTO.getVersion(), Semver.SemverType.LOOSE);
        Optional.ofNullable(cloudClient.getSupportedAppVersion(accessToken))
                .filter(StringUtils::isNotBlank)
                .map(minSupportedVersion -> new Semver(minSupportedVersion, Semver.SemverType.LOOSE))
                .ifPresent(minSupportedVersion -> {
                    if (serverVersion.isLowerThan(minSupportedVersion)) {
                        throw new AppVersionException(String.format(
                                "Zephyr Scale Server version %s or greater is required. Please update the plugin to continue.", minSupportedVersion));
                    }
                });
    }

}
