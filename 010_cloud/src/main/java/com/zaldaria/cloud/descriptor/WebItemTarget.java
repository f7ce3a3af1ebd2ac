package com.zaldaria.cloud.descriptor;

import java.util.Map;

import org.immutables.value.Value;

/**
 * Determines how the legacy Connect runtime loads the item within the JIRA UI.
 */
@Value.Immutable
public interface WebItemTarget {

    /**
     * A type of action when clicking the target.
     *
     * @return target type
     */
    Type type();

    /**
     * Options supplied to the Connect legacy runtime which affects the dialog style, and dimensions. The options vary depending on the target type.
     *
     * @return target options
     */
    Map<String, Object> options();

    /**
     * The target type picks how the legacy runtime opens the item; which options are read depends
     * on this value.
     */
    enum Type {
        PAGE,
        DIALOG,
        INLINEDIALOG,
        DIALOGMODULE
    }
}
