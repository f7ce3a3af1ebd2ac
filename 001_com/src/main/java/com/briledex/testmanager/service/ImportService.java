/*
 * Runs a test-case file import in stages chosen by an app id: uploadFile checks and converts the
 * uploaded file and stores the result as an attachment, getFieldMappings and getDataMappings
 * delegate to the matching transformer's mappers, and importFile starts the import on a worker
 * thread. Progress and outcome live in a TestCaseImport row that the worker fills in and that
 * getImportStatus polls. The caller passes that row's ID between the two calls. Results move
 * between the worker and the poll as XML text stored on the row.
 */
package com.briledex.testmanager.service;

import com.zaldaria.atm.fileimporter.ImportSourceTransformer;
import com.zaldaria.atm.fileimporter.databuilder.DataBuilder;
import com.zaldaria.atm.fileimporter.elements.DataMappingElement;
import com.zaldaria.atm.fileimporter.elements.FieldMappingElement;
import com.zaldaria.atm.fileimporter.elements.ImportConfig;
import com.zaldaria.atm.fileimporter.elements.ImportResults;
import com.zaldaria.atm.fileimporter.elements.ImportStatus;
import com.zaldaria.atm.fileimporter.elements.ProjectRoot;
import com.zaldaria.atm.fileimporter.filetransformer.EmptyFileException;
import com.zaldaria.atm.fileimporter.filetransformer.UnparseableFileException;
import com.zaldaria.tm4j.common.utils.AttachmentConfiguration;
import com.zaldaria.tm4j.core.attachment.AttachmentFacade;
import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.activeobjects.tx.Transactional;
import com.atlassian.extras.common.log.Logger;
import com.atlassian.jira.exception.NotFoundException;
import com.atlassian.jira.issue.IssueManager;
import com.atlassian.plugins.rest.common.multipart.FilePart;
import com.atlassian.sal.api.user.UserManager;
import com.google.common.collect.ImmutableMap;
import com.briledex.testmanager.importer.kanoahtests.BriledexTestsImporter;
import com.briledex.testmanager.model.activeobjects.AttachmentEntity;
import com.briledex.testmanager.model.activeobjects.TestCaseImport;
import com.briledex.testmanager.model.keygen.KeyGeneratorService;
import com.briledex.testmanager.service.attachment.AttachmentService;
import com.briledex.testmanager.service.rest.privateapi.UnsupportedImportFileException;
import com.briledex.testmanager.utils.DateUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

import net.java.ao.DBParam;
import net.java.ao.RawEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@Transactional
public class ImportService {

    private static final Logger.Log logger = Logger.getInstance(ImportService.class);

    private final ActiveObjects activeObjects;
    private final UserManager salUserManager;
    private final com.atlassian.jira.user.util.UserManager userManager;
    private final AttachmentConfiguration attachmentConfiguration;
    private final AttachmentService attachmentService;
    private final AttachmentFacade attachmentFacade;
    private final KeyGeneratorService keyGeneratorService;
    private final IssueManager issueManager;

    @Autowired
    public ImportService(ActiveObjects activeObjects, UserManager salUserManager, com.atlassian.jira.user.util.UserManager userManager, AttachmentConfiguration attachmentConfiguration, AttachmentService attachmentService, AttachmentFacade attachmentFacade, KeyGeneratorService keyGeneratorService, IssueManager issueManager) {
        this.activeObjects = activeObjects;
        this.salUserManager = salUserManager;
        this.userManager = userManager;
        this.attachmentConfiguration = attachmentConfiguration;
        this.attachmentService = attachmentService;
        this.attachmentFacade = attachmentFacade;
        this.keyGeneratorService = keyGeneratorService;
        this.issueManager = issueManager;
    }

    /**
     * Both the content type and the file name's extension must be accepted by the transformer for
     * the given appId. The result is a one-entry map under "attachmentId" holding the ID of the
     * stored converted file.
     */
    public Map<String, Object> uploadFile(FilePart filePart, String appId, Integer projectId)
            throws IOException, EmptyFileException, UnparseableFileException, UnsupportedImportFileException {
        ImportSourceTransformer transformer = getImportSourceTransformer(appId);
        if (transformer.isValidFileType(filePart.getContentType()) && transformer.isValidFileExtension(filePart.getName())) {
            File transformedFile;
            File tempDir = attachmentConfiguration.getAttachmentsTempDir();

            // The transformer reads the upload and writes its converted form into the attachments
            // temp directory. That converted file, not the raw upload, is what gets stored.
            transformedFile = transformer.getFileTransformer().executeTransformation(filePart.getInputStream(), tempDir);
            AttachmentEntity attachmentEntity =
                    attachmentService.createAttachmentWriter(filePart.getName(),
                            new FileInputStream(transformedFile)).persist(projectId);

            // The converted file is only a temporary source for persist, so it is removed once the
            // attachment row exists.
            transformedFile.delete();

            //delete folder if it's empty
            if (tempDir.isDirectory() && tempDir.listFiles().length == 0) {
                tempDir.delete();
            }

            return ImmutableMap.of("attachmentId", attachmentEntity.getID());
        }

        // Reached when either check fails; the message names only the content type, even when the
        // extension was the check that failed.
        throw new UnsupportedImportFileException("The file type '" + filePart.getContentType() + "' is not supported.");
    }

