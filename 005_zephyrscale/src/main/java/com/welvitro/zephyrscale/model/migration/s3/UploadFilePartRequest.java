/*
 * S3-package subtype of the part request. Its constructors delegate directly, keeping the order of
 * part number first and content length second.
 */
package com.welvitro.zephyrscale.model.migration.s3;

import com.welvitro.zephyrscale.model.migration.zsma.S3ZsmaUploadFilePartRequest;

public class UploadFilePartRequest extends S3ZsmaUploadFilePartRequest {

    public UploadFilePartRequest() {
        super();
    }

    public UploadFilePartRequest(int partNumber, long contentLength) {
        super(partNumber, contentLength);
    }
}
