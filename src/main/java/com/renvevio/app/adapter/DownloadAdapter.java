package com.renvevio.app.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.viewbinding.ViewBinding;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.common.AbsGroupEntity;
import com.arialyy.aria.core.common.AbsNormalEntity;
import com.arialyy.aria.core.common.AbsNormalTarget;
import com.arialyy.aria.core.download.DownloadGroupEntity;
import com.arialyy.aria.core.inf.IEntity;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.renvevio.app.activity.DialogShowListener2;
import com.renvevio.app.activity.MediaScanListener;
import com.renvevio.app.activity.MultiActionClickListener3;
import com.renvevio.app.base.BaseAdapter;
import com.renvevio.app.databinding.ItemDownloadBinding;

import java.util.ArrayList;
import java.util.List;

import app.dialog2.PanFourClickListener;
import toast.ToastUtils;

/**
 * Rows of the download manager, one per Aria task: the file name, a progress bar, the state and the size. A tap
 * pauses a running task, resumes a paused or failed one, and on a finished one scans its file into the media
 * library and tells where it is. A long press opens the task dialog: delete the task with its file, or download it
 * again from the start. The activity passes task events in through updateState and setProgress.
 */
public class DownloadAdapter extends BaseAdapter<AbsEntity> {
    private final Context owner;

    private final ArrayList<AbsEntity> entities;

    public DownloadAdapter(Context context, List<AbsEntity> data) {
        // An ArrayList is shared with the caller as is. Any other list is copied, so the caller's
        // later changes to it are not seen.
        this(context, data instanceof ArrayList ? (ArrayList<AbsEntity>) data : new ArrayList<>(data));
    }

    private DownloadAdapter(Context context, ArrayList<AbsEntity> data) {
        super(data);
        // owner is the context that Aria, the scanner and the broadcast use; context is set too,
        // for the dialog and the toasts.
        this.owner = context;
        this.context = context;
        this.entities = data;
        setOnItemClickListener((view, position, item) -> onTaskClick(item));
        setOnLongItemClickListener((view, position, item) -> showTaskDialog(item));
    }

