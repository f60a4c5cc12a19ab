// Stand-in for the app's three back ends, for tests and the start command (it runs in the host JVM,
// never in the app): the SOAP service generic.asmx (login GetUserSessionByUserPassIPJSON,
// ResetPasswordJSON, RunSPJSON by stored-procedure name), the REST service behind
// truckHeroInstaller/dl_api (api/RunMethod, api/RunSP, by METHOD_NAME / STORED_PROCEDURE_NAME) and
// the firmware API (api/ProductInfo, FirmwareFeatures, GetFirmwares, LatestFirmware, ReportError).
// Answers come from stubs/backend/data.json and from what it has been sent (accounts, stored rows).
// The app is pointed at it by the system properties directlink.soap.url, directlink.rest.url and
// directlink.firmware.url (see pointAppAtIt).
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendStandIn {

    private static final Pattern PARAMETER = Pattern.compile("<p>\\s*<i>(.*?)</i>\\s*<t>.*?</t>\\s*<v>(.*?)</v>", Pattern.DOTALL);
    private static final Gson GSON = new GsonBuilder().serializeNulls().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    private final HttpServer mServer;
    private final Map<String, Object> mData;
    /** Everything stored, by store name (accounts, installations, errorReports, ...). */
    private final Map<String, List<Map<String, Object>>> mStores = new LinkedHashMap<>();
    /** Session tokens handed out, to the username they belong to. */
    private final Map<String, String> mTokens = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    private BackendStandIn(String dataFile, int port) throws IOException {
        mData = GSON.fromJson(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8),
                new TypeToken<Map<String, Object>>() { }.getType());
        for (Object user : (List<Object>) mData.get("users")) {
            store("accounts").add(new LinkedHashMap<>((Map<String, Object>) user));
        }
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        mServer.createContext("/", this::handle);
        mServer.start();
    }

    /** Starts on a free loopback port with the given data file (stubs/backend/data.json). */
    public static BackendStandIn start(String dataFile) throws IOException {
        return new BackendStandIn(dataFile, 0);
    }

    public String url() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + "/";
    }

    /** Points every base URL of the app at this server. */
    public BackendStandIn pointAppAtIt() {
        System.setProperty("directlink.soap.url", url());
        System.setProperty("directlink.rest.url", url());
        System.setProperty("directlink.firmware.url", url());
        return this;
    }

    /** The rows kept in a store, in the order they came. */
    public synchronized List<Map<String, Object>> store(String name) {
        return mStores.computeIfAbsent(name, key -> new ArrayList<>());
    }

    public void stop() {
        mServer.stop(0);
    }

    public static void main(String[] args) throws Exception {
        BackendStandIn standIn = new BackendStandIn(args.length > 0 ? args[0] : "stubs/backend/data.json",
                args.length > 1 ? Integer.parseInt(args[1]) : 8089);
        System.out.println("Back-end stand-in listening on " + standIn.url());
    }

    // --- dispatch ---------------------------------------------------------------------------

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Object answer;
        int status = 200;
        synchronized (this) {
            store("requests").add(map("path", path, "body", body));
            if (path.endsWith("generic.asmx/GetUserSessionByUserPassIP")) {
                Map<String, Object> request = GSON.fromJson(body, new TypeToken<Map<String, Object>>() { }.getType());
                Map<String, Object> user = account(str(request.get("user_name")), str(request.get("user_password")));
                answer = map("d", user == null ? Collections.emptyList()
                        : Collections.singletonList(new String[]{str(user.get("userId")), login(user)}));
            } else if (path.endsWith("generic.asmx")) {
                answer = soap(body);
            } else if (path.startsWith("/api/Run")) {
                Map<String, Object> request = GSON.fromJson(body, new TypeToken<Map<String, Object>>() { }.getType());
                String token = exchange.getRequestHeaders().getFirst("Authorization");
                answer = rest(request, token == null ? null : token.replaceFirst("^Bearer ", ""));
                if (answer instanceof Map && ((Map<?, ?>) answer).containsKey("internalCode")) {
                    status = 400;
                }
            } else if (path.startsWith("/api/")) {
                String endpoint = path.substring("/api/".length());
                if (endpoint.equals("ReportError")) {
                    store("errorReports").add(GSON.fromJson(body, new TypeToken<Map<String, Object>>() { }.getType()));
                    answer = Collections.emptyMap();
                } else {
                    answer = firmware(endpoint, query(exchange.getRequestURI().getRawQuery()));
                    if (answer == null) {
                        status = 400;
                        answer = map("code", "pnf", "message", "Product not found");
                    }
                }
            } else {
                status = 404;
                answer = map("Error", "Unknown path " + path);
            }
        }
        byte[] bytes = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // --- SOAP generic.asmx -----------------------------------------------------------------

    private Object soap(String xml) {
        if (xml.contains("GetUserSessionByUserPassIPJSON")) {
            String username = element(xml, "user_name");
            Map<String, Object> user = account(username, element(xml, "user_password"));
            if (user == null) {
                return Collections.singletonList(map("UserName", username, "AuthenticationStatus", 0));
            }
            return Collections.singletonList(map("UserName", user.get("username"), "UserID", user.get("userId"),
                    "AuthenticationStatus", 1, "AccountType", str(user.getOrDefault("accountType", "1")),
                    "HasKey2GoAccess", true, "IsIPAccount", false, "SessionID", login(user),
                    "HasAccessToDirectWire", true));
        }
        if (xml.contains("ResetPasswordJSON")) {
            String email = element(xml, "email");
            store("passwordResets").add(map("email", email));
            return Collections.singletonList(map("Message", account(email, null) == null
                    ? "No account uses this e-mail address." : "An e-mail was sent to reset the password."));
        }
        Map<String, String> parameters = parameters(xml);
        return procedure("soap", parameters.get("NAME"), new LinkedHashMap<>(parameters));
    }

    // --- REST api/RunMethod, api/RunSP --------------------------------------------------------

    private Object rest(Map<String, Object> request, String token) {
        String name = str(request.containsKey("METHOD_NAME") ? request.get("METHOD_NAME") : request.get("STORED_PROCEDURE_NAME"));
        switch (name) {
            case "COMMON_APPS_Login9_AN": {
                Map<String, Object> user = account(str(request.get("username")), str(request.get("password")));
                if (user == null) {
                    return map("internalCode", 401, "message", "Invalid username or password");
                }
                Map<String, Object> data = new LinkedHashMap<>(user);
                data.remove("password");
                data.put("login", user.get("username"));
                data.put("email", user.get("username"));
                data.put("authenticationStatus", 1);
                data.put("token", login(user));
                return map("data", data);
            }
            case "COMMON_APPS_Register_AN": {
                String email = str(request.get("email"));
                if (email.isEmpty() || account(email, null) != null) {
                    return map("data", "An account already uses this e-mail address.");
                }
                store("accounts").add(map("username", email, "password", request.get("password"),
                        "userId", 1000 + store("accounts").size(), "firstName", request.get("firstname"),
                        "lastName", request.get("lastname"), "name", request.get("firstname") + " " + request.get("lastname"),
                        "accountType", 1));
                return map("data", "Success");
            }
            case "COMMON_APPS_DeleteAccount_AL": {
                String username = mTokens.get(str(request.getOrDefault("authToken", "")).isEmpty() ? token : str(request.get("authToken")));
                Map<String, Object> user = account(username, null);
                if (user == null) {
                    return map("internalCode", 12, "message", "Session expired");
                }
                user.put("deleted", true);
                mTokens.values().removeIf(username::equals);
                return map("data", "Success");
            }
            case "COMMON_APPS_ForgotPasswordForApp2":
                store("passwordResets").add(map("email", request.get("email")));
                return map("data", account(str(request.get("email")), null) == null ? "Unknown e-mail address." : "Success");
            default:
                return map("data", procedure("rest", name, request));
        }
    }

    // --- firmware API --------------------------------------------------------------------------

    @SuppressWarnings("unchecked")
    private Object firmware(String endpoint, Map<String, String> query) {
        Map<String, Object> entry = (Map<String, Object>) ((Map<String, Object>) mData.get("firmware")).get(endpoint);
        List<Object> rows = select(entry, new LinkedHashMap<>(query));
        if (rows.isEmpty()) {
            return null;
        }
        return Boolean.TRUE.equals(entry.get("list")) ? rows : rows.get(0);
    }

    // --- stored procedures, from the data file -------------------------------------------------

    /**
     * A procedure of data.json either stores what it is sent ("store" with "answer") or answers
     * rows ("rows", or a store's rows with "from"), kept where each "match" request field equals
     * the row field it names.
     */
    @SuppressWarnings("unchecked")
    private Object procedure(String service, String name, Map<String, Object> request) {
        Map<String, Object> entry = (Map<String, Object>) ((Map<String, Object>) mData.get(service)).get(name);
        if (entry == null) {
            return "soap".equals(service) ? map("Error", "Unknown procedure " + name) : Collections.emptyList();
        }
        if (entry.containsKey("store")) {
            Map<String, Object> row = new LinkedHashMap<>(request);
            row.put("id", store(str(entry.get("store"))).size() + 1);
            store(str(entry.get("store"))).add(row);
            return entry.get("answer");
        }
        List<Object> rows = select(entry, request);
        return Boolean.TRUE.equals(entry.get("single")) ? (rows.isEmpty() ? null : rows.get(0)) : rows;
    }

    @SuppressWarnings("unchecked")
    private List<Object> select(Map<String, Object> entry, Map<String, Object> request) {
        List<Object> rows = new ArrayList<>();
        if (entry == null) {
            return rows;
        }
        List<Object> source = entry.containsKey("from")
                ? new ArrayList<>(store(str(entry.get("from")))) : (List<Object>) entry.get("rows");
        Map<String, Object> match = (Map<String, Object>) entry.getOrDefault("match", Collections.emptyMap());
        for (Object row : source) {
            boolean keep = true;
            for (Map.Entry<String, Object> condition : match.entrySet()) {
                Object wanted = request.get(condition.getKey());
                keep &= wanted == null || same(wanted, ((Map<String, Object>) row).get(str(condition.getValue())));
            }
            if (keep) {
                rows.add(row);
            }
        }
        return rows;
    }

    // --- accounts --------------------------------------------------------------------------

    /** The live account with this username (any password when password is null), or null. */
    private Map<String, Object> account(String username, String password) {
        for (Map<String, Object> user : store("accounts")) {
            if (str(user.get("username")).equalsIgnoreCase(str(username)) && !Boolean.TRUE.equals(user.get("deleted"))
                    && (password == null || str(user.get("password")).equals(password))) {
                return user;
            }
        }
        return null;
    }

    private String login(Map<String, Object> user) {
        String token = UUID.randomUUID().toString();
        mTokens.put(token, str(user.get("username")));
        return token;
    }

    // --- helpers -------------------------------------------------------------------------------

    private static Map<String, String> parameters(String xml) {
        Matcher cdata = Pattern.compile("<!\\[CDATA\\[(.*?)]]>", Pattern.DOTALL).matcher(xml);
        String query = cdata.find() ? cdata.group(1) : unescape(xml);
        Map<String, String> parameters = new LinkedHashMap<>();
        Matcher matcher = PARAMETER.matcher(query);
        while (matcher.find()) {
            parameters.put(unescape(matcher.group(1)).trim(), unescape(matcher.group(2)));
        }
        return parameters;
    }

    private static String element(String xml, String name) {
        Matcher matcher = Pattern.compile("<(?:\\w+:)?" + name + ">(.*?)</(?:\\w+:)?" + name + ">", Pattern.DOTALL).matcher(xml);
        return matcher.find() ? unescape(matcher.group(1)) : "";
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new LinkedHashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] keyValue = pair.split("=", 2);
                query.put(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8),
                        keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private static boolean same(Object a, Object b) {
        if (a instanceof Number || b instanceof Number) {
            try {
                return Double.parseDouble(str(a)) == Double.parseDouble(str(b));
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return str(a).equalsIgnoreCase(str(b));
    }

    private static String unescape(String text) {
        return text.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'").replace("&amp;", "&");
    }

    private static String str(Object value) {
        if (value instanceof Double && (Double) value == Math.rint((Double) value)) {
            return Long.toString(((Double) value).longValue());
        }
        return value == null ? "" : value.toString();
    }

    private static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }
}
