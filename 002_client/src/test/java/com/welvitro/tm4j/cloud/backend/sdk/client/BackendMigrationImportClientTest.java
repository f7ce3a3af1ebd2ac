/*
 * Drives BackendMigrationImportClient end to end against a CloudStubServer started fresh for each
 * test, so no migration, project or S3 object carries over between tests. The client sits on
 * BackendHttpClient and HttpRequestCreator sharing one ObjectMapper configured by
 * ObjectMapperProvider, and each test calls client methods in sequence, then reads the result back
 * through another client call or the server's recorded state.
 */
package com.welvitro.tm4j.cloud.backend.sdk.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.welvitro.tm4j.cloud.spring.sdk.HttpRequestCreator;
import com.welvitro.tm4j.cloud.spring.sdk.Tm4jHttpClient;
import com.welvitro.zephyrscale.model.enums.MigrationStatus;
import com.welvitro.zephyrscale.model.migration.zsma.S3ZsmaUploadDetails;
import com.welvitro.zephyrscale.model.migration.zsma.ZsmaMigrationDetails;
import com.welvitro.zephyrscale.model.migration.zsma.ZsmaMigrationEventInput;
import com.welvitro.zephyrscale.model.migration.zsma.ZsmaMigrationRerunImportInput;
import com.zaldaria.cloud.model.tm4j.ImmutableMigrationProgress;
import com.zaldaria.cloud.model.tm4j.ProjectMigrationInfo;
import com.zaldaria.cloud.model.tm4j.input.ImmutableMigrationLabelInput;
import com.zaldaria.cloud.model.tm4j.input.ImmutableMigrationProjectInput;
import com.zaldaria.cloud.model.tm4j.input.ImmutableProjectMigrationInput;
import com.zaldaria.cloud.model.tm4j.input.MigrationLabelInput;
import com.zaldaria.tm4j.service.objectmapper.ObjectMapperProvider;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.LongStream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import stubs.cloud.CloudStubServer;

class BackendMigrationImportClientTest {

    /**
     * Passed as the token on every client call; the server side here does not need it to be a real
     * signed token.
     */
    private static final String JWT = "cloud-token";

    private CloudStubServer cloud;
    private BackendMigrationImportClient client;

    @BeforeEach
    void start() throws Exception {
        cloud = new CloudStubServer(0);
        cloud.start();
        ObjectMapper objectMapper = ObjectMapperProvider.configureObjectMapper(new ObjectMapper());
        Tm4jHttpClient httpClient = new Tm4jHttpClient.Builder().setMaxIdleConnections(5).setKeepAliveMillis(5_000L)
                .setTraceIdSupplier(() -> "trace").build();
        BackendHttpClient backendHttpClient = new BackendHttpClient(httpClient, cloud.backendUrl());
        client = new BackendMigrationImportClient(objectMapper, backendHttpClient, new HttpRequestCreator(objectMapper));
    }

    @AfterEach
    void stop() {
        cloud.stop();
    }

    @Test
    void exportFilesAreUploadedNotifiedAndImported() {
        // After the first of two files the migration must still report IN_PROGRESS.
        upload("t-1", "projects.csv");

        assertEquals(MigrationStatus.IN_PROGRESS, client.getZsmaMigrationDetails("t-1", JWT).getMigrationStatus());

        upload("t-1", "error_report.txt");

        // Once the second file is uploaded and notified, the details must read SUCCESS with "2
        // files imported" and percent 100.
        assertEquals(new ZsmaMigrationDetails("t-1", MigrationStatus.SUCCESS, "2 files imported", 100),
                client.getZsmaMigrationDetails("t-1", JWT));
        ZsmaMigrationRerunImportInput rerun = new ZsmaMigrationRerunImportInput();
        rerun.setTransferId("t-1");
        // After the two uploads and this rerun, the server must count exactly 2 import runs for
        // transfer t-1.
        client.rerunMigrationImport(rerun, JWT);
        assertEquals(2, cloud.backend().importRuns("t-1"));
    }

    @Test
    void healthAndSupportedVersionAreChecked() {
        // The minimum version set on the server is what getMigrationAppVersion must return, and
        // the health check must not throw.
        cloud.backend().setMinimumAppVersion("2.5.0");

        client.executeHealthCheck();

        assertEquals("2.5.0", client.getMigrationAppVersion(JWT));
    }

