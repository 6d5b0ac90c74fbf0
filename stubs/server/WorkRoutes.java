/*
 * Backend stand-in routes for the project screens of the work area (see BackendServer): a new project is stored
 * as new (status "0") and its id answered as data and bizId; linking an uploaded file to a project stores a copy
 * of the file record (its id, name and address) with the projectId in family "app/wb/project/attachment", and
 * unlinking removes the copy of that fileId and projectId.
 */
package server;

import com.google.gson.JsonObject;

final class WorkRoutes {
    static final String PROJECTS = "app/wb/project", ATTACHMENTS = "app/wb/project/attachment";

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
}
