/*
 * Maps a field name to a parser that writes one cell value into a TestCaseElement, and provides
 * shared helpers for trimming values and building the test script. Each constant's setValue
 * normalises its input through trimValue or trimRichTextValue, and getParser finds the constant
 * from the lowerCamel field name used in mappings. A test case holds one script of type plain, bdd
 * or steps. Plain and BDD values are kept only while the current script is empty. The three step
 * parsers and setCustomFieldValue write into the last unindexed step, creating and attaching the
 * script and step as needed.
 */
package com.zaldaria.atm.fileimporter.databuilder;

import com.zaldaria.atm.fileimporter.BuilderUtils;
import com.zaldaria.atm.fileimporter.datamapping.ExcelLabelHandler;
import com.zaldaria.atm.fileimporter.elements.CustomFieldElement;
import com.zaldaria.atm.fileimporter.elements.IssueElement;
import com.zaldaria.atm.fileimporter.elements.TestCaseElement;
import com.zaldaria.atm.fileimporter.elements.TestScriptElement;
import com.zaldaria.atm.fileimporter.elements.TestScriptStepElement;
import com.google.common.base.CaseFormat;
import com.google.common.base.Joiner;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

public enum TestCaseFieldParser {
    NAME {
        @Override
        public void setValue(TestCaseElement testCaseElement, String value) {
            // A blank name becomes null; the builder treats a blank name cell as a continuation
            // row.
            testCaseElement.setName(trimValue(value));
        }
    },
    OBJECTIVE {
        @Override
        public void setValue(TestCaseElement testCaseElement, String value) {
            testCaseElement.setObjective(trimRichTextValue(value));
        }
    },
    PRECONDITION {
        @Override
        public void setValue(TestCaseElement testCaseElement, String value) {
            testCaseElement.setPrecondition(trimRichTextValue(value));
        }
    },
    FOLDER {
        @Override
        public void setValue(TestCaseElement testCaseElement, String value) {
            // Example: " a / /b " trims to "a / /b" and splits into "a ", " " and "b". The blank
            // part is dropped, giving "a/b"; a blank cell stores null.
            String folder = trimValue(value);
            if (folder != null && !folder.isEmpty()) {
                String[] split = folder.split("/");
                ArrayList<String> validFolderNames = new ArrayList<>();
                for (int i = 0; i < split.length; i++) {
                    split[i] = trimValue(split[i]);
                    if (split[i] != null)
                        validFolderNames.add(split[i]);
                }
                folder = Joiner.on("/").join(validFolderNames);
            }
            testCaseElement.setFolder(folder);
        }
    },
    PRIORITY_ID {
        @Override
        public void setValue(TestCaseElement testCaseElement, String value) {
            testCaseElement.setPriority(trimValue(value));
        }
    },
    STATUS_ID {
        @Override
        public void setValue(TestCaseElement testCaseElement, String value) {
            testCaseElement.setStatus(trimValue(value));
        }
    },
    COMPONENT_ID {
        @Override
        public void setValue(TestCaseElement testCaseElement, String value) {
            testCaseElement.setComponent(trimValue(value));
        }
    },
    ESTIMATED_TIME {
        @Override
        public void setValue(TestCaseElement testCaseElement, String value) {
            String trimmedValue = trimValue(value);
            if (trimmedValue == null || trimmedValue.isEmpty()) {
                return;
            }

            // Whole numbers, optionally ending in .0, are multiplied by 1000, so 2 or 2.0 becomes
            // 2000. Other text such as 1.5 is stored as given, untrimmed. Values above 2147483
            // wrap around in the int multiplication.
            if (integerRegex.matcher(trimmedValue).matches()) {
                Integer intValue = Double.valueOf(value).intValue() * 1000;
                testCaseElement.setEstimatedTime(intValue.toString());
            } else {
                testCaseElement.setEstimatedTime(value);
            }
        }
    },
    OWNER {
        @Override
        public void setValue(TestCaseElement testCaseElement, String value) {
            testCaseElement.setOwner(trimValue(value));
        }
    },
    OWNER_ACCOUNT_ID {
        @Override
        public void setValue(TestCaseElement testCaseElement, String value) {
            testCaseElement.setOwnerAid(trimValue(value));
        }
    },
    LABELS {
        @Override
        public void setValue(TestCaseElement testCaseElement, String value) {
            testCaseElement.setLabels(ExcelLabelHandler.handleLabelsValue(trimValue(value)));
        }
    },
    COVERAGE {
        @Override
        public void setValue(TestCaseElement testCaseElement, String value) {
            String trimmedValue = trimValue(value);
            if (trimmedValue == null || trimmedValue.isEmpty()) {
                return;
            }

            // Each comma-separated key that isn't blank is appended as an issue, so "A-1, ,B-2"
            // adds two issues to those the case already holds.
            String[] split = trimmedValue.split(",");
            for (int i = 0; i < split.length; i++) {
                String issueKey = trimValue(split[i]);
                if (issueKey != null) {
                    IssueElement issueElement = new IssueElement();
                    issueElement.setKey(issueKey);
                    testCaseElement.getIssues().add(issueElement);
                }
            }
        }
    },
    TEST_SCRIPT_PLAIN_TEXT {
        @Override
        public void setValue(TestCaseElement testCaseElement, String value) {
            // Set only while the current script is null or empty, so a filled BDD or step script
            // from an earlier column keeps precedence. A step script whose steps are all blank is
            // replaced.
            if (!isNullOrEmpty(testCaseElement.getTestScriptElement())) {
                return;
            }

            TestScriptElement plainTextTestScript = new TestScriptElement();
            plainTextTestScript.setType(PLAIN);
            plainTextTestScript.setDetails(trimRichTextValue(value));
            testCaseElement.setTestScriptElement(plainTextTestScript);
        }
    },
    TEST_SCRIPT_BDD {
        @Override
        public void setValue(TestCaseElement testCaseElement, String value) {
            if (!isNullOrEmpty(testCaseElement.getTestScriptElement())) {
                return;
            }

            TestScriptElement bddTestScript = new TestScriptElement();
            bddTestScript.setType(BDD);
            // Unlike plain text, BDD details are stored untrimmed and keep their raw line breaks.
            bddTestScript.setDetails(value);
            testCaseElement.setTestScriptElement(bddTestScript);
        }
    },
    TEST_SCRIPT_STEP_BY_STEP_DESCRIPTION {
        @Override
        public void setValue(TestCaseElement testCaseElement, String value) {
            TestScriptElement scriptElement = getTestScriptElement(testCaseElement);

            // A filled plain-text script blocks steps; a blank one has already been swapped for a
            // new steps script by getTestScriptElement.
            if (scriptElement.getType().equals(PLAIN)) {
                return;
            }

            // Description, test data and expected result from the same row land in one step,
            // because getStepElement returns the still unindexed last step.
            TestScriptStepElement stepElement = getStepElement(scriptElement);
            stepElement.setDescription(trimRichTextValue(value));
            setTestScriptElement(testCaseElement, scriptElement, stepElement);
        }
    },
    TEST_SCRIPT_STEP_BY_STEP_TEST_DATA {
        @Override
        public void setValue(TestCaseElement testCaseElement, String value) {
            TestScriptElement scriptElement = getTestScriptElement(testCaseElement);

            if (scriptElement.getType().equals(PLAIN)) {
                return;
            }

            TestScriptStepElement stepElement = getStepElement(scriptElement);
            stepElement.setTestData(trimRichTextValue(value));
            setTestScriptElement(testCaseElement, scriptElement, stepElement);
        }
    },
    TEST_SCRIPT_STEP_BY_STEP_EXPECTED_RESULT {
        @Override
        public void setValue(TestCaseElement testCaseElement, String value) {
            TestScriptElement scriptElement = getTestScriptElement(testCaseElement);

            if (scriptElement.getType().equals(PLAIN)) {
                return;
            }

            TestScriptStepElement stepElement = getStepElement(scriptElement);
            stepElement.setExpectedResult(trimRichTextValue(value));
            setTestScriptElement(testCaseElement, scriptElement, stepElement);
        }
    };

