package com.zaldaria.atm.fileimporter.filetransformer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class FileTransformerUtils {

    /**
     * Writes the stream to a new file in dir, whose name starts with the given name; dir is
     * created if missing.
     */
    public static File inputStreamToFile(InputStream inputStream, File dir, String name) throws IOException {
        Files.createDirectories(dir.toPath());
        // createTempFile gives a unique name, so uploads with the same name never overwrite each
        // other.
        File file = File.createTempFile(name, ".tmp", dir);
        try (InputStream in = inputStream) {
            // REPLACE_EXISTING is needed because createTempFile has already created the file.
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return file;
    }
}
