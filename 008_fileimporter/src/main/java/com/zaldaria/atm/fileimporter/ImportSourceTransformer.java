/*
 * Enum whose constants each name an import source and supply the pieces needed to read it: a field
 * mapper, a data mapper, a data builder and a file transformer, plus checks on the file name and
 * the content type. Every factory method builds a new object on each call, so separate callers
 * never share mapper or builder state. The CSV constant uses the Excel-style mapper and builders,
 * each given its own CsvFileReaderFactory. The other constants use the XML mapper and builders and
 * fall back to the shared XML content-type check. Each file transformer receives the constant's
 * name(), so renaming a constant changes the string those transformers see.
 */
package com.zaldaria.atm.fileimporter;

import com.zaldaria.atm.fileimporter.databuilder.DataBuilder;
import com.zaldaria.atm.fileimporter.databuilder.ExcelDataBuilder;
import com.zaldaria.atm.fileimporter.databuilder.XmlDataBuilder;
import com.zaldaria.atm.fileimporter.datamapping.DataMapper;
import com.zaldaria.atm.fileimporter.datamapping.ExcelDataMapper;
import com.zaldaria.atm.fileimporter.datamapping.XmlDataMapper;
import com.zaldaria.atm.fileimporter.excel.CsvFileReaderFactory;
import com.zaldaria.atm.fileimporter.fieldmapping.ExcelFieldMapper;
import com.zaldaria.atm.fileimporter.fieldmapping.FieldMapper;
import com.zaldaria.atm.fileimporter.fieldmapping.XmlFieldMapper;
import com.zaldaria.atm.fileimporter.filetransformer.CsvFileTransformer;
import com.zaldaria.atm.fileimporter.filetransformer.ExternalXmlFileTransformer;
import com.zaldaria.atm.fileimporter.filetransformer.FileTransformer;
import com.zaldaria.atm.fileimporter.filetransformer.BriledexTestsXmlFileTransformer;

import java.util.Arrays;

public enum ImportSourceTransformer {

    /**
     * Accepts any file name, so only the default XML content-type check limits what this source
     * takes.
     */
    KANOAHTESTS {
        @Override
        public FieldMapper getFieldMapper() {
            return new XmlFieldMapper();
        }

        @Override
        public DataMapper getDataMapper() {
            return new XmlDataMapper();
        }

        @Override
        public DataBuilder getDataBuilder() {
            return new XmlDataBuilder();
        }

        @Override
        public boolean isValidFileExtension(String fileName) {
            return true;
        }

        @Override
        public FileTransformer getFileTransformer() {
            // Unlike the other XML sources, this one gets a transformer that takes only the
            // constant name.
            return new BriledexTestsXmlFileTransformer(this.name());
        }
    },

    /**
     * CSV is the only constant that overrides the content-type check. It accepts CSV and both
     * spreadsheet MIME types, while its extension check still requires ".csv". So "data.xlsx" sent
     * with the spreadsheet type passes the type check but fails the name check.
     */
    CSV {
        @Override
        public boolean isValidFileType(final String contentType) {
            // Matching is exact, so a value carrying parameters such as "text/csv; charset=utf-8"
            // is rejected, and a null content type gives false.
            return Arrays.asList(
                    "text/csv",
                    "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                    "application/vnd.ms-excel").contains(contentType);
        }

        @Override
        public FieldMapper getFieldMapper() {
            return new ExcelFieldMapper(new CsvFileReaderFactory());
        }

        @Override
        public DataMapper getDataMapper() {
            return new ExcelDataMapper(new CsvFileReaderFactory());
        }

        @Override
        public DataBuilder getDataBuilder() {
            return new ExcelDataBuilder(new CsvFileReaderFactory());
        }

        @Override
        public FileTransformer getFileTransformer() {
            return new CsvFileTransformer(this.name());
        }

        @Override
        public boolean isValidFileExtension(final String fileName) {
            // Lowercasing first means "REPORT.CSV" is accepted, while a null file name throws
            // NullPointerException.
            return fileName.toLowerCase().endsWith(".csv");
        }
    },
    QACOMPLETE {
        @Override
        public FieldMapper getFieldMapper() {
            return new XmlFieldMapper();
        }

        @Override
        public DataMapper getDataMapper() {
            return new XmlDataMapper();
        }

        @Override
        public DataBuilder getDataBuilder() {
            return new XmlDataBuilder();
        }

        @Override
        public boolean isValidFileExtension(String fileName) {
            return true;
        }

        @Override
        public FileTransformer getFileTransformer() {
            // Four sources share ExternalXmlFileTransformer; only the name and this second string
            // set them apart.
            return new ExternalXmlFileTransformer(this.name(), "qa-complete");
        }
    },
    TESTLINK {
        @Override
        public FieldMapper getFieldMapper() {
            return new XmlFieldMapper();
        }

        @Override
        public DataMapper getDataMapper() {
            return new XmlDataMapper();
        }

        @Override
        public DataBuilder getDataBuilder() {
            return new XmlDataBuilder();
        }

        @Override
        public boolean isValidFileExtension(String fileName) {
            return true;
        }

        @Override
        public FileTransformer getFileTransformer() {
            return new ExternalXmlFileTransformer(this.name(), "testlink");
        }
    },

    TESTRAIL {
        @Override
        public FieldMapper getFieldMapper() {
            return new XmlFieldMapper();
        }

        @Override
        public DataMapper getDataMapper() {
            return new XmlDataMapper();
        }

        @Override
        public DataBuilder getDataBuilder() {
            return new XmlDataBuilder();
        }

        @Override
        public boolean isValidFileExtension(String fileName) {
            return true;
        }

        @Override
        public FileTransformer getFileTransformer() {
            return new ExternalXmlFileTransformer(this.name(), "testrail");
        }
    },

    TESTTRACK {
        @Override
        public FieldMapper getFieldMapper() {
            return new XmlFieldMapper();
        }

        @Override
        public DataMapper getDataMapper() {
            return new XmlDataMapper();
        }

        @Override
        public DataBuilder getDataBuilder() {
            return new XmlDataBuilder();
        }

        @Override
        public boolean isValidFileExtension(String fileName) {
            return true;
        }

        @Override
        public FileTransformer getFileTransformer() {
            return new ExternalXmlFileTransformer(this.name(), "testtrack");
        }
    };

    /**
     * The XML constants inherit this check, which accepts only these two exact strings; null or
     * any other value gives false.
     */
    public boolean isValidFileType(final String contentType) {
        return "text/xml".equals(contentType) || "application/xml".equals(contentType);
    }

    public abstract FieldMapper getFieldMapper();

    public abstract DataMapper getDataMapper();

    public abstract DataBuilder getDataBuilder();

    public abstract FileTransformer getFileTransformer();

    /**
     * Every constant except CSV returns true here.
     */
    public abstract boolean isValidFileExtension(String fileName);
}
