/*
 * Stand-in for the ad networks' OpenRTB bid endpoints (servers that can't be reached here): an HTTP server on
 * loopback. The SDK reaches it through the system property cas.bid.url (RequestTask keeps each request's path and
 * query and takes this server's scheme, host and port).
 * A POSTed bid request (any path) gets one bid for each impression it can fill, priced from the request: the
 * impression's bidfloor plus a rate for its format (rewarded video 6.00, other video 4.00, interstitial banner 2.50,
 * native 1.00, a banner 0.40 per 320x50 of its area). No impression it can fill answers 204 (no bid), a body that is
 * not JSON 400. Each bid carries its win (nurl) and loss (lurl) notice URLs on this server; their hits are logged
 * and kept (notices()).
 */
package bidserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BidServer {
    private final HttpServer server;
    private final List<String> notices = new CopyOnWriteArrayList<>();

    private BidServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
    }

    /** Starts a server on a free loopback port. */
    public static BidServer start() throws IOException {
        BidServer bidServer = new BidServer();
        bidServer.server.start();
        return bidServer;
    }

    /** The base URL, for the system property cas.bid.url. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The notice hits so far, in order, as "win imp=..&price=.." or "loss imp=..&price=..&reason=..". */
    public List<String> notices() {
        return notices;
    }

    /** The price this server bids on an impression: its floor plus the rate of its format, or -1 for none. */
    static double price(JSONObject imp) {
        double rate;
        JSONObject banner = imp.optJSONObject("banner");
        JSONObject video = imp.optJSONObject("video");
        if (video != null) rate = video.optInt("skip", 1) == 0 ? 6.0 : 4.0;
        else if (banner != null && imp.optInt("instl") == 1) rate = 2.5;
        else if (imp.has("native")) rate = 1.0;
        else if (banner != null && banner.optInt("w") > 0 && banner.optInt("h") > 0)
            rate = 0.4 * banner.optInt("w") * banner.optInt("h") / (320 * 50);
        else return -1;
        // A fixed rate over the floor, with bidfloorcur ignored and the bid always in USD; for
        // example, a 300x250 banner with floor 0.5 gives 0.5 + 0.4*75000/16000 = 2.375.
        return Math.round((imp.optDouble("bidfloor", 0.0) + rate) * 10000) / 10000.0;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        // Any method on a path ending /win or /loss counts as a notice, and the raw query is kept
        // unchecked, so macros nobody replaced stay as ${...} text.
        if (path.endsWith("/win") || path.endsWith("/loss")) {
            String notice = path.substring(path.lastIndexOf('/') + 1) + " " + query;
            notices.add(notice);
            System.out.println("BidServer notice: " + notice);
            reply(exchange, 200, "{\"notice\":\"" + notice + "\"}");
            return;
        }
        if (!"POST".equals(exchange.getRequestMethod())) {
            reply(exchange, 404, null);
            return;
        }
        JSONObject request;
        try {
            request = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        } catch (JSONException e) {
            reply(exchange, 400, null);
            return;
        }
        try {
            JSONArray imps = request.optJSONArray("imp");
            JSONArray bids = new JSONArray();
            for (int i = 0; imps != null && i < imps.length(); i++) {
                JSONObject imp = imps.getJSONObject(i);
                double price = price(imp);
                if (price < 0) continue;
                String impId = imp.optString("id");
                JSONObject bid = new JSONObject()
                        .put("id", request.optString("id") + "-" + i)
                        .put("impid", impId)
                        .put("price", price)
                        .put("adid", "ad-" + impId)
                        .put("adm", "<div>Ad for " + impId + " at " + price + "</div>")
                        .put("nurl", url() + "/win?imp=${AUCTION_IMP_ID}&price=${AUCTION_PRICE}")
                        .put("lurl", url() + "/loss?imp=${AUCTION_IMP_ID}&price=${AUCTION_PRICE}&reason=${AUCTION_LOSS}");
                bids.put(bid);
            }
            // A request with no imp array also gets 204.
            if (bids.length() == 0) {
                reply(exchange, 204, null);
                return;
            }
            JSONObject response = new JSONObject()
                    .put("id", request.optString("id"))
                    .put("bidid", "bid-" + request.optString("id"))
                    .put("cur", "USD")
                    .put("seatbid", new JSONArray().put(new JSONObject().put("seat", "bidserver").put("bid", bids)));
            reply(exchange, 200, response.toString());
        } catch (JSONException e) {
            reply(exchange, 400, null);
        }
    }

    private static void reply(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, code == 204 || bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
