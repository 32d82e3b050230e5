/*
 * Stand-in for the app's backend: the one remote API that every URL in the code names, chosen by the
 * request's "method_name", answering {"BENKKSTUDIO": ...}. A small HTTP server on 127.0.0.1 over the
 * catalogue in stubs/server/data.json (read from the working directory), kept in memory: paging and
 * filters, lookups by id, comments, reports and users (register, login, profile, picture upload).
 * Params come as form or query field "data" = Base64 of the UTF-8 JSON; an upload's file is the multipart
 * part "file". "$BASE" in the data stands for this server's address; GET /img/* gives a placeholder PNG,
 * /uploads/* the uploaded pictures, any other GET a 404. Tests: StubServer.start(), set(key, value) to
 * change the settings reply, reset() to reload the data file.
 */
package server;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import javax.imageio.ImageIO;

/**
 * Requests go through handle, which serves image and upload paths directly and otherwise decodes
 * the Base64 "data" params through params and decode. It then runs call under the class lock, so
 * every read and change of db and uploads is serialized with start, reset and set. call picks a
 * branch by method_name, builds the payload from the in-memory tables through list, find, page and
 * rows, and wraps it with reply. A Fail thrown inside call becomes its HTTP status with a
 * success-0 result; any other runtime error in handle becomes a 500. "$BASE" is replaced only when
 * the reply is sent, so the stored data keeps the placeholder.
 */
public final class StubServer {

    /**
     * The fields page copies into each movie row; a key a movie lacks is added as JsonNull, which
     * Gson leaves out of the reply because serializeNulls is not set.
     */
    static final String[] MOVIE_KEYS = {"movies_id", "movies_cid", "movies_stream", "movies_tmdb", "movies_genre",
            "movies_type", "tmdb_backdrop_path", "tmdb_budget", "tmdb_homepage", "tmdb_original_language",
            "tmdb_original_title", "tmdb_overview", "tmdb_poster_path", "tmdb_release_date", "tmdb_revenue",
            "tmdb_runtime", "tmdb_vote_average", "tmdb_vote_count", "tmdb_production_countries", "tmdb_spoken_languages"};
    /**
     * series_number_of_seasons and series_number_of_episodes are the values reset() recomputes
     * from the seasons, not the ones in the file.
     */
    static final String[] SERIES_KEYS = {"series_id", "series_tmdb", "series_backdrop_path", "series_first_air_date",
            "series_genres", "series_homepage", "series_in_production", "series_languages", "series_number_of_episodes",
            "series_number_of_seasons", "series_origin_country", "series_original_language", "series_original_name",
            "series_overview", "series_poster_path", "series_status", "series_type", "series_vote_average",
            "series_vote_count"};
    /**
     * The search screen splits its movie and series replies on "</div>{" and reads "{" + the rest; the series
     * list reads the same all_series reply whole. This head serves both: whole, it is a member "html" and a
     * comment (Gson reads leniently); split, the rest starts with a comment that ends before "BENKKSTUDIO".
     */
    static final String SEARCH_HEAD = "{\"html\":\"<div class='results'>Search results</div>{/*\",/*\"*/";
    static final String JSON = "application/json; charset=utf-8";

    /** The whole data file, changed in memory by the requests (users, comments, reports, settings). */
    public static JsonObject db;
    /**
     * Uploaded pictures by generated name, served at /uploads/<name>; they are read and written
     * only under the class lock, and reset() empties them.
     */
    static final Map<String, byte[]> uploads = new HashMap<>();
    /**
     * Set by the server thread once it is bound; non-null marks the server as started, so later
     * start() calls return early.
     */
    static String base;
    /** Tests: false serves the search replies without their markup head (reset() sets it back). */
    public static volatile boolean searchHead = true;

