/*
 * Describes one part by its number and byte length. The no-argument constructor leaves both values
 * at 0.
 */
package com.welvitro.zephyrscale.model.migration.zsma;

/**
 * Files to upload to s3 (part of multipart)
 */
public class S3ZsmaUploadFilePartRequest {

    private int partNumber;

    /**
     * Declared as a long, so a part may exceed 2,147,483,647 bytes, which is the largest value an
     * int can hold.
     */
    private long contentLength;

    public S3ZsmaUploadFilePartRequest() {
    }

    public S3ZsmaUploadFilePartRequest(int partNumber, long contentLength) {
        this.partNumber = partNumber;
        this.contentLength = contentLength;
    }

    public int getPartNumber() {
        return partNumber;
    }

    public void setPartNumber(int partNumber) {
        this.partNumber = partNumber;
    }

    public long getContentLength() {
        return contentLength;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }
}