    public List<FieldMappingElement> getFieldMappings(File file, ImportConfig importConfig) throws Exception {
        return getImportSourceTransformer(importConfig.appId)
                .getFieldMapper()
                .createFieldMapping(file, importConfig);
    }

    public DataMappingElement getDataMappings(File file, ImportConfig importConfig) throws Exception {
        return getImportSourceTransformer(importConfig.appId)
                .getDataMapper()
                .createDataMapping(file, importConfig);
    }

    /**
     * Returns the TestCaseImport row before the import has run, so the caller must poll
     * getImportStatus with its ID to learn the outcome.
     */
    public TestCaseImport importFile(File file, ImportConfig importConfig) throws Exception {
        DataBuilder dataBuilder = getImportSourceTransformer(importConfig.appId).getDataBuilder();
        ProjectRoot projectRoot = dataBuilder.createProjectRoot(file, importConfig);

        // Each call creates a new single-thread executor that is shut down once the import is
        // queued. The import runs on a worker thread outside the caller's request.
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        // Created on the worker thread, outside the caller's transaction, so the row is committed
        // before the import below reloads it.
        TestCaseImport testCaseImport = executorService.submit(() -> activeObjects.create(TestCaseImport.class)).get();
        // Only the ID and the user key cross into the worker. The row is reloaded there by ID, and
        // the remote user is read here on the calling thread.
        int testCaseImportId = testCaseImport.getID();
        String remoteUserKey = salUserManager.getRemoteUser().getUserKey().toString();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    TestCaseImport testCaseImport = activeObjects.get(TestCaseImport.class, testCaseImportId);
                    ImportResults importResults =
                            BriledexTestsImporter
                                    .create(keyGeneratorService, userManager, issueManager)
                                    .setImportConfiguration(importConfig)
                                    .setUserKey(remoteUserKey)
                                    .setCreatedDate(DateUtils.getCurrentUTCDate())
                                    .setActiveObjects(activeObjects)
                                    .importData(projectRoot, testCaseImport);
                    // The uploaded attachment named in importConfig is removed only after
                    // importData returns without an exception.
                    attachmentFacade.deleteAttachmentByIds(Collections.singletonList(importConfig.attachmentId));
                    // A non-empty results string is what getImportStatus treats as completion.
                    testCaseImport.setImportResults(toXml(importResults));
                    testCaseImport.save();

                } catch (Exception e) {
                    // The error flag makes the next getImportStatus call throw instead of
                    // reporting progress.
                    testCaseImport.setImportError(true);
                    testCaseImport.save();
                    logger.error("Zephyr Scale: error importing test cases", e);
                    throw new RuntimeException("Error serializing import result", e);
                }
            }
        });
        // shutdown lets the queued import task run to the end but accepts no further tasks, so the
        // worker thread ends after that task.
        executorService.shutdown();

        return testCaseImport;
    }

    /**
     * The call has four outcomes. An unknown ID throws NotFoundException, and a set error flag
     * throws RuntimeException. While the import runs, the status carries null results plus the
     * row's counts, for example 10 total and 4 imported. Once results exist the row is deleted, so
     * a later poll with the same ID throws NotFoundException.
     */
    public ImportStatus getImportStatus(int importId) {
        TestCaseImport testCaseImport = activeObjects.get(TestCaseImport.class, importId);
        if (testCaseImport == null) {
            throw new NotFoundException("Test case import not found with id " + importId);
        }
        // The flag is a nullable Boolean; a row created by importFile and not yet marked has no
        // value, so null counts as no error.
        if (testCaseImport.getImportError() != null && testCaseImport.getImportError()) {
            throw new RuntimeException("Error importing test cases.");
        }

        ImportResults importResults;
        try {
            importResults = fromXml(testCaseImport.getImportResults());
        } catch (JAXBException e) {
            throw new RuntimeException("Error deserializing import result", e);
        }
        if (importResults != null) {
            activeObjects.delete(testCaseImport);
        }
        return new ImportStatus(importResults, testCaseImport.getTotalTestCases(), testCaseImport.getImportedTestCases());
    }

    /**
     * A new JAXBContext is built on each call; the output is the full XML document that fromXml
     * reads back.
     */
    private String toXml(ImportResults importResults) throws JAXBException {
        JAXBContext jc = JAXBContext.newInstance(ImportResults.class);
        Marshaller marshaller = jc.createMarshaller();

        StringWriter writer = new StringWriter();
        marshaller.marshal(importResults, writer);
        return writer.toString();
    }

    /**
     * A null or empty string means the worker has not stored results yet, and the null return
     * tells getImportStatus to keep the row.
     */
    private ImportResults fromXml(String importResults) throws JAXBException {
        if (importResults != null && !importResults.isEmpty()) {
            JAXBContext jc = JAXBContext.newInstance(ImportResults.class);
            Unmarshaller unmarshaller = jc.createUnmarshaller();

            Object unmarshalled = unmarshaller.unmarshal(new StringReader(importResults));
            return (ImportResults) unmarshalled;
        } else {
            return null;
        }
    }

    /**
     * The app id is upper-cased before Enum.valueOf, so it matches a constant name in any letter
     * case. A name that is not a constant throws IllegalArgumentException, and a null appId throws
     * NullPointerException.
     */
    private ImportSourceTransformer getImportSourceTransformer(String appId) {
        return ImportSourceTransformer.valueOf(appId.toUpperCase());
    }
}
