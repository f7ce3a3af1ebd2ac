/*
 * Packs a list of files into one zip archive written across numbered part files, each capped at a
 * byte limit, and returns the part names mapped to their temp files. The public entry point sets
 * the cap at 5 GB and stores entries uncompressed, while the testable overload takes both as
 * arguments. zip streams every file through a ZipOutputStream layered over a SplitOutputStream,
 * whose supplier creates and records a new temp file for each part. The caller then renames the
 * first part's key so that it carries the count of extra parts.
 */
package com.zaldaria.tm4j.migration.export;

import com.google.common.annotations.VisibleForTesting;
import com.google.common.collect.ImmutableMap;
import com.google.common.primitives.Longs;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.IOUtils;
import org.springframework.stereotype.Component;

@Component
public class ZipUtil {
    private static final long FIVE_GB = 5_000_000_000L;

    public Map<String, File> createSplitZipFile(String destFileName, List<File> files) {
        return createSplitZipFile(destFileName, files, FIVE_GB, false);
    }

    @VisibleForTesting
    Map<String, File> createSplitZipFile(String destFileName, List<File> files, long splitLength, boolean compress) {
        try {
            if (!destFileName.endsWith(".zip")) {
                throw new IllegalStateException("Zip file name must ends with \".zip\"");
            }

            // Remove folders
            files.removeIf(file -> !file.isFile());

            // removeIf has already trimmed the caller's list in place, so that list must be
            // modifiable. If no regular file remains, a single temp file is returned under the
            // name "<dest>-0", for example "export.zip-0", without writing any zip data.
            if (files.isEmpty()) {
                return ImmutableMap.of(createFirstFileName(destFileName, 0), ExportUtil.createTempFile(destFileName));
            } else {
                Map<String, File> zipParts = zip(destFileName, files, splitLength, compress);

                // For example, three parts come back as export.zip, export.z01 and export.z02. The
                // first is re-keyed to "export.zip-2", which tells the reader that two more parts
                // follow.
                int extraPartsCount = zipParts.size() - 1;
                File firstFile = zipParts.remove(destFileName);
                zipParts.put(createFirstFileName(destFileName, extraPartsCount), firstFile);

                return zipParts;
            }
        } catch (IOException e) {
            throw new RuntimeException("Error creating zip file", e);
        }
    }

    private String createFirstFileName(String destFileName, int extraPartsCount) {
        return String.format("%s-%d", destFileName, extraPartsCount);
    }

    private Map<String, File> zip(String destFileName, List<File> files, long splitLength, boolean compress)
            throws IOException {
        // The local class gives the lambda below a mutable counter and map, because a lambda may
        // only capture effectively final locals.
        class PartMetadata {
            int count = 0;
            Map<String, File> files = new HashMap<>();
        }

        PartMetadata partMetadata = new PartMetadata();

        SplitOutputStream.OutputStreamSupplier outputStreamSupplier = () -> {
            // Parts are numbered from 0 on each call, so the first part is named exactly
            // destFileName and later parts get .z01, .z02 and so on.
            String partName = generateZipPartFileName(destFileName, partMetadata.count++);
            File partFile = ExportUtil.createTempFile(partName);
            partMetadata.files.put(partName, partFile);
            return new FileOutputStream(partFile);
        };

        // Resources close in reverse order, so zipOut writes its trailing directory through
        // splitOut before splitOut itself closes.
        try (OutputStream splitOut = new SplitOutputStream(splitLength, outputStreamSupplier);
            ZipOutputStream zipOut = new ZipOutputStream(splitOut)) {
            // Store entries without compression unless compression is requested
            if (!compress) {
                zipOut.setLevel(0);
            }

            for (File file : files) {
                ZipEntry zipEntry = new ZipEntry(file.getName());
                // The extra field holds the file's length as eight big-endian bytes.
                zipEntry.setExtra(Longs.toByteArray(file.length()));
                zipOut.putNextEntry(zipEntry);

                try (FileInputStream fileIn = new FileInputStream(file)) {
                    IOUtils.copy(fileIn, zipOut);
                }
            }

            // putNextEntry closes the previous entry itself, so only the last entry needs closing
            // here.
            zipOut.closeEntry();
        }

        return partMetadata.files;
    }

    private String generateZipPartFileName(String fileName, int partCount) {
        String name = fileName;
        if (partCount > 0) {
            // The ".zip" suffix, already checked by the caller, is stripped before the two-digit
            // part suffix is added. For example, partCount 3 on "export.zip" gives "export.z03".
            name = name.substring(0, name.length() - ".zip".length());
            name = String.format("%s.z%02d", name, partCount);
        }
        return name;
    }
}
