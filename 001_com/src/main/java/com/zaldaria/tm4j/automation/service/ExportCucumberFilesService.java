/*
 * Exports the BDD scripts of test cases as a zip of Cucumber feature files. Test cases are found
 * either by a TQL query or by IDs. Each one's script is rendered by FeatureFileContentBuilder into
 * a temporary .feature file, all files are copied into one temporary zip, and the per-case files
 * are then deleted. The zip is returned in a ServiceResult and is only marked for deletion at JVM
 * exit, so it stays with the caller until then.
 */
package com.zaldaria.tm4j.automation.service;

import com.zaldaria.tm4j.automation.dto.BDDFileDTO;
import com.zaldaria.tm4j.automation.dto.TestCaseDTO;
import com.zaldaria.tm4j.automation.exception.DeleteFileException;
import com.zaldaria.tm4j.automation.exception.EmptyZipFileException;
import com.zaldaria.tm4j.bdd.FeatureFileContentBuilder;
import com.zaldaria.tm4j.bdd.exception.InvalidBDDScriptException;
import com.zaldaria.tm4j.common.utils.AttachmentConfiguration;
import com.briledex.testmanager.service.model.ServiceResult;
import com.briledex.testmanager.service.utils.FileUtils;
import com.briledex.testmanager.service.validation.ValidationResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ExportCucumberFilesService {

    private final TestCasesBddService testCasesBddService;
    private final AttachmentConfiguration attachmentConfiguration;

    @Autowired
    public ExportCucumberFilesService(
                                        TestCasesBddService testCasesBddService,
                                        AttachmentConfiguration attachmentConfiguration) {
        this.testCasesBddService = testCasesBddService;
        this.attachmentConfiguration = attachmentConfiguration;
    }

    /**
     * A null or blank query returns a validation message instead of searching; otherwise the
     * matching test cases are zipped.
     */
    public ServiceResult<File> getFeaturesFiles(String tql) throws Exception {
        if (isTQLParamMissing(tql)) {
            return addRequiredTQLParamMessage();
        } else {
            List<TestCaseDTO> testCases = testCasesBddService.searchForTestCasesBdd(tql);
            return getZipFile(testCases);
        }
    }

    /**
     * There is no input check here; if the search returns no test cases, createZipFile throws
     * EmptyZipFileException.
     */
    public ServiceResult<File> getFeaturesFiles(List<Integer> testCaseIds) throws IOException, InvalidBDDScriptException {
        List<TestCaseDTO> testCases = testCasesBddService.searchForTestCasesBddByIds(testCaseIds);
        return getZipFile(testCases);
    }

    private ServiceResult<File> getZipFile(List<TestCaseDTO> testCases) throws IOException, InvalidBDDScriptException {
        List<BDDFileDTO> bddFiles = new ArrayList<>();

        for (TestCaseDTO testCaseDTO: testCases) {
            bddFiles.add(createFeatureFile(testCaseDTO.getName(), testCaseDTO.getKey(), testCaseDTO.getBddScript().getText()));
        }

        File zipFile = createZipFile(bddFiles);
        return new ServiceResult<>(new ValidationResult(), zipFile);
    }

    private File createZipFile(List<BDDFileDTO> bddFiles) throws IOException {
        // An export with no test cases is rejected instead of producing an empty archive.
        if ( bddFiles.isEmpty() ) throw new EmptyZipFileException();

        File zip = FileUtils.createTempFile("bdd-export", ".".concat("zip"),
                attachmentConfiguration.getAttachmentsTempDir());
        try (final ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (BDDFileDTO bddFile : bddFiles) {
                // Entry names are the test case key plus .feature; ZipOutputStream rejects a
                // second entry with the same name with a ZipException.
                out.putNextEntry(new ZipEntry(bddFile.getName()));
                out.write(org.apache.commons.io.FileUtils.readFileToByteArray(bddFile.getFile()));
                out.closeEntry();
            }
            // Per-case temp files are removed only after every entry is written. A failed deletion
            // throws DeleteFileException, and the zip is then not returned.
            bddFiles.forEach(b -> deleteFile(b.getFile().toPath()));
        }

        // deleteOnExit removes the zip only when the JVM exits, not when the caller is done with
        // it.
        zip.deleteOnExit();
        return zip;
    }

    private static void deleteFile(Path path) {
        try {
            Files.delete(path);
        } catch (IOException e) {
            throw new DeleteFileException(
                    String.format("Error while the file %s was deleted ", path.getFileName()),
                    e
            );
        }
    }

    /**
     * The script is tagged with the test case key and name before writing, and the temp file name
     * starts with the key. writeStringToFile without a charset uses the platform default encoding.
     */
    private BDDFileDTO createFeatureFile(String testCaseName, String testCaseKey, String bddScript) throws IOException, InvalidBDDScriptException {
        String taggedBdd = FeatureFileContentBuilder.build(bddScript, testCaseKey, testCaseName);

        File file = FileUtils.createTempFile(testCaseKey, ".feature",
                attachmentConfiguration.getAttachmentsTempDir());
        org.apache.commons.io.FileUtils.writeStringToFile(file, taggedBdd);
        return new BDDFileDTO(testCaseKey.concat(".feature"), file);
    }

    private boolean isTQLParamMissing(String tql) {
        return tql == null || tql.trim().isEmpty();
    }

    private <T> ServiceResult<T> addRequiredTQLParamMessage() {
        ValidationResult validationResult = new ValidationResult();
        validationResult.addCustomMessage("Missing required query param: tql");
        return new ServiceResult<>(validationResult);
    }

}
