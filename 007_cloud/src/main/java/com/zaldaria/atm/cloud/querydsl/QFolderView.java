/*
 * Query type for the folder view that adds no columns to its same-named superclass; it supplies a
 * shared instance aliased FOLDER_VIEW and forwards each constructor unchanged.
 */
package com.zaldaria.atm.cloud.querydsl;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;

public class QFolderView extends com.zaldaria.atm.cloud.querydsl.generated.QFolderView  {


    /**
     * QFolderView is a stub model type for FolderView type
     */
     public static final QFolderView folderView = new QFolderView("FOLDER_VIEW");

   /**
    * The variable string becomes this path's alias in the SQL that QueryDSL renders.
    */
   public QFolderView(String variable) {
        super(variable);
    }

    public QFolderView(String variable, String schema, String table) {
        super(variable, schema, table);
    }

    public QFolderView(String variable, String schema) {
        super(variable, schema);
    }

    public QFolderView(Path<? extends com.zaldaria.atm.cloud.querydsl.generated.QFolderView> path) {
        super(path);
    }

    public QFolderView(PathMetadata metadata) {
        super(metadata);
    }

}
