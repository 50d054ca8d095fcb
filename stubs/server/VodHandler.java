package server;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the MacCMS video sites of the config (视频, 视频搜索接口, 影视大全接口) on maccms.example, answering from
 * data/vod.json. A path ending in {@code at/xml/} is the XML interface ({@code ac=videolist}): the videos of type
 * {@code t} (all when empty), page {@code pg}, then the type list {@code <class>}. Any other path is the JSON
 * interface ({@code ac=detail}): the videos whose name contains {@code wd}, or the one of id {@code ids}, page
 * {@code pg}, as {@code {list: [{vod_id, vod_name, vod_pic, vod_remarks, vod_content, type_name, vod_play_from,
 * vod_play_url}]}}. Pages hold 2 videos.
 */
final class VodHandler implements StubServer.Handler {

    private static final int PAGE = 2;

    @Override
    public String handle(StubServer.Request request) throws IOException {
        Map<String, List<Map<String, String>>> vod = StubServer.GSON.fromJson(StubServer.data("vod.json"),
                new TypeToken<Map<String, List<Map<String, String>>>>() { }.getType());
        boolean xml = request.path().endsWith("at/xml/");
        if (!(xml ? "videolist" : "detail").equals(request.param("ac"))) {
            return null;
        }
        Map<String, String> types = new LinkedHashMap<>();
        for (Map<String, String> type : vod.get("classes")) {
            types.put(type.get("id"), type.get("name"));
        }
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> video : vod.get("videos")) {
            boolean match = xml ? request.param("t").isEmpty() || request.param("t").equals(video.get("tid"))
                    : request.param("ids").isEmpty() ? video.get("name").contains(request.param("wd"))
                    : request.param("ids").equals(video.get("id"));
            if (match) {
                found.add(video);
            }
        }
        int page = request.param("pg").isEmpty() ? 1 : Integer.parseInt(request.param("pg"));
        List<Map<String, String>> shown = found.subList(Math.min(found.size(), (page - 1) * PAGE),
                Math.min(found.size(), page * PAGE));
        int pages = (found.size() + PAGE - 1) / PAGE;
        return xml ? xml(shown, types, page, pages, found.size()) : json(shown, types, page, pages, found.size());
    }

    private static String xml(List<Map<String, String>> videos, Map<String, String> types, int page, int pages,
            int total) {
        StringBuilder out = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><rss version=\"5.1\">");
        out.append("<list page=\"").append(page).append("\" pagecount=\"").append(pages).append("\" pagesize=\"")
                .append(PAGE).append("\" recordcount=\"").append(total).append("\">");
        for (Map<String, String> video : videos) {
            String[] play = video.get("play").split("\\$\\$\\$");
            String[] from = video.get("from").split("\\$\\$\\$");
            out.append("<video><id>").append(video.get("id")).append("</id><tid>").append(video.get("tid"))
                    .append("</tid><name><![CDATA[").append(video.get("name")).append("]]></name><type>")
                    .append(types.get(video.get("tid"))).append("</type><pic>").append(video.get("pic"))
                    .append("</pic><note><![CDATA[").append(video.get("remarks")).append("]]></note><dl>");
            for (int i = from.length - 1; i >= 0; i--) {
                out.append("<dd flag=\"").append(from[i]).append("\"><![CDATA[").append(play[i]).append("]]></dd>");
            }
            out.append("</dl><des><![CDATA[").append(video.get("content")).append("]]></des></video>");
        }
        out.append("</list><class>");
        for (Map.Entry<String, String> type : types.entrySet()) {
            out.append("<ty id=\"").append(type.getKey()).append("\">").append(type.getValue()).append("</ty>");
        }
        return out.append("</class></rss>").toString();
    }

    private static String json(List<Map<String, String>> videos, Map<String, String> types, int page, int pages,
            int total) {
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> video : videos) {
            Map<String, String> row = new LinkedHashMap<>();
            row.put("vod_id", video.get("id"));
            row.put("vod_name", video.get("name"));
            row.put("vod_pic", video.get("pic"));
            row.put("vod_remarks", video.get("remarks"));
            row.put("vod_content", video.get("content"));
            row.put("type_name", types.get(video.get("tid")));
            row.put("vod_play_from", video.get("from"));
            row.put("vod_play_url", video.get("play"));
            list.add(row);
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", 1);
        reply.put("msg", "数据列表");
        reply.put("page", page);
        reply.put("pagecount", pages);
        reply.put("total", total);
        reply.put("list", list);
        return StubServer.GSON.toJson(reply);
    }
}
