/*
 * Unchecked wrapper for upload failures, one of the types AwsFailsafeUploadRunner retries on.
 */
package com.zaldaria.tm4j.migration.zsma.client;

public class AwsClientException extends RuntimeException
{
    public AwsClientException(Throwable cause)
    {
        super(cause);
    }

    public AwsClientException(String message)
    {
        super(message);
    }
}
