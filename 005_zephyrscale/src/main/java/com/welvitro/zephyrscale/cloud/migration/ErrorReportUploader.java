/*
 * Uploads a local error report file for a transfer and returns a URI, which ErrorReportService
 * stores as the report's URL.
 */
package com.welvitro.zephyrscale.cloud.migration;

import java.io.File;
import java.net.URI;
import java.util.function.Supplier;

public interface ErrorReportUploader {

    URI uploadErrorReport(Supplier<String> jwtSupplier, String clientKey, String transferId, String errorReportFileName, File localErrorReportFile);
}
