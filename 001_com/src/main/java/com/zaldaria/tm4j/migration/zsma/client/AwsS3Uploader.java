/*
 * Uploads one file to S3 with a form POST built from the policy, credential, date and signature
 * values supplied by the cloud backend. The file's MD5 is computed locally before sending and
 * compared with the ETag in S3's XML reply to detect a corrupted transfer. Upload details are
 * either fetched through CloudClient with a JWT, using the key prefix as the object key, or passed
 * in ready-made together with an explicit key.
 */
package com.zaldaria.tm4j.migration.zsma.client;

import com.zaldaria.tm4j.migration.util.MigrationFileUtil;
import com.welvitro.zephyrscale.model.migration.zsma.S3ZsmaUploadDetails;

import java.io.File;
import java.io.IOException;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;
import javax.ws.rs.core.Response;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class AwsS3Uploader
{
    private static final Logger LOG = LoggerFactory.getLogger(AwsS3Uploader.class);

    private static final String POLICY = "policy";
    private static final String KEY = "key";
    private static final String X_AMZ_ALGORITHM = "x-amz-algorithm";
    private static final String X_AMZ_CREDENTIAL = "x-amz-credential";
    private static final String X_AMZ_DATE = "x-amz-date";
    private static final String X_AMZ_SIGNATURE = "x-amz-signature";
    private static final String FILE = "file";
    private static final String AWS_4_HMAC_SHA_256 = "AWS4-HMAC-SHA256";
    private static final String X_AMZ_META_USER_ACCOUNT_ID = "x-amz-meta-user-account-id";
    private static final String SUCCESS_ACTION_STATUS = "success_action_status";
    private static final String ACL = "acl";
    private static final String PRIVATE = "private";

    /**
     * The capture between the quotes is greedy: for <ETag>"ab12"</ETag>, group 1 is ab12.
     */
    private static final Pattern ETAG_MD5_PATTERN = Pattern.compile("<ETag>\"(.*)\"</ETag>");

    private final OkHttpClient okHttpClient;
    private final CloudClient cloudClient;

    @Inject
    public AwsS3Uploader(OkHttpClient okHttpClient, CloudClient cloudClient)
    {
        this.okHttpClient = okHttpClient;
        this.cloudClient = cloudClient;
    }

    public void doUpload(Supplier<String> jwtSupplier, File file, String fileName, String transferId, MediaType mediaType)
    {
        S3ZsmaUploadDetails uploadDetails = getS3UploadDetails(jwtSupplier, fileName, transferId);
        String s3Key = uploadDetails.getKeyPrefix();
        doUpload(uploadDetails, s3Key, file, fileName, mediaType);
    }

    public void doUpload(S3ZsmaUploadDetails uploadDetails, String s3Key, File file, String fileName, MediaType mediaType)
    {
        // Computed before the request so the hash reflects the file as sent and can be checked
        // against the returned ETag.
        String md5Sum = MigrationFileUtil.getFileMd5(file);

        LOG.info("Preparing S3 file upload, fileName={}, md5Sum={}, bucketUrl={}", fileName, md5Sum, uploadDetails.getBucketUrl());

        RequestBody requestBody = RequestBody.create(file, mediaType);

        // The file part is added last because S3 form uploads ignore fields that follow the file;
        // status 201 asks S3 to answer with an XML document that includes the ETag checked below.
        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart(ACL, PRIVATE)
                .addFormDataPart(POLICY, uploadDetails.getPolicy())
                .addFormDataPart(KEY, s3Key)
                .addFormDataPart(X_AMZ_ALGORITHM, AWS_4_HMAC_SHA_256)
                .addFormDataPart(X_AMZ_CREDENTIAL, uploadDetails.getCredential())
                .addFormDataPart(X_AMZ_DATE, uploadDetails.getFormattedDate())
                .addFormDataPart(X_AMZ_SIGNATURE, uploadDetails.getSignature())
                .addFormDataPart(X_AMZ_META_USER_ACCOUNT_ID, "")
                .addFormDataPart(SUCCESS_ACTION_STATUS, String.valueOf(Response.Status.CREATED.getStatusCode()))
                .addFormDataPart(FILE, fileName, requestBody)
                .build();

        Request request = new Request.Builder()
                .url(uploadDetails.getBucketUrl().toString())
                .post(multipartBody)
                .build();

        // Try-with-resources closes the response on every path.
        try (okhttp3.Response response = okHttpClient.newCall(request).execute())
        {
            if (!response.isSuccessful())
            {
                throw new AwsClientException(response.body() != null ? response.body().string() : "null");
            }

            assertChecksum(response, md5Sum, fileName);
        }
        catch (Exception e)
        {
            // Every failure here leaves as an AwsClientException with the original as its cause,
            // whether it is a rejected status, a checksum mismatch or an I/O error.
            LOG.error("S3 Upload error, file=" + fileName, e);
            throw new AwsClientException(e);
        }
    }

    /**
     * Any failure, including one from the JWT supplier, is wrapped as AwsClientException, which is
     * a type AwsFailsafeUploadRunner retries on.
     */
    private S3ZsmaUploadDetails getS3UploadDetails(Supplier<String> jwtSupplier, String fileName, String transferId)
    {
        try
        {
            return cloudClient.getS3UploadDetails(jwtSupplier.get(), transferId, fileName);
        }
        catch (Exception e)
        {
            throw new AwsClientException(e);
        }
    }


    /**
     * The comparison ignores case because hex digests may differ only in letter case; when the
     * reply has no ETag element, the check is skipped with a warning instead of failing the
     * upload.
     */
    private void assertChecksum(okhttp3.Response response, String expectedMd5Sum, String fileName) throws IOException
    {
        String responseString = getResponseString(response);

        Matcher matcher = ETAG_MD5_PATTERN.matcher(responseString);
        if (matcher.find())
        {
            String eTagMd5 = matcher.group(1);
            if (!expectedMd5Sum.equalsIgnoreCase(eTagMd5))
            {
                throw new UploadChecksumException(String.format("File %s corrupted during upload", fileName));
            }
        }
        else
        {
            LOG.warn("Unknown S3 response, md5 check dropped: {}", response);
        }
    }

    /**
     * The placeholder text never matches ETAG_MD5_PATTERN, so an empty body leads to the
     * skipped-check warning.
     */
    private String getResponseString(okhttp3.Response response) throws IOException
    {
        return response.body() != null ? response.body().string() : "response body is empty";
    }
}
