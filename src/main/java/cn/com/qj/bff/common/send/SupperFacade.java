package cn.com.qj.bff.common.send;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 服务基类：经htmlIBaseService调用平台路由
 */
public abstract class SupperFacade {
    /**
     * This is field injection, so only subclasses built as Spring beans get it set.
     */
    @Autowired
    protected HtmlIBaseService htmlIBaseService;
}
