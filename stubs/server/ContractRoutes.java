/*
 * Backend stand-in routes for contract templates (see BackendServer): getBizId hands out a new id for a
 * template being written; add stores the template as new (auditStatus "0") with its creation time; doAuth
 * sets the auditStatus of the template or work point whose id it names. Records live in the families
 * "app/contract/template" and "app/wb/project/workPoint".
 * Owner contracts (family "app/contract/info/owner", listed by listOwner, edited by modifyOwner): addBaseOwner
 * stores a new one (status "0") with its creation time, addDetailedOwner merges its step-3 fields into the
 * record of that id, detailedOwner/{id} answers it; deleteA/{id} removes an owner contract or a subcontract
 * (family "app/contract/info/a") and names the removed id in bizId.
 * The seal SDK's seal/apply/* calls answer in its own envelope {code:0,message,result}: auth answers the
 * authorisation record (family "seal/apply/auth": {businessId, sealId, auth:{id,leftCount,...}, seal:{...}})
 * of that business and seal; use/logs sets the left count of the authorisation auth.id = sealAuthId and
 * keeps the log; images and reshoot/image keep the evidence photo (family "file", with sealAuthId);
 * complete marks the authorisation completed; long/press is acknowledged.
 * Subcontracts live in the family the list (listA) and deleteA read, "app/contract/info/a": the
 * create/edit steps of app/contract/new/info (one/add stores a new one, status "0", with its creation time;
 * one/two/three/online/compare update merge what they send into the record of that id; compare also
 * names the compared file as the result address) and its detail read it. A subcontract's deductions
 * (family "app/contract/new/settle") are listed by its id (infoId). batchSave stores the picked quantity items under the subcontract (family
 * "app/contract/quantity/item/detailed", listed by detailed/{infoId}) and answers the subcontract's total,
 * which it also keeps as its contractAmount; getQuantityAmount/{infoId} answers the same total.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

final class ContractRoutes {
    static final String TEMPLATES = "app/contract/template";
    static final String WORK_POINTS = "app/wb/project/workPoint";
    static final String OWNERS = "app/contract/info/owner";
    static final String PARTS = "app/contract/info/a";
    static final String SEAL_AUTHS = "seal/apply/auth";
    static final String SETTLES = "app/contract/new/settle";
    static final String ITEMS = "app/contract/quantity/item/detailed";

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
            for (Map.Entry<String, JsonElement> e : r.params.entrySet()) t.add(e.getKey(), e.getValue());
            if (!t.has("auditStatus")) t.addProperty("auditStatus", "0");
            t.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            synchronized (srv) {
                srv.put(TEMPLATES, t);
            }
            return BackendServer.ok(t.get("id"));
        });
        s.route("app/contract/new/info/one/add", (srv, r) -> {
            JsonObject c = new JsonObject();
            for (Map.Entry<String, JsonElement> e : r.params.entrySet()) c.add(e.getKey(), e.getValue());
            c.addProperty("status", "0");
            c.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            synchronized (srv) {
                srv.put(PARTS, c);
            }
            return BackendServer.ok(c.get("id"));
        });
        for (String step : new String[]{"one", "two", "three", "online", "compare"}) {
            s.route("app/contract/new/info/" + step + "/update", (srv, r) -> {
                synchronized (srv) {
                    JsonObject c = find(srv, PARTS, r.param("id"));
                    if (c == null) return BackendServer.fail("数据不存在");
                    for (Map.Entry<String, JsonElement> e : r.params.entrySet()) c.add(e.getKey(), e.getValue());
                    if (step.equals("compare")) c.add("compareResult", r.params.get("contractDetail"));
                    return BackendServer.ok(c.get("id"));
                }
            });
        }
        s.route("app/contract/new/info/detail", (srv, r) -> {
            synchronized (srv) {
                JsonObject c = find(srv, PARTS, r.param("id"));
                return c == null ? BackendServer.fail("数据不存在") : BackendServer.ok(c);
            }
        });
        s.route("app/contract/new/settle/list", (srv, r) -> BackendServer.list(of(srv.records(SETTLES), "infoId", r.param("id")), r));
        s.route("app/contract/quantity/item/batchSave", (srv, r) -> {
            String infoId = r.param("infoId");
            synchronized (srv) {
                for (JsonElement e : r.body.getAsJsonObject().getAsJsonArray("quantityItemList")) {
                    JsonObject item = e.getAsJsonObject();
                    item.addProperty("infoId", infoId);
                    srv.put(ITEMS, item);
                }
                double total = total(srv, infoId);
                JsonObject c = find(srv, PARTS, infoId);
                if (c != null) c.addProperty("contractAmount", total);
                return BackendServer.ok(new JsonPrimitive(total));
            }
        });
        s.route("app/contract/quantity/item/getQuantityAmount/", (srv, r) -> {
            synchronized (srv) {
                return BackendServer.ok(new JsonPrimitive(total(srv, r.path.substring(r.path.lastIndexOf('/') + 1))));
            }
        });
        s.route("app/contract/quantity/item/detailed/", (srv, r) ->
                BackendServer.list(of(srv.records(ITEMS), "infoId", r.path.substring(r.path.lastIndexOf('/') + 1)), r));
        s.route("app/contract/template/doAuth", (srv, r) -> {
            String id = r.param("id");
            synchronized (srv) {
                for (String family : new String[]{TEMPLATES, WORK_POINTS}) {
                    JsonObject t = find(srv, family, id);
                    if (t != null) {
                        t.addProperty("auditStatus", r.param("auditStatus"));
                        return BackendServer.ok(null);
                    }
                }
            }
            return BackendServer.fail("记录不存在");
        });
        s.route("app/contract/info/addBaseOwner", (srv, r) -> {
            if (!r.body.isJsonObject()) return BackendServer.fail("参数错误");
            JsonObject c = r.body.getAsJsonObject();
            if (!c.has("status")) c.addProperty("status", "0");
            c.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            synchronized (srv) {
                return BackendServer.ok(srv.put(OWNERS, c).get("id"));
            }
        });
        s.route("app/contract/info/addDetailedOwner", (srv, r) -> {
            synchronized (srv) {
                JsonObject c = find(srv, OWNERS, r.param("id"));
                if (c == null) return BackendServer.fail("记录不存在");
                for (Map.Entry<String, JsonElement> e : r.params.entrySet()) c.add(e.getKey(), e.getValue());
                return BackendServer.ok(c.get("id"));
            }
        });
        s.route("app/contract/info/detailedOwner/", (srv, r) -> {
            synchronized (srv) {
                JsonObject c = find(srv, OWNERS, r.path.substring(r.path.lastIndexOf('/') + 1));
                return c == null ? BackendServer.fail("记录不存在") : BackendServer.ok(c);
            }
        });
        s.route("app/contract/info/deleteA/", (srv, r) -> {
            String id = r.path.substring(r.path.lastIndexOf('/') + 1);
            synchronized (srv) {
                for (String family : new String[]{OWNERS, PARTS}) {
                    JsonObject c = find(srv, family, id);
                    if (c != null && srv.remove(family, c)) {
                        JsonObject out = BackendServer.ok(null);
                        out.addProperty("bizId", id);
                        return out;
                    }
                }
            }
            return BackendServer.fail("记录不存在");
        });
        installSeal(s);
    }

    static void installSeal(BackendServer s) {
        s.route("seal/apply/auth", (srv, r) -> {
            synchronized (srv) {
                for (JsonObject a : srv.records(SEAL_AUTHS))
                    if (same(a, "businessId", r.param("businessId")) && same(a, "sealId", r.param("sealId"))) return sdk(0, a);
            }
            return sdk(1, null);
        });
        s.route("seal/apply/use/logs", (srv, r) -> {
            synchronized (srv) {
                JsonObject a = sealAuth(srv, r.param("sealAuthId"));
                if (a == null) return sdk(1, null);
                a.getAsJsonObject("auth").addProperty("leftCount", Integer.parseInt(r.param("leftCount")));
                srv.put("seal/apply/use/logs", r.params.deepCopy());
            }
            return sdk(0, null);
        });
        BackendServer.Route photo = (srv, r) -> {
            synchronized (srv) {
                if (r.files.isEmpty() || sealAuth(srv, r.param("sealAuthId")) == null) return sdk(1, null);
                for (JsonObject f : r.files) srv.put(BackendServer.FILES, f);
            }
            return sdk(0, null);
        };
        s.route("seal/apply/images", photo);
        s.route("seal/apply/reshoot/image", photo);
        s.route("seal/apply/complete", (srv, r) -> {
            synchronized (srv) {
                JsonObject a = sealAuth(srv, r.param("sealAuthId"));
                if (a == null) return sdk(1, null);
                a.addProperty("completed", true);
            }
            return sdk(0, null);
        });
        s.route("seal/apply/long/press", (srv, r) -> sdk(0, null));
    }

    /** The seal SDK's envelope: code 0 is success. */
    private static JsonObject sdk(int code, JsonElement result) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", code == 0 ? "SUCCESS" : "用印授权不存在");
        o.add("result", result);
        return o;
    }

    private static JsonObject sealAuth(BackendServer srv, String authId) {
        for (JsonObject a : srv.records(SEAL_AUTHS))
            if (a.has("auth") && same(a.getAsJsonObject("auth"), "id", authId)) return a;
        return null;
    }

    private static boolean same(JsonObject o, String key, String value) {
        return value != null && o.has(key) && o.get(key).getAsString().equals(value);
    }

    private static JsonObject find(BackendServer srv, String family, String id) {
        for (JsonObject c : srv.records(family)) if (c.has("id") && c.get("id").getAsString().equals(id)) return c;
        return null;
    }

    private static List<JsonObject> of(List<JsonObject> all, String field, String value) {
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject c : all) if (c.has(field) && c.get(field).getAsString().equals(value)) hits.add(c);
        return hits;
    }

    private static double total(BackendServer srv, String infoId) {
        double total = 0;
        for (JsonObject item : of(srv.records(ITEMS), "infoId", infoId))
            if (item.has("totalAmount")) total += item.get("totalAmount").getAsDouble();
        return total;
    }
}
