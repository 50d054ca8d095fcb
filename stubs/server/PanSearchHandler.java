package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

/**
 * Stand-in for the three cloud-drive search sites (www.maoliyun.com, www.xiongdipan.com, www.aipanso.com):
 * {@code search?page=&k=} answers an HTML page whose {@code <van-row>} rows (thumb, title with the keyword in red,
 * link, bottom line) are the resources of that site in data/pan_search.json whose name contains k, five a page.
 */
final class PanSearchHandler implements StubServer.Handler {

    private static final int PAGE = 5;

    @Override
    public String handle(StubServer.Request request) throws IOException {
        String k = request.param("k");
        if (!request.path().equals("search") || k.isEmpty()) {
            return null;
        }
        int page;
        try {
            page = Integer.parseInt(request.param("page"));
        } catch (NumberFormatException e) {
            return null;
        }
        StringBuilder html = new StringBuilder("<html><body><van-search value=\"").append(k)
                .append("\"></van-search><van-dropdown-menu><van-dropdown-item title=\"全部\"></van-dropdown-item></van-dropdown-menu>");
        int found = 0;
        for (JsonElement e : StubServer.GSON.fromJson(StubServer.data("pan_search.json"), JsonObject.class)
                .getAsJsonArray(request.url.getHost())) {
            JsonObject item = e.getAsJsonObject();
            String name = item.get("name").getAsString();
            if (name.contains(k) && found++ / PAGE == page - 1) {
                html.append("<van-row><van-card thumb=\"/static/thumb/").append(item.get("id").getAsString())
                        .append(".png\"><template #title>")
                        .append(name.replace(k, "<span style=\"color:red\">" + k + "</span>"))
                        .append("</template><a href=\"/s/").append(item.get("id").getAsString())
                        .append("\"></a><template #bottom>").append(item.get("time").getAsString())
                        .append("</template></van-card></van-row>");
            }
        }
        return html.append("<div>").append(found).append(" 条结果</div></body></html>").toString();
    }
}