    @Override
    public int getItemViewType(int position, AbsEntity item) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemDownloadBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, AbsEntity item, int position, int viewType, ArrayList<AbsEntity> data) {
        ItemDownloadBinding binding = (ItemDownloadBinding) viewBinding;
        binding.name.setText(nameOf(item));
        // A finished task always shows 100. Otherwise the percent is clamped, so -5 shows 0 and
        // 120 shows 100.
        int percent = item.getState() == IEntity.STATE_COMPLETE ? 100 : Math.max(0, Math.min(100, item.getPercent()));
        binding.progress.setProgress(percent);
        String state = stateText(item.getState());
        // Speed is appended only while running and only when it is known.
        if (item.getState() == IEntity.STATE_RUNNING && item.getConvertSpeed() != null) {
            state = state + "  " + item.getConvertSpeed();
        }
        binding.state.setText(state);
        String size = item.getConvertFileSize() == null ? "" : item.getConvertFileSize();
        // The percent is always shown; with an unknown size the text reads like "45%  ".
        binding.size.setText(percent + "%  " + size);
    }

    /** Puts a task's new state into its row; a task not listed yet is added, unless it was cancelled. */
    public void updateState(AbsEntity entity) {
        int index = indexOf(entity);
        if (index < 0) {
            // An unknown task is appended at the end; a cancel for a row already gone is ignored,
            // so a deleted task never comes back.
            if (entity.getState() != IEntity.STATE_CANCEL) {
                entities.add(entity);
                notifyItemInserted(entities.size() - 1);
            }
            return;
        }
        if (entity.getState() == IEntity.STATE_CANCEL) {
            entities.remove(index);
            notifyItemRemoved(index);
            return;
        }
        // This must be read before the set below overwrites the old state. Then only the change
        // into complete scans, not repeated complete events.
        boolean finished = entity.getState() == IEntity.STATE_COMPLETE
                && entities.get(index).getState() != IEntity.STATE_COMPLETE;
        entities.set(index, entity);
        notifyItemChanged(index);
        if (finished) {
            scan(entity);
        }
    }

    /** Puts a running task's progress into its row. */
    public void setProgress(AbsEntity entity) {
        int index = indexOf(entity);
        if (index < 0) {
            // A progress event for an unlisted task is handled as a state change, so the task gets
            // added.
            updateState(entity);
            return;
        }
        entities.set(index, entity);
        notifyItemChanged(index);
    }

    private int indexOf(AbsEntity entity) {
        for (int i = 0; i < entities.size(); i++) {
            AbsEntity listed = entities.get(i);
            // Either the same id or the same key matches. String.valueOf keeps a null listed key
            // from throwing.
            if (listed.getId() == entity.getId() || String.valueOf(listed.getKey()).equals(entity.getKey())) {
                return i;
            }
        }
        return -1;
    }

    private void onTaskClick(AbsEntity entity) {
        // Waiting and preparing tasks stop like running ones. Failed, stopped and any other states
        // resume.
        switch (entity.getState()) {
            case IEntity.STATE_COMPLETE:
                scan(entity);
                break;
            case IEntity.STATE_RUNNING:
            case IEntity.STATE_WAIT:
            case IEntity.STATE_PRE:
            case IEntity.STATE_POST_PRE:
                target(entity).stop();
                break;
            default:
                target(entity).resume();
                break;
        }
    }

    /** The dialog of a long-pressed task; its buttons are bound when it shows (onTaskDialogShow). */
    private void showTaskDialog(AbsEntity entity) {
        AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                .setTitle(nameOf(entity))
                .setMessage("删除此下载任务及其文件，或从头重新下载")
                .setPositiveButton("删除", null)
                .setNeutralButton("重新下载", null)
                .setNegativeButton("取消", null)
                .create();
        // The buttons exist only once the dialog is shown, so they are bound in the show listener.
        // Their own listeners replace the default dismiss, so each handler dismisses the dialog
        // itself. Cancel keeps its default dismiss.
        dialog.setOnShowListener(new DialogShowListener2(this, dialog, entity, 1));
        dialog.show();
    }

    /** Binds the task dialog's buttons: delete goes to onDialogClick, download again to startDownload. */
    public static void onTaskDialogShow(DownloadAdapter adapter, AlertDialog dialog, AbsEntity entity, DialogInterface dialogInterface) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new PanFourClickListener(1, dialog, adapter, entity));
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(new MultiActionClickListener3(adapter, dialog, entity, 2));
    }

    /** Deletes the task and its file, and removes its row. */
    public static void onDialogClick(DownloadAdapter adapter, AlertDialog dialog, AbsEntity entity, View view) {
        dialog.dismiss();
        // true also deletes the downloaded file.
        adapter.target(entity).cancel(true);
        // The row is removed here without waiting for the cancel event; that event then finds no
        // row and is dropped.
        int index = adapter.indexOf(entity);
        if (index >= 0) {
            adapter.entities.remove(index);
            adapter.notifyItemRemoved(index);
        }
        ToastUtils.success(adapter.context, "已删除下载任务").show();
    }

    /** Downloads the task again from the start. */
    public static void startDownload(DownloadAdapter adapter, AlertDialog dialog, AbsEntity entity, View view) {
        dialog.dismiss();
        adapter.target(entity).reStart();
        ToastUtils.success(adapter.context, "已重新开始下载").show();
    }

    /** Called once a finished file is scanned: announces it to the media library and tells where it is. */
    public static void notifyScanned(DownloadAdapter adapter, String path, Uri uri) {
        // The scanner calls back on its own thread; the broadcast and the toast belong to the main thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            // This runs on the main thread, after the scanner has reported the file's uri.
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            intent.setData(uri);
            adapter.owner.sendBroadcast(intent);
            ToastUtils.success(adapter.owner, "文件位置：" + path).show();
        });
    }

    private void scan(AbsEntity entity) {
        String path = pathOf(entity);
        // A task that is neither a normal task nor a group has no path and is not scanned.
        if (path == null) {
            return;
        }
        MediaScannerConnection.scanFile(owner, new String[]{path}, null, new MediaScanListener(1, this));
    }

    private AbsNormalTarget<?> target(AbsEntity entity) {
        if (entity instanceof DownloadGroupEntity) {
            // Group tasks must be loaded as groups; a plain load of a group id would not reach the
            // group's target.
            return Aria.download(owner).loadGroup(entity.getId());
        }
        return Aria.download(owner).load(entity.getId());
    }

    private static String pathOf(AbsEntity entity) {
        if (entity instanceof AbsNormalEntity) {
            return ((AbsNormalEntity) entity).getFilePath();
        }
        if (entity instanceof DownloadGroupEntity) {
            // A group has no single file, so its whole directory is scanned.
            return ((DownloadGroupEntity) entity).getDirPath();
        }
        return null;
    }

    private static String nameOf(AbsEntity entity) {
        String name = null;
        if (entity instanceof AbsNormalEntity) {
            name = ((AbsNormalEntity) entity).getFileName();
        } else if (entity instanceof AbsGroupEntity) {
            name = ((AbsGroupEntity) entity).getAlias();
        }
        // A null or empty name falls back to the task key.
        return name == null || name.isEmpty() ? entity.getKey() : name;
    }

    private static String stateText(int state) {
        switch (state) {
            case IEntity.STATE_FAIL:
                return "下载失败";
            case IEntity.STATE_COMPLETE:
                return "已完成";
            case IEntity.STATE_STOP:
                return "已暂停";
            case IEntity.STATE_WAIT:
                return "等待中";
            case IEntity.STATE_RUNNING:
                return "下载中";
            case IEntity.STATE_PRE:
            case IEntity.STATE_POST_PRE:
                return "准备中";
            case IEntity.STATE_CANCEL:
                return "已取消";
            default:
                // Any state not listed, including unknown ones, shows as not started.
                return "未开始";
        }
    }
}
