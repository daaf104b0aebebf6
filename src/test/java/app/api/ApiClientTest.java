/*
 * Starts a small HTTP server on loopback for each test, points ApiClient at it through the
 * agoldenkey.baseUrl system property and records the raw query of each request, so a test can
 * check which token the client sent. ApiClient.instance is cleared before and after, so the
 * singleton is rebuilt against this server and no later test reuses a client aimed at a stopped
 * one.
 */
package app.api;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.example.agoldenkey.business.mine.bean.CommonBean;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** ApiClient's interceptor sends the token saved at login with every request. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    private HttpServer server;
    /**
     * A copy-on-write list because the server handler adds from its own thread while the test
     * thread reads.
     */
    private final List<String> queries = new CopyOnWriteArrayList<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through getAddress when the
        // base URL is built.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/gateway/common", exchange -> {
            queries.add(exchange.getRequestURI().getRawQuery());
            byte[] body = "{\"code\":1,\"msg\":\"ok\",\"data\":{}}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty("agoldenkey.baseUrl", "http://localhost:" + server.getAddress().getPort() + "/api/gateway/");
        ApiClient.instance = null;
    }

    @After
    public void stopServer() {
        server.stop(0);
        System.clearProperty("agoldenkey.baseUrl");
        ApiClient.instance = null;
    }

    private CommonBean callCommon() {
        // blockingFirst waits for the reply, so each call's query is recorded before the next line
        // runs.
        return ApiClient.getInstance().create(RemoteApiService.class).getCommonInfo().blockingFirst();
    }

    @Test
    public void tokenIsReadAgainForEachRequest() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferencesUtil.getInstance(context).putString("token", "first");
        callCommon();
        // logout clears the token; the next request must not carry the old one
        SharedPreferencesUtil.getInstance(context).putString("token", "");
        callCommon();

        assertEquals("token=first", queries.get(0));
        assertEquals("token=", queries.get(1));
    }
}
