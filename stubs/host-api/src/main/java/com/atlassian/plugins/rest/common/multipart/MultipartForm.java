// Stands in for the host's com.atlassian.plugins.rest.common.multipart.MultipartForm: the parts of
// a multipart/form-data request body.
package com.atlassian.plugins.rest.common.multipart;

public interface MultipartForm {
    /** The first part sent under the given field name, or null. */
    FilePart getFilePart(String field);
}
