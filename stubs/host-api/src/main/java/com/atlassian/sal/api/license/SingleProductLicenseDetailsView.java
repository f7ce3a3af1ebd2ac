// Stands in for the host's com.atlassian.sal.api.license.SingleProductLicenseDetailsView.
package com.atlassian.sal.api.license;

public interface SingleProductLicenseDetailsView extends BaseLicenseDetails, ProductLicense {
}
