/*
 * Handles the reply to an area query. It closes the shared loading dialog, parses the JSON reply,
 * and shows the "data" object's alias as the title. Below the title it lists the update time and
 * the area, city and province values, each followed by its power value in brackets. If the reply
 * can't be parsed or has no "data" entry, the error is printed and no info dialog appears. A
 * failed request only closes the loading dialog.
 */
package com.renvevio.app.activity;

import java.util.HashMap;

import callback.ResultCallback;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import app.info.AppDialogUtil;

public final class AreaInfoCallback extends ResultCallback {
    public final SgameQueryListener listener;

    public AreaInfoCallback(SgameQueryListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onSuccess(Object response) {
        String json = (String) response;
        // Dismissed before parsing so the loading dialog closes even when parsing fails.
        AppDialogUtil.dialog.dismiss();
        try {
            // The area details are nested under the response's "data" entry
            HashMap<String, Object> map = new Gson().fromJson(json, new HashMapTypeToken4().getType());
            // With no "data" entry, toJson(null) gives "null", so mapinfo is null and the next get
            // throws the caught NullPointerException; a missing key inside "data" just shows as
            // "null".
            HashMap<String, Object> mapinfo =
                    new Gson().fromJson(new Gson().toJson(map.get("data")), new MapTypeTokenC2().getType());
            AppDialogUtil.showInfoDialog(listener.activity.context,
                    mapinfo.get("alias") + "",
                    "更新时间：" + mapinfo.get("updatetime") + "\n\n"
                            + "区标：" + mapinfo.get("area") + " (" + mapinfo.get("areaPower") + ")\n\n"
                            + "市标：" + mapinfo.get("city") + " (" + mapinfo.get("cityPower") + ")\n\n"
                            + "省标：" + mapinfo.get("province") + " (" + mapinfo.get("provincePower") + ")");
        } catch (JsonParseException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onError(Exception e) {
        AppDialogUtil.dialog.dismiss();
    }
}
