/*
 * Backend stand-in routes for the information and message screens (see BackendServer): the to-do pages (a company's
 * or project's only its own), the to-do centre's groups (allTodo: the to-dos of pageType 1 per company, 2 per
 * project, 3 the notices; newest first, total = unread), the task counts and task pages of the process engine
 * (filtered by the criteria the app sends: appSubjectId, createDateBegin/End against beginTime, varQueries "in"
 * against vars), marking a notice read, approving or rejecting a task, the recommendation (the newest news, course,
 * job and company) and collecting a company. A to-do is pending while its auditStatus is missing or 1, handled at 2
 * (passed) or 3 (rejected). Answers come from the stored records.
 * app/bidding/upload/{id} reads the uploaded bill sheet of a stored bidding (the columns of ContractRoutes.COLUMNS)
 * into the user's bill rows of that bidding (family "app/bidding/bill", replacing earlier ones), keeps the file and
 * answers the rows; a file that is no sheet is refused.
 */
package server;

import static server.BackendServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class InfoRoutes {
    /** To-dos and notices, read by notice/app/todo/pageByUser. */
    static final String TODOS = "notice/app/todo";
    /** Businesses codes the users collected. */
    static final String COLLECTS = "app/home/subject/collect";
    /** Biddings, and the bill rows the bidders uploaded for them. */
    static final String BIDDINGS = "app/bidding", BILLS = "app/bidding/bill";
    static final String NO_CRITERIA = "查询条件不能为空";

    private InfoRoutes() {
    }

    static void install(BackendServer s) {
        s.route("notice/app/todo/pageByUser", (srv, r) -> {
            List<JsonObject> todos = srv.records(TODOS);
            for (String k : new String[]{"subjectId", "projectId"})
                if (r.param(k) != null) todos.removeIf(t -> !r.param(k).equals(str(t, k)));
            JsonObject page = BackendServer.list(todos, r);
            JsonObject data = new JsonObject();
            for (String k : new String[]{"rows", "total", "pages"}) data.add(k, page.get(k));
            return BackendServer.ok(data);
        });
        s.route("notice/app/todo/readMsg/", (srv, r) -> {
            String id = r.path.substring(r.path.lastIndexOf('/') + 1);
            for (JsonObject rec : srv.records(TODOS)) if (id.equals(rec.get("id").getAsString())) rec.addProperty("view", 1);
            return BackendServer.ok(null);
        });
        s.route("app/todoWork/audit", (srv, r) -> {
            JsonObject todo = BackendServer.find(srv.records(TODOS), "taskId", r.param("taskId"));
            if (todo == null) return BackendServer.fail("任务不存在");
            if (handled(todo)) return BackendServer.fail("任务已处理");
            boolean reject = "REJECT".equals(r.param("action"));
            todo.addProperty("auditStatus", reject ? 3 : 2);
            if (todo.has("vars")) todo.getAsJsonObject("vars").addProperty("processStatus", reject ? "已驳回" : "已完成");
            return BackendServer.ok(null);
        });
        BackendServer.Route groups = (srv, r) -> {
            List<JsonObject> todos = srv.records(TODOS);
            todos.sort(Comparator.comparingLong(t -> -number(t, "taskDate")));
            Map<String, JsonObject> byKey = new LinkedHashMap<>();
            for (JsonObject t : todos) {
                String type = str(t, "pageType");
                if (!type.matches("[123]") || r.param("search") != null && !str(t, "title").contains(r.param("search"))) continue;
                JsonObject g = byKey.computeIfAbsent(type + "/" + str(t, type.equals("1") ? "subjectId" : "projectId"), k -> {
                    JsonObject n = new JsonObject();
                    for (String f : new String[]{"pageType", "subjectId", "subjectName", "projectId", "projectName", "title"})
                        if (t.has(f)) n.add(f, t.get(f));
                    n.add("content", t.get("title"));
                    n.addProperty("createTime", number(t, "taskDate"));
                    n.addProperty("total", 0);
                    return n;
                });
                if (!str(t, "view").equals("1")) g.addProperty("total", g.get("total").getAsInt() + 1);
            }
            JsonArray out = new JsonArray();
            for (JsonObject g : byKey.values()) out.add(g);
            return BackendServer.ok(out);
        };
        s.route("notice/app/todo/allTodo", groups);
        s.route("app/todoWork/allTodo", groups);
        for (String path : new String[]{"aws/tis/taskCountByCriteria", "aws/tis/hiTaskCountByCriteria"})
            s.route(path, (srv, r) -> !r.body.isJsonObject() ? BackendServer.fail(NO_CRITERIA)
                    : BackendServer.ok(new JsonPrimitive(tasks(srv.records(TODOS), r, path.contains("/hi")).size())));
        for (String path : new String[]{"notice/app/todo/queryTaskPageByCriteria", "notice/app/todo/queryHiTaskPageByCriteria"})
            s.route(path, (srv, r) -> {
                if (!r.body.isJsonObject()) return BackendServer.fail(NO_CRITERIA);
                List<JsonObject> hits = tasks(srv.records(TODOS), r, path.contains("/queryHi"));
                int first = (int) number(r.params, "firstRow");
                int rows = r.param("rowCount") == null ? hits.size() : (int) number(r.params, "rowCount");
                JsonArray data = new JsonArray();
                for (int i = first; i < Math.min(hits.size(), first + rows); i++) data.add(hits.get(i));
                JsonObject page = new JsonObject();
                page.addProperty("count", hits.size());
                page.add("data", data);
                return BackendServer.ok(page);
            });
        s.route("app/news/recommend", (srv, r) -> {
            JsonObject data = new JsonObject();
            String[][] sections = {{"cmsRecord", "app/cms"}, {"learningCenter", "app/lc"}, {"recruitmentRecord", "app/recruitment"}, {"subject", "app/cmsSubject"}};
            for (String[] k : sections) {
                List<JsonObject> all = srv.records(k[1]);
                data.add(k[0], all.isEmpty() ? null : all.get(all.size() - 1));
            }
            return BackendServer.ok(data);
        });
        s.route("app/home/subject/detail/collect", (srv, r) -> {
            String code = r.param("businessCode");
            for (JsonObject rec : srv.records(COLLECTS)) {
                if (rec.get("businessCode").getAsString().equals(code) && rec.get("userId").equals(r.user.get("userId"))) {
                    srv.remove(COLLECTS, rec);
                    return BackendServer.ok(new JsonPrimitive(false));
                }
            }
            JsonObject rec = new JsonObject();
            rec.addProperty("businessCode", code);
            rec.add("userId", r.user.get("userId"));
            srv.put(COLLECTS, rec);
            return BackendServer.ok(new JsonPrimitive(true));
        });
        s.route("app/bidding/upload/", (srv, r) -> {
            String id = r.path.substring(r.path.lastIndexOf('/') + 1);
            if (BackendServer.find(srv.records(BIDDINGS), "id", id) == null) return BackendServer.fail("招标信息不存在");
            List<JsonObject> rows = r.files.isEmpty() ? null : ContractRoutes.rows(srv, r.files.get(0));
            if (rows == null || rows.isEmpty()) return BackendServer.fail(ContractRoutes.NO_SHEET);
            JsonArray out = new JsonArray();
            synchronized (srv) {
                srv.put(BackendServer.FILES, r.files.get(0));
                for (JsonObject old : srv.records(BILLS))
                    if (id.equals(BackendServer.str(old, "biddingManageId")) && old.get("userId").equals(r.user.get("userId"))) srv.remove(BILLS, old);
                for (JsonObject row : rows) {
                    out.add(row.deepCopy());
                    row.addProperty("biddingManageId", id);
                    row.add("userId", r.user.get("userId"));
                    srv.put(BILLS, row);
                }
            }
            return BackendServer.ok(out);
        });
    }

    static boolean handled(JsonObject todo) {
        return str(todo, "auditStatus").equals("2") || str(todo, "auditStatus").equals("3");
    }

    /** A numeric field, 0 when it is missing or no number. */
    static long number(JsonObject o, String key) {
        try {
            return Long.parseLong(str(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The to-dos, pending or handled, that meet the criteria of a task count or page. */
    static List<JsonObject> tasks(List<JsonObject> todos, BackendServer.Request r, boolean handled) {
        String subject = r.param("appSubjectId"), begin = r.param("createDateBegin"), end = r.param("createDateEnd");
        JsonElement queries = r.params.get("varQueries");
        List<JsonObject> hits = new ArrayList<>();
        next:
        for (JsonObject t : todos) {
            String at = str(t, "beginTime");
            if (handled(t) != handled || subject != null && !subject.equals(str(t, "subjectId"))
                    || begin != null && at.compareTo(begin) < 0 || end != null && at.compareTo(end) > 0) continue;
            if (queries != null && queries.isJsonArray()) for (JsonElement q : queries.getAsJsonArray()) {
                JsonObject vars = t.has("vars") ? t.getAsJsonObject("vars") : new JsonObject();
                if (!q.getAsJsonObject().getAsJsonArray("values").contains(new JsonPrimitive(str(vars, str(q.getAsJsonObject(), "name")))))
                    continue next;
            }
            hits.add(t);
        }
        return hits;
    }
}
