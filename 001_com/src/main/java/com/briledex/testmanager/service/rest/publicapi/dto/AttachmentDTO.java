package com.briledex.testmanager.service.rest.publicapi.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * An attachment as the public API lists it, with the url it is downloaded from.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class AttachmentDTO {
    /**
     * All fields are boxed, so each stays null until it is set.
     */
    public Integer id;
    public String url;
    public String filename;
    public Long filesize;
}
