/*
 * JAXB adapter that converts between ISO-8601 strings and java.util.Date, returning null for null
 * in both directions.
 */
package com.briledex.testmanager.service.model;

import com.briledex.testmanager.utils.DateUtils;

import java.util.Date;

import javax.xml.bind.annotation.adapters.XmlAdapter;

import org.joda.time.format.ISODateTimeFormat;

public class UTCDateAdapter extends XmlAdapter<String, Date> {
    @Override
    public Date unmarshal(String v) {
        if (v == null) {
            return null;
        }
        // The parser converts the instant to UTC, then toLocalDateTime drops the zone and toDate
        // reads those fields in the JVM default zone. For example, "2020-01-01T10:00:00+02:00"
        // becomes a Date showing 08:00 in the local zone.
        return ISODateTimeFormat.dateTimeParser().withZoneUTC().parseDateTime(v).toLocalDateTime().toDate();
    }

    @Override
    public String marshal(Date v) {
        if (v == null) {
            return null;
        }
        return DateUtils.toDefaultFormat(v);
    }
}
