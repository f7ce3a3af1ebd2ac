/*
 * Active Objects entity for a configurable option value in a project, such as a result status or
 * priority, with the Group enum deciding which option list it belongs to. Each row carries a name,
 * description, i18n key, color, icon class, order index, and default and archived flags.
 */
package com.briledex.testmanager.model.activeobjects;

import net.java.ao.Accessor;
import net.java.ao.Entity;
import net.java.ao.Mutator;
import net.java.ao.schema.Index;
import net.java.ao.schema.Indexes;
import net.java.ao.schema.Table;

/**
 * The table is named ResultStatus, yet rows of every Group are stored in it.
 */
@Table("ResultStatus")
@Indexes({ @Index(name = "projectId", methodNames = "getProjectId") })
public interface OptionValueEntity extends Entity {

	public enum Group {
		TEST_RESULT_STATUS,
		TEST_CASE_PRIORITY,
		TEST_CASE_CATEGORY,
		TEST_CASE_STATUS,
		ITERATION,
		ENVIRONMENT,
		TEST_RUN_STATUS,
		TEST_PLAN_STATUS
	}

	public Integer getProjectId();

	public void setProjectId(Integer projectId);

	public String getName();

	public void setName(String name);

	public String getDescription();

	public void setDescription(String description);

	public String getI18nKey();

	public void setI18nKey(String i18nKey);

	public String getColor();

	public void setColor(String color);

	// Both accessors are mapped to the column named Default instead of one derived from
	// getIsDefault.
	@Accessor("Default")
	public boolean getIsDefault();

	@Mutator("Default")
	public void setIsDefault(boolean isDefault);

	public Integer getIndex();

	public void setIndex(Integer index);

	public Group getGroup();

	public void setGroup(Group group);

	public String getIconClass();

	public void setIconClass(String iconClass);

	public Boolean getIsArchived();

	public void setIsArchived(Boolean isArchived);

}
