/*
 * S3-package subtype of S3ZsmaEtagWithPartNumber. The constructor takes the part number first and
 * the etag second.
 */
package com.welvitro.zephyrscale.model.migration.s3;

import com.welvitro.zephyrscale.model.migration.zsma.S3ZsmaEtagWithPartNumber;

public class EtagWithPartNumber extends S3ZsmaEtagWithPartNumber {

    public EtagWithPartNumber() {
        super();
    }

    public EtagWithPartNumber(int partNumber, String etag) {
        super(partNumber, etag);
    }
}
