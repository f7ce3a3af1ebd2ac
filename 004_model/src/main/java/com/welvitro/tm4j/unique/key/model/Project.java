package com.welvitro.tm4j.unique.key.model;

import lombok.Builder;
import lombok.NonNull;
import lombok.Value;
import lombok.experimental.NonFinal;

/**
 * The project a unique key belongs to: its id and the key that prefixes its entity keys, e.g.
 * "ABC" in "ABC-T12". Both are required, and Lombok rejects null with NullPointerException.
 */
@Builder
@Value
@NonFinal
public class Project {

    @NonNull
    Long id;
    @NonNull
    String key;
}
