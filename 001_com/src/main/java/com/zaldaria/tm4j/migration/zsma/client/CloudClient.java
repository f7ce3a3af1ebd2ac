/*
 * Handles calls to the cloud backend for the migration. Each public method logs the call with a
 * shortened token, builds the request body where one is needed and passes it, with the caller's
 * cloud JWT, to the injected BackendMigrationImportClient. The two static bean methods build that
 * client: first a Tm4jHttpClient with fixed timeouts and tracing, then a BackendHttpClient on the
 * configured service path, wrapped with a shared ObjectMapper. The calls cover health, version and
 * status checks, triggering and rerunning the import, and getting S3 upload targets for single or
 * multipart uploads. Multipart uploads are then completed or aborted by bucket, key and upload id.
 */
package com.zaldaria.tm4j.migration.zsma.client;

import static com.zaldaria.tm4j.migration.zsma.client.JwtUtils.redactedToken;

import brave.Tracing;

import com.zaldaria.tm4j.common.utils.PropertyReader;
import com.zaldaria.tm4j.service.objectmapper.ObjectMapperProvider;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.welvitro.tm4j.cloud.backend.sdk.client.BackendHttpClient;
import com.welvitro.tm4j.cloud.backend.sdk.client.BackendMigrationImportClient;
import com.welvitro.tm4j.cloud.spring.sdk.HttpRequestCreator;
import com.welvitro.tm4j.cloud.spring.sdk.Tm4jHttpClient;
import com.welvitro.zephyrscale.model.migration.zsma.CompleteMultipartS3UploadRequest;
import com.welvitro.zephyrscale.model.migration.zsma.S3ZsmaCreateMultipartUploadRequest;
import com.welvitro.zephyrscale.model.migration.zsma.S3ZsmaEtagWithPartNumber;
import com.welvitro.zephyrscale.model.migration.zsma.S3ZsmaMultipartUploadDetails;
import com.welvitro.zephyrscale.model.migration.zsma.S3ZsmaUploadDetails;
import com.welvitro.zephyrscale.model.migration.zsma.S3ZsmaUploadFilePartRequest;
import com.welvitro.zephyrscale.model.migration.zsma.ZsmaMigrationDetails;
import com.welvitro.zephyrscale.model.migration.zsma.ZsmaMigrationEventInput;
import com.welvitro.zephyrscale.model.migration.zsma.ZsmaMigrationRerunImportInput;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Bean;
import org.springframework.stereotype.Component;

@Component
public class CloudClient {
    private static final Logger LOG = LoggerFactory.getLogger(CloudClient.class);

    /**
     * Used by every public method below; the provideBackendMigrationImportClient bean method in
     * this class builds an instance of this type.
     */
    private final BackendMigrationImportClient migrationImportClient;

    @Inject
    public CloudClient(BackendMigrationImportClient migrationImportClient) {
        this.migrationImportClient = migrationImportClient;
    }

    /**
     * Declared static so Spring can create it without first building a CloudClient, whose
     * constructor needs the client this bean feeds into. Connect and write timeouts are one second
     * each, at most five idle connections are kept alive for five seconds, "authorization" is the
     * only masked request header, and errors go through BackendHttpClientErrorResolver.
     */
    @Bean
    static Tm4jHttpClient tm4jHttpClient() {

        return new Tm4jHttpClient.Builder()
                .setRemoteServiceName("backend")
                .setConnectTimeoutMillis(1_000L)
                .setReadTimeoutMillis(0L)
                .setWriteTimeoutMillis(1_000L)
                .setMaxIdleConnections(5)
                .setKeepAliveMillis(5_000L)
                .setTraceIdSupplier(CloudClient.class::getName)
                .setTracer(Tracing.currentTracer())
                .setMaskedRequestHeaders(Collections.singletonList("authorization"))
                .setErrorResolver(new BackendHttpClientErrorResolver())
                .build();
    }

    /**
     * Static so the bean method below can call it without an instance; its result becomes the
     * BackendHttpClient's service path.
     */
    public static String getPrivateServicePath(PropertyReader propertyReader) {
        return propertyReader
                .readStringProperty("cloud-ecs-backend-path", "property not found");
    }

    @Bean
    static BackendMigrationImportClient provideBackendMigrationImportClient(Tm4jHttpClient tm4jHttpClient,
                                                                            PropertyReader propertyReader) {
        // The same configured ObjectMapper is handed to both the import client and the request
        // creator, so both use one set of settings.
        ObjectMapper objectMapper =
                ObjectMapperProvider.configureObjectMapper(new ObjectMapper());
        BackendHttpClient backendHttpClient = new BackendHttpClient(tm4jHttpClient,
                getPrivateServicePath(propertyReader));
        return new BackendMigrationImportClient(objectMapper, backendHttpClient,
                new HttpRequestCreator(objectMapper));
    }

    /**
     * Returns normally only if executeHealthCheck does; if that throws, the exception propagates
     * and the reachable message is not logged.
     */
    public void healthCheck() {
        migrationImportClient.executeHealthCheck();
        LOG.info("Zephyr Scale Cloud is reachable.");
    }

    public void notifyCloudInstance(final String cloudJwtToken, final String transferId, final String label) {
        // redactedToken runs before any request, so a null token or one shorter than five
        // characters fails here and nothing is sent; the same holds for every method below.
        LOG.info("Notifying cloud about file upload, cloudToken={}, transferId={}, fileName={}",
                redactedToken(cloudJwtToken), transferId, label);
        // Same transfer id and label body that getS3UploadDetails sends, here used to trigger the
        // import for the uploaded file.
        ZsmaMigrationEventInput payload = createPayload(transferId, label);
        migrationImportClient.createMigrationTrigger(payload, cloudJwtToken);
    }

