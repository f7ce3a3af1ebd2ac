/*
 * Creates temporary files and directories, and extracts report files from a zip stream.
 * readZipFile walks the entries and keeps those whose full name passes a pattern built from the
 * execution type's extension. It copies each kept entry into a temp file and returns a stream
 * opened on it, so callers get one stream per matching entry and must close them.
 */
package com.briledex.testmanager.service.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class FileUtils {

    /**
     * Creates tempDir first if it is missing. On failure it tries to remove tempDir, which
     * succeeds only if the directory is empty, and rethrows unchecked. Any created file is marked
     * for deletion at JVM exit.
     */
    public static File createTempFile(String prefix, String suffix, File tempDir) {
        File file = null;
        try {
            if (tempDir != null) {
                if (!tempDir.exists()) {
                    tempDir.mkdirs();
                }
                file = File.createTempFile(prefix, suffix, tempDir);
            } else {
                file = File.createTempFile(prefix, suffix);
            }
        } catch (IOException e) {
            if (tempDir != null) {
                tempDir.delete();
            }
            throw new RuntimeException(e);
        } finally {
            if (file != null) {
                file.deleteOnExit();
            }
        }
        return file;
    }

    /**
     * Uses createTempFile to get a unique name, then replaces that file with a directory of the
     * same name.
     */
    public static File createTempDir(String prefix, String suffix) {
        try {
            File tempDir = File.createTempFile(prefix, suffix);
            tempDir.delete();
            tempDir.mkdir();
            return tempDir;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }


    public static List<InputStream> readZipFile(InputStream zipFile, ExecutionType executionType) throws IOException {
        List<InputStream> inputStreams = new ArrayList<>();

        ZipInputStream zipInputStream = new ZipInputStream(zipFile);
        ZipEntry zipEntry = zipInputStream.getNextEntry();

        Pattern validZipEntryPattern = getZipEntryValidRegexPattern(executionType);
        while (zipEntry != null) {
            if (isZipEntryValid(zipEntry, validZipEntryPattern)) {
                // The temp file is deleted right after the stream on it has been opened.
                File tempFile = FileUtils.createTempFile("tm4j", "zip", null);
                inputStreams.add(getInputStreamEntry(zipInputStream, tempFile));
                tempFile.delete();
            }

            zipEntry = zipInputStream.getNextEntry();
        }

        return inputStreams;
    }

    private static InputStream getInputStreamEntry(ZipInputStream zipInputStream, File tempFile) throws IOException {
        try (FileOutputStream fileOutputStream = new FileOutputStream(tempFile)) {
            int size = 0;
            byte[] buffer = new byte[1024];
            // Reads until the current entry ends, which is when read returns -1.
            while ((size = zipInputStream.read(buffer)) > 0) {
                fileOutputStream.write(buffer, 0, size);
            }
            fileOutputStream.flush();
        }
        return new FileInputStream(tempFile);
    }

    private static Pattern getZipEntryValidRegexPattern(ExecutionType executionType) {
        // Needs at least one character before the extension. It rejects names that start with
        // optional dots followed by two or more underscores. For JUNIT, "reports/a.xml" matches,
        // while "__x/a.xml" and "a.json" do not.
        String commonRegexPattern = "^(?!\\.*_{2,}).+%s$";
        String finalRegexPattern = String.format(commonRegexPattern, executionType.getFileExtensionRegex());
        return Pattern.compile(finalRegexPattern);
    }

    private static boolean isZipEntryValid(ZipEntry zipEntry, Pattern pattern) {
        Matcher matcher = pattern.matcher(zipEntry.getName());
        return matcher.matches();
    }
}
