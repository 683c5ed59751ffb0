/* Stand-in gateway: the Feishu proxy (approvals, bot messages, bitable, chats, messages, uploads, login). */
package standin.gateway;

import static standin.gateway.GatewayApplication.SEED;
import static standin.gateway.GatewayApplication.digestKey;
import static standin.gateway.GatewayApplication.error;
import static standin.gateway.GatewayApplication.found;
import static standin.gateway.GatewayApplication.need;
import static standin.gateway.GatewayApplication.newId;
import static standin.gateway.GatewayApplication.ok;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@RequestMapping("/feishu/api")
@SuppressWarnings("unchecked")
public class FeishuController {

    private static final Logger logger = LoggerFactory.getLogger(FeishuController.class);
    private static final Pattern CURRENT_VALUE = Pattern.compile("CurrentValue\\.\\[(.+?)]\\s*=\\s*\"(.*)\"");

    /** approvals by code, with their instance status */
    private final Map<String, Map<String, Object>> approvals = new ConcurrentHashMap<>();
    /** sent messages (plain and bot) by message id */
    private final Map<String, Map<String, Object>> messages = new ConcurrentHashMap<>();
    /** chats by chat id */
    private final Map<String, Map<String, Object>> chats = new ConcurrentHashMap<>();

    /* ---------------- approvals and bot messages ---------------- */

    @PostMapping("/approval/approval-create")
    public Map<String, Object> approvalCreate(@RequestBody Map<String, Object> body) {
        String code = newId("approval_");
        Map<String, Object> approval = new LinkedHashMap<>();
        approval.put("approvalName", need(body, "approvalName"));
        approvals.put(code, approval);
        return ok(code);
    }

    @PostMapping("/approval/approval-instances")
    public Map<String, Object> approvalInstances(@RequestBody Map<String, Object> body) {
        found(approvals.get(need(body, "instanceCode")), "审批").put("status", need(body, "status"));
        return ok(null);
    }

    @PostMapping("/approval/send-bot-message")
    public Map<String, Object> sendBotMessage(@RequestBody Map<String, Object> body) {
        need(body, "template_id");
        need(body, "user_id");
        return ok(keep(newId("om_"), body));
    }

    @PostMapping("/approval/update-bot-message")
    public Map<String, Object> updateBotMessage(@RequestBody Map<String, Object> body) {
        found(messages.get(need(body, "message_id")), "消息").put("status", need(body, "status"));
        return ok(null);
    }

    /* ---------------- bitable ---------------- */

    @PostMapping("/bitable/record-search")
    public Map<String, Object> recordSearch(@RequestBody Map<String, Object> body) {
        Predicate<Map<String, Object>> test = record -> true;
        Map<String, Object> filter = (Map<String, Object>) body.get("filter");
        if (filter != null && filter.get("conditions") != null) {
            List<Predicate<Map<String, Object>>> tests = new ArrayList<>();
            for (Map<String, Object> c : (List<Map<String, Object>>) filter.get("conditions")) {
                tests.add(condition(String.valueOf(c.get("field_name")), String.valueOf(c.get("operator")), (List<String>) c.get("value")));
            }
            boolean any = "or".equals(filter.get("conjunction"));
            test = record -> any ? tests.stream().anyMatch(t -> t.test(record)) : tests.stream().allMatch(t -> t.test(record));
        }
        Comparator<Map<String, Object>> order = null;
        if (body.get("sort") != null) {
            for (Map<String, Object> sort : (List<Map<String, Object>>) body.get("sort")) {
                order = thenBy(order, String.valueOf(sort.get("field_name")), Boolean.TRUE.equals(sort.get("desc")));
            }
        }
        return records(body, test, order, (List<String>) body.get("field_names"));
    }

