/*
 * Turns a feature label chosen from the app list into one action: it starts an in-app activity,
 * opens a fixed web address in BrowserActivity, shows a text dialog, builds an input or
 * single-choice dialog whose buttons are handled by separate listener classes, or fetches text
 * from a web endpoint and shows it in a dialog. Five entries first read a membership flag from the
 * private preferences file "sp". Non-members are sent to VipActivity with a toast instead. The
 * network entries share AppDialogUtil's static loading dialog and check isLoading() first, so a
 * tap while it reports true starts no request. Dialogs that get a custom width are shown first,
 * and their window attributes are changed afterwards.
 */
package app.dialog;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.core.motion.key.ActivityStarter;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.renvevio.app.activity.AIWritActivity;
import com.renvevio.app.activity.AbbreviationActivity;
import com.renvevio.app.activity.ApkActivity;
import com.renvevio.app.activity.AtlasDouyinActivity;
import com.renvevio.app.activity.AtlasKuaishouActivity;
import com.renvevio.app.activity.AvatarActivity;
import com.renvevio.app.activity.Base64Activity;
import com.renvevio.app.activity.BiliVideoActivity;
import com.renvevio.app.activity.BrowserActivity;
import com.renvevio.app.activity.ClockActivity;
import com.renvevio.app.activity.CompassActivity;
import com.renvevio.app.activity.DateCalculatorActivity;
import com.renvevio.app.activity.DecibelActivity;
import com.renvevio.app.activity.DictionaryActivity;
import com.renvevio.app.activity.DrawActivity;
import com.renvevio.app.activity.ExtractAudioActivity;
import com.renvevio.app.activity.FontSizeActivity;
import com.renvevio.app.activity.GameSearchActivity;
import com.renvevio.app.activity.HistoryActivity;
import com.renvevio.app.activity.HotSearchActivity;
import com.renvevio.app.activity.IconSearchActivity;
import com.renvevio.app.activity.IptvActivity;
import com.renvevio.app.activity.LedActivity;
import com.renvevio.app.activity.LevelActivity;
import com.renvevio.app.activity.MetalDetectingActivity;
import com.renvevio.app.activity.MorseActivity;
import com.renvevio.app.activity.MusicKwActivity;
import com.renvevio.app.activity.NewsActivity;
import com.renvevio.app.activity.PianoActivity;
import com.renvevio.app.activity.PictureBingActivity;
import com.renvevio.app.activity.PictureBlurActivity;
import com.renvevio.app.activity.PictureClarityActivity;
import com.renvevio.app.activity.PictureColorActivity;
import com.renvevio.app.activity.PictureColorMakeActivity;
import com.renvevio.app.activity.PictureCompressActivity;
import com.renvevio.app.activity.PictureGreyActivity;
import com.renvevio.app.activity.PictureHideActivity;
import com.renvevio.app.activity.PictureNineActivity;
import com.renvevio.app.activity.PictureSketchActivity;
import com.renvevio.app.activity.PictureTextActivity;
import com.renvevio.app.activity.PictureUrlActivity;
import com.renvevio.app.activity.PictureWaterActivity;
import com.renvevio.app.activity.PlacardActivity;
import com.renvevio.app.activity.ProtractorActivity;
import com.renvevio.app.activity.QRCodeActivity;
import com.renvevio.app.activity.QqPrivilegeActivity;
import com.renvevio.app.activity.RandomActivity;
import com.renvevio.app.activity.RandomArticleActivity;
import com.renvevio.app.activity.RandomBeautiesActivity;
import com.renvevio.app.activity.Rc4Activity;
import com.renvevio.app.activity.RubbishActivity;
import com.renvevio.app.activity.RulerActivity;
import com.renvevio.app.activity.ScreenActivity;
import com.renvevio.app.activity.SgameInfoActivity;
import com.renvevio.app.activity.SgameQueryActivity;
import com.renvevio.app.activity.ShortVideoActivity;
import com.renvevio.app.activity.ShortVideoWebActivity;
import com.renvevio.app.activity.SniffingActivity;
import com.renvevio.app.activity.SpecialActivity;
import com.renvevio.app.activity.StepActivity;
import com.renvevio.app.activity.TestActivity;
import com.renvevio.app.activity.TranslationActivity;
import com.renvevio.app.activity.Video2GifActivity;
import com.renvevio.app.activity.VideoWallpaperActivity;
import com.renvevio.app.activity.VideoWallpaperOneActivity;
import com.renvevio.app.activity.VipActivity;
import com.renvevio.app.activity.WallpaperOneActivity;
import com.renvevio.app.activity.WallpaperSearchActivity;
import com.renvevio.app.activity.WebCodeActivity;
import com.renvevio.app.activity.disk.DiskSearchActivity;
import com.renvevio.app.activity.movie.activity.MovieActivity;
import com.renvevio.app.activity.DialogShowListener;
import com.renvevio.app.activity.DialogClickHandler;
import com.renvevio.app.activity.PermissionDialogListener;
import com.renvevio.app.activity.DialogChoiceClickListener;
import com.renvevio.app.activity.DialogShowListener5;
import com.renvevio.app.activity.WallpaperExtractListener;
import com.renvevio.app.databinding.DialogEditBinding;

import app.callback.ActivityCallback;
import app.http.HttpClient;
import app.info.AppDialogUtil;
import app.request.HttpRequestBuilder;
import app.util.ToastUtils;

/**
 * Has no fields and only one static method, so it needs no instance. What a call does depends only
 * on the label, the context passed in, the stored membership flag and AppDialogUtil's static
 * loading state.
 */
public final class LanAppListBinder {

