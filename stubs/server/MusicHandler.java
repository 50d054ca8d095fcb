package server;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the music services, answering from the songs of data/music.json:
 * <ul>
 * <li>Kuwo's song info (m.kuwo.cn/newh5/singles/songinfoandlrc?musicId=): {@code data.songinfo} and the lyric lines
 * {@code data.lrclist} ({@code lineLyric}, {@code time} in seconds) of that song, and no {@code data} for a song
 * marked {@code gone} (taken down);</li>
 * <li>the music search services named in the config (music.example): {@code kuwo.php} (音乐搜索器接口) lists the songs
 * whose name or artist holds {@code key}, page {@code pn} (from 1) of {@code rn}, as {@code data} rows of {@code id},
 * {@code name}, {@code artist} and {@code MINFO} (the qualities); {@code search.php} (音乐搜索接口, 音乐接口) the same in
 * Kuwo's search shape ({@code abslist} of {@code MUSICRID}, {@code SONGNAME}, {@code ARTIST}, page {@code pn} from 0);
 * on both, {@code type=url} answers the text reply with the song's file address on a {@code url=} line.</li>
 * </ul>
 */
final class MusicHandler implements StubServer.Handler {

    /** The qualities every song has: level, bitrate (kbps), format. */
    private static final String[][] QUALITIES = {{"ff", "2000", "flac"}, {"p", "320", "mp3"}, {"h", "128", "mp3"}};

    @Override
    public String handle(StubServer.Request request) throws IOException {
        List<Map<String, Object>> songs = StubServer.GSON.fromJson(StubServer.data("music.json"),
                new TypeToken<List<Map<String, Object>>>() { }.getType());
        String path = request.path();
        if (path.equals("newh5/singles/songinfoandlrc")) {
            Map<String, Object> song = find(songs, request.param("musicId"));
            return song == null ? null : songInfo(song, request.param("reqId"));
        }
        if (!path.equals("kuwo.php") && !path.equals("search.php")) {
            return null;
        }
        if (request.param("type").equals("url")) {
            Map<String, Object> song = find(songs, request.param("id"));
            return song == null ? null : url(song, request.param("format"), request.param("bitrate"));
        }
        boolean kuwo = path.equals("kuwo.php");
        String keyword = request.param(kuwo ? "key" : "all").trim().toLowerCase(Locale.ROOT);
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> song : songs) {
            String text = (song.get("name") + " " + song.get("artist")).toLowerCase(Locale.ROOT);
            if (!keyword.isEmpty() && text.contains(keyword)) {
                found.add(song);
            }
        }
        int rows = Math.max(1, number(request.param("rn"), 20));
        int page = number(request.param("pn"), kuwo ? 1 : 0) - (kuwo ? 1 : 0);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = page * rows; i >= 0 && i < Math.min(found.size(), (page + 1) * rows); i++) {
            Map<String, Object> song = found.get(i);
            Map<String, Object> row = new LinkedHashMap<>();
            if (kuwo) {
                row.put("id", song.get("id"));
                row.put("name", song.get("name"));
                row.put("artist", song.get("artist"));
                row.put("MINFO", minfo(song));
            } else {
                row.put("MUSICRID", "MUSIC_" + song.get("id"));
                row.put("SONGNAME", song.get("name"));
                row.put("ARTIST", song.get("artist"));
                row.put("ALBUM", song.get("album"));
            }
            list.add(row);
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        if (kuwo) {
            reply.put("code", 200);
            reply.put("total", found.size());
            reply.put("data", list);
        } else {
            reply.put("TOTAL", String.valueOf(found.size()));
            reply.put("PN", String.valueOf(page));
            reply.put("RN", String.valueOf(rows));
            reply.put("abslist", list);
        }
        return StubServer.GSON.toJson(reply);
    }

    private static Map<String, Object> find(List<Map<String, Object>> songs, String id) {
        for (Map<String, Object> song : songs) {
            if (song.get("id").equals(id)) {
                return song;
            }
        }
        return null;
    }

    private static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static int seconds(Map<String, Object> song) {
        return ((Number) song.get("duration")).intValue();
    }

    /** "level:ff,bitrate:2000,format:flac,size:42.91Mb;..." with each size from the duration and bitrate. */
    private static String minfo(Map<String, Object> song) {
        StringBuilder minfo = new StringBuilder();
        for (String[] quality : QUALITIES) {
            double megabytes = Integer.parseInt(quality[1]) * seconds(song) / 8.0 / 1024;
            minfo.append(minfo.length() == 0 ? "" : ";").append(String.format(Locale.ROOT,
                    "level:%s,bitrate:%s,format:%s,size:%.2fMb", quality[0], quality[1], quality[2], megabytes));
        }
        return minfo.toString();
    }

    private static String url(Map<String, Object> song, String format, String bitrate) {
        String type = format.isEmpty() ? "mp3" : format;
        String rate = bitrate.isEmpty() ? "128" : bitrate;
        return "format=" + type + "\nbitrate=" + rate + "\nurl=http://music.example/file/" + song.get("id") + "-" + rate
                + "." + type + "\nsig=" + Integer.toHexString((song.get("id") + rate).hashCode()) + "\n";
    }

    @SuppressWarnings("unchecked")
    private static String songInfo(Map<String, Object> song, String reqId) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", song.get("id"));
        info.put("songName", song.get("name"));
        info.put("artist", song.get("artist"));
        info.put("album", song.get("album"));
        info.put("duration", String.valueOf(seconds(song)));
        info.put("songTimeMinutes", String.format(Locale.ROOT, "%02d:%02d", seconds(song) / 60, seconds(song) % 60));
        List<Map<String, Object>> lrclist = new ArrayList<>();
        for (List<Object> line : (List<List<Object>>) song.get("lrc")) {
            Map<String, Object> lyric = new LinkedHashMap<>();
            lyric.put("lineLyric", line.get(1));
            lyric.put("time", String.format(Locale.ROOT, "%.2f", ((Number) line.get(0)).doubleValue()));
            lrclist.add(lyric);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("lrclist", lrclist);
        data.put("songinfo", info);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("data", Boolean.TRUE.equals(song.get("gone")) ? null : data);
        reply.put("msg", "成功");
        reply.put("reqId", reqId);
        reply.put("status", 200);
        return StubServer.GSON.toJson(reply);
    }
}