    /** Starts the server once (per class loader: a Robolectric sandbox gets its own) and returns "http://127.0.0.1:PORT". */
    public static synchronized String start() {
        if (base != null) return base;
        // db is loaded before the server exists, because call reads it on the first request.
        reset();
        Thread t = new Thread(() -> { // threads inherit daemon status, so the server never holds the JVM open
            try {
                // Port 0 lets the system pick a free port, and binding the loopback address keeps
                // the server off other interfaces.
                HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                // Each request runs on a pooled daemon thread; concurrent API calls are still
                // serialized by the synchronized block in handle.
                http.setExecutor(Executors.newCachedThreadPool(r -> { Thread w = new Thread(r, "stub-server"); w.setDaemon(true); return w; }));
                http.createContext("/", StubServer::handle);
                http.start();
                base = "http://127.0.0.1:" + http.getAddress().getPort();
            } catch (IOException e) { throw new UncheckedIOException(e); }
        });
        t.setDaemon(true);
        t.start();
        // join waits until the thread has bound and set base or died on an IOException; that
        // exception does not reach this thread, so a base still null is the only sign of failure.
        try { t.join(); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        if (base == null) throw new IllegalStateException("stub server did not start");
        return base;
    }

    /** Reloads stubs/server/data.json: every change made by requests or set() is dropped. */
    public static synchronized void reset() {
        // The relative path is resolved against the working directory, so callers need to run from
        // the directory that holds stubs/.
        try (Reader r = Files.newBufferedReader(Paths.get("stubs/server/data.json"))) {
            db = JsonParser.parseReader(r).getAsJsonObject();
        } catch (IOException e) { throw new UncheckedIOException(e); }
        uploads.clear();
        searchHead = true;
        for (JsonObject s : list("series")) { // the counts follow the seasons held (season 0 = specials, not counted)
            int seasons = 0, episodes = 0;
            for (JsonElement n : s.getAsJsonArray("seasons")) {
                // The season number is read with getAsInt, so both "0" and 0 in the data count as
                // specials.
                if (n.getAsJsonObject().get("sesion_season_number").getAsInt() == 0) continue;
                seasons++;
                episodes += n.getAsJsonObject().getAsJsonArray("episodes").size();
            }
            // Written as strings; e.g. seasons 0, 1 and 2 with 2, 3 and 5 episodes give "2"
            // seasons and "8" episodes, and a series with only specials gets "0" for both.
            s.addProperty("series_number_of_seasons", String.valueOf(seasons));
            s.addProperty("series_number_of_episodes", String.valueOf(episodes));
        }
    }

    /** Changes one key of the settings reply (e.g. application_id, ads_provider). */
    public static synchronized void set(String key, String value) {
        // The new value appears in the next settings reply and lasts until reset() reloads the
        // file.
        db.getAsJsonObject("settings").addProperty(key, value);
    }

    // ---------------------------------------------------------------- HTTP

    static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            // Files are checked before the method test, so any HTTP method gets them; any other
            // GET is a 404, and every other method is treated as an API call.
            if (path.startsWith("/img/") || path.startsWith("/uploads/")) { serveFile(ex, path); return; }
            if ("GET".equals(ex.getRequestMethod())) { notFound(ex, path); return; }
            // Filled by params with the multipart file parts, keyed by part name.
            Map<String, byte[]> files = new HashMap<>();
            JsonObject p = params(ex, ex.getRequestBody().readAllBytes(), files);
            int code = 200;
            String body;
            try {
                // The class lock serializes every API call with reset() and set(), since db and
                // uploads are plain collections shared by the worker threads.
                synchronized (StubServer.class) { body = call(str(p, "method_name"), p, files); }
            } catch (Fail f) {
                code = f.code;
                // The error reply keeps the normal wrapper, an array holding one result with
                // success 0 and the message, so clients parse it like any failed result.
                body = reply(arr(result(0, f.getMessage())));
            }
            // Works on the final text, so a reply built without SEARCH_HEAD is unchanged; e.g.
            // SEARCH_HEAD + "\"BENKKSTUDIO\":[...]}" becomes {"BENKKSTUDIO":[...]}.
            if (!searchHead) body = body.replace(SEARCH_HEAD, "{");
            // Replacing across the whole body covers urls stored in db, such as user_image,
            // without changing the stored values.
            send(ex, code, JSON, body.replace("$BASE", base).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) { // e.g. a "data" that is not Base64 of a JSON object
            e.printStackTrace();
            // Params that fail to decode land here as well, since params runs outside the inner
            // try.
            send(ex, 500, JSON, reply(arr(result(0, String.valueOf(e)))).getBytes(StandardCharsets.UTF_8));
        } finally {
            // The exchange is closed on every path, including after a thrown exception.
            ex.close();
        }
    }

