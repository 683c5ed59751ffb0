/* Stand-in gateway: SMS, WeChat and portal messages, portal to-do tasks, exchange rates and invoice checks. */
package standin.gateway;

import static standin.gateway.GatewayApplication.SEED;
import static standin.gateway.GatewayApplication.error;
import static standin.gateway.GatewayApplication.found;
import static standin.gateway.GatewayApplication.need;
import static standin.gateway.GatewayApplication.newId;
import static standin.gateway.GatewayApplication.ok;
import static standin.gateway.GatewayApplication.split;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@SuppressWarnings("unchecked")
public class MessagingController {

    private static final Logger logger = LoggerFactory.getLogger(MessagingController.class);
    private static final DateTimeFormatter DATE_TO_STRING = DateTimeFormatter.ofPattern("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US);

    private final SecureRandom random = new SecureRandom();
    /** phone to the verification code last sent to it */
    private final Map<String, String> verifyCodes = new ConcurrentHashMap<>();
    /** portal to-do tasks by appTaskId */
    private final Map<String, Map<String, Object>> todoTasks = new ConcurrentHashMap<>();

    /* ---------------- SMS ---------------- */

    @PostMapping("/message/api/message/send")
    public Map<String, Object> smsSend(@RequestParam Map<String, String> p) {
        Set<String> phones = split(need(p, "phones"));
        String message = need(p, "message");
        // Nothing is sent: each phone only gets a log line, yet the reply still reports the
        // messages as sent, as a real SMS service would after delivery.
        phones.forEach(phone -> logger.info("SMS to {}: {}", phone, message));
        return ok("已发送" + phones.size() + "条短信至" + String.join(",", phones));
    }

    @PostMapping("/message/api/verify-code/send")
    public Map<String, Object> verifyCodeSend(@RequestParam Map<String, String> p) {
        String phone = need(p, "phone");
        String code = String.format("%06d", random.nextInt(1000000));
        verifyCodes.put(phone, code);
        // The code is only logged, not texted, so it has to be read from the log; it is six digits
        // padded with leading zeros, so 4217 becomes 004217.
        logger.info("SMS to {}: 验证码 {}", phone, code);
        return ok("验证码已发送至" + phone);
    }

    @PostMapping("/message/api/verify-code/verify")
    public Map<String, Object> verifyCodeVerify(@RequestParam Map<String, String> p) {
        String phone = need(p, "phone");
        if (!need(p, "vcode").equals(verifyCodes.get(phone))) {
            return error("验证码错误");
        }
        verifyCodes.remove(phone);
        return ok("验证通过：" + phone);
    }

    /* ---------------- WeChat ---------------- */

    @PostMapping({"/wechat/api/message/send-text", "/wechat/api/message/send-text-card", "/wechat/api/message/send-news"})
    public Map<String, Object> wechatSend(@RequestParam Map<String, String> p) {
        String agentId = need(p, "agentId");
        Set<String> recipients = split(p.get("toUser"));
        recipients.addAll(split(p.get("toParty")));
        if (recipients.isEmpty()) {
            return error("缺少参数：toUser或toParty");
        }
        // The message is only logged, and the returned ids are random, one per recipient, and
        // belong to no message WeChat sent.
        logger.info("WeChat agent {} to {}: {}", agentId, recipients, p);
        return ok(ids("wx_", recipients));
    }

    /* ---------------- portal ---------------- */

    @PostMapping({"/portal/api/message/send", "/portal/api/message/send-rich"})
    public Map<String, Object> portalSend(@RequestParam Map<String, String> p) {
        need(p, "appId");
        need(p, "title");
        Set<String> users = split(need(p, "users"));
        logger.info("portal message to {}: {}", users, p);
        return ok(ids("pm_", users));
    }

    @PostMapping("/portal/api/todo-task/push")
    public Map<String, Object> todoPush(@RequestBody Map<String, Object> body) {
        need(body, "title");
        body.put("state", "TODO");
        todoTasks.put(need(body, "appTaskId"), body);
        return ok(null);
    }

    @PostMapping("/portal/api/todo-task/revoke")
    public Map<String, Object> todoRevoke(@RequestBody Map<String, Object> body) {
        found(todoTasks.get(need(body, "appTaskId")), "待办").put("state", "REVOKED");
        return ok(null);
    }

    @PostMapping("/portal/api/todo-task/finish")
    public Map<String, Object> todoFinish(@RequestBody Map<String, Object> body) {
        found(todoTasks.get(need(body, "appTaskId")), "待办").put("state", "FINISHED");
        return ok(null);
    }

    /* ---------------- credit and expdoc ---------------- */

    /** The day comes in Date.toString() form; the rate is the one of the latest date on or before it. */
    @PostMapping("/credit/api/exchange/latest")
    public Map<String, Object> exchangeLatest(@RequestParam Map<String, String> p) {
        String day = need(p, "day");
        String date;
        try {
            date = ZonedDateTime.parse(day, DATE_TO_STRING).toLocalDate().toString();
        } catch (DateTimeParseException e) {
            return error("日期格式无法识别：" + day);
        }
        String currency = need(p, "currency");
        Map<String, String> rates = found(((Map<String, Map<String, String>>) SEED.get("rates")).get(currency), "币种" + currency + "的汇率");
        return rates.keySet().stream().filter(from -> from.compareTo(date) <= 0).max(Comparator.naturalOrder())
                .map(from -> ok(new BigDecimal(rates.get(from))))
                .orElseGet(() -> error("币种" + currency + "在" + date + "及之前尚无汇率"));
    }

    @PostMapping("/expdoc/api/invoice/inspection")
    public Map<String, Object> invoiceInspection(@RequestBody Map<String, Object> body) {
        String invoiceNo = need(body, "invoiceNo");
        String invoiceDate = need(body, "invoiceDate");
        String optionField = need(body, "optionField");
        Object code = body.get("invoiceCode");
        Map<String, Object> invoice = found(((List<Map<String, Object>>) SEED.get("invoices")).stream()
                .filter(i -> invoiceNo.equals(i.get("invoiceNo")))
                .filter(i -> code == null || code.equals(i.get("invoiceCode")))
                .findFirst().orElse(null), "发票" + invoiceNo);
        if (!invoiceDate.equals(invoice.get("invoiceDate"))) {
            return error("发票" + invoiceNo + "的开票日期invoiceDate不匹配");
        }
        String checkCode = (String) invoice.get("checkCode");
        if (!optionField.equals(invoice.get("exTaxAmount")) && !optionField.equals(invoice.get("sumAmount"))
                && (checkCode == null || !optionField.equals(checkCode.substring(checkCode.length() - 6)))) {
            return error("发票" + invoiceNo + "的optionField（不含税金额/校验码/车价合计/价税合计）不匹配");
        }
        return ok(invoice);
    }

    private List<String> ids(String prefix, Set<String> recipients) {
        return recipients.stream().map(r -> newId(prefix)).collect(Collectors.toList());
    }
}
