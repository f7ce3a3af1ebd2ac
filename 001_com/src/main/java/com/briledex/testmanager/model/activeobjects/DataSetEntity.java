/*
 * Active Objects entity for a named, ordered data set in a project, whose items are
 * DataSetItemEntity rows pointing back to it.
 */
package com.briledex.testmanager.model.activeobjects;

import net.java.ao.Entity;
import net.java.ao.OneToMany;
import net.java.ao.Preload;
import net.java.ao.schema.Index;
import net.java.ao.schema.Indexes;
import net.java.ao.schema.Table;

@Table("DataSet")
@Preload({ "name", "projectId" })
@Indexes({ @Index(name = "projectId", methodNames = "getProjectId") })
public interface DataSetEntity extends Entity {

    public Integer getIndex();

    public void setIndex(Integer index);

    public String getName();

    public void setName(String name);

    public Integer getProjectId();

    public void setProjectId(Integer projectId);

    @OneToMany(reverse = "getDataSet")
    public DataSetItemEntity[] getItems();

}
