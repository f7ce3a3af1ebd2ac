/*
 * Routes uploads to S3 by size: files larger than SPLIT_THRESHOLD go through
 * AwsS3MultipartUploader, and the rest go through AwsS3Uploader as a single form POST. String
 * content is first written to a temporary file so it takes the same path. A third overload skips
 * the details lookup by taking ready upload details and a key. The class also supplies the shared
 * OkHttpClient that both uploaders are built with.
 */
package com.zaldaria.tm4j.migration.zsma.client;

import com.zaldaria.tm4j.migration.util.MigrationFileUtil;
import com.welvitro.zephyrscale.model.migration.zsma.S3ZsmaUploadDetails;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.time.Duration;
import java.util.function.Supplier;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import org.apache.commons.io.FileUtils;
import org.springframework.context.annotation.Bean;
import org.springframework.stereotype.Component;

@Component
public class AwsClient
{
    private static final Duration TWO_HOURS = Duration.ofHours(2);
    private static final long ONE_MB = 1024 * 1024L;
    /**
     * 3 × 1024 × 1 MiB = 3,221,225,472 bytes (3 GiB); the same value is passed on to
     * FileSplitter.splitFile through doMultipart.
     */
    private static final long SPLIT_THRESHOLD = 3 * 1024 * ONE_MB;

    private final AwsS3Uploader awsS3Uploader;
    private final AwsS3MultipartUploader awsS3MultipartUploader;

    @Inject
    public AwsClient(AwsS3Uploader awsS3Uploader, AwsS3MultipartUploader awsS3MultipartUploader)
    {
        this.awsS3Uploader = awsS3Uploader;
        this.awsS3MultipartUploader = awsS3MultipartUploader;
    }

    /**
     * Declared static so Spring can build the client without first creating AwsClient, whose own
     * uploaders need it; the two-hour limits, including the whole-call timeout, leave room for
     * multi-gigabyte transfers.
     */
    @Bean
    public static OkHttpClient okHttpClient()
    {
        return new OkHttpClient.Builder()
                .callTimeout(TWO_HOURS)
                .connectTimeout(TWO_HOURS)
                .readTimeout(TWO_HOURS)
                .writeTimeout(TWO_HOURS)
                .build();
    }

    public void uploadFile(Supplier<String> jwtSupplier, File file, String fileName, String transferId)
    {
        MediaType mediaType = getMediaType(file);
        // The test is strictly greater: a file of exactly 3,221,225,472 bytes is sent in one POST,
        // and one byte more switches to multipart.
        if (file.length() > SPLIT_THRESHOLD)
        {
            awsS3MultipartUploader.doMultipart(SPLIT_THRESHOLD, jwtSupplier, file, fileName, transferId, mediaType);
        }
        else
        {
            awsS3Uploader.doUpload(jwtSupplier, file, fileName, transferId, mediaType);
        }
    }

    private MediaType getMediaType(File file)
    {
        String mimeType = MigrationFileUtil.getMimeType(file);
        return MediaType.parse(mimeType);
    }

    public void uploadFile(Supplier<String> jwtSupplier, String fileContents, String fileName, String transferId)
    {
        Path tempFile = null;
        try
        {
            // The temp file is fresh and empty, so APPEND writes the UTF-8 bytes from the start;
            // the upload is named by fileName, not by the temp file's name.
            tempFile = Files.createTempFile(null, null);
            Files.write(tempFile, fileContents.getBytes(StandardCharsets.UTF_8), StandardOpenOption.APPEND);
            uploadFile(jwtSupplier, tempFile.toFile(), fileName, transferId);
        }
        catch (IOException ex)
        {
            // Only temp-file creation or writing can fail with IOException here; errors from the
            // upload itself are runtime exceptions and pass through unchanged.
            throw new AwsClientException(ex);
        }
        finally
        {
            // Null only when createTempFile failed; otherwise the file is removed whether the
            // upload succeeded or not.
            if (tempFile != null)
            {
                FileUtils.deleteQuietly(tempFile.toFile());
            }
        }
    }

    /**
     * Always a single POST with the caller's key, whatever the file size; there is no multipart
     * split on this path.
     */
    public void uploadFile(S3ZsmaUploadDetails uploadDetails, File file, String fileName, String s3Key)
    {
        MediaType mediaType = getMediaType(file);
        awsS3Uploader.doUpload(uploadDetails, s3Key, file, fileName, mediaType);
    }

    /**
     * Exposes the same size limit that uploadFile uses to choose multipart.
     */
    public long getMultipartThreshold()
    {
        return SPLIT_THRESHOLD;
    }
}
