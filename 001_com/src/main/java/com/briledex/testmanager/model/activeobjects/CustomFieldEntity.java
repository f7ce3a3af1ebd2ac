/*
 * Active Objects entity that defines a per-project custom field. It holds a name, description,
 * ordering index, required and archived flags, a value type, the category of object the field
 * applies to, and its options. The nested CustomFieldType enum tells callers which typed column of
 * a CustomFieldValueEntity holds the value for a field of that type.
 */
package com.briledex.testmanager.model.activeobjects;

import com.briledex.testmanager.model.mapper.InternalField;

import net.java.ao.Entity;
import net.java.ao.OneToMany;
import net.java.ao.Preload;
import net.java.ao.schema.Index;
import net.java.ao.schema.Indexes;
import net.java.ao.schema.Table;

@Table("CustomField")
@Preload
@Indexes({ @Index(name = "projectId", methodNames = "getProjectId") })
public interface CustomFieldEntity extends Entity {

    // Each constant overrides getValue to read one typed column of a value row. The two text types
    // read the string column, while NUMBER and the single-choice list read the int column.
    public enum CustomFieldType {
        SINGLE_LINE_TEXT {
            @Override
            public Object getValue(CustomFieldValueEntity value) {
                return value.getStringValue();
            }

        },
        MULTI_LINE_TEXT {
            @Override
            public Object getValue(CustomFieldValueEntity value) {
                return value.getStringValue();
            }
        },
        NUMBER {
            @Override
            public Object getValue(CustomFieldValueEntity value) {
                return value.getIntValue();
            }

        },
        DATE {
            @Override
            public Object getValue(CustomFieldValueEntity value) {
                return value.getDateValue();
            }

        },
        /**
         * A single-choice selection is read from the int column, unlike the multi-choice list
         * below, which reads the string column.
         */
        SINGLE_CHOICE_SELECT_LIST {
            @Override
            public Object getValue(CustomFieldValueEntity value) {
                return value.getIntValue();
            }
        },
        CHECKBOX {
            @Override
            public Object getValue(CustomFieldValueEntity value) {
                return value.getBooleanValue();
            }
        },
        DECIMAL {
            @Override
            public Object getValue(CustomFieldValueEntity value) {
                return value.getDecimalValue();
            }

        },
        /**
         * Multi-choice selections and user lists are both read from the string column.
         */
        MULTI_CHOICE_SELECT_LIST {
            @Override
            public Object getValue(CustomFieldValueEntity value) {
                return value.getStringValue();
            }
        },
        USER_LIST {
            @Override
            public Object getValue(CustomFieldValueEntity value) {
                return value.getStringValue();
            }
        };

        /**
         * Returns the typed value boxed as Object, so a caller must cast it to match the constant;
         * for example, DATE yields whatever getDateValue returns.
         */
        public abstract Object getValue(CustomFieldValueEntity value);

    }

    public enum CustomFieldCategory {
        TEST_PLAN, TEST_RUN, TEST_STEP, TEST_EXECUTION, TEST_CASE, FOLDER
    }

    public Integer getProjectId();

    public void setProjectId(Integer projectId);

    // CustomFieldValueComparator sorts values by this index and treats a null index as 0.
    public Integer getIndex();

    public void setIndex(Integer index);

    public String getName();

    public void setName(String name);

    public String getDescription();

    public void setDescription(String description);

    public boolean getRequired();

    public void setRequired(boolean required);

    // Boolean wrapper, so archived may be null, unlike the primitive required flag above.
    public Boolean getArchived();

    public void setArchived(Boolean archived);

    public CustomFieldType getType();

    public void setType(CustomFieldType type);

    @InternalField
    public CustomFieldCategory getCategory();

    public void setCategory(CustomFieldCategory category);

    // Options whose getCustomField refers back to this field.
    @OneToMany(reverse = "getCustomField")
    public CustomFieldOptionEntity[] getOptions();

}
