/*
 * Stand-in for the laser framework's JSON binder, handing the work to Jackson:
 * dates as yyyy-MM-dd HH:mm:ss, unknown fields ignored.
 */
package com.yqbsoft.laser.service.tool.util;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.text.SimpleDateFormat;

/**
 * Hands out one shared instance; read and write failures come back as IllegalArgumentException
 * wrapping the Jackson error.
 */
public class JsonUtil extends ObjectMapper {
    private static final long serialVersionUID = 1L;
    private static final JsonUtil NORMAL = new JsonUtil();

    private JsonUtil() {
        setDateFormat(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }

    public static JsonUtil buildNormalBinder() {
        return NORMAL;
    }

    public Object getJsonToObject(String json, Class<?> clazz) {
        try {
            return readValue(json, clazz);
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public String toJson(Object object) {
        try {
            return writeValueAsString(object);
        } catch (JsonProcessingException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
