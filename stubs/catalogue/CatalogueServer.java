// Small working stand-in for the app's catalogue server, run on this machine by the start command and the tests.
package catalogue;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class CatalogueServer {

    private final HttpServer server;
    private final String base;

    private CatalogueServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + port + "/MyLetter/";
        server.createContext("/", this::handle);
    }

    private void handle(HttpExchange e) throws IOException {
        String path = e.getRequestURI().getPath();
        try {
            if (path.equals("/FocusNFilters.php")) {
                JSONArray rows = rowsAfter("FocusNFiltersImageMaster", "ID", e);
                JSONObject out = new JSONObject().put("FocusNFiltersImageMasterSuccess", rows.length() > 0 ? "1" : "0");
                if (rows.length() > 0) out.put("FocusNFiltersImageMaster", rows);
                send(e, 200, "application/json", out.toString().getBytes("UTF-8"));
            } else if (path.equals("/AppSetting.php")) {
                JSONArray apps = rowsAfter("AppMaster", "AMID", e);
                for (int i = 0; i < apps.length(); i++) {
                    JSONObject app = apps.getJSONObject(i);
                    app.put("IconPath", base + app.getString("IconPath"));
                    app.put("FullScreenPath", base + app.getString("FullScreenPath"));
                }
                JSONObject out = new JSONObject().put("AppDataSuccess", apps.length() > 0 ? "1" : "0");
                if (apps.length() > 0) out.put("AppMaster", apps);
                out.put("TodayTrandingSuccess", "1").put("TodayTrandingMaster", data().getJSONArray("TodayTrandingMaster"));
                send(e, 200, "application/json", out.toString().getBytes("UTF-8"));
            } else {
                Path file = Paths.get("src/main/assets", path);
                if (path.startsWith("/MyLetter/") && Files.isRegularFile(file)) {
                    send(e, 200, "image/png", Files.readAllBytes(file));
                } else {
                    send(e, 404, "text/plain", "Not found".getBytes("UTF-8"));
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            send(e, 500, "text/plain", String.valueOf(ex).getBytes("UTF-8"));
        }
    }

    private static JSONObject data() throws Exception {
        return new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/catalogue/catalogue.json")), "UTF-8"));
    }

    // The rows of the data file's table whose key is above the number in the query (imageid=N or amid=N).
    private static JSONArray rowsAfter(String table, String key, HttpExchange e) throws Exception {
        String query = e.getRequestURI().getQuery();
        int after = Integer.parseInt(query.substring(query.indexOf('=') + 1).trim());
        JSONArray all = data().getJSONArray(table), rows = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getInt(key) > after) rows.put(all.getJSONObject(i));
        }
        return rows;
    }

    private static void send(HttpExchange e, int status, String type, byte[] body) throws IOException {
        e.getResponseHeaders().set("Content-Type", type);
        e.sendResponseHeaders(status, body.length);
        OutputStream out = e.getResponseBody();
        out.write(body);
        out.close();
    }

    public static CatalogueServer start(int port) throws IOException {
        CatalogueServer s = new CatalogueServer(port);
        s.server.start();
        return s;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws Exception {
        start(8089);
        Thread.currentThread().join();
    }
}
