// Stand-in for Fast Android Networking (com.androidnetworking): JSON parsing, handed on to the served Gson.
package com.androidnetworking.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Gives the parser that turns JSON text into objects.
 */
public class ParseUtil {
    private static final ParserFactory PARSER_FACTORY = new ParserFactory();

    private ParseUtil() {
    }

    public static ParserFactory getParserFactory() {
        return PARSER_FACTORY;
    }

    /**
     * Parses with Gson.
     */
    public static class ParserFactory {
        private final Gson mGson = new Gson();

        public Object getObject(String value, Type type) {
            return mGson.fromJson(value, type);
        }
    }
}
