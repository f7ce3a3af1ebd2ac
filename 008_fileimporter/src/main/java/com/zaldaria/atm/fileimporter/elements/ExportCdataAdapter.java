package com.zaldaria.atm.fileimporter.elements;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * Writes free text as a CDATA section, so HTML content stays readable in the export. The exporter's
 * marshaller writes text that starts with the CDATA marker without escaping it.
 */
public class ExportCdataAdapter extends XmlAdapter<String, String> {
    public static final String CDATA_START = "<![CDATA[";
    public static final String CDATA_END = "]]>";

    @Override
    public String unmarshal(String value) {
        // The XML parser already strips CDATA markers, so reading needs no change.
        return value;
    }

    @Override
    public String marshal(String value) {
        // Null stays null, so no empty section is written. For example, a]]>b becomes
        // <![CDATA[a]]]]><![CDATA[>b]]>.
        if (value == null) {
            return null;
        }
        // A CDATA end marker inside the text is split over two sections.
        return CDATA_START + value.replace(CDATA_END, "]]" + CDATA_END + CDATA_START + ">") + CDATA_END;
    }
}
