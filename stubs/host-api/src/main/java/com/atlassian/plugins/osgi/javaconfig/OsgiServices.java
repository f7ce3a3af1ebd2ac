// Stands in for the host's com.atlassian.plugins.osgi.javaconfig.OsgiServices. There is no OSGi
// framework on the stand-in host: an exported service is recorded in an in-memory registry under
// its interfaces, where the host looks it up, until its registration is unregistered.
package com.atlassian.plugins.osgi.javaconfig;

import java.util.ArrayList;
import java.util.Dictionary;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.osgi.framework.ServiceReference;
import org.osgi.framework.ServiceRegistration;
import org.springframework.beans.factory.FactoryBean;

public class OsgiServices {
    private static final List<Export> EXPORTS = new CopyOnWriteArrayList<>();

    public static <T> FactoryBean<ServiceRegistration> exportOsgiService(T service, ExportOptions options) {
        return new FactoryBean<ServiceRegistration>() {
            @Override
            public ServiceRegistration getObject() {
                Export export = new Export(service, options.getInterfaces());
                EXPORTS.add(export);
                return export;
            }

            @Override
            public Class<?> getObjectType() {
                return ServiceRegistration.class;
            }
        };
    }

    /** The services exported under the given interface, in export order. */
    public static <S> List<S> getExportedServices(Class<S> serviceInterface) {
        List<S> services = new ArrayList<>();
        for (Export export : EXPORTS) {
            if (export.interfaces.contains(serviceInterface)) {
                services.add(serviceInterface.cast(export.service));
            }
        }
        return services;
    }

    private static class Export implements ServiceRegistration<Object> {
        private final Object service;
        private final List<Class<?>> interfaces;

        Export(Object service, List<Class<?>> interfaces) {
            this.service = service;
            this.interfaces = interfaces;
        }

        @Override
        public ServiceReference<Object> getReference() {
            // Null in this stub; OSGi returns the service's reference.
            return null;
        }

        @Override
        public void setProperties(Dictionary<String, ?> properties) {
        }

        @Override
        public void unregister() {
            // Repeat calls do nothing here; OSGi throws IllegalStateException.
            EXPORTS.remove(this);
        }
    }
}
