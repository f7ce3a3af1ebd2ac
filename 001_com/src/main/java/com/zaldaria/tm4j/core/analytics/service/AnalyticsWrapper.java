/*
 * Wraps one Segment analytics client and turns each call into a Segment message builder that is
 * queued with enqueue. The write key is read once, when the class loads, from the segment.key
 * property. The client is built once per wrapper instance and reused for every message.
 */
package com.zaldaria.tm4j.core.analytics.service;

import com.zaldaria.tm4j.common.utils.PropertyReader;
import com.segment.analytics.Analytics;
import com.segment.analytics.messages.GroupMessage;
import com.segment.analytics.messages.IdentifyMessage;
import com.segment.analytics.messages.TrackMessage;

import java.util.Map;

import org.springframework.stereotype.Service;

@Service
class AnalyticsWrapper
{
    private static final PropertyReader propertyReader = new PropertyReader();
    private static final String SEGMENT_WRITE_KEY = propertyReader.readStringProperty("segment.key", "");

    private final Analytics analytics = Analytics.builder(SEGMENT_WRITE_KEY).build();

    void trackMessage(String eventName, String userId, Map<String,String> properties)
    {
        analytics.enqueue(TrackMessage.builder(eventName)
                .userId(userId)
                .properties(properties));
    }

    void identifyMessage(String userId, Map<String,String> properties)
    {
        // Identify and group messages carry the map as traits, while track messages carry it as
        // properties.
        analytics.enqueue(IdentifyMessage.builder()
                .userId(userId)
                .traits(properties));
    }

    void groupMessage(String groupId, String userId, Map<String, String> properties)
    {
        analytics.enqueue(GroupMessage.builder(groupId)
                .userId(userId)
                .traits(properties));
    }
}
