/*
 * Shows a paged list of videos parsed out of a tagged text reply. A refresh asks for page 1 at
 * baseUrl plus the page number, cuts the reply into one block per video and reads a title, an
 * image and a stream url from each block. It then sets a new adapter over videoMaps. Load-more
 * asks for the next page and parses it the same way into moreVideoMaps. It appends those rows to
 * videoMaps and tells the existing adapter about the insertion, so a refresh must have set an
 * adapter first. Both paths end the indicator as failed and send nothing when
 * AppDialogUtil.isRequestBlocked() is true.
 */
package com.renvevio.app.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.renvevio.app.adapter.VideoAdapter;
import com.renvevio.app.base.BaseAdapter;
import com.renvevio.app.base.BaseFragment;
import com.renvevio.app.databinding.FragmentVideoListBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import callback.ActivityCallback;
import http.HttpRequestBuilder;
import app.info.AppDialogUtil;
import com.google.gson.JsonParseException;
import listeners.ItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class VideoListFragment extends BaseFragment<FragmentVideoListBinding> {
    /**
     * Refresh sets it back to 1, while load-more raises it before its request and lowers it again
     * if the request fails.
     */
    private int page = 1;//页数
    /**
     * The page number is appended as decimal text, so page 3 requests baseUrl followed by "3".
     */
    private String baseUrl;//接口地址
    /**
     * The adapter is built over this list, so load-more grows it in place and only reports the new
     * range.
     */
    private ArrayList<HashMap<String,Object>> videoMaps = new ArrayList<>();
    /**
     * Holds only the rows of the most recent page and is cleared on each load; its size gives the
     * count of inserted rows.
     */
    private ArrayList<HashMap<String,Object>> moreVideoMaps = new ArrayList<>();

    private ArrayList<String> videoBlocks = new ArrayList<>();
    /**
     * A new map is made for every block, so each row added to the lists is a separate object.
     */
    private HashMap<String,Object> currentVideo = new HashMap<>();

    public VideoListFragment(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentVideoListBinding binding, FragmentActivity activity) {
        // Keeps up to 999 off-screen item views cached, so scrolling back does not rebind them.
        binding.rv.setItemViewCacheSize(999);
        binding.srl.setOnRefreshListener(rl -> doRefresh(binding, rl));
        binding.srl.setOnLoadMoreListener(rl -> doLoadMore(binding, rl));

    }

    @Override
    public void lazyLoad() {
        // autoRefresh fires the refresh listener set in onInitView, so the first display runs
        // doRefresh.
        binding.srl.autoRefresh();
    }

    /**
     * Always requests page 1, whatever page holds, and on success replaces the whole list with a
     * fresh adapter.
     */
    private void doRefresh(FragmentVideoListBinding binding, RefreshLayout refreshLayout) {
        if(AppDialogUtil.isRequestBlocked()){
            refreshLayout.finishRefresh(false);
            return;
        }
        //创建网络请求类
        HttpRequestBuilder request = new HttpRequestBuilder();
        //定义请求地址
        request.url = baseUrl + 1;
        //发送请求
        request.build().enqueue(new ActivityCallback() {
            @Override
            public void onSuccess(Object object) {
                String loadListHtml = (String) object;
                try {
                    // Ended before parsing, so the indicator stops even when the reply cannot be
                    // parsed.
                    binding.srl.finishRefresh(true);
                    page = 1;
                    videoBlocks.clear();
                    videoMaps.clear();
                    // throws if the fragment is no longer attached, and the catch below ends the reply quietly
                    requireContext();
                    List<String> temp = Arrays.asList(
                            AppDialogUtil.substringBetween(
                                    loadListHtml,
                                    "<video>",
                                    "</list>").
                                    split("<video>"));
                    // Copied because the list from Arrays.asList is fixed-size and would throw on
                    // the remove below.
                    videoBlocks = new ArrayList<>(temp);
                    // Removes only the first empty string, such as the one a split leaves when the
                    // text starts with "<video>".
                    videoBlocks.remove("");
                    for (int i = 0; i < videoBlocks.size(); i++) {
                        currentVideo = new HashMap<>();
                        requireContext();
                        currentVideo.put("title", AppDialogUtil.substringBetween(videoBlocks.get(i), "<name><![CDATA[", "]]></name>"));
                        requireContext();
                        currentVideo.put("img", AppDialogUtil.substringBetween(videoBlocks.get(i), "<pic>", "</pic>"));
                        requireContext();
                        // The text between "http" and ".m3u8" in the dl section gets both markers
                        // put back, so a section holding "…httpX.m3u8…" yields "httpX.m3u8" and
                        // any "s" after "http" stays in X.
                        currentVideo.put("url", "http" + AppDialogUtil.substringBetween(AppDialogUtil.substringBetween(videoBlocks.get(i), "<dl>", "</dl>"), "http", ".m3u8") + ".m3u8");
                        videoMaps.add(currentVideo);
                    }
                    TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                    BaseAdapter adapter = new VideoAdapter(videoMaps);
                    // The same ItemClickListener type and code 13 are used for every refresh,
                    // bound to this fragment.
                    adapter.setOnItemClickListener(new ItemClickListener(13, VideoListFragment.this));
                    binding.rv.setAdapter(adapter);

                } catch (JsonParseException | IllegalStateException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception exception) {
                binding.srl.finishRefresh(false);
            }
        });
    }

    /**
     * Appends the next page to the rows already shown, without replacing the adapter.
     */
    private void doLoadMore(FragmentVideoListBinding binding, RefreshLayout refreshLayout) {
        if(AppDialogUtil.isRequestBlocked()){
            refreshLayout.finishLoadMore(false);
            return;
        }
        page++;
        //创建网络请求类
        HttpRequestBuilder request = new HttpRequestBuilder();
        //定义请求地址
        request.url = baseUrl + page;
        //发送请求
        request.build().enqueue(new ActivityCallback() {
            @Override
            public void onSuccess(Object object) {
                String loadListHtml = (String) object;
                try {
                    // As in refresh, the indicator ends before parsing, whatever the parse result.
                    binding.srl.finishLoadMore(true);
                    videoBlocks.clear();
                    moreVideoMaps.clear();
                    // throws if the fragment is no longer attached, and the catch below ends the reply quietly
                    requireContext();
                    List<String> temp = Arrays.asList(
                            AppDialogUtil.substringBetween(
                                    loadListHtml,
                                    "<video>",
                                    "</list>").
                                    split("<video>"));
                    videoBlocks = new ArrayList<>(temp);
                    videoBlocks.remove("");
                    for (int i = 0; i < videoBlocks.size(); i++) {
                        currentVideo = new HashMap<>();
                        requireContext();
                        currentVideo.put("title", AppDialogUtil.substringBetween(videoBlocks.get(i), "<name><![CDATA[", "]]></name>"));
                        requireContext();
                        currentVideo.put("img", AppDialogUtil.substringBetween(videoBlocks.get(i), "<pic>", "</pic>"));
                        requireContext();
                        currentVideo.put("url", "http" + AppDialogUtil.substringBetween(AppDialogUtil.substringBetween(videoBlocks.get(i), "<dl>", "</dl>"), "http", ".m3u8") + ".m3u8");
                        moreVideoMaps.add(currentVideo);
                    }

                    // With 20 rows shown and 10 new ones, videoMaps grows to 30 and the insert
                    // starts at 30 - 10 = 20 for 10 rows; if no refresh has set an adapter yet,
                    // requireNonNull throws and the catch prints it.
                    videoMaps.addAll(moreVideoMaps);
                    TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                    // The rows are new, so they are announced as inserted.
                    Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(videoMaps.size() - moreVideoMaps.size(), moreVideoMaps.size());
                } catch (JsonParseException | IllegalStateException | NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception exception) {
                binding.srl.finishLoadMore(false);
                // The page was counted up before the request; counting it back makes the next load-more ask for it again.
                page--;
            }
        });
    }

    // Static forwarders for the shared click dispatchers
    public static void refreshVideos(VideoListFragment f, FragmentVideoListBinding binding, RefreshLayout refreshLayout) { f.doRefresh(binding, refreshLayout); }
}
