/*
 * Gson deserializer for ints. An empty JSON string gives 0, anything else goes through getAsInt,
 * and a non-number comes out as a JsonSyntaxException, which Gson reports as a parse error.
 */
package com.cyderix.newcar.main.http;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

/**
 * Reads a JSON integer for Integer and int fields, taking an empty string as 0.
 */
public class IntegerDefault0Adapter implements JsonDeserializer<Integer> {

    @Override
    public Integer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        // Checked first because getAsInt on "" would throw. "" gives 0, while "12" and 12 both
        // give 12.
        if (json.isJsonPrimitive() && json.getAsString().isEmpty()) {
            return 0;
        }
        try {
            return json.getAsInt();
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }
}
