/*
 * Turns pasted text into a playable video. A parse click pulls a URL from the input field and runs
 * UrlUtils.resolveUrl on an IO thread. On the main thread it then tries the parser that
 * ParserFactory matches. A source URL from that parser plays in the video view; otherwise the URL
 * loads in the WebView, whose HTML callback decodes a video URL in the background and plays it.
 * Both paths rebuild the controller's components before starting playback, and their subscriptions
 * share one CompositeDisposable.
 */
package com.renvevio.app.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityShortVideoWebBinding;

import app.info.AppDialogUtil;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import parser.ParserFactory;
import parser.VideoInfo;
import parser.VideoParser;
import parser.VideoParserListener;
import toast.ToastUtils;
import util.UrlUtils;
import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;

public class ShortVideoWebActivity extends BaseActivity<ActivityShortVideoWebBinding> {

    /**
     * Cleared at the start of every parse click and in onDestroy, which disposes both pending URL
     * resolution and pending HTML decoding, so only the latest click's work reaches the views.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final ParserFactory parserFactory = new ParserFactory();
    /**
     * Replaced on each parse click and null when no parser matches; parseData dereferences it, so
     * callers must check for null first, as the click handler does.
     */
    private VideoParser mParser;
    //控制器
    private StandardVideoController controller;

    private String video_url = "";

    // 导航栏返回图标点击事件
    private void NavigationOnClick(View view) {
        onBackPressed();
    }

    // 使用匹配到的解析器解析，成功返回true
    private boolean parseData(final String url) {
        // The boolean comes straight from the parser; each listener callback switches to the UI
        // thread with runOnUiThread before it touches toasts, the WebView or the player.
        return mParser.parse(url, new VideoParserListener() {
            @Override
            public void onError(final String error) {
                runOnUiThread(() -> {
                    if (binding != null) {
                        ToastUtils.makeText(context, error).show();
                    }
                });

            }

            @Override
            public void onResult(final VideoInfo result) {
                runOnUiThread(() -> {
                    // With no source URL the original link goes to the WebView, so the HTML
                    // callback set in initActivity gets a second chance to find the video.
                    if (TextUtils.isEmpty(result.getSourceUrl())) {
                        if (binding != null) {
                            binding.webView.loadUrl(url);
                        }
                        return;
                    }
                    video_url = result.getSourceUrl();
                    binding.videoview.setUrl(video_url);
                    // Components are cleared and re-added so the title view shows the current
                    // input text before playback starts.
                    controller.removeAllControlComponent();
                    controller.addDefaultControlComponent(binding.textInputEditText.getText().toString(), false);
                    binding.videoview.start();
                });
            }
        });

    }

