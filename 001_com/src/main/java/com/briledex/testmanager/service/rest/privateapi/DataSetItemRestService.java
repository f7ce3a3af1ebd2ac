/*
 * Reports how many test cases refer to a given data set item, reading the count through
 * DataSetItemFacade.
 */
package com.briledex.testmanager.service.rest.privateapi;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.core.dataset.dto.DataSetTestCaseCountDto;
import com.zaldaria.tm4j.core.datasetitem.DataSetItemFacade;

import javax.inject.Inject;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

@Path("/datasetitem")
public class DataSetItemRestService {

    private final DataSetItemFacade dataSetItemFacade;

    @Inject
    public DataSetItemRestService(DataSetItemFacade dataSetItemFacade) {
        this.dataSetItemFacade = dataSetItemFacade;
    }

    @GET
    @Path("{id}/testcases/count")
    @Produces({MediaType.APPLICATION_JSON})
    public Response getDependentTestCasesCount(@PathParam("id") int dataSetItemId) {
        // The facade wraps the count DTO in a ServiceResult.
        ServiceResult<DataSetTestCaseCountDto> dependentTestCasesCount = dataSetItemFacade.getDatasetItemReferencesInTestCasesCount(dataSetItemId);
        // Only the result payload is written to the body, always with status 200.
        return Response.ok(dependentTestCasesCount.getResult()).build();
    }
}
