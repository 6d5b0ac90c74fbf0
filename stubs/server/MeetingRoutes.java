/*
 * Serves meeting routes from records kept in the server's store: created meetings get IA_ROOMID
 * set to their stored id, and edit, delete, the authorised-user lists and the recordings find
 * their records by comparing IA_ROOMID or ROOMID as strings. Every meetings route answers through
 * str, so its `data` is the reply object serialised to a JSON string. The dispatch route instead
 * answers a plain object whose `return` is 200, or 404 for an unknown method.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The meeting server's paths (/meeting-api/meeting/*): their replies carry `data` as a JSON string
 * ({"arr_mould":[...]}, {"ret":n}, {"ret":n,"arr_user":[...]}, {"ret":n,"itemInfo":[...]}).
 * Meetings are the records of family "meeting-api/meeting" (IA_ROOMID = id); the users authorised for a
 * meeting, of "meeting-api/meeting/auth"; the recordings, of "meeting-api/meeting/record" (ROOMID).
 * The list is paged by IA_ROW and IA_PAGE (counting from 0).
 * The department tree (deptUser) is the generic store's: the seed's `data`.
 */
final class MeetingRoutes {
    static final String MEETINGS = "meeting-api/meeting";
    static final String AUTH = "meeting-api/meeting/auth";
    static final String RECORDS = "meeting-api/meeting/record";
    /** the meeting client's own API (HttpUtil: meetapi/dispatch?method=..., a signed form, no app token) */
    static final String DISPATCH = "meetapi/dispatch";
    static final String CONTACTS = "meetapi/contact";
    static final String INVITES = "meetapi/invite";

    private MeetingRoutes() {
    }

