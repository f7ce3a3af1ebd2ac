/*
 * Converts JDBC Timestamp and Date values, Instant and OffsetDateTime into one another, and every
 * OffsetDateTime it produces carries the UTC offset. The Optional overloads map only a present
 * value, so an empty input gives an empty result.
 */
package com.zaldaria.atm.cloud.database.util;

import java.sql.Timestamp;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.Date;
import java.util.Optional;

public class DateUtil {

    public static Optional<OffsetDateTime> convertTimestampToOffsetDateTime(Optional<Timestamp> date){
        return date.map(DateUtil::convertDateToOffsetDateTime);
    }

    public static OffsetDateTime convertTimestampToOffsetDateTime(Timestamp date){
        return convertDateToOffsetDateTime(date);
    }

    public static OffsetDateTime convertDateToOffsetDateTime(Date date){
        // A null date yields null rather than an exception.
        return Optional.ofNullable(date).map(d -> OffsetDateTime.ofInstant(d.toInstant(), ZoneOffset.UTC)).orElse(null);
    }

    public static Optional<Timestamp> convertInstantToTimestamp(Optional<Instant> instant){
        return instant.map(Timestamp::from);
    }

    public static Optional<Timestamp> convertOffsetDateTimeToTimestamp(Optional<OffsetDateTime> date){
        return date.map(dd -> Timestamp.from(dd.toInstant()));
    }

    public static Timestamp convertOffsetDateTimeToTimestamp(OffsetDateTime date){
        // A null argument throws NullPointerException. Only the instant survives, so 12:00+02:00
        // and 10:00Z give equal Timestamps.
        return Timestamp.from(date.toInstant());
    }

    public static OffsetDateTime convertInstantToOffsetDateTimeInUTC(Instant instant){
        return instant.atOffset(ZoneOffset.UTC);
    }

}
