// Stand-in for the ad config server, on 127.0.0.1: a POST of packagename to either config page answers
// {"success":1,"data":[rows]} from that package's file in its data folder, or {"success":0}; other files
// in the folder are served as they are, and "{server}" in the rows stands for this server's address.
package adservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class ConfigServer {
    public static final String SPLASH_PAGE = "/adservice/appnewinfo/app.php";
    public static final String APP_PAGE = "/adservice/appnewinfo/appinfo.php";

    private final File data;
    private final HttpServer server;

    public ConfigServer(File data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(1);
        if ((path.equals(SPLASH_PAGE) || path.equals(APP_PAGE)) && exchange.getRequestMethod().equals("POST")) {
            String packageName = formValue(new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8), "packagename");
            File rows = new File(data, packageName + ".json");
            String reply = "{\"success\":0}";
            if (packageName.matches("[\\w.]+") && rows.isFile()) {
                String text = new String(Files.readAllBytes(rows.toPath()), StandardCharsets.UTF_8);
                reply = "{\"success\":1,\"data\":" + text.replace("{server}", url("")) + "}";
            }
            answer(exchange, 200, "application/json", reply.getBytes(StandardCharsets.UTF_8));
        } else if (!name.contains("/") && !name.endsWith(".json") && new File(data, name).isFile()) {
            answer(exchange, 200, "application/octet-stream", Files.readAllBytes(new File(data, name).toPath()));
        } else {
            answer(exchange, 404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String formValue(String form, String key) throws IOException {
        for (String pair : form.split("&")) {
            String[] parts = pair.split("=", 2);
            if (parts.length == 2 && URLDecoder.decode(parts[0], "UTF-8").equals(key)) {
                return URLDecoder.decode(parts[1], "UTF-8");
            }
        }
        return "";
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void answer(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
