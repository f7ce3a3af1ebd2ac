/*
 * Runs an upload action under a shared retry policy: up to three attempts in total, retried only
 * for AwsClientException or UploadChecksumException, with waits starting at 500 ms and growing to
 * at most 1500 ms between tries.
 */
package com.zaldaria.tm4j.migration.zsma.client;

import java.time.temporal.ChronoUnit;

import net.jodah.failsafe.Failsafe;
import net.jodah.failsafe.RetryPolicy;
import net.jodah.failsafe.function.CheckedRunnable;

import org.springframework.stereotype.Component;

@Component
public class AwsFailsafeUploadRunner
{
    private static final RetryPolicy<Void> RETRY_POLICY = new RetryPolicy<Void>()
            .handle(AwsClientException.class)
            .handle(UploadChecksumException.class)
            .withBackoff(500, 1500, ChronoUnit.MILLIS)
            .withMaxAttempts(3);

    public void run(CheckedRunnable runnable)
    {
        Failsafe.with(RETRY_POLICY)
                .run(runnable);
    }
}
