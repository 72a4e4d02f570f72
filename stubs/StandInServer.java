/*
 * Stand-in for the app's two servers, which can't be had here: sermon-audio.example (the
 * download check and the recitation files) and app-server.example (device registration).
 * It listens on 127.0.0.1:80; stubs/hosts, given to the JVM with -Djdk.net.hosts.file, sends
 * both names there.
 *
 *   POST /server/check.php                  200 "ok"
 *   POST /server/register.php?action=insert prints the posted form's fields, 200 "ok"
 *   GET  /sound-server/<voice>/<name>       the file <folder>/<voice>/<name>, or 404
 *
 * Run: java stubs/StandInServer.java <folder>
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.TreeMap;

public class StandInServer {

    public static void main(String[] args) throws IOException {
        File folder = new File(args[0]);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/server/check.php", exchange -> answer(exchange, 200, "ok"));
        server.createContext("/server/register.php", exchange -> {
            Map<String, String> fields = new TreeMap<>();
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String pair : form.split("&")) {
                String[] field = pair.split("=", 2);
                if (field.length == 2)
                    fields.put(URLDecoder.decode(field[0], StandardCharsets.UTF_8),
                            URLDecoder.decode(field[1], StandardCharsets.UTF_8));
            }
            System.out.println("register " + fields);
            answer(exchange, 200, "ok");
        });
        server.createContext("/sound-server/", exchange -> {
            String[] parts = exchange.getRequestURI().getPath().split("/");
            File file = parts.length == 4 ? new File(new File(folder, parts[2]), parts[3]) : null;
            if (file == null || !file.isFile()) {
                answer(exchange, 404, "not found");
                return;
            }
            exchange.sendResponseHeaders(200, file.length());
            try (OutputStream body = exchange.getResponseBody()) {
                Files.copy(file.toPath(), body);
            } catch (IOException e) {
                // The app closed the connection: a paused or cancelled download.
            }
        });
        server.start();
        System.out.println("listening on 127.0.0.1:80, serving " + folder.getAbsolutePath());
    }

    private static void answer(HttpExchange exchange, int code, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
