/*
 * Stand-in for the platform's router and the cms, cmc, pfs and rs services behind it, which can't be had here.
 * One JDK HttpServer on this machine: it takes the form posts of HtmlIBaseService (method = the API code, and its
 * parameters), keeps the records of each kind (cms.notice, cms.noticeConfig, cms.tginfo, rs.resourceGoods,
 * pfs.modelTagvalue) in memory as JSON objects, and answers in JSON. The data file seeds the sites and goods.
 * Start: java standin.Router PORT [DATA_FILE]
 */
package standin;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpServer;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * answer picks a record kind from the API code (NoticeConfig operations use cms.noticeConfig,
 * cmc.disOrder. codes use cms.notice, others the part before the last dot) and acts by the
 * operation's prefix: save stores records with the kind's next id, a generated code when blank and
 * dataState 0 when absent; query filters and pages; get returns the first match; the rest find one
 * record, then delete it, move its dataState only from oldDataState, or merge its non-null fields.
 * Notice lists read only the cache that loadCache rebuilds. Failures from answer still get status
 * 200, with success false and errorCode -1.
 */
public class Router {
    private static final ObjectMapper JSON = new ObjectMapper();

    private final Map<String, List<Map<String, Object>>> store = new HashMap<>();
    /** the published notices with their configs, which the C-end lists read */
    private List<Map<String, Object>> noticeCache = new ArrayList<>();
    /** the last id given, per kind */
    private final Map<String, Integer> lastIds = new HashMap<>();

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), args.length > 1 ? new File(args[1]) : null);
    }

    /** Starts the router on the port (0: a free one) of this machine. */
    public static HttpServer start(int port, File dataFile) throws IOException {
        Router router = new Router();
        if (dataFile != null) {
            router.store.putAll(JSON.readValue(dataFile, new TypeReference<Map<String, List<Map<String, Object>>>>() { }));
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            Map<String, String> params = new HashMap<>();
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
            Object answer;
            try {
                answer = router.answer(params);
            } catch (RuntimeException | IOException e) {
                answer = result(false, e.toString());
            }
            byte[] body = JSON.writeValueAsBytes(answer);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    @SuppressWarnings("unchecked")
    synchronized Object answer(Map<String, String> p) throws IOException {
        String method = p.remove("method");
        String op = method.substring(method.lastIndexOf('.') + 1);
        String kind = op.contains("NoticeConfig") ? "cms.noticeConfig"
                : method.startsWith("cmc.disOrder.") ? "cms.notice" : method.substring(0, method.lastIndexOf('.'));
        String name = kind.substring(kind.indexOf('.') + 1);
        List<Map<String, Object>> records = store.computeIfAbsent(kind, k -> new ArrayList<>());
        String mapJson = p.remove("map");
        Map<String, Object> map = mapJson == null ? new HashMap<>(p) : JSON.readValue(mapJson, Map.class);
        Object given = null;
        for (Map.Entry<String, String> param : p.entrySet()) {
            if (param.getKey().endsWith("Domain") || param.getKey().endsWith("DomainList")) {
                given = JSON.readValue(param.getValue(), Object.class);
            }
        }
        switch (op) {
            case "queryNoticeLoadCache":
                loadCache();
                return result(true, null);
            case "updateNoticeLoadCacheDataState":
                timedStates(records, p.get("tenantCode"));
                loadCache();
                return result(true, null);
            case "queryNoticePageList":
                return noticeCache.stream()
                        .filter(notice -> Objects.equals(notice.get("tenantCode"), p.get("tenantCode")) && Objects.equals(notice.get("noticeType"), p.get("noticeType")))
                        .filter(notice -> ((List<Map<String, Object>>) notice.get("cmsNoticeConfigReDomainList")).stream()
                                .allMatch(config -> String.valueOf(map.get(config.get("noticeConfigKey"))).equals(config.get("noticeConfigValue"))))
                        .collect(Collectors.toList());
            case "saveStoreNotice":
                given = map;
                break;
            default:
        }
        if (op.startsWith("save")) {
            List<Map<String, Object>> list = given instanceof List ? (List<Map<String, Object>>) given : Collections.singletonList((Map<String, Object>) given);
            if (kind.equals("cms.noticeConfig")) {
                for (Map<String, Object> config : list) {
                    records.removeIf(old -> Objects.equals(old.get("tenantCode"), config.get("tenantCode")) && Objects.equals(old.get("noticeCode"), config.get("noticeCode")));
                }
            }
            String code = null;
            for (Map<String, Object> record : list) {
                record.values().removeIf(value -> value instanceof List);
                int id = lastIds.merge(kind, 1, Integer::sum);
                record.put(name + "Id", id);
                if (StringUtils.isBlank(record.get(name + "Code"))) {
                    record.put(name + "Code", name + id);
                }
                if (record.get("dataState") == null) {
                    record.put("dataState", 0);
                }
                records.add(record);
                code = (String) record.get(name + "Code");
            }
            return result(true, code);
        }
        if (op.startsWith("query")) {
            return page(filter(records, map), map);
        }
        if (op.startsWith("get")) {
            return find(records, map);
        }
        String dataState = p.remove("dataState");
        String oldDataState = p.remove("oldDataState");
        Map<String, Object> record = find(records, given == null ? p : Collections.singletonMap(name + "Id", ((Map<String, Object>) given).get(name + "Id")));
        if (record == null) {
            return result(false, "no such record");
        }
        if (op.startsWith("delete")) {
            records.remove(record);
        } else if (op.contains("State")) {
            if (!String.valueOf(record.get("dataState")).equals(oldDataState)) {
                return result(false, "state is not " + oldDataState);
            }
            record.put("dataState", Integer.valueOf(dataState));
            if (mapJson != null) {
                record.putAll(map);
            }
        } else {
            ((Map<String, Object>) given).values().removeIf(value -> value == null || value instanceof List);
            record.putAll((Map<String, Object>) given);
        }
        return result(true, null);
    }

    private static Map<String, Object> result(boolean success, Object dataObjOrMsg) {
        Map<String, Object> result = new HashMap<>();
        result.put("success", success);
        result.put(success ? "dataObj" : "msg", dataObjOrMsg);
        if (!success) {
            result.put("errorCode", "-1");
        }
        return result;
    }

    /** The records that hold each value of the query map that names a field of theirs, and the colNameN/colValueN lists. */
    private static List<Map<String, Object>> filter(List<Map<String, Object>> records, Map<String, Object> where) {
        Set<String> fields = new HashSet<>();
        records.forEach(record -> fields.addAll(record.keySet()));
        boolean fuzzy = where.containsKey("fuzzy");
        List<Map<String, Object>> list = new ArrayList<>(records);
        for (Map.Entry<String, Object> entry : where.entrySet()) {
            String key = entry.getKey();
            String value = String.valueOf(entry.getValue());
            if (StringUtils.isBlank(entry.getValue())) {
                continue;
            }
            if (fields.contains(key)) {
                list.removeIf(record -> fuzzy && record.get(key) instanceof String ? !((String) record.get(key)).contains(value) : !value.equals(String.valueOf(record.get(key))));
            } else if (key.startsWith("colName")) {
                String[] words = value.toLowerCase().split("_");
                StringBuilder column = new StringBuilder(words[0]);
                for (int i = 1; i < words.length; i++) {
                    column.append(Character.toUpperCase(words[i].charAt(0))).append(words[i].substring(1));
                }
                List<String> values = Arrays.asList(String.valueOf(where.get("colValue" + key.substring(7))).split(","));
                list.removeIf(record -> !values.contains(String.valueOf(record.get(column.toString()))));
            }
        }
        if (where.containsKey("order")) {
            Collections.reverse(list);
        }
        return list;
    }

    /** The first record that holds the given values, or null when none is given. */
    private static Map<String, Object> find(List<Map<String, Object>> records, Map<String, ?> where) {
        Map<String, Object> given = new HashMap<>(where);
        given.values().removeIf(StringUtils::isBlank);
        List<Map<String, Object>> found = given.isEmpty() ? Collections.emptyList() : filter(records, given);
        return found.isEmpty() ? null : found.get(0);
    }

    private static Map<String, Object> page(List<Map<String, Object>> list, Map<String, Object> where) {
        Map<String, Object> page = new HashMap<>();
        page.put("total", list.size());
        if (StringUtils.isNotBlank(where.get("rows"))) {
            int rows = Integer.parseInt(where.get("rows").toString());
            int from = StringUtils.isBlank(where.get("page")) ? 0 : (Integer.parseInt(where.get("page").toString()) - 1) * rows;
            list = list.subList(Math.min(from, list.size()), Math.min(from + rows, list.size()));
        }
        page.put("list", list);
        return page;
    }

    /** The tenant's timed notices: 0 to 1 once noticeStart has come and noticeEnd has not; 1 to 0 once noticeEnd has passed. */
    private static void timedStates(List<Map<String, Object>> notices, String tenantCode) {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        for (Map<String, Object> notice : notices) {
            String start = (String) notice.get("noticeStart");
            String end = (String) notice.get("noticeEnd");
            if (!Objects.equals(tenantCode, notice.get("tenantCode")) || !"1".equals(notice.get("publishingType")) || start == null || end == null) {
                continue;
            }
            Object state = notice.get("dataState");
            if (state.equals(0) && start.compareTo(now) <= 0 && end.compareTo(now) > 0) {
                notice.put("dataState", 1);
            } else if (state.equals(1) && end.compareTo(now) < 0) {
                notice.put("dataState", 0);
            }
        }
    }

    /** Rebuilds the cache of published notices, each with its configs in state 0. */
    private void loadCache() {
        List<Map<String, Object>> configs = store.computeIfAbsent("cms.noticeConfig", k -> new ArrayList<>());
        noticeCache = new ArrayList<>();
        for (Map<String, Object> notice : store.computeIfAbsent("cms.notice", k -> new ArrayList<>())) {
            if (notice.get("dataState").equals(1)) {
                Map<String, Object> cached = new HashMap<>(notice);
                cached.put("cmsNoticeConfigReDomainList", configs.stream()
                        .filter(config -> Objects.equals(config.get("tenantCode"), notice.get("tenantCode")) && Objects.equals(config.get("noticeCode"), notice.get("noticeCode")) && config.get("dataState").equals(0))
                        .collect(Collectors.toList()));
                noticeCache.add(cached);
            }
        }
    }
}
