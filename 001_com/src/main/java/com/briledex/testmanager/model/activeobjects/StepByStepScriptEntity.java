package com.briledex.testmanager.model.activeobjects;

import net.java.ao.OneToMany;
import net.java.ao.schema.Table;

/**
 * A script made of ordered steps; the row itself holds only its id.
 */
@Table("StepByStepScript")
public interface StepByStepScriptEntity extends TestScriptEntity {

    /**
     * No order is implied here. StepEntity.getIndex gives each step's position.
     */
    @OneToMany(reverse = "getStepByStepScript")
    StepEntity[] getSteps();
}
