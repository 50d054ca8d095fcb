/*
 * Builds a screen that sorts tool names into seven expandable sections, each shown as chips whose
 * text is passed to ChipLauncher when tapped. initActivity styles the system bars, fills every
 * ChipGroup from its matching static title array, then restores each section's open or closed
 * state from the "sp" preferences file. Tapping a section header runs showhide, which animates the
 * card, rotates its arrow and saves the new state under the same key ("1" to "7") that visibilty
 * reads, so the choice survives restarts. The toolbar menu opens SearchToolActivity.
 */
package com.renvevio.app.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.transition.ChangeBounds;
import androidx.transition.TransitionManager;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.R;
import com.renvevio.app.application.Application;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityToolsBinding;

import app.dialog.ChipLauncher;

public class ToolsActivity extends BaseActivity<ActivityToolsBinding> {
    /**
     * Each entry becomes one chip in oneGroup, and its exact text is the string later handed to
     * ChipLauncher.launch, so renaming an entry changes what a tap sends. The arrays are public,
     * static and mutable, but edits made after initActivity do not change chips already built.
     */
    public static String[] title1 = new String[]{"随机美女视频", "爱盘搜", "刻度尺", "指南针", "量角器", "分贝仪", "水平仪", "简易画板", "历史上的今天", "每日早报", "Google翻译", "LED滚动字幕", "IPTV电视直播", "时间屏幕", "壁纸大全", "头像大全", "视频壁纸大全", "热搜榜单", "影视大全", "APK.1安装器",};
    public static String[] title2 = new String[]{"软件管理", "电量伪装", "高级重启", "隐藏状态栏/导航栏", "DPI修改", "系统界面调节", "桌面视频壁纸", "屏幕坏点检测", "查看设备信息", "系统字体大小调节", "模拟刘海屏",};
    public static String[] title3 = new String[]{"王者一图识英雄", "AI绘画", "二维码生成", "小人举牌生成", "Bing每日一图", "视频转Gif", "图片取色", "九宫格切图", "隐藏图制作", "图片转链接", "图片压缩", "图片文字化", "图片转素描图", "图片黑白化", "毛玻璃图片生成", "图片加水印", "头像二次元", "图片日漫滤镜", "油画滤镜", "国漫水彩风", "证件照生成", "图片像素化", "AI橡皮擦除", "cyberpunk2077制作", "随缘画", "图片清晰度提升", "360识图", "Ascii2d识图", "搜狗识图", "以花识图", "二次元捏脸", "图片去底", "创意图片", "Html转图片", "压缩图像文件", "转换JPG", "万物皆可摸", "电影字幕生成", "纸片人制作", "虚拟ai生成人脸", "以文生图", "视频转GIF", "图片无损压缩", "PDF转图片", "油画肖像生成", "在线抠图", "SVG波浪图片", "图片转ASCII字符", "图片占位符", "图片格式转换", "图片转base64", "图片EXIF信息查看", "在线网页截图", "二维码生成/解析", "图片加包浆", "以图搜番", "微博生成器", "在线代码截图", "人脸相似度对比", "ACG表情包制作", "圆角图片生成器", "头像加圣诞帽", "YoTube风格生成", "抖音风格文字生成", "图片提取文字", "头像加口罩", "图片无损放大", "Enjoy表情包", "纯色图制作",};
    /**
     * A title can appear in more than one array (影视大全 is also in title1); each occurrence makes
     * its own chip, and both send the same text to ChipLauncher.
     */
    public static String[] title4 = new String[]{"王者最低战力查询", "影视大全", "影视大全2", "Q绑查询", "QQ业务查询", "图标库搜索", "壁纸搜索", "高校查询", "音乐搜索器", "小霸王游戏", "字典查询", "拼音缩写查询", "表情包搜索", "常用电话查询", "世界各国首都查询", "在线周公解梦", "GIF搜索", "全网音乐搜索", "天气查询", "快递查询", "Whois查询", "生肖计算年龄", "汉语词典", "磁力搜索", "全国车牌号码简称", "骚扰电话查询", "邮编区号查询", "世界各国首都", "PDF转WORD", "网盘搜索",};
    public static String[] title5 = new String[]{"提取手机壁纸", "视频提取音频", "哔哩哔哩解析", "快手去水印", "短视频去水印", "抖音图集提取", "快手图集提取", "资源嗅探", "QQ头像获取", "视频解析下载", "XML转JSON", "正则大全", "JS代码压缩", "JS代码格式化", "CSS代码压缩", "CSS代码格式化", "XML代码格式化", "XML代码压缩", "HTML代码格式化", "HTML代码压缩", "JSON格式化校验", "CSS三角形生成器", "常用Linux命令", "全能进制转换",};
    public static String[] title6 = new String[]{"网页获源", "RC4加解密", "Base64加解密", "摩斯电码", "智能AI写作", "随机一文", "彩虹屁", "毒鸡汤", "随机一言", "奇葩对话", "游戏语录", "朋友圈文案", "舔狗日记", "随机笑话", "经典语录·哲学", "特殊文本生成", "文本转语音", "今天吃什么", "提取文字", "艺术字制作", "彩虹屁生成", "暗语翻译器", "营销文案制作", "对联生成器", "文本差异比较", "彩色文字生成", "怪异英文生成", "繁体简体互转", "汉字转拼音", "一个顶俩", "数字添加千分位", "拼音字母表", "中英混排", "文字字数统计", "文本去重", "文本行号添加", "文本比较", "文本空行移除", "SHA哈希加密", "AES加密/解密", "DES加密/解密",};

