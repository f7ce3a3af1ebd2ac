/*
 * Immutable, builder-built request pairing a project and key type with a client key; Lombok
 * rejects any null field.
 */
package com.welvitro.tm4j.unique.key.model;

import lombok.Builder;
import lombok.NonNull;
import lombok.Value;
import lombok.experimental.NonFinal;

@Builder
@Value
@NonFinal
public class UniqueKeyRequest {

    @NonNull
    Project project;
    @NonNull
    UniqueKeyType type;
    @NonNull
    String clientKey;
}
