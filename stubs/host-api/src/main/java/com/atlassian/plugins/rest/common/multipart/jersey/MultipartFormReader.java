// Stands in for the host REST plug-in's reader of multipart/form-data bodies (Jersey 1): parses the
// body with commons-fileupload into a MultipartForm.
package com.atlassian.plugins.rest.common.multipart.jersey;

import com.atlassian.plugins.rest.common.multipart.FilePart;
import com.atlassian.plugins.rest.common.multipart.MultipartForm;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.ws.rs.Consumes;
import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.MultivaluedMap;
import javax.ws.rs.core.Response;
import javax.ws.rs.ext.MessageBodyReader;
import javax.ws.rs.ext.Provider;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileUpload;
import org.apache.commons.fileupload.FileUploadException;
import org.apache.commons.fileupload.UploadContext;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;

@Provider
@Consumes(MediaType.MULTIPART_FORM_DATA)
public class MultipartFormReader implements MessageBodyReader<MultipartForm> {

    @Override
    public boolean isReadable(Class<?> type, Type genericType, Annotation[] annotations, MediaType mediaType) {
        return type == MultipartForm.class;
    }

    @Override
    public MultipartForm readFrom(Class<MultipartForm> type, Type genericType, Annotation[] annotations,
                                  MediaType mediaType, MultivaluedMap<String, String> httpHeaders,
                                  InputStream entityStream) throws IOException, WebApplicationException {
        String contentType = httpHeaders.getFirst("Content-Type");
        try {
            List<FileItem> items = new FileUpload(new DiskFileItemFactory()).parseRequest(new UploadContext() {
                @Override
                public long contentLength() {
                    return -1;
                }

                @Override
                public String getCharacterEncoding() {
                    return StandardCharsets.UTF_8.name();
                }

                @Override
                public String getContentType() {
                    return contentType;
                }

                @Override
                @Deprecated
                public int getContentLength() {
                    return -1;
                }

                @Override
                public InputStream getInputStream() {
                    return entityStream;
                }
            });
            return field -> items.stream()
                    .filter(item -> item.getFieldName().equals(field))
                    .findFirst()
                    .map(FileItemPart::new)
                    .orElse(null);
        } catch (FileUploadException e) {
            throw new WebApplicationException(e, Response.Status.BAD_REQUEST);
        }
    }

    private static class FileItemPart implements FilePart {
        private final FileItem item;

        FileItemPart(FileItem item) {
            this.item = item;
        }

        @Override
        public String getName() {
            return item.getName();
        }

        @Override
        public String getContentType() {
            return item.getContentType();
        }

        @Override
        public InputStream getInputStream() throws IOException {
            return item.getInputStream();
        }

        @Override
        public String getValue() {
            try {
                return item.getString(StandardCharsets.UTF_8.name());
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
