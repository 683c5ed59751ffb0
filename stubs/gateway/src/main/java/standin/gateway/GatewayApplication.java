/*
 * Stand-in for the remote gateway that the starter's client services call: a user center with
 * tokens and sign-on, SMS, WeChat and portal messaging, exchange rates, invoice checks and a Feishu
 * proxy. Its state is in memory, seeded from seed.json; every route answers {success, message, data}.
 */
package standin.gateway;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;
import org.springframework.web.servlet.HandlerInterceptor;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

@SpringBootApplication
@RestControllerAdvice
public class GatewayApplication implements WebMvcConfigurer {

    /** Tokens issued by /center/api/auth/token and /refresh, with the app id each belongs to. */
    static final Map<String, String> TOKENS = new ConcurrentHashMap<>();

    static final Map<String, Object> SEED = readSeed();

    public static void main(String[] args) {
        SpringApplication.run(GatewayApplication.class, args);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> readSeed() {
        try (InputStream in = GatewayApplication.class.getResourceAsStream("/seed.json")) {
            return new ObjectMapper().readValue(in, Map.class);
        } catch (IOException e) {
            throw new IllegalStateException("seed.json unreadable", e);
        }
    }

    /** Every route but the token route and the two sign-on .ajax routes needs an issued token. */
    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        registry.addInterceptor(new HandlerInterceptor() {
            @Override
            public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws IOException {
                if (TOKENS.containsKey(String.valueOf(request.getHeader("Authorization")))) {
                    return true;
                }
                response.setContentType("application/json;charset=UTF-8");
                response.getWriter().write(new ObjectMapper().writeValueAsString(error("Authorization无效")));
                return false;
            }
        }).addPathPatterns("/**").excludePathPatterns("/center/api/auth/token", "/center/sso/*.ajax", "/error");
    }

    @ExceptionHandler(IllegalArgumentException.class)
    public Map<String, Object> refuse(IllegalArgumentException e) {
        return error(e.getMessage());
    }

    static Map<String, Object> ok(Object data) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("success", true);
        result.put("message", "操作成功");
        result.put("data", data);
        return result;
    }

    static Map<String, Object> error(String message) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("success", false);
        result.put("message", message);
        return result;
    }

    /** The named value, refused when missing or blank. */
    static String need(Map<String, ?> values, String name) {
        Object value = values == null ? null : values.get(name);
        if (value == null || String.valueOf(value).trim().isEmpty()) {
            throw new IllegalArgumentException("缺少参数：" + name);
        }
        return String.valueOf(value);
    }

    /** A found value, refused when null. */
    static <T> T found(T value, String what) {
        if (value == null) {
            throw new IllegalArgumentException(what + "不存在");
        }
        return value;
    }

    static String newId(String prefix) {
        return prefix + UUID.randomUUID().toString().replace("-", "");
    }

    /** A key derived from content: the prefix and the first 24 hex digits of its SHA-256. */
    static String digestKey(String prefix, byte[] content) {
        try {
            StringBuilder sb = new StringBuilder(prefix);
            for (byte b : MessageDigest.getInstance("SHA-256").digest(content)) {
                sb.append(String.format("%02x", b));
            }
            return sb.substring(0, prefix.length() + 24);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static Set<String> split(String values) {
        Set<String> result = new LinkedHashSet<>();
        if (values != null) {
            for (String one : values.split("[,|]")) {
                if (!one.trim().isEmpty()) {
                    result.add(one.trim());
                }
            }
        }
        return result;
    }
}
