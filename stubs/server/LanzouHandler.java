package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Lanzou's share pages (the hosts of the share links) and its list service (www.lanzouy.com), from
 * data/lanzou_folders.json: a folder page ({@code /<folder id>}) holds its notice, its sub-folders and the script whose
 * {@code file()} posts the folder's fid, uid and tokens to {@code filemoreajax.php}, which answers that folder's files,
 * three a page ({@code pg}), as {@code text[]}; a file page ({@code /<file id>}) links its download page
 * ({@code /tp/<file id>}), whose script holds the download address in two parts.
 */
final class LanzouHandler implements StubServer.Handler {

    private static final int PAGE = 3;

    @Override
    public String handle(StubServer.Request request) throws IOException {
        JsonObject folders = StubServer.GSON.fromJson(StubServer.data("lanzou_folders.json"), JsonObject.class);
        String path = request.path();
        if (path.equals("filemoreajax.php")) {
            return files(folders, request);
        }
        if (path.startsWith("tp/i")) {
            String id = path.substring(3);
            return "<html><body><script>var vkjxld = 'https://download.lanzou.example.com/file/';\n"
                    + "var hyggid = '?" + id + "';\nfunction down(){ location.href = vkjxld + hyggid; }</script></body></html>";
        }
        if (path.startsWith("i")) {
            return "<html><body><div class=\"d\">" + path + "</div><div id=\"applink\"><a href=\"/tp/" + path
                    + "\" target=\"_blank\">普通下载</a></div></body></html>";
        }
        return folders.has(path) ? folderPage(folders, folders.getAsJsonObject(path)) : null;
    }

    private static String folderPage(JsonObject folders, JsonObject folder) {
        StringBuilder html = new StringBuilder("<html><head><title>").append(folder.get("name").getAsString())
                .append("</title></head><body>");
        if (!folder.get("notice").getAsString().isEmpty()) {
            html.append("<div class=\"user-radio\"><div class=\"user-radio-0\"></div>")
                    .append(folder.get("notice").getAsString()).append("</div>");
        }
        for (JsonElement id : folder.getAsJsonArray("folders")) {
            html.append("<div class=\"mbx mbxfolder\"><a href=\"").append(id.getAsString())
                    .append("\"><div class=\"filename\">").append(folders.getAsJsonObject(id.getAsString()).get("name").getAsString())
                    .append("<div class=\"filesize\"></div></div></a><div class=\"fbox\" style=\"background:url(https://image.example/folder.png)\"></div></div>");
        }
        String fid = folder.get("fid").getAsString();
        return html.append("<div id=\"infos\"></div><script type=\"text/javascript\">\nvar pgs;\nvar ib8gdi = '")
                .append(token(fid, "t")).append("';\nvar _h2x = '").append(token(fid, "k"))
                .append("';\npgs =1;\nfunction file(){\n$.ajax({ type : 'post', url : '/filemoreajax.php', data : { 'lx':2, 'fid':")
                .append(fid).append(", 'uid':'").append(folder.get("uid").getAsString())
                .append("', 'pg':pgs, 'rep':'0', 't':ib8gdi, 'k':_h2x, 'up':1, 'vip':'0', }, dataType : 'json' });\n}\n")
                .append("$('#infomores').text('隐藏');\n</script></body></html>").toString();
    }

    /** A page of the files of the folder whose fid the request names, when its tokens are that folder's. */
    private static String files(JsonObject folders, StubServer.Request request) {
        Map<String, Object> reply = new LinkedHashMap<>();
        for (String id : folders.keySet()) {
            JsonObject folder = folders.getAsJsonObject(id);
            String fid = folder.get("fid").getAsString();
            if (fid.equals(request.param("fid")) && token(fid, "t").equals(request.param("t"))
                    && token(fid, "k").equals(request.param("k"))) {
                List<JsonElement> all = folder.getAsJsonArray("files").asList();
                int from;
                try {
                    from = (Integer.parseInt(request.param("pg")) - 1) * PAGE;
                } catch (NumberFormatException e) {
                    from = -1;
                }
                List<JsonElement> page = from < 0 || from >= all.size() ? List.of() : all.subList(from, Math.min(from + PAGE, all.size()));
                reply.put("zt", page.isEmpty() ? 2 : 1);
                reply.put("info", page.isEmpty() ? "没有了" : "sucess");
                reply.put("text", page);
                return StubServer.GSON.toJson(reply);
            }
        }
        reply.put("zt", 4);
        reply.put("info", "请刷新，重试");
        reply.put("text", List.of());
        return StubServer.GSON.toJson(reply);
    }

    /** The page's request token (t or k) of a folder. */
    private static String token(String fid, String name) {
        return Integer.toHexString((name + fid).hashCode());
    }
}