    /** Filter, sort and field_names come as strings here: a CurrentValue.[字段]="值" filter and JSON arrays. */
    @PostMapping("/bitable/record-list")
    public Map<String, Object> recordList(@RequestBody Map<String, Object> body) {
        Predicate<Map<String, Object>> test = record -> true;
        String filter = (String) body.get("filter");
        if (filter != null && !filter.trim().isEmpty()) {
            Matcher matcher = CURRENT_VALUE.matcher(filter.trim());
            // Only a single CurrentValue.[field]="value" equality is understood here, and it runs
            // as an is test; Feishu bitable also accepts formula filters that join several
            // conditions with AND(...) or OR(...), but those get an error here.
            if (!matcher.matches()) {
                return error("不支持的筛选格式：" + filter + "，仅支持 CurrentValue.[字段]=\"值\"");
            }
            test = condition(matcher.group(1), "is", Collections.singletonList(matcher.group(2)));
        }
        Comparator<Map<String, Object>> order = null;
        for (String sort : jsonList(body, "sort")) {
            order = thenBy(order, sort.trim().replaceFirst("(?i)\\s+(DESC|ASC)$", ""), sort.trim().toUpperCase().endsWith(" DESC"));
        }
        return records(body, test, order, jsonList(body, "field_names"));
    }

    private Map<String, Object> records(Map<String, Object> body, Predicate<Map<String, Object>> test,
                                        Comparator<Map<String, Object>> order, List<String> fieldNames) {
        need(body, "app_token");
        String tableId = need(body, "table_id");
        List<Map<String, Object>> records = found(((Map<String, List<Map<String, Object>>>) SEED.get("bitable")).get(tableId), "数据表" + tableId);
        int pageSize = body.get("page_size") == null ? 20 : ((Number) body.get("page_size")).intValue();
        int pages = body.get("page") == null ? 1 : ((Number) body.get("page")).intValue();
        Stream<Map<String, Object>> result = records.stream().filter(test);
        if (order != null) {
            result = result.sorted(order);
        }
        // Paging here only cuts the list: the first page_size × page matches come back together as
        // one bare list, so page 2 with page_size 20 returns records 1 to 40. Nothing like Feishu
        // bitable's has_more or page_token is returned.
        return ok(result.limit((long) pageSize * pages).map(record -> keepFields(record, fieldNames)).collect(Collectors.toList()));
    }

    private static Predicate<Map<String, Object>> condition(String field, String operator, List<String> values) {
        List<String> wanted = values == null ? Collections.emptyList() : values;
        switch (operator) {
            case "is": return record -> wanted.contains(text(record, field));
            case "isNot": return record -> !wanted.contains(text(record, field));
            case "contains": return record -> wanted.stream().anyMatch(text(record, field)::contains);
            case "doesNotContain": return record -> wanted.stream().noneMatch(text(record, field)::contains);
            case "isEmpty": return record -> text(record, field).isEmpty();
            case "isNotEmpty": return record -> !text(record, field).isEmpty();
            default: throw new IllegalArgumentException("不支持的筛选运算符：" + operator);
        }
    }

