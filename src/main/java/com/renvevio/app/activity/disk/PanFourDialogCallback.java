package com.renvevio.app.activity.disk;

import callback.ResultCallback;

/**
 * PanFourFragment's search callback as the detail dialog sees it (ShowDialogListener's default
 * kind); PanFourFragment$2 is it.
 */
public abstract class PanFourDialogCallback extends ResultCallback {
}
