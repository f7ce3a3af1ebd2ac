/*
 * A web-fragment condition that shows its item only to a user with a remote user key whom
 * UserRestrictionService permits under the stored global access restriction.
 */
package com.briledex.testmanager.webfragment.conditions;

import com.atlassian.activeobjects.external.ActiveObjects;
import com.atlassian.plugin.PluginParseException;
import com.atlassian.plugin.web.Condition;
import com.briledex.testmanager.model.activeobjects.AccessRestrictionEntity;
import com.briledex.testmanager.service.UserRestrictionService;
import com.briledex.testmanager.service.publicservice.CommonServices;

import java.util.Map;

import net.java.ao.Query;

import org.springframework.beans.factory.annotation.Autowired;

public class ATMUserCondition  implements Condition {
    private final ActiveObjects activeObjects;
    private final UserRestrictionService userRestrictionService;
    private final CommonServices commonServices;

    @Autowired
    public ATMUserCondition(ActiveObjects activeObjects, UserRestrictionService userRestrictionService, CommonServices commonServices) {
        this.activeObjects = activeObjects;
        this.userRestrictionService = userRestrictionService;
        this.commonServices = commonServices;
    }

    @Override
    public void init(Map<String, String> map) throws PluginParseException {

    }

    @Override
    public boolean shouldDisplay(Map<String, Object> map) {
        String remoteUserKey = commonServices.getRemoteUserKey();
        // Without a remote user key the item is hidden and no restriction is loaded.
        if (remoteUserKey == null) {
            return false;
        }
        // The restriction is handed over as loaded, whether or not one exists; what a null
        // restriction means is decided by hasPermission.
        return userRestrictionService.hasPermission(remoteUserKey, loadAccessRestriction());
    }

    /**
     * Looks up the AccessRestrictionEntity named GlobalRestriction; if several rows share the name
     * the first returned is used, and null is returned when none exists.
     */
    private AccessRestrictionEntity loadAccessRestriction() {
        Query query = Query.select().where("NAME = ?", "GlobalRestriction");
        AccessRestrictionEntity[] restrictions = activeObjects.find(AccessRestrictionEntity.class, query);
        if (restrictions.length > 0) {
            return restrictions[0];
        }
        return null;
    }
}
