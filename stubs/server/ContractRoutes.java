/*
 * Backend stand-in routes for contract templates (see BackendServer): getBizId hands out a new id for a
 * template being written; add stores the template as new (auditStatus "0") with its creation time; doAuth
 * sets the auditStatus of the template or work point whose id it names. Records live in the family
 * "app/contract/template".
 */
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

final class ContractRoutes {
    static final String TEMPLATES = "app/contract/template";

    private ContractRoutes() {
    }

    static void install(BackendServer s) {
        s.route("app/contract/template/getBizId", (srv, r) -> {
            synchronized (srv) {
                return BackendServer.ok(new JsonPrimitive(String.valueOf(srv.newId())));
            }
        });
        s.route("app/contract/template/add", (srv, r) -> {
            JsonObject t = new JsonObject();
            for (Map.Entry<String, com.google.gson.JsonElement> e : r.params.entrySet()) t.add(e.getKey(), e.getValue());
            if (!t.has("auditStatus")) t.addProperty("auditStatus", "0");
            t.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            synchronized (srv) {
                srv.put(TEMPLATES, t);
            }
            return BackendServer.ok(t.get("id"));
        });
        s.route("app/contract/template/doAuth", (srv, r) -> {
            String id = r.param("id");
            synchronized (srv) {
                for (JsonObject t : srv.records(TEMPLATES)) {
                    if (t.has("id") && t.get("id").getAsString().equals(id)) {
                        t.addProperty("auditStatus", r.param("auditStatus"));
                        return BackendServer.ok(null);
                    }
                }
            }
            return BackendServer.fail("记录不存在");
        });
    }
}
