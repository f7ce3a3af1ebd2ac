/*
 * Sends pre-upload artifacts to S3 with AwsClient, wrapping each upload in
 * AwsFailsafeUploadRunner. Single attachments go under the key prefix from the upload details. The
 * exported error report is sent with the cloud token and transfer id.
 */
package com.zaldaria.tm4j.migration.zsma;

import com.zaldaria.tm4j.migration.export.ErrorReport;
import com.zaldaria.tm4j.migration.export.ErrorReportService;
import com.zaldaria.tm4j.migration.zsma.client.AwsClient;
import com.zaldaria.tm4j.migration.zsma.client.AwsFailsafeUploadRunner;
import com.welvitro.zephyrscale.model.migration.zsma.S3ZsmaUploadDetails;

import java.io.File;
import java.util.function.Supplier;

import javax.inject.Inject;

import org.apache.commons.lang3.tuple.Pair;
import org.springframework.stereotype.Component;

@Component
class PreUploadedAttachmentsUploader {
    private final AwsClient awsClient;
    private final AwsFailsafeUploadRunner awsFailsafeUploadRunner;
    private final ErrorReportService errorReportService;

    @Inject
    public PreUploadedAttachmentsUploader(AwsClient awsClient, AwsFailsafeUploadRunner awsFailsafeUploadRunner,
                                          ErrorReportService errorReportService) {
        this.awsClient = awsClient;
        this.awsFailsafeUploadRunner = awsFailsafeUploadRunner;
        this.errorReportService = errorReportService;
    }

    public void uploadAttachment(S3ZsmaUploadDetails uploadDetails, File attachmentFile) {
        String fileName = attachmentFile.getName();
        // The prefix is joined as is, with no separator added: prefix "att/" and file "img.png"
        // give "att/img.png".
        String s3Key = uploadDetails.getKeyPrefix() + fileName;
        awsFailsafeUploadRunner.run(() -> awsClient.uploadFile(uploadDetails, attachmentFile, fileName, s3Key));
    }

    public void uploadErrorReport(ErrorReport errorReport, String transferId, String cloudToken) {
        // export returns a pair of file name (left) and file (right).
        Pair<String, File> errorReportFile = errorReportService.export(errorReport);
        String fileName = errorReportFile.getKey();
        File file = errorReportFile.getRight();
        // The cast selects the uploadFile overload that takes a token supplier, here a constant
        // one returning cloudToken. The transfer id sits in the argument position where attachment
        // uploads pass an S3 key.
        awsFailsafeUploadRunner.run(() -> awsClient.uploadFile((Supplier<String>) () -> cloudToken, file, fileName, transferId));
    }
}
