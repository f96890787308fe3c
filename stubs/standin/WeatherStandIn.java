// Stand-in for the weather API: each answer is derived from the coordinates and the current time.
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Computes answers for the realtime, hourly, minutely and daily paths from the coordinates and the
 * current hour rather than from weather observations: sky text is picked from a fixed table by a
 * seed, and temperature follows latitude plus a daily sine curve. Any other path gives 404.
 */
final class WeatherStandIn {
    private static final String[] SKY = {"晴", "多云", "阴", "小雨", "晴", "多云", "中雨"};

    private WeatherStandIn() {
    }

    /**
     * Unparsable coordinates give HTTP 400; coordinates off the globe an outer status "failed";
     * minutely rain outside China's coverage (73–136°E, 18–54°N) an inner status "failed".
     */
    static Object[] answer(String path, Map<String, String> query, HttpExchange exchange) {
        double lon = Double.parseDouble(query.get("lng"));
        double lat = Double.parseDouble(query.get("lat"));
        if (Math.abs(lon) > 180 || Math.abs(lat) > 90) {
            return StandInServers.reply(200, Map.of("status", "failed", "source", "stand-in"));
        }
        // Local solar time at the place; the seed keeps a place's weather steady from hour to hour.
        LocalDateTime now = LocalDateTime.now(ZoneOffset.UTC).plusMinutes(Math.round(lon * 4));
        long hour = now.toEpochSecond(ZoneOffset.UTC) / 3600;
        int seed = (int) Math.round(lon * 7 + lat * 13);
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("status", "ok");
        switch (path) {
            case "/v2/weather/realtime":
                model.put("temperature", temperature(lat, hour));
                model.put("weather", sky(seed, hour / 6));
                model.put("humidity", 40 + Math.floorMod(seed + hour, 50));
                break;
            case "/v2/weather/hourly": {
                List<Object> hours = new ArrayList<>();
                for (int i = 0; i < 24; i++) {
                    hours.add(Map.of("time", String.format("%02d:00", now.plusHours(i).getHour()),
                            "weather", sky(seed, (hour + i) / 6), "temperature", temperature(lat, hour + i)));
                }
                model.put("hours", hours);
                break;
            }
            case "/v2/weather/minutely": {
                if (lon < 73 || lon > 136 || lat < 18 || lat > 54) {
                    model.put("status", "failed");
                }
                model.put("description", sky(seed, hour / 6).contains("雨") ? "未来两小时有雨" : "未来两小时不会下雨");
                break;
            }
            case "/v2/weather/daily": {
                List<Object> days = new ArrayList<>();
                for (int d = 0; d < 15; d++) {
                    int mean = temperature(lat, hour - now.getHour() + d * 24L + 9);
                    days.add(Map.of("date", now.toLocalDate().plusDays(d).toString(), "weather", sky(seed, hour / 24 + d),
                            "maxTemperature", mean + 4 + Math.floorMod(seed + d, 3), "minTemperature", mean - 5 - Math.floorMod(seed - d, 3),
                            "ultraviolet", mean > 25 ? "强" : "弱", "dressing", mean > 25 ? "短袖" : mean > 12 ? "外套" : "羽绒服"));
                }
                model.put("days", days);
                break;
            }
            default:
                return StandInServers.reply(404, Map.of("status", "failed"));
        }
        return StandInServers.reply(200, Map.of("status", "ok", "source", "stand-in", "data", Map.of("data", model)));
    }

    private static String sky(int seed, long slot) {
        return SKY[(int) Math.floorMod(seed * 31L + slot * 17, (long) SKY.length)];
    }

    /** Warmer towards the equator, warmest at 15:00 local time. */
    private static int temperature(double lat, long hour) {
        return (int) Math.round(30 - 0.5 * Math.abs(lat) + 5 * Math.sin((Math.floorMod(hour, 24) - 9) * Math.PI / 12));
    }
}
