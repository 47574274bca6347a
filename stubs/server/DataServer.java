/*
 * Stand-in for the courier's data server (data.example), which can't be had here; used by the tests
 * and the start only. It answers the two requests the app makes:
 *   /Android/dexdb.db.gz            its own copy of the reference database (dexdb.db beside this file), gzipped
 *   /Android/pracenje?ShCode=CODE   that shipment's status as XML, from the table in posiljke.tsv
 * The app's URLs stay as written: useAsProxy() makes this server the JVM's HTTP proxy.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.zip.GZIPOutputStream;

public class DataServer {

    private static final Path DIR = Path.of("stubs", "server");

    private final HttpServer server;
    private boolean dropTransfer;

    public DataServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/Android/dexdb.db.gz", exchange -> {
            byte[] gz = gzip(Files.readAllBytes(DIR.resolve("dexdb.db")));
            send(exchange, "application/x-gzip", dropTransfer ? Arrays.copyOf(gz, gz.length / 2) : gz);
        });
        server.createContext("/Android/pracenje", exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            String code = query != null && query.startsWith("ShCode=")
                    ? URLDecoder.decode(query.substring("ShCode=".length()), StandardCharsets.UTF_8) : "";
            send(exchange, "text/xml; charset=UTF-8", posiljka(code).getBytes(StandardCharsets.UTF_8));
        });
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** From now on sends only the first half of the gzipped database, as when the network drops. */
    public void dropTransfer() {
        dropTransfer = true;
    }

    public void useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    /** The shipment's fields as podatak elements; an unknown code gives an empty posiljka. */
    static String posiljka(String code) throws IOException {
        List<String> rows = Files.readAllLines(DIR.resolve("posiljke.tsv"), StandardCharsets.UTF_8);
        String[] names = rows.get(0).split("\t");
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><posiljka>");
        for (String row : rows.subList(1, rows.size())) {
            String[] values = row.split("\t");
            if (values[0].equals(code)) {
                for (int i = 0; i < names.length; i++) {
                    xml.append("<podatak><naziv>").append(names[i]).append("</naziv><vrednost>")
                            .append(escape(values[i])).append("</vrednost></podatak>");
                }
            }
        }
        return xml.append("</posiljka>").toString();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static byte[] gzip(byte[] data) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (GZIPOutputStream out = new GZIPOutputStream(bytes)) {
            out.write(data);
        }
        return bytes.toByteArray();
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
