// Stands in for the host REST plug-in's Jersey 1 support of @MultipartFormParam: fills the
// parameter with the named part of the request's MultipartForm, read once per request.
package com.atlassian.plugins.rest.common.multipart.jersey;

import com.atlassian.plugins.rest.common.multipart.FilePart;
import com.atlassian.plugins.rest.common.multipart.MultipartForm;
import com.atlassian.plugins.rest.common.multipart.MultipartFormParam;
import com.sun.jersey.api.core.HttpContext;
import com.sun.jersey.api.model.Parameter;
import com.sun.jersey.core.spi.component.ComponentContext;
import com.sun.jersey.core.spi.component.ComponentScope;
import com.sun.jersey.server.impl.inject.AbstractHttpContextInjectable;
import com.sun.jersey.spi.inject.Injectable;
import com.sun.jersey.spi.inject.InjectableProvider;

import javax.ws.rs.ext.Provider;

@Provider
public class MultipartFormParamInjectableProvider implements InjectableProvider<MultipartFormParam, Parameter> {
    private static final String FORM_PROPERTY = MultipartForm.class.getName();

    @Override
    public ComponentScope getScope() {
        return ComponentScope.PerRequest;
    }

    @Override
    public Injectable<FilePart> getInjectable(ComponentContext componentContext, MultipartFormParam param, Parameter parameter) {
        if (parameter.getParameterClass() != FilePart.class) {
            return null;
        }
        return new AbstractHttpContextInjectable<FilePart>() {
            @Override
            public FilePart getValue(HttpContext context) {
                MultipartForm form = (MultipartForm) context.getProperties().get(FORM_PROPERTY);
                if (form == null) {
                    form = context.getRequest().getEntity(MultipartForm.class);
                    context.getProperties().put(FORM_PROPERTY, form);
                }
                return form.getFilePart(param.value());
            }
        };
    }
}
