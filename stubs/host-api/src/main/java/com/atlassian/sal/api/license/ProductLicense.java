// Stands in for the host's com.atlassian.sal.api.license.ProductLicense.
package com.atlassian.sal.api.license;

public interface ProductLicense {
    int getNumberOfUsers();
}
