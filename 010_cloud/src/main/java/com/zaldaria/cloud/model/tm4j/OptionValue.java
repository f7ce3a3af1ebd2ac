/*
 * Immutable project option value. Its name, index, group and default flag are required. All other
 * attributes are Optional, so JacksonNonAbsent omits them from JSON when they are empty, and JSON
 * is read through the generated builder.
 */
package com.zaldaria.cloud.model.tm4j;

import com.zaldaria.atm.cloud.database.enums.OptionValueGroup;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.math.BigInteger;
import java.util.Optional;

import org.immutables.value.Value;

@JacksonNonAbsent
@JsonDeserialize(builder = ImmutableOptionValue.Builder.class)
@Value.Immutable
public interface OptionValue {

    Optional<Long> id();

    Long projectId();

    String name();

    Long index();

    OptionValueGroup group();

    Boolean isDefault();

    Optional<Boolean> isArchived();

    Optional<String> i18nKey();

    Optional<String> description();

    Optional<String> color();

    Optional<String> iconClass();

    Optional<Long> serverId();

    /**
     * A BigInteger can hold values outside the long range that the Long serverId is limited to.
     */
    Optional<BigInteger> clientId();
}
