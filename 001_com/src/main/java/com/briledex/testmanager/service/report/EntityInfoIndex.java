/*
 * Maps integer ids to a name and key pair held in the inner TestCaseInfo: addInfo fills the map
 * and the getters read it back by id, and adding an id again replaces its earlier pair.
 */
package com.briledex.testmanager.service.report;

import java.util.HashMap;
import java.util.Map;

public class EntityInfoIndex {

    private final Map<Integer, TestCaseInfo> index = new HashMap<Integer, TestCaseInfo>();

    public EntityInfoIndex() {}

    public void addInfo(Integer id, String name, String key) {
        index.put(id, new TestCaseInfo(name, key));
    }

    public TestCaseInfo getById(Integer id) {
        return this.index.get(id);
    }

    /**
     * Throws NullPointerException for an id that was never added, whereas getById returns null in
     * that case; getKeyById behaves the same way.
     */
    public String getNameById(Integer id) {
        return this.index.get(id).name;
    }

    public String getKeyById(Integer id) {
        return this.index.get(id).key;
    }

    public class TestCaseInfo {

        String name;
        String key;

        TestCaseInfo(String name, String key) {
            this.name = name;
            this.key = key;
        }
    }
}
