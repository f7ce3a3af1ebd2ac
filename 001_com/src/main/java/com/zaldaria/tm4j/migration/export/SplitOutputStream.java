package com.zaldaria.tm4j.migration.export;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Output stream that writes its bytes into consecutive parts of at most splitLength bytes each. The
 * first part is opened at once; every next part is taken from the supplier when more bytes come
 * after the current part is full.
 */
public class SplitOutputStream extends OutputStream {

    @FunctionalInterface
    public interface OutputStreamSupplier {
        OutputStream get() throws IOException;
    }

    private final long splitLength;
    private final OutputStreamSupplier outputStreamSupplier;
    private OutputStream currentPart;
    private long currentPartLength;

    public SplitOutputStream(long splitLength, OutputStreamSupplier outputStreamSupplier) throws IOException {
        this.splitLength = splitLength;
        this.outputStreamSupplier = outputStreamSupplier;
        this.currentPart = outputStreamSupplier.get();
    }

    @Override
    public void write(int b) throws IOException {
        nextPartIfFull();
        currentPart.write(b);
        currentPartLength++;
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        while (len > 0) {
            nextPartIfFull();
            // Writes only what fits in the current part. For example, with splitLength 10, 7 used
            // and len 5, 3 bytes go here and 2 go to the next part. The int cast is safe because
            // the result is at most len.
            int count = (int) Math.min(len, splitLength - currentPartLength);
            currentPart.write(b, off, count);
            currentPartLength += count;
            off += count;
            len -= count;
        }
    }

    @Override
    public void flush() throws IOException {
        currentPart.flush();
    }

    @Override
    public void close() throws IOException {
        currentPart.close();
    }

    /**
     * Rolls over just before a write needs room, so output ending exactly at a part boundary
     * leaves no empty trailing part. Full parts are closed here; close() closes only the last.
     */
    private void nextPartIfFull() throws IOException {
        if (currentPartLength >= splitLength) {
            currentPart.close();
            currentPart = outputStreamSupplier.get();
            currentPartLength = 0;
        }
    }
}
