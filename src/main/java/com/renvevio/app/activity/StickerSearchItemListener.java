package com.renvevio.app.activity;

/**
 * Owner of a sticker's preview dialog (StickerDownloadClickListener, MultiActionClickListener3):
 * the sticker-search screen, read as {@link #activity}; the snackbar's "前往" action
 * (ActivityClickListener kind 9) takes it as a SniffingActivity$StickerSearchActivity$2, hence the
 * base.
 */
public class StickerSearchItemListener extends SniffingActivity$StickerSearchActivity$2 {
    public final SniffingActivity.StickerSearchActivity activity;

    public StickerSearchItemListener(SniffingActivity.StickerSearchActivity activity) {
        super(activity);
        this.activity = activity;
    }
}
