/*
 * Turns an uploaded user-export file into a user mapping. The file part's stream is parsed into
 * ExportedJiraUser rows using the column names in COLUMN_MAPPING, and that list is handed to the
 * migration user service, whose map is returned unchanged.
 */
package com.briledex.testmanager.service.rest.admin;

import com.zaldaria.tm4j.migration.export.ExportUtil;
import com.zaldaria.tm4j.migration.zsma.MigrationUserService;
import com.atlassian.plugins.rest.common.multipart.FilePart;
import com.briledex.testmanager.service.rest.admin.dto.ExportedJiraUser;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import org.springframework.stereotype.Component;

@Component
public class MigrationInputParser {
    /**
     * Column names given to the parser in this order; ExportedJiraUser declares a field for each.
     */
    private static final String[] COLUMN_MAPPING = {"accountId", "userName", "email", "userStatus", "addedToOrg", "orgRole", "lastSeen"};

    private final MigrationUserService migrationUserService;

    @Inject
    public MigrationInputParser(MigrationUserService migrationUserService) {
        this.migrationUserService = migrationUserService;
    }

    public Map<String, Object> createUserMapping(FilePart filePart) throws IOException {
        // A missing upload fails at once with this message instead of inside the parser.
        Objects.requireNonNull(filePart, "file must not be null");

        List<ExportedJiraUser> exportedCloudJiraUsers = ExportUtil.readFileFromInputStreamSkipHeader(filePart.getInputStream(),
                COLUMN_MAPPING, ExportedJiraUser.class);

        return migrationUserService.createUserMapping(exportedCloudJiraUsers);
    }
}
