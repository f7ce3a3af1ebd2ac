package com.zaldaria.atm.fileimporter.elements;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;

/**
 * The settings of one import: the source, the target project and folder, how to read the file and
 * the field and data mappings chosen for it.
 */
public class ImportConfig {

    @XmlElement
    public String appId;

    @XmlElement
    public Integer projectId;

    @XmlElement
    public Integer attachmentId;

    @XmlElement
    public Integer destinationFolderId;

    /**
     * Both mapping holders start filled, so a config built in code never holds null mappings.
     */
    @XmlElement
    public List<FieldMappingElement> fieldMappings = new ArrayList<>();

    @XmlElement
    public DataMappingElement dataMappings = new DataMappingElement();

    /**
     * Counts from 1; 0 or 1 both read from the first row.
     */
    @XmlElement
    public int startRow;

    @XmlElement
    public boolean firstRowIsHeader;

    /**
     * Tests that read commas leave this unset; only the semicolon file sets it.
     */
    @XmlElement
    public Character separator;

    @XmlElement
    public String encoding;

    @XmlElement
    public String dateFormat;

    @XmlElement
    public boolean importIssueLinks;

    @XmlElement
    public boolean importConfluencePageLinks;

    public boolean firstRowIsHeader() {
        return firstRowIsHeader;
    }

    /**
     * A start row of 0 or 1 both mean the first row, so only values above 1 skip rows.
     */
    public boolean startRowIsNotTheFirst() {
        return startRow > 1;
    }
}
