// Stand-in for the app's content web service (WebService.asmx, VoteService.asmx, ListServiceg.asmx
// and the image paths), which can't be had here: answers computed from stubs/server/data.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Answers on 127.0.0.1 port 80 (http) and 443 (https, key store target/tls.p12), the same on every
 * host name. Counters changed by SetGoTo and registered users live in memory.
 */
public class ContentServer implements HttpHandler {

    /** Service type of GetIsTop's ds1..ds9. */
    private static final int[] TOP = {1, 2, 3, 4, 6, 5, 8, 9, 7};
    /** Service type of the app's local type ids 1..9 (url.D TYPE_*), as D.setWantGo maps them. */
    private static final int[] LOCAL = {0, 2, 6, 1, 5, 7, 3, 4, 8, 9};
    /** Service type of GetRFoodList/GetRFood2/GetRFoodImg's did 0..3. */
    private static final int[] DID = {6, 5, 8, 9};
    /** Service type of getUserNearProduct's typeid 1..4. */
    private static final int[] NEAR = {0, 2, 3, 4, 6};
    /** Search's TypeId of a service type and back (search numbers dining 5 and food 6). */
    private static final int[] SEARCH = {0, 1, 2, 3, 4, 6, 5, 7, 8, 9};

    /**
     * Every request's URI is appended here before it is handled, including ones that end in a 404
     * or 500. requests() hands out this live synchronized list, so a caller that iterates it must
     * hold its lock.
     */
    private static final List<String> REQUESTS = Collections.synchronizedList(new ArrayList<String>());
    /** Answers a test puts in place of a path's own (path to body); a null body answers 404. */
    public static final Map<String, String> ANSWERS = Collections.synchronizedMap(new HashMap<String, String>());
    /**
     * Guarded by the synchronized start() and set only after both servers are running.
     */
    private static boolean started;
    /**
     * Parsed once by load() and then changed in place: load adds derived fields, SetGoTo changes
     * counters and AddUser appends users. All answers read it under the class lock in handle().
     */
    private static JsonObject data;
    /**
     * The one city all items belong to; items() answers nothing for a request naming any other
     * cityid.
     */
    private static int cityid;
    /**
     * Source of the 4-digit codes from checkPhone.
     */
    private static final Random RANDOM = new Random();