    public void rerunMigrationImport(final String cloudJwtToken, final String transferId) {
        LOG.info("Requesting cloud to rerun migration import, cloudToken={}, transferId={},",
                redactedToken(cloudJwtToken), transferId);
        // The rerun body carries only the transfer id.
        final ZsmaMigrationRerunImportInput payload = new ZsmaMigrationRerunImportInput();
        payload.setTransferId(transferId);
        migrationImportClient.rerunMigrationImport(payload, cloudJwtToken);
    }

    public ZsmaMigrationDetails getMigrationDetails(final String cloudJwtToken, final String transferId) {
        LOG.info("Querying cloud for migration status, cloudToken={}, transferId={},",
                redactedToken(cloudJwtToken), transferId);
        return migrationImportClient.getMigrationDetails(transferId, cloudJwtToken);
    }

    /**
     * Single-file counterpart of getS3UploadDetailsMultipart: the body has just the transfer id
     * and the file name as label.
     */
    public S3ZsmaUploadDetails getS3UploadDetails(final String cloudJwtToken, final String transferId, final String fileName) {
        LOG.info("Getting S3 upload details from cloud, cloudToken={}, transferId={}, fileName={}",
                redactedToken(cloudJwtToken), transferId, fileName);
        ZsmaMigrationEventInput payload = createPayload(transferId, fileName);
        return migrationImportClient.getMigrationUploadDetails(payload, cloudJwtToken);
    }

    /**
     * Copies the bucket, key, upload id and collected part etags with their part numbers into one
     * request, and returns the map the import client returns.
     */
    public Map<String, Object> completeMultipartS3Upload(String cloudJwtToken, String transferId, String bucketName,
                                                         String s3Key, String uploadId,
                                                         List<S3ZsmaEtagWithPartNumber> etagsWithPartNumbers) {
        LOG.info("Completing S3 multipart upload, cloudToken={}, transferId={}", redactedToken(cloudJwtToken), transferId);
        final CompleteMultipartS3UploadRequest completeMultipartS3UploadRequest = new CompleteMultipartS3UploadRequest();
        completeMultipartS3UploadRequest.setTransferId(transferId);
        completeMultipartS3UploadRequest.setBucketName(bucketName);
        completeMultipartS3UploadRequest.setS3Key(s3Key);
        completeMultipartS3UploadRequest.setUploadId(uploadId);
        completeMultipartS3UploadRequest.setPartEtags(etagsWithPartNumbers);
        return migrationImportClient.completeMultipartS3Upload(completeMultipartS3UploadRequest, cloudJwtToken);
    }

    public void abortMultipartS3Upload(String cloudJwtToken, String transferId, String bucketName, String s3Key, String uploadId) {
        LOG.info("Aborting S3 multipart upload, cloudToken={}, transferId={}", redactedToken(cloudJwtToken), transferId);
        // The abort reuses the completion request type, built through its forAbort factory from
        // the same identifiers; no part list is passed.
        final CompleteMultipartS3UploadRequest abortMultipartRequest = CompleteMultipartS3UploadRequest.forAbort(bucketName, s3Key, uploadId, transferId);
        migrationImportClient.abortMultipartS3Upload(abortMultipartRequest, cloudJwtToken);
    }

    /**
     * Multipart variant: the body adds the list of part requests to transfer id and label and goes
     * to the V2 upload-details call.
     */
    public S3ZsmaMultipartUploadDetails getS3UploadDetailsMultipart(final String cloudJwtToken, final String transferId, final String fileName,
                                                                    List<S3ZsmaUploadFilePartRequest> uploadFilePartRequest) {
        LOG.info("Getting S3 upload details from cloud, cloudToken={}, transferId={}, fileName={}",
                redactedToken(cloudJwtToken), transferId, fileName);
        S3ZsmaCreateMultipartUploadRequest payload = new S3ZsmaCreateMultipartUploadRequest();
        payload.setTransferId(transferId);
        payload.setLabel(fileName);
        payload.setParts(uploadFilePartRequest);
        return migrationImportClient.getMigrationUploadDetailsV2(payload, cloudJwtToken);
    }


    /**
     * Only the token is sent; no transfer id or file name is involved.
     */
    public S3ZsmaUploadDetails getS3PreUploadedAttachmentsUploadDetails(final String cloudJwtToken) {
        LOG.info("Getting S3 pre-uploaded attachments upload details from cloud, cloudToken={}",
                redactedToken(cloudJwtToken));

        return migrationImportClient.getPreUploadedAttachmentsUploadDetails(cloudJwtToken);
    }


    /**
     * Shared by notifyCloudInstance and getS3UploadDetails so both send the identical body shape.
     */
    private ZsmaMigrationEventInput createPayload(String transferId, String label) {
        ZsmaMigrationEventInput input = new ZsmaMigrationEventInput();
        input.setTransferId(transferId);
        input.setLabel(label);
        return input;
    }

    /**
     * Returns the version string the backend reports; no comparison with any local version happens
     * here.
     */
    public String getSupportedAppVersion(String cloudJwtToken) {
        LOG.info("Checking version compatibility, cloudToken={}", redactedToken(cloudJwtToken));
        return migrationImportClient.getMigrationAppVersion(cloudJwtToken);
    }

    public Set<String> getPreUploadedAttachmentsNames(String cloudJwtToken) {
        LOG.info("Getting pre-uploaded attachments list, cloudToken={}", redactedToken(cloudJwtToken));
        return migrationImportClient.getPreUploadedAttachmentsNames(cloudJwtToken);
    }

}
