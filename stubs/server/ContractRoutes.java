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
 * Page addresses, under the stand-in's base and made from the request: app/process/trans/h5 (h5/process/{code}
 * with name and bizId, for a template, work point or contract of that bizId), signUrl/{id} and viewUrl/{id}
 * (h5/contract/sign|view/{id}, for a stored contract), official/v1/api/file/testDbPathEmpty (data.wpsUrl:
 * wps/{bizId} with permission and templateId).
 * Quantity sheets (xlsx, with Apache POI; a head row of the COLUMNS titles, then a row per item): export writes the
 * work point's quantity items (family "app/contract/quantity/item", projectWorkPointId) to a kept file and answers
 * its /files/ address; import keeps the uploaded file and reads its rows into the work point's items (the item of
 * the same projectCode, else a new one) and answers them. A file that is no sheet, or has no rows, is refused.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.nio.file.Files;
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
    static final String QUANTITIES = "app/contract/quantity/item";
    /** The columns of a quantity sheet: title, field. */
    static final String[][] COLUMNS = {{"项目编码", "projectCode"}, {"名称", "projectName"}, {"类型", "projectType"},
            {"规格型号", "projectMaterialSpecsName"}, {"单位", "materialUnitName"}, {"招标数量", "piddingCount"},
            {"招标单价", "piddingUnitPrice"}, {"招标总价", "piddingTotalPrice"}};
    static final String NO_SHEET = "请上传按清单模板填写的Excel文件";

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
        installPages(s);
        installSheets(s);
        installSeal(s);
    }

    static void installPages(BackendServer s) {
        s.route("app/process/trans/h5", (srv, r) -> {
            if (r.param("code") == null) return BackendServer.fail("请选择流程");
            synchronized (srv) {
                if (find(srv, TEMPLATES, r.param("bizId")) == null && find(srv, WORK_POINTS, r.param("bizId")) == null
                        && contract(srv, r.param("bizId")) == null) return BackendServer.fail("业务数据不存在");
            }
            return BackendServer.ok(new JsonPrimitive(page(srv, r, "h5/process/" + r.param("code"), "name", "bizId")));
        });
        for (String kind : new String[]{"sign", "view"}) {
            s.route("app/contract/info/" + kind + "Url/", (srv, r) -> {
                String id = r.path.substring(r.path.lastIndexOf('/') + 1);
                synchronized (srv) {
                    if (contract(srv, id) == null) return BackendServer.fail("合同不存在");
                }
                return BackendServer.ok(new JsonPrimitive(page(srv, r, "h5/contract/" + kind + "/" + id)));
            });
        }
        s.route("official/v1/api/file/testDbPathEmpty", (srv, r) -> {
            if (r.param("bizId") == null) return BackendServer.fail("业务id不能为空");
            JsonObject d = new JsonObject();
            d.addProperty("wpsUrl", page(srv, r, "wps/" + r.param("bizId"), "permission", "templateId"));
            return BackendServer.ok(d);
        });
    }

    static void installSheets(BackendServer s) {
        s.route("app/contract/quantity/item/export", (srv, r) -> {
            String point = r.param("workPointId");
            List<JsonObject> items;
            synchronized (srv) {
                if (find(srv, WORK_POINTS, point) == null) return BackendServer.fail("工点不存在");
                items = of(srv.records(QUANTITIES), "projectWorkPointId", point);
            }
            try (Workbook book = new XSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
                Sheet sheet = book.createSheet("工程量清单");
                Row head = sheet.createRow(0);
                for (int c = 0; c < COLUMNS.length; c++) head.createCell(c).setCellValue(COLUMNS[c][0]);
                for (JsonObject item : items) {
                    Row row = sheet.createRow(sheet.getLastRowNum() + 1);
                    for (int c = 0; c < COLUMNS.length; c++) {
                        JsonElement v = item.get(COLUMNS[c][1]);
                        if (v == null || !v.isJsonPrimitive()) continue;
                        if (v.getAsJsonPrimitive().isNumber()) row.createCell(c).setCellValue(v.getAsDouble());
                        else row.createCell(c).setCellValue(v.getAsString());
                    }
                }
                book.write(out);
                return BackendServer.ok(new JsonPrimitive(srv.keep("qd_" + point + ".xlsx", out.toByteArray())));
            }
        });
        s.route("app/contract/quantity/item/import", (srv, r) -> {
            List<JsonObject> rows = r.files.isEmpty() ? null : rows(srv, r.files.get(0));
            if (rows == null || rows.isEmpty()) return BackendServer.fail(NO_SHEET);
            JsonArray out = new JsonArray();
            synchronized (srv) {
                JsonObject point = find(srv, WORK_POINTS, r.param("workPointId"));
                if (point == null) return BackendServer.fail("工点不存在");
                srv.put(BackendServer.FILES, r.files.get(0));
                for (JsonObject row : rows) {
                    JsonObject item = BackendServer.find(of(srv.records(QUANTITIES), "projectWorkPointId", r.param("workPointId")),
                            "projectCode", BackendServer.str(row, "projectCode"));
                    if (item == null) item = srv.put(QUANTITIES, new JsonObject());
                    if (!item.has("pbqQuantityId")) item.add("pbqQuantityId", item.get("id"));
                    for (Map.Entry<String, JsonElement> e : row.entrySet()) item.add(e.getKey(), e.getValue());
                    item.add("projectWorkPointId", point.get("id"));
                    item.add("projectWorkPointName", point.get("pointName"));
                    out.add(item);
                }
            }
            return BackendServer.ok(out);
        });
    }

    /** The rows of an uploaded sheet as records of the COLUMNS fields its head row names, or null when it is no sheet. */
    static List<JsonObject> rows(BackendServer srv, JsonObject file) {
        DataFormatter text = new DataFormatter();
        try (InputStream in = Files.newInputStream(srv.kept(BackendServer.str(file, "url")).toPath());
             Workbook book = WorkbookFactory.create(in)) {
            Sheet sheet = book.getSheetAt(0);
            Row head = sheet.getRow(sheet.getFirstRowNum());
            List<JsonObject> rows = new ArrayList<>();
            for (int i = head.getRowNum() + 1; i <= sheet.getLastRowNum(); i++) {
                JsonObject rec = new JsonObject();
                for (Cell title : head) {
                    Cell c = sheet.getRow(i) == null ? null : sheet.getRow(i).getCell(title.getColumnIndex());
                    for (String[] col : COLUMNS) {
                        if (c == null || !col[0].equals(text.formatCellValue(title).trim()) || text.formatCellValue(c).trim().isEmpty()) continue;
                        double d = c.getCellType() == CellType.NUMERIC ? c.getNumericCellValue() : Double.NaN;
                        if (Double.isNaN(d)) rec.addProperty(col[1], text.formatCellValue(c).trim());
                        else rec.addProperty(col[1], d == Math.rint(d) ? (Number) (long) d : d);
                    }
                }
                if (rec.size() > 0) rows.add(rec);
            }
            return rows;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** A page address under the stand-in's base: the path and those of the named parameters that the request gives. */
    private static String page(BackendServer srv, BackendServer.Request r, String path, String... params) throws IOException {
        StringBuilder b = new StringBuilder(srv.baseUrl()).append(path);
        for (String p : params)
            if (r.param(p) != null) b.append(b.indexOf("?") < 0 ? '?' : '&').append(p).append('=').append(URLEncoder.encode(r.param(p), "UTF-8"));
        return b.toString();
    }

    /** A stored subcontract, owner contract or signed contract of that id, or null. */
    private static JsonObject contract(BackendServer srv, String id) {
        for (String family : new String[]{PARTS, OWNERS, "app/contract/info/bComplete"}) {
            JsonObject c = find(srv, family, id);
            if (c != null) return c;
        }
        return null;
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
