/*
 * S3-package subtype of S3ZsmaUploadDetails that adds no members of its own.
 */
package com.welvitro.zephyrscale.model.migration.s3;

import com.welvitro.zephyrscale.model.migration.zsma.S3ZsmaUploadDetails;

public class UploadDetails extends S3ZsmaUploadDetails {
}
