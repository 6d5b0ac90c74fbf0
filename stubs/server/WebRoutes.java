/*
 * Backend stand-in routes for logging in on a PC by scanning its code (see BackendServer): the PC shows a code
 * with a uuid; auth/qrcode/scan marks that uuid scanned by the caller, auth/qrcode/scan/confirm confirms it.
 * The codes are kept in the family "auth/qrcode", one record per uuid with its status.
 */
package server;

import com.google.gson.JsonObject;

final class WebRoutes {
    static final String CODES = "auth/qrcode";

    private WebRoutes() {
    }

    static void install(BackendServer s) {
        s.route("auth/qrcode/scan", (srv, r) -> {
            String uuid = r.param("uuid");
            if (uuid == null) return BackendServer.fail("二维码已失效");
            synchronized (srv) {
                JsonObject code = find(srv, uuid);
                if (code == null) {
                    code = new JsonObject();
                    code.addProperty("uuid", uuid);
                    srv.put(CODES, code);
                }
                code.addProperty("status", "scanned");
                code.add("userId", r.user.get("userId"));
            }
            return BackendServer.ok(null);
        });
        s.route("auth/qrcode/scan/confirm", (srv, r) -> {
            synchronized (srv) {
                JsonObject code = find(srv, r.param("uuid"));
                if (code == null || !"scanned".equals(code.get("status").getAsString()))
                    return BackendServer.fail("二维码已失效");
                code.addProperty("status", "confirmed");
            }
            return BackendServer.ok(null);
        });
    }

    private static JsonObject find(BackendServer srv, String uuid) {
        for (JsonObject c : srv.records(CODES))
            if (c.has("uuid") && c.get("uuid").getAsString().equals(uuid)) return c;
        return null;
    }
}