    public static String[] title7 = new String[]{"QQ临时会话", "步数修改", "QQ单项好友管理", "搜索隐藏QQ", "搜索隐藏Q群", "金属探测器", "电子琴", "日期计算器", "随机数生成", "Word格式转换", "PDF转图片", "PDF转Word", "PDF转Excel", "PPT格式转换", "PDF转PPT", "Word转PDF", "PDF瘦身", "Excel转PDF", "PDF图片提取", "压力转换", "温度单位转换", "重量单位转换", "体积单位转换", "速度单位转换", "力单位转换", "密度单位转换", "储存单位转换", "时间单位转换", "实时汇率转换", "功率单位转换", "长度单位转换", "面积单位转换", "在线年龄计算", "手鼓猫", "临时邮箱", "王者故事站", "天空有多高", "女装尺码表", "男装尺码表",};

    private void onBackClick(View v) {
        onBackPressed();
    }

    /**
     * Inflates one chip per string, in array order. The group is passed as parent with
     * attachToRoot false, so the chip gets the group's layout params but joins the group only
     * through addView. An empty array leaves the group empty.
     */
    private void initChipGroup(ChipGroup group, String[] strings) {
        for (String title : strings) {
            Chip chip = (Chip) getLayoutInflater().inflate(R.layout.chip_accent, group, false);
            chip.setText(title);
            // The lambda captures this chip, so the text that is launched is read from the chip at
            // click time, not from the array.
            chip.setOnClickListener(v -> {
                launchChipTool(chip, v);
            });
            group.addView(chip);
        }
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.titleBar(binding.toolbar);
        immersionBar.statusBarColor(android.R.color.transparent);
        immersionBar.transparentStatusBar();
        // Dark status-bar text and nav icons are used unless uiMode equals exactly
        // UI_MODE_NIGHT_YES | UI_MODE_TYPE_NORMAL (0x20 | 0x01 = 0x21). Any other combination,
        // including night mode with a different UI type, is treated as day.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
        immersionBar.init();

        binding.ctl.setTitle("全部工具");
        binding.ctl.setSubtitle("汇聚超多实用工具");
        binding.toolbar.setNavigationOnClickListener(v -> {
            onBackClick(v);
        });

        context.getSharedPreferences("visibilty", MODE_PRIVATE);
        int i = Application.status;
        initChipGroup(binding.oneGroup, title1);
        initChipGroup(binding.twoGroup, title2);
        initChipGroup(binding.threeGroup, title3);
        initChipGroup(binding.fourGroup, title4);
        initChipGroup(binding.fiveGroup, title5);
        initChipGroup(binding.sixGroup, title6);
        initChipGroup(binding.sevenGroup, title7);

        // The key string given for each section must match the one its toggle passes to showhide,
        // or restoring and toggling would read and write different entries.
        visibilty(binding.oneCard, binding.oneGo, "1");
        visibilty(binding.twoCard, binding.twoGo, "2");
        visibilty(binding.threeCard, binding.threeGo, "3");
        visibilty(binding.fourCard, binding.fourGo, "4");
        visibilty(binding.fiveCard, binding.fiveGo, "5");
        visibilty(binding.sixCard, binding.sixGo, "6");
        visibilty(binding.sevenCard, binding.sevenGo, "7");

        // The header row is the tap target, while the card and its arrow view are what change.
        binding.one.setOnClickListener(v -> {

            toggleOneCard(v);
        });

        binding.two.setOnClickListener(v -> {

            toggleTwoCard(v);
        });

        binding.three.setOnClickListener(v -> {

            toggleThreeCard(v);
        });

        binding.four.setOnClickListener(v -> {

            toggleFourCard(v);
        });

        binding.five.setOnClickListener(v -> {

            toggleFiveCard(v);
        });

        binding.six.setOnClickListener(v -> {

            toggleSixCard(v);
        });

        binding.seven.setOnClickListener(v -> {

            toggleSevenCard(v);
        });

        // The return value of openSearchTool tells the toolbar whether the click was consumed.
        binding.toolbar.setOnMenuItemClickListener(item -> {

            return openSearchTool(item);
        });
    }

