package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One API request as the endpoints see it: the query parameters and the form fields merged
 * (Retrofit sends both, @Query in the URL and @Field in an x-www-form-urlencoded body), the JSON
 * body of @Body calls, and the user the {@code token} parameter belongs to.
 */
public class Req {
    public final String path;
    public final Map<String, List<String>> params = new LinkedHashMap<>();
    /** The JSON body of a @Body call, or null. */
    public final JsonObject body;
    /** The signed-in user (by the token query parameter, or the body's token), or null. */
    public final JsonObject user;

    Req(String path, String rawQuery, String contentType, byte[] bodyBytes, Store store) {
        this.path = path;
        parseForm(rawQuery, params);
        JsonObject json = null;
        String ct = contentType == null ? "" : contentType.toLowerCase();
        if (bodyBytes.length > 0) {
            String text = new String(bodyBytes, StandardCharsets.UTF_8);
            if (ct.startsWith("application/x-www-form-urlencoded")) {
                parseForm(text, params);
            } else if (ct.startsWith("application/json")) {
                JsonElement e = com.google.gson.JsonParser.parseString(text);
                if (e.isJsonObject()) {
                    json = e.getAsJsonObject();
                }
            }
        }
        this.body = json;
        String token = str("token");
        if (token.isEmpty() && json != null && json.has("token") && json.get("token").isJsonPrimitive()) {
            token = json.get("token").getAsString();
        }
        this.user = store.userByToken(token);
    }

    static void parseForm(String s, Map<String, List<String>> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    public boolean has(String name) {
        return params.containsKey(name) || (body != null && body.has(name) && !body.get(name).isJsonNull());
    }

    /** The first value of a query/form parameter (or a top-level body field), trimmed; "" when absent. */
    public String str(String name) {
        List<String> v = params.get(name);
        if (v != null && !v.isEmpty()) {
            return v.get(0).trim();
        }
        if (body != null && body.has(name) && body.get(name).isJsonPrimitive()) {
            return body.get(name).getAsString().trim();
        }
        return "";
    }

    public int integer(String name, int def) {
        try {
            return Integer.parseInt(str(name));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** All values of a repeated parameter, sent as {@code name[]} (or plain {@code name}). */
    public List<String> list(String name) {
        List<String> out = new ArrayList<>();
        for (String key : new String[]{name + "[]", name}) {
            List<String> v = params.get(key);
            if (v != null) {
                out.addAll(v);
            }
        }
        if (out.isEmpty() && body != null && body.has(name) && body.get(name).isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray(name)) {
                out.add(e.getAsString());
            }
        }
        return out;
    }

    public List<Integer> intList(String name) {
        List<Integer> out = new ArrayList<>();
        for (String s : list(name)) {
            try {
                out.add(Integer.parseInt(s.trim()));
            } catch (NumberFormatException ignored) {
                // not an id
            }
        }
        return out;
    }

    /** The body's array field, or an empty array. */
    public JsonArray bodyArray(String name) {
        if (body != null && body.has(name) && body.get(name).isJsonArray()) {
            return body.getAsJsonArray(name);
        }
        return new JsonArray();
    }

    /** The first non-empty of the given keys (body or params); the beans' field names vary. */
    public String any(String... names) {
        for (String n : names) {
            String v = str(n);
            if (!v.isEmpty()) {
                return v;
            }
        }
        return "";
    }

    /** Page number: {@code page_index} or {@code page}, from 1. */
    public int page() {
        int p = integer("page_index", integer("page", 1));
        return Math.max(p, 1);
    }

    /** Page size: {@code page_size} or {@code limit}. */
    public int pageSize() {
        int s = integer("page_size", integer("limit", 10));
        return s <= 0 ? 10 : s;
    }

    public int userId() {
        return user == null ? 0 : user.get("id").getAsInt();
    }
}