    @Test
    void preUploadedAttachmentNamesAreReadPageByPage() {
        String keyPrefix = client.getPreUploadedAttachmentsUploadDetails(JWT).getKeyPrefix();
        // 1001 names is one more than the 1000 keys an S3 listing returns per page, so the client
        // has to follow at least one continuation to see them all.
        Set<String> names = IntStream.range(0, 1001).mapToObj(i -> "attachment-" + i + ".png").collect(Collectors.toSet());
        // Objects are stored under the prefix the client itself reported, with empty content,
        // since only the key names matter.
        names.forEach(name -> cloud.s3Receiver().objects().put(keyPrefix + name, new byte[0]));

        assertEquals(names, client.getPreUploadedAttachmentsNames(JWT));
    }

    @Test
    void importedBatchGetsNewIdsThatTheMappingsFindAgain() {
        // 401 labels with distinct server ids 1 to 401, all in Jira project 10000.
        List<MigrationLabelInput> labels = LongStream.rangeClosed(1, 401).mapToObj(serverId -> (MigrationLabelInput)
                ImmutableMigrationLabelInput.builder().serverId(serverId).name("label-" + serverId).jiraProjectId(10000L)
                        .build()).collect(Collectors.toList());

        Map<Long, Long> created = client.createLabels(labels, JWT);
        Map<Long, Long> mappings = client.getLabelMappings(Set.of(10000L), created.keySet(), JWT);

        // Every label must get its own new id: 401 distinct values.
        assertEquals(401, Set.copyOf(created.values()).size());
        // Asking for mappings by the same project and the created map's keys must give back
        // exactly the created map.
        assertEquals(created, mappings);
    }

    @Test
    void reportedProgressIsWhatTheMigrationDetailsTell() {
        // Progress is reported with the cloud model's MigrationStatus, while the details below use
        // the zephyrscale MigrationStatus; the two enums must line up for IN_PROGRESS.
        client.reportProgress("t-2", ImmutableMigrationProgress.builder()
                .status(com.zaldaria.cloud.model.tm4j.MigrationStatus.IN_PROGRESS).message("Importing test cases")
                .percent(40).migrationType("ZSMA").build(), JWT);

        assertEquals(new ZsmaMigrationDetails("t-2", MigrationStatus.IN_PROGRESS, "Importing test cases", 40),
                client.getZsmaMigrationDetails("t-2", JWT));
    }

    @Test
    void migratedProjectsAreMarkedDone() {
        // Three projects under server key server-1; project() derives each server id, e.g. 10000
        // gets 1000.
        client.createProjects(ImmutableProjectMigrationInput.builder().serverKey("server-1")
                .addProjectInput(project(10000L, "PRJ"), project(10001L, "SHOP"), project(10002L, "OPS")).build(), JWT);

        client.updateProjectsSuccess(List.of(10000L, 10001L), JWT);
        client.updateProjectsFailed(List.of(10002L), JWT);

        ProjectMigrationInfo info = client.getProjectMigrationInfo("server-1", JWT);
        // Two projects marked successful and one failed must give counts 2 and 1.
        assertEquals(List.of(2L, 1L), List.of(info.successfulProjectsCount(), info.failedProjectsCount()));
    }

    /** Gets the file's upload details, puts the file where they say and notifies the backend, as the plug-in does. */
    private void upload(String transferId, String fileName) {
        // The file name doubles as the event label, so each upload is a distinct event within the
        // same transfer.
        ZsmaMigrationEventInput payload = new ZsmaMigrationEventInput();
        payload.setTransferId(transferId);
        payload.setLabel(fileName);
        S3ZsmaUploadDetails uploadDetails = client.getMigrationUploadDetails(payload, JWT);
        // The content goes under the returned key prefix as is, with the file name's UTF-8 bytes
        // as the body.
        cloud.s3Receiver().objects().put(uploadDetails.getKeyPrefix(), fileName.getBytes(StandardCharsets.UTF_8));
        client.createMigrationTrigger(payload, JWT);
    }

    private static ImmutableMigrationProjectInput project(long jiraProjectId, String key) {
        // Server id is jiraProjectId minus 9000, e.g. 10001 gives 1001, keeping each server id
        // unique per project.
        return ImmutableMigrationProjectInput.builder().jiraProjectId(jiraProjectId).projectKey(key)
                .serverId(jiraProjectId - 9000).build();
    }
}
