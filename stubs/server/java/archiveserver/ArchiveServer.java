package archiveserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/*
 * Stand-in: the online module archive's XML API, on localhost, for the start command and the tests.
 * It answers the requests the app sends (GET /xml-tools.php with request=search
 * (type=filename_or_songtitle), request=view_modules_by_guessed_artist or request=random; the key
 * is not checked) from a folder of module files, and serves those files at
 * GET /downloads.php?moduleid=ID. Titles are read from the MOD header (its first 20 bytes); artists
 * come from catalogue.tsv in the folder (file name, tab, artist). Runs on the JDK alone:
 *
 *   java stubs/server/java/archiveserver/ArchiveServer.java [--port 8090] [--dir stubs/server/modules] [--page-size 40]
 */
public final class ArchiveServer {
    private final HttpServer server;
    private final List<Module> modules;
    private final int pageSize;
    private final Random random = new Random();

    private record Module(int id, Path file, String title, String artist, long bytes) {
        String fileName() {
            return file.getFileName().toString();
        }
    }

    private ArchiveServer(HttpServer server, List<Module> modules, int pageSize) {
        this.server = server;
        this.modules = modules;
        this.pageSize = pageSize;
    }

    /** Starts a server on host:port (port 0 picks a free one) over the module files in dir. */
    public static ArchiveServer start(String host, int port, Path dir, int pageSize) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(host, port), 0);
        ArchiveServer archive = new ArchiveServer(http, readModules(dir), pageSize);
        http.createContext("/", archive::handle);
        http.start();
        return archive;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base url to give the app's "archive.baseUrl" setting. */
    public String baseUrl() {
        return "http://" + server.getAddress().getHostString() + ":" + port();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = 8090;
        Path dir = Paths.get("stubs/server/modules");
        int pageSize = 40;
        for (int i = 0; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--port" -> port = Integer.parseInt(args[i + 1]);
                case "--dir" -> dir = Paths.get(args[i + 1]);
                case "--page-size" -> pageSize = Integer.parseInt(args[i + 1]);
                default -> throw new IllegalArgumentException("Unknown option " + args[i]);
            }
        }
        ArchiveServer archive = start("127.0.0.1", port, dir, pageSize);
        System.out.println("archive server: " + archive.baseUrl() + " (" + archive.modules.size() + " modules from " + dir + ")");
    }

    private static List<Module> readModules(Path dir) throws IOException {
        Map<String, String> artists = new HashMap<>();
        Path catalogue = dir.resolve("catalogue.tsv");
        if (Files.exists(catalogue)) {
            for (String line : Files.readAllLines(catalogue, StandardCharsets.UTF_8)) {
                String[] fields = line.split("\t", 2);
                if (fields.length == 2 && !line.startsWith("#")) {
                    artists.put(fields[0].trim(), fields[1].trim());
                }
            }
        }
        List<Path> files;
        try (Stream<Path> list = Files.list(dir)) {
            files = list.filter(Files::isRegularFile)
                    .filter(f -> !f.getFileName().toString().equals("catalogue.tsv") && !f.getFileName().toString().startsWith("."))
                    .sorted()
                    .collect(Collectors.toList());
        }
        List<Module> modules = new ArrayList<>();
        for (Path file : files) {
            String name = file.getFileName().toString();
            // Ids here are positions in the sorted file list, from 1 to the module count. Adding
            // or removing a file therefore shifts the ids of every file sorted after it, whereas
            // the real archive's module ids stay fixed.
            modules.add(new Module(modules.size() + 1, file, readTitle(file), artists.getOrDefault(name, ""), Files.size(file)));
        }
        return modules;
    }

    /** The song name of a MOD file: its first 20 bytes up to the first NUL; blank for other formats. */
    private static String readTitle(Path file) throws IOException {
        if (!file.getFileName().toString().toLowerCase(Locale.ROOT).endsWith(".mod")) {
            return "";
        }
        byte[] head = new byte[20];
        int read;
        try (InputStream in = Files.newInputStream(file)) {
            read = in.readNBytes(head, 0, head.length);
        }
        int end = 0;
        while (end < read && head[end] != 0) {
            end++;
        }
        return new String(head, 0, end, StandardCharsets.ISO_8859_1).trim();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            String path = exchange.getRequestURI().getPath();
            if (!exchange.getRequestMethod().equals("GET")) {
                send(exchange, 405, "text/plain", "GET only".getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/xml-tools.php")) {
                answerXml(exchange, query);
            } else if (path.equals("/downloads.php")) {
                download(exchange, query);
            } else {
                send(exchange, 404, "text/plain", ("Not found: " + path).getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    private void answerXml(HttpExchange exchange, Map<String, String> query) throws IOException {
        String request = query.getOrDefault("request", "");
        String text = query.getOrDefault("query", "");
        int page = parsePage(query.get("page"));
        String base = "http://" + hostOf(exchange);
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<modarchive>\n");
        switch (request) {
            case "search" -> {
                Pattern pattern = globPattern(text);
                page(xml, base, m -> pattern.matcher(m.fileName()).find() || pattern.matcher(m.title()).find(), page);
            }
            case "view_modules_by_guessed_artist" -> {
                String artist = text.trim().toLowerCase(Locale.ROOT);
                page(xml, base, m -> !artist.isEmpty() && m.artist().toLowerCase(Locale.ROOT).contains(artist), page);
            }
            case "random" -> {
                xml.append("<results>").append(modules.isEmpty() ? 0 : 1).append("</results>\n");
                if (!modules.isEmpty()) {
                    appendModule(xml, base, modules.get(random.nextInt(modules.size())));
                }
            }
            default -> {
                xml.append("<error>Unknown request: ").append(escape(request)).append("</error>\n</modarchive>\n");
                send(exchange, 400, "text/xml; charset=UTF-8", xml.toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
        }
        xml.append("</modarchive>\n");
        send(exchange, 200, "text/xml; charset=UTF-8", xml.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void page(StringBuilder xml, String base, Predicate<Module> filter, int page) {
        List<Module> found = modules.stream().filter(filter).collect(Collectors.toList());
        int totalPages = (found.size() + pageSize - 1) / pageSize;
        xml.append("<results>").append(found.size()).append("</results>\n");
        xml.append("<totalpages>").append(totalPages).append("</totalpages>\n");
        for (int i = (page - 1) * pageSize; i < Math.min(found.size(), page * pageSize); i++) {
            appendModule(xml, base, found.get(i));
        }
    }

    private static void appendModule(StringBuilder xml, String base, Module m) {
        String ext = m.fileName().contains(".") ? m.fileName().substring(m.fileName().lastIndexOf('.') + 1) : "";
        xml.append("<module>\n")
                .append("<filename>").append(escape(m.fileName())).append("</filename>\n")
                .append("<format>").append(escape(ext.toUpperCase(Locale.ROOT))).append("</format>\n")
                .append("<url>").append(escape(base + "/downloads.php?moduleid=" + m.id() + "#" + m.fileName())).append("</url>\n")
                .append("<id>").append(m.id()).append("</id>\n")
                .append("<bytes>").append(m.bytes()).append("</bytes>\n")
                .append("<size>").append(String.format(Locale.ROOT, "%,d KB", (m.bytes() + 1023) / 1024)).append("</size>\n")
                .append("<songtitle>").append(escape(m.title())).append("</songtitle>\n")
                .append("<artist_info>\n");
        // The registered-artist count is always 0 here, and a catalogue artist appears only as a
        // guessed artist. The real archive can also list registered artists under its artists
        // element.
        if (m.artist().isEmpty()) {
            xml.append("<artists>0</artists>\n<guessed_artists>0</guessed_artists>\n");
        } else {
            xml.append("<artists>0</artists>\n<guessed_artists>1</guessed_artists>\n")
                    .append("<guessed_artist>\n<alias>").append(escape(m.artist())).append("</alias>\n</guessed_artist>\n");
        }
        xml.append("</artist_info>\n</module>\n");
    }

    private void download(HttpExchange exchange, Map<String, String> query) throws IOException {
        int id;
        try {
            id = Integer.parseInt(query.getOrDefault("moduleid", ""));
        } catch (NumberFormatException e) {
            id = -1;
        }
        if (id < 1 || id > modules.size()) {
            send(exchange, 404, "text/plain", "No such module".getBytes(StandardCharsets.UTF_8));
            return;
        }
        Module m = modules.get(id - 1);
        exchange.getResponseHeaders().add("Content-Disposition", "attachment; filename=\"" + m.fileName() + "\"");
        send(exchange, 200, "application/octet-stream", Files.readAllBytes(m.file()));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String hostOf(HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host != null && !host.isBlank()) {
            return host;
        }
        InetSocketAddress local = exchange.getLocalAddress();
        return local.getHostString() + ":" + local.getPort();
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> params = new HashMap<>();
        if (raw == null) {
            return params;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    private static int parsePage(String text) {
        try {
            return Math.max(1, Integer.parseInt(text == null ? "1" : text.trim()));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /** A case-insensitive pattern for a query where '*' stands for any text; it may match anywhere. */
    private static Pattern globPattern(String query) {
        String regex = Arrays.stream(query.trim().split("\\*", -1)).map(Pattern::quote).collect(Collectors.joining(".*"));
        return Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
