/*
 * Writes a long property into one Gson JsonObject and a child object into another, which may be
 * the same object.
 */
package app.util;

import com.google.gson.JsonObject;

public final class JsonLongAndObjectWriter {
    public static void addLongAndObject(long value, JsonObject crl, String longName, JsonObject json, String jsonName, JsonObject jsonValue) {
        crl.addProperty(longName, Long.valueOf(value));
        json.add(jsonName, jsonValue);
    }
}
