// Stands in for the host's com.atlassian.plugins.rest.common.multipart.FilePart: one part of a
// multipart/form-data request.
package com.atlassian.plugins.rest.common.multipart;

import java.io.IOException;
import java.io.InputStream;

public interface FilePart {
    /** The file name the client sent with the part. */
    String getName();

    String getContentType();

    InputStream getInputStream() throws IOException;

    /** The part's content as text. */
    String getValue();
}
