// Working replacement for the poster API server, which can't be had here. It serves the data in
// stubs/server/poster-data.json, on loopback only, in the shape that ApiInterface asks for, and
// answers every image URL with stubs/server/placeholder.png. It checks no key.
package posterapi;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PosterApiServer {
    private final HttpServer server;
    private final JsonObject data;
    private final byte[] image;

    /** Listens on 127.0.0.1 at the given port; 0 takes any free one. */
    public PosterApiServer(int port) throws IOException {
        File dir = new File("stubs/server");
        try (Reader reader = new FileReader(new File(dir, "poster-data.json"))) {
            data = new Gson().fromJson(reader, JsonObject.class);
        }
        image = Files.readAllBytes(new File(dir, "placeholder.png").toPath());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        JsonObject answer = new JsonObject();
        switch (path) {
            case "/poster/key":
                answer.addProperty("key", UUID.randomUUID().toString());
                break;
            case "/poster/category":
                answer.add("data", categories());
                break;
            case "/poster/swiperCat":
                answer.add("data", postersByCategory(number(query.get("cat_id")), query.get("ratio")));
                break;
            case "/poster/thumb":
                answer.add("data", thumbs(number(query.get("cat_id"))));
                break;
            case "/background/all":
                answer.add("thumbnail_bg", backgrounds());
                break;
            default:
                send(exchange, path.startsWith("/image/") ? 200 : 404, "image/png", path.startsWith("/image/") ? image : new byte[0]);
                return;
        }
        send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private JsonArray categories() {
        JsonArray list = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("categories")) {
            JsonObject category = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("cat_id", category.get("id").getAsString());
            item.addProperty("cat_name", category.get("name").getAsString());
            list.add(item);
        }
        return list;
    }

    /** Category 0 is every category, a null or "0" ratio every ratio; emptied categories are left out. */
    private JsonArray postersByCategory(int catId, String ratio) {
        boolean anyRatio = ratio == null || ratio.equals("0");
        JsonArray list = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("categories")) {
            JsonObject category = element.getAsJsonObject();
            if (catId != 0 && category.get("id").getAsInt() != catId) {
                continue;
            }
            JsonArray posters = new JsonArray();
            for (JsonElement p : category.getAsJsonArray("posters")) {
                JsonObject poster = p.getAsJsonObject();
                if (anyRatio || poster.get("ratio").getAsString().equals(ratio)) {
                    JsonObject item = new JsonObject();
                    item.addProperty("post_id", poster.get("id").getAsInt());
                    item.addProperty("post_thumb", url() + "image/poster_" + poster.get("id").getAsInt() + ".png");
                    item.addProperty("ratio", poster.get("ratio").getAsString());
                    posters.add(item);
                }
            }
            if (posters.size() > 0) {
                JsonObject item = new JsonObject();
                item.addProperty("cat_id", category.get("id").getAsString());
                item.addProperty("cat_name", category.get("name").getAsString());
                item.add("poster_list", posters);
                list.add(item);
            }
        }
        return list;
    }

    private JsonArray thumbs(int catId) {
        JsonArray list = new JsonArray();
        for (JsonElement element : postersByCategory(catId, null)) {
            JsonObject category = element.getAsJsonObject();
            for (JsonElement p : category.getAsJsonArray("poster_list")) {
                JsonObject item = p.getAsJsonObject().deepCopy();
                item.addProperty("post_id", item.get("post_id").getAsString());
                item.addProperty("cat_id", category.get("cat_id").getAsString());
                list.add(item);
            }
        }
        return list;
    }

    private JsonArray backgrounds() {
        JsonArray list = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("backgrounds")) {
            JsonObject section = element.getAsJsonObject();
            JsonArray images = new JsonArray();
            for (JsonElement id : section.getAsJsonArray("images")) {
                JsonObject item = new JsonObject();
                item.addProperty("id", id.getAsInt());
                item.addProperty("thumb_url", url() + "image/bg_thumb_" + id.getAsInt() + ".png");
                item.addProperty("image_url", url() + "image/bg_" + id.getAsInt() + ".png");
                images.add(item);
            }
            JsonObject item = new JsonObject();
            item.addProperty("category_id", section.get("id").getAsInt());
            item.addProperty("category_name", section.get("name").getAsString());
            item.add("category_list", images);
            list.add(item);
        }
        return list;
    }

    private static int number(String value) {
        return value == null ? 0 : Integer.parseInt(value);
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> values = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                values.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        return values;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
