/*
 * Renders a folder id column as that folder's full path, looked up in the supplied folder tree.
 */
package com.briledex.testmanager.service.reports.export.fieldFormatters;

import com.briledex.testmanager.model.FolderTree;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.Expression;

public class FolderFieldFormatter implements FieldFormatter {

    private final Expression expression;
    private final FolderTree folderTree;

    public FolderFieldFormatter(Expression expression, FolderTree folderTree) {
        this.expression = expression;
        this.folderTree = folderTree;
    }

    @Override
    public String format(Tuple tuple) {
        Object value = tuple.get(expression);
        if (value != null) {
            // The id is parsed from the value's text form, so both numeric and string columns
            // work. Non-numeric text throws NumberFormatException.
            return folderTree.getFolderById(Integer.valueOf(value.toString())).getFullPath();
        }
        return null;
    }

}
