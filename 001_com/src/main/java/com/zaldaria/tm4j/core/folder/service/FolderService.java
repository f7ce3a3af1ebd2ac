/*
 * Updates folder records and moves folder contents, working through FolderRepository inside
 * repository transactions. One update runs in one transaction. The name is cut to 255 characters
 * and checked, and a new parent is checked by locking both folders and walking up the parent
 * chain. Custom field values are then saved against the folder, and the audit date and user are
 * stamped before the folder row is written. Moving content gathers the source folder and its
 * subfolders and moves the test cases, plans or cycles of one folder type in a single repository
 * call.
 */
package com.zaldaria.tm4j.core.folder.service;

import com.zaldaria.tm4j.common.dto.projections.CustomFieldValueProjectionDTO;
import com.zaldaria.tm4j.common.dto.projections.FolderProjectionDTO;
import com.zaldaria.tm4j.common.exception.ValidationException;
import com.zaldaria.tm4j.core.customfieldvalue.service.CustomFieldValueCreateService;
import com.zaldaria.tm4j.core.folder.dto.FolderDTO;
import com.zaldaria.tm4j.core.folder.repository.FolderRepository;
import com.zaldaria.tm4j.core.user.UserFacade;
import com.atlassian.pocketknife.api.querydsl.DatabaseConnection;
import com.google.common.collect.ImmutableList;
import com.briledex.testmanager.importer.kanoahtests.FoldersBuilder;
import com.briledex.testmanager.model.activeobjects.FolderEntity;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.inject.Inject;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;
import org.springframework.stereotype.Service;

@Service
public class FolderService {

    /**
     * Message of the ValidationException raised when a proposed parent would place a folder inside
     * its own ancestry chain.
     */
    public static final String FOLDER_CIRCULAR_REFERENCE = "FOLDER_CIRCULAR_REFERENCE";

    private final FolderRepository folderRepository;

    private final CustomFieldValueCreateService customFieldValueCreateService;

    private final UserFacade userFacade;

    /**
     * Names longer than this are cut down by truncateFolderName rather than rejected.
     */
    private final int FOLDER_NAME_MAX_LENGTH = 255;

    @Inject
    public FolderService(FolderRepository folderRepository,
                         CustomFieldValueCreateService customFieldValueCreateService,
                         UserFacade userFacade) {
        this.folderRepository = folderRepository;
        this.customFieldValueCreateService = customFieldValueCreateService;
        this.userFacade = userFacade;
    }

    public void initializeFolderForNewProject(Integer jiraProjectId) {
        folderRepository.initializeFolderForNewProject(jiraProjectId);
    }

    public Iterator<FolderProjectionDTO> getIteratorFoldersByProjectIds(List<Integer> projectIds) {
        return folderRepository.getIteratorFoldersByProjectIds(projectIds);
    }

    /**
     * Same as the one-argument overload but passes a chunk size on to the repository, which
     * decides how rows are split.
     */
    public Iterator<FolderProjectionDTO> getIteratorFoldersByProjectIds(List<Integer> projectIds, Integer chunkSize) {
        return folderRepository.getIteratorFoldersByProjectIds(projectIds, chunkSize);
    }

    /**
     * Each part of the DTO is applied only when the DTO marks it as present, so absent fields are
     * left alone. Every step shares the one connection from runInTransaction, and any
     * ValidationException thrown part-way leaves the lambda before updateFolder is reached.
     */
    public void update(FolderDTO folderDTO) {
        folderRepository.runInTransaction(connection -> {
            if (folderDTO.getName().isPresent()) {
                // Truncation runs before validation so the validator only sees at most 255
                // characters. A null value passes through StringUtils.left as null and is then
                // rejected by validateFolderName.
                truncateFolderName(folderDTO);
                validateFolderName(folderDTO);
            }
            // A parent that is absent or explicitly null skips the cycle check entirely.
            if (folderDTO.getParentId().isPresentAndNonNull()) {
                validateCircularReference(connection, folderDTO);
            }
            if (folderDTO.getCustomFieldValues().isPresentAndNonNull()) {
                for (CustomFieldValueProjectionDTO customFieldValue : folderDTO.getCustomFieldValues().getValue()) {
                    // Each value is stamped with this folder's id before saving, overwriting any
                    // folder id it already carried.
                    customFieldValue.setFolderId(folderDTO.getId());
                    customFieldValueCreateService.saveForFolder(connection, customFieldValue);
                }
            }
            // Stamped only after all checks have passed, so the DTO handed to updateFolder carries
            // the audit values.
            setAuditableFields(folderDTO);
            // The repository's return value becomes the transaction result, which this method
            // discards.
            return folderRepository.updateFolder(connection, folderDTO);
        });
    }

    /**
     * Each folder goes through its own runInTransaction call. An exception stops the loop, so
     * folders after the failing one are not processed.
     */
    public void update(List<FolderDTO> folderDTOs) {
        for (FolderDTO folderDTO : folderDTOs) {
            update(folderDTO);
        }
    }

