// Stands in for the network side of the cloud migration: serves the cloud backend stand-in (CloudBackend) under
// /backend and the S3 bucket stand-in (S3Receiver) under /s3/<bucket>, on the loopback interface only.
package stubs.cloud;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CloudStubServer {
    public static final int DEFAULT_PORT = 8091;
    public static final String BACKEND_PATH = "/backend";
    public static final String BUCKET = "migration";

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final S3Receiver s3Receiver = new S3Receiver();
    private final CloudBackend backend;

    /** Port 0 takes a free port. */
    public CloudStubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        backend = new CloudBackend(s3Receiver, baseUrl() + "/s3/" + BUCKET);
        server.createContext(BACKEND_PATH, backend);
        server.createContext("/s3/" + BUCKET, s3Receiver);
        // Parts of a multipart upload arrive in parallel.
        server.setExecutor(executor);
    }

    public static void main(String[] args) throws IOException {
        CloudStubServer stubServer = new CloudStubServer(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        stubServer.start();
        System.out.println("Cloud backend stand-in at " + stubServer.backendUrl());
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public String baseUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    /** The value for "cloud-ecs-backend-path". */
    public String backendUrl() {
        return baseUrl() + BACKEND_PATH;
    }

    public CloudBackend backend() {
        return backend;
    }

    public S3Receiver s3Receiver() {
        return s3Receiver;
    }

    static void respond(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        if (contentType != null) {
            exchange.getResponseHeaders().set("Content-Type", contentType);
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
