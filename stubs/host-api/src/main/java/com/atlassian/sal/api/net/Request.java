// Stands in for the host's com.atlassian.sal.api.net.Request; only its method types are used.
package com.atlassian.sal.api.net;

public interface Request {
    enum MethodType {
        GET
    }
}
