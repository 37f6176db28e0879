// Stands in for the app's price API server (ConfigUrl.getService()): answers every getjson?task=json.* URL of
// ConfigUrl, computed from the data file prices.tsv beside this class, and serves the commodity images.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class PriceApiServer {
    private static final String[] MONTHS = {"Januari", "Februari", "Maret", "April", "Mei", "Juni", "Juli",
            "Agustus", "September", "Oktober", "November", "Desember"};
    /** Price level of the market types 1..4 against a traditional market. */
    private static final double[] TYPE_FACTOR = {0, 1.00, 1.08, 0.93, 0.86};
    private static final String NO_DATA = "Data harga tidak tersedia pada tanggal ini.";

    private final HttpServer http;
    private final Map<String, String> settings = new HashMap<>();
    // Rows of prices.tsv without their first field. A market row gets its province id appended.
    private final List<String[]> provinces = new ArrayList<>(), regencies = new ArrayList<>(),
            markets = new ArrayList<>(), categories = new ArrayList<>(), commodities = new ArrayList<>();
    private final LocalDate first, latest;

    private PriceApiServer(int port) throws IOException {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                PriceApiServer.class.getResourceAsStream("prices.tsv"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                if (line.isEmpty() || line.startsWith("#")) continue;
                String[] f = line.split("\t");
                String[] row = java.util.Arrays.copyOfRange(f, 1, f.length);
                switch (f[0]) {
                    case "province": provinces.add(row); break;
                    case "regency": regencies.add(row); break;
                    case "market": markets.add(new String[]{row[0], row[1], row[2], row[3], find(regencies, row[1])[1]}); break;
                    case "category": categories.add(row); break;
                    case "commodity": commodities.add(row); break;
                    default: settings.put(f[0], f[1]);
                }
            }
        }
        first = LocalDate.parse(settings.get("first"));
        latest = LocalDate.parse(settings.get("latest"));
        // Listens only on this machine's loopback address, so only a client on the same machine
        // reaches it; the real service is reached over the network at the address that
        // ConfigUrl.getService() gives.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server on the loopback address; port 0 takes a free port. */
    public static PriceApiServer start(int port) throws IOException {
        return new PriceApiServer(port);
    }

    /** The base URL, ending with "/", to give as the system property pihps.service. */
    public String url() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + http.getAddress().getPort() + "/";
    }

    private void handle(HttpExchange ex) throws IOException {
        // Repeated slashes count as one, as web servers take them: "//images/..." is "/images/..." (read from the raw
        // text, since a URI takes "//images" for a host).
        String path = ex.getRequestURI().toString().replaceAll("\\?.*", "").replaceAll("/+", "/");
        byte[] body;
        if (path.startsWith("/images/")) {
            InputStream in = PriceApiServer.class.getResourceAsStream(path.substring(1));
            if (in == null) {
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
            }
            body = in.readAllBytes();
            ex.getResponseHeaders().set("Content-Type", "image/png");
        } else {
            Map<String, String> q = new HashMap<>();
            String raw = ex.getRequestURI().getQuery();
            // "&&" gives an empty part, which has no "=" and is skipped.
            for (String part : raw == null ? new String[0] : raw.split("&")) {
                if (part.indexOf('=') > 0) q.put(part.substring(0, part.indexOf('=')), part.substring(part.indexOf('=') + 1));
            }
            String answer;
            try {
                answer = answer(q).toString();
            } catch (RuntimeException e) {
                answer = obj("status", "error", "message", e.toString()).toString();
            }
            body = answer.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        ex.sendResponseHeaders(200, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    private CharSequence answer(Map<String, String> q) {
        String task = q.getOrDefault("task", "");
        LocalDate date = q.containsKey("date") ? LocalDate.parse(q.get("date")) : latest;
        List<CharSequence> items = new ArrayList<>();
        switch (task) {
            case "json.latestDate":
                return obj("status", "success", "date", latest.toString());
            case "json.checkVersion":
                return obj("status", "success", "result", compareVersions(q.getOrDefault("version", ""), settings.get("min_version")) >= 0);
            case "json.references":
                for (String[] p : provinces) {
                    List<CharSequence> regs = new ArrayList<>();
                    for (String[] r : regencies) {
                        if (!r[1].equals(p[0])) continue;
                        List<CharSequence> ms = new ArrayList<>();
                        for (String[] m : markets) {
                            if (m[1].equals(r[0])) ms.add(obj("id", m[0], "province_id", m[4], "regency_id", m[1], "name", m[2], "price_type_id", m[3]));
                        }
                        regs.add(obj("id", r[0], "province_id", r[1], "name", r[2], "markets", arr(ms)));
                    }
                    items.add("1".equals(q.get("all")) ? obj("id", p[0], "name", p[1], "regencies", arr(regs)) : obj("id", p[0], "name", p[1]));
                }
                return obj("status", "success", "result", arr(items));
            case "json.commodities":
                for (String[] cat : categories) {
                    items.add(obj("type", "category", "id", Integer.valueOf(cat[0]), "name", cat[1]));
                    for (String[] c : commodities) {
                        if (c[1].equals(cat[0])) items.add(obj("type", "commodity", "id", Integer.valueOf(c[0]), "name", c[2], "denom", c[3]));
                    }
                }
                return obj("status", "success", "result", arr(items));
            case "json.commodityImages":
                for (String[] c : commodities) items.add(obj("id", Integer.valueOf(c[0]), "image", c[5], "name", c[2]));
                return obj("status", "success", "result", arr(items));
            case "json.statProvinceByRegency": {
                // Prices of every commodity, each category followed by its commodities.
                List<String[]> ms = marketsOf(q);
                boolean none = true;
                for (String[] cat : categories) {
                    items.add(obj("type", "category", "id", Integer.valueOf(cat[0]), "name", cat[1]));
                    for (String[] c : commodities) {
                        if (!c[1].equals(cat[0])) continue;
                        String[] p = quote(ms, c, date);
                        none &= p[0].equals("-");
                        items.add(obj("type", "commodity", "id", Integer.valueOf(c[0]), "name", c[2], "denom", c[3],
                                "price", p[0], "diff", p[1], "trend", p[2]));
                    }
                }
                return withStatus(none, obj("prices", arr(items)));
            }
            case "json.statNationalByCommodity":
            case "json.statRegencyByCommodity": {
                // One commodity in every province, or in every regency.
                boolean byProvince = task.equals("json.statNationalByCommodity"), none = true;
                String[] c = find(commodities, q.get("commodity_id"));
                for (String[] area : byProvince ? provinces : regencies) {
                    Map<String, String> sel = new HashMap<>();
                    sel.put(byProvince ? "province_id" : "regency_id", area[0]);
                    sel.put("price_type_id", q.get("price_type_id"));
                    String[] p = quote(marketsOf(sel), c, date);
                    none &= p[0].equals("-");
                    items.add(byProvince
                            ? obj("id", Integer.valueOf(area[0]), "name", area[1], "price", p[0], "diff", p[1], "trend", p[2], "type", "province", "date", p[3])
                            : obj("id", Integer.valueOf(area[0]), "province_id", Integer.valueOf(area[1]), "name", area[2], "price", p[0],
                            "diff", p[1], "trend", p[2], "type", "regency", "date", p[3]));
                }
                return withStatus(none, obj("prices", arr(items)));
            }
            case "json.statProvinceByCommodity":
                return obj("status", "success", "result", obj("prices", arr(history(marketsOf(q),
                        find(commodities, q.get("commodity_id")), date, q.getOrDefault("type", "day")))));
            case "json.statFluctuationByCommodity": {
                // One commodity across the provinces.
                String[] c = find(commodities, q.get("commodity_id"));
                for (String[] p : provinces) {
                    Map<String, String> sel = new HashMap<>();
                    sel.put("province_id", p[0]);
                    sel.put("price_type_id", q.get("price_type_id"));
                    items.add(fluctuation(p[0], p[1], marketsOf(sel), c, date));
                }
                return obj("status", "success", "result", obj("data", arr(items)));
            }
            case "json.statFluctuationByProvince": {
                // Every commodity in one province.
                List<String[]> ms = marketsOf(q);
                for (String[] c : commodities) items.add(fluctuation(c[0], c[2], ms, c, date));
                return obj("status", "success", "result", obj("data", arr(items)));
            }
            default:
                return obj("status", "error", "message", "Unknown task: " + task);
        }
    }

    private CharSequence withStatus(boolean noData, CharSequence result) {
        return noData ? obj("status", "warning", "message", NO_DATA, "result", result) : obj("status", "success", "result", result);
    }

    /** The one market of market_id, else the markets of price_type_id in regency_id, else in province_id. */
    private List<String[]> marketsOf(Map<String, String> q) {
        String market = q.getOrDefault("market_id", ""), regency = q.getOrDefault("regency_id", "");
        List<String[]> list = new ArrayList<>();
        for (String[] m : markets) {
            boolean in = !market.isEmpty() ? m[0].equals(market)
                    : m[3].equals(q.get("price_type_id")) && (!regency.isEmpty() ? m[1].equals(regency) : m[4].equals(q.get("province_id")));
            if (in) list.add(m);
        }
        return list;
    }

    /** The price that a market reported for a commodity on a day, 0 for none. */
    private int marketPrice(String[] m, String[] c, LocalDate day) {
        int mi = Integer.parseInt(m[0]), ci = Integer.parseInt(c[0]);
        long t = ChronoUnit.DAYS.between(first, day);
        // Here the gaps in the prices come only from this test. There is no price on a day before
        // the first or after the latest date of prices.tsv, on any Sunday, or when the commodity
        // row's seventh field does not contain the market's type. A fixed set of market, commodity
        // and day triples also has none: for market 1 and commodity 1 the sum 31 + 17 + 7t is
        // divisible by 19 at t = 4, the fourth day after the first date.
        if (t < 0 || day.isAfter(latest) || day.getDayOfWeek() == DayOfWeek.SUNDAY || !c[6].contains(m[3])
                || (mi * 31 + ci * 17 + t * 7) % 19 == 0) return 0;
        // Prices here are not stored but computed. The commodity row's base price is multiplied by
        // the market type's factor, by a fixed offset of -4..+4 % per market and commodity, and by
        // a sine wave with a period of about 38 days (2π × 6) and an amplitude of 2, 4 or 6 % by
        // commodity id. For market 1 and commodity 2 the offset is ((37 + 22) % 9 - 4) / 100 = +1
        // % and the amplitude is 6 %. round50 then rounds the product to the nearest 50.
        double wave = 1 + (0.02 + 0.02 * (ci % 3)) * StrictMath.sin((t + ci * 5 + mi * 3) / 6.0);
        double offset = 1 + ((mi * 37 + ci * 11) % 9 - 4) / 100.0;
        return round50(Integer.parseInt(c[4]) * TYPE_FACTOR[Integer.parseInt(m[3])] * offset * wave);
    }

    /** The average price of the markets that reported on a day, 0 for none. */
    private int dayPrice(List<String[]> ms, String[] c, LocalDate day) {
        return average(ms, c, day, day);
    }

    /** The average of the markets' prices over the days from..to, 0 for none. */
    private int average(List<String[]> ms, String[] c, LocalDate from, LocalDate to) {
        double sum = 0;
        int n = 0;
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
            for (String[] m : ms) {
                int p = marketPrice(m, c, d);
                if (p > 0) {
                    sum += p;
                    n++;
                }
            }
        }
        return n == 0 ? 0 : round50(sum / n);
    }

    /** The newest day on or before the given one with a price, or null. */
    private LocalDate priceDay(List<String[]> ms, String[] c, LocalDate day) {
        for (LocalDate d = day.isAfter(latest) ? latest : day; !d.isBefore(first); d = d.minusDays(1)) {
            if (dayPrice(ms, c, d) > 0) return d;
        }
        return null;
    }

    /** price, diff, trend and date of the newest price on or before the day, compared with the price before it. */
    private String[] quote(List<String[]> ms, String[] c, LocalDate day) {
        LocalDate cur = priceDay(ms, c, day);
        if (cur == null) return new String[]{"-", "-", "still", day.toString()};
        LocalDate prev = priceDay(ms, c, cur.minusDays(1));
        int p = dayPrice(ms, c, cur), before = prev == null ? p : dayPrice(ms, c, prev);
        return new String[]{rupiah(p), rupiah(Math.abs(p - before)), p > before ? "up" : p < before ? "down" : "still", cur.toString()};
    }

    /** Average prices of the periods (7 days, 8 weeks, 6 months or 3 years) up to the day, oldest first. */
    private List<CharSequence> history(List<String[]> ms, String[] c, LocalDate day, String type) {
        List<CharSequence> items = new ArrayList<>();
        int n = type.equals("week") ? 8 : type.equals("month") ? 6 : type.equals("year") ? 3 : 7;
        for (int k = n - 1; k >= 0; k--) {
            LocalDate from, to;
            String longDate, shortDate;
            switch (type) {
                case "week":
                    to = day.minusWeeks(k);
                    from = to.minusDays(6);
                    longDate = readable(from) + " - " + readable(to);
                    shortDate = String.format(Locale.US, "%02d/%02d", to.getDayOfMonth(), to.getMonthValue());
                    break;
                case "month":
                    from = day.withDayOfMonth(1).minusMonths(k);
                    to = k == 0 ? day : from.plusMonths(1).minusDays(1);
                    longDate = MONTHS[from.getMonthValue() - 1] + " " + from.getYear();
                    shortDate = MONTHS[from.getMonthValue() - 1].substring(0, 3) + " " + from.getYear() % 100;
                    break;
                case "year":
                    from = LocalDate.of(day.getYear() - k, 1, 1);
                    to = k == 0 ? day : LocalDate.of(day.getYear() - k, 12, 31);
                    longDate = shortDate = String.valueOf(from.getYear());
                    break;
                default:
                    from = to = day.minusDays(k);
                    longDate = readable(to);
                    shortDate = String.format(Locale.US, "%02d/%02d", to.getDayOfMonth(), to.getMonthValue());
            }
            int p = average(ms, c, from, to);
            items.add(obj("unix", String.valueOf(to.atStartOfDay(ZoneOffset.UTC).toEpochSecond()), "price", p == 0 ? "-" : rupiah(p),
                    "date", to.toString(), "long_date", longDate, "short_date", shortDate));
        }
        return items;
    }

    /** The change of the price over a week up to the day, with its rank 1 (falling most) .. 5 (rising most). */
    private CharSequence fluctuation(String id, String name, List<String[]> ms, String[] c, LocalDate day) {
        LocalDate cur = priceDay(ms, c, day), prev = cur == null ? null : priceDay(ms, c, cur.minusDays(7));
        if (prev == null) {
            return obj("id", id, "name", name, "date", day.toString(), "value", null, "displaylong", null, "display", null,
                    "price_prev", "-", "price_cur", cur == null ? "-" : rupiah(dayPrice(ms, c, cur)), "date_prev", day.minusDays(7).toString(),
                    "date_cur", cur == null ? day.toString() : cur.toString(), "rank", "0", "stddev", null, "is_empty", true);
        }
        int p = dayPrice(ms, c, cur), before = dayPrice(ms, c, prev);
        double pct = (p - before) * 100.0 / before, sum = 0, squares = 0;
        int n = 0;
        for (LocalDate d = cur.minusDays(27); !d.isAfter(cur); d = d.plusDays(1)) {
            int v = dayPrice(ms, c, d);
            if (v > 0) {
                sum += v;
                squares += (double) v * v;
                n++;
            }
        }
        String rank = pct <= -5 ? "1" : pct <= -1 ? "2" : pct < 1 ? "3" : pct < 5 ? "4" : "5";
        return obj("id", id, "name", name, "date", day.toString(), "value", String.format(Locale.US, "%.2f", pct),
                "displaylong", String.format(Locale.US, "%.4f%%", pct), "display", String.format(Locale.US, "%.2f%%", pct),
                "price_prev", rupiah(before), "price_cur", rupiah(p), "date_prev", prev.toString(), "date_cur", cur.toString(),
                "rank", rank, "stddev", String.format(Locale.US, "%.2f", Math.sqrt(Math.max(0, squares / n - sum / n * sum / n))),
                "is_empty", false);
    }

    private static String[] find(List<String[]> rows, String id) {
        for (String[] row : rows) if (row[0].equals(id)) return row;
        throw new IllegalArgumentException("No id " + id);
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = (i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0) - (i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    private static int round50(double v) {
        return (int) Math.round(v / 50) * 50;
    }

    /** 12500 -> "12.500" */
    private static String rupiah(int v) {
        return v < 1000 ? String.valueOf(v) : v / 1000 + "." + String.format(Locale.US, "%03d", v % 1000);
    }

    private static String readable(LocalDate d) {
        return d.getDayOfMonth() + " " + MONTHS[d.getMonthValue() - 1] + " " + d.getYear();
    }

    /** A JSON object of keys and values: a String is quoted, anything else (number, boolean, null, built JSON) is written as is. */
    private static StringBuilder obj(Object... kv) {
        StringBuilder sb = new StringBuilder("{");
        for (int i = 0; i < kv.length; i += 2) {
            sb.append(i == 0 ? "" : ",").append(text((String) kv[i])).append(':')
                    .append(kv[i + 1] instanceof String ? text((String) kv[i + 1]) : String.valueOf(kv[i + 1]));
        }
        return sb.append('}');
    }

    private static StringBuilder arr(List<CharSequence> items) {
        return new StringBuilder("[").append(String.join(",", items)).append(']');
    }

    private static String text(String s) {
        StringBuilder sb = new StringBuilder("\"");
        for (char ch : s.toCharArray()) {
            if (ch == '"' || ch == '\\') sb.append('\\').append(ch);
            else if (ch < 0x20) sb.append(String.format("\\u%04x", (int) ch));
            else sb.append(ch);
        }
        return sb.append('"').toString();
    }
}