    /** Numbers compare as numbers, anything else by its text. */
    private static Comparator<Map<String, Object>> thenBy(Comparator<Map<String, Object>> order, String field, boolean desc) {
        Comparator<Map<String, Object>> one = (a, b) -> {
            Object x = value(a, field);
            Object y = value(b, field);
            return x instanceof Number && y instanceof Number
                    ? Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue())
                    : text(a, field).compareTo(text(b, field));
        };
        one = desc ? one.reversed() : one;
        return order == null ? one : order.thenComparing(one);
    }

    private static Object value(Map<String, Object> record, String field) {
        return ((Map<String, Object>) record.get("fields")).get(field);
    }

    /** A field's text: the text of a {text, link} field, else the value's string form. */
    private static String text(Map<String, Object> record, String field) {
        Object value = value(record, field);
        if (value instanceof Map) {
            value = ((Map<String, Object>) value).get("text");
        }
        return value == null ? "" : String.valueOf(value);
    }

    private static Map<String, Object> keepFields(Map<String, Object> record, List<String> fieldNames) {
        if (fieldNames == null || fieldNames.isEmpty()) {
            return record;
        }
        Map<String, Object> fields = new LinkedHashMap<>((Map<String, Object>) record.get("fields"));
        fields.keySet().retainAll(fieldNames);
        Map<String, Object> copy = new LinkedHashMap<>(record);
        copy.put("fields", fields);
        return copy;
    }

    private static List<String> jsonList(Map<String, Object> body, String name) {
        String value = (String) body.get(name);
        if (value == null || value.trim().isEmpty()) {
            return Collections.emptyList();
        }
        try {
            return new ObjectMapper().readValue(value, List.class);
        } catch (IOException e) {
            throw new IllegalArgumentException(name + "须为JSON数组字符串：" + value);
        }
    }

    /* ---------------- chats ---------------- */

    @PostMapping("/chats/create-chats")
    public Map<String, Object> createChats(@RequestBody Map<String, Object> body) {
        need(body, "name");
        Map<String, Object> chat = new LinkedHashMap<>(body);
        chat.remove("feishuAppSecret");
        chat.put("chat_id", newId("oc_"));
        chat.put("owner_id_type", "user_id");
        chats.put((String) chat.get("chat_id"), chat);
        return ok(chat);
    }

    @PostMapping("/chats/detail-chats")
    public Map<String, Object> detailChats(@RequestBody Map<String, Object> body) {
        Map<String, Object> detail = new LinkedHashMap<>(found(chats.get(need(body, "chat_id")), "群组"));
        Object members = detail.remove("user_id_list");
        Object bots = detail.remove("bot_id_list");
        detail.put("user_count", String.valueOf(members == null ? 0 : ((List<?>) members).size()));
        detail.put("bot_count", String.valueOf(bots == null ? 0 : ((List<?>) bots).size()));
        return ok(detail);
    }

    @PostMapping("/chats/delete-chats")
    public Map<String, Object> deleteChats(@RequestBody Map<String, Object> body) {
        found(chats.remove(need(body, "chat_id")), "群组");
        return ok(null);
    }

    /* ---------------- messages ---------------- */

    @PostMapping({"/message/message-send", "/message/message-send-card"})
    public Map<String, Object> messageSend(@RequestBody Map<String, Object> body) {
        List<String> userIds = (List<String>) body.get("user_ids");
        if (userIds == null || userIds.isEmpty()) {
            return error("缺少参数：user_ids");
        }
        Object content = body.containsKey("card") ? found(body.get("card"), "card") : need(body, "content");
        List<String> ids = new ArrayList<>();
        for (String userId : userIds) {
            Map<String, Object> message = new LinkedHashMap<>();
            message.put("receive_id", userId);
            message.put("content", content);
            ids.add(keep(newId("om_"), message));
        }
        return ok(ids);
    }

    @PostMapping("/message/original-message-send")
    public Map<String, Object> originalMessageSend(@RequestParam Map<String, String> p, @RequestBody Map<String, Object> body) {
        checkApp(p);
        need(p, "receive_id_type");
        need(body, "receive_id");
        need(body, "msg_type");
        need(body, "content");
        return ok(Collections.singletonMap("message_id", keep(newId("om_"), body)));
    }

    @PostMapping("/message/original-message-send-batch")
    public Map<String, Object> originalMessageSendBatch(@RequestParam Map<String, String> p, @RequestBody Map<String, Object> body) {
        checkApp(p);
        need(body, "msg_type");
        List<String> userIds = (List<String>) body.get("user_ids");
        List<String> known = ((List<Map<String, Object>>) SEED.get("users")).stream()
                .map(u -> String.valueOf(u.get("workcode"))).collect(Collectors.toList());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("message_id", keep(newId("om_"), body));
        data.put("invalid_user_ids", userIds == null ? Collections.emptyList()
                : userIds.stream().filter(id -> !known.contains(id)).collect(Collectors.toList()));
        return ok(data);
    }

    @PostMapping("/message/reply-message")
    public Map<String, Object> replyMessage(@RequestParam Map<String, String> p, @RequestBody Map<String, Object> body) {
        checkApp(p);
        String parentId = need(p, "message_id");
        found(messages.get(parentId), "消息");
        need(body, "content");
        body.put("parent_id", parentId);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("message_id", keep(newId("om_"), body));
        data.put("parent_id", parentId);
        return ok(data);
    }

    @PostMapping("/message/update-card-message")
    public Map<String, Object> updateCardMessage(@RequestParam Map<String, String> p, @RequestBody Map<String, Object> body) {
        checkApp(p);
        found(messages.get(need(p, "message_id")), "消息").put("content", need(body, "content"));
        return ok(null);
    }

    @PostMapping("/message/send-message-to-webhook")
    public Map<String, Object> sendToWebhook(@RequestBody Map<String, Object> body) {
        String url = need(body, "webhookUrl");
        need(body, "msg_type");
        // The message is only logged and nothing is posted to webhookUrl, whereas a Feishu
        // custom-bot webhook receives the message as an HTTP POST.
        logger.info("webhook {} would receive: {}", url, body.containsKey("card") ? body.get("card") : body.get("content"));
        return ok(null);
    }

    /* ---------------- uploads ---------------- */

    @PostMapping("/message/upload-image")
    public Map<String, Object> uploadImage(@RequestParam(value = "file", required = false) MultipartFile file) throws IOException {
        // The image key is a hash of the bytes, so the same image always gets the same key, unlike
        // Feishu, which assigns its own image_key on upload.
        return ok(digestKey("img_", found(file, "文件").getBytes()));
    }

    @PostMapping("/message/upload-image-by-key")
    public Map<String, Object> uploadImageByKey(@RequestBody Map<String, Object> body) {
        Object source = body.get("url") != null ? body.get("url") : body.get("minioFileId");
        return ok(digestKey("img_", String.valueOf(found(source, "url或minioFileId")).getBytes(StandardCharsets.UTF_8)));
    }

    @PostMapping("/message/upload-file")
    public Map<String, Object> uploadFile(@RequestParam(value = "file", required = false) MultipartFile file,
                                          @RequestParam Map<String, String> p) throws IOException {
        String name = p.getOrDefault("file_name", found(file, "文件").getOriginalFilename());
        logger.info("file {} uploaded, {} bytes, duration {}", name, file.getSize(), p.get("duration"));
        // The file key is likewise taken from a hash of the bytes, not assigned as Feishu assigns
        // a file_key.
        return ok(digestKey("file_", file.getBytes()));
    }

    /* ---------------- login ---------------- */

    @PostMapping("/user/login-by-url-code")
    public Map<String, Object> loginByUrlCode(@RequestBody Map<String, Object> body) {
        Map<String, Object> user = loginUser(body);
        Map<String, Object> data = loginIds(user);
        data.put("name", user.get("realname"));
        data.put("access_token", newId("u-"));
        return ok(data);
    }

    @PostMapping("/user/login-by-jslogin-code")
    public Map<String, Object> loginByJsLoginCode(@RequestBody Map<String, Object> body) {
        Map<String, Object> data = loginIds(loginUser(body));
        data.put("session_key", newId(""));
        data.put("tenant_key", "standin");
        data.put("access_token", newId("u-"));
        data.put("expires_in", 7200);
        data.put("refresh_token", newId("ur-"));
        return ok(data);
    }

    private Map<String, Object> loginUser(Map<String, Object> body) {
        // Login codes are looked up in the seed's loginCodes and work any number of times, unlike
        // Feishu's login codes, which can be used only once.
        Object workcode = found(((Map<String, Object>) SEED.get("loginCodes")).get(need(body, "code")), "登录code对应的用户");
        return ((List<Map<String, Object>>) SEED.get("users")).stream()
                .filter(u -> workcode.equals(u.get("workcode"))).findFirst().orElse(null);
    }

    /** The user's open id (derived from the work code) and employee id. */
    private Map<String, Object> loginIds(Map<String, Object> user) {
        Map<String, Object> data = new LinkedHashMap<>();
        // The open_id depends only on the work code, so a user has the same open_id under every
        // app, unlike Feishu, where a user's open_id differs from app to app.
        data.put("open_id", digestKey("ou_", String.valueOf(user.get("workcode")).getBytes(StandardCharsets.UTF_8)));
        data.put("employee_id", user.get("workcode"));
        return data;
    }

    private void checkApp(Map<String, String> p) {
        Object secret = ((Map<String, Object>) SEED.get("feishuApps")).get(need(p, "app_id"));
        if (secret == null || !secret.equals(p.get("app_secret"))) {
            throw new IllegalArgumentException("飞书应用app_id或app_secret错误");
        }
    }

    private String keep(String messageId, Map<String, Object> message) {
        messages.put(messageId, message);
        return messageId;
    }
}