    /**
     * Runs one long chain of independent if statements rather than else-if, so every comparison is
     * evaluated on each call, even after a match. A label that matches none of them does nothing.
     * Matching uses String.equals, so it is exact and case-sensitive, and a null appName throws
     * NullPointerException at the first comparison before anything happens. The context is used
     * both to start activities and to build dialogs, so the dialog branches need one that can show
     * windows, such as an activity.
     */
    public static void handleAppItem(final Context context, String appName) {

        // Plain launch entries pass only the target class to ActivityStarter.start, with no
        // extras, membership check or dialog. Adding another one only needs a new label and class.
        if (appName.equals("模拟刘海屏")) {
            ActivityStarter.start(context, TestActivity.class);
        }
        if (appName.equals("随机美女视频")) {
            ActivityStarter.start(context, RandomBeautiesActivity.class);
        }
        if (appName.equals("王者一图识英雄")) {
            ActivityStarter.start(context, SgameInfoActivity.class);
        }
        if (appName.equals("王者最低战力查询")) {
            ActivityStarter.start(context, SgameQueryActivity.class);
        }
        if (appName.equals("爱盘搜")) {
            // Web entries reuse BrowserActivity and pass the address as an extra under the key
            // "网址". Every browser branch in this method uses that same key, so renaming it means
            // changing all of them together with whatever reads it.
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://www.aipanso.com");
        }
        if (appName.equals("APK.1安装器")) {
            // Shows a static usage note instead of starting anything. The title and the
            // newline-separated body go straight to AppDialogUtil.showTextDialog.
            AppDialogUtil.showTextDialog(context,"温馨提示","解决QQ/微信无法打开APK的问题\n\n使用方法：用其它应用打开>选择Apk.1安装器>安装");
        }
        if (appName.equals("随机数生成")) {
            ActivityStarter.start(context, RandomActivity.class);
        }
        if (appName.equals("搜索隐藏QQ")) {
            // A new binding is inflated on every tap, so each dialog owns its own input field. It
            // is final because the anonymous TextWatcher below captures it.
            final DialogEditBinding binding = DialogEditBinding.inflate(LayoutInflater.from(context));
            // Both buttons are created with a null listener, which by itself makes a tap simply
            // dismiss the dialog. The dialog object is later passed to the show listener, which
            // therefore has access to these buttons.
            final AlertDialog dialog = new MaterialAlertDialogBuilder(context).setPositiveButton("确定", null).setNegativeButton("取消", null).create();
            dialog.setTitle("搜索隐藏QQ");
            dialog.setMessage("查找那些存在但无法搜索到的QQ号");
            dialog.setView(binding.getRoot());
            binding.textInputLayout.setHint("请输入QQ帐号");
            // The numeric input type brings up a digit keyboard, matching the numeric account
            // number the hint asks for.
            binding.textInputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
            binding.textInputEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Turns off the error state on every text change, so an error message set on
                    // the layout disappears as soon as the user edits the number. The before and
                    // after hooks are left empty.
                    binding.textInputLayout.setErrorEnabled(false);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // MultiDialogShowListener receives the same dialog and binding that are configured above.
            // Anything it reads from the binding reflects the input type and hint set before
            // show().
            dialog.setOnShowListener(new MultiDialogShowListener(context, dialog, binding));
            // show() comes after setOnShowListener so that the listener is in place for this
            // showing; registering it afterwards could miss the show event.
            dialog.show();
        }
        if (appName.equals("搜索隐藏Q群")) {
            // Built the same way as the hidden-account search above, differing only in title,
            // message, hint and show listener class. The two must be kept in step when the shared
            // input setup changes.
            final DialogEditBinding binding = DialogEditBinding.inflate(LayoutInflater.from(context));
            final AlertDialog dialog = new MaterialAlertDialogBuilder(context).setPositiveButton("确定", null).setNegativeButton("取消", null).create();
            dialog.setTitle("搜索隐藏Q群");
            dialog.setMessage("查找那些存在但无法搜索到的QQ群");
            dialog.setView(binding.getRoot());
            binding.textInputLayout.setHint("请输入QQ群号码");
            binding.textInputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
            binding.textInputEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    binding.textInputLayout.setErrorEnabled(false);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // Unlike the later input dialogs, this one keeps the default window width, because no
            // attributes are changed after show().
            dialog.setOnShowListener(new SettingsDialogShowListener(context, dialog, binding));
            dialog.show();
        }
        if (appName.equals("亲戚称呼计算")) {
        }
        if (appName.equals("量角器")) {
            ActivityStarter.start(context, ProtractorActivity.class);
        }
        if (appName.equals("简易画板")) {
            ActivityStarter.start(context, DrawActivity.class);
        }
        if (appName.equals("软件管理")) {
            ActivityStarter.start(context, ApkActivity.class);
        }
        if (appName.equals("二维码生成")) {
            ActivityStarter.start(context, QRCodeActivity.class);
        }
        // Labels are compared case-sensitively, so this entry and the "视频转GIF" entry further down
        // are separate. This one starts Video2GifActivity, while the other opens a web converter
        // in BrowserActivity.
        if (appName.equals("视频转Gif")) {
            ActivityStarter.start(context, Video2GifActivity.class);
        }
        if (appName.equals("Bing每日一图")) {
            ActivityStarter.start(context, PictureBingActivity.class);
        }
        if (appName.equals("小人举牌生成")) {
            ActivityStarter.start(context, PlacardActivity.class);
        }
        if (appName.equals("网盘搜索")) {
            // Membership is the string stored under "user" in the private preferences file "sp",
            // compared with equals("true"). A missing key yields the default "", so a fresh
            // install counts as a non-member, and a stored "TRUE" or "1" also fails the exact
            // match. The flag is read on every tap, so a change takes effect the next time the
            // entry is chosen.
            boolean isVip = context.getSharedPreferences("sp", Context.MODE_PRIVATE).getString("user", "").equals("true");
            if (isVip) {
                ActivityStarter.start(context, DiskSearchActivity.class);
            } else {
                // Non-members are sent to VipActivity with a plain Intent rather than
                // ActivityStarter, and the chained show() displays the toast built by
                // ToastUtils.createToast. The gated screen is not started on this path.
                context.startActivity(new Intent(context, VipActivity.class));
                ToastUtils.createToast(context, "请开通会员后使用").show();
            }
        }
        if (appName.equals("资源嗅探")) {
            // The sniffing dialog is built only after the membership check passes, so non-members
            // never see it.
            boolean isVip = context.getSharedPreferences("sp", Context.MODE_PRIVATE).getString("user", "").equals("true");
            if (isVip) {
                final DialogEditBinding binding = DialogEditBinding.inflate(LayoutInflater.from(context));
                // Here the title, message, view and buttons are all set on the builder rather than
                // on the created dialog, and cancel sits on the neutral button instead of the
                // negative one. Both buttons again start with null listeners.
                final AlertDialog dialog = new MaterialAlertDialogBuilder(context).setTitle("资源嗅探").setMessage("嗅探网页中的图片、视频、音频资源").setView(binding.getRoot()).setPositiveButton("确定", null).setNeutralButton("取消", null).create();
                // DialogShowListener5 is registered before show() and receives the binding whose
                // hint is set only a few lines later.
                dialog.setOnShowListener(new DialogShowListener5(context, dialog, binding));
                dialog.show();
                // Window attributes are read after show(), once the dialog window is displayed,
                // then changed and passed back through applyDialogWindow, so the width change
                // applies to the dialog as it is showing.
                final WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                DisplayMetrics metrics = context.getResources().getDisplayMetrics();
                int deviceWidth = metrics.widthPixels;
                // The code divides before multiplying, so the width is nine tenths of the screen
                // width rounded down to a multiple of 9. A 1080-pixel screen gives 1080 / 10 =
                // 108, times 9 = 972. A 1085-pixel screen also gives 972, because integer division
                // drops the remainder 5.
                params.width = deviceWidth / 10 * 9;
                // applyDialogWindow receives the dialog, the modified attributes and a fixed
                // resource id. The same id is used for every resized dialog in this method.
                androidx.constraintlayout.core.DialogWindowUtil.applyDialogWindow(dialog, params, 2131886374);
                // The hint is set after show(), so the field is already on screen when it gets its
                // text.
                binding.textInputLayout.setHint("输入网站链接");
            } else {
                context.startActivity(new Intent(context, VipActivity.class));
                ToastUtils.createToast(context, "请开通会员后使用").show();
            }
        }
        if (appName.equals("表情包搜索")) {
            // StickerSearchActivity is a nested class of SniffingActivity and is launched the same
            // way as a top-level activity.
            ActivityStarter.start(context, SniffingActivity.StickerSearchActivity.class);
        }
        if (appName.equals("历史上的今天")) {
            ActivityStarter.start(context, HistoryActivity.class);
        }
        if (appName.equals("影视大全")) {
            // This repeats, inline, the same membership read as the disk-search entry. Changing
            // the rule means updating each of the five gated branches separately: disk search,
            // sniffing, movies, AI drawing and background removal.
            boolean isVip = context.getSharedPreferences("sp", Context.MODE_PRIVATE).getString("user", "").equals("true");
            if (isVip) {
                ActivityStarter.start(context, MovieActivity.class);
            } else {
                context.startActivity(new Intent(context, VipActivity.class));
                ToastUtils.createToast(context, "请开通会员后使用").show();
            }
        }
        if (appName.equals("影视大全2")) {
            // Unlike 影视大全 just above, this second movie entry opens its address in the browser
            // with no membership check.
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://www.freeok.pro/");
        }
        if (appName.equals("热搜榜单")) {
            ActivityStarter.start(context, HotSearchActivity.class);
        }
        if (appName.equals("LED滚动字幕")) {
            ActivityStarter.start(context, LedActivity.class);
        }
        if (appName.equals("每日早报")) {
            ActivityStarter.start(context, NewsActivity.class);
        }
        if (appName.equals("水平仪")) {
            ActivityStarter.start(context, LevelActivity.class);
        }
        if (appName.equals("指南针")) {
            ActivityStarter.start(context, CompassActivity.class);
        }
        if (appName.equals("刻度尺")) {
            ActivityStarter.start(context, RulerActivity.class);
        }
        if (appName.equals("分贝仪")) {
            ActivityStarter.start(context, DecibelActivity.class);
        }
        if (appName.equals("IPTV电视直播")) {
            ActivityStarter.start(context, IptvActivity.class);
        }
        if (appName.equals("Google翻译")) {
            ActivityStarter.start(context, TranslationActivity.class);
        }
        if (appName.equals("时间屏幕")) {
            ActivityStarter.start(context, ClockActivity.class);
        }
        if (appName.equals("系统界面调节")) {
            // Opens a component inside the system UI package by explicit package and class name.
            // It therefore depends on that component existing and being startable from other apps
            // on the device.
            try {
                Intent intent = new Intent();
                ComponentName comp = new ComponentName("com.android.systemui", "com.android.systemui.DemoMode");
                intent.setComponent(comp);
                intent.setAction("android.intent.action.VIEW");
                // FLAG_ACTIVITY_NEW_TASK lets the start succeed even when the context is not an
                // activity. setFlags replaces any flags the intent already had, which here are
                // none.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (appName.equals("桌面视频壁纸")) {
            ActivityStarter.start(context, VideoWallpaperActivity.class);
        }
        if (appName.equals("屏幕坏点检测")) {
            ActivityStarter.start(context, ScreenActivity.class);
        }
        if (appName.equals("查看设备信息")) {
            // AppDialogUtil.getDeviceInfo collects the device information at the moment of the
            // tap, and it is shown as plain dialog text.
            AppDialogUtil.showTextDialog(context,"设备信息",AppDialogUtil.getDeviceInfo());
        }
        if (appName.equals("系统字体大小调节")) {
            ActivityStarter.start(context, FontSizeActivity.class);
        }
        if (appName.equals("电量伪装")) {
            final DialogEditBinding binding = DialogEditBinding.inflate(LayoutInflater.from(context));
            // The positive button is labelled 伪装 and the negative one 恢复. Both start with null
            // listeners, and the dialog goes to DialogShowListener below.
            final AlertDialog dialog = new MaterialAlertDialogBuilder(context).setPositiveButton("伪装", null).setNegativeButton("恢复", null).create();
            dialog.setTitle("电量伪装");
            // Nothing in this method checks the entered value. The requirement for a value above
            // zero reaches the user only through this message, and the numeric input type set
            // below is the only input restriction applied here.
            dialog.setMessage("请输入＞0的电量值，以免造成自动关机");
            dialog.setView(binding.getRoot());
            binding.textInputLayout.setHint("请输入电量值");
            binding.textInputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
            binding.textInputEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    binding.textInputLayout.setErrorEnabled(false);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // DialogShowListener is used only by this battery entry in this method. It receives
            // the dialog after the title, message and view are set.
            dialog.setOnShowListener(new DialogShowListener(context, dialog, binding));
            dialog.show();
            final WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            final int deviceWidth = metrics.widthPixels;
            // Same nine-tenths width rule: a 720-pixel-wide screen gives 720 / 10 = 72, times 9 =
            // 648 pixels.
            params.width = deviceWidth / 10 * 9;
            androidx.constraintlayout.core.DialogWindowUtil.applyDialogWindow(dialog, params, 2131886374);
        }
        if (appName.equals("高级重启")) {
            // Choice positions run from 0 for 设备重启 to 6 for 重启至安全模式. Any listener that acts on the
            // checked position sees these indices, so inserting an item shifts every later index.
            final CharSequence[] items = {"设备重启", "快速重启", "重启用户界面", "设备关机", "重启至REC模式", "重启至FAST模式", "重启至安全模式"};
            // Index 1 (快速重启) starts checked. The item listener is null, so tapping an entry only
            // moves the check mark and does not close the dialog. Only the 确定 button has a
            // listener, RebootMenuClickListener, which is built from the context alone.
            final AlertDialog dialog = new MaterialAlertDialogBuilder(context).setPositiveButton("确定", new RebootMenuClickListener(context)).setNegativeButton("取消", null).setSingleChoiceItems(items, 1, null).create();
            dialog.setTitle("高级重启");
            dialog.show();
            final WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
            final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            final int h = displayMetrics.widthPixels;
            // With a screen 1440 pixels wide, this gives 1440 / 10 * 9 = 1296 pixels.
            attributes.width = h / 10 * 9;
            androidx.constraintlayout.core.DialogWindowUtil.applyDialogWindow(dialog, attributes, 2131886374);

        }
        if (appName.equals("隐藏状态栏/导航栏")) {
            // Four choices, indices 0 to 3, with index 0 (隐藏状态栏) checked at the start.
            final CharSequence[] items =  {"隐藏状态栏", "隐藏导航栏", "全部隐藏", "全部恢复"};
            // ImmersiveModeClickListener is constructed with the integer 0 and the context and
            // handles only the 确定 button. 取消 just dismisses the dialog.
            final AlertDialog dialog = new MaterialAlertDialogBuilder(context).setPositiveButton("确定", new ImmersiveModeClickListener(0, context)).setNegativeButton("取消", null).setSingleChoiceItems(items, 0, null).create();
            dialog.setTitle("状态栏导航栏");
            dialog.show();
            final WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
            final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            final int h = displayMetrics.widthPixels;
            attributes.width = h / 10 * 9;
            androidx.constraintlayout.core.DialogWindowUtil.applyDialogWindow(dialog, attributes, 2131886374);

        }
        if (appName.equals("DPI修改")) {
            // DPI values are offered as display strings, and index 3, the value 440, starts
            // checked.
            final CharSequence[] items = {"320", "360", "400", "440", "480", "520"};
            // This binding is not set as the dialog's view, so the single-choice list is all the
            // dialog shows. It is handed to DialogClickHandler, the listener of the 自定义 button.
            final DialogEditBinding binding = DialogEditBinding.inflate(LayoutInflater.from(context));
            // Each of the three buttons has its own listener class, each built with the context
            // and the integer 1. In order, 修改 uses DialogChoiceClickListener, 恢复 uses
            // PermissionDialogListener and 自定义 uses DialogClickHandler.
            final AlertDialog dialog = new MaterialAlertDialogBuilder(context).setPositiveButton("修改", new DialogChoiceClickListener(context, 1))
                    .setNegativeButton("恢复", new PermissionDialogListener(context, 1))
                    .setNeutralButton("自定义", new DialogClickHandler(1, context, binding))
                    .setSingleChoiceItems(items, 3, null)
                    .create();
            dialog.setTitle("DPI修改");
            dialog.show();
            final WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
            final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            final int h = displayMetrics.widthPixels;
            attributes.width = h / 10 * 9;
            androidx.constraintlayout.core.DialogWindowUtil.applyDialogWindow(dialog, attributes, 2131886374);

        }
        if (appName.equals("壁纸大全")) {
            ActivityStarter.start(context, WallpaperOneActivity.class);
        }
        if (appName.equals("视频壁纸大全")) {
            ActivityStarter.start(context, VideoWallpaperOneActivity.class);
        }
        if (appName.equals("头像大全")) {
            ActivityStarter.start(context, AvatarActivity.class);
        }
        if (appName.equals("图片取色")) {
            // The entries from here to 图片转素描图 each start a dedicated in-app activity, with no
            // extras and no membership check.
            ActivityStarter.start(context, PictureColorActivity.class);
        }
        if (appName.equals("九宫格切图")) {
            ActivityStarter.start(context, PictureNineActivity.class);
        }
        if (appName.equals("隐藏图制作")) {
            ActivityStarter.start(context, PictureHideActivity.class);
        }
        if (appName.equals("图片转链接")) {
            ActivityStarter.start(context, PictureUrlActivity.class);
        }
        if (appName.equals("图片压缩")) {
            ActivityStarter.start(context, PictureCompressActivity.class);
        }
        if (appName.equals("图片文字化")) {
            ActivityStarter.start(context, PictureTextActivity.class);
        }
        if (appName.equals("图片黑白化")) {
            ActivityStarter.start(context, PictureGreyActivity.class);
        }
        if (appName.equals("毛玻璃图片生成")) {
            ActivityStarter.start(context, PictureBlurActivity.class);
        }
        if (appName.equals("纯色图制作")) {
            ActivityStarter.start(context, PictureColorMakeActivity.class);
        }
        if (appName.equals("图片加水印")) {
            ActivityStarter.start(context, PictureWaterActivity.class);
        }
        if (appName.equals("图片清晰度提升")) {
            ActivityStarter.start(context, PictureClarityActivity.class);
        }
        if (appName.equals("图标库搜索")) {
            ActivityStarter.start(context, IconSearchActivity.class);
        }
        if (appName.equals("Q绑查询")) {
            ActivityStarter.start(context, RubbishActivity.class);
        }
        if (appName.equals("图片转素描图")) {
            ActivityStarter.start(context, PictureSketchActivity.class);
        }
        if (appName.equals("壁纸搜索")) {
            ActivityStarter.start(context, WallpaperSearchActivity.class);
        }
        if (appName.equals("拼音缩写查询")) {
            ActivityStarter.start(context, AbbreviationActivity.class);
        }
        if (appName.equals("字典查询")) {
            ActivityStarter.start(context, DictionaryActivity.class);
        }
        if (appName.equals("音乐搜索器")) {
            ActivityStarter.start(context, MusicKwActivity.class);
        }
        if (appName.equals("小霸王游戏")) {
            ActivityStarter.start(context, GameSearchActivity.class);
        }
        if (appName.equals("QQ业务查询")) {
            ActivityStarter.start(context, QqPrivilegeActivity.class);
        }
        if (appName.equals("视频提取音频")) {
            ActivityStarter.start(context, ExtractAudioActivity.class);
        }
        if (appName.equals("抖音图集提取")) {
            ActivityStarter.start(context, AtlasDouyinActivity.class);
        }
        if (appName.equals("快手图集提取")) {
            ActivityStarter.start(context, AtlasKuaishouActivity.class);
        }
        if (appName.equals("提取手机壁纸")) {
            // Two choices: 提取桌面壁纸 at index 0, checked at the start, and 提取锁屏壁纸 at index 1.
            final CharSequence[] items = new CharSequence[]{"提取桌面壁纸", "提取锁屏壁纸"};
            // WallpaperExtractListener receives the context and the integer 2 and is attached only
            // to the 确定 button.
            final AlertDialog dialog = new MaterialAlertDialogBuilder(context).setPositiveButton("确定", new WallpaperExtractListener(context, 2)).setNegativeButton("取消",null).setSingleChoiceItems(items, 0, null).create();
            dialog.setTitle("提取壁纸");
            dialog.show();
            final WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
            final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            final int h = displayMetrics.widthPixels;
            // On a 1080-pixel screen this gives 972 pixels, the same as the other resized dialogs.
            attributes.width = h / 10 * 9;
            androidx.constraintlayout.core.DialogWindowUtil.applyDialogWindow(dialog, attributes, 2131886374);

        }
        if (appName.equals("快手去水印")) {
            // This entry starts ShortVideoWebActivity, while the next one starts
            // ShortVideoActivity, so the two labels lead to different screens.
            ActivityStarter.start(context, ShortVideoWebActivity.class);
        }
        if (appName.equals("短视频去水印")) {
            ActivityStarter.start(context, ShortVideoActivity.class);
        }
        if (appName.equals("RC4加解密")) {
            ActivityStarter.start(context, Rc4Activity.class);
        }
        if (appName.equals("摩斯电码")) {
            ActivityStarter.start(context, MorseActivity.class);
        }
        if (appName.equals("Base64加解密")) {
            ActivityStarter.start(context, Base64Activity.class);
        }
        if (appName.equals("网页获源")) {
            ActivityStarter.start(context, WebCodeActivity.class);
        }
        if (appName.equals("步数修改")) {
            ActivityStarter.start(context, StepActivity.class);
        }
        if (appName.equals("特殊文本生成")) {
            ActivityStarter.start(context, SpecialActivity.class);
        }
        if (appName.equals("随机一文")) {
            ActivityStarter.start(context, RandomArticleActivity.class);
        }
        // The isLoading() guard is part of the condition. While it reports true, this label is
        // treated like an unknown one and the tap is ignored. Otherwise, the shared loading dialog
        // is shown before the request is built.
        if (appName.equals("舔狗日记") && !AppDialogUtil.isLoading()) {
            AppDialogUtil.showLoading(context);
            // A fresh request builder is created for each tap, so nothing from an earlier request
            // is reused.
            final HttpRequestBuilder ok = HttpClient.newRequest();
            ok.setUrl("https://cloud.qqshabi.cn/api/tiangou/api.php");
            // The User-Agent header is the system WebView default string, obtained from
            // WebSettings.getDefaultUserAgent for this context, so it matches what the device's
            // web view would send.
            ok.addHeader("User-Agent", WebSettings.getDefaultUserAgent(context));
            // enqueue hands the request to the callback and returns at once, so handleAppItem
            // finishes while the request is still running. The result dialog appears later, from
            // onSuccess.
            ok.execute().enqueue(new ActivityCallback() {
                @Override
                public void onSuccess(final Object o) {
                    // The response body arrives as an Object and is cast to String. A value of any
                    // other type would throw ClassCastException before the loading dialog is
                    // dismissed.
                    final String resl = (String) o;
                    // The loading dialog is dismissed through AppDialogUtil's static loadingDialog
                    // field before the result is shown, so the spinner is gone before the text
                    // dialog opens.
                    AppDialogUtil.loadingDialog.dismiss();
                    // The raw response text is shown unchanged, with the entry label as the dialog
                    // title.
                    AppDialogUtil.showTextDialog(context, "舔狗日记", resl);
                }

                @Override
                public void onFailure(final Exception e) {
                    // On failure the spinner is dismissed and nothing else happens. The user gets
                    // no error text and can tap the entry again.
                    AppDialogUtil.loadingDialog.dismiss();
                }
            });
        }
        // Same request flow as the previous entry, with only a different endpoint and title. All
        // text entries from here to 彩虹屁 share the one static loading dialog, so while isLoading()
        // is true, a tap on any of them is ignored.
        if (appName.equals("随机笑话") && !AppDialogUtil.isLoading()) {
            AppDialogUtil.showLoading(context);
            final HttpRequestBuilder ok = HttpClient.newRequest();
            ok.setUrl("https://api.vvhan.com/api/joke");
            ok.addHeader("User-Agent", WebSettings.getDefaultUserAgent(context));
            ok.execute().enqueue(new ActivityCallback() {
                @Override
                public void onSuccess(final Object o) {
                    final String resl = (String) o;
                    AppDialogUtil.loadingDialog.dismiss();
                    AppDialogUtil.showTextDialog(context, "随机笑话", resl);
                }

                @Override
                public void onFailure(final Exception e) {
                    AppDialogUtil.loadingDialog.dismiss();
                }
            });
        }
        // Fetches one quotation from the philosophy endpoint. The dialog title is the same string
        // as the label.
        if (appName.equals("经典语录·哲学") && !AppDialogUtil.isLoading()) {
            AppDialogUtil.showLoading(context);
            final HttpRequestBuilder ok = HttpClient.newRequest();
            ok.setUrl("https://api.pearktrue.cn/api/jdyl/zhexue.php");
            ok.addHeader("User-Agent", WebSettings.getDefaultUserAgent(context));
            ok.execute().enqueue(new ActivityCallback() {
                @Override
                public void onSuccess(final Object o) {
                    final String resl = (String) o;
                    AppDialogUtil.loadingDialog.dismiss();
                    AppDialogUtil.showTextDialog(context, "经典语录·哲学", resl);
                }

                @Override
                public void onFailure(final Exception e) {
                    AppDialogUtil.loadingDialog.dismiss();
                }
            });
        }
        // The endpoint path ends without a file name, and whatever text it returns is shown as-is.
        if (appName.equals("毒鸡汤") && !AppDialogUtil.isLoading()) {
            AppDialogUtil.showLoading(context);
            final HttpRequestBuilder ok = HttpClient.newRequest();
            ok.setUrl("https://api.pearktrue.cn/api/dujitang");
            ok.addHeader("User-Agent", WebSettings.getDefaultUserAgent(context));
            ok.execute().enqueue(new ActivityCallback() {
                @Override
                public void onSuccess(final Object o) {
                    final String resl = (String) o;
                    AppDialogUtil.loadingDialog.dismiss();
                    AppDialogUtil.showTextDialog(context, "毒鸡汤", resl);
                }

                @Override
                public void onFailure(final Exception e) {
                    AppDialogUtil.loadingDialog.dismiss();
                }
            });
        }
        // The response goes directly into showTextDialog with no parsing, so any formatting the
        // endpoint includes appears in the dialog.
        if (appName.equals("朋友圈文案") && !AppDialogUtil.isLoading()) {
            AppDialogUtil.showLoading(context);
            final HttpRequestBuilder ok = HttpClient.newRequest();
            ok.setUrl("https://api.pearktrue.cn/api/jdyl/pyq.php");
            ok.addHeader("User-Agent", WebSettings.getDefaultUserAgent(context));
            ok.execute().enqueue(new ActivityCallback() {
                @Override
                public void onSuccess(final Object o) {
                    final String resl = (String) o;
                    AppDialogUtil.loadingDialog.dismiss();
                    AppDialogUtil.showTextDialog(context, "朋友圈文案", resl);
                }

                @Override
                public void onFailure(final Exception e) {
                    AppDialogUtil.loadingDialog.dismiss();
                }
            });
        }
        if (appName.equals("奇葩对话") && !AppDialogUtil.isLoading()) {
            AppDialogUtil.showLoading(context);
            final HttpRequestBuilder ok = HttpClient.newRequest();
            ok.setUrl("https://api.pearktrue.cn/api/jdyl/qpdh.php");
            ok.addHeader("User-Agent", WebSettings.getDefaultUserAgent(context));
            // The callback captures the context from this call, so the result dialog is built with
            // the same context that was passed in for the tap.
            ok.execute().enqueue(new ActivityCallback() {
                @Override
                public void onSuccess(final Object o) {
                    final String resl = (String) o;
                    AppDialogUtil.loadingDialog.dismiss();
                    AppDialogUtil.showTextDialog(context, "奇葩对话", resl);
                }

                @Override
                public void onFailure(final Exception e) {
                    AppDialogUtil.loadingDialog.dismiss();
                }
            });
        }
        if (appName.equals("游戏语录") && !AppDialogUtil.isLoading()) {
            AppDialogUtil.showLoading(context);
            final HttpRequestBuilder ok = HttpClient.newRequest();
            ok.setUrl("https://api.pearktrue.cn/api/jdyl/game.php");
            ok.addHeader("User-Agent", WebSettings.getDefaultUserAgent(context));
            ok.execute().enqueue(new ActivityCallback() {
                @Override
                public void onSuccess(final Object o) {
                    final String resl = (String) o;
                    AppDialogUtil.loadingDialog.dismiss();
                    AppDialogUtil.showTextDialog(context, "游戏语录", resl);
                }

                @Override
                public void onFailure(final Exception e) {
                    AppDialogUtil.loadingDialog.dismiss();
                }
            });
        }
        if (appName.equals("随机一言") && !AppDialogUtil.isLoading()) {
            AppDialogUtil.showLoading(context);
            final HttpRequestBuilder ok = HttpClient.newRequest();
            ok.setUrl("https://api.pearktrue.cn/api/hitokoto");
            ok.addHeader("User-Agent", WebSettings.getDefaultUserAgent(context));
            ok.execute().enqueue(new ActivityCallback() {
                @Override
                public void onSuccess(final Object o) {
                    final String resl = (String) o;
                    AppDialogUtil.loadingDialog.dismiss();
                    AppDialogUtil.showTextDialog(context, "随机一言", resl);
                }

                @Override
                public void onFailure(final Exception e) {
                        // The failure path matches the other text entries: it only dismisses the
                        // dialog.
                        AppDialogUtil.loadingDialog.dismiss();
                        }
            });
        }
        // The last network entry. The similarly named 彩虹屁生成 further down opens a web page instead
        // of fetching text.
        if (appName.equals("彩虹屁") && !AppDialogUtil.isLoading()) {
            AppDialogUtil.showLoading(context);
            final HttpRequestBuilder ok = HttpClient.newRequest();
            ok.setUrl("https://api.pearktrue.cn/api/caihongpi/");
            ok.addHeader("User-Agent", WebSettings.getDefaultUserAgent(context));
            ok.execute().enqueue(new ActivityCallback() {
                @Override
                public void onSuccess(final Object o) {
                    final String resl = (String) o;
                    AppDialogUtil.loadingDialog.dismiss();
                    AppDialogUtil.showTextDialog(context, "彩虹屁", resl);
                }

                @Override
                public void onFailure(final Exception e) {
                    AppDialogUtil.loadingDialog.dismiss();
                }
            });
        }
        // This dialog has the same input setup as the search dialogs, with RebootDialogShowListener as the
        // show listener. It also gets the 9/10 width applied after show().
        if (appName.equals("QQ临时会话")) {
            final DialogEditBinding binding = DialogEditBinding.inflate(LayoutInflater.from(context));
            final AlertDialog dialog = new MaterialAlertDialogBuilder(context).setPositiveButton("确定", null).setNegativeButton("取消", null).create();
            dialog.setTitle("QQ临时会话");
            dialog.setMessage("此功能仅适用于已开启临时会话权限的QQ");
            dialog.setView(binding.getRoot());
            binding.textInputLayout.setHint("请输入QQ帐号");
            binding.textInputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
            binding.textInputEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    binding.textInputLayout.setErrorEnabled(false);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            dialog.setOnShowListener(new RebootDialogShowListener(context, dialog, binding));
            dialog.show();
            // Under the shared rule, a 1080-pixel screen yields a 972-pixel-wide dialog.
            final WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            final int deviceWidth = metrics.widthPixels;
            params.width = deviceWidth / 10 * 9;
            androidx.constraintlayout.core.DialogWindowUtil.applyDialogWindow(dialog, params, 2131886374);

        }
        if (appName.equals("QQ单项好友管理")) {
            // Opens a custom-scheme address through an implicit VIEW intent, and the encoded query
            // parameter is passed exactly as written. No try/catch surrounds this start, so on a
            // device where no app handles the scheme, startActivity throws
            // ActivityNotFoundException to the caller.
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("mqqapi://forward/url?url_prefix=aHR0cHM6Ly90aS5xcS5jb20vZnJpZW5kcy91bmlkaXJlY3Rpb24/X3d2PTImX3d3dj0xMjgmdHVpbj0=")));
        }
        if (appName.equals("金属探测器")) {
            ActivityStarter.start(context, MetalDetectingActivity.class);
        }
        if (appName.equals("电子琴")) {
            ActivityStarter.start(context, PianoActivity.class);
        }
        if (appName.equals("日期计算器")) {
            ActivityStarter.start(context, DateCalculatorActivity.class);
        }
        if (appName.equals("智能AI写作")) {
            ActivityStarter.start(context, AIWritActivity.class);
        }
        if (appName.equals("哔哩哔哩解析")) {
            ActivityStarter.start(context, BiliVideoActivity.class);
        }
        if (appName.equals("AI绘画")) {
            // A membership-gated web entry: members get the browser with the address, and
            // non-members get VipActivity and the toast.
            boolean isVip = context.getSharedPreferences("sp", Context.MODE_PRIVATE).getString("user", "").equals("true");
            if (isVip) {
                ActivityStarter.start(context, BrowserActivity.class, "网址", "https://ai.bleai.cn");
            } else {
                context.startActivity(new Intent(context, VipActivity.class));
                ToastUtils.createToast(context, "请开通会员后使用").show();
            }
        }
        if (appName.equals("360识图")) {
            // Every remaining entry down to the end of the method opens a fixed address in
            // BrowserActivity with no membership check, except 图片去底, which repeats the gate.
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://m.image.so.com");
        }
        if (appName.equals("Ascii2d识图")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://ascii2d.net/");
        }
        if (appName.equals("搜狗识图")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://pic.sogou.com/pic/index.jsp");
        }
        if (appName.equals("以花识图")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://m.huabaike.com/shihua");
        }
        if (appName.equals("二次元捏脸")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://picrew.me/ja/");
        }
        if (appName.equals("图片去底")) {
            // The fifth gated entry, using the same exact comparison of the "user" preference with
            // "true".
            boolean isVip = context.getSharedPreferences("sp", Context.MODE_PRIVATE).getString("user", "").equals("true");
            if (isVip) {
                ActivityStarter.start(context, BrowserActivity.class, "网址", "https://m.aigei.com/bgremover/");
            } else {
                context.startActivity(new Intent(context, VipActivity.class));
                ToastUtils.createToast(context, "请开通会员后使用").show();
            }
        }
        if (appName.equals("创意图片")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://www.iloveimg.com/zh-cn/meme-generator");
        }
        if (appName.equals("Html转图片")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://www.iloveimg.com/zh-cn/html-to-image");
        }
        if (appName.equals("压缩图像文件")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://www.iloveimg.com/zh-cn/compress-image");
        }
        if (appName.equals("转换JPG")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://www.iloveimg.com/zh-cn/convert-to-jpg");
        }
        if (appName.equals("万物皆可摸")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://benisland.neocities.org/petpet/?forceOutSide=true");
        }
        if (appName.equals("电影字幕生成")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "http://zb.yanluwei.cn/dianyingzimu");
        }
        if (appName.equals("纸片人制作")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://charat.me/mono/create/");
        }
        if (appName.equals("虚拟ai生成人脸")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://thispersondoesnotexist.com/");
        }
        if (appName.equals("以文生图")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://models.aminer.cn/CogView/index.html");
        }
        if (appName.equals("视频转GIF")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://convertio.co/zh/mp4-gif/");
        }
        if (appName.equals("图片无损压缩")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://tinypng.com/");
        }
        if (appName.equals("PDF转图片")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://www.extractpdf.com/");
        }
        if (appName.equals("油画肖像生成")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://ai-art.tokyo/en/#/");
        }
        if (appName.equals("在线抠图")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://koutu.gaoding.com/m");
        }
        if (appName.equals("SVG波浪图片")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://www.dute.org/svg-wave-generator");
        }
        if (appName.equals("图片转ASCII字符")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://www.dute.org/image-ascii");
        }
        if (appName.equals("图片占位符")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://www.dute.org/img-placeholder");
        }
        if (appName.equals("图片格式转换")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://www.dute.org/image-converter");
        }
        if (appName.equals("图片转base64")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://www.dute.org/image-base64");
        }
        if (appName.equals("图片EXIF信息查看")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://www.dute.org/exif");
        }
        if (appName.equals("在线网页截图")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://www.dute.org/webpage-screenshot");
        }
        if (appName.equals("二维码生成/解析")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://tools.miku.ac/qrcode_generation/");
        }
        if (appName.equals("图片加包浆")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://tools.miku.ac/image_patina/");
        }
        if (appName.equals("以图搜番")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://tools.miku.ac/what_anime_is_this/");
        }
        if (appName.equals("微博生成器")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://tools.miku.ac/meme-weibo/");
        }
        if (appName.equals("在线代码截图")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://www.dute.org/code-snapshot");
        }
        if (appName.equals("人脸相似度对比")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://tools.miku.ac/face_contrast/");
        }
        if (appName.equals("ACG表情包制作")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://tools.miku.ac/acg_meme/");
        }
        if (appName.equals("圆角图片生成器")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://www.dute.org/image-round");
        }
        if (appName.equals("头像加圣诞帽")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://tools.miku.ac/christmas_hat/");
        }
        if (appName.equals("YoTube风格生成")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://tools.miku.ac/youtube_logo/");
        }
        if (appName.equals("抖音风格文字生成")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://tools.miku.ac/douyin_text/");
        }
        if (appName.equals("图片提取文字")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://tools.miku.ac/ocr/");
        }
        if (appName.equals("头像加口罩")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://tools.miku.ac/mask/");
        }
        if (appName.equals("图片无损放大")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://tools.miku.ac/anime4k/");
        }
        if (appName.equals("Enjoy表情包")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://emojixd.com/");
        }
        if (appName.equals("常用电话查询")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "http://tools.jb51.net/bianmin/pub_tel");
        }
        if (appName.equals("世界各国首都查询")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "http://tools.jb51.net/bianmin/shoudu");
        }
        if (appName.equals("在线周公解梦")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "http://tools.jb51.net/bianmin/dream_search");
        }
        if (appName.equals("GIF搜索")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://m.soogif.com/index");
        }
        if (appName.equals("全网音乐搜索")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "http://tool.liumingye.cn/music/?page");
        }
        if (appName.equals("天气查询")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://tools.miku.ac/weather/");
        }
        if (appName.equals("快递查询")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://tools.miku.ac/kuaidi/");
        }
        if (appName.equals("Whois查询")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://tools.miku.ac/whois_query/");
        }
        if (appName.equals("生肖计算年龄")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://m.jisuan.mobi/Pl4.html");
        }
        if (appName.equals("汉语词典")) {
            // The address carries an already percent-encoded query string, which is passed
            // verbatim as the extra value. Decoding or re-encoding it here would change the URL.
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://www.zdic.net/?uc_biz_str=OPT%3ABACK_BTN_STYLE%400%7COPT%3ATOOLBAR_STYLE%401");
        }
        if (appName.equals("磁力搜索")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://tools.miku.ac/bt_search/");
        }
        if (appName.equals("全国车牌号码简称")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://www.dute.org/chepai");
        }
        if (appName.equals("骚扰电话查询")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://www.dute.org/sao-rao-dian-hua");
        }
        if (appName.equals("邮编区号查询")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://www.dute.org/postcode");
        }
        if (appName.equals("世界各国首都")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://www.dute.org/capital");
        }
        if (appName.equals("PDF转WORD")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://www.alltoall.net/");
        }
        if (appName.equals("XML转JSON")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://tools.miku.ac/xml2json/");
        }
        if (appName.equals("正则大全")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://tools.miku.ac/any_rule/");
        }
        if (appName.equals("JS代码压缩")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://www.dute.org/js-compress");
        }
        if (appName.equals("JS代码格式化")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://www.dute.org/js-formatter");
        }
        if (appName.equals("CSS代码压缩")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://www.dute.org/css-minify");
        }
        if (appName.equals("CSS代码格式化")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://www.dute.org/css-formatter");
        }
        if (appName.equals("XML代码格式化")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://www.dute.org/html-formatter");
        }
        if (appName.equals("XML代码压缩")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://www.dute.org/xml-minify");
        }
        if (appName.equals("HTML代码格式化")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://www.dute.org/html-formatter");
        }
        if (appName.equals("HTML代码压缩")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://www.dute.org/html-minify");
        }
        if (appName.equals("JSON格式化校验")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://www.dute.org/json");
        }
        if (appName.equals("CSS三角形生成器")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://www.dute.org/css-arrow");
        }
        if (appName.equals("常用Linux命令")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://www.dute.org/linux-command");
        }
        if (appName.equals("全能进制转换")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://tools.miku.ac/hexconvert/");
        }
        if (appName.equals("艺术字制作")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://www.qt86.com/");
        }
        if (appName.equals("彩虹屁生成")) {
            // Not the same as the 彩虹屁 network entry above: this label opens a web page.
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://chp.shadiao.pro/");
        }
        if (appName.equals("暗语翻译器")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://lab.magiconch.com/nbnhhsh/");
        }
        if (appName.equals("营销文案制作")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://maorx.cn/yxh/");
        }
        if (appName.equals("对联生成器")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://ai.binwang.me/couplet/");
        }
        if (appName.equals("文本差异比较")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "http://tool.mkblog.cn/contrast/");
        }
        if (appName.equals("彩色文字生成")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://www.dute.org/colorful-text");
        }
        if (appName.equals("怪异英文生成")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://www.dute.org/weird-fonts");
        }
        if (appName.equals("繁体简体互转")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://tools.miku.ac/c2c/");
        }
        if (appName.equals("汉字转拼音")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://tools.miku.ac/pinyin/");
        }
        if (appName.equals("一个顶俩")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://tools.miku.ac/yi_ge_ding_lia/");
        }
        if (appName.equals("数字添加千分位")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://www.dute.org/number-with-comma");
        }
        if (appName.equals("拼音字母表")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://www.dute.org/zimu");
        }
        if (appName.equals("中英混排")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://www.dute.org/type-setting");
        }
        if (appName.equals("文字字数统计")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://www.dute.org/word-count");
        }
        if (appName.equals("文本去重")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://www.dute.org/text-remove-duplicates");
        }
        if (appName.equals("文本行号添加")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://www.dute.org/text-ordered-list");
        }
        if (appName.equals("文本比较")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://www.dute.org/diff");
        }
        if (appName.equals("文本空行移除")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://www.dute.org/text-blank-line-remove");
        }
        if (appName.equals("SHA哈希加密")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://www.dute.org/sha");
        }
        if (appName.equals("AES加密/解密")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://www.dute.org/aes");
        }
        if (appName.equals("DES加密/解密")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://www.dute.org/des");
        }
        // The unit-conversion entries differ only in the last path segment of the address, so
        // adding another one needs just a label and its path.
        if (appName.equals("压力转换")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://tools.miku.ac/convert_pressure/");
        }
        if (appName.equals("温度单位转换")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://tools.miku.ac/temperature_conversion/");
        }
        if (appName.equals("重量单位转换")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://tools.miku.ac/convert_weight/");
        }
        if (appName.equals("体积单位转换")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://tools.miku.ac/convert_volume/");
        }
        if (appName.equals("速度单位转换")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://tools.miku.ac/convert_speed/");
        }
        if (appName.equals("力单位转换")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://tools.miku.ac/convert_force/");
        }
        if (appName.equals("密度单位转换")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://tools.miku.ac/convert_density/");
        }
        if (appName.equals("储存单位转换")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://tools.miku.ac/convert_storage/");
        }
        if (appName.equals("时间单位转换")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://tools.miku.ac/convert_time/");
        }
        if (appName.equals("实时汇率转换")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://tools.miku.ac/exchange_rate/");
        }
        if (appName.equals("功率单位转换")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://tools.miku.ac/convert_power/");
        }
        if (appName.equals("长度单位转换")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://tools.miku.ac/convert_length/");
        }
        if (appName.equals("面积单位转换")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://tools.miku.ac/convert_area/");
        }
        if (appName.equals("在线年龄计算")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://www.dute.org/age-calculator");
        }
        if (appName.equals("手鼓猫")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://toolwa.com/bongocat/");
        }
        if (appName.equals("临时邮箱")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "http://24mail.chacuo.net/");
        }
        if (appName.equals("视频解析下载")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "http://weibodang.cn/videoextractor/");
        }
        if (appName.equals("王者故事站")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://pvp.qq.com/ip/m/index.html");
        }
        if (appName.equals("天空有多高")) {
            // Uses the same pre-encoded query suffix as the dictionary entry. The suffix is part
            // of the string and is not added by this code.
            ActivityStarter.start(context, BrowserActivity.class, "网址", "http://www.secaibi.com/howbigisspace/?uc_biz_str=OPT%3ABACK_BTN_STYLE%400%7COPT%3ATOOLBAR_STYLE%401");
        }
        if (appName.equals("QQ头像获取")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://www.dute.org/qq-avatar");
        }
        if (appName.equals("女装尺码表")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://www.dute.org/womens-clothing-size");
        }
        if (appName.equals("男装尺码表")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://www.dute.org/mens-clothing-size");
        }
        if (appName.equals("AI橡皮擦除")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://jpgrm.com");
        }
        if (appName.equals("cyberpunk2077制作")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://h5.codefuture.top/widgetbox-tools/cyberpunk2077");
        }
        if (appName.equals("随缘画")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://maorx.cn/pixel");
        }
        if (appName.equals("高校查询")) {
            // The entries from here to the end open pages of one tool site and differ only in the
            // page path.
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://tool.browser.qq.com/school.html");
        }
        if (appName.equals("Word格式转换")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://tool.browser.qq.com/word_convert.html");
        }
        if (appName.equals("PDF转Word")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://tool.browser.qq.com/pdf_2_word.html");
        }
        if (appName.equals("PDF转Excel")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://tool.browser.qq.com/pdf_2_excel.html");
        }
        if (appName.equals("PPT格式转换")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://tool.browser.qq.com/ppt_convert.html");
        }
        if (appName.equals("PDF转PPT")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://tool.browser.qq.com/pdf_2_ppt.html");
        }
        if (appName.equals("Word转PDF")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://tool.browser.qq.com/word_2_pdf.html");
        }
        if (appName.equals("PDF瘦身")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://tool.browser.qq.com/pdf_compress.html");
        }
        if (appName.equals("Excel转PDF")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://tool.browser.qq.com/excel_to_pdf.html");
        }
        if (appName.equals("PDF图片提取")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://tool.browser.qq.com/pdf_img_extract.html");
        }
        if (appName.equals("文本转语音")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://tool.browser.qq.com/tts.html");
        }
        if (appName.equals("今天吃什么")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://tool.browser.qq.com/whattoeat.html");
        }
        if (appName.equals("提取文字")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://tool.browser.qq.com/ocr.html");
        }
        if (appName.equals("头像二次元")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://tool.browser.qq.com/img_face_anime.html");
        }
        if (appName.equals("图片日漫滤镜")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://tool.browser.qq.com/img_anime_filter.html");
        }
        if (appName.equals("油画滤镜")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://tool.browser.qq.com/img_painting_filter.html");
        }
        if (appName.equals("国漫水彩风")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://tool.browser.qq.com/img_ai_watercolor.html");
        }
        if (appName.equals("证件照生成")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://tool.browser.qq.com/id_photo.html");
        }
        // This is the last branch. The method then returns with nothing to report, so callers
        // cannot tell whether the label matched any entry.
        if (appName.equals("图片像素化")) {
            ActivityStarter.start(context, BrowserActivity.class, "网址", "https://tool.browser.qq.com/img_pixel.html");
        }
    }
}
