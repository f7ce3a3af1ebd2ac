package com.zaldaria.tm4j.bdd.exception;

/**
 * Checked failure for steps whose source lines cannot be laid out again as script text.
 */
public class ConvertStepToStringException extends Exception {

    public ConvertStepToStringException(Long stepLine) {
        super(String.format("Invalid step line %d", stepLine));
    }

    /**
     * lineText is the text of the step that runs into the previous step's lines.
     */
    public ConvertStepToStringException(Long stepLine, String lineText) {
        super(String.format("Step at line %d overlaps the lines of the previous step: %s", stepLine, lineText));
    }
}