    public static final String STEPS = "steps";
    public static final String PLAIN = "plain";
    public static final String BDD = "bdd";
    /**
     * Matches digits with an optional .0 fraction, e.g. 15 or 15.0 but not 15.5.
     */
    private static final Pattern integerRegex = Pattern.compile("\\d+(\\.0)?");

    public static String trimRichTextValue(String value) {
        String trimmedValue = trimValue(value);
        // Example: " a\nb " becomes "a<br />b", and blank input gives null. Only line feeds are
        // replaced, so a carriage return before one stays.
        return trimmedValue == null ? null : trimmedValue.replaceAll("\\n", "<br />");
    }

    public abstract void setValue(TestCaseElement testCaseElement, String value);

    public static String trimValue(String value) {
        if(value == null)
            return null;

        // Blank input maps to null, so callers test a single null instead of both null and empty
        // strings.
        String trimmedValue = value.trim();
        if (trimmedValue.isEmpty()) {
            return null;
        }

        return BuilderUtils.replaceNullCharacter(trimmedValue);
    }

    /**
     * Step custom fields go into the current step like the other step values, so they share a step
     * with the row's description and data. A filled plain script discards them.
     */
    public static void setCustomFieldValue(TestCaseElement testCaseElement, String fieldName, String type, String value, String dateFormat) {
        TestScriptElement scriptElement = getTestScriptElement(testCaseElement);

        if (scriptElement.getType().equals(PLAIN)) {
            return;
        }

        TestScriptStepElement stepElement = getStepElement(scriptElement);
        List<CustomFieldElement> customFields = stepElement.getCustomFields();
        CustomFieldElement customFieldElement;
        if (dateFormat != null) {
            customFieldElement = new CustomFieldElement(dateFormat);
        } else {
            customFieldElement = new CustomFieldElement();
        }
        customFieldElement.setName(fieldName);
        customFieldElement.setValue(trimRichTextValue(value));
        customFieldElement.setType(type);
        customFields.add(customFieldElement);
        stepElement.setCustomFields(customFields);
        // Attaches the step and the script when either was newly created, which is why every step
        // setter ends with this call.
        setTestScriptElement(testCaseElement, scriptElement, stepElement);
    }

