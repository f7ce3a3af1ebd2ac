/*
 * Multipart upload request that adds a list of UploadFilePartRequest entries alongside the
 * inherited parts list. The two lists are not linked to each other. It also offers a factory for
 * the matching abort request.
 */
package com.welvitro.zephyrscale.model.migration.s3;

import com.welvitro.zephyrscale.model.migration.zsma.S3ZsmaCreateMultipartUploadRequest;

import java.util.Collections;
import java.util.List;

public class MultipartFileUploadRequest extends S3ZsmaCreateMultipartUploadRequest {
    private List<UploadFilePartRequest> uploadFilePartRequests;

    public List<UploadFilePartRequest> getUploadFilePartRequests() {
        return uploadFilePartRequests;
    }

    public void setUploadFilePartRequests(List<UploadFilePartRequest> uploadFilePartRequests) {
        this.uploadFilePartRequests = uploadFilePartRequests;
    }

    /**
     * Builds the abort variant as a MultipartCompleteFileUploadRequest. Both of its part lists
     * start empty: partEtags comes from the argument here, and etagWithPartNumbers is set by that
     * class's constructor.
     */
    public static MultipartCompleteFileUploadRequest forAbort( String bucketName,
                                                               String s3Key,
                                                               String uploadId,
                                                               String transferId) {
        return new MultipartCompleteFileUploadRequest(bucketName, s3Key, uploadId, transferId, Collections.emptyList());
    }
}
