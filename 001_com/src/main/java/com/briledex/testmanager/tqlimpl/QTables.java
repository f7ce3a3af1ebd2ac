/*
 * Gathers the database table names that the query code uses, together with one shared query-table
 * object per table. Every name is the prefix AO followed by a table suffix, and each Q instance is
 * built from one of those names. Because the Q instances are static final, they are created once
 * when the class loads and are shared by every caller.
 */
package com.briledex.testmanager.tqlimpl;

import com.briledex.testmanager.tqlimpl.qclasses.QConfluencePageLink;
import com.briledex.testmanager.tqlimpl.qclasses.QCustomFieldValue;
import com.briledex.testmanager.tqlimpl.qclasses.QDatasetItem;
import com.briledex.testmanager.tqlimpl.qclasses.QDeletionStatus;
import com.briledex.testmanager.tqlimpl.qclasses.QMigration;
import com.briledex.testmanager.tqlimpl.qclasses.QMigrationUserMap;
import com.briledex.testmanager.tqlimpl.qclasses.QPlainTextScript;
import com.briledex.testmanager.tqlimpl.qclasses.QStep;
import com.briledex.testmanager.tqlimpl.qclasses.QStepByStepScript;
import com.briledex.testmanager.tqlimpl.qclasses.QStepParameter;
import com.briledex.testmanager.tqlimpl.qclasses.QTestCase;
import com.briledex.testmanager.tqlimpl.qclasses.QTestCaseBulkDelete;
import com.briledex.testmanager.tqlimpl.qclasses.QTestCaseDelete;
import com.briledex.testmanager.tqlimpl.qclasses.QTestCaseDeleteItem;
import com.briledex.testmanager.tqlimpl.qclasses.QTestCaseParameter;
import com.briledex.testmanager.tqlimpl.qclasses.QTestDataEntry;

/**
 * Has only static members. The String fields are compile-time constants, so classes that read them
 * get the value copied in at compile time and must be recompiled if a value changes.
 */
public class QTables {

    /**
     * Prefix for every table name below; for example, AO + "TEST_CASE" gives
     * "AO_4D28DD_TEST_CASE".
     */
    public static final String AO = "AO_4D28DD_";
    public static final String PLAIN_TEXT_SCRIPT_TABLE_NAME = AO + "PLAIN_TEXT_SCRIPT";
    public static final String STEP_BY_STEP_SCRIPT_TABLE_NAME = AO + "STEP_BY_STEP_SCRIPT";
    public static final String BDD_SCRIPT_TABLE_NAME = AO + "BDDSCRIPT";
    public static final String CONFLUENCE_PAGE_LINK_TABLE_NAME = AO + "CONFLUENCE_PAGE_LINK";
    public static final String STEP_ENTITY_TABLE_NAME = AO + "STEP_ENTITY";
    /**
     * Table suffixes do not always follow the constant names: TEST_CASE_PARAMETER_TABLE_NAME ends
     * in "TCPARAM" and TEST_DATA_ENTRY_NAME ends in "TCPARAM_ENTRY", so match a table by its
     * string rather than by the constant's name.
     */
    public static final String TEST_CASE_PARAMETER_TABLE_NAME = AO + "TCPARAM";
    public static final String TEST_CASE_BULK_DELETE_TABLE_NAME = AO + "TEST_CASE_BULK_DEL";
    public static final String TEST_CASE_TABLE_NAME = AO + "TEST_CASE";
    public static final String TEST_CASE_DELETE_NAME = AO + "TEST_CASE_DELETE";
    public static final String TEST_CASE_DELETE_ITEM_NAME = AO + "TEST_CASE_DEL_ITEM";
    public static final String TEST_DATA_ENTRY_NAME = AO + "TCPARAM_ENTRY";
    public static final String STEP_PARAMETER_NAME = AO + "STEP_PARAMETER";
    public static final String DATASET_ITEM_NAME = AO + "DATA_SET_ITEM";
    public static final String MIGRATION_NAME = AO + "MIGRATION";
    public static final String MIGRATION_USER_MAP_NAME = AO + "MIGRATION_USER_MAP";
    public static final String CUSTOM_FIELD_VALUE_NAME = AO + "CUSTOM_FIELD_VALUE";
    public static final String DELETION_STATUS_NAME = AO + "DELETION_STATUS";

    /**
     * Each Q object takes a full prefixed name from above as its only constructor argument. Those
     * names are constants declared earlier, so they already hold their values when these fields
     * are initialised.
     */
    public static final QStepByStepScript STEP_BY_STEP_SCRIPT = new QStepByStepScript(STEP_BY_STEP_SCRIPT_TABLE_NAME);
    public static final QStep STEP = new QStep(STEP_ENTITY_TABLE_NAME);
    public static final QPlainTextScript PLAIN_TEXT_SCRIPT = new QPlainTextScript(PLAIN_TEXT_SCRIPT_TABLE_NAME);
    public static final QConfluencePageLink CONFLUENCE_PAGE_LINK = new QConfluencePageLink(CONFLUENCE_PAGE_LINK_TABLE_NAME);
    public static final QTestCaseParameter TEST_CASE_PARAMETER = new QTestCaseParameter(TEST_CASE_PARAMETER_TABLE_NAME);
    public static final QTestCaseBulkDelete TEST_CASE_BULK_DELETE = new QTestCaseBulkDelete(TEST_CASE_BULK_DELETE_TABLE_NAME);
    public static final QTestDataEntry TEST_DATA_ENTRY = new QTestDataEntry(TEST_DATA_ENTRY_NAME);
    public static final QStepParameter STEP_PARAMETER = new QStepParameter(STEP_PARAMETER_NAME);
    public static final QTestCaseDelete TEST_CASE_DELETE = new QTestCaseDelete(TEST_CASE_DELETE_NAME);
    public static final QTestCaseDeleteItem TEST_CASE_DELETE_ITEM = new QTestCaseDeleteItem(TEST_CASE_DELETE_ITEM_NAME);

    /**
     * Built the same way from the names above, and shared by every caller like the other fields.
     */
    public static final QMigration MIGRATION = new QMigration(MIGRATION_NAME);
    public static final QMigrationUserMap MIGRATION_USER_MAP = new QMigrationUserMap(MIGRATION_USER_MAP_NAME);
    public static final QDeletionStatus DELETION_STATUS = new QDeletionStatus(DELETION_STATUS_NAME);

    public static final QDatasetItem DATASET_ITEM = new QDatasetItem(DATASET_ITEM_NAME);

    /**
     * The only Q object in this class built on TEST_CASE_TABLE_NAME; the field name is used as it
     * stands.
     */
    public static final QTestCase TEST_CASE_TEMPORARY_MAPPING_DONT_USE = new QTestCase(TEST_CASE_TABLE_NAME);

    /**
     * The single QCustomFieldValue instance, built on CUSTOM_FIELD_VALUE_NAME.
     */
    public static final QCustomFieldValue CUSTOM_FIELD_VALUE_WITH_FOLDER_MAPPING = new QCustomFieldValue(CUSTOM_FIELD_VALUE_NAME);
}