    public String getFieldName() {
        // Inverse of getParser, e.g. PRIORITY_ID gives priorityId.
        return CaseFormat.UPPER_UNDERSCORE.to(CaseFormat.LOWER_CAMEL, this.name());
    }

    public static TestCaseFieldParser getParser(String fieldName) {
        // Example: testScriptStepByStepDescription converts to
        // TEST_SCRIPT_STEP_BY_STEP_DESCRIPTION; an unknown name makes valueOf throw
        // IllegalArgumentException.
        String enumName = CaseFormat.LOWER_CAMEL.to(CaseFormat.UPPER_UNDERSCORE, fieldName);
        return valueOf(enumName);
    }

    private static void setTestScriptElement(TestCaseElement testCaseElement, TestScriptElement scriptElement,
                                             TestScriptStepElement stepElement) {
        if (scriptElement.getSteps() == null) {
            scriptElement.setSteps(new ArrayList<>());
        }

        // The contains check stops a reused last step from being appended again when several
        // columns of one row write to it.
        if (!scriptElement.getSteps().contains(stepElement)) {
            scriptElement.getSteps().add(stepElement);
        }
        testCaseElement.setTestScriptElement(scriptElement);
    }

    // A last step that already has an index belongs to an earlier row, so a new step is started
    private static TestScriptStepElement getStepElement(TestScriptElement scriptElement) {
        if (scriptElement.getSteps() == null || scriptElement.getSteps().isEmpty()) {
            return new TestScriptStepElement();
        }

        TestScriptStepElement lastStep = scriptElement.getSteps().get(scriptElement.getSteps().size() - 1);
        // Example: after row one the builder sets that step's index to 0, so row two's first step
        // value gets a new step, which stays unindexed and shared until that row ends.
        if (lastStep.getIndex() != null) {
            return new TestScriptStepElement();
        }
        return lastStep;
    }

    private static TestScriptElement getTestScriptElement(TestCaseElement testCaseElement) {
        TestScriptElement testScriptElement = testCaseElement.getTestScriptElement();
        // The new steps script is returned unattached. The caller's setTestScriptElement attaches
        // it, replacing a missing or empty plain script.
        if (testScriptElement == null || (testScriptElement.getType().equals(PLAIN) && isNullOrEmpty(testScriptElement))) {
            TestScriptElement scriptElement = new TestScriptElement();
            scriptElement.setType(STEPS);
            scriptElement.setSteps(new ArrayList<>());
            return scriptElement;
        } else {
            return testScriptElement;
        }
    }

    private static boolean isNullOrEmpty(TestScriptElement testScriptElement) {
        if (testScriptElement == null) {
            return true;
        }

        // Plain and BDD scripts are empty when their details are null or empty. A steps script is
        // empty when no step has a non-blank description, test data or expected result; step
        // custom fields don't count.
        if (testScriptElement.getType().equals(PLAIN) || testScriptElement.getType().equals(BDD)) {
            return testScriptElement.getDetails() == null || testScriptElement.getDetails().isEmpty();
        }

        if (testScriptElement.getSteps() == null || testScriptElement.getSteps().isEmpty()) {
            return true;
        }

        for (TestScriptStepElement testScriptStepElement : testScriptElement.getSteps()) {
            if (StringUtils.isNotBlank(testScriptStepElement.getDescription())
                    || StringUtils.isNotBlank(testScriptStepElement.getTestData())
                    || StringUtils.isNotBlank(testScriptStepElement.getExpectedResult())) {
                return false;
            }
        }

        return true;
    }
}
