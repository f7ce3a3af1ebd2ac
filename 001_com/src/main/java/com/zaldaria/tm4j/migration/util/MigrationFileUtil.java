package com.zaldaria.tm4j.migration.util;

import com.zaldaria.tm4j.migration.export.ExportUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.tika.Tika;

/**
 * File utilities used by the Jira Cloud Migration process
 */
public class MigrationFileUtil {

    private static final Tika TIKA = new Tika();

    /**
     * Deletes migration temp files left over in the temporary directory by earlier migrations.
     * <p>
     * This operation is done on a best-effort basis; failed deletions are ignored.
     */
    public static void cleanOldTempFiles() {
        // Where the JVM's temp directory setting is not set, no files are deleted and only a
        // message is logged.
        String temporaryDirectoryStr = System.getProperty("java.io.tmpdir");
        if (temporaryDirectoryStr == null) {
            MigrationLogUtil.logInfoMessagePrefixed("Old migration files not cleaned as java.io.tmpdir is unset.");
            return;
        }
        File temporaryDirectory = new File(temporaryDirectoryStr);
        // list returns null when the directory cannot be read or does not exist; the null check
        // below covers that.
        String[] oldTempFileNames = temporaryDirectory.list(
                (dir, name) -> name.startsWith(ExportUtil.MIGRATION_FILE_PREFIX));
        if (oldTempFileNames != null && oldTempFileNames.length > 0) {
            MigrationLogUtil.logInfoMessagePrefixed(String.format("Deleting old temp files: %s", String.join(", ",
                    oldTempFileNames)));
            // The delete result is ignored, so files that cannot be removed stay until a later
            // run.
            Arrays.asList(oldTempFileNames).forEach(fileName -> new File(temporaryDirectory, fileName).delete());
        }
    }

    /**
     * @param file the file to check the md5 checksum
     * @return md5 hash
     */
    public static String getFileMd5(File file) {
        try (FileInputStream fileIn = new FileInputStream(file)) {
            // Reads the whole file to hash it; an IO error becomes unchecked and the message keeps
            // only the file name, not the cause.
            return DigestUtils.md5Hex(fileIn);
        } catch (IOException exception) {
            throw new RuntimeException(String.format("Error during checksum calculation: %s", file.getName()));
        }
    }

    /**
     * @return md5 hash
     */
    public static String getStringMd5(String contents) {
        // The string is hashed as UTF-8 bytes and returned as lowercase hex.
        return DigestUtils.md5Hex(contents);
    }

    /**
     * Uses Apache Tika library to get MIME type of the file.
     *
     * @param file file for which MIME type is retrieved
     * @return MIME type for the given file
     */
    public static String getMimeType(File file) {
        try {
            // Detection may look at the file name and its leading bytes; read errors become
            // IllegalArgumentException with the cause kept.
            return TIKA.detect(file);
        } catch (IOException e) {
            throw new IllegalArgumentException("MIME type detection error", e);
        }
    }

    /**
     * Uses Apache Tika library to get MIME type of the file contents
     *
     * @return MIME type of the file contents
     */
    public static String getMimeType(byte[] fileContents) {
        // Based on content bytes alone, with no file name to help.
        return TIKA.detect(fileContents);
    }
}
