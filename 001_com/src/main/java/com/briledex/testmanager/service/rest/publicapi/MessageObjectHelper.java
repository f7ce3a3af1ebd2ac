/*
 * Builds the one-key {"message": text} map that endpoints return as a JSON error body.
 */
package com.briledex.testmanager.service.rest.publicapi;

import com.briledex.testmanager.utils.CollectionUtils;

import java.util.Map;

public class MessageObjectHelper {

    public static Map<String,String> createMessageObject(String message) {
        return CollectionUtils.newHashMap("message", message);
    }
}
