/*
 * Builds the home screen. onInitView attaches click listeners to the tiles of FragmentHomeBinding,
 * sets the title, subtitle and scrolling notice from FirstActivity.config, replaces the title with
 * a greeting chosen by the hour, and builds two banners from FirstActivity.sybanner1 and
 * sybanner2. lazyLoad and onShow both replay a slide-and-fade entry animation and fetch a JSON
 * object from the hitokoto service, then post the parsed map to the UI thread in a runnable.
 * lazyLoad also fetches a list that fills a third banner and is kept in listmap. Private methods
 * start single activities or run a URL dialog for resource sniffing, and public static forwarders
 * at the end let code outside the class reach them and listmap.
 */
package com.renvevio.app.fragment;

import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.MapValues;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.renvevio.app.activity.AvatarActivity;
import com.renvevio.app.activity.FirstActivity;
import com.renvevio.app.activity.GameBrowserActivity;
import com.renvevio.app.activity.GameSearchActivity;
import com.renvevio.app.activity.HistoryActivity;
import com.renvevio.app.activity.HomeClickListener;
import com.renvevio.app.activity.HotSearchActivity;
import com.renvevio.app.activity.MenuClickListener;
import com.renvevio.app.activity.MenuClickListener2;
import com.renvevio.app.activity.MusicKwActivity;
import com.renvevio.app.activity.NewsActivity;
import com.renvevio.app.activity.PlacardActivity;
import com.renvevio.app.activity.SearchActivity;
import com.renvevio.app.activity.SearchToolActivity;
import com.renvevio.app.activity.ShortVideoActivity;
import com.renvevio.app.activity.SniffingActivity;
import com.renvevio.app.activity.VipVideoParseActivity;
import com.renvevio.app.activity.WallpaperOneActivity;
import com.renvevio.app.activity.movie.activity.MovieActivity;
import com.renvevio.app.activity.LoginDialogClickListener;
import com.renvevio.app.activity.ClickRouter;
import com.renvevio.app.activity.ActionClickListener;
import com.renvevio.app.activity.DialogActionClickListener;
import com.renvevio.app.adapter.Banner2Adapter;
import com.renvevio.app.adapter.BannerAdapter;
import com.renvevio.app.base.BaseFragment;
import com.renvevio.app.databinding.DialogEditBinding;
import com.renvevio.app.databinding.FragmentHomeBinding;

import banner.BannerItem;
import callback.ActivityCallback;
import app.ui.CopyClickListener;
import app.ui.DecryptClickListener;
import app.ui.ToolClickListener;
import app.dialog.MultiDialogShowListener;
import http.ApiRequestBuilder;
import http.HttpRequestBuilder;
import app.info.AppDialogUtil;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import app.ui.handler.HomeButtonClickListener;
import app.ui.handler.HomeFragmentClickListener;
import task.ResultRunnable;
import toast.ToastUtils;
import app.device.RomUtils;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * The base class supplies binding and context, and calls onInitView, lazyLoad, onShow and
 * onHidden.
 */
