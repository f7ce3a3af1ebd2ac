package com.briledex.testmanager.service.rest.privateapi;

import com.zaldaria.tm4j.api.service.common.ServiceResult;
import com.zaldaria.tm4j.core.dataset.DataSetFacade;
import com.zaldaria.tm4j.core.dataset.dto.DataSetTestCaseCountDto;
import com.briledex.testmanager.service.DataSetService;

import java.util.List;
import java.util.Map;

import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

/*
 This allows to perform CRUD operations on DataSet
 */
@Path("/dataset")
public class DataSetRestService {

    private final DataSetService dataSetService;
    private final DataSetFacade dataSetFacade;

    public DataSetRestService(DataSetService dataSetService, DataSetFacade dataSetFacade) {
        this.dataSetService = dataSetService;
        this.dataSetFacade = dataSetFacade;
    }

    /**
     * This will get all data sets in a project
     *
     * @param projectId The Jira project Id
     */
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Response getAllDataSets(@QueryParam("projectId")int projectId) {
        // A missing projectId query parameter binds as 0 for the primitive int, so the service
        // receives 0 rather than failing here.
        return Response.ok(dataSetService.getAllDataSets(projectId)).build();
    }

    /**
     * This will create a data set.
     *
     * @param dataSetFields The data set name and optional input values and description.
     */
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response createDataSet(Map<String, Object> dataSetFields) {
        // The raw field map goes straight to the service; no field is checked here, so the service
        // alone decides which keys are required.
        return Response.ok(dataSetService.save(dataSetFields)).build();
    }

    /**
     * This will update a single data set.
     *
     * @param id
     *            The id of the data set
     * @param dataSetFields
     *            List of data set fields
     */
    @PUT
    @Path("{id}")
    @Consumes(MediaType.APPLICATION_JSON)
    public Response updateDataSet(@PathParam("id") int id, Map<String, Object> dataSetFields) {
        return Response.ok(dataSetService.update(id, dataSetFields)).build();
    }

    /**
     * This will update data sets in bulk
     *
     * @param dataSetFields List of data sets' fields
     */
    @PUT
    @Path("/bulk")
    @Consumes(MediaType.APPLICATION_JSON)
    public Response updateTestCaseStatus(List<Map<String, Object>> dataSetFields) {
        // The response body is always empty; callers get no per-item result for the bulk update.
        dataSetService.updateAll(dataSetFields);
        return Response.ok().build();
    }

    /**
     * This will delete a data set.
     *
     * @param id
     *            The id of the data set.
     */
    @DELETE
    @Path("{id}")
    public Response deleteDataSet(@PathParam("id") int id) {
        // Deletion goes through the facade rather than the service, so any rules the facade
        // applies on delete are the ones in force here.
        dataSetFacade.delete(id);
        return Response.ok().build();
    }

    /**
     * This will get amount of test cases to which this data set belongs to.
     *
     * @param dataSetId
     *            The id of the data set.
     */
    @GET
    @Path("{id}/testcases/count")
    @Produces(MediaType.APPLICATION_JSON)
	public Response getDependentTestCasesCount(@PathParam("id") int dataSetId) {
		// Only the result of the ServiceResult is returned, so any error information it carries is
		// not passed on in this response.
		ServiceResult<DataSetTestCaseCountDto> dependentTestCasesCount = dataSetFacade.getDatasetReferencesInTestCasesCount(dataSetId);
		return Response.ok(dependentTestCasesCount.getResult()).build();
	}

}
