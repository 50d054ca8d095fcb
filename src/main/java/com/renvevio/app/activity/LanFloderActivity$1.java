package com.renvevio.app.activity;

import android.view.View;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import callback.ResultCallback;
import com.renvevio.app.databinding.ActivityLanFolderBinding;
import http.PostRequestBuilder;
import app.info.AppDialogUtil;

import java.util.HashMap;

/**
 * LanFloderActivity's folder-page callback: reads the share page's folder list and request parameters into the
 * screen, then asks for the file list; LanFolderResultCallback reaches the screen through {@code this$0}.
 */
public class LanFloderActivity$1 extends ResultCallback {
    public final LanFloderActivity this$0;

    public LanFloderActivity$1(LanFloderActivity owner) {
        this.this$0 = owner;
    }

    @Override
    public void onSuccess(Object o) {
        String html = (String) o;
        ActivityLanFolderBinding binding = this$0.binding;
        // All work after the page arrives is inside this try. An exception before the POST means
        // the file list is never requested.
        try {
            // Request parameters of the folder listing are taken from the page script
            String script = AppDialogUtil.between(html,"function file(){","隐藏");
            // lx, fid and up are taken raw up to the next comma. uid and rep are read inside
            // single quotes.
            LanFloderActivity.setLx(this$0, AppDialogUtil.between(script,"'lx':",","));
            LanFloderActivity.setFid(this$0, AppDialogUtil.between(script,"'fid':",","));
            LanFloderActivity.setUid(this$0, AppDialogUtil.between(script,"'uid':'","',"));
            // For pg, t and k the script holds only a variable name. Its value
            // is then looked up in the page as "name =" up to ";", or inside
            // quotes for t and k.
            LanFloderActivity.setPg(this$0, AppDialogUtil.between(html,AppDialogUtil.between(script,"'pg':",",")+" =",";"));
            LanFloderActivity.setRep(this$0, AppDialogUtil.between(script,"'rep':'","',"));
            // Nested lookup: if the script says 't':abc, the page is then
            // searched for "abc = '" and the text up to the next quote.
            LanFloderActivity.setT(this$0, AppDialogUtil.between(html,AppDialogUtil.between(script,"'t':",",")+" = '","'"));
            LanFloderActivity.setK(this$0, AppDialogUtil.between(html,AppDialogUtil.between(script,"'k':",",")+" = '","'"));
            LanFloderActivity.setUp(this$0, AppDialogUtil.between(script,"'up':",","));
            // The notice card appears only when this exact markup is present.
            // Otherwise it is hidden, so a stale notice never stays visible.
            if(html.contains("<div class=\"user-radio\"><div class=\"user-radio-0\"></div>")){
                // The 400 ms transition animates the card appearing within the root layout.
                TransitionManager.beginDelayedTransition(binding.getRoot(),new AutoTransition().setDuration(400));
                binding.contentCard.setVisibility(View.VISIBLE);
                // The notice text is whatever follows the marker up to the next closing div.
                binding.content.setText(AppDialogUtil.between(html,"<div class=\"user-radio\"><div class=\"user-radio-0\"></div>","</div>"));
            } else {
                binding.contentCard.setVisibility(View.GONE);
            }
            // Folder parsing has its own try, so a malformed folder block does
            // not stop the file-list request below.
            try {
                if (html.contains("<div class=\"mbx mbxfolder\">")) {
                    // Each chunk split on the folder marker is treated as one
                    // folder entry.
                    String[] folders = (AppDialogUtil.between(html, "<div class=\"mbx mbxfolder\">", "")).split("<div class=\"mbx mbxfolder\">");
                    // split drops trailing empty strings, so text made only of markers gives no
                    // entries and listmap stays as it was.
                    if (folders.length != 0) {
                        for (String folderHtml : folders) {
                            // This local map shadows the map field; the field is
                            // not changed here.
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("ico", AppDialogUtil.between(folderHtml, "background:url(", ")"));
                            map.put("name_all", AppDialogUtil.between(folderHtml, "<div class=\"filename\">", "<div"));
                            map.put("id", AppDialogUtil.between(folderHtml, "<a href=\"", "\""));
                            // Folders have no timestamp, so this hint text fills
                            // the time slot.
                            map.put("time", "点击查看文件夹详情");
                            LanFloderActivity.getFolder(this$0).add(map);
                        }
                        // Folders are added to listmap before the file request
                        // is sent, so they come ahead of any files added
                        // later.
                        LanFloderActivity.getListmap(this$0).addAll(LanFloderActivity.getFolder(this$0));
                    }
                }
            } catch (Exception e) {
                // A folder parsing failure is only printed. The file request still goes out with
                // the parameters read above.
                e.printStackTrace();
            }
            // Load the file list of the folder
            PostRequestBuilder postRequest = new PostRequestBuilder();
            // The POST sends the eight values just stored on the screen. LanFolderResultCallback
            // receives this callback and, through it, the screen.
            postRequest.url = "https://www.lanzouy.com/filemoreajax.php";
            postRequest.addParam("lx", LanFloderActivity.getLx(this$0));
            postRequest.addParam("fid", LanFloderActivity.getFid(this$0));
            postRequest.addParam("uid", LanFloderActivity.getUid(this$0));
            postRequest.addParam("pg", LanFloderActivity.getPg(this$0));
            postRequest.addParam("rep", LanFloderActivity.getRep(this$0));
            postRequest.addParam("t", LanFloderActivity.getT(this$0));
            postRequest.addParam("k", LanFloderActivity.getK(this$0));
            postRequest.addParam("up", LanFloderActivity.getUp(this$0));
            postRequest.build()
                    .execute(new LanFolderResultCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onFail(Exception e) {
        // Only a failed page request dismisses the dialog here. A failure
        // inside onSuccess is just printed.
        AppDialogUtil.dialog.dismiss();
    }
}
