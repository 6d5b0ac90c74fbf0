/*
 * Backend stand-in routes for contract templates (see BackendServer): getBizId hands out a new id for a
 * template being written; add stores the template as new (auditStatus "0") with its creation time; doAuth
 * sets the auditStatus of the template or work point whose id it names. Records live in the family
 * "app/contract/template".
 * Subcontracts live in the family the list (listA) and deleteA read, "app/contract/info/a": the
 * create/edit steps of app/contract/new/info (one/add stores a new one, status "0", with its creation time;
 * one/two/three/online/compare update merge what they send into the record of that id; compare also
 * names the compared file as the result address) and its detail read it; deleteA removes a subcontract or an owner contract (listOwner's
 * family) and answers the id it removed. A subcontract's deductions (family "app/contract/new/settle") are
 * listed by its id (infoId). batchSave stores the picked quantity items under the subcontract (family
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
    static final String PARTS = "app/contract/info/a";
    static final String OWNERS = "app/contract/info/owner";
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
                    JsonObject c = find(srv.records(PARTS), r.param("id"));
                    if (c == null) return BackendServer.fail("数据不存在");
                    for (Map.Entry<String, JsonElement> e : r.params.entrySet()) c.add(e.getKey(), e.getValue());
                    if (step.equals("compare")) c.add("compareResult", r.params.get("contractDetail"));
                    return BackendServer.ok(c.get("id"));
                }
            });
        }
        s.route("app/contract/new/info/detail", (srv, r) -> {
            synchronized (srv) {
                JsonObject c = find(srv.records(PARTS), r.param("id"));
                return c == null ? BackendServer.fail("数据不存在") : BackendServer.ok(c);
            }
        });
        s.route("app/contract/info/deleteA/", (srv, r) -> {
            String id = r.path.substring(r.path.lastIndexOf('/') + 1);
            synchronized (srv) {
                String family = find(srv.records(PARTS), id) != null ? PARTS : OWNERS;
                JsonObject c = find(srv.records(family), id);
                if (c == null || !srv.remove(family, c)) return BackendServer.fail("数据不存在");
            }
            JsonObject o = BackendServer.ok(null);
            o.addProperty("bizId", id);
            return o;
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
                JsonObject c = find(srv.records(PARTS), infoId);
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

    private static JsonObject find(Iterable<JsonObject> all, String id) {
        for (JsonObject c : all) if (c.has("id") && c.get("id").getAsString().equals(id)) return c;
        return null;
    }
}
