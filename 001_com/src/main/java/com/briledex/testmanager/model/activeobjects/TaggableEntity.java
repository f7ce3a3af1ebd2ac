package com.briledex.testmanager.model.activeobjects;

import net.java.ao.Entity;

/**
 * An entity that carries project labels. Each implementing entity declares how its labels are
 * joined.
 */
public interface TaggableEntity extends Entity {

    LabelEntity[] getLabels();

    Integer getProjectId();
}
