/*
 * Backend stand-in routes for the project screens of the work area (see BackendServer): a new project is stored
 * as new (status "0") and its id answered as data and bizId; linking an uploaded file to a project stores a copy
 * of the file record (its id, name and address) with the projectId in family "app/wb/project/attachment", and
 * unlinking removes the copy of that fileId and projectId. A new work point is stored as new (auditStatus "0") with
 * the names of its category and work area.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class WorkRoutes {
    static final String PROJECTS = "app/wb/project", ATTACHMENTS = "app/wb/project/attachment";
    static final String WORK_POINTS = "app/wb/project/workPoint", CATEGORIES = "app/wb/project/info/category",
            WORK_AREAS = "app/wb/project/workArea";

    private WorkRoutes() {
    }

    static void install(BackendServer s) {
        s.route("app/wb/project/add", (srv, r) -> {
            if (!r.body.isJsonObject()) return BackendServer.fail("参数错误");
            JsonObject p = r.body.getAsJsonObject();
            if (!p.has("status")) p.addProperty("status", "0");
            JsonObject reply = BackendServer.ok(srv.put(PROJECTS, p).get("id"));
            reply.add("bizId", p.get("id"));
            return reply;
        });
        s.route("app/wb/project/workPoint/add", (srv, r) -> {
            if (!r.body.isJsonObject()) return BackendServer.fail("参数错误");
            JsonObject p = r.body.getAsJsonObject();
            p.addProperty("auditStatus", "0");
            synchronized (srv) {
                p.addProperty("categoryName", name(srv, CATEGORIES, p.get("categoryId")));
                p.addProperty("workAreaName", name(srv, WORK_AREAS, p.get("workAreaId")));
                return BackendServer.ok(srv.put(WORK_POINTS, p).get("id"));
            }
        });
        s.route("app/wb/project/add/attachment", (srv, r) -> {
            String fileId = r.param("fileId");
            synchronized (srv) {
                for (JsonObject f : srv.records(BackendServer.FILES)) {
                    if (f.get("id").getAsString().equals(fileId)) {
                        JsonObject link = f.deepCopy();
                        link.addProperty("projectId", r.param("projectId"));
                        srv.put(ATTACHMENTS, link);
                        return BackendServer.ok(null);
                    }
                }
            }
            return BackendServer.fail("文件不存在");
        });
        s.route("app/wb/project/del/attachment", (srv, r) -> {
            synchronized (srv) {
                for (JsonObject a : srv.records(ATTACHMENTS)) {
                    if (a.get("id").getAsString().equals(r.param("fileId"))
                            && a.get("projectId").getAsString().equals(r.param("projectId"))) {
                        srv.remove(ATTACHMENTS, a);
                        return BackendServer.ok(null);
                    }
                }
            }
            return BackendServer.fail("数据不存在");
        });
    }

    /** The name of the record of that id in a family, or "". */
    private static String name(BackendServer srv, String family, JsonElement id) {
        for (JsonObject rec : srv.records(family))
            if (id != null && id.isJsonPrimitive() && rec.get("id").getAsString().equals(id.getAsString())) return rec.get("name").getAsString();
        return "";
    }
}
