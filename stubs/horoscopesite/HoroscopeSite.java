/*
 * Stand-in of the horoscope site that HoroscopeService reads (the real one can't be reached here): an HTTP
 * server on loopback that serves each page the service asks for, in the HTML structure the jspoon models'
 * selectors read. The content is computed from the request (sign, type, period, year, card, partner sign,
 * posted UniqueID, today's date) out of site.txt beside this file. An unknown sign or card is a 404.
 */
package horoscopesite;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class HoroscopeSite {
    private static final String[] RATINGS = {"sex", "hustle", "vibe", "success"};
    private static final Pattern PERIOD = Pattern.compile("/us/horoscopes/([a-z]+)/horoscope-\\1-([a-z-]+)\\.aspx");
    private static final Pattern YEAR = Pattern.compile("/us/horoscopes/yearly/(\\d+)-horoscope-([a-z]+)");

    private final Map<String, List<String[]>> data = new HashMap<>();
    private final HttpServer server;

    private HoroscopeSite(int port) throws IOException {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                HoroscopeSite.class.getResourceAsStream("site.txt"), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                if (line.isEmpty() || line.startsWith("#")) continue;
                String[] fields = line.split("\\|");
                data.computeIfAbsent(fields[0], k -> new ArrayList<>()).add(fields);
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    /** Starts a site on a free loopback port. */
    public static HoroscopeSite start() throws IOException {
        return start(0);
    }

    /** Starts a site on the given loopback port (0: a free one), e.g. again where a stopped one was. */
    public static HoroscopeSite start(int port) throws IOException {
        HoroscopeSite site = new HoroscopeSite(port);
        site.server.start();
        return site;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Sign number 1-12 of a sign name in any case, or 0. */
    public int signNumber(String name) {
        List<String[]> signs = data.get("sign");
        for (int i = 0; i < signs.size(); i++) if (signs.get(i)[1].equalsIgnoreCase(name)) return i + 1;
        return 0;
    }

    /** Stars (0-5) shown for one rating of a sign on a page. */
    public int stars(String page, int sign, String rating) {
        // Derived, not written as on the real site: a hash of page, sign, rating and today's date,
        // floorMod 6, gives 0 to 5, the same all day and new after midnight.
        return Math.floorMod((page + sign + rating + LocalDate.now()).hashCode(), 6);
    }

    /** The horoscope text of a sign for a page (a period page, or a year). */
    public String text(String page, int sign) {
        List<String[]> phrases = data.get("phrase");
        // One site.txt phrase picked by a hash of page and sign, so a given page and sign always
        // repeat the same phrase instead of a real forecast.
        return sign(sign)[1] + " " + page + ": " + phrases.get(Math.floorMod((page + sign).hashCode(), phrases.size()))[1];
    }

    /** Love, friend and career matches of a sign: the signs four, two and eight places on. */
    public int[] matches(int sign) {
        // Fixed offsets rather than any reading: sign 1 gives 5, 3 and 9; sign 12 gives 4, 2 and
        // 8, as (12 + 3) % 12 + 1 is 4.
        return new int[] {(sign + 3) % 12 + 1, (sign + 1) % 12 + 1, (sign + 7) % 12 + 1};
    }

    public String[] cardOfDay() {
        List<String[]> cards = data.get("card");
        // Day of year modulo the card count, so the card steps through site.txt's list in order,
        // one per day.
        return cards.get(LocalDate.now().getDayOfYear() % cards.size());
    }

    /** A cookie or pearl text picked by the posted UniqueID. */
    public String oracle(String kind, String uniqueId) {
        List<String[]> texts = data.get(kind);
        // A hash picks the text, so the same UniqueID always gets the same one.
        return texts.get(Math.floorMod(uniqueId.hashCode(), texts.size()))[1];
    }

    public String compatibility(int first, int second) {
        String[] a = sign(first), b = sign(second);
        // Only element, then polarity, chooses among three fixed wordings, unlike the real site's
        // written readings.
        String bond = a[2].equals(b[2]) ? "share the " + a[2] + " element and understand each other at once"
                : a[3].equals(b[3]) ? "meet " + a[2] + " with " + b[2] + " and find the same energy"
                : "meet " + a[2] + " with " + b[2] + " and learn from their differences";
        return a[1] + " and " + b[1] + " " + bond + ".";
    }

    private String[] sign(int number) {
        return data.get("sign").get(number - 1);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String html;
        try {
            html = page(exchange);
        } catch (RuntimeException notFound) {
            html = null;
        }
        byte[] body = (html == null ? "<html><body>Not found</body></html>" : html).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(html == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The page for a request; throws for an unknown page, sign or card. */
    private String page(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = params(exchange.getRequestURI().getRawQuery());
        if ("POST".equals(exchange.getRequestMethod())) {
            params.putAll(params(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        }
        Matcher period = PERIOD.matcher(path), year = YEAR.matcher(path);
        if (path.startsWith("/star-ratings/today/")) {
            int sign = known(signNumber(path.substring(20)));
            StringBuilder h3s = new StringBuilder();
            for (String rating : RATINGS) h3s.append("<h2>").append(rating).append("</h2><h3>").append(starIcons(stars("today", sign, rating))).append("</h3>");
            return "<html><body><div class=\"star-ratings\"><div class=\"grid grid-right-sidebar primis-rr\"><main><div>"
                    + h3s + "</div></main></div></div></body></html>";
        } else if (period.matches()) {
            int sign = known(Integer.parseInt(params.get("sign")));
            String name = period.group(1) + " " + period.group(2);
            StringBuilder links = new StringBuilder();
            for (String rating : RATINGS) links.append("<a href=\"#\">").append(starIcons(stars(name, sign, rating))).append("</a>");
            int[] matches = matches(sign);
            String[] ids = {"love", "friend", "career"}, card = cardOfDay();
            StringBuilder matchLinks = new StringBuilder();
            for (int i = 0; i < 3; i++) {
                matchLinks.append("<a id=\"src-horo-match").append(ids[i]).append("\" href=\"/us/horoscopes/general/horoscope-general-daily-today.aspx?sign=")
                        .append(matches[i]).append("\">").append(sign(matches[i])[1]).append("</a>");
            }
            return "<html><body><div class=\"grid grid-right-sidebar primis-rr\"><main>"
                    + "<div class=\"main-horoscope\"><h1>" + sign(sign)[1] + "</h1><p>" + text(name, sign) + "</p></div>"
                    + "<div class=\"grid grid-2\"><div class=\"module-skin module-star-ratings\"><div>" + links + "</div></div>"
                    + "<div class=\"module-skin\">" + matchLinks + "<div id=\"src-horo-cardday-title\"><h4>" + card[1] + "</h4></div>"
                    + "<a id=\"src-horo-cardday-btn\" href=\"/tarot/tarot-card-meaning/" + card[2] + "\">Read</a></div></div>"
                    + "</main></div></body></html>";
        } else if (year.matches()) {
            int sign = known(signNumber(year.group(2)));
            return "<html><body><div class=\"grid grid-right-sidebar primis-rr\"><main><div class=\"main-horoscope\"><p>"
                    + text(year.group(1), sign) + "</p></div></main></div></body></html>";
        } else if (path.startsWith("/zodiac-signs/")) {
            String[] s = sign(known(signNumber(path.substring(14))));
            return "<html><body><div class=\"grid grid-right-sidebar profile-content primis-rr\"><main><div class=\"module-skin\"><div>"
                    + "<div><h3>" + s[2] + ": element</h3><h3>" + s[3] + ": polarity</h3><h3>" + s[4] + ": quality</h3><h3>"
                    + s[5] + ": ruling planet</h3><h3>" + s[6] + ": ruling house</h3></div>"
                    + "<div><h3>" + s[7] + ": color</h3><h3>" + s[8] + ": gem</h3></div></div></div></main></div></body></html>";
        } else if (path.equals("/us/index.aspx")) {
            String[] card = cardOfDay();
            return "<html><body><div id=\"src-hp-cardday-title\"><h4>" + card[1] + "</h4></div>"
                    + "<a id=\"src-hp-cardday-btn\" href=\"/tarot/tarot-card-meaning/" + card[2] + "\">Read</a></body></html>";
        } else if (path.startsWith("/tarot/tarot-card-meaning/")) {
            String slug = path.substring(26);
            String[] card = data.get("card").stream().filter(c -> c[2].equals(slug)).findFirst().orElseThrow();
            return "<html><body><div class=\"grid grid-right-sidebar tarot-card-meaning primis-rr\"><main><div>"
                    + "<div class=\"tarot-card-meaning__content\"><div><h2>" + card[1] + "</h2></div><p>" + card[4] + "</p></div></div></main>"
                    + "<aside><table><tbody><tr><td>Keywords</td><td><i>" + card[3] + "</i></td></tr></tbody></table></aside>"
                    + "</div></body></html>";
        } else if (path.equals("/us/games/divination/game-fortune-cookie.aspx")) {
            return "<html><body><div class=\"grid grid-right-sidebar game-container primis-rr\"><main><form><div><p>"
                    + oracle("cookie", params.get("UniqueID")) + "</p></div></form></main></div></body></html>";
        } else if (path.equals("/us/games/divination/game-shell-oracle.aspx")) {
            return "<html><body><div class=\"grid grid-right-sidebar game-container primis-rr\"><main><div><form><div><div><p>"
                    + oracle("pearl", params.get("UniqueID")) + "</p></div></div></form></div></main></div></body></html>";
        } else if (path.equals("/us/games/compatibility/game-love-compatibility.aspx")) {
            int first = known(Integer.parseInt(params.get("ZodiacSignSelector_alphastring")));
            int second = known(Integer.parseInt(params.get("PartnerZodiacSignSelector_alphastring")));
            return "<html><body><div class=\"grid grid-right-sidebar game-container primis-rr\"><main><div><h2>"
                    + sign(first)[1] + " &amp; " + sign(second)[1] + "</h2><p>Love compatibility</p><p>"
                    + compatibility(first, second) + "</p></div></main></div></body></html>";
        }
        throw new IllegalArgumentException(path);
    }

    private static int known(int sign) {
        if (sign < 1 || sign > 12) throw new IllegalArgumentException("sign " + sign);
        return sign;
    }

    private static String starIcons(int stars) {
        StringBuilder icons = new StringBuilder();
        for (int i = 0; i < 5; i++) icons.append(i < stars ? "<i class=\"icon-star highlight\"></i>" : "<i class=\"icon-star\"></i>");
        return icons.toString();
    }

    private static Map<String, String> params(String query) {
        Map<String, String> params = new HashMap<>();
        if (query == null || query.isEmpty()) return params;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return params;
    }
}
