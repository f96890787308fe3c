// Stand-in for AMap's REST API (IP location, geocode, reverse geocode), answering from CityTable.
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers three AMap REST paths from CityTable in AMap's success envelope and any other path with
 * a 404; unlike AMap it checks no key and reads only the address and location parameters.
 */
final class AmapStandIn {
    private AmapStandIn() {
    }

    static Object[] answer(String path, Map<String, String> query, HttpExchange exchange) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("status", "1");
        body.put("info", "OK");
        body.put("infocode", "10000");
        switch (path) {
            case "/v3/ip": {
                // The caller's address picks the city; its rectangle reaches 0.2° each side of the centre.
                byte[] ip = exchange.getRemoteAddress().getAddress().getAddress();
                String[] row = CityTable.ROWS[Math.floorMod(ip[ip.length - 1] + ip[ip.length - 2], CityTable.ROWS.length)];
                double lon = CityTable.lon(row);
                double lat = CityTable.lat(row);
                body.put("province", row[1]);
                body.put("city", row[2].isEmpty() ? row[1] : row[2]);
                body.put("adcode", row[0]);
                body.put("rectangle", (lon - 0.2) + "," + (lat - 0.2) + ";" + (lon + 0.2) + "," + (lat + 0.2));
                break;
            }
            case "/v3/geocode/geo": {
                String address = query.getOrDefault("address", "");
                List<Object> geocodes = new ArrayList<>();
                for (String[] row : CityTable.ROWS) {
                    if (geocodes.isEmpty() && !address.isEmpty() && (matches(row[2], address) || matches(row[1], address))) {
                        // Only the first matching row is kept, carrying just a location, whereas
                        // AMap's geocodes carry more address fields.
                        geocodes.add(Map.of("location", row[5] + "," + row[6]));
                    }
                }
                body.put("count", String.valueOf(geocodes.size()));
                body.put("geocodes", geocodes);
                break;
            }
            case "/v3/geocode/regeo": {
                // The nearest city within 1°; farther away (at sea) the components are empty.
                String[] point = query.get("location").split(",");
                double lon = Double.parseDouble(point[0]);
                double lat = Double.parseDouble(point[1]);
                String[] near = {"", "", "", "", ""};
                double best = 1;
                for (String[] row : CityTable.ROWS) {
                    double d = Math.hypot(CityTable.lon(row) - lon, CityTable.lat(row) - lat);
                    if (d < best) {
                        best = d;
                        near = row;
                    }
                }
                body.put("regeocode", Map.of("addressComponent", Map.of("adcode", near[0], "province", near[1],
                        "city", near[2], "district", near[3], "township", near[4])));
                break;
            }
            default:
                return StandInServers.reply(404, Map.of("status", "0", "info", "UNKNOWN_PATH"));
        }
        return StandInServers.reply(200, body);
    }

    /** A name matches a query that starts it or contains it: "杭州" and "浙江省杭州市" both match "杭州市". */
    private static boolean matches(String name, String query) {
        return !name.isEmpty() && (name.startsWith(query) || query.contains(name));
    }
}
