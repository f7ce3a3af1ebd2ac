/*
 * S3-package subtype of S3ZsmaUploadFilePartResponse that adds no members of its own.
 */
package com.welvitro.zephyrscale.model.migration.s3;

import com.welvitro.zephyrscale.model.migration.zsma.S3ZsmaUploadFilePartResponse;

public class UploadFilePartResponse extends S3ZsmaUploadFilePartResponse {
}
