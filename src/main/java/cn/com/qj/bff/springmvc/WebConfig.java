/*
 * Spring setup that registers the components under cn.com.qj.bff, the @Repository services
 * included, and loads bff.properties as a property source for the Environment that
 * SpringmvcController reads for site context.
 */
package cn.com.qj.bff.springmvc;

import com.yqbsoft.laser.service.tool.util.JsonUtil;

import java.util.List;

import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.PropertySource;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;
import org.springframework.web.servlet.config.annotation.EnableWebMvc;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * Spring配置：扫描cn.com.qj.bff，注解MVC以Jackson应答JSON（日期yyyy-MM-dd HH:mm:ss）；
 * 设置见bff.properties，同名系统属性优先
 */
@Configuration
@EnableWebMvc
@ComponentScan("cn.com.qj.bff")
@PropertySource(value = "classpath:bff.properties", encoding = "UTF-8")
public class WebConfig implements WebMvcConfigurer {
    @Override
    public void extendMessageConverters(List<HttpMessageConverter<?>> converters) {
        // Index 0 puts this converter ahead of the defaults, so JSON bodies are read and written
        // with the mapper from JsonUtil rather than a stock one.
        converters.add(0, new MappingJackson2HttpMessageConverter(JsonUtil.buildNormalBinder()));
    }
}
