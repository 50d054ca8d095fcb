package ui;

import com.renvevio.app.activity.PhotoViewActivity$1;

import toast.ToastUtils;

/**
 * UI-thread report of a save: kind 3 follows PhotoViewActivity's image save (target its save
 * worker, data the saved path or null) and toasts where the image went, or that it failed.
 */
public final class UiTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object data;

    public UiTask(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 3:
            // Every kind takes this branch. target must be a PhotoViewActivity$1, whose outer
            // gives the toast its context.
            default:
                PhotoViewActivity$1 worker = (PhotoViewActivity$1) this.target;
                // Null data means the save failed. Any other value is shown as the path through
                // string concatenation.
                if (this.data == null) {
                    ToastUtils.makeError(worker.outer, "保存失败").show();
                } else {
                    ToastUtils.makeSuccess(worker.outer, "已保存到：" + this.data).show();
                }
                return;
        }
    }
}