    /** Starts the server once per class loader; later calls do nothing. */
    public static synchronized void start() throws Exception {
        if (started) {
            return;
        }
        // The data is loaded before any socket is bound, so a bad data file makes start() throw
        // before a port is taken.
        load();
        // The same password opens the PKCS12 store and its private key in kmf.init.
        char[] pw = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream("target/tls.p12")) {
            ks.load(in, pw);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pw);
        SSLContext ssl = SSLContext.getInstance("TLS");
        // Null trust managers and random source mean the JSSE defaults; the server only presents
        // its own key.
        ssl.init(kmf.getKeyManagers(), null, null);
        // Binding to the loopback address keeps the server unreachable from other hosts.
        InetAddress local = InetAddress.getByAddress(new byte[]{127, 0, 0, 1});
        // Daemon threads, so the pool does not keep the JVM alive once a test run ends.
        ExecutorService pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "content-server");
            t.setDaemon(true);
            return t;
        });
        HttpServer http = HttpServer.create(new InetSocketAddress(local, 80), 0);
        HttpsServer https = HttpsServer.create(new InetSocketAddress(local, 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        // Each server gets its own handler instance, but all the state they use is static, so both
        // ports give the same answers.
        for (HttpServer s : new HttpServer[]{http, https}) {
            s.createContext("/", new ContentServer());
            s.setExecutor(pool);
            s.start();
        }
        started = true;
    }

    /** The request URIs received so far (path and raw query), oldest first. */
    public static List<String> requests() {
        return REQUESTS;
    }

    /** Reads the data and fills in what each item's answers need besides its own fields. */
    private static void load() throws Exception {
        try (InputStreamReader in = new InputStreamReader(new FileInputStream("stubs/server/data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        // The city id is stamped on every item below and compared against a request's cityid in
        // items().
        cityid = data.get("cityid").getAsInt();
        String img = data.get("img").getAsString();
        // Service types 1..9 must all exist under "types", keyed "1".."9".
        for (int t = 1; t <= 9; t++) {
            JsonObject type = type(t);
            JsonArray items = type.getAsJsonArray("items");
            for (int i = 0; i < items.size(); i++) {
                JsonObject it = items.get(i).getAsJsonObject();
                // The type's "def" fields fill only the keys an item lacks, so an item's own
                // values win.
                for (Map.Entry<String, JsonElement> e : type.getAsJsonObject("def").entrySet()) {
                    if (!it.has(e.getKey())) {
                        it.add(e.getKey(), e.getValue());
                    }
                }
                // ID is the item's 1-based position in its array, which is what find() relies on;
                // reordering the data changes every later ID.
                it.addProperty("ID", i + 1);
                it.addProperty("CityId", cityid);
                // Title and WayName both repeat the Chinese title.
                it.add("Title", it.get("CTitle"));
                it.add("WayName", it.get("CTitle"));
                // The image name follows ID, so the third item gets "3.jpg".
                it.addProperty("ImgPic", (i + 1) + ".jpg");
                // The picture count, whether from the item or its def, moves from "pics" to
                // ImgNum, the count pics() pages through.
                it.add("ImgNum", it.remove("pics"));
                // tab is a 1-based index into the type's "tabs". For tab 2, every key named in
                // tabName gets tabs[1] and every key named in tabId gets 2. These are the same
                // numbers that tabs() hands out as IDs and that list() filters on.
                if (it.has("tab")) {
                    int tab = it.get("tab").getAsInt();
                    for (JsonElement k : list(type, "tabName")) {
                        it.add(k.getAsString(), type.getAsJsonArray("tabs").get(tab - 1));
                    }
                    for (JsonElement k : list(type, "tabId")) {
                        it.addProperty(k.getAsString(), tab);
                    }
                }
                // This runs after ImgPic is set because it uses it. For the third item the img src
                // is the "img" prefix, then the type's dir, "/" and "3.jpg".
                it.addProperty("Introduce", "<p>" + it.get("Introduce").getAsString() + "</p><p><img src=\""
                        + img + type.get("dir").getAsString() + "/" + it.get("ImgPic").getAsString() + "\"/></p>");
            }
        }
        // Each key of "trips" must be a line (type 1) ID. Days counts that line's day arrays, the
        // same arrays trip() walks.
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("trips").entrySet()) {
            find(1, Integer.parseInt(e.getKey())).addProperty("Days", e.getValue().getAsJsonArray().size());
        }
    }

    @Override
    public void handle(HttpExchange ex) {
        REQUESTS.add(ex.getRequestURI().toString());
        try {
            // The query is decoded outside the lock; a malformed escape throws and ends in a 500.
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            String path = ex.getRequestURI().getPath();
            // One class-wide lock serialises every answer, because SetGoTo and AddUser change the
            // shared Gson tree, which has no locking of its own.
            synchronized (ContentServer.class) {
                // (?i) applies only to the extension, so "/Upload/a.JPG" matches but
                // "/upload/a.jpg" does not. Every match is served as a PNG whatever its extension,
                // and the check runs before ANSWERS, so a test cannot replace images.
                if (path.matches("/(Upload|appweb/upload/Figure|appweb/Upload/apps/big)/.+\\.(?i)(png|jpe?g|gif)")) {
                    send(ex, 200, "image/png", png(path));
                    return;
                }
                // containsKey tells a path mapped to null, which answers 404, apart from an
                // unmapped one. Overrides match the exact path and ignore the query.
                String body = ANSWERS.containsKey(path) ? ANSWERS.get(path) : answer(path, q);
                if (body == null) {
                    send(ex, 404, "text/plain; charset=utf-8", "Not Found".getBytes(StandardCharsets.UTF_8));
                } else {
                    // For example, "/" is served as HTML, GetIsTop's {"ds":…} as JSON, and
                    // SetGoTo's "1" or GetCount's comma list as plain text.
                    String type = path.equals("/") ? "text/html" : body.startsWith("{") || body.startsWith("[") ? "application/json" : "text/plain";
                    send(ex, 200, type + "; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (Exception e) {
            // Any exception, including a NumberFormatException from a bad number parameter,
            // becomes a 500 whose body is the exception's toString.
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The answer to a service path, or null for an unknown one. */
    private static String answer(String path, Map<String, String> q) throws Exception {
        // did indexes DID, which has four entries, so only GetRFood2 accepts did 4 (tips); any
        // other did outside 0..3 throws and answers 500.
        int did = num(q, "did", 0);
        int id = num(q, "id", 0);
        switch (path) {
            case "/":
                return site();
            // ds1..ds9 hold the IsTop items of TOP's types in turn, so ds5 holds type 6 and ds6
            // holds type 5. The nine lists share one object inside the ds array.
            case "/WebService.asmx/GetIsTop": {
                JsonObject o = new JsonObject();
                for (int n = 1; n <= 9; n++) {
                    JsonArray a = new JsonArray();
                    for (JsonObject it : items(TOP[n - 1], q)) {
                        if (num(it, "IsTop") == 1) {
                            a.add(it);
                        }
                    }
                    o.add("ds" + n, a);
                }
                JsonArray ds = new JsonArray();
                ds.add(o);
                return ds(ds);
            }
            // Eight counts in the order 1, 2, 3, 6+5, 4, 7, 8, 9, so the fourth joins two types.
            // Every count is 0 for another city.
            case "/WebService.asmx/GetCount":
                return items(1, q).size() + "," + items(2, q).size() + "," + items(3, q).size() + ","
                        + (items(6, q).size() + items(5, q).size()) + "," + items(4, q).size() + ","
                        + items(7, q).size() + "," + items(8, q).size() + "," + items(9, q).size();
            case "/WebService.asmx/GetTypeList2":
                // typeid is the app's local id, mapped through LOCAL: typeid 2 gives service type
                // 6, and typeid 3 gives 1.
                return tabs(LOCAL[num(q, "typeid", 0)]);
            case "/WebService.asmx/GetfuStarList":
                return tabs(3);
            case "/WebService.asmx/GetShopTypeList2":
                return tabs(4);
            case "/WebService.asmx/GetLineList":
                return list(1, q);
            case "/WebService.asmx/GetSceneryList":
                return list(2, q);
            case "/WebService.asmx/GetHotelList":
                return list(3, q);
            case "/WebService.asmx/GetShopList":
                return list(4, q);
            case "/WebService.asmx/GetPlayList":
                return list(7, q);
            case "/WebService.asmx/GetRFoodList":
                return list(DID[did], q);
            case "/WebService.asmx/GetLine":
                return detail(1, id);
            case "/WebService.asmx/GetScenery":
                return detail(2, id);
            case "/WebService.asmx/GetHotel":
                return detail(3, id);
            case "/WebService.asmx/GetShop":
                return detail(4, id);
            case "/WebService.asmx/GetPlay":
                return detail(7, id);
            case "/WebService.asmx/GetRFood2":
                // did 4 reads the tips array instead of an item type.
                return did == 4 ? tip(id) : detail(DID[did], id);
            case "/WebService.asmx/GetSceneryImg":
                return pics(2, id, q);
            case "/WebService.asmx/GetHotelImg":
                return pics(3, id, q);
            case "/WebService.asmx/GetShopImg":
                return pics(4, id, q);
            case "/WebService.asmx/GetPlayImg":
                return pics(7, id, q);
            case "/WebService.asmx/GetRFoodImg":
                return pics(DID[did], id, q);
            case "/WebService.asmx/GetLineTrip":
                return trip(id);
            case "/WebService.asmx/GetVocabulary": {
                JsonArray ds = new JsonArray();
                for (JsonElement w : data.getAsJsonArray("vocabulary")) {
                    JsonObject o = new JsonObject();
                    o.add("Vocabulary", w);
                    ds.add(o);
                }
                return ds(ds);
            }
            case "/WebService.asmx/GetSearch":
                return search(q);
            case "/WebService.asmx/getUserNearProduct":
                // typeid 1..4 map to service types 2, 3, 4 and 6.
                return near(NEAR[num(q, "typeid", 0)], q);
            case "/WebService.asmx/SetGoTo": {
                // Here typeid is the service type itself, not mapped, and id is the item's 1-based
                // ID.
                JsonObject it = find(num(q, "typeid", 0), id);
                if (it == null) {
                    return "0";
                }
                // The increments (default 0) are added to the stored item. Later lists sorted by
                // BeenTo or LoveTo, and later details, see the new totals until the process ends.
                it.addProperty("LoveTo", num(it, "LoveTo") + num(q, "loveto", 0));
                it.addProperty("BeenTo", num(it, "BeenTo") + num(q, "beento", 0));
                return "1";
            }
            case "/WebService.asmx/CheckUserPhone":
                return checkPhone(q);
            case "/WebService.asmx/AddUser":
                return addUser(q);
            case "/VoteService.asmx/GetAppFigure2":
                return ads(q);
            case "/ListServiceg.asmx/getTopAppscount": {
                int n = 0;
                for (JsonObject app : apps(q)) {
                    // This sums the Isshow values, which apps() sets to 0 where absent, so it
                    // equals the number of shown apps when each value is 0 or 1.
                    n += num(app, "Isshow");
                }
                return String.valueOf(n);
            }
            case "/ListServiceg.asmx/getAppsList": {
                JsonArray ds = new JsonArray();
                for (JsonObject app : apps(q)) {
                    ds.add(app);
                }
                return ds(ds);
            }
            default:
                return null;
        }
    }

    private static JsonObject type(int t) {
        // Gives null for a type number the data lacks.
        return data.getAsJsonObject("types").getAsJsonObject(String.valueOf(t));
    }

    private static JsonArray list(JsonObject o, String key) {
        // A missing key reads as an empty array, so a type without tabName, tabId or tabs simply
        // gets none.
        return o.has(key) ? o.getAsJsonArray(key) : new JsonArray();
    }

    /** The items of a service type in data order; none when the request names another city. */
    private static List<JsonObject> items(int t, Map<String, String> q) {
        List<JsonObject> l = new ArrayList<>();
        // With no cityid every item is listed. The comparison is on text, so "07" does not match
        // city 7.
        if (!q.containsKey("cityid") || String.valueOf(cityid).equals(q.get("cityid"))) {
            for (JsonElement e : type(t).getAsJsonArray("items")) {
                l.add(e.getAsJsonObject());
            }
        }
        return l;
    }

    private static JsonObject find(int t, int id) {
        JsonArray items = type(t).getAsJsonArray("items");
        // IDs are 1-based positions, as load assigned them; 0, negative or too large gives null.
        return id >= 1 && id <= items.size() ? items.get(id - 1).getAsJsonObject() : null;
    }

    /**
     * Every list answer except ads() is wrapped as {"ds":[...]}.
     */
    private static String ds(JsonArray ds) {
        JsonObject o = new JsonObject();
        o.add("ds", ds);
        return o.toString();
    }

    /** Tab list: "all" (ID 0) first, then the type's categories. */
    private static String tabs(int t) {
        JsonArray ds = new JsonArray();
        JsonArray names = list(type(t), "tabs");
        // The loop runs one step past the last name so that ID 0 is "all" and ID i names
        // tabs[i-1]. Tabs ["A","B"] give IDs 0, 1 and 2.
        for (int i = 0; i <= names.size(); i++) {
            JsonObject o = new JsonObject();
            String name = i == 0 ? "全部" : names.get(i - 1).getAsString();
            o.addProperty("ID", i);
            o.addProperty("Theme", name);
            o.addProperty("Type", name);
            ds.add(o);
        }
        return ds(ds);
    }

    /** A list filtered by typeid (0 all; types without tabs ignore it), ordered by sort, paged. */
    private static String list(int t, Map<String, String> q) {
        // typeid 0 keeps everything, and items without a tab pass any typeid.
        int typeid = num(q, "typeid", 0);
        int sort = num(q, "sort", 0);
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject it : items(t, q)) {
            if (typeid == 0 || !it.has("tab") || it.get("tab").getAsInt() == typeid) {
                l.add(it);
            }
        }
        if (sort == 1 || sort == 2) {
            // sort 1 orders by BeenTo and 2 by LoveTo, largest first; any other value keeps data
            // order. Collections.sort is stable, so ties stay in data order.
            final String key = sort == 1 ? "BeenTo" : "LoveTo";
            Collections.sort(l, (a, b) -> num(b, key) - num(a, key));
        }
        return page(l, q);
    }

    /** Rows pageindex (from 1) of pagesize, each with its 1-based Row; an empty ds past the end. */
    private static String page(List<JsonObject> l, Map<String, String> q) {
        // Defaults are page 1 of 10. Page 2 of 10 over 15 items covers i 10..14 with Rows 11..15,
        // and page 3 is an empty ds.
        int size = num(q, "pagesize", 10);
        int index = num(q, "pageindex", 1);
        JsonArray ds = new JsonArray();
        for (int i = (index - 1) * size; i < Math.min(l.size(), index * size); i++) {
            // The row is copied so that Row is not written into the shared item.
            JsonObject r = l.get(i).deepCopy();
            r.addProperty("Row", i + 1);
            ds.add(r);
        }
        return ds(ds);
    }

    private static String detail(int t, int id) {
        JsonArray ds = new JsonArray();
        JsonObject it = find(t, id);
        // The stored item itself is returned, so an unknown id gives an empty ds rather than null.
        if (it != null) {
            ds.add(it);
        }
        return ds(ds);
    }

    private static String tip(int id) {
        JsonArray ds = new JsonArray();
        JsonArray tips = data.getAsJsonArray("tips");
        // Tips are 1-based too; the row is built fresh, with Kits equal to id.
        if (id >= 1 && id <= tips.size()) {
            JsonObject o = new JsonObject();
            o.addProperty("ID", id);
            o.addProperty("CityId", cityid);
            o.addProperty("Kits", id);
            o.add("Introduce", tips.get(id - 1));
            o.addProperty("IsWith", 0);
            ds.add(o);
        }
        return ds(ds);
    }

    /** An item's ImgNum pictures, named id_n.jpg in the type's upload folder, paged. */
    private static String pics(int t, int id, Map<String, String> q) {
        List<JsonObject> l = new ArrayList<>();
        JsonObject it = find(t, id);
        // With ImgNum 2, item 3 yields IDs 301 and 302 and files "3_1.jpg" and "3_2.jpg". These
        // IDs stay unique only while an item has fewer than 100 pictures. An unknown item gives an
        // empty page.
        for (int n = 1; it != null && n <= num(it, "ImgNum"); n++) {
            JsonObject p = new JsonObject();
            p.addProperty("ID", id * 100 + n);
            p.addProperty("GLProdID", id);
            p.addProperty("Picname", it.get("CTitle").getAsString() + " " + n);
            p.addProperty("ImgPic", id + "_" + n + ".jpg");
            p.addProperty("IsWith", 0);
            l.add(p);
        }
        return page(l, q);
    }

    /** A line's days, each with its stops (scenery items) under "day". */
    private static String trip(int id) {
        JsonArray ds = new JsonArray();
        // Each day is an array of stops {s, Describe}, where s is a scenery (type 2) ID. A line
        // without a trip gives an empty ds.
        JsonArray days = data.getAsJsonObject("trips").getAsJsonArray(String.valueOf(id));
        for (int d = 0; days != null && d < days.size(); d++) {
            JsonArray day = new JsonArray();
            for (JsonElement e : days.get(d).getAsJsonArray()) {
                JsonObject stop = e.getAsJsonObject();
                // Title, Type and ImgPic come from the scenery item and Describe from the stop, so
                // a stop's s must be a valid scenery ID.
                JsonObject place = find(2, stop.get("s").getAsInt());
                JsonObject o = new JsonObject();
                o.addProperty("LDay", d + 1);
                o.add("Title", place.get("CTitle"));
                o.add("Describe", stop.get("Describe"));
                o.add("Type", place.get("Type"));
                o.add("ImgPic", place.get("ImgPic"));
                day.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("LDay", d + 1);
            o.add("day", day);
            ds.add(o);
        }
        return ds(ds);
    }

    /** Items of every type whose CTitle or ETitle holds strwhere, in search type order, paged. */
    private static String search(Map<String, String> q) {
        // Both sides are lower-cased, and a missing strwhere is "", which every title contains.
        String w = q.containsKey("strwhere") ? q.get("strwhere").toLowerCase() : "";
        List<JsonObject> l = new ArrayList<>();
        for (int s = 1; s <= 9; s++) {
            // SEARCH turns the search number s into a service type; s 5 is type 6 and s 6 is type
            // 5. The result carries s as TypeId and the item's own ID as SId.
            int t = SEARCH[s];
            for (JsonObject it : items(t, q)) {
                String title = it.get("CTitle").getAsString() + " " + (it.has("ETitle") ? it.get("ETitle").getAsString() : "");
                if (title.toLowerCase().contains(w)) {
                    JsonObject r = it.deepCopy();
                    r.add("SId", it.get("ID"));
                    r.addProperty("TypeId", s);
                    // Unlike item answers, a search row's ImgPic includes the type's folder, such
                    // as dir + "/3.jpg".
                    r.addProperty("ImgPic", type(t).get("dir").getAsString() + "/" + it.get("ImgPic").getAsString());
                    l.add(r);
                }
            }
        }
        return page(l, q);
    }

    /** A type's items ordered by distance from jingwei "lat,lng". */
    private static String near(int t, Map<String, String> q) {
        // With no jingwei or an unparsable one, items keep data order. items() builds a new list,
        // so sorting never reorders the data.
        final double[] from = latLng(q.get("jingwei"));
        List<JsonObject> l = items(t, q);
        if (from != null) {
            Collections.sort(l, (a, b) -> Double.compare(distance(from, a), distance(from, b)));
        }
        JsonArray ds = new JsonArray();
        for (JsonObject it : l) {
            ds.add(it);
        }
        return ds(ds);
    }

    private static double distance(double[] from, JsonObject it) {
        // Items without a usable LAL sort last.
        double[] to = latLng(it.has("LAL") ? it.get("LAL").getAsString() : null);
        if (to == null) {
            return Double.MAX_VALUE;
        }
        // Longitude difference is scaled by the cosine of the origin's latitude; at latitude 60,
        // one degree east counts as 0.5. The square root is skipped because only the order
        // matters.
        double x = (to[1] - from[1]) * Math.cos(Math.toRadians(from[0]));
        double y = to[0] - from[0];
        return x * x + y * y;
    }

    private static double[] latLng(String s) {
        try {
            // Null input, a missing comma or a non-number each throw a RuntimeException and give
            // null; parts after the second are ignored.
            String[] p = s.split(",");
            return new double[]{Double.parseDouble(p[0]), Double.parseDouble(p[1])};
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** type=zc: "0" when the phone is registered, else a new 4-digit code. */
    private static String checkPhone(Map<String, String> q) {
        String phone = q.get("phone");
        // Only type "zc" checks registration; any other type always gets a code. The code is
        // zero-padded, so 42 becomes "0042", and it is not kept anywhere.
        if ("zc".equals(q.get("type")) && user(phone) > 0) {
            return "0";
        }
        JsonObject o = new JsonObject();
        o.addProperty("Phone", phone);
        o.addProperty("RandNum", String.format("%04d", RANDOM.nextInt(10000)));
        o.addProperty("Time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        return o.toString();
    }

    /** Registers mobile and password; the new user id, or "0" when it is empty or registered. */
    private static String addUser(Map<String, String> q) {
        String mobile = q.get("mobile");
        if (mobile == null || mobile.isEmpty() || user(mobile) > 0) {
            return "0";
        }
        JsonObject u = new JsonObject();
        u.addProperty("Phone", mobile);
        u.addProperty("Password", q.get("password"));
        // The new id is the list size after appending, which matches user()'s 1-based position.
        data.getAsJsonArray("users").add(u);
        return String.valueOf(data.getAsJsonArray("users").size());
    }

    /** The 1-based id of the user with this phone, or 0. */
    private static int user(String phone) {
        JsonArray users = data.getAsJsonArray("users");
        for (int i = 0; i < users.size(); i++) {
            JsonObject u = users.get(i).getAsJsonObject();
            // Every stored user must have a Phone; a null phone never matches, since equals(null)
            // is false.
            if (u.get("Phone").getAsString().equals(phone)) {
                return i + 1;
            }
        }
        return 0;
    }

    /** The banner ads of this app, as a bare array. */
    private static String ads(Map<String, String> q) {
        JsonArray a = new JsonArray();
        // appname must match exactly; a missing one gives an empty array.
        if (data.get("appname").getAsString().equals(q.get("appname"))) {
            JsonArray ads = data.getAsJsonArray("ads");
            for (int i = 0; i < ads.size(); i++) {
                // Rows are copied so that ID, Istop and Url are not written back into the data.
                JsonObject o = ads.get(i).getAsJsonObject().deepCopy();
                o.addProperty("ID", i + 1);
                o.addProperty("Istop", 1);
                o.add("Url", o.get("AdUrl"));
                a.add(o);
            }
        }
        return a.toString();
    }

    /** The apps recommended to this app, the shown ones (Isshow 1) first. */
    private static List<JsonObject> apps(Map<String, String> q) {
        List<JsonObject> l = new ArrayList<>();
        if (data.get("appname").getAsString().equals(q.get("appname"))) {
            JsonArray apps = data.getAsJsonArray("apps");
            for (int i = 0; i < apps.size(); i++) {
                JsonObject o = apps.get(i).getAsJsonObject().deepCopy();
                o.addProperty("ID", i + 1);
                // Isshow is set to 0 where absent so that the sort and getTopAppscount can read
                // it.
                o.addProperty("Isshow", num(o, "Isshow"));
                o.add("AppUrl", o.get("AdUrl"));
                l.add(o);
            }
            // The sort is largest Isshow first and stable, so shown apps come first and each group
            // keeps data order.
            Collections.sort(l, (a, b) -> num(b, "Isshow") - num(a, "Isshow"));
        }
        return l;
    }

    /** The site's introduction page. */
    private static String site() {
        JsonObject site = data.getAsJsonObject("site");
        StringBuilder sb = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(site.get("title").getAsString()).append("</title></head><body><h1>")
                .append(site.get("title").getAsString()).append("</h1><p>")
                .append(site.get("intro").getAsString()).append("</p><ul>");
        String[] names = {"精选线路", "热门景点", "推荐酒店", "休闲购物", "特色美食", "推荐餐厅", "精选娱乐", "交通方式", "节日风情"};
        for (int t = 1; t <= 9; t++) {
            // The counts come from the data and ignore any cityid.
            sb.append("<li>").append(names[t - 1]).append("：").append(type(t).getAsJsonArray("items").size()).append("</li>");
        }
        return sb.append("</ul></body></html>").toString();
    }

    /** A small PNG of one colour chosen by the path. */
    private static byte[] png(String path) throws Exception {
        BufferedImage im = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
        int[] px = new int[320 * 180];
        // The hue comes from the low 8 bits of the path's hash, so the same path always gives the
        // same colour, at fixed saturation and brightness.
        Arrays.fill(px, Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.45f, 0.85f));
        im.setRGB(0, 0, 320, 180, px, 0, 320);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(im, "png", out);
        return out.toByteArray();
    }

    private static Map<String, String> query(String raw) throws Exception {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            // Only values are decoded, and URLDecoder turns '+' into a space. Parts without '=' or
            // with an empty key are dropped, and a repeated key keeps its last value.
            for (String p : raw.split("&")) {
                int eq = p.indexOf('=');
                if (eq > 0) {
                    q.put(p.substring(0, eq), URLDecoder.decode(p.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return q;
    }

    private static int num(Map<String, String> q, String key, int def) {
        String v = q.get(key);
        // A missing or empty value gives def; a non-number throws.
        return v == null || v.isEmpty() ? def : Integer.parseInt(v);
    }

    /**
     * An absent field reads as 0.
     */
    private static int num(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsInt() : 0;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) {
        try {
            ex.getResponseHeaders().set("Content-Type", type);
            // The length is sent up front because the whole body is already in memory.
            ex.sendResponseHeaders(code, body.length);
            ex.getResponseBody().write(body);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing in finally ends the exchange even when writing fails.
            ex.close();
        }
    }
}
