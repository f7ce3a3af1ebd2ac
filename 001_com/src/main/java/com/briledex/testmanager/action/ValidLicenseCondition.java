/*
 * Web condition and helper that passes when licensing is turned off by the "atm.licensing.enabled"
 * property (default true) or when the plugin licence manager reports a defined, valid licence. The
 * property is read once per instance and cached.
 */
package com.briledex.testmanager.action;

import com.zaldaria.tm4j.common.utils.PropertyReader;
import com.atlassian.plugin.PluginParseException;
import com.atlassian.plugin.web.Condition;
import com.atlassian.upm.api.license.PluginLicenseManager;
import com.atlassian.upm.api.license.entity.PluginLicense;
import com.atlassian.upm.api.util.Option;

import java.util.Map;

public class ValidLicenseCondition implements Condition {

    private final PluginLicenseManager pluginLicenseManager;
    private final PropertyReader propertyReader;
    /**
     * Boxed so that null means the property has not been read yet.
     */
    private Boolean licensingIsEnabled;

    public ValidLicenseCondition(PluginLicenseManager pluginLicenseManager, PropertyReader propertyReader) {
        super();
        this.pluginLicenseManager = pluginLicenseManager;
        this.propertyReader = propertyReader;
    }

    @Override
    public void init(Map<String, String> map) throws PluginParseException {

    }

    @Override
    public boolean shouldDisplay(Map<String, Object> map) {
        return hasValidLicense();
    }

    /**
     * With licensing disabled this returns true without checking any licence, so the panels and
     * pages guarded by it stay visible.
     */
    boolean hasValidLicense() {
        if(!licensingIsEnabled()){
            return true;
        }
        Option<PluginLicense> license = pluginLicenseManager.getLicense();
        // isDefined is tested first so that isValid can call get on the Option.
        return license.isDefined() && isValid(license);
    }

    private boolean licensingIsEnabled() {
        if(licensingIsEnabled == null) {
            // An absent property falls back to true, so licensing stays on unless it is switched
            // off explicitly.
            licensingIsEnabled = propertyReader.readBooleanProperty("atm.licensing.enabled", true);
        }
        return licensingIsEnabled;
    }

    private boolean isValid(Option<PluginLicense> pluginLicense) {
        return pluginLicense.get().isValid();
    }
}
