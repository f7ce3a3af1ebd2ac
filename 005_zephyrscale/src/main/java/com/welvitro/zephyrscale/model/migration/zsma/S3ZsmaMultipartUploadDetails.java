/*
 * Mutable bean holding the handles of a started multipart upload (the bucket name, object key and
 * upload id) plus one entry per part. Nothing checks that the fields are set or that the parts
 * list is non-null.
 */
package com.welvitro.zephyrscale.model.migration.zsma;

import java.util.List;

/**
 * Initiated s3 multipart upload: bucket, key and upload id, with one presigned URL per part
 */
public class S3ZsmaMultipartUploadDetails {

    private String bucketName;

    private String s3Key;

    private String uploadId;

    /**
     * Stored exactly as passed to setParts and not copied, so a null or empty list stays as it is.
     */
    private List<S3ZsmaUploadFilePartResponse> parts;

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getS3Key() {
        return s3Key;
    }

    public void setS3Key(String s3Key) {
        this.s3Key = s3Key;
    }

    public String getUploadId() {
        return uploadId;
    }

    public void setUploadId(String uploadId) {
        this.uploadId = uploadId;
    }

    public List<S3ZsmaUploadFilePartResponse> getParts() {
        return parts;
    }

    public void setParts(List<S3ZsmaUploadFilePartResponse> parts) {
        this.parts = parts;
    }
}
