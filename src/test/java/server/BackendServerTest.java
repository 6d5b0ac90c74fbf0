/*
 * Checks the HTTP backend directly, without the app. It seeds one user from a temporary JSON file
 * and starts the server with port 0, then reads the address from baseUrl. It runs a password login
 * with a wrong and then a right password, adds and searches a project with the token, expects 401
 * without a token, and logs in by SMS with the code the server recorded. The server is stopped in
 * finally, so it stops even when an assertion fails.
 */
package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Scanner;

import org.junit.Test;

public class BackendServerTest {

    @Test
    public void loginAddListAndExpiredToken() throws Exception {
        File seed = File.createTempFile("seed", ".json");
        Files.write(seed.toPath(), "{\"users\":[{\"phone\":\"13800000000\",\"password\":\"pw1\"}]}".getBytes(StandardCharsets.UTF_8));
        BackendServer server = new BackendServer(0, seed.getPath()).start();
        try {
            String base = server.baseUrl();
            JsonObject bad = call("POST", base + "auth/login", "{\"username\":\"13800000000\",\"password\":\"x\"}", null);
            assertTrue(bad.get("msg").getAsString().contains("密码错误"));
            JsonObject login = call("POST", base + "auth/login", "{\"username\":\"13800000000\",\"password\":\"pw1\"}", null);
            String token = login.getAsJsonObject("data").get("access_token").getAsString();

            JsonObject added = call("POST", base + "app/wb/project/add", "{\"projectName\":\"桥梁\"}", token);
            assertEquals(200, added.get("code").getAsInt());
            // The projectName filter is percent-encoded; the one added project matches it, so
            // total is 1.
            JsonObject list = call("GET", base + "app/wb/project/list?pageNum=1&pagSize=10&projectName=%E6%A1%A5", null, token);
            assertEquals(1, list.get("total").getAsInt());
            assertEquals("桥梁", list.getAsJsonArray("rows").get(0).getAsJsonObject().get("projectName").getAsString());
            // The add call returns the new id as data, and it is the same id the server stored on
            // the record.
            assertEquals(added.get("data").getAsString(), server.records("app/wb/project").get(0).get("id").getAsString());

            // call reads getInputStream, which throws for an HTTP error status, so this check
            // depends on the 401 coming as the JSON code of a normal response.
            assertEquals(401, call("GET", base + "app/wb/project/list", null, null).get("code").getAsInt());

            call("POST", base + "auth/sms/send/login", "{\"mobile\":\"13900000000\"}", null);
            String code = server.lastSmsCode("13900000000");
            assertNotNull(code);
            JsonObject sms = call("POST", base + "auth/sms/login", "{\"mobile\":\"13900000000\",\"code\":\"" + code + "\"}", null);
            String token2 = sms.getAsJsonObject("data").get("access_token").getAsString();
            assertEquals("13900000000", call("GET", base + "app/user/info", null, token2).getAsJsonObject("data").get("phone").getAsString());
        } finally {
            server.stop();
        }
    }

    /**
     * Sends one request and parses the whole response body as a JSON object. The token goes into
     * the Authorization header as it is, with no prefix added. A body is written only when json is
     * non-null, which also switches the connection to output.
     */
    private static JsonObject call(String method, String url, String json, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("Authorization", token);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        // The \A delimiter makes next() return the whole stream at once; an empty body would make
        // next() throw NoSuchElementException.
        try (InputStream in = c.getInputStream(); Scanner sc = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return JsonParser.parseString(sc.next()).getAsJsonObject();
        }
    }
}
