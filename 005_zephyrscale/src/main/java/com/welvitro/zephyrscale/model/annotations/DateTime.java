package com.welvitro.zephyrscale.model.annotations;

import jakarta.validation.Constraint;
import jakarta.validation.Payload;
import jakarta.validation.ReportAsSingleViolation;
import jakarta.validation.constraints.Pattern;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.Target;

import static java.lang.annotation.ElementType.ANNOTATION_TYPE;
import static java.lang.annotation.ElementType.FIELD;
import static java.lang.annotation.RetentionPolicy.RUNTIME;

/**
 * A date-time as the export writes it (java.sql.Timestamp text), e.g. "2024-01-31 10:15:30.0".
 * Null is valid; enforced only when a Bean Validation validator runs.
 */
@Pattern(regexp = "^\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}(\\.\\d{1,9})?$")
@ReportAsSingleViolation
@Constraint(validatedBy = {})
@Documented
@Target({FIELD, ANNOTATION_TYPE})
@Retention(RUNTIME)
public @interface DateTime {

    // A fraction of 1 to 9 digits is optional, so "2024-01-31 10:15:30" passes, while a "T"
    // separator or a zone offset fails. Only digit counts are checked, not ranges.
    String message() default "must be a date-time such as 2024-01-31 10:15:30.0";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
