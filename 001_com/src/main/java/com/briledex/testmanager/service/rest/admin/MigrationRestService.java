/*
 * Exposes admin REST endpoints, behind web sudo, for starting and following a migration to the
 * cloud. Start and pre-upload requests are copied from their DTOs into parameter objects and
 * passed to MigrationService, which returns a transfer id sent back as {"transferId": ...}. That
 * id, together with the cloud token, is then used to rerun the import or to fetch status. A
 * separate endpoint parses an uploaded user-export file through MigrationInputParser.
 */
package com.briledex.testmanager.service.rest.admin;

import com.zaldaria.tm4j.migration.MigrationService;
import com.zaldaria.tm4j.migration.zsma.ZsmaAttachmentsPreUploadParams;
import com.zaldaria.tm4j.migration.zsma.ZsmaMigrationParams;
import com.zaldaria.tm4j.migration.zsma.client.JsonUtils;
import com.zaldaria.tm4j.migration.zsma.client.JwtUtils;
import com.atlassian.plugins.rest.common.multipart.FilePart;
import com.atlassian.plugins.rest.common.multipart.MultipartFormParam;
import com.atlassian.sal.api.websudo.WebSudoRequired;
import com.briledex.testmanager.service.rest.admin.dto.RerunZsmaMigrationImportDTO;
import com.briledex.testmanager.service.rest.admin.dto.StartPreUploadDTO;
import com.briledex.testmanager.service.rest.admin.dto.StartZsmaMigrationDTO;
import com.briledex.testmanager.service.rest.publicapi.MessageObjectHelper;
import com.briledex.testmanager.utils.CollectionUtils;
import com.welvitro.zephyrscale.model.migration.zsma.ZsmaMigrationDetails;

import java.util.Map;

import javax.inject.Inject;
import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Path("/migration")
@WebSudoRequired
public class MigrationRestService {
    private static final Logger LOG = LoggerFactory.getLogger(MigrationRestService.class);

    private final MigrationService migrationService;
    private final MigrationInputParser migrationInputParser;

    @Inject
    MigrationRestService(MigrationService migrationService, MigrationInputParser migrationInputParser) {
        this.migrationService = migrationService;
        this.migrationInputParser = migrationInputParser;
    }

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response startMigration(StartZsmaMigrationDTO startZsmaMigrationDTO) {
        // The chunk size is copied as is and is null when the request omits it; project keys
        // arrive as a set even if the JSON held a single string, through the DTO's custom
        // deserializer.
        ZsmaMigrationParams migrationParams =
                new ZsmaMigrationParams()
                        .setProjectKeys(startZsmaMigrationDTO.getProjectKeys())
                        .setCloudToken(startZsmaMigrationDTO.getCloudToken())
                        .setChunkSize(startZsmaMigrationDTO.getChunkSize());

        // The cloud URL is not taken from the request but read out of the cloud token, parsed as a
        // JWT. Any failure, such as a malformed token, becomes a 400 whose body is a message
        // object with the exception text, and no migration is started.
        try {
            String cloudUrl = JwtUtils.getBaseUrlFromJwtToken(startZsmaMigrationDTO.getCloudToken());
            migrationParams.setCloudUrl(cloudUrl);
        } catch (Exception e) {
            return Response
                    .status(Response.Status.BAD_REQUEST)
                    .entity(MessageObjectHelper.createMessageObject(e.getMessage()))
                    .build();
        }

        // Only reached after the token was parsed, so the parameters carry the cloud URL taken
        // from it.
        String transferId = migrationService.startZsmaMigration(migrationParams);

        Map<String, String> result = CollectionUtils.newHashMap("transferId", transferId);
        return Response.ok(result).build();
    }

    @POST
    @Path("/rerun-import")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response rerunMigrationImport(RerunZsmaMigrationImportDTO rerunZsmaMigrationImportDTO) {
        // Answers 200 with an empty body once the service call returns; exceptions from it
        // propagate.
        migrationService.rerunZsmaMigrationImport(rerunZsmaMigrationImportDTO.getTransferId(),
                rerunZsmaMigrationImportDTO.getCloudToken());
        return Response.ok().build();
    }

    @GET
    @Path("/{transferId}")
    @Produces(MediaType.APPLICATION_JSON)
    public Response status(
            @PathParam("transferId") String transferId,
            @QueryParam("cloudToken") String cloudToken
    ) {
        // The token comes from the query string; the details are turned into a JSON string by
        // JsonUtils, and that string is the response entity.
        ZsmaMigrationDetails details = migrationService.getZsmaMigrationDetails(transferId, cloudToken);
        return Response.ok(JsonUtils.toJson(details)).build();
    }

    @POST
    @Path("/attachments-pre-upload")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response startAttachmentsPreUpload(StartPreUploadDTO startZsmaMigrationDTO) {
        // Unlike startMigration, no cloud URL or chunk size is set and the token is not parsed
        // before the call.
        ZsmaAttachmentsPreUploadParams zsmaAttachmentsPreUploadParams = new ZsmaAttachmentsPreUploadParams()
                .setCloudToken(startZsmaMigrationDTO.getCloudToken())
                .setProjectKeys(startZsmaMigrationDTO.getProjectKeys());
        String transferId = migrationService.startAttachmentsPreUpload(zsmaAttachmentsPreUploadParams);

        Map<String, String> result = CollectionUtils.newHashMap("transferId", transferId);
        return Response.ok(result).build();
    }

    @POST
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Path("/create-user-mapping")
    public Response createUserMapping(@MultipartFormParam("file") FilePart filePart) {
        // Any exception, including the one for a missing file part, is logged and answered with a
        // 500 and an empty string body, so the client gets no detail of the cause.
        try {

            Map<String, Object> userMapping = migrationInputParser.createUserMapping(filePart);

            return Response.ok(userMapping).build();

        } catch (Exception e) {
            LOG.error("parseZsmaStartMigrationParameters error:", e);

            return Response.serverError()
                    .entity("")
                    .build();
        }
    }

}
