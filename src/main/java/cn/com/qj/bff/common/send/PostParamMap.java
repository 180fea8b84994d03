package cn.com.qj.bff.common.send;

import com.yqbsoft.laser.service.tool.util.JsonUtil;

import java.util.HashMap;

/**
 * 发往路由的API代码与参数
 */
public class PostParamMap<K, V> extends HashMap<K, V> {
    private static final long serialVersionUID = 1L;

    /**
     * This is sent as the method field ahead of every param and is never an entry of the map
     * itself.
     */
    private final String apiCode;

    public PostParamMap(String apiCode) {
        this.apiCode = apiCode;
    }

    public String getApiCode() {
        return apiCode;
    }

    public void putParam(K key, V value) {
        put(key, value);
    }

    /** 参数以JSON发送 */
    @SuppressWarnings("unchecked")
    public void putParamToJson(K key, Object value) {
        // A null value stays null, so send leaves the key out of the form.
        put(key, value == null ? null : (V) JsonUtil.buildNormalBinder().toJson(value));
    }
}
