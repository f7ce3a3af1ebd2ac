// Stands in for the host's com.atlassian.plugins.rest.common.multipart.MultipartFormParam: names
// the part of a multipart/form-data request that fills a FilePart parameter.
package com.atlassian.plugins.rest.common.multipart;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface MultipartFormParam {
    String value();
}
