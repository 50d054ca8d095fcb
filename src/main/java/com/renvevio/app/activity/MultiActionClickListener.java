/*
 * Dispatches a button click by kind: kind 0 passes the search dialog's binding and dialog to
 * MusicKwActivity.onSearchConfirm, and kind 1 plays a song through MusicKwActivity.callPlayMusic
 * with two maps. Other kinds open a chat for an entered account number. The four-argument
 * constructor takes the kind last and stores everything as Object, so each kind's casts decide
 * what owner, extra and dialog must hold. The three-argument constructor fixes kind 2 and puts a
 * Context, a dialog and a DialogEditBinding in the slots that branch reads.
 */
package com.renvevio.app.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.renvevio.app.databinding.DialogEditBinding;
import com.renvevio.app.databinding.DialogEditMusicBinding;

import java.util.HashMap;

public final class MultiActionClickListener implements View.OnClickListener {
public final Object extra;
public final Object owner;
public final Object dialog;

public final int kind;

public MultiActionClickListener(
		final Object owner,
		final Object extra,
		final Object dialog,
		final int kind) {
	super();
	this.kind = kind;
	this.owner = owner;
	this.extra = extra;
	this.dialog = dialog;
}

public MultiActionClickListener(
		final Context context,
		final AlertDialog dialog,
		final DialogEditBinding binding) {
	this.kind = 2;
	this.owner = binding;
	this.extra = context;
	this.dialog = dialog;
}

@Override
public final void onClick(final View view) {
	final int switchKind = this.kind;
	final Object dialogObject = this.dialog;
	final Object extraObject = this.extra;
	final Object ownerObject = this.owner;
	switch (switchKind) {
	case 0:
		MusicKwActivity.onSearchConfirm((MusicKwActivity) ownerObject,
			(DialogEditMusicBinding) extraObject,
			(AlertDialog) dialogObject,
			view);
		return;
	case 1:
		MusicKwActivity.callPlayMusic(((MusicKwActivity$5) ownerObject).outer, (HashMap) extraObject, (HashMap) dialogObject);
		break;
	default:
		// opens a QQ chat with the entered account number
		final DialogEditBinding binding = (DialogEditBinding) ownerObject;
		final Context context = (Context) extraObject;
		final AlertDialog dialog = (AlertDialog) dialogObject;
		// An empty field shows an error and keeps the dialog open. Any non-empty text, digits or
		// not, is put into the link.
		if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
			binding.textInputLayout.setError("请输入QQ帐号");
			binding.textInputLayout.setErrorEnabled(true);
		} else {
			dialog.dismiss();
			final Intent intent = new Intent(
				"android.intent.action.VIEW",
				Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + binding.textInputEditText.getText() + "&version=1"));
			// startActivity throws ActivityNotFoundException when no installed app handles the
			// link, and by then the dialog is already dismissed.
			context.startActivity(intent);
		}
	}
}
}