    static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // A length of -1 tells HttpServer there is no body; 0 would mean a chunked body of unknown
        // length.
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        ex.getResponseBody().write(bytes);
    }

    static void notFound(HttpExchange ex, String path) throws IOException {
        send(ex, 404, "text/plain; charset=utf-8", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
    }

    static void serveFile(HttpExchange ex, String path) throws IOException {
        // Only the last path segment is used, so /uploads/a/b looks up "b".
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (path.startsWith("/uploads/")) {
            byte[] bytes;
            synchronized (StubServer.class) { bytes = uploads.get(name); }
            if (bytes == null) notFound(ex, path);
            else send(ex, 200, "application/octet-stream", bytes);
            return;
        }
        BufferedImage img = new BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB); // one colour per name
        // The name's hash picks the colour, so a name always gets the same one; masking with
        // 0xBFBFBF and or-ing 0x404040 keeps each channel between 0x40 and 0xFF, e.g. a hash with
        // zero low bytes gives grey 0x404040.
        int rgb = 0x404040 | (name.hashCode() & 0xBFBFBF);
        for (int y = 0; y < 80; y++) for (int x = 0; x < 120; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        send(ex, 200, "image/png", out.toByteArray());
    }

    /** The request's JSON params from field "data" of the query or form (empty if none). Multipart file parts go to files. */
    static JsonObject params(HttpExchange ex, byte[] body, Map<String, byte[]> files) {
        Map<String, String> fields = new LinkedHashMap<>();
        // Query fields go in first, so a form field with the same name replaces them.
        form(ex.getRequestURI().getRawQuery(), fields);
        // String.valueOf turns a missing header into "null", which fails the multipart test and
        // falls through to form parsing.
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        // For multipart only file parts are kept, so an upload's "data" has to come in the query
        // string; the regex takes the boundary quoted or not, e.g. "multipart/form-data;
        // boundary=xyz" gives xyz.
        if (type.startsWith("multipart/form-data")) multipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), files);
        else form(new String(body, StandardCharsets.UTF_8), fields);
        // Without a "data" field the params are empty, so str() gives null for every key and call
        // ends in its 400 default.
        return fields.containsKey("data") ? decode(fields.get("data")) : new JsonObject();
    }

    static void form(String s, Map<String, String> out) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            // i > 0 skips pairs with no '=' or an empty name; a value may be empty, e.g. "a=" maps
            // a to "".
            int i = kv.indexOf('=');
            // URLDecoder turns '+' into a space, which decode() turns back for Base64.
            if (i > 0) out.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    static void multipart(byte[] body, String boundary, Map<String, byte[]> files) {
        String all = new String(body, StandardCharsets.ISO_8859_1); // one char per byte
        // Splitting on "--" + boundary leaves the preamble, each part with its leading CRLF, and
        // the closing "--" tail; pieces without the blank line ending the headers are skipped.
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) continue;
            String head = part.substring(0, end), content = part.substring(end + 4);
            // Drops the CRLF in front of the next boundary, which belongs to the delimiter rather
            // than to the file.
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            // (?s) lets .* cross header lines, and \b keeps the name inside filename= from
            // matching.
            String name = head.replaceAll("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
            // ISO-8859-1 maps chars back to the exact bytes; a repeated part name keeps the last
            // file.
            if (head.contains("filename=")) files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
        }
    }

    /** "data": Base64 of the JSON (a '+' that the upload's unescaped query turned into ' ' is put back). */
    static JsonObject decode(String data) {
        // Bad Base64 or JSON that is not an object throws a runtime exception, which handle
        // answers with a 500.
        byte[] json = Base64.getDecoder().decode(data.replace(' ', '+'));
        return JsonParser.parseString(new String(json, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    // ---------------------------------------------------------------- the API

    static String call(String method, JsonObject p, Map<String, byte[]> files) {
        // A null method_name becomes "" and so reaches the 400 default.
        switch (method == null ? "" : method) {
            case "settings": return reply(arr(db.get("settings").deepCopy()));
            case "home_movies": return reply(home());
            case "movies_all": {
                String id = str(p, "movies_identifier");
                String json = reply(page(movies(id, str(p, "movies_cid")), p, MOVIE_KEYS));
                // The "ALL" list loses its leading "{" and gets SEARCH_HEAD in front, the same
                // layout as all_series, so the search screen can split it.
                return "ALL".equalsIgnoreCase(id) ? SEARCH_HEAD + json.substring(1) : json;
            }
            case "movies_by_genre": return reply(page(filter("movies", m -> hasGenre(m, str(p, "movies_genre"))), p, MOVIE_KEYS));
            case "all_series": return SEARCH_HEAD + reply(page(list("series"), p, SERIES_KEYS)).substring(1);
            case "all_tv": {
                JsonArray out = new JsonArray();
                for (JsonObject c : list("tv")) {
                    // Each category is copied without its channel rows, which rows() adds back as
                    // objects, e.g. ["News", url, img] becomes
                    // {"livetv_name":"News","livetv_url":url,"livetv_image":img}.
                    JsonObject o = copy(c, "ALL_TV");
                    o.add("ALL_TV", rows(c, "ALL_TV", "livetv_name", "livetv_url", "livetv_image"));
                    out.add(o);
                }
                return reply(out);
            }
            case "all_channels": return reply(channels()); // the live-TV search: every channel in one flat list
            case "all_categories": return reply(db.get("categories").deepCopy());
            // An unknown id makes find throw Fail, so the reply is a 404.
            case "detail_movies": return reply(arr(movieDetail(find("movies", "movies_id", str(p, "movies_id")))));
            case "movies_stream": {
                JsonObject m = find("movies", "movies_tmdb", str(p, "video_tmdb"));
                return reply(streams(m, m.get("movies_tmdb").getAsString()));
            }
            case "movies_download": return reply(rows(find("movies", "movies_tmdb", str(p, "download_tmdb")), "downloads", "download_name", "download_url"));
            // Series comments also arrive under comment_movies_id, which is looked up as
            // series_id.
            case "send_comment": return comment(find("movies", "movies_id", str(p, "comment_movies_id")), p);
            case "send_series_comment": return comment(find("series", "series_id", str(p, "comment_movies_id")), p);
            case "report": {
                JsonObject r = new JsonObject();
                for (String k : new String[]{"report_movie_name", "report_date", "report_name", "report_description", "report_type"})
                    r.addProperty(k, Objects.toString(str(p, k), ""));
                db.getAsJsonArray("reports").add(r);
                return reply(arr(result(1, "Thanks for your report")));
            }
            case "detail_series": return reply(arr(seriesDetail(find("series", "series_id", str(p, "series_id")))));
            case "series_sesion": {
                JsonObject s = find("series", "series_tmdb", str(p, "sesion_tmdb"));
                JsonArray out = new JsonArray();
                for (JsonElement e : s.getAsJsonArray("seasons")) {
                    JsonObject o = copy(e.getAsJsonObject(), "episodes");
                    int n = o.get("sesion_season_number").getAsInt();
                    // Season ids are derived rather than stored: series_id * 100 + season number,
                    // e.g. series 7 season 2 gives 702.
                    o.addProperty("sesion_id", s.get("series_id").getAsInt() * 100 + n);
                    // sesion_tmdb ties the season back to its series for the episode request.
                    o.add("sesion_tmdb", s.get("series_tmdb"));
                    // Counted on e, because o was copied without its episodes.
                    o.addProperty("sesion_episode_count", String.valueOf(e.getAsJsonObject().getAsJsonArray("episodes").size()));
                    out.add(o);
                }
                return reply(out);
            }
            case "series_episode": {
                JsonObject s = find("series", "series_tmdb", str(p, "sesion_tmdb"));
                JsonArray out = new JsonArray();
                // season() compares numbers as text, so "1" matches a stored 1; an unknown season
                // gives a 404.
                for (JsonElement e : season(s, str(p, "episode_sesion")).getAsJsonArray("episodes")) {
                    JsonObject o = copy(e.getAsJsonObject(), "streams");
                    o.add("episode_tmdb", s.get("series_tmdb"));
                    o.addProperty("episode_sesion", str(p, "episode_sesion"));
                    // episode_stream holds the number of streams; the streams themselves come from
                    // series_stream.
                    o.addProperty("episode_stream", String.valueOf(e.getAsJsonObject().getAsJsonArray("streams").size()));
                    out.add(o);
                }
                return reply(out);
            }
            case "series_stream": { // the episode is named by its id or (as the app sends it) its title
                JsonObject s = find("series", "series_tmdb", str(p, "series_tmdb"));
                String ep = str(p, "video_episode_Id");
                for (JsonElement e : season(s, str(p, "video_sesion_id")).getAsJsonArray("episodes")) {
                    JsonObject o = e.getAsJsonObject();
                    if (o.get("episode_id").getAsString().equals(ep) || o.get("episode_title").getAsString().equals(ep))
                        return reply(streams(o, s.get("series_tmdb").getAsString()));
                }
                throw new Fail(404, "No such episode: " + ep);
            }
            case "user_register": return reply(arr(register(p)));
            case "user_login": {
                JsonObject u = user("user_email", str(p, "user_email"));
                // An unknown email and a wrong password give the same reply; the email is matched
                // without case.
                if (u == null || !u.get("user_password").getAsString().equals(str(p, "user_password")))
                    return reply(arr(result(0, "Wrong email or password")));
                JsonObject r = result(1, "Login successful");
                r.add("user_id", u.get("user_id"));
                return reply(arr(r));
            }
            case "forgot_password": {
                String email = str(p, "user_email");
                JsonObject u = user("user_email", email);
                return reply(arr(u == null ? result(0, "No account uses " + email)
                        : result(1, "Password reset instructions were sent to " + u.get("user_email").getAsString())));
            }
            // The password is removed from a copy, so the stored user keeps it.
            case "user_profile": return reply(arr(copy(profile(p), "user_password")));
            case "edit_profile": {
                JsonObject u = profile(p);
                String email = str(p, "user_email");
                JsonObject other = user("user_email", email);
                // The email may stay the user's own and is refused only when another user holds
                // it; the identity test works because user() returns the stored objects.
                if (other != null && other != u) return reply(arr(result(0, "This email is already registered")));
                for (String k : new String[]{"user_name", "user_email", "user_password"}) {
                    String v = str(p, k);
                    // Missing or empty fields keep the stored value, so a client can send only
                    // what changed.
                    if (v != null && !v.isEmpty()) u.addProperty(k, v);
                }
                return reply(arr(result(1, "Profile updated")));
            }
            case "upload_profile_image": {
                JsonObject u = profile(p);
                byte[] file = files.get("file");
                JsonObject r = file == null ? result(0, "No file received") : result(1, "Profile image updated");
                if (file != null) {
                    // The suffix is the number of files held plus one, e.g. user 3's upload when
                    // two files are held is named user_3_3.
                    String name = "user_" + u.get("user_id").getAsString() + "_" + (uploads.size() + 1);
                    uploads.put(name, file);
                    u.addProperty("user_image", "$BASE/uploads/" + name);
                }
                // image is sent even when no file came, carrying the user's current picture.
                r.add("image", u.get("user_image"));
                return reply(arr(r));
            }
            default: throw new Fail(400, "Unknown method_name: " + method);
        }
    }

    static JsonObject home() {
        JsonObject o = new JsonObject();
        // Each call builds a fresh list, so the two sorts do not affect each other.
        List<JsonObject> latest = movies("Latest", null), popular = movies("Popular", null);
        o.add("latest_movies", page(latest.subList(0, Math.min(6, latest.size())), null, MOVIE_KEYS)); // the 6 newest
        o.add("popular_movies", page(popular.subList(0, Math.min(6, popular.size())), null, MOVIE_KEYS));
        // Null params make page return every row, without total_post.
        o.add("series_movies", page(list("series"), null, SERIES_KEYS));
        o.add("slider_movies", page(movies("Featured", null), null, "movies_id", "tmdb_backdrop_path"));
        o.add("home_tv", channels());
        o.add("home_categories", db.get("categories").deepCopy());
        JsonArray genres = new JsonArray();
        // Genres are plain strings in the data, wrapped here as {"genre_name": ...}.
        for (JsonElement g : db.getAsJsonArray("genres")) genres.add(obj("genre_name", g.getAsString()));
        o.add("genre_movies", genres);
        return o;
    }

    /** Movies of a list: "Latest"/"Popular"/"Featured" (with or without " Movie"), "Category" (by cid), else all. */
    static List<JsonObject> movies(String identifier, String cid) {
        // E.g. "Latest Movie" becomes "latest"; "ALL" becomes "all", which hits the default and
        // keeps every movie in file order.
        String id = identifier == null ? "" : identifier.toLowerCase(Locale.ROOT).replace(" movie", "").trim();
        List<JsonObject> l = list("movies");
        switch (id) {
            // Release dates are compared as text, so they sort by date only when all share one
            // fixed-width form such as yyyy-mm-dd.
            case "latest": l.sort(Comparator.comparing((JsonObject m) -> m.get("tmdb_release_date").getAsString()).reversed()); break;
            case "popular": l.sort(Comparator.comparing((JsonObject m) -> m.get("popularity").getAsInt()).reversed()); break;
            case "featured": l.removeIf(m -> !m.get("featured").getAsBoolean()); break;
            // A null cid equals no movies_cid, so a Category request without movies_cid gives an
            // empty list.
            case "category": l.removeIf(m -> !m.get("movies_cid").getAsString().equals(cid)); break;
            default:
        }
        return l;
    }

    /** Items [page-1]*limit.. of the list (all without page/limit), each with its keys and the list's total_post. */
    static JsonArray page(List<JsonObject> all, JsonObject p, String... keys) {
        // A limit of 0 or one that does not parse turns paging off; e.g. limit 10 and page 3 give
        // items 20 to 29, and page 0 is clamped to the first page.
        int limit = num(p, "limit", 0), from = limit > 0 ? Math.max(0, (num(p, "page", 1) - 1) * limit) : 0;
        // A page past the end leaves from at or beyond to, so the array is empty.
        int to = limit > 0 ? Math.min(all.size(), from + limit) : all.size();
        JsonArray out = new JsonArray();
        for (int i = from; i < to; i++) {
            JsonObject o = new JsonObject();
            for (String k : keys) o.add(k, all.get(i).get(k));
            // total_post appears only when params were given, so lists built internally with null
            // omit it.
            if (p != null) o.addProperty("total_post", all.size());
            out.add(o);
        }
        return out;
    }

    static JsonObject movieDetail(JsonObject m) {
        // page on a one-item list trims the movie down to MOVIE_KEYS.
        JsonObject o = page(List.of(m), null, MOVIE_KEYS).get(0).getAsJsonObject();
        // Related means any other movie, compared by identity, that shares the category or any one
        // of the movie's comma-separated genres.
        o.add("DETAIL_RELATED", page(filter("movies", r -> r != m && (r.get("movies_cid").equals(m.get("movies_cid"))
                || Arrays.stream(m.get("movies_genre").getAsString().split(",")).anyMatch(g -> hasGenre(r, g)))), null, MOVIE_KEYS));
        extras(o, m, "DETAIL_");
        return o;
    }

    static JsonObject seriesDetail(JsonObject s) {
        JsonObject o = page(List.of(s), null, SERIES_KEYS).get(0).getAsJsonObject();
        // Every other series counts as related.
        o.add("SERIES_RELATED", page(filter("series", r -> r != s), null, SERIES_KEYS));
        extras(o, s, "SERIES_");
        return o;
    }

    /** The detail lists a movie and a series share: trailers, backdrops, posters, cast, comments. */
    static void extras(JsonObject o, JsonObject src, String prefix) {
        JsonArray trailers = rows(src, "trailers", "trailer_key", "trailer_name");
        // Every trailer is labelled YouTube and Trailer, since the data rows hold only key and
        // name.
        for (JsonElement t : trailers) { t.getAsJsonObject().addProperty("trailer_site", "YouTube"); t.getAsJsonObject().addProperty("trailer_type", "Trailer"); }
        o.add(prefix + "TRAILER", trailers);
        o.add(prefix + "BACKDROPS", rows(src, "backdrops", "backdrops_path"));
        o.add(prefix + "POSTERS", rows(src, "posters", "posters_path"));
        o.add(prefix + "CREDITS", rows(src, "credits", "credits_character", "credits_name", "credits_path"));
        JsonArray comments = new JsonArray();
        for (JsonElement e : src.getAsJsonArray("comments")) {
            // The author is looked up at reply time, so a renamed user's old comments show the new
            // name; a user_id matching no user shows as Guest.
            JsonObject c = copy(e.getAsJsonObject(), "user_id"), u = user("user_id", e.getAsJsonObject().get("user_id").getAsString());
            c.addProperty("user_name", u == null ? "Guest" : u.get("user_name").getAsString());
            c.addProperty("user_image", u == null ? "$BASE/img/guest.png" : u.get("user_image").getAsString());
            comments.add(c);
        }
        o.add(prefix + "COMMENT", comments);
    }

    static JsonArray streams(JsonObject src, String tmdb) {
        JsonArray out = rows(src, "streams", "video_name", "video_type", "video_url");
        for (int i = 0; i < out.size(); i++) {
            // video_id is the 1-based position in the stream list, not a stored id.
            out.get(i).getAsJsonObject().addProperty("video_id", i + 1);
            out.get(i).getAsJsonObject().addProperty("video_tmdb", tmdb);
        }
        return out;
    }

    static JsonArray channels() {
        JsonArray out = new JsonArray();
        // The rows of every category go into one list, in category order.
        for (JsonObject c : list("tv")) out.addAll(rows(c, "ALL_TV", "livetv_name", "livetv_url", "livetv_image"));
        return out;
    }

    static String comment(JsonObject target, JsonObject p) {
        String message = str(p, "comment_message");
        // A blank message is refused before anything is stored.
        if (message == null || message.trim().isEmpty()) return reply(arr(result(0, "Empty comment")));
        // A missing user id is stored as "", so the comment shows as Guest unless a user has that
        // id.
        JsonObject c = obj("user_id", Objects.toString(str(p, "comment_user_id"), ""));
        c.addProperty("comment_message", message);
        c.addProperty("comment_time", Objects.toString(str(p, "comment_time"), ""));
        target.getAsJsonArray("comments").add(c);
        return reply(arr(result(1, "Comment sent")));
    }

    static JsonObject register(JsonObject p) {
        String name = str(p, "user_name"), email = str(p, "user_email"), password = str(p, "user_password");
        if (name == null || name.isEmpty() || email == null || !email.contains("@") || password == null || password.isEmpty())
            return result(0, "Please enter your name, a valid email and a password");
        if (user("user_email", email) != null) return result(0, "This email is already registered");
        String id = str(p, "user_id");
        // A numeric client id is kept when free; otherwise the id is the highest existing id plus
        // one, e.g. ids 1, 2 and 5 give 6, and no users give 1.
        if (id == null || !id.matches("\\d+") || user("user_id", id) != null)
            id = String.valueOf(list("users").stream().mapToInt(u -> u.get("user_id").getAsInt()).max().orElse(0) + 1);
        JsonObject u = obj("user_id", id);
        u.addProperty("user_name", name);
        u.addProperty("user_email", email);
        u.addProperty("user_password", password);
        String image = str(p, "user_image");
        // Without an image the user gets a placeholder under /img/, drawn by serveFile.
        u.addProperty("user_image", image == null || image.isEmpty() ? "$BASE/img/user_" + id + ".png" : image);
        db.getAsJsonArray("users").add(u);
        return result(1, "Registration successful, please login");
    }

    static JsonObject profile(JsonObject p) {
        JsonObject u = user("user_id", str(p, "user_id"));
        // Unlike login, an unknown user here is an HTTP 404 through Fail rather than a success-0
        // result.
        if (u == null) throw new Fail(404, "No such user: " + str(p, "user_id"));
        return u;
    }

    // ---------------------------------------------------------------- helpers

    static final class Fail extends RuntimeException {
        /**
         * The HTTP status handle sends, with the message as the result's msg.
         */
        final int code;
        Fail(int code, String message) { super(message); this.code = code; }
    }

    static String reply(JsonElement data) { return new GsonBuilder().disableHtmlEscaping().create().toJson(obj("BENKKSTUDIO", data)); }

    static JsonObject obj(String key, Object value) {
        JsonObject o = new JsonObject();
        // Other values become string primitives, e.g. obj("n", 5) gives {"n":"5"}.
        o.add(key, value instanceof JsonElement ? (JsonElement) value : new JsonPrimitive(String.valueOf(value)));
        return o;
    }

    static JsonArray arr(JsonElement e) { JsonArray a = new JsonArray(); a.add(e); return a; }

    static JsonObject result(int success, String msg) {
        // success is passed as a JsonPrimitive so it stays the number 1 or 0 instead of the string
        // obj would make.
        JsonObject o = obj("success", new JsonPrimitive(success));
        o.addProperty("msg", msg);
        return o;
    }

    static JsonObject copy(JsonObject o, String... without) {
        // The deep copy means removing keys never touches db.
        JsonObject c = o.deepCopy();
        for (String k : without) c.remove(k);
        return c;
    }

    /** The short rows of the data file ([a, b, ...] or a single value) as objects with these keys. */
    static JsonArray rows(JsonObject src, String field, String... keys) {
        JsonArray out = new JsonArray();
        for (JsonElement e : src.getAsJsonArray(field)) {
            JsonObject o = new JsonObject();
            // An array row is spread over the keys by position and a single value goes to every
            // key, e.g. ["a","b"] with keys x and y gives {"x":"a","y":"b"}; an array shorter than
            // the keys throws.
            for (int i = 0; i < keys.length; i++) o.add(keys[i], e.isJsonArray() ? e.getAsJsonArray().get(i) : e);
            out.add(o);
        }
        return out;
    }

    static List<JsonObject> list(String table) {
        List<JsonObject> l = new ArrayList<>();
        // A new list over the stored objects: sorting or filtering it leaves the table alone, but
        // changing an object changes db.
        for (JsonElement e : db.getAsJsonArray(table)) l.add(e.getAsJsonObject());
        return l;
    }

    static List<JsonObject> filter(String table, Predicate<JsonObject> keep) {
        List<JsonObject> l = list(table);
        l.removeIf(keep.negate());
        return l;
    }

    static JsonObject find(String table, String key, String value) {
        // The first match wins, and values compare as text, so a numeric id matches its string
        // form.
        for (JsonObject o : list(table)) if (o.get(key).getAsString().equals(value)) return o;
        throw new Fail(404, "No " + table + " with " + key + " " + value);
    }

    static JsonObject season(JsonObject series, String number) {
        for (JsonElement e : series.getAsJsonArray("seasons"))
            if (e.getAsJsonObject().get("sesion_season_number").getAsString().equals(number)) return e.getAsJsonObject();
        throw new Fail(404, "No season " + number);
    }

    /** The user whose key matches (emails compared without case), or null. */
    static JsonObject user(String key, String value) {
        for (JsonObject u : list("users"))
            if (value != null && (key.equals("user_email") ? u.get(key).getAsString().equalsIgnoreCase(value.trim()) : u.get(key).getAsString().equals(value)))
                return u;
        return null;
    }

    static boolean hasGenre(JsonObject movie, String genre) {
        // Genres are one comma-separated string, compared trimmed and without case; a null genre
        // matches nothing.
        return genre != null && Arrays.stream(movie.get("movies_genre").getAsString().split(","))
                .anyMatch(g -> g.trim().equalsIgnoreCase(genre.trim()));
    }

    static String str(JsonObject p, String key) {
        JsonElement e = p == null ? null : p.get(key);
        // Null params, a missing key and a JSON null all give null; numbers come back as their
        // text.
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int num(JsonObject p, String key, int fallback) {
        // A missing key fails on trim() and non-digits fail in parseInt, and both give the
        // fallback.
        try { return Integer.parseInt(str(p, key).trim()); } catch (RuntimeException e) { return fallback; }
    }
}
