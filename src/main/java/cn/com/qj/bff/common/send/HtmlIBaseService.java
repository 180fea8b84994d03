package cn.com.qj.bff.common.send;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JavaType;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;

/**
 * 调用平台路由（设置routerUrl）：表单POST，method为API代码，应答为JSON
 */
@Service("htmlIBaseService")
public class HtmlIBaseService {
    /**
     * One client serves every call. It is pinned to HTTP/1.1, so no HTTP/2 upgrade is tried
     * against a plain http router.
     */
    private final HttpClient client = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).build();

    @Autowired
    private Environment environment;

    /**
     * The form body puts method first, then each non-null param in HashMap order. For example,
     * apiCode "a.b" with noticeId=5 gives "method=a.b&noticeId=5". Null values are left out rather
     * than sent as "null".
     */
    private String send(PostParamMap<String, Object> postParamMap) {
        StringBuilder form = new StringBuilder("method=").append(encode(postParamMap.getApiCode()));
        for (Map.Entry<String, Object> param : postParamMap.entrySet()) {
            if (param.getValue() != null) {
                form.append('&').append(encode(param.getKey())).append('=').append(encode(param.getValue().toString()));
            }
        }
        // routerUrl must be set, because a missing property gives null and URI.create then throws.
        HttpRequest request = HttpRequest.newBuilder(URI.create(environment.getProperty("routerUrl")))
                .header("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                .POST(HttpRequest.BodyPublishers.ofString(form.toString())).build();
        try {
            // The status code is not looked at, so whatever body arrives goes to the JSON readers.
            return client.send(request, HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8)).body();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (InterruptedException e) {
            // The interrupt flag is restored before wrapping, so callers further up can still see
            // the interrupt.
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }

    /**
     * This uses UTF-8 form encoding, where a space becomes "+" and "公" becomes "%E5%85%AC".
     */
    private static String encode(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }

    private <T> T read(PostParamMap<String, Object> postParamMap, JavaType type) {
        try {
            return JsonUtil.buildNormalBinder().readValue(send(postParamMap), type);
        } catch (JsonProcessingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** 应答 {"success","errorCode","msg","dataObj"} */
    public HtmlJsonReBean sendMesReBean(PostParamMap<String, Object> postParamMap) {
        // Only a JSON boolean true counts as success. A missing field or the string "true" returns
        // the error bean, and a null errorCode becomes the text "null".
        Map<?, ?> answer = (Map<?, ?>) JsonUtil.buildNormalBinder().getJsonToObject(send(postParamMap), Map.class);
        if (!Boolean.TRUE.equals(answer.get("success"))) {
            return new HtmlJsonReBean(String.valueOf(answer.get("errorCode")), (String) answer.get("msg"));
        }
        HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
        htmlJsonReBean.setDataObj(answer.get("dataObj"));
        return htmlJsonReBean;
    }

    /** 应答为对象或null */
    public Object senReObject(PostParamMap<String, Object> postParamMap, Class<?> clazz) {
        return JsonUtil.buildNormalBinder().getJsonToObject(send(postParamMap), clazz);
    }

    /** 应答 {"list","total"} */
    public <T> SupQueryResult<T> sendReSupObject(PostParamMap<String, Object> postParamMap, Class<T> clazz) {
        // The parametric type makes each element of list bind to clazz instead of to a map.
        return read(postParamMap, JsonUtil.buildNormalBinder().getTypeFactory().constructParametricType(SupQueryResult.class, clazz));
    }

    /** 应答为列表 */
    public <T> List<T> getForList(PostParamMap<String, Object> postParamMap, Class<T> clazz) {
        return read(postParamMap, JsonUtil.buildNormalBinder().getTypeFactory().constructCollectionType(List.class, clazz));
    }
}
