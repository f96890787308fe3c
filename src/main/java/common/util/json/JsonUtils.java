/*
 * Wraps one shared Gson instance so callers get null in place of exceptions; reading, parsing and
 * writing each catch their own exception types.
 */
package common.util.json;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;

/** Gson helpers: the readers give null for null, empty or malformed input; toJson gives null when Gson fails. */
public final class JsonUtils {
    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    public static String toJson(Object value) {
        try {
            return GSON.toJson(value);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Goes through the Type overload, so the same empty-string and parse rules apply.
     */
    public static <T> T fromJson(String json, Class<T> cls) {
        return fromJson(json, (Type) cls);
    }

    public static <T> T fromJson(String json, Type type) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            // A type mismatch is a JsonSyntaxException, which is a JsonParseException, so {"a":1}
            // read as a list gives null; the text null also gives null.
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static JsonObject parseObject(String json) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            // getAsJsonObject throws IllegalStateException for anything but an object, so [1,2], 3
            // or the text null all give null.
            return JsonParser.parseString(json).getAsJsonObject();
        } catch (JsonParseException | IllegalStateException e) {
            return null;
        }
    }

    public static <T> T fromJsonObject(JsonObject json, Class<T> cls) {
        if (json == null) {
            return null;
        }
        try {
            return GSON.fromJson(json, cls);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
