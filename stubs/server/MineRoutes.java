/*
 * Backend stand-in routes for the mine and face screens (see BackendServer): real-name verification, linking a
 * user to an existing company, the companies the caller created with their audit state, face entry and the face
 * punch. Answers come from the stored records and the caller's user.
 */
package server;

import static server.BackendServer.find;
import static server.BackendServer.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class MineRoutes {
    /** Companies (created or seeded), and the links of users to them. */
    static final String SUBJECTS = "app/subject", LINKS = "app/subject/v1/conn";
    static final String FACES = "app/tpl/check/faceEntry", PUNCHES = "app/tpl/check/staticFacePunch";

    private MineRoutes() {
    }

    static void install(BackendServer s) {
        s.route("app/user/realName", (srv, r) -> {
            synchronized (srv) {
                if (r.body.isJsonObject()) for (Map.Entry<String, JsonElement> e : r.body.getAsJsonObject().entrySet())
                    r.user.add(e.getKey(), e.getValue());
                r.user.addProperty("realNameStatus", "1");
            }
            return BackendServer.ok(null);
        });
        s.route("app/subject/create", (srv, r) -> {
            if (!r.body.isJsonObject()) return BackendServer.fail("参数错误");
            JsonObject rec = r.body.getAsJsonObject();
            rec.addProperty("status", "0");
            rec.add("createBy", r.user.get("userId"));
            return BackendServer.ok(srv.put(SUBJECTS, rec).get("id"));
        });
        s.route("app/subject/listCreate", (srv, r) -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject x : srv.records(SUBJECTS)) if (str(x, "createBy").equals(str(r.user, "userId"))) mine.add(x);
            return BackendServer.list(mine, r);
        });
        s.route("app/subject/queryByName/v1/", (srv, r) -> {
            String name = r.path.substring("app/subject/queryByName/v1/".length());
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject x : srv.records(SUBJECTS)) if (str(x, "name").contains(name)) hits.add(x);
            return BackendServer.list(hits, r);
        });
        s.route("app/subject/connSubject/", (srv, r) -> {
            String id = r.path.substring("app/subject/connSubject/".length());
            JsonObject subject = find(srv.records(SUBJECTS), "id", id);
            if (subject == null) return BackendServer.fail("企业不存在");
            if (link(srv, r.user, id) != null) return BackendServer.fail("已关联该企业");
            JsonObject rec = subject.deepCopy();
            rec.remove("id");
            rec.addProperty("subjectId", id);
            rec.addProperty("auditStatus", "0");
            rec.addProperty("connAuditStatus", "0");
            rec.add("userId", r.user.get("userId"));
            rec.add("connUser", r.user.has("realName") ? r.user.get("realName") : r.user.get("userName"));
            rec.add("connPhone", r.user.get("phone"));
            srv.put(LINKS, rec);
            return BackendServer.ok(null);
        });
        s.route("app/subject/connRelaunch", (srv, r) -> {
            JsonObject rec = link(srv, r.user, r.param("subjectId"));
            if (rec == null) return BackendServer.fail("数据不存在");
            synchronized (srv) {
                rec.addProperty("auditStatus", "0");
                rec.addProperty("connAuditStatus", "0");
            }
            return BackendServer.ok(null);
        });
        s.route("app/subject/connSubjectDetail/", (srv, r) -> {
            String id = r.path.substring("app/subject/connSubjectDetail/".length());
            JsonObject rec = link(srv, r.user, id);
            if (rec == null) rec = find(srv.records(SUBJECTS), "id", id);
            return rec == null ? BackendServer.fail("数据不存在") : BackendServer.ok(rec);
        });
        s.route("app/subject/v1/listConn", (srv, r) -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject x : srv.records(LINKS)) if (str(x, "userId").equals(str(r.user, "userId"))) mine.add(x);
            return BackendServer.list(mine, r);
        });
        s.route(FACES, (srv, r) -> {
            if (r.param("photoUrl") == null) return BackendServer.fail("请上传人脸照片");
            JsonObject rec = r.params.deepCopy();
            rec.add("userId", r.user.get("userId"));
            srv.put(FACES, rec);
            return BackendServer.ok(null);
        });
        s.route(PUNCHES, (srv, r) -> {
            if (r.param("faceUrl") == null) return BackendServer.fail("请上传人脸照片");
            if (find(srv.records(FACES), "userId", str(r.user, "userId")) == null)
                return BackendServer.fail("未录入人脸，请先录入人脸");
            JsonObject rec = new JsonObject();
            rec.addProperty("checkTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
            rec.addProperty("address", r.param("address"));
            rec.addProperty("faceUrl", r.param("faceUrl"));
            rec.addProperty("checkGroupName", r.param("groupName", "groupId"));
            rec.addProperty("commutingType", r.param("commutingType"));
            rec.addProperty("isClocking", "0");
            rec.add("userName", r.user.has("realName") ? r.user.get("realName") : r.user.get("userName"));
            rec.add("userId", r.user.get("userId"));
            return BackendServer.ok(srv.put(PUNCHES, rec));
        });
    }

    private static JsonObject link(BackendServer srv, JsonObject user, String subjectId) {
        for (JsonObject x : srv.records(LINKS))
            if (str(x, "subjectId").equals(subjectId) && str(x, "userId").equals(str(user, "userId"))) return x;
        return null;
    }
}
