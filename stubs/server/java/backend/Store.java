package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The server's state, all in memory: the tables of seed.json (users, goods, cart, orders...) as
 * lists of JSON objects, the tokens handed out, the SMS outbox and the uploaded files.
 */
public class Store {
    public final JsonObject config;
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    /** token -> user id */
    final Map<String, Integer> tokens = new HashMap<>();
    /** mobile -> last SMS code issued and not yet used */
    final Map<String, String> smsOutbox = new HashMap<>();
    /** upload tokens issued by qiniu_token -> expiry (ms) */
    final Map<String, Long> uploadTokens = new HashMap<>();
    /** uploaded (and placeholder) files by key */
    final Map<String, byte[]> files = new HashMap<>();
    final SecureRandom random = new SecureRandom();
    /** http://127.0.0.1:port (no trailing slash) */
    final String host;

    Store(String host) {
        this.host = host;
        config = new JsonObject();
        for (String file : SEED_FILES) {
            JsonObject seed = readSeed(file, host);
            if (seed == null) {
                continue;
            }
            for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                if (e.getKey().equals("config")) {
                    e.getValue().getAsJsonObject().entrySet().forEach(c -> config.add(c.getKey(), c.getValue()));
                } else if (e.getValue().isJsonArray()) {
                    for (JsonElement row : e.getValue().getAsJsonArray()) {
                        table(e.getKey()).add(row.getAsJsonObject());
                    }
                }
            }
        }
        for (JsonObject u : table("users")) {
            if (u.has("token") && !u.get("token").getAsString().isEmpty()) {
                tokens.put(u.get("token").getAsString(), u.get("id").getAsInt());
            }
        }
    }

    /** seed.json, then one file per area; rows of a table named in several are joined. */
    static final String[] SEED_FILES = {"seed.json", "seed-home.json", "seed-recommend.json",
            "seed-course.json", "seed-mine.json", "seed-salon.json"};

    private static JsonObject readSeed(String file, String host) {
        try (InputStream in = Store.class.getResourceAsStream("/" + file)) {
            if (in == null) {
                if (file.equals("seed.json")) {
                    throw new IllegalStateException("seed.json is not on the classpath");
                }
                return null;
            }
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{host}", host);
            return JsonParser.parseString(text).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A table of the seed (created empty when the seed has none). */
    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public JsonObject find(String table, int id) {
        for (JsonObject row : table(table)) {
            if (row.has("id") && row.get("id").getAsInt() == id) {
                return row;
            }
        }
        return null;
    }

    public JsonObject first(String table, Predicate<JsonObject> p) {
        for (JsonObject row : table(table)) {
            if (p.test(row)) {
                return row;
            }
        }
        return null;
    }

    public List<JsonObject> where(String table, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (p.test(row)) {
                out.add(row);
            }
        }
        return out;
    }

    public int nextId(String table) {
        int max = 0;
        for (JsonObject row : table(table)) {
            if (row.has("id")) {
                max = Math.max(max, row.get("id").getAsInt());
            }
        }
        return max + 1;
    }

    /** Inserts a row with the next id and returns it. */
    public JsonObject insert(String table, JsonObject row) {
        row.addProperty("id", nextId(table));
        table(table).add(row);
        return row;
    }

    public JsonObject userByToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        Integer id = tokens.get(token);
        return id == null ? null : find("users", id);
    }

    public String issueToken(JsonObject user) {
        String token = hex(16);
        tokens.put(token, user.get("id").getAsInt());
        return token;
    }

    public String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    public String code6() {
        return String.valueOf(100000 + random.nextInt(900000));
    }

    /** One page of rows as a JSON array (page from 1). */
    public static JsonArray page(List<JsonObject> rows, int page, int size) {
        JsonArray out = new JsonArray();
        int from = (page - 1) * size;
        for (int i = from; i < rows.size() && i < from + size; i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static BigDecimal money(JsonObject row, String field) {
        if (row == null || !row.has(field) || row.get(field).isJsonNull()) {
            return BigDecimal.ZERO;
        }
        String s = row.get(field).getAsString().trim();
        return s.isEmpty() ? BigDecimal.ZERO : new BigDecimal(s);
    }

    /** Money as the server writes it: two decimals. */
    public static String fmt(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** An amount without trailing decimal zeros (points orders). */
    public static String plain(BigDecimal v) {
        BigDecimal s = v.stripTrailingZeros();
        return s.scale() < 0 ? s.setScale(0).toPlainString() : s.toPlainString();
    }

    public static String s(JsonObject row, String field) {
        return row != null && row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : "";
    }

    public static int i(JsonObject row, String field) {
        return row != null && row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsInt() : 0;
    }

    /** Copies the named fields that the row has. */
    public static JsonObject pick(JsonObject row, String... fields) {
        JsonObject out = new JsonObject();
        for (String f : fields) {
            if (row.has(f)) {
                out.add(f, row.get(f).deepCopy());
            }
        }
        return out;
    }
}
