/*
 * Stand-in for the face-recognition service that the real-person check (GirlTrueTiShiActivity) calls,
 * an outside server that can't be had. A small HTTP server on this machine (the JDK's
 * com.sun.net.httpserver) that answers the calls the screen makes, in the service's JSON (error_code 0
 * being success): the token request (oauth/2.0/token) issues an access token that the other calls need;
 * detect, search, and the face set's user add, user delete and group getusers work on face sets kept in
 * memory (a group holds users, a user the pictures added for it).
 *
 * No face analysis: search finds a user whose stored picture is the same image data (byte for byte),
 * and detect takes every picture to show the face that showFace says the camera sees (its gender and
 * beauty, spoofing 0); until then it finds no face. pointHere() (the system property face.url, which the
 * screen reads) points the app at it. Standalone: java backend.FaceServer [port]
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FaceServer {
    /** The system property that GirlTrueTiShiActivity reads for the service's address. */
    public static final String URL_PROPERTY = "face.url";

    private static final Gson GSON = new Gson();
    private static final SecureRandom RANDOM = new SecureRandom();

    private final HttpServer server;
    private final Set<String> tokens = new HashSet<>();
    /** Face sets: group id -> user id -> the pictures added for that user. */
    private final Map<String, Map<String, List<byte[]>>> groups = new LinkedHashMap<>();
    /** The face that the pictures show (showFace): gender type and beauty; null: none. */
    private String gender;
    private double beauty;

    private FaceServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/oauth/2.0/token", this::token);
        server.createContext("/rest/2.0/face/v3/", this::face);
    }

    /** Starts a server on the given port (0: any free port). */
    public static FaceServer start(int port) throws IOException {
        FaceServer face = new FaceServer(port);
        face.server.start();
        System.out.println("[face] listening on " + face.url());
        return face;
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8081);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Points the real-person check at this server; call before the screen opens. */
    public FaceServer pointHere() {
        System.setProperty(URL_PROPERTY, url());
        return this;
    }

    /** The face the camera sees from now on (detect's gender type, "male" or "female", and beauty); null: no face. */
    public synchronized void showFace(String gender, double beauty) {
        this.gender = gender;
        this.beauty = beauty;
    }

    /** oauth/2.0/token: a client_credentials grant with a client id and secret gets an access token. */
    private synchronized void token(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        Map<String, Object> answer = new LinkedHashMap<>();
        if (!"client_credentials".equals(query.get("grant_type"))) {
            answer.put("error", "unsupported_grant_type");
        } else if (query.getOrDefault("client_id", "").isEmpty() || query.getOrDefault("client_secret", "").isEmpty()) {
            answer.put("error", "invalid_client");
        } else {
            String token = new BigInteger(130, RANDOM).toString(32);
            tokens.add(token);
            answer.put("access_token", token);
            // Tokens are never dropped here, though expires_in promises 2592000 seconds (30 days).
            // They live only as long as this process, so after a restart every token handed out
            // before is rejected with error 110.
            answer.put("expires_in", 2592000);
        }
        send(exchange, answer);
    }

    /** rest/2.0/face/v3/...: the JSON body's call, for a holder of an access token. */
    private synchronized void face(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/rest/2.0/face/v3/".length());
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject call = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        Map<String, Object> answer;
        if (!tokens.contains(query(exchange).get("access_token"))) {
            answer = error(110, "Access token invalid or no longer valid");
        } else if (path.equals("detect")) {
            answer = detect(image(call));
        } else if (path.equals("search")) {
            answer = search(image(call), text(call, "group_id_list"));
        } else if (path.equals("faceset/user/add")) {
            answer = addUser(image(call), text(call, "group_id"), text(call, "user_id"));
        } else if (path.equals("faceset/user/delete")) {
            answer = deleteUser(text(call, "group_id"), text(call, "user_id"));
        } else if (path.equals("faceset/group/getusers")) {
            answer = groupUsers(text(call, "group_id"));
        } else {
            answer = error(3, "Unsupported openapi method");
        }
        System.out.println("[face] /" + path + " -> " + answer.get("error_code") + " " + answer.get("error_msg"));
        send(exchange, answer);
    }

    /** detect: the face the pictures show (FaceverBean's face_list: spoofing, gender type, beauty). */
    private Map<String, Object> detect(byte[] image) {
        if (image == null) {
            return error(222203, "image check fail");
        }
        if (gender == null) {
            return error(222202, "pic not has face");
        }
        Map<String, Object> face = new LinkedHashMap<>();
        face.put("face_token", faceToken(image));
        face.put("spoofing", 0.0);
        face.put("gender", Map.of("type", gender));
        face.put("beauty", beauty);
        return ok(Map.of("face_num", 1, "face_list", List.of(face)));
    }

    /** search: the users of the groups listed who hold the same picture (FaceBean's user_list: user_id, score). */
    private Map<String, Object> search(byte[] image, String groupList) {
        if (image == null) {
            return error(222203, "image check fail");
        }
        List<Map<String, Object>> found = new ArrayList<>();
        for (String group : groupList.split(",")) {
            for (Map.Entry<String, List<byte[]>> user : groups.getOrDefault(group, new LinkedHashMap<>()).entrySet()) {
                if (user.getValue().stream().anyMatch(stored -> Arrays.equals(stored, image))) {
                    // The score is always 100, and only an identical image matches. The real
                    // service scores how alike two faces are, so a new photo of a registered
                    // person finds nobody here.
                    found.add(Map.of("group_id", group, "user_id", user.getKey(), "user_info", "", "score", 100));
                }
            }
        }
        if (found.isEmpty()) {
            return error(222207, "match user is not found");
        }
        return ok(Map.of("face_token", faceToken(image), "user_list", found));
    }

    /** faceset/user/add: the picture joins the user's in the group (both made when new). */
    private Map<String, Object> addUser(byte[] image, String group, String user) {
        if (image == null) {
            return error(222203, "image check fail");
        }
        if (group.isEmpty() || user.isEmpty()) {
            return error(222001, "param[group_id] or param[user_id] format error");
        }
        groups.computeIfAbsent(group, g -> new LinkedHashMap<>()).computeIfAbsent(user, u -> new ArrayList<>()).add(image);
        return ok(Map.of("face_token", faceToken(image)));
    }

    /** faceset/user/delete: the user and its pictures leave the group. */
    private Map<String, Object> deleteUser(String group, String user) {
        Map<String, List<byte[]>> users = groups.get(group);
        if (users == null) {
            return error(223100, "group is not exist");
        }
        if (users.remove(user) == null) {
            return error(223103, "user is not exist");
        }
        return ok(null);
    }

    /** faceset/group/getusers: the group's user ids (UserListeBean's user_id_list). */
    private Map<String, Object> groupUsers(String group) {
        if (!groups.containsKey(group)) {
            return error(223100, "group is not exist");
        }
        return ok(Map.of("user_id_list", new ArrayList<>(groups.get(group).keySet())));
    }

    /** The call's BASE64 image, decoded; null when there is none. */
    private static byte[] image(JsonObject call) {
        String image = text(call, "image");
        if (image.isEmpty() || !"BASE64".equals(text(call, "image_type"))) {
            return null;
        }
        try {
            return Base64.getMimeDecoder().decode(image);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static String text(JsonObject call, String name) {
        return call.has(name) && !call.get(name).isJsonNull() ? call.get(name).getAsString() : "";
    }

    private static String faceToken(byte[] image) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(image)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, Object> ok(Object result) {
        Map<String, Object> answer = error(0, "SUCCESS");
        answer.put("result", result);
        return answer;
    }

    private static Map<String, Object> error(int code, String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("error_code", code);
        answer.put("error_msg", message);
        answer.put("log_id", RANDOM.nextInt(Integer.MAX_VALUE));
        answer.put("timestamp", System.currentTimeMillis() / 1000);
        return answer;
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new LinkedHashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, Map<String, Object> answer) throws IOException {
        byte[] bytes = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
