/*
 * Backend stand-in routes for the information and message screens (see BackendServer): the to-do pages, marking a
 * notice read, rejecting a task, and collecting a company. Answers come from the stored records.
 * app/bidding/upload/{id} reads the uploaded bill sheet of a stored bidding (the columns of ContractRoutes.COLUMNS)
 * into the user's bill rows of that bidding (family "app/bidding/bill", replacing earlier ones), keeps the file and
 * answers the rows; a file that is no sheet is refused.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;

final class InfoRoutes {
    /** To-dos and notices, read by notice/app/todo/pageByUser. */
    static final String TODOS = "notice/app/todo";
    /** Businesses codes the users collected. */
    static final String COLLECTS = "app/home/subject/collect";
    /** Biddings, and the bill rows the bidders uploaded for them. */
    static final String BIDDINGS = "app/bidding", BILLS = "app/bidding/bill";

    private InfoRoutes() {
    }

    static void install(BackendServer s) {
        s.route("notice/app/todo/pageByUser", (srv, r) -> {
            JsonObject page = BackendServer.list(srv.records(TODOS), r);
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
            String taskId = r.param("taskId");
            for (JsonObject rec : srv.records(TODOS))
                if (rec.has("taskId") && rec.get("taskId").getAsString().equals(taskId)) srv.remove(TODOS, rec);
            srv.put("app/todoWork/audit", r.params.deepCopy());
            return BackendServer.ok(null);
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
}