    // 解析图标点击事件
    private void ParseOnClick(View view) {
        // Blank input stops here with a toast, before the keyboard is hidden or any parser is
        // chosen.
        if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
            ToastUtils.makeText(context, "输入不能为空").show();
            return;
        }
        // 隐藏键盘
        AppDialogUtil.hideKeyboard(this);
        // 提取连接
        String url = UrlUtils.extractUrl(String.valueOf(binding.textInputEditText.getText()));
        // 匹配解析器，没有匹配时为null
        mParser = parserFactory.getParser(url);
        compositeDisposable.clear();
        // The emission runs on the IO scheduler and the result arrives on the main thread, so
        // parseData and loadWebUrl always run on the UI thread.
        Disposable subscribe = Flowable.create((FlowableOnSubscribe<String>) emitter -> {
                    emitter.onNext(UrlUtils.resolveUrl(url));
                    emitter.onComplete();
                }, BackpressureStrategy.BUFFER)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(resolvedUrl -> {
                    // 有解析器且解析成功返回true
                    boolean result = mParser != null && parseData(resolvedUrl);
                    // 如果没有解析器，则加载链接在WebView
                    if (!result) {
                        // Reached both when no parser matched and when the matched parser returned
                        // false.
                        loadWebUrl(resolvedUrl);
                    }
                });
        compositeDisposable.add(subscribe);
    }

    // 加载网页链接
    private void loadWebUrl(String url) {
        binding.webView.loadUrl(url);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released after super.onDestroy, and the disposables are cleared next so no
        // late result restarts it.
        binding.videoview.release();
        compositeDisposable.clear();
    }

    /**
     * Status bar and navigation icons are dark unless uiMode equals exactly UI_MODE_NIGHT_YES
     * combined with UI_MODE_TYPE_NORMAL; any other combination, including other night-mode flags,
     * counts as light.
     */
    @Override
    public void initActivity(Bundle savedInstanceState) {
        //沉浸状态栏
        ImmersionBar.with(this).titleBar(binding.toolbar).statusBarColor(android.R.color.transparent).transparentStatusBar().statusBarDarkFont(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL)).navigationBarDarkIcon(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL)).init();

        setSupportActionBar(binding.toolbar);
        // 设置主标题
        binding.ctl.setTitle("抖音/快手去水印");
        // 设置副标题
        binding.ctl.setSubtitle("解析下载抖音/快手无水印视频");
        // 返回键单击事件
        binding.toolbar.setNavigationOnClickListener(this::NavigationOnClick);

        // 设置视频控制器
        binding.videoview.setPlayerFactory(ExoMediaPlayerFactory.create());
        // These six components are the initial set; each parse or HTML result replaces them
        // through removeAllControlComponent and addDefaultControlComponent.
        controller = new StandardVideoController(this);

        controller.addControlComponent(new TitleView(this));
        controller.addControlComponent(new CompleteView(this));
        controller.addControlComponent(new ErrorView(this));
        controller.addControlComponent(new PrepareView(this));
        controller.addControlComponent(new GestureView(this));
        controller.addControlComponent(new VodControlView(this));

        binding.videoview.setVideoController(controller);


        // 获取web返回的html，进行解析html包含的视频
        binding.webView.setHtmlCallback(html -> {
            // Empty HTML is ignored, so no decode runs and nothing is added to the disposables.
            if (TextUtils.isEmpty(html)) {
                return;
            }
            // The emitter sends one value and never completes, so the subscription stays in
            // compositeDisposable until the next parse click or onDestroy clears it.
            Disposable subscribe = Flowable.create((FlowableOnSubscribe<String>) emitter -> {
                        // 将返回的html解码，提取视频地址
                        String videoUrl = UrlUtils.decodeUrl(html);
                        emitter.onNext(videoUrl);
                    }, BackpressureStrategy.BUFFER)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(videoUrl -> {
                        // 设置标题
                        controller.removeAllControlComponent();
                        controller.addDefaultControlComponent(binding.textInputEditText.getText().toString(),
                                false);
                        // 初始化视频路径
                        binding.videoview.setUrl(videoUrl);
                        // 开始播放视频
                        binding.videoview.start();
                    });
            compositeDisposable.add(subscribe);
        });

        // 图标点击事件
        binding.textInputLayout.setEndIconOnClickListener(this::ParseOnClick);

    }


    /**
     * In full screen, back does nothing here and the activity stays open; otherwise the activity
     * finishes without calling super.
     */
    @Override
    public void onBackPressed() {
        //判断是否全屏状态。
        if (!binding.videoview.isFullScreen()) {
            finish();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // The player pauses with the activity so audio stops while the activity is in the
        // background.
        binding.videoview.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The player resumes when the activity returns to the foreground.
        binding.videoview.resume();
    }

    // Static forwarders for the shared click dispatchers
    public static void navigateBack(ShortVideoWebActivity activity, View v) { activity.NavigationOnClick(v); }
    /**
     * Both forwarders let code outside this class call the private click handlers by passing the
     * activity explicitly.
     */
    public static void onParseClick(ShortVideoWebActivity activity, View v) { activity.ParseOnClick(v); }
}
