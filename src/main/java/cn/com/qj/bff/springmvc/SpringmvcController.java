/*
 * Subclasses get request helpers that each read one of three sources: request headers backed by
 * Environment properties for site context, the existing HTTP session for the login user, and the
 * parameter map for service-call maps. Date binding and a SEVERE error logger are inherited;
 * subclasses supply getContext.
 */
package cn.com.qj.bff.springmvc;

import cn.com.qj.bff.core.auth.UserSession;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.propertyeditors.CustomDateEditor;
import org.springframework.core.env.Environment;
import org.springframework.web.bind.WebDataBinder;
import org.springframework.web.bind.annotation.InitBinder;

/**
 * controller基类：请求的站点上下文（请求头，否则配置文件）、登录用户、请求参数
 */
public abstract class SpringmvcController {
    /** HTTP session中登录用户的键 **/
    public static final String USER_SESSION = "userSession";

    /**
     * Named by getClass(), so each subclass logs under its own concrete class name.
     */
    protected final Log logger = new Log(getClass().getName());

    @Autowired
    private Environment environment;

    protected abstract String getContext();

    @InitBinder
    public void initBinder(WebDataBinder binder) {
        // The true flag makes an empty date field bind as null; non-empty text must match the
        // pattern or binding fails.
        binder.registerCustomEditor(Date.class, new CustomDateEditor(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), true));
    }

    private String getSiteContext(HttpServletRequest request, String name) {
        String value = request.getHeader(name);
        // A header that is present but empty still wins over the property; if both are absent the
        // result is null.
        return value != null ? value : environment.getProperty(name);
    }

    protected String getTenantCode(HttpServletRequest request) {
        return getSiteContext(request, "tenantCode");
    }

    protected String getProappCode(HttpServletRequest request) {
        return getSiteContext(request, "proappCode");
    }

    protected String getTginfoCode(HttpServletRequest request) {
        return getSiteContext(request, "tginfoCode");
    }

    protected String getTginfoChannel(HttpServletRequest request) {
        return getSiteContext(request, "tginfoChannel");
    }

    protected String getTeananMemberCode(HttpServletRequest request) {
        return getSiteContext(request, "teananMemberCode");
    }

    protected String getOauthEnvCode(HttpServletRequest request) {
        return getSiteContext(request, "oauthEnvCode");
    }

    protected UserSession getUserSession(HttpServletRequest request) {
        // Passing false keeps this from creating a session, so an anonymous request gets null
        // rather than a new empty session.
        HttpSession session = request.getSession(false);
        return session == null ? null : (UserSession) session.getAttribute(USER_SESSION);
    }

    protected Map<String, Object> makeMapParam(HttpServletRequest request) {
        Map<String, Object> map = new HashMap<String, Object>();
        for (Map.Entry<String, String[]> entry : request.getParameterMap().entrySet()) {
            // Keeps only the first value of a repeated parameter, e.g. ?a=1&a=2 yields a=1.
            map.put(entry.getKey(), entry.getValue()[0]);
        }
        return map;
    }

    protected Map<String, Object> assemMapParam(HttpServletRequest request) {
        Map<String, Object> map = makeMapParam(request);
        // Put after the parameters, so it overrides any tenantCode the client sent, even with null
        // when neither header nor property is set.
        map.put("tenantCode", getTenantCode(request));
        return map;
    }

    protected Map<String, Object> getQueryMapParam(String keys, Object... values) {
        Map<String, Object> map = new HashMap<String, Object>();
        // Names are split on commas without trimming, so "a, b" makes the key " b"; values need at
        // least as many entries as names, and extra ones are ignored.
        String[] names = keys.split(",");
        for (int i = 0; i < names.length; i++) {
            map.put(names[i], values[i]);
        }
        return map;
    }

    /** 错误日志：错误码与详情 */
    protected static class Log {
        private final Logger log;

        Log(String name) {
            log = Logger.getLogger(name);
        }

        public void error(String code) {
            log.severe(code);
        }

        public void error(String code, Object detail) {
            // Joins code and detail with " : ", e.g. error("E1", 42) logs E1 : 42 at SEVERE.
            log.severe(code + " : " + detail);
        }
    }
}
