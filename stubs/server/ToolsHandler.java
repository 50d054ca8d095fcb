package server;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the text-tool APIs named in the config document (host tools.example): pinyin abbreviations,
 * dictionary, translation, random article, AI writing and QQ-binding lookup, each computed from the request and a
 * data file.
 */
final class ToolsHandler implements StubServer.Handler {

    @Override
    public String handle(StubServer.Request request) throws IOException {
        switch (request.path()) {
            case "abbreviation":
                return abbreviation(request.param("text").trim().toLowerCase());
            case "dictionary":
                return dictionary(request.param("word").trim(), request.param("type"));
            case "translate":
                return translate(request.param("text"), request.param("to"));
            case "article":
                return article(request.param("id"));
            case "write":
                return write(request.param("topic").trim());
            case "qbind":
                return qbind(request.param("qq").trim());
            default:
                return null;
        }
    }

    /** Every known abbreviation starting with the text, one row per meaning: [{"name": ...}]. */
    private String abbreviation(String text) throws IOException {
        Map<String, List<String>> all = StubServer.GSON.fromJson(StubServer.data("abbreviations.json"),
                new TypeToken<Map<String, List<String>>>() { }.getType());
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map.Entry<String, List<String>> entry : all.entrySet()) {
            if (!text.isEmpty() && entry.getKey().startsWith(text)) {
                for (String meaning : entry.getValue()) {
                    Map<String, String> row = new LinkedHashMap<>();
                    row.put("name", meaning);
                    row.put("pinyin", entry.getKey());
                    rows.add(row);
                }
            }
        }
        return StubServer.GSON.toJson(rows);
    }

    /** type=list: {"list": entries containing any character of the word}; else {"data": {"blog": exact entry}}. */
    private String dictionary(String word, String type) throws IOException {
        List<Map<String, String>> entries = StubServer.GSON.fromJson(StubServer.data("dictionary.json"),
                new TypeToken<List<Map<String, String>>>() { }.getType());
        Map<String, Object> reply = new LinkedHashMap<>();
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> entry : entries) {
            entry.put("voices", "https://tools.example/voice/" + entry.get("pinyin").replace(' ', '_') + ".mp3");
            boolean match = "list".equals(type) ? word.codePoints().anyMatch(c -> entry.get("name").indexOf(c) >= 0)
                    : entry.get("name").equals(word);
            if (!word.isEmpty() && match) {
                list.add(entry);
            }
        }
        if ("list".equals(type)) {
            reply.put("list", list);
        } else if (list.isEmpty()) {
            reply.put("msg", "未找到");
        } else {
            reply.put("data", Map.of("blog", list.get(0)));
        }
        return StubServer.GSON.toJson(reply);
    }

    /** Word-by-word translation with the glossary (longest match first); unknown parts stay as they are. */
    private String translate(String text, String to) throws IOException {
        Map<String, String> zhEn = StubServer.GSON.fromJson(StubServer.data("glossary.json"),
                new TypeToken<Map<String, String>>() { }.getType());
        StringBuilder out = new StringBuilder();
        if ("zh".equals(to)) {
            for (String word : text.trim().split("\\s+")) {
                String zh = word;
                for (Map.Entry<String, String> entry : zhEn.entrySet()) {
                    if (entry.getValue().equalsIgnoreCase(word)) {
                        zh = entry.getKey();
                    }
                }
                out.append(zh);
            }
        } else {
            for (int i = 0; i < text.length(); ) {
                int end = text.length();
                while (end > i + 1 && !zhEn.containsKey(text.substring(i, end))) {
                    end--;
                }
                String part = text.substring(i, end);
                out.append(out.length() > 0 ? " " : "").append(zhEn.getOrDefault(part, part));
                i = end;
            }
        }
        Map<String, String> reply = new LinkedHashMap<>();
        reply.put("result", out.toString());
        return StubServer.GSON.toJson(reply);
    }

    /** The article at index id (mod the count). */
    private String article(String id) throws IOException {
        List<Map<String, String>> articles = StubServer.GSON.fromJson(StubServer.data("articles.json"),
                new TypeToken<List<Map<String, String>>>() { }.getType());
        int n = id.matches("\\d+") ? Integer.parseInt(id) : 0;
        return StubServer.GSON.toJson(articles.get(n % articles.size()));
    }

    /** A text about the topic from one of the templates, chosen by the topic. */
    private String write(String topic) throws IOException {
        List<String> templates = StubServer.GSON.fromJson(StubServer.data("writing.json"),
                new TypeToken<List<String>>() { }.getType());
        Map<String, String> reply = new LinkedHashMap<>();
        if (topic.isEmpty()) {
            reply.put("msg", "主题不能为空");
        } else {
            reply.put("content", templates.get(Math.floorMod(topic.hashCode(), templates.size())).replace("%s", topic));
        }
        return StubServer.GSON.toJson(reply);
    }

    /** {"code":200,"phone","place"} for a known QQ number, else {"code":404,"msg"}. */
    private String qbind(String qq) throws IOException {
        Map<String, Map<String, String>> all = StubServer.GSON.fromJson(StubServer.data("qbind.json"),
                new TypeToken<Map<String, Map<String, String>>>() { }.getType());
        Map<String, Object> reply = new LinkedHashMap<>();
        if (all.containsKey(qq)) {
            reply.put("code", 200);
            reply.putAll(all.get(qq));
        } else {
            reply.put("code", 404);
            reply.put("msg", "未查询到绑定信息");
        }
        return StubServer.GSON.toJson(reply);
    }
}
