/*
 * Handles a query response for SgameQueryActivity. It dismisses the shared loading dialog, parses
 * the JSON and converts its "data" entry to a map. It then shows a message dialog titled with
 * alias that lists the update time and three labelled values, area, city and province, each
 * followed by its power in parentheses. A failed request only dismisses the loading dialog.
 */
package com.renvevio.app.activity;

import java.util.HashMap;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import net.ResultCallback;
import app.info.AppDialogUtil;

public final class SgameQueryCallback extends ResultCallback {

    public final SgameQueryActivity$1 host;

    public SgameQueryCallback(SgameQueryActivity$1 host) {
        this.host = host;
    }

    @Override
    public final void onSuccess(Object response) {
        String json = (String) response;
        AppDialogUtil.loadingDialog.dismiss();
        try {
            HashMap reply = (HashMap) new Gson().fromJson(json, new HashMapTypeToken3().getType());
            // Serializing "data" back to JSON and parsing it again gives it the MapTypeToken7
            // type. If "data" is missing, toJson yields "null", data becomes null and the first
            // get throws the NullPointerException caught below.
            HashMap<?, ?> data = (HashMap<?, ?>) new Gson().fromJson(new Gson().toJson(reply.get("data")), new MapTypeToken7().getType());

            String alias = String.valueOf(data.get("alias"));
            StringBuilder sb = new StringBuilder();

            sb.append("更新时间：");
            sb.append(data.get("updatetime"));
            sb.append("\n\n区标：");
            sb.append(data.get("area"));
            sb.append(" (");
            sb.append(data.get("areaPower"));
            sb.append(")\n\n市标：");
            sb.append(data.get("city"));
            sb.append(" (");
            sb.append(data.get("cityPower"));
            sb.append(")\n\n省标：");
            sb.append(data.get("province"));
            sb.append(" (");
            sb.append(data.get("provincePower"));
            sb.append(")");

            AppDialogUtil.showMessageDialog(this.host.this$0.context, alias, sb.toString());
        } catch (JsonParseException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        AppDialogUtil.loadingDialog.dismiss();
    }
}
