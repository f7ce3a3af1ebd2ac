// Stands in for the host's com.atlassian.plugins.osgi.javaconfig.ExportOptions: the interfaces a
// service is exported under.
package com.atlassian.plugins.osgi.javaconfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ExportOptions {
    private final List<Class<?>> interfaces;

    private ExportOptions(List<Class<?>> interfaces) {
        this.interfaces = interfaces;
    }

    public static ExportOptions as(Class<?> mainInterface, Class<?>... extraInterfaces) {
        List<Class<?>> interfaces = new ArrayList<>();
        interfaces.add(mainInterface);
        interfaces.addAll(Arrays.asList(extraInterfaces));
        return new ExportOptions(interfaces);
    }

    List<Class<?>> getInterfaces() {
        return interfaces;
    }
}
