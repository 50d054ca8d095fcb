/*
 * Routes callbacks from several listener interfaces into specific activities and fragments through
 * two shared fields: target holds what a call acts on or delivers, and selector picks the branch
 * in invoke and onItemClick. The other methods ignore selector and cast target to one fixed type.
 * Each cast assumes the constructor got a target of the type the reached case expects; otherwise
 * the call fails with ClassCastException.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.core.text.HtmlCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.navigation.NavigationBarView;
import app.info.AppInfo;
import com.renvevio.app.activity.ApkActivity;
import com.renvevio.app.activity.DictionaryActivity;
import com.renvevio.app.activity.DictionaryLoadCallback;
import com.renvevio.app.activity.DictionaryPreparedListener;
import com.renvevio.app.activity.IconSearchActivity;
import com.renvevio.app.activity.IconSearchActivity$2;
import com.renvevio.app.activity.InformDetailsActivity;
import com.renvevio.app.activity.PictureNineActivity;
import com.renvevio.app.activity.PlaybackCompletionListener;
import com.renvevio.app.activity.ProtractorActivity;
import com.renvevio.app.activity.ShowDialogListener;
import com.renvevio.app.activity.disk.PanFourFragment$2;
import com.renvevio.app.adapter.DictionaryAdapter;
import com.renvevio.app.base.BaseAdapter;
import com.renvevio.app.fragment.InformListFragment;
import com.renvevio.app.fragment.InformListFragment$2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Forwards callbacks of several listener interfaces to {@code target}; {@code selector} picks
 * which call is made.
 */
public final class DispatchAdapter
    implements events.VoiceListenerHost.VoiceSelectListener,
        BaseAdapter.OnItemClickListener,
        DictionaryAdapter.OnPlayListener,
        ActivityResultCallback,
        permission.PermissionListener {
  /**
   * In invoke, 0 and 1 pick the error and metadata cases and any other value the generic event
   * case; in onItemClick, 3, 5 and 9 pick their cases and any other value the detail-page case.
   */
  public final int selector;
  public final Object target;

  public DispatchAdapter(int selector, Object target) {
    this.selector = selector;
    this.target = target;
  }

  @Override
  public final void invoke(Object listener) {
    // Here target is the value delivered and the listener argument is the one notified, so both
    // casts must suit the selector.
    switch (selector) {
      case 0:
        {
          PlayerErrorEvent errorEvent = (PlayerErrorEvent) target;
          ((MediaPlayerWrapper.PlayerListener) listener).onPlayerErrorChanged(errorEvent.error);
          return;
        }
      case 1:
        {
          metadata.Metadata playerMetadata = (metadata.Metadata) target;
          ((MediaPlayerWrapper.PlayerListener) listener).onMetadata(playerMetadata);
          return;
        }
      default:
        {
          app.dispatch.CallbackSource.Event event = (app.dispatch.CallbackSource.Event) target;
          ((app.dispatch.CallbackSource) listener).onEvent(event);
          return;
        }
    }
  }

  @Override
  public final void onItemClick(View view, int position, Object data) {
    switch (selector) {
      case 3:
        {
          ApkActivity activity = (ApkActivity) target;
          ApkActivity.onItemClick(activity, view, (AppInfo) data, position);
          return;
        }
      case 5:
        {
          IconSearchActivity$2 callback = (IconSearchActivity$2) target;
          HashMap<String, Object> item = (HashMap<String, Object>) data;
          IconSearchActivity.showIconDialog(callback.this$0, item);
          return;
        }
      case 9:
        {
          PanFourFragment$2 callback = (PanFourFragment$2) target;
          HashMap<String, Object> result = (HashMap<String, Object>) data;
          // Buttons are built with no click handler of their own, which by default only dismisses
          // the dialog.
          AlertDialog dialog =
              new MaterialAlertDialogBuilder(callback.this$0.context)
                  .setNeutralButton(
                      "复制",
                      null)
                  .setPositiveButton(
                      "打开",
                      null)
                  .create();
          // The name is parsed as HTML so markup in it is rendered; a missing name shows as the
          // text null.
          dialog.setTitle(
              HtmlCompat.fromHtml(String.valueOf(result.get("name")), HtmlCompat.FROM_HTML_MODE_COMPACT));
          // The message is a fixed base address followed by the item's url value, so a url of
          // /s/abc yields the base plus /s/abc; a missing url appends the text null.
          StringBuilder url = new StringBuilder("https://www.aipanso.com");
          url.append(result.get("url"));
          dialog.setMessage(url.toString());
          // Attached before show() so it runs when this dialog appears, with the dialog and
          // clicked item available to it.
          dialog.setOnShowListener(new ShowDialogListener(callback, dialog, result, 1));
          dialog.show();
          return;
        }
      default:
        {
          InformListFragment$2 callback = (InformListFragment$2) target;
          HashMap<String, Object> item = (HashMap<String, Object>) data;
          InformListFragment fragment = callback.this$0;
          Intent intent = new Intent(fragment.context, InformDetailsActivity.class);
          // The id is always passed as a string, so a numeric 42 arrives as "42".
          intent.putExtra("id", String.valueOf(item.get("id")));
          fragment.startActivity(intent);
          return;
        }
    }
  }

  @Override
  public final void playVoice(int p0) {
    // Target must be the dictionary load callback; the player and item list are reached through
    // its enclosing activity.
    DictionaryLoadCallback m = (DictionaryLoadCallback) target;
    com.renvevio.app.activity.DictionaryActivity$1 parent = m.outer;
    try {
      DictionaryActivity a = parent.this$0;
      // Reset returns the player to its idle state, which setDataSource requires, so an earlier
      // voice can be replaced.
      a.getMediaPlayer(a).reset();
      DictionaryActivity a2 = parent.this$0;
      // p0 indexes the activity's item list; each entry is a map whose voices value becomes the
      // audio source.
      Object entry = a2.getItemList(a2).get(p0);
      a2.getMediaPlayer(a2)
          .setDataSource(
              String.valueOf(
                  ((HashMap) entry).get("voices")));
      DictionaryActivity b = parent.this$0;
      b.getMediaPlayer(b).prepareAsync();
      DictionaryActivity c = parent.this$0;
      c.getMediaPlayer(c).setOnPreparedListener(new DictionaryPreparedListener(m));
      DictionaryActivity d = parent.this$0;
      d.getMediaPlayer(d).setOnCompletionListener(new PlaybackCompletionListener());
    } catch (IllegalStateException | IOException e) {
      // A bad source or wrong player state is only logged, so the tap gives no sound but does not
      // crash.
      e.printStackTrace();
    }
  }

  @Override
  public final void onActivityResult(Object p0) {
    PictureNineActivity.handleUri((PictureNineActivity) target, (Uri) p0);
  }

  @Override
  public final void onDenied(ArrayList p0, boolean p1) {}

  @Override
  public final void onGranted(ArrayList p0, boolean p1) {
    // The granted list and flag pass through unchanged to the activity.
    ProtractorActivity.handlePermissions((ProtractorActivity) target, p0, p1);
  }
}
