/*
 * Exports the folders of the selected server projects as folder migration entries for the FOLDERS
 * export file. getServerData streams folder projections from the folder service in chunks of the
 * export's chunk size. convertToMigrationEntry turns each one into an entry whose project is the
 * mapped cloud project and whose type is one of three cloud folder type strings. A folder whose
 * type is null, is not a FolderType constant, or is a constant with no translation raises
 * MigrationValidationError instead of producing an entry.
 */
package com.zaldaria.tm4j.migration.export;

import com.zaldaria.tm4j.common.dto.projections.FolderProjectionDTO;
import com.zaldaria.tm4j.core.folder.service.FolderService;
import com.zaldaria.tm4j.migration.ExportData;
import com.briledex.testmanager.model.activeobjects.FolderEntity;
import com.welvitro.zephyrscale.model.enums.ExportFile;
import com.welvitro.zephyrscale.model.migration.FolderMigrationEntry;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class ExportFolders extends AbstractCsvExportNoChunkData<FolderProjectionDTO, FolderMigrationEntry> {
    private final FolderService folderService;

    /**
     * Cloud names for the three folder types; inside the switch below, the case labels are
     * FolderType constants, not these fields.
     */
    private final String TEST_PLAN = "TEST_PLAN";
    private final String TEST_CASE = "TEST_CASE";
    private final String TEST_CYCLE = "TEST_CYCLE";

    @Inject
    public ExportFolders(final FolderService folderService) {
        this.folderService = folderService;
    }

    @Override
    Iterator<FolderProjectionDTO> getServerData(ExportData exportData) {
        List<Integer> projectIds = exportData.getProjectIds();
        Integer chunkSize = exportData.getChunkSize();
        return folderService.getIteratorFoldersByProjectIds(projectIds, chunkSize);
    }

    @Override
    ExportFile getExportFile() {
        return ExportFile.FOLDERS;
    }

    @Override
    Class<? extends FolderMigrationEntry> getType() {
        return FolderMigrationEntry.class;
    }

    @Override
    FolderMigrationEntry convertToMigrationEntry(ExportData exportData, ErrorReport errorReport, FolderProjectionDTO folderDto) throws MigrationValidationError {
        // A folder without an index is exported at index 0, while a missing parent id is passed on
        // as null rather than given a default.
        return new FolderMigrationEntry(
                folderDto.getId().longValue(),
                exportData.getCloudProjectIdFromMapping(folderDto.getProjectId()),
                folderDto.getIndex() != null ? folderDto.getIndex().longValue() : 0L,
                folderDto.getName(),
                getFolderType(folderDto.getType()),
                folderDto.getParentId() != null ? Long.valueOf(folderDto.getParentId().longValue()) : null);
    }

    /**
     * Translates a server folder type name: for example "TEST_RUN" parses to FolderType.TEST_RUN
     * and is exported as "TEST_CYCLE", while "TEST_SET" becomes "TEST_PLAN".
     */
    private String getFolderType(String folderType) throws MigrationValidationError {

        if(folderType == null) {
            throw new MigrationValidationError("The FolderType is null");
        }

        switch (parseFolderType(folderType)) {
            case TEST_SET:
                return TEST_PLAN;
            case TEST_CASE:
                return TEST_CASE;
            case TEST_RUN:
                return TEST_CYCLE;
            // Reached by any FolderType constant other than the three handled above.
            default:
                throw new MigrationValidationError(String.format("The folder has an unrecognised type: %s", folderType));
        }
    }

    private FolderEntity.FolderType parseFolderType(String folderType) throws MigrationValidationError {
        try {
            // Enum valueOf needs the exact, case-sensitive constant name, so "test_run" or "TEST
            // RUN" lands in the catch and is reported as an invalid type.
            return FolderEntity.FolderType.valueOf(folderType);
        } catch (IllegalArgumentException exception) {
            throw new MigrationValidationError(String.format("The folder has an invalid type: %s", folderType));
        }
    }
}
