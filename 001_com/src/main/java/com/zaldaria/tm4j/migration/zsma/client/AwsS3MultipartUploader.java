/*
 * Uploads a large file to S3 in parts. The file is split into temporary slices, and the cloud
 * backend is asked for presigned part URLs and an upload id. Each slice is then PUT concurrently,
 * and the collected ETags are sent back to the backend to complete the upload. Part numbers start
 * at 1 and tie each slice's local path to its presigned URL and returned ETag. A failure after the
 * upload id is known aborts the upload on the backend, and the slice files are deleted in every
 * case.
 */
package com.zaldaria.tm4j.migration.zsma.client;

import com.welvitro.zephyrscale.model.migration.zsma.S3ZsmaEtagWithPartNumber;
import com.welvitro.zephyrscale.model.migration.zsma.S3ZsmaMultipartUploadDetails;
import com.welvitro.zephyrscale.model.migration.zsma.S3ZsmaUploadFilePartRequest;
import com.welvitro.zephyrscale.model.migration.zsma.S3ZsmaUploadFilePartResponse;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class AwsS3MultipartUploader
{
    private static final Logger LOG = LoggerFactory.getLogger(AwsS3MultipartUploader.class);

    private final OkHttpClient okHttpClient;

    private final CloudClient cloudClient;

    @Inject
    public AwsS3MultipartUploader(OkHttpClient okHttpClient, CloudClient cloudClient)
    {
        this.okHttpClient = okHttpClient;
        this.cloudClient = cloudClient;
    }

    public void doMultipart(long splitThreshold, Supplier<String> jwtSupplier, File file, String fileName, String transferId, MediaType mediaType)
    {
        List<String> tempFileNames = FileSplitter.splitFile(file, splitThreshold);

        List<S3ZsmaUploadFilePartRequest> listOfUploadDetailsRequests = new ArrayList<>();

        Map<Integer, String> partFileNamesByPartNumbers = new HashMap<>();

        for (int i = 0; i < tempFileNames.size(); i++)
        {
            File tempFileNameFile = new File(tempFileNames.get(i));
            // Part numbers are 1-based, so the first slice is part 1; each request carries the
            // slice's byte length.
            S3ZsmaUploadFilePartRequest uploadFilePartRequest = new S3ZsmaUploadFilePartRequest(i + 1, tempFileNameFile.length());
            listOfUploadDetailsRequests.add(uploadFilePartRequest);
            partFileNamesByPartNumbers.put(i + 1, tempFileNameFile.getAbsolutePath());
        }

        // These are set only after the details call succeeds; the catch block aborts only when all
        // three are non-blank, so a failure before that point has no upload to abort.
        String bucketName = "";
        String s3Key = "";
        String uploadId = "";
        try
        {
            S3ZsmaMultipartUploadDetails uploadDetailsResponse = cloudClient.getS3UploadDetailsMultipart(jwtSupplier.get(), transferId, fileName, listOfUploadDetailsRequests);

            bucketName = uploadDetailsResponse.getBucketName();
            s3Key = uploadDetailsResponse.getS3Key();
            uploadId = uploadDetailsResponse.getUploadId();

            Map<Integer, Future<Response>> uploadJobs = new HashMap<>();

            for (S3ZsmaUploadFilePartResponse partResponse : uploadDetailsResponse.getParts())
            {
                // The part number returned by the backend selects the local slice, so parts may
                // come back in any order.
                String fileSlice = partFileNamesByPartNumbers.get(partResponse.getPartNumber());
                String presignedUploadUrl = partResponse.getPresignedUrl();

                LOG.info("Preparing S3 file upload part, fileName={}, part number={}", fileSlice, partResponse.getPartNumber());
                // the query string carries the signature, so it is kept out of the log
                LOG.info("Presigned URL is: {}", StringUtils.substringBefore(presignedUploadUrl, "?"));


                RequestBody requestBody = RequestBody.create(new File(fileSlice), mediaType);

                Request request = new Request.Builder()
                        .url(presignedUploadUrl)
                        .put(requestBody)
                        .addHeader("Content-Length", Long.toString(partResponse.getContentLength()))
                        .build();

                // Each PUT runs on the common ForkJoinPool via supplyAsync, so parts upload in
                // parallel; an IOException is wrapped so it can leave the lambda, and it later
                // surfaces from Future.get inside an ExecutionException.
                Future<Response> future = CompletableFuture.supplyAsync(() ->
                        {
                            try
                            {
                                return okHttpClient.newCall(request).execute();
                            }
                            catch (IOException e)
                            {
                                throw new AwsClientException(e);
                            }
                        }
                );

                uploadJobs.put(partResponse.getPartNumber(), future);
            }

            // Blocks on every future in turn; the first failed part throws out of the stream,
            // which leads to the abort below.
            List<S3ZsmaEtagWithPartNumber> etagsWithPartNumbers =
                    uploadJobs.entrySet().stream().map(entry -> extractEtagFromResponse(entry, partFileNamesByPartNumbers)).collect(Collectors.toList());

            Map<String, Object> completionResult = cloudClient.completeMultipartS3Upload(jwtSupplier.get(), transferId, bucketName, s3Key, uploadId, etagsWithPartNumbers);
            LOG.info("Multipart upload completed: {}", completionResult);
        }
        catch (Exception e)
        {
            if (StringUtils.isNotBlank(bucketName) && StringUtils.isNotBlank(s3Key) && StringUtils.isNotBlank(uploadId))
            {
                cloudClient.abortMultipartS3Upload(jwtSupplier.get(), transferId, bucketName, s3Key, uploadId);
            }
            // Rethrown as is once the abort request has been made.
            throw e;
        }
        finally
        {
            // Runs on success and failure alike, deleting every slice file that splitFile
            // produced.
            tempFileNames.stream().map(File::new).forEach(FileUtils::deleteQuietly);
        }
    }

    /**
     * Waits for one part's PUT and turns it into a part-number/ETag pair. A non-2xx status becomes
     * an AwsClientException carrying the response body. Every failure, including interruption or
     * an ExecutionException from the upload lambda, is logged with the slice path and rethrown
     * wrapped.
     */
    private S3ZsmaEtagWithPartNumber extractEtagFromResponse(Map.Entry<Integer, Future<Response>> futureEntry, Map<Integer, String> partFileNamesByPartNumbers)
    {
        Integer partNumber = futureEntry.getKey();
        String fileName = partFileNamesByPartNumbers.get(partNumber);

        Response response;
        try
        {
            response = futureEntry.getValue().get();

            if (!response.isSuccessful())
            {
                throw new AwsClientException(response.body() != null ? response.body().string() : "null");
            }

            String eTag = getEtagFromHeader(response);
            return new S3ZsmaEtagWithPartNumber(partNumber, eTag);
        }
        catch (Exception e)
        {
            LOG.error("S3 Upload error, part of file=" + fileName, e);
            throw new AwsClientException(e);
        }
    }

    /**
     * Reading the body with string() consumes and closes it, which frees the connection; the Etag
     * header stays readable afterwards and is null if none was sent.
     */
    private String getEtagFromHeader(Response response) throws IOException
    {
        if (response.body() != null)
        {
            response.body().string();
        }
        return response.header("Etag");
    }
}
