/*
 * Backend stand-in routes for the work area's construct, owner-bill, menu-permission and blacklist screens (see
 * BackendServer): the construct tree of a project (levels from the parent) and its parent picker (the top constructs,
 * nested when addFlag is true), the owner bill (quantities of type 2),
 * the functions of a category grouped as the permission screens read them (added or not: wbShow "0" or "1"), the
 * visible range of a category, the hidden categories, the department tree of the company (nested by parentId; a
 * department's deptId, else its id), a department's edit (found by deptId), the new-member applications still
 * pending (no status yet) and their audit (sets the application's status), and a menu's blacklist.
 * Answers come from the stored records.
 */
package server;

import static server.BackendServer.find;
import static server.BackendServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class WorkManageRoutes {
    static final String CONSTRUCTS = "app/wb/project/construct", MENUS = "app/wb/perm/menu",
            SCOPES = "app/wb/perm/scope", HIDDEN = "app/wb/perm/hide/category", DEPTS = "app/dept",
            USERS = "app/dept/user", MENU_DETAILS = "app/wbSubject/menu", QUANTITIES = "app/wb/project/quantity",
            APPLICATIONS = "app/wb/user/apply";

    private WorkManageRoutes() {
    }

    static void install(BackendServer s) {
        s.route("app/wb/project/construct/list", (srv, r) -> {
            List<JsonObject> all = srv.records(CONSTRUCTS), hits = new ArrayList<>();
            String level = r.param("structureLevel"), parent = r.param("parentId"), project = r.param("projectId");
            for (JsonObject c : all) {
                if (project != null && !project.equals(str(c, "projectId"))) continue;
                if (level != null && !level.equals(str(c, "structureLevel"))) continue;
                if (parent != null && !parent.equals(str(c, "parentId"))) continue;
                if (level == null && parent == null && !str(c, "parentId").isEmpty() && !str(c, "parentId").equals("0")) continue;
                hits.add(level == null && parent == null ? tree(c, all) : c);
            }
            return BackendServer.list(hits, new BackendServer.Request());
        });
        s.route("app/wb/project/construct/treeSelect", (srv, r) -> {
            List<JsonObject> all = srv.records(CONSTRUCTS);
            JsonArray roots = new JsonArray();
            for (JsonObject c : all)
                if (str(c, "projectId").equals(r.param("projectId")) && (str(c, "parentId").isEmpty() || str(c, "parentId").equals("0")))
                    roots.add(node(c, all, "true".equals(r.param("addFlag"))));
            return BackendServer.ok(roots);
        });
        s.route("app/wb/project/construct/add", (srv, r) -> {
            if (!r.body.isJsonObject()) return BackendServer.fail("参数错误");
            JsonObject rec = r.body.getAsJsonObject();
            JsonObject parent = find(srv.records(CONSTRUCTS), "id", str(rec, "parentId"));
            rec.addProperty("structureLevel", parent == null ? 1 : Integer.parseInt(str(parent, "structureLevel")) + 1);
            return BackendServer.ok(srv.put(CONSTRUCTS, rec).get("id"));
        });
        s.route("app/wb/project/quantity/list/owner", (srv, r) -> {
            List<JsonObject> owner = new ArrayList<>();
            for (JsonObject q : srv.records(QUANTITIES)) if ("2".equals(str(q, "quantityType"))) owner.add(q);
            return BackendServer.list(owner, r);
        });
        s.route("app/wb/perm/addInfo", (srv, r) -> groups(srv, null, r.param("categoryId"), r.param("wbShow")));
        s.route("app/wb/perm/index", (srv, r) -> groups(srv, r.param("systemId"), null, "0"));
        s.route("app/wb/perm/addOrDelete/", (srv, r) -> {
            JsonObject m = find(srv.records(MENUS), "id", r.path.substring("app/wb/perm/addOrDelete/".length()));
            if (m == null) return BackendServer.fail("数据不存在");
            synchronized (srv) {
                m.addProperty("wbShow", "0".equals(str(m, "wbShow")) ? "1" : "0");
            }
            return BackendServer.ok(null);
        });
        s.route("app/wb/perm/modifyScope", (srv, r) -> {
            if (!r.body.isJsonObject()) return BackendServer.fail("参数错误");
            JsonObject old = find(srv.records(SCOPES), "categoryId", r.param("categoryId"));
            if (old != null) srv.remove(SCOPES, old);
            srv.put(SCOPES, r.body.getAsJsonObject());
            return BackendServer.ok(null);
        });
        s.route("app/wb/perm/hide/category", (srv, r) -> {
            if (r.param("categoryId") == null) return BackendServer.fail("参数错误");
            JsonObject rec = new JsonObject();
            rec.addProperty("categoryId", r.param("categoryId"));
            srv.put(HIDDEN, rec);
            return BackendServer.ok(null);
        });
        s.route("app/wb/perm/deptTree", (srv, r) -> BackendServer.ok(depts(srv.records(DEPTS), "")));
        s.route("app/dept/edit", (srv, r) -> {
            JsonObject d = null;
            for (JsonObject x : srv.records(DEPTS)) if (deptId(x).equals(r.param("deptId"))) d = x;
            if (d == null) return BackendServer.fail("数据不存在");
            synchronized (srv) {
                for (Map.Entry<String, JsonElement> e : r.body.getAsJsonObject().entrySet())
                    if (!e.getValue().isJsonNull()) d.add(e.getKey(), e.getValue());
            }
            return BackendServer.ok(null);
        });
        s.route("app/wb/user/newUserApply", (srv, r) -> {
            List<JsonObject> pending = new ArrayList<>();
            for (JsonObject a : srv.records(APPLICATIONS)) if (str(a, "status").isEmpty()) pending.add(a);
            return BackendServer.list(pending, r);
        });
        s.route("app/wb/user/audit", (srv, r) -> {
            for (JsonObject a : srv.records(APPLICATIONS))
                if (str(a, "userId").equals(r.param("userId")) && str(a, "subjectId").equals(r.param("subjectId"))) {
                    synchronized (srv) {
                        a.addProperty("status", r.param("status"));
                    }
                    return BackendServer.ok(null);
                }
            return BackendServer.fail("数据不存在");
        });
        s.route("app/wb/perm/deptTreeSubject", (srv, r) -> {
            JsonArray depts = new JsonArray(), users = new JsonArray();
            for (JsonObject d : srv.records(DEPTS)) depts.add(d);
            for (JsonObject u : srv.records(USERS)) if (str(u, "deptId").isEmpty()) users.add(u);
            JsonObject tree = new JsonObject();
            tree.add("depts", depts);
            tree.add("users", users);
            return BackendServer.ok(tree);
        });
        s.route("app/wbSubject/master/opsMenu", (srv, r) -> {
            if (!r.body.isJsonObject()) return BackendServer.fail("参数错误");
            JsonObject m = find(srv.records(MENU_DETAILS), "menuId", r.param("menuId"));
            if (m == null) return BackendServer.fail("数据不存在");
            synchronized (srv) {
                m.add("blackIds", r.body.getAsJsonObject().get("blackIds"));
            }
            return BackendServer.ok(null);
        });
    }

    /** A construct with its descendants nested under "children". */
    private static JsonObject tree(JsonObject c, List<JsonObject> all) {
        JsonObject copy = c.deepCopy();
        JsonArray children = new JsonArray();
        for (JsonObject x : all) if (str(c, "id").equals(str(x, "parentId"))) children.add(tree(x, all));
        copy.add("children", children);
        return copy;
    }

    /** A construct as a picker node (id, label, parentId), with its descendants under "children" when asked. */
    private static JsonObject node(JsonObject c, List<JsonObject> all, boolean nested) {
        JsonObject node = new JsonObject();
        node.addProperty("id", str(c, "id"));
        node.addProperty("label", str(c, "structureName"));
        node.addProperty("parentId", str(c, "parentId"));
        JsonArray children = new JsonArray();
        if (nested) for (JsonObject x : all) if (str(c, "id").equals(str(x, "parentId"))) children.add(node(x, all, true));
        node.add("children", children);
        return node;
    }

    /** The departments under a parent ("": the top ones, parentId empty or "0"), each with its deptId and sub-departments. */
    private static JsonArray depts(List<JsonObject> all, String parent) {
        JsonArray level = new JsonArray();
        for (JsonObject d : all) {
            if (!parent.equals(str(d, "parentId").equals("0") ? "" : str(d, "parentId"))) continue;
            JsonObject node = d.deepCopy();
            node.addProperty("deptId", deptId(d));
            node.add("children", depts(all, deptId(d)));
            level.add(node);
        }
        return level;
    }

    private static String deptId(JsonObject d) {
        return str(d, "deptId").isEmpty() ? str(d, "id") : str(d, "deptId");
    }

    /** The functions of a system or category (those added to the workbench: wbShow "0", or not: "1"), by category. */
    private static JsonObject groups(BackendServer srv, String system, String category, String shown) {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonObject m : srv.records(MENUS)) {
            if (system != null && !system.equals(str(m, "systemId"))) continue;
            if (category != null && !category.equals(str(m, "categoryId"))) continue;
            if (shown != null && !shown.equals(str(m, "wbShow"))) continue;
            groups.computeIfAbsent(str(m, "categoryId"), id -> group(srv, m)).getAsJsonArray("menuList").add(m);
        }
        return BackendServer.list(new ArrayList<>(groups.values()), new BackendServer.Request());
    }

    /** A category of functions as the permission screens read it, with its visible range. */
    private static JsonObject group(BackendServer srv, JsonObject menu) {
        JsonObject g = new JsonObject();
        g.addProperty("id", str(menu, "categoryId"));
        g.addProperty("name", str(menu, "categoryName"));
        JsonObject scope = find(srv.records(SCOPES), "categoryId", str(menu, "categoryId"));
        g.addProperty("useScope", scope == null ? "0" : str(scope, "useScope"));
        g.add("userIds", scope == null ? new JsonArray() : scope.get("userIds"));
        g.add("menuList", new JsonArray());
        return g;
    }
}
