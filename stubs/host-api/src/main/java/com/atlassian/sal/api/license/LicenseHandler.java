// Stands in for the host's com.atlassian.sal.api.license.LicenseHandler: the stand-in host holds
// no product licence, so every product answers null.
package com.atlassian.sal.api.license;

public class LicenseHandler {
    public SingleProductLicenseDetailsView getProductLicenseDetails(String productKey) {
        return null;
    }
}
