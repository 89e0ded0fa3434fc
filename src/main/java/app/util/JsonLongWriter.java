/*
 * Writes a Long under the given name into a Gson JsonObject; a null value throws on unboxing.
 */
package app.util;

import com.google.gson.JsonObject;

public final class JsonLongWriter {
    public static void addLong(Long value, JsonObject writerTag, String name) {
        writerTag.addProperty(name, Long.valueOf(value.longValue()));
    }
}