    private void toggleOneCard(View v) {
        showhide(binding.oneCard, binding.oneGo, "1");
    }

    private void toggleTwoCard(View v) {
        showhide(binding.twoCard, binding.twoGo, "2");
    }

    private void toggleThreeCard(View v) {
        showhide(binding.threeCard, binding.threeGo, "3");
    }

    private void toggleFourCard(View v) {
        showhide(binding.fourCard, binding.fourGo, "4");
    }

    private void toggleFiveCard(View v) {
        showhide(binding.fiveCard, binding.fiveGo, "5");
    }

    private void toggleSixCard(View v) {
        showhide(binding.sixCard, binding.sixGo, "6");
    }

    private void toggleSevenCard(View v) {
        showhide(binding.sevenCard, binding.sevenGo, "7");
    }

    /**
     * Matches the menu item by its displayed title rather than by its id, so the title must equal
     * this string exactly. It returns false for every item, even after starting the search screen,
     * which reports the click as not handled.
     */
    private boolean openSearchTool(MenuItem item) {
        if (((String) item.getTitle()).equals("搜索工具")) {
            Intent i = new Intent(context, SearchToolActivity.class);
            startActivity(i);
        }
        return false;
    }

    /**
     * The clicked view is ignored. The chip's current text, converted with String.valueOf, is the
     * only input ChipLauncher receives.
     */
    private void launchChipTool(Chip chip, View v) {
        ChipLauncher.launch(context, String.valueOf(chip.getText()));
    }

    /**
     * Toggles one section. A visible card is hidden and its arrow turned from 90 to 0 degrees. A
     * hidden card is shown and its arrow turned from 0 to 90. The new state is saved under key s.
     */
    private void showhide(View view, View go, String s) {
        SharedPreferences.Editor editor;
        if (view.getVisibility() == View.VISIBLE) {
            // beginDelayedTransition must run before the visibility change so that ChangeBounds
            // captures the old layout and animates the other views moving into or out of the freed
            // space.
            TransitionManager.beginDelayedTransition(binding.getRoot(), new ChangeBounds());
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(go, "rotation", 90, 0);
            objectAnimator.setDuration(400);
            objectAnimator.start();
            view.setVisibility(View.GONE);

            editor = getSharedPreferences("sp", MODE_PRIVATE).edit().putBoolean(s, false);
        } else {
            TransitionManager.beginDelayedTransition(binding.getRoot(), new ChangeBounds());
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(go, "rotation", 0, 90);
            objectAnimator.setDuration(400);
            objectAnimator.start();
            view.setVisibility(View.VISIBLE);

            editor = getSharedPreferences("sp", MODE_PRIVATE).edit().putBoolean(s, true);
        }

        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a later visibilty call in the same process already sees the new value.
        editor.apply();
    }

    /**
     * Restores a section without animation. A missing key defaults to true, so every section
     * starts expanded. A duration of 0 snaps the arrow straight to its end angle: 90 when open, 0
     * when closed.
     */
    private void visibilty(View view, View go, String s) {
        SharedPreferences.Editor editor;
        if (getSharedPreferences("sp", MODE_PRIVATE).getBoolean(s, true)) {
            view.setVisibility(View.VISIBLE);
            ObjectAnimator animator = ObjectAnimator.ofFloat(go, "rotation", 0, 90);
            animator.setDuration(0);
            animator.start();

            // Writes back the value just read, so after the first launch every key exists in the
            // file.
            editor = getSharedPreferences("sp", MODE_PRIVATE).edit().putBoolean(s, true);
        } else {
            view.setVisibility(View.GONE);
            ObjectAnimator animator = ObjectAnimator.ofFloat(go, "rotation", 90, 0);
            animator.setDuration(0);
            animator.start();
            editor = getSharedPreferences("sp", MODE_PRIVATE).edit().putBoolean(s, false);
        }

        editor.apply();
    }

    // Static forwarders for the shared click dispatchers
    public static void launchChipTool(ToolsActivity activity, Chip chip, View v) { activity.launchChipTool(chip, v); }
    /**
     * Each forwarder calls the private instance method on the given activity. Static entries exist
     * only for chips, back, and cards two, five, six and seven.
     */
    public static void onBackClick(ToolsActivity activity, View v) { activity.onBackClick(v); }
    public static void toggleTwoCard(ToolsActivity activity, View v) { activity.toggleTwoCard(v); }
    public static void toggleFiveCard(ToolsActivity activity, View v) { activity.toggleFiveCard(v); }
    public static void toggleSixCard(ToolsActivity activity, View v) { activity.toggleSixCard(v); }
    public static void toggleSevenCard(ToolsActivity activity, View v) { activity.toggleSevenCard(v); }
}