    /**
     * targetFolderId is handed to the repository unchanged, including when it is empty.
     */
    public void moveFolderContentToAnotherFolder(int sourceFolderId, Optional<Integer> targetFolderId, FolderEntity.FolderType folderType) {
        folderRepository.runInTransaction(connection -> {
            List<Integer> subFolderIds = folderRepository.getAllSubFolderIds(connection, Collections.singletonList(sourceFolderId));
            // The source is appended to its subfolders so that entities sitting directly in it
            // move too. For example, if the repository returns [4, 8] for source 3, the list
            // becomes [4, 8, 3].
            List<Integer> sourceFolderIds = Stream.concat(subFolderIds.stream(), Stream.of(sourceFolderId)).collect(Collectors.toList());

            return moveEntitiesBetweenFolders(connection, sourceFolderIds, targetFolderId, folderType);
        });
    }

    /**
     * Maps the folder type to the entity kind it holds: TEST_CASE to test cases, TEST_SET to test
     * plans and TEST_RUN to test cycles. Any other type throws ValidationException.
     */
    private long moveEntitiesBetweenFolders(DatabaseConnection connection, List<Integer> sourceFolderIds, Optional<Integer> targetFolderId,
                                            FolderEntity.FolderType folderType) {
        switch (folderType) {
            case TEST_CASE:
                return folderRepository.moveAllTestCasesFromOneFolderToAnother(connection, sourceFolderIds, targetFolderId);
            case TEST_SET:
                return folderRepository.moveAllTestPlansFromOneFolderToAnother(connection, sourceFolderIds, targetFolderId);
            case TEST_RUN:
                return folderRepository.moveAllTestCyclesFromOneFolderToAnother(connection, sourceFolderIds, targetFolderId);
            default:
                throw new ValidationException("No folder type present for provided folder");
        }
    }

    private void validateCircularReference(DatabaseConnection connection, FolderDTO folderDTO) {
        Integer id = folderDTO.getId();
        Integer parentId = folderDTO.getParentId().getValue();

        // Locks the folder and its proposed parent on this connection before the chain is read.
        folderRepository.acquireExclusiveLock(Arrays.asList(id, parentId), connection);

        // The walk starts from the pair (folder, proposed parent), with only the folder itself
        // marked as seen. A folder given itself as parent therefore fails at the first step.
        Pair<Integer, Optional<Integer>> folderIdParentIdPair = ImmutablePair.of(id, Optional.of(parentId));
        List<Integer> currentFolderIdsHierarchy = ImmutableList.of(id);

        checkForCircularReference(connection, folderIdParentIdPair, currentFolderIdsHierarchy);
    }

    // Walks up the parent chain and fails if a folder already seen on the way shows up again
    private void checkForCircularReference(DatabaseConnection connection, Pair<Integer, Optional<Integer>> folderIdParentIdPair,
                                           List<Integer> currentFolderIdsHierarchy) {
        // Worked case: folder 5 gets parent 7, and 7's stored parent is 5. Seen is [5] and 7 is
        // new, so the repository returns (7, 5) and seen becomes [5, 7]. Then 5 is found, and the
        // update fails. An empty parent ends the walk at a root, and each level up adds one
        // recursive call.
        folderIdParentIdPair.getValue().ifPresent(parentId -> {
            if (currentFolderIdsHierarchy.contains(parentId)) {
                throw new ValidationException(FOLDER_CIRCULAR_REFERENCE);
            }

            Pair<Integer, Optional<Integer>> nextFolderIdParentIdPair = folderRepository.getFolderIdParentFolderIdPair(connection, parentId);
            List<Integer> nextFolderIdsHierarchy = ImmutableList.<Integer>builder().addAll(currentFolderIdsHierarchy).add(parentId).build();

            checkForCircularReference(connection, nextFolderIdParentIdPair, nextFolderIdsHierarchy);
        });
    }

    private void validateFolderName(FolderDTO folderDTO) {
        // Rejects a name that is explicitly null; an absent name never reaches this method.
        if (folderDTO.getName().isPresentAndNull()) {
            throw new ValidationException("Provided name cannot be null");
        }

        // The remaining name rules come from FoldersBuilder's validator, used through a fresh
        // instance on each call.
        FoldersBuilder foldersBuilder = new FoldersBuilder();
        foldersBuilder.validateFolderName(folderDTO.getName().getValue());
    }

    private void setAuditableFields(FolderDTO folderDTO) {
        // Date only, taken in the JVM default time zone, together with the key returned by the
        // logged-in user lookup.
        folderDTO.setUpdatedOn(LocalDate.now());
        folderDTO.setUpdatedBy(userFacade.getLoggedInUserKey().getResult());
    }

    private void truncateFolderName(FolderDTO folderDTO) {
        folderDTO.setName(StringUtils.left(folderDTO.getName().getValue(), FOLDER_NAME_MAX_LENGTH));
    }
}
