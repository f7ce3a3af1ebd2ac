/*
 * Identifies a multipart upload by bucket, key, upload id and transfer id, and carries the etag of
 * each uploaded part. A request to complete the upload supplies the part list. The forAbort
 * factory reuses the same shape with no parts.
 */
package com.welvitro.zephyrscale.model.migration.zsma;

import java.util.Collections;
import java.util.List;

public class CompleteMultipartS3UploadRequest {

    private String bucketName;

    private String s3Key;

    private String uploadId;

    private String transferId;

    /**
     * Null after the no-argument constructor. The constructor and the setter store the caller's
     * list reference itself, so later changes to that list show up here.
     */
    private List<S3ZsmaEtagWithPartNumber> partEtags;

    public CompleteMultipartS3UploadRequest() {
    }

    public CompleteMultipartS3UploadRequest(String bucketName, String s3Key, String uploadId, String transferId, List<S3ZsmaEtagWithPartNumber> partEtags) {
        this.bucketName = bucketName;
        this.s3Key = s3Key;
        this.uploadId = uploadId;
        this.transferId = transferId;
        this.partEtags = partEtags;
    }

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

    public List<S3ZsmaEtagWithPartNumber> getPartEtags() {
        return partEtags;
    }

    public void setPartEtags(List<S3ZsmaEtagWithPartNumber> partEtags) {
        this.partEtags = partEtags;
    }

    public String getTransferId() {
        return transferId;
    }

    public void setTransferId(String transferId) {
        this.transferId = transferId;
    }

    public static CompleteMultipartS3UploadRequest forAbort( String bucketName,
                                                             String s3Key,
                                                             String uploadId,
                                                             String transferId) {
        // Passes an immutable empty list. Adding a part to an abort request therefore throws; only
        // setPartEtags can replace it.
        return new CompleteMultipartS3UploadRequest(bucketName, s3Key, uploadId, transferId, Collections.emptyList());
    }
}
