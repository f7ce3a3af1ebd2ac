/*
 * Works out which attachment files still have to be pre-uploaded to the cloud for a set of
 * projects, runs that upload, and then uploads the error report. The candidate set combines the
 * permanent attachments of the selected projects with all rich-text attachment files, then removes
 * the names that CloudClient reports as already pre-uploaded. The package-private entry point
 * starts from request params: it resolves project keys and creates a new, stamped error report.
 * The public entry point takes project ids and an existing report. Both go through the private
 * method, which differs only in the suppressStatusUpdate flag given to the uploader factory.
 */
package com.zaldaria.tm4j.migration.zsma;

import com.zaldaria.tm4j.core.attachment.repository.AttachmentRepository;
import com.zaldaria.tm4j.migration.export.ErrorReport;
import com.zaldaria.tm4j.migration.util.MigrationLogUtil;
import com.zaldaria.tm4j.migration.zsma.client.CloudClient;

import java.time.Instant;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import org.springframework.stereotype.Service;

@Service
public class PreUploadedAttachmentsService {
    private final MigrationProjectService migrationProjectService;
    private final AttachmentRepository attachmentRepository;
    private final CloudClient cloudClient;
    private final AttachmentsUploader.Factory attachmentsUploaderFactory;
    private final PreUploadedAttachmentsUploader uploader;

    @Inject
    public PreUploadedAttachmentsService(MigrationProjectService migrationProjectService,
                                         AttachmentRepository attachmentRepository,
                                         CloudClient cloudClient,
                                         AttachmentsUploader.Factory attachmentsUploaderFactory,
                                         PreUploadedAttachmentsUploader uploader) {
        this.migrationProjectService = migrationProjectService;
        this.attachmentRepository = attachmentRepository;
        this.cloudClient = cloudClient;
        this.attachmentsUploaderFactory = attachmentsUploaderFactory;
        this.uploader = uploader;
    }

    /**
     * Standalone run: the new error report is stamped with the current time and transfer id before
     * any file is looked at. The status-update flag is false.
     */
    void startAttachmentsPreUpload(ZsmaAttachmentsPreUploadParams params) {
        String transferId = params.getTransferId();
        String cloudToken = params.getCloudToken();

        ErrorReport errorReport = new ErrorReport();
        MigrationLogUtil.appendPreUploadedAttachmentsInfoToErrorReport(Instant.now().toString(), transferId, errorReport);

        List<Integer> projectIds = getProjectIds(params);
        startAttachmentsPreUpload(projectIds, transferId, cloudToken, errorReport, false);
    }

    /**
     * For callers that already have project ids and their own error report. It passes true as
     * suppressStatusUpdate to the uploader factory.
     */
    public void startAttachmentsPreUpload(List<Integer> projectIds, String transferId, String cloudToken,
                                          ErrorReport errorReport) {
        startAttachmentsPreUpload(projectIds, transferId, cloudToken, errorReport, true);
    }

    private void startAttachmentsPreUpload(List<Integer> projectIds, String transferId, String cloudToken,
                                           ErrorReport errorReport, boolean suppressStatusUpdate) {
        // The file set is computed once, before the uploader is created, so files added on either
        // side during the run are not picked up.
        Set<String> fileNamesToUpload = getFileNamesToUpload(projectIds, cloudToken);

        AttachmentsUploader attachmentsUploader =
                attachmentsUploaderFactory.getInstance(transferId, cloudToken, fileNamesToUpload, errorReport,
                        suppressStatusUpdate);
        // The error report is uploaded only after runUpload returns, so entries added to
        // errorReport during the run are in the exported file. If runUpload throws, no error
        // report is uploaded.
        attachmentsUploader.runUpload();

        uploader.uploadErrorReport(errorReport, transferId, cloudToken);
    }

    private List<Integer> getProjectIds(ZsmaAttachmentsPreUploadParams zsmaAttachmentsPreUploadParams) {
        Map<Integer, String> projectIdToKeyMap = migrationProjectService.getProjectIdToKeyMap(zsmaAttachmentsPreUploadParams.getProjectKeys());
        return new ArrayList<>(projectIdToKeyMap.keySet());
    }

    /**
     * Files are matched by name only. For example, server {a.png, b.pdf, c.txt} minus cloud
     * {b.pdf, z.doc} gives {a.png, c.txt}. Names that exist only in the cloud are ignored.
     */
    private Set<String> getFileNamesToUpload(List<Integer> projectIds, String cloudToken) {
        Set<String> serverAttachmentsNames = getServerAttachmentsNames(projectIds);
        Set<String> alreadyUploadedAttachmentsNames = getAlreadyUploadedAttachmentsNames(cloudToken);
        // removeAll changes the HashSet built in getServerAttachmentsNames, not the set returned
        // by the cloud client.
        serverAttachmentsNames.removeAll(alreadyUploadedAttachmentsNames);
        return serverAttachmentsNames;
    }

    private Set<String> getServerAttachmentsNames(List<Integer> projectIds) {
        // Merging into one HashSet means a name found in both queries is uploaded once. The
        // rich-text query takes no project ids, so those files are not limited to the selected
        // projects.
        Set<String> serverAttachmentsNames = new HashSet<>();
        serverAttachmentsNames.addAll(attachmentRepository.getPermanentAttachmentsFileNamesByProjectIds(projectIds));
        serverAttachmentsNames.addAll(attachmentRepository.getRichTextAttachmentsFileNames());
        return serverAttachmentsNames;
    }

    private Set<String> getAlreadyUploadedAttachmentsNames(String cloudToken) {
        return cloudClient.getPreUploadedAttachmentsNames(cloudToken);
    }
}
