/*
 * Stores one uploaded stream as a file named by a random UUID and records it as an
 * AttachmentEntity. A temporary one has no project and goes to the temp directory; a permanent one
 * carries a project ID and goes to the attachments directory. The file is written before the
 * entity is created, so a failed write deletes the partial file and creates no entity. The stored
 * file size is the byte count copied from the stream. Instances come from AttachmentWriterBuilder,
 * each wrapping one stream.
 */
package com.briledex.testmanager.service.attachment;

import com.zaldaria.tm4j.common.utils.AttachmentConfiguration;
import com.atlassian.activeobjects.external.ActiveObjects;
import com.briledex.testmanager.model.activeobjects.AttachmentEntity;
import com.briledex.testmanager.utils.DateUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

import org.apache.commons.io.IOUtils;

public class AttachmentWriter {
    private final String name;
    private final InputStream inputStream;
    private final String userKey;
    private final ActiveObjects activeObjects;
    private final AttachmentConfiguration attachmentConfiguration;
    private final String mimeType;

    AttachmentWriter(String name, InputStream inputStream, String userKey, String mimeType, ActiveObjects activeObjects, AttachmentConfiguration attachmentConfiguration) {
        this.name = name;
        this.inputStream = inputStream;
        this.userKey = userKey;
        this.mimeType = mimeType;
        this.attachmentConfiguration = attachmentConfiguration;
        this.activeObjects = activeObjects;
    }

    /**
     * Random UUID names keep stored files from colliding. The user-visible name is kept separately
     * in the entity's name field.
     */
    public static String createFileName() {
        return UUID.randomUUID().toString();
    }

    public AttachmentEntity persistTemporary() {
        return internalPersist(null, true);
    }

    public AttachmentEntity persist(Integer projectId) {
        return internalPersist(projectId, false);
    }

    /**
     * Order matters: the file is saved first, so its size is known before the entity is filled and
     * saved.
     */
    private AttachmentEntity internalPersist(Integer projectId, boolean isTemporary) {
        String fileName = createFileName();
        long fileSize = saveFile(this.inputStream, getAttachmentFile(isTemporary, fileName));
        AttachmentEntity attachmentEntity = activeObjects.create(AttachmentEntity.class);
        fillAttachmentEntity(projectId, fileName, fileSize, attachmentEntity, isTemporary);
        attachmentEntity.save();
        return attachmentEntity;
    }

    private void fillAttachmentEntity(Integer projectId, String fileName, long fileSize, AttachmentEntity attachmentEntity, boolean isTemporary) {
        attachmentEntity.setProjectId(projectId);
        attachmentEntity.setCreatedOn(DateUtils.getCurrentUTCDate());
        attachmentEntity.setName(name);
        attachmentEntity.setTemporary(isTemporary);
        attachmentEntity.setFileName(fileName);
        attachmentEntity.setFileSize(fileSize);
        attachmentEntity.setUserKey(userKey);
        attachmentEntity.setMimeType(mimeType);
    }

    /**
     * deleteOnExit is tied to the temp path. Once AttachmentConversor renames the file into the
     * permanent directory, nothing is left at that path, and the moved file survives JVM exit.
     */
    private File getAttachmentFile(boolean isTemporary, String fileName) {
        File file = new File(getAttachmentDir(isTemporary), fileName);
        if (isTemporary) {
            file.deleteOnExit();
        }
        return file;
    }

    /**
     * Creates the directory tree on first use.
     */
    private File getAttachmentDir(boolean isTemporary) {
        File rootDir = isTemporary ? attachmentConfiguration.getAttachmentsTempDir() : attachmentConfiguration.getAttachmentsDir();
        if (!rootDir.exists()) {
            rootDir.mkdirs();
        }

        return rootDir;
    }

    /**
     * On an IO error the partially written file is removed, then the failure is rethrown
     * unchecked.
     */
    private long saveFile(InputStream uploadedInputStream, File serverLocation) {
        try {
            return copyStreams(uploadedInputStream, serverLocation);
        } catch (IOException e) {
            serverLocation.delete();
            throw new RuntimeException("Error writing attachment file", e);
        }
    }

    /**
     * The output file is flushed and closed in finally. The input stream is left open for its
     * owner to close.
     */
    private long copyStreams(InputStream uploadedInputStream, File serverLocation) throws IOException {
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(serverLocation);
            // copyLarge returns the number of bytes copied as a long, and that value becomes the
            // entity's fileSize.
            return IOUtils.copyLarge(uploadedInputStream, outputStream);
        } finally {
            if (outputStream != null) {
                outputStream.flush();
                outputStream.close();
            }
        }
    }

}
