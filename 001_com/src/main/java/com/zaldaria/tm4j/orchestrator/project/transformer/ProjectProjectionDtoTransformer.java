/*
 * Copies the values of a loosely typed input map onto an existing project DTO, keeping the DTO's
 * identifiers, and returns that same DTO instance.
 */
package com.zaldaria.tm4j.orchestrator.project.transformer;

import com.zaldaria.tm4j.common.dto.projections.ProjectProjectionDTO;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;

public class ProjectProjectionDtoTransformer {

    public static ProjectProjectionDTO mergeDataFromPrivateApi(Map<String, Object> projectInput,
                                                               ProjectProjectionDTO currentProject) {
        // Both identifier keys are removed from the caller's map itself, so populate can never
        // overwrite the project's id.
        projectInput.remove("id");
        projectInput.remove("projectId");
        try {
            // BeanUtils.populate writes straight into currentProject, converting map values to the
            // property types.
            BeanUtils.populate(currentProject, projectInput);
            return currentProject;
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException("Unable to map received data into Project properties", e);
        }
    }
}
