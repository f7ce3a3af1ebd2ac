/*
 * Immutable, builder-built response carrying a project and its list of keys; Lombok rejects any
 * null field.
 */
package com.welvitro.tm4j.unique.key.model;

import java.util.List;

import lombok.Builder;
import lombok.NonNull;
import lombok.Value;
import lombok.experimental.NonFinal;

@Builder
@Value
@NonFinal
public class UniqueKeysResponse {

    @NonNull
    Project project;
    @NonNull
    List<String> keys;
}
