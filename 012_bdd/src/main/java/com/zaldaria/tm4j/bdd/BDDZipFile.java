/*
 * Packs a list of test cases into a temporary zip holding one Gherkin feature file per case.
 * Callers get an instance from builder, set the cases with withTestCases, then call create; create
 * iterates that list, so withTestCases must come first. Each case's text comes from
 * FeatureFileContentBuilder, so one bad script throws InvalidBDDScriptException and no zip is
 * returned.
 */
package com.zaldaria.tm4j.bdd;

import com.zaldaria.tm4j.bdd.exception.InvalidBDDScriptException;
import com.zaldaria.tm4j.bdd.model.BDDTestCase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.FileUtils;

public class BDDZipFile {

    private final String fileNamePrefix;
    private final String fileNameSufix;
    private List<BDDTestCase> bddTestCases;

    public BDDZipFile(String fileNamePrefix, String fileNameSufix) {
        this.fileNamePrefix = fileNamePrefix;
        this.fileNameSufix = fileNameSufix;
    }

    public static BDDZipFile builder(String fileNamePrefix, String fileNameSufix) {
        return new BDDZipFile(fileNamePrefix, fileNameSufix);
    }

    public BDDZipFile withTestCases(List<BDDTestCase> bddTestCases) {
        this.bddTestCases = bddTestCases;
        return this;
    }

    public File create() throws IOException, InvalidBDDScriptException {
        File zip = File.createTempFile(this.fileNamePrefix, this.fileNameSufix);
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));

        // Each script is staged in its own temp file, copied into an entry named key plus
        // .feature, and the temp file is then deleted; two cases with the same key would produce
        // the same entry name, which ZipOutputStream rejects.
        for (BDDTestCase bddTestCase : this.bddTestCases) {
            File bddFeatureFile = this.createFeatureFileForTestCase(bddTestCase);
            out.putNextEntry(new ZipEntry(bddTestCase.key() + ".feature"));
            out.write(FileUtils.readFileToByteArray(bddFeatureFile));
            out.closeEntry();
            bddFeatureFile.delete();
        }

        out.close();
        // The returned zip is removed when the JVM exits, so callers must use or copy it before
        // then.
        zip.deleteOnExit();

        return zip;
    }

    private File createFeatureFileForTestCase(BDDTestCase bddTestCase)
        throws IOException, InvalidBDDScriptException {

        File bddFeatureFile = File.createTempFile(bddTestCase.key(), ".feature");

        String gherkinScript = FeatureFileContentBuilder.build(bddTestCase);

        FileUtils.writeStringToFile(bddFeatureFile, gherkinScript, "UTF-8");
        return bddFeatureFile;
    }

}
