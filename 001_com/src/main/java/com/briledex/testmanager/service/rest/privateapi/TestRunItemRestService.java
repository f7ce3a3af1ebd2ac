/*
 * Exposes a single bulk save endpoint for test run items under /testrunitem; it passes the whole
 * request DTO to the bulk save service and turns the validation result that comes back into the
 * HTTP status.
 */
package com.briledex.testmanager.service.rest.privateapi;

import static javax.ws.rs.core.MediaType.APPLICATION_JSON;

import com.briledex.testmanager.service.testrunitem.TestRunItemsBulkSaveDTO;
import com.briledex.testmanager.service.testrunitem.TestRunItemsBulkSaveService;
import com.briledex.testmanager.service.validation.ValidationResult;

import javax.inject.Inject;
import javax.ws.rs.Consumes;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Response;

@Path("/testrunitem")
public class TestRunItemRestService {

    private final TestRunItemsBulkSaveService testRunItemsBulkSaveService;

    @Inject
    public TestRunItemRestService(TestRunItemsBulkSaveService testRunItemsBulkSaveService) {
        this.testRunItemsBulkSaveService = testRunItemsBulkSaveService;
    }

    @PUT
    @Path("/bulk/save")
    @Consumes(APPLICATION_JSON)
    @Produces(APPLICATION_JSON)
    public Response bulkSaveTestRunItems(TestRunItemsBulkSaveDTO testRunItemsBulkSaveDTO) {
        // If the returned validation result has errors, the reply is 400 with that result as the
        // body; otherwise an empty 200 is sent.
        ValidationResult validationResult = testRunItemsBulkSaveService.save(testRunItemsBulkSaveDTO);
        if (validationResult.hasError()) {
            return Response.status(Response.Status.BAD_REQUEST).entity(validationResult).build();
        }
        return Response.ok().build();
    }

}
