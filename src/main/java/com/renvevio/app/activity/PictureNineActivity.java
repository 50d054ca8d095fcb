package com.renvevio.app.activity;

import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.gyf.immersionbar.ImmersionBar;
import com.renvevio.app.base.BaseActivity;
import com.renvevio.app.databinding.ActivityPictureNineBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.common.AppInfoHolder;
import app.dispatch.FragmentBindingCallback;
import app.listeners.ActionDispatcher;
import app.listeners.DispatchAdapter;
import app.listeners.ViewActionHandler;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import toast.ToastUtils;

/**
 * Screen "九宫格切图" (把图片切成九宫格). Cuts a picked image into 3 x 3 tiles off the main thread and shows them; a tapped
 * tile is shown large; save writes the nine tiles to the pictures folder.
 */
public class PictureNineActivity extends BaseActivity<ActivityPictureNineBinding> {
    public final SelectionState state = new SelectionState();

    public final List<ImageView> resultViews = new ArrayList<>();

    public final List<ImageView> imageViews = new ArrayList<>();

    /**
     * Tiles in imageViews order; null until set, which save and tile taps check.
     */
    public List bitmaps;

    /** The picked image, cleared when a new split result arrives. */
    public static class SelectionState {
        public Object value;
    }

    public static void launchImagePicker(ActivityResultLauncher launcher, View v) {
        launcher.launch("image/*");
    }

    /** Saves the nine tiles on a worker thread. */
    public static void onNineClick(PictureNineActivity activity, View v) {
        if (activity.bitmaps == null) {
            ToastUtils.showToast(activity, "请选择图片").show();
            return;
        }
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "示例应用");
        // The list is copied, so replacing bitmaps later doesn't change what is written; the
        // folder is delivered on the io scheduler.
        Single.just(dir).observeOn(Schedulers.io()).subscribe(new FragmentBindingCallback(0, activity, new ArrayList<>(activity.bitmaps)));
    }

    /** Shows the tapped tile large. */
    public static void onViewClick(PictureNineActivity activity, View v) {
        // indexOf gives -1 for a view outside the nine tiles, which is ignored.
        int i = activity.imageViews.indexOf(v);
        if (activity.bitmaps != null && i >= 0) {
            activity.binding.img.setImageBitmap((Bitmap) activity.bitmaps.get(i));
        }
    }

    /** Writes the tiles as Nine-HH-mm-ss-1..9.png into file (a folder), scans them and tells where they are. */
    public static void handleFile(PictureNineActivity activity, File file, ArrayList list) {
        // If the folder can't be made, opening the first tile fails with an IOException.
        file.mkdirs();
        // Only hours to seconds, so two saves in the same second produce the same names.
        String stamp = new SimpleDateFormat("HH-mm-ss", Locale.ROOT).format(new Date());
        String[] paths = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            File tile = new File(file, "Nine-" + stamp + "-" + (i + 1) + ".png");
            try (OutputStream out = new FileOutputStream(tile)) {
                ((Bitmap) list.get(i)).compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                // The first failed tile ends the loop; earlier tiles stay on disk unscanned. The
                // toast is posted because this runs off the main thread.
                activity.runOnUiThread(() -> ToastUtils.showToast(activity, "保存失败").show());
                return;
            }
            paths[i] = tile.getPath();
        }
        // Runs only after every tile is written.
        MediaScannerConnection.scanFile(activity, paths, null, null);
        activity.runOnUiThread(() -> ToastUtils.showSuccessToast(activity, "已保存到：" + file.getPath()).show());
    }

    public static SelectionState getState(PictureNineActivity activity) {
        return activity.state;
    }

    public static List getResultViews(PictureNineActivity activity) {
        return activity.resultViews;
    }

    public static List getBitmaps(PictureNineActivity activity) {
        return activity.bitmaps;
    }

    public static List getImageViews(PictureNineActivity activity) {
        return activity.imageViews;
    }

    public static void setBitmaps(PictureNineActivity activity, List list) {
        activity.bitmaps = list;
    }

    /** Shows the picked image and splits a copy of it on a worker thread; the result arrives on the main thread. */
    public static void handleUri(PictureNineActivity activity, Uri uri) {
        if (uri == null) {
            return;
        }
        Bitmap bitmap = ImageFilters.load(activity, uri);
        if (bitmap == null) {
            ToastUtils.showToast(activity, "图片读取失败").show();
            return;
        }
        activity.state.value = uri;
        activity.binding.img.setImageBitmap(bitmap);
        // Old tiles stay hidden and progress shows until the split succeeds or fails.
        activity.binding.layoutResult.setVisibility(View.GONE);
        activity.binding.layoutProgress.setVisibility(View.VISIBLE);
        // The worker reads only this immutable ARGB_8888 copy, not the bitmap being shown.
        AppInfoHolder holder = new AppInfoHolder(bitmap.copy(Bitmap.Config.ARGB_8888, false), new PictureNineActivity$1(activity));
        Single.fromCallable(() -> ImageFilters.nine(holder.bitmap))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionDispatcher(0, holder), new ViewActionHandler(0, activity));
    }

    /** A failed split hides the progress and the result. */
    public static void showLoadError(PictureNineActivity activity, Throwable error) {
        // A null message shows as "null" through string concatenation.
        activity.binding.layoutProgress.setVisibility(View.GONE);
        activity.binding.layoutResult.setVisibility(View.GONE);
        ToastUtils.showToast(activity, "切图失败：" + error.getMessage()).show();
    }


    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.titleBar(binding.toolbar);
        immersionBar.statusBarColor(android.R.color.transparent);
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("九宫格切图");
        binding.ctl.setSubtitle("把图片切成九宫格");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        // This order is the tile index used for bitmaps and the 1..9 file numbers.
        imageViews.addAll(Arrays.asList(binding.tile1, binding.tile2, binding.tile3, binding.tile4, binding.tile5,
                binding.tile6, binding.tile7, binding.tile8, binding.tile9));
        // resultViews holds the same nine views.
        resultViews.addAll(imageViews);
        for (ImageView tile : imageViews) {
            tile.setOnClickListener(new SixClickListener(7, this));
        }
        ActivityResultLauncher<String> picker = registerForActivityResult(new ActivityResultContracts.GetContent(),
                new DispatchAdapter(0, this));
        binding.pick.setOnClickListener(new LauncherClickListener3(picker, 0));
        binding.save.setOnClickListener(new MenuClickListener(7, this));
    }
}