    static void install(BackendServer s) {
        // contacts.get: the contacts (family meetapi/contact, field "group") by group; room.invite: stores the invitation
        s.route(DISPATCH, (srv, r) -> {
            String method = r.param("method");
            JsonObject o = new JsonObject();
            if ("contacts.get".equals(method)) {
                java.util.Map<String, JsonArray> byGroup = new java.util.LinkedHashMap<>();
                for (JsonObject c : srv.records(CONTACTS))
                    byGroup.computeIfAbsent(c.get("group").getAsString(), g -> new JsonArray()).add(c);
                JsonArray groups = new JsonArray();
                for (java.util.Map.Entry<String, JsonArray> e : byGroup.entrySet()) {
                    JsonObject g = new JsonObject();
                    g.addProperty("name", e.getKey());
                    g.add("contacts", e.getValue());
                    groups.add(g);
                }
                o.add("groups", groups);
            } else if ("room.invite".equals(method)) {
                JsonObject invite = new JsonObject();
                for (String k : new String[]{"attendees", "roomId", "userId"}) invite.addProperty(k, r.param(k));
                srv.put(INVITES, invite);
            } else {
                o.addProperty("return", 404);
                return o;
            }
            o.addProperty("return", 200);
            return o;
        });
        s.route(MEETINGS + "/createMeeting", (srv, r) -> {
            JsonObject m = meetingOf(body(r));
            JsonObject stored = srv.put(MEETINGS, m);
            stored.addProperty("IA_ROOMID", stored.get("id").getAsLong());
            return str(ret("ret", stored.get("id").getAsLong()));
        });
        s.route(MEETINGS + "/editMeeting", (srv, r) -> {
            JsonObject b = body(r);
            JsonObject m = find(srv.records(MEETINGS), "IA_ROOMID", b.get("IA_ROOMID"));
            if (m == null) return str(ret("roomId", -1));
            for (java.util.Map.Entry<String, JsonElement> e : meetingOf(b).entrySet())
                if (!e.getKey().equals("IA_ROOMID")) m.add(e.getKey(), e.getValue());
            return str(ret("roomId", m.get("IA_ROOMID").getAsLong()));
        });
        s.route(MEETINGS + "/delMeeting", (srv, r) -> {
            JsonObject m = find(srv.records(MEETINGS), "IA_ROOMID", body(r).get("IA_ROOMID"));
            if (m != null) srv.remove(MEETINGS, m);
            return str(ret("ret", m != null ? 1 : 0));
        });
        s.route(MEETINGS + "/getMeetingList", (srv, r) -> {
            // STATE 2: the meetings that have ended; otherwise all of them
            JsonObject b = body(r);
            boolean history = b.has("STATE") && "2".equals(b.get("STATE").getAsString());
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject m : srv.records(MEETINGS)) {
                String end = m.has("IA_END_VALID_TIME") ? m.get("IA_END_VALID_TIME").getAsString() : "";
                if (!history || (!end.isEmpty() && end.compareTo(now) < 0)) hits.add(m);
            }
            int row = intOf(b, "IA_ROW", hits.size());
            int page = intOf(b, "IA_PAGE", 0);
            JsonArray arr = new JsonArray();
            for (int i = page * row; i < Math.min(hits.size(), (page + 1) * row); i++) arr.add(hits.get(i));
            JsonObject o = new JsonObject();
            o.add("arr_mould", arr);
            return str(o);
        });
        s.route(MEETINGS + "/queryMeetingAuthList", (srv, r) -> {
            JsonElement room = body(r).get("IA_ROOMID");
            JsonArray users = new JsonArray();
            for (JsonObject a : srv.records(AUTH)) if (same(a.get("IA_ROOMID"), room)) users.add(a);
            JsonObject o = ret("ret", users.size());
            o.add("arr_user", users);
            return str(o);
        });
        s.route(MEETINGS + "/authUserToMeeting", (srv, r) -> {
            JsonObject b = body(r);
            int n = 0;
            if (b.has("AUTH_LIST")) {
                for (JsonElement e : b.getAsJsonArray("AUTH_LIST")) {
                    JsonObject u = e.getAsJsonObject();
                    JsonObject a = new JsonObject();
                    a.add("IA_ROOMID", b.get("IA_ROOMID"));
                    a.add("userId", u.get("USER_ID"));
                    a.add("userName", u.get("USER_NAME"));
                    a.add("nickName", u.get("IA_U_NICKNAME"));
                    a.addProperty("userRole", 2);
                    a.addProperty("owner", false);
                    JsonObject old = null;
                    for (JsonObject x : srv.records(AUTH))
                        if (same(x.get("IA_ROOMID"), a.get("IA_ROOMID")) && same(x.get("userName"), a.get("userName"))) old = x;
                    if (old == null) srv.put(AUTH, a);
                    n++;
                }
            }
            return str(ret("ret", n));
        });
        s.route(MEETINGS + "/updateRoomRole", (srv, r) -> {
            JsonObject b = body(r);
            int n = 0;
            for (JsonObject a : srv.records(AUTH)) {
                if (same(a.get("IA_ROOMID"), b.get("IA_ROOMID")) && same(a.get("userName"), b.get("IA_USERNAME"))) {
                    a.addProperty("userRole", intOf(b, "IA_USER_TYPE", 2));
                    n++;
                }
            }
            return str(ret("ret", n));
        });
        s.route(MEETINGS + "/queryRecordFile", (srv, r) -> {
            JsonElement room = body(r).get("roomId");
            JsonArray items = new JsonArray();
            for (JsonObject v : srv.records(RECORDS)) if (same(v.get("ROOMID"), room)) items.add(v);
            JsonObject o = ret("ret", items.size());
            o.add("itemInfo", items);
            return str(o);
        });
    }

    /** the meeting as listed: what was sent, with the valid times and the user limit under the names the list reads */
    private static JsonObject meetingOf(JsonObject b) {
        JsonObject m = b.deepCopy();
        if (b.has("START_VALID_DATE")) m.add("IA_START_VALID_TIME", b.get("START_VALID_DATE"));
        if (b.has("END_VALID_DATE")) m.add("IA_END_VALID_TIME", b.get("END_VALID_DATE"));
        if (b.has("MAXUSER")) m.add("IA_R_MAX_USER", b.get("MAXUSER"));
        return m;
    }

    private static JsonObject body(BackendServer.Request r) {
        return r.body != null && r.body.isJsonObject() ? r.body.getAsJsonObject() : new JsonObject();
    }

    private static JsonObject ret(String key, long value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        return o;
    }

    private static JsonObject str(JsonObject data) {
        return BackendServer.ok(new com.google.gson.JsonPrimitive(data.toString()));
    }

    private static boolean same(JsonElement a, JsonElement b) {
        return a != null && b != null && !a.isJsonNull() && !b.isJsonNull() && a.getAsString().equals(b.getAsString());
    }

    private static JsonObject find(List<JsonObject> all, String key, JsonElement value) {
        for (JsonObject m : all) if (same(m.get(key), value)) return m;
        return null;
    }

    private static int intOf(JsonObject b, String key, int def) {
        try {
            return b.has(key) ? Integer.parseInt(b.get(key).getAsString()) : def;
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
