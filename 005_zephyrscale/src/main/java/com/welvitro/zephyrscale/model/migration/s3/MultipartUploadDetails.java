/*
 * S3-package subtype of S3ZsmaMultipartUploadDetails that adds no members of its own.
 */
package com.welvitro.zephyrscale.model.migration.s3;

import com.welvitro.zephyrscale.model.migration.zsma.S3ZsmaMultipartUploadDetails;

public class MultipartUploadDetails extends S3ZsmaMultipartUploadDetails {
}
