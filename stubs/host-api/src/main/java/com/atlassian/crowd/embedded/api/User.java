// Stands in for the host's com.atlassian.crowd.embedded.api.User (only named as a parameter type).
package com.atlassian.crowd.embedded.api;

public interface User {
}
