/*
 * Immutable, builder-built request holding a project id, key type and increment; Lombok rejects
 * any null field.
 */
package com.welvitro.tm4j.unique.key.model;

import lombok.Builder;
import lombok.NonNull;
import lombok.Value;
import lombok.experimental.NonFinal;

@Builder
@Value
@NonFinal
public class NewUniqueKeyRequest {

    @NonNull
    Long projectId;
    @NonNull
    UniqueKeyType type;
    @NonNull
    Long increment;
}
