/*
 * Completion request that adds its own list of EtagWithPartNumber entries beside the inherited
 * partEtags list. The two lists are separate and are never synchronised with each other. The
 * five-argument constructor starts the added list empty, while the no-argument constructor leaves
 * it null.
 */
package com.welvitro.zephyrscale.model.migration.s3;

import com.welvitro.zephyrscale.model.migration.zsma.CompleteMultipartS3UploadRequest;
import com.welvitro.zephyrscale.model.migration.zsma.S3ZsmaEtagWithPartNumber;

import java.util.Collections;
import java.util.List;

public class MultipartCompleteFileUploadRequest extends CompleteMultipartS3UploadRequest {

    private List<EtagWithPartNumber> etagWithPartNumbers;

    public MultipartCompleteFileUploadRequest() {
        super();
    }

    public MultipartCompleteFileUploadRequest(String bucketName, String s3Key, String uploadId, String transferId, List<S3ZsmaEtagWithPartNumber> partEtags) {
        super(bucketName, s3Key, uploadId, transferId, partEtags);
        // Collections.emptyList is immutable, so adding entries throws
        // UnsupportedOperationException. Callers must supply a new list through
        // setEtagWithPartNumbers instead.
        this.etagWithPartNumbers = Collections.emptyList();
    }

    public List<EtagWithPartNumber> getEtagWithPartNumbers() {
        return etagWithPartNumbers;
    }

    public void setEtagWithPartNumbers(List<EtagWithPartNumber> etagWithPartNumbers) {
        this.etagWithPartNumbers = etagWithPartNumbers;
    }
}
