package com.zaldaria.cloud.jira;

import java.util.List;
import java.util.Optional;

/**
 * A list of remote entities together with its size and optional page limit.
 *
 * @param <T> the item type
 */
public interface ListWrapper<T extends RemoteEntity> {
    /**
     * The item count reported by the server, which may not match the items list.
     */
    long size();

    Optional<Long> maxResults();

    List<T> items();
}
