/*
 * Converts stored attachment entities into DTOs for the public REST API, copying ID, name and size
 * and adding an absolute download URL built from the application's base URL.
 */
package com.briledex.testmanager.service.rest.publicapi.dto.factory;

import com.atlassian.sal.api.ApplicationProperties;
import com.atlassian.sal.api.UrlMode;
import com.briledex.testmanager.model.activeobjects.AttachmentEntity;
import com.briledex.testmanager.service.rest.publicapi.dto.AttachmentDTO;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AttachmentFactory {

    private final ApplicationProperties applicationProperties;

    @Autowired
    public AttachmentFactory(final ApplicationProperties applicationProperties) {
        this.applicationProperties = applicationProperties;
    }

    public List<AttachmentDTO> create(final AttachmentEntity[] attachments) {
        // Keeps the array's order, one DTO per entity; an empty array gives an empty list.
        return Arrays.stream(attachments).map(this::create).collect(Collectors.toList());
    }

    public AttachmentDTO create(final AttachmentEntity attachment) {
        AttachmentDTO dto = new AttachmentDTO();
        dto.id = attachment.getID();
        dto.filename = attachment.getName();
        dto.filesize = attachment.getFileSize();
        // Example: base URL B and attachment ID 42 give B/rest/tests/1.0/attachment/42.
        dto.url = applicationProperties.getBaseUrl(UrlMode.ABSOLUTE) + "/rest/tests/1.0/attachment" + "/" + attachment.getID();
        return dto;
    }

}
