package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

/**
 * Stand-in for www.yikm.net's NES game search ({@code search?name=}): an HTML page whose result grid holds a card
 * (picture, link, title) per game of data/nes_games.json whose title contains the name.
 */
final class YikmHandler implements StubServer.Handler {

    @Override
    public String handle(StubServer.Request request) throws IOException {
        if (!request.path().equals("search")) {
            return null;
        }
        StringBuilder page = new StringBuilder("<html><body><h3>搜索结果</h3><div class=\"row\">");
        for (JsonElement e : StubServer.GSON.fromJson(StubServer.data("nes_games.json"), JsonElement[].class)) {
            JsonObject game = e.getAsJsonObject();
            if (game.get("title").getAsString().contains(request.param("name"))) {
                page.append("<div class=\"col-md-3 col-xs-6\"><img class=\"img img-raised\" src=\"")
                        .append(game.get("image").getAsString()).append("\"><h4 class=\"card-caption\"><a href=\"/play?id=")
                        .append(game.get("id").getAsString()).append("&amp;from=search\">")
                        .append(game.get("title").getAsString()).append("</a></h4></div>");
            }
        }
        return page.append("</div><a>上一页</a><a>下一页</a></body></html>").toString();
    }
}
