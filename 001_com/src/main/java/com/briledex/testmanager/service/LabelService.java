package com.briledex.testmanager.service;

import java.util.List;
import java.util.Map;

/**
 * Lookups and clean-up go by project id, while update and delete go by label id.
 */
public interface LabelService {
	List<String> getLabelsByName(int projectId, String nameLike);
	List<Map<String, Object>> getAllLabels(int projectId, boolean includeCount);
	void update(int id, Map<String, Object> labelFields);
	void updateAll(List<Map<String, Object>> labelsFields);
	Map<String, Object> create(Map<String, Object> fields);
	/**
	 * A null targetLabelId deletes the label without moving its uses to another label.
	 */
	void delete(int labelId, Integer targetLabelId);
	Map<String, Object> deleteUnusedLabels(int projectId);
}