public class HomeFragment extends BaseFragment<FragmentHomeBinding> {
    /**
     * Holds the rows of the last list response parsed in lazyLoad, one map per banner entry. Each
     * successful response replaces the whole field rather than appending to it. Outside code reads
     * and writes it through getListmap and setListmap.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    /**
     * Wiring happens once, when the view is built. The listeners receive this fragment and an
     * integer code, so the same listener class can serve more than one tile.
     */
    @Override
    public void onInitView(Bundle savedInstanceState, FragmentHomeBinding binding, FragmentActivity activity) {
        // 卡片点击跳转
        binding.iconCard.setOnClickListener(new HomeButtonClickListener(this, 0));
        binding.search.setOnClickListener(new com.renvevio.app.activity.ToolPageClickDispatcherV2(19, this));
        // These two lines read the config keys for the screen one title and subtitle. The greeting
        // block below then overwrites the title text for every hour of the day.
        MapValues.setText(FirstActivity.config, "界面一标题", binding.title);
        MapValues.setText(FirstActivity.config, "界面一副标题", binding.subtitle);
        binding.gdtz.setContent(String.valueOf(com.renvevio.app.activity.FirstActivity.config.get("首页滚动公告")));
        // The "H" pattern yields the hour of day from 0 to 23, so the comparisons below cover
        // every possible value.
        int currenthour = Integer.parseInt(new SimpleDateFormat("H").format(new Date()));
        // The ranges share their end hours, and the first matching branch wins. At hour 9 the 6–9
        // branch is taken rather than 9–11. Hours 11, 13, 18 and 19 likewise go to the earlier
        // branch, and 24 can never occur.
        if (currenthour >= 0 && currenthour <= 5) {
            binding.title.setText("Hi 深夜啦！");
        } else if (currenthour >= 6 && currenthour <= 9) {
            binding.title.setText("Hi 早上好！");
        } else if (currenthour >= 9 && currenthour <= 11) {
            binding.title.setText("Hi 上午好！");
        } else if (currenthour >= 11 && currenthour <= 13) {
            binding.title.setText("Hi 中午好！");
        } else if (currenthour >= 13 && currenthour <= 18) {
            binding.title.setText("Hi 下午好！");
        } else if (currenthour >= 18 && currenthour <= 19) {
            binding.title.setText("Hi 傍晚好！");
        } else if (currenthour >= 19 && currenthour <= 24) {
            binding.title.setText("Hi 晚上好！");
        }
        binding.qinqi.setOnClickListener(new MenuClickListener2(15, this));
        binding.yinyue.setOnClickListener(new ToolClickListener(18, this));
        binding.youxi.setOnClickListener(new com.renvevio.app.activity.ToolClickListener2(12, this));
        binding.vip.setOnClickListener(new MenuClickListener(18, this));
        binding.tuji.setOnClickListener(new HomeClickListener(18, this));
        binding.txxz.setOnClickListener(new com.renvevio.app.activity.ActivityClickListener(14, this));
        binding.wall.setOnClickListener(new HomeButtonClickListener(this, 1));
        binding.bqb.setOnClickListener(new HomeFragmentClickListener(this, 1));
        binding.dsp.setOnClickListener(new HomeFragmentClickListener(this, 0));
        binding.zb.setOnClickListener(new com.renvevio.app.activity.ToolPageClickDispatcher(12, this));
        binding.aaa.setOnClickListener(new ClickRouter(18, this));
        binding.bbb.setOnClickListener(new DecryptClickListener(15, this));
        binding.ccc.setOnClickListener(new ActionClickListener(20, this));
        binding.ddd.setOnClickListener(new CopyClickListener(23, this));
        // One catch covers both banners. If anything fails while building the first banner, for
        // example a null FirstActivity.sybanner1, the stack trace is printed and the second banner
        // is skipped as well.
        try {
            ArrayList<BannerItem> banners = new ArrayList<>();
            // Each config row supplies the image, link and title fields, which map to icon, id and
            // name. A missing key becomes the string "null" through String.valueOf.
            for (int i = 0; i < FirstActivity.sybanner1.size(); i++) {
                BannerItem data = new BannerItem();
                data.icon = String.valueOf(FirstActivity.sybanner1.get(i).get("图片"));
                data.id = String.valueOf(FirstActivity.sybanner1.get(i).get("链接"));
                data.name = String.valueOf(FirstActivity.sybanner1.get(i).get("标题"));
                banners.add(data);
                // create runs on every pass with the list built so far. For three rows it runs
                // with one, two and then three items, so the last pass leaves the banner showing
                // all of them. An empty source list means create is never called.
                binding.banner1.setAdapter(new Banner2Adapter()).setLifecycleRegistry(getLifecycle()).create(banners);
            }
            ArrayList<BannerItem> datas = new ArrayList<>();
            // Same row-to-BannerItem conversion as above, this time for the second banner and
            // sybanner2.
            for (int i = 0; i < FirstActivity.sybanner2.size(); i++) {
                BannerItem data = new BannerItem();
                data.icon = String.valueOf(FirstActivity.sybanner2.get(i).get("图片"));
                data.id = String.valueOf(FirstActivity.sybanner2.get(i).get("链接"));
                data.name = String.valueOf(FirstActivity.sybanner2.get(i).get("标题"));
                datas.add(data);
                binding.banner2.setAdapter(new Banner2Adapter()).setLifecycleRegistry(getLifecycle()).create(datas);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void lazyLoad() {
        // Both animators start at the same time. The root slides up from 120 pixels below its
        // resting place while fading in from transparent, over 1000 ms.
        ObjectAnimator.ofFloat(binding.getRoot(), "translationY", 120.0f, 0.0f).setDuration(1000).start();
        ObjectAnimator.ofFloat(binding.getRoot(), "alpha", 0.0f, 1.0f).setDuration(1000).start();
        try {
            // Both network requests are skipped entirely when AppDialogUtil.isBlocked returns
            // true.
            if (!AppDialogUtil.isBlocked()) {
                HttpRequestBuilder request = new HttpRequestBuilder();
                request.url = ("https://v1.hitokoto.cn/");
                request.build().execute(new ActivityCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            // The response body is parsed into a generic string-to-object map. A
                            // malformed body is caught and printed, and nothing is posted.
                            HashMap<String, Object> quote = new Gson().fromJson(result, new HashMapTypeToken().getType());
                            // The parsed map is handed to the runnable, and the view is only
                            // touched from inside that runnable, on the UI thread.
                            context.runOnUiThread(new androidx.constraintlayout.motion.widget.QuoteRunnable(8, HomeFragment.this, quote));
                        } catch (JsonParseException e) {
                            e.printStackTrace();
                        }
                    }

                    // A failed request is ignored, so the view keeps whatever it showed before.
                    @Override
                    public void onError(Exception e) {
                    }
                });
                ApiRequestBuilder request2 = new ApiRequestBuilder();
                // The base URL comes from RomUtils.decryptHexString, and the API path is appended
                // to it. That call can throw UnsupportedEncodingException, which the outer catch
                // rethrows unchecked.
                request2.url = RomUtils.decryptHexString("2787bdd7ccc69b371cb9fb8d1af31eb1a9").concat("api/frie.php");
                request2.build().execute(new ActivityCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            // The reply is read first as a loose map. Its "list" value is then
                            // serialized back to JSON and parsed again with a typed token, giving
                            // a list of maps in listmap.
                            HashMap<String, Object> reply = new Gson().fromJson(result, new AppMapTypeToken().getType());
                            listmap = new Gson().fromJson(new Gson().toJson(reply.get("list")), new NoticeListTypeToken().getType());
                            ArrayList<BannerItem> banners = new ArrayList<>();
                            for (int i = 0; i < listmap.size(); i++) {
                                BannerItem data = new BannerItem();
                                data.icon = String.valueOf(listmap.get(i).get("icon"));
                                data.id = String.valueOf(listmap.get(i).get("id"));
                                data.name = String.valueOf(listmap.get(i).get("name"));
                                banners.add(data);
                                // As with the config banners, the adapter is rebuilt on each pass,
                                // and the final pass shows every entry. Unlike the quote callback,
                                // this updates binding directly from the callback rather than
                                // through runOnUiThread.
                                binding.banner.setAdapter(new BannerAdapter()).setLifecycleRegistry(getLifecycle()).create(banners);
                            }
                        } catch (JsonParseException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                    }
                });
            }
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Runs whenever the fragment is shown again. It repeats the entry animation and refetches the
     * quote, so the quote can change on each visit.
     */
    @Override
    public void onShow() {
        ObjectAnimator.ofFloat(binding.getRoot(), "translationY", 120.0f, 0.0f).setDuration(1000).start();
        ObjectAnimator.ofFloat(binding.getRoot(), "alpha", 0.0f, 1.0f).setDuration(1000).start();
        // Unlike lazyLoad, this request is not gated by AppDialogUtil.isBlocked. Its result goes
        // to ResultRunnable instead of the runnable used in lazyLoad.
        HttpRequestBuilder request = new HttpRequestBuilder();
        request.url = ("https://v1.hitokoto.cn/");
        request.build().execute(new ActivityCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    HashMap<String, Object> quote = new Gson().fromJson(result, new LanAppItemMapTypeToken().getType());
                    context.runOnUiThread(new ResultRunnable(2, HomeFragment.this, quote));
                } catch (JsonParseException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

    @Override
    public void onHidden() {
    }

    /**
     * These launchers start one activity each from the fragment. Being private, they are reachable
     * from other classes only through the static forwarders further down.
     */
    private void openSearch(View view) {
        startActivity(new Intent(context, SearchActivity.class));
    }

    private void openSearchTool(View view) {
        startActivity(new Intent(context, SearchToolActivity.class));
    }

    private void openAvatar(View view) {
        startActivity(new Intent(context, AvatarActivity.class));
    }

    private void openWallpaper(View view) {
        startActivity(new Intent(context, WallpaperOneActivity.class));
    }

    private void openStickerSearch(View view) {
        startActivity(new Intent(context, SniffingActivity.StickerSearchActivity.class));
    }

    private void openShortVideo(View view) {
        startActivity(new Intent(context, ShortVideoActivity.class));
    }

    private void openNews(View view) {
        startActivity(new Intent(context, NewsActivity.class));
    }

    private void openHotSearch(View view) {
        startActivity(new Intent(context, HotSearchActivity.class));
    }

    private void openVipVideoParse(View view) {
        startActivity(new Intent(context, VipVideoParseActivity.class));
    }

    private void openPlacard(View view) {
        startActivity(new Intent(context, PlacardActivity.class));
    }

    private void openHistory(View view) {
        startActivity(new Intent(context, HistoryActivity.class));
    }

    /**
     * The target address is passed as the "网址" extra, taken from the "AI地址" config key. If the key
     * is absent, the extra holds the string "null".
     */
    private void openGameBrowser(View view) {
        Intent intent = new Intent();
        intent.putExtra("网址", String.valueOf(com.renvevio.app.activity.FirstActivity.config.get("AI地址")));
        intent.setClass(context, GameBrowserActivity.class);
        startActivity(intent);
    }

    private void openMusic(View view) {
        startActivity(new Intent(context, MusicKwActivity.class));
    }

    private void openGameSearch(View view) {
        startActivity(new Intent(context, GameSearchActivity.class));
    }

    /**
     * Builds the sniffing dialog with an input field. Both buttons are created with null
     * listeners, and their real behaviour is attached afterwards in setupDialogButtons.
     */
    private void showResourceDialog(View view) {
        final DialogEditBinding dialogLayout = DialogEditBinding.inflate(LayoutInflater.from(context));
        final AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                .setTitle("资源嗅探")
                .setMessage("嗅探网页中的图片、视频、音频资源")
                .setView(dialogLayout.getRoot())
                .setPositiveButton("确定", null)
                .setNeutralButton("取消", null)
                .create();
        // The show listener receives this fragment, the dialog and the layout, the same arguments
        // setupDialogButtons takes. AlertDialog.getButton only returns the buttons once the dialog
        // is shown, so the wiring has to wait for that.
        dialog.setOnShowListener(new MultiDialogShowListener(this, dialog, dialogLayout));
        dialog.show();
        // The window attributes are read after show, because the dialog window is fully set up
        // only at that point.
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // The division is done first in integer arithmetic. A 1080-pixel-wide screen gives 1080 /
        // 10 * 9 = 972, and 1085 pixels also gives 108 * 9 = 972.
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
        androidx.constraintlayout.core.DialogWindowUtil.applyDialogWindow(dialog, layoutParams, 2131886374);
        dialogLayout.textInputLayout.setHint("输入网站链接");
    }

    /**
     * Listeners set directly on the buttons replace the default click handling, so the positive
     * button no longer closes the dialog by itself. It stays open until the action chooses to
     * dismiss it. dialogInterface is accepted but not used.
     */
    private void setupDialogButtons(final AlertDialog dialog, final DialogEditBinding dialogLayout, DialogInterface dialogInterface) {
        final View positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        View negativeButton = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
        positiveButton.setOnClickListener(new DialogActionClickListener(3, dialog, this, dialogLayout));
        negativeButton.setOnClickListener(new com.renvevio.app.activity.LoginDialogClickListener(dialog, 3));
    }

    /**
     * Handles a confirmed URL. With empty input, a toast is shown and the dialog stays open so the
     * user can correct it.
     */
    private void submitUrl(DialogEditBinding dialogLayout, AlertDialog dialog, View v) {
        // TextUtils.isEmpty treats both null and zero-length text as empty. Whitespace-only input
        // counts as non-empty and is passed on.
        if (TextUtils.isEmpty(dialogLayout.textInputEditText.getText())) {
            ToastUtils.makeText(context, "输入不能为空").show();
        } else {
            // The dialog is dismissed before SniffingActivity starts. That activity receives the
            // typed text unchanged in the "网址" extra, the same key the game browser uses.
            dialog.dismiss();
            context.startActivity(
                    new Intent(context, SniffingActivity.class)
                            .putExtra("网址", String.valueOf(dialogLayout.textInputEditText.getText()))
            );
        }
    }

    private void openMovie(View view) {
        startActivity(new Intent(context, MovieActivity.class));
    }

    /**
     * The getter and setter use a raw ArrayList, so callers get or set the list without type
     * checks on the element maps.
     */
    public static ArrayList getListmap(HomeFragment fragment) {
        return fragment.listmap;
    }

    public static void setListmap(HomeFragment fragment, ArrayList listmap) {
        fragment.listmap = listmap;
    }

    /**
     * Each static forwarder takes the fragment explicitly and calls the matching private method on
     * it. This gives outside classes a way to trigger a private action on a given HomeFragment.
     */
    public static void openHistory(HomeFragment fragment, View view) {
        fragment.openHistory(view);
    }

    public static void openNews(HomeFragment fragment, View view) {
        fragment.openNews(view);
    }

    public static void openPlacard(HomeFragment fragment, View view) {
        fragment.openPlacard(view);
    }

    public static void openGameSearch(HomeFragment fragment, View view) {
        fragment.openGameSearch(view);
    }

    public static void openShortVideo(HomeFragment fragment, View view) {
        fragment.openShortVideo(view);
    }

    public static void openMovie(HomeFragment fragment, View view) {
        fragment.openMovie(view);
    }

    public static void openGameBrowser(HomeFragment fragment, View view) {
        fragment.openGameBrowser(view);
    }

    public static void openMusic(HomeFragment fragment, View view) {
        fragment.openMusic(view);
    }

    public static void openStickerSearch(HomeFragment fragment, View view) {
        fragment.openStickerSearch(view);
    }

    public static void openSearch(HomeFragment fragment, View view) {
        fragment.openSearch(view);
    }

    public static void openVipVideoParse(HomeFragment fragment, View view) {
        fragment.openVipVideoParse(view);
    }

    public static void openHotSearch(HomeFragment fragment, View view) {
        fragment.openHotSearch(view);
    }

    public static void openSearchTool(HomeFragment fragment, View view) {
        fragment.openSearchTool(view);
    }

    public static void openWallpaper(HomeFragment fragment, View view) {
        fragment.openWallpaper(view);
    }

    public static void openAvatar(HomeFragment fragment, View view) {
        fragment.openAvatar(view);
    }

    public static void showResourceDialog(HomeFragment fragment, View view) {
        fragment.showResourceDialog(view);
    }

    /**
     * Passes straight through to setupDialogButtons. It should be called only after the dialog is
     * shown, so that getButton returns the buttons.
     */
    public static void setupDialogButtons(HomeFragment fragment, AlertDialog dialog, DialogEditBinding dialogLayout, DialogInterface dialogInterface) {
        fragment.setupDialogButtons(dialog, dialogLayout, dialogInterface);
    }

    /**
     * Closes the dialog. The clicked view is ignored.
     */
    public static void dismissDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Forwards to submitUrl, which validates the input before dismissing the dialog and starting
     * SniffingActivity.
     */
    public static void submitUrl(HomeFragment fragment, DialogEditBinding dialogLayout, AlertDialog dialog, View v) {
        fragment.submitUrl(dialogLayout, dialog, v);
    }
}
