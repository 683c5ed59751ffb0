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
import java.util.List;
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
        phones.forEach(phone -> logger.info("SMS to {}: {}", phone, message));
        return ok("已发送" + phones.size() + "条短信至" + String.join(",", phones));
    }

    @PostMapping("/message/api/verify-code/send")
    public Map<String, Object> verifyCodeSend(@RequestParam Map<String, String> p) {
        String phone = need(p, "phone");
        String code = String.format("%06d", random.nextInt(1000000));
        verifyCodes.put(phone, code);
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

    @PostMapping("/credit/api/exchange/latest")
    public Map<String, Object> exchangeLatest(@RequestParam Map<String, String> p) {
        need(p, "day");
        Object rate = ((Map<String, Object>) SEED.get("rates")).get(need(p, "currency"));
        return ok(new BigDecimal(String.valueOf(found(rate, "币种" + p.get("currency") + "的汇率"))));
    }

    @PostMapping("/expdoc/api/invoice/inspection")
    public Map<String, Object> invoiceInspection(@RequestBody Map<String, Object> body) {
        String invoiceNo = need(body, "invoiceNo");
        Object code = body.get("invoiceCode");
        Map<String, Object> invoice = ((List<Map<String, Object>>) SEED.get("invoices")).stream()
                .filter(i -> invoiceNo.equals(i.get("invoiceNo")))
                .filter(i -> code == null || code.equals(i.get("invoiceCode")))
                .findFirst().orElse(null);
        return ok(found(invoice, "发票" + invoiceNo));
    }

    private List<String> ids(String prefix, Set<String> recipients) {
        return recipients.stream().map(r -> newId(prefix)).collect(Collectors.toList());
    }
}
