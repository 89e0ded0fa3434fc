/*
 * Writes a Boolean under the given name into a Gson JsonObject; a null value throws on unboxing.
 */
package app.util;

import com.google.gson.JsonObject;

public final class JsonBooleanWriter {
    public static void addBoolean(Boolean value, JsonObject writer, String name) {
        writer.addProperty(name, Boolean.valueOf(value.booleanValue()));
    }
}
