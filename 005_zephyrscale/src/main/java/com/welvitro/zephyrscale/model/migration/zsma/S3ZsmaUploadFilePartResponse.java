/*
 * Mutable bean for one part of a multipart upload: its part number, the presigned URL it goes to
 * and its length in bytes.
 */
package com.welvitro.zephyrscale.model.migration.zsma;

/**
 * Where to upload one part of a multipart upload, and its length in bytes
 */
public class S3ZsmaUploadFilePartResponse {

    private int partNumber;

    private String presignedUrl;

    /**
     * Held as a long, so a part longer than Integer.MAX_VALUE bytes still fits. It is 0 until set.
     */
    private long contentLength;

    public int getPartNumber() {
        return partNumber;
    }

    public void setPartNumber(int partNumber) {
        this.partNumber = partNumber;
    }

    public String getPresignedUrl() {
        return presignedUrl;
    }

    public void setPresignedUrl(String presignedUrl) {
        this.presignedUrl = presignedUrl;
    }

    public long getContentLength() {
        return contentLength;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }
}
