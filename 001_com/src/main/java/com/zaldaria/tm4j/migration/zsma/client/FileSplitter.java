/*
 * Cuts a file into numbered part files of a fixed byte size, written next to the source, and
 * returns their absolute paths in order. splitFile works out how many full parts fit and how many
 * bytes remain, then calls writePartToFile once per part with its start offset, reusing one
 * read-only channel on the source.
 */
package com.zaldaria.tm4j.migration.zsma.client;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public final class FileSplitter {

    private FileSplitter() {}

    /**
     * Example: a 25-byte file with bytesPerSplit 10 gives numSplits 2 and remainingBytes 5, so
     * parts .001 (bytes 0 to 9), .002 (10 to 19) and .003 (20 to 24). An empty file yields an
     * empty list; an IOException is rethrown unchecked, while the size check's exception passes
     * through as is.
     */
    public static List<String> splitFile(File file, long bytesPerSplit) {
        try {
            if (bytesPerSplit <= 0) {
                throw new IllegalArgumentException("bytesPerSplit must be more than zero");
            }

            List<Path> partFiles = new ArrayList<>();
            Path sourceFilePath = file.toPath();
            long sourceSize = file.length();
            long numSplits = sourceSize / bytesPerSplit;
            long remainingBytes = sourceSize % bytesPerSplit;
            int position = 0;
            int partCounter = 1;

            try (RandomAccessFile sourceFile = new RandomAccessFile(file, "r");
                 FileChannel sourceChannel = sourceFile.getChannel();) {

                for (; position < numSplits; position++) {
                    partFiles.add(writePartToFile(bytesPerSplit, position * bytesPerSplit, sourceChannel, partCounter, sourceFilePath));
                    partCounter++;
                }

                // The last, shorter part starts where the loop stopped and is skipped when the
                // size divides evenly.
                if (remainingBytes > 0) {
                    partFiles.add(writePartToFile(remainingBytes, position * bytesPerSplit, sourceChannel, partCounter, sourceFilePath));
                }

            }

            return partFiles.stream().map(p -> p.toAbsolutePath().toString()).collect(Collectors.toList());
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }
    }

    private static Path writePartToFile(long byteSize, long position, FileChannel sourceChannel, int partNumber,
                                        Path sourceFilePath) throws IOException {
        // Name is the source name plus a three-digit counter, such as data.zip.001; counters above
        // 999 simply get more digits.
        String partFileName = String.format("%s.%03d", sourceFilePath.getFileName(), partNumber);
        Path partFilePath = sourceFilePath.resolveSibling(partFileName);
        try (RandomAccessFile toFile = new RandomAccessFile(partFilePath.toFile(), "rw");
             FileChannel toChannel = toFile.getChannel()) {
            // Mode "rw" opens an existing file without clearing it, so without this a longer part
            // left from an earlier run would keep its trailing bytes.
            toChannel.truncate(0);
            // transferFrom reads from the source channel's current position, so the source must be
            // moved to the part's offset first.
            sourceChannel.position(position);
            toChannel.transferFrom(sourceChannel, 0, byteSize);
        }
        return partFilePath;
    }
}
