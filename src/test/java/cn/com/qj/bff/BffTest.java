package cn.com.qj.bff;

import cn.com.qj.bff.springmvc.WebConfig;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;

import standin.Router;

/**
 * The webapp's Spring config through MockMvc, against the router stand-in started in this JVM on a free port.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@WebAppConfiguration
@ContextConfiguration(classes = WebConfig.class)
public abstract class BffTest {
    static {
        // The static block runs once per JVM, before Spring builds the context, so routerUrl is
        // already a system property on the first send. Port 0 lets the OS pick a free port. The
        // data file path is relative to the working directory.
        try {
            HttpServer router = Router.start(0, new File("stubs/router-data.json"));
            System.setProperty("routerUrl", "http://127.0.0.1:" + router.getAddress().getPort() + "/");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Autowired
    private WebApplicationContext context;

    protected MockMvc mvc;

    @Before
    public void setUpMvc() {
        // MockMvc is rebuilt before each test, while the context and the router data it writes to
        // are shared by all tests.
        mvc = MockMvcBuilders.webAppContextSetup(context).build();
    }

    /** The JSON answer of the request. */
    protected JsonNode call(MockHttpServletRequestBuilder request) throws Exception {
        String body = mvc.perform(request).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        // An empty body is read as JSON null, so tests can check isNull instead of failing to
        // parse.
        return new ObjectMapper().readTree(body.isEmpty() ? "null" : body);
    }
}
