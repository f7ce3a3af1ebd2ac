/*
 * Performs one poll of a transfer's cloud migration status and dispatches the result to callbacks.
 * The update callback sees every result; the success or failure callback runs only for terminal
 * statuses. Being a `Runnable`, it is intended to be run repeatedly. Any exception from the status
 * provider or a callback goes to the error callback and is rethrown unchecked. A periodic
 * `ScheduledExecutorService` task that throws gets no further runs.
 */
package com.zaldaria.tm4j.migration.zsma;

import com.welvitro.zephyrscale.model.enums.MigrationStatus;
import com.welvitro.zephyrscale.model.migration.zsma.ZsmaMigrationDetails;

import java.util.function.BiConsumer;
import java.util.function.Function;

public class MigrationProgressJob implements Runnable {
    private final Function<String, ZsmaMigrationDetails> cloudStatusProvider;
    private final String transferId;
    private final BiConsumer<String, ZsmaMigrationDetails> onUpdateCallback;
    private final BiConsumer<String, ZsmaMigrationDetails> onSuccessCallback;
    private final BiConsumer<String, ZsmaMigrationDetails> onFailureCallback;
    private final BiConsumer<String, Throwable> onErrorCallback;

    public MigrationProgressJob(Function<String, ZsmaMigrationDetails> cloudStatusProvider,
                                String transferId,
                                BiConsumer<String, ZsmaMigrationDetails> onUpdateCallback,
                                BiConsumer<String, ZsmaMigrationDetails> onSuccessCallback,
                                BiConsumer<String, ZsmaMigrationDetails> onFailureCallback,
                                BiConsumer<String, Throwable> onErrorCallback) {
        this.cloudStatusProvider = cloudStatusProvider;
        this.transferId = transferId;
        this.onUpdateCallback = onUpdateCallback;
        this.onSuccessCallback = onSuccessCallback;
        this.onFailureCallback = onFailureCallback;
        this.onErrorCallback = onErrorCallback;
    }

    @Override
    public void run() {
        try {
            ZsmaMigrationDetails migrationDetails = cloudStatusProvider.apply(transferId);
            MigrationStatus status = migrationDetails.getMigrationStatus();
            // The update callback runs first for every status, including `SUCCESS`, `FAILED` and
            // `INCOMPLETE`.
            onUpdateCallback.accept(transferId, migrationDetails);
            if (MigrationStatus.SUCCESS == status) {
                onSuccessCallback.accept(transferId, migrationDetails);
            } else if (MigrationStatus.FAILED == status || MigrationStatus.INCOMPLETE == status) {
                onFailureCallback.accept(transferId, migrationDetails);
            }
        } catch (Exception exception) {
            onErrorCallback.accept(transferId, exception);
            throw new RuntimeException(exception);
        }
    }
}
