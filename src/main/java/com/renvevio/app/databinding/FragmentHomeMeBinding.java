/*
 * Binds the fragment_home_me layout to typed view references. inflate builds the view tree from
 * that layout and hands its root to bind. bind looks up 24 child views by id, casts the root to
 * CoordinatorLayout and passes everything to the private constructor. Callers then read the views
 * through the public final fields and show getRoot on screen. No field changes after construction,
 * and instances share no state; the only required order is that a root view must exist before
 * bind, either from inflate or from a tree the caller already inflated.
 */
package com.renvevio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.renvevio.app.R;

public final class FragmentHomeMeBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reachable only through getRoot, which satisfies
   * the ViewBinding interface.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each view field is public and final and is set only through bind. bind refuses to build the
   * object if any view is absent, so callers can use these fields without null checks.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final MaterialButton download;

  @NonNull
  public final MaterialCardView gxrz;

  @NonNull
  public final MaterialCardView gyrj;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MaterialCardView iconCard;

  @NonNull
  public final MaterialCardView iconCard1;

  @NonNull
  public final MaterialCardView kami;

  @NonNull
  public final MaterialCardView liuyan;

  @NonNull
  public final MaterialButton materialbutton1;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final MaterialCardView qunliao;

  @NonNull
  public final AppCompatTextView size;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialCardView vipCard;

  @NonNull
  public final AppCompatTextView vipDate;

  @NonNull
  public final AppCompatImageView vipImg;

  @NonNull
  public final AppCompatTextView vipTitle;

  @NonNull
  public final MaterialCardView xiazai;

  @NonNull
  public final MaterialCardView yhxy;

  @NonNull
  public final MaterialCardView yszc;

  /**
   * Private, so the only way to get an instance is through bind; it just stores the references and
   * does no lookup or checking of its own.
   */
  private FragmentHomeMeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull AppCompatTextView content,
      @NonNull MaterialButton download, @NonNull MaterialCardView gxrz,
      @NonNull MaterialCardView gyrj, @NonNull AppCompatImageView icon,
      @NonNull MaterialCardView iconCard, @NonNull MaterialCardView iconCard1,
      @NonNull MaterialCardView kami, @NonNull MaterialCardView liuyan,
      @NonNull MaterialButton materialbutton1, @NonNull AppCompatTextView name,
      @NonNull MaterialCardView qunliao, @NonNull AppCompatTextView size,
      @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView title,
      @NonNull MaterialToolbar toolbar, @NonNull MaterialCardView vipCard,
      @NonNull AppCompatTextView vipDate, @NonNull AppCompatImageView vipImg,
      @NonNull AppCompatTextView vipTitle, @NonNull MaterialCardView xiazai,
      @NonNull MaterialCardView yhxy, @NonNull MaterialCardView yszc) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.content = content;
    this.download = download;
    this.gxrz = gxrz;
    this.gyrj = gyrj;
    this.icon = icon;
    this.iconCard = iconCard;
    this.iconCard1 = iconCard1;
    this.kami = kami;
    this.liuyan = liuyan;
    this.materialbutton1 = materialbutton1;
    this.name = name;
    this.qunliao = qunliao;
    this.size = size;
    this.subtitle = subtitle;
    this.title = title;
    this.toolbar = toolbar;
    this.vipCard = vipCard;
    this.vipDate = vipDate;
    this.vipImg = vipImg;
    this.vipTitle = vipTitle;
    this.xiazai = xiazai;
    this.yhxy = yhxy;
    this.yszc = yszc;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from a container and stays detached until
   * the caller adds it somewhere.
   */
  @NonNull
  public static FragmentHomeMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout
    // parameters and the returned view is the layout root itself, which is what bind expects to
    // receive.
    View root = inflater.inflate(R.layout.fragment_home_me, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws NullPointerException,
      // so a caller asking to attach must pass a real container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // The labeled block gives every failed lookup a single exit: a null result breaks out to the
    // error path after the block, and only a run in which all 24 lookups succeed reaches the
    // return.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in field order and stop at the first null. If both kami and yszc were absent,
      // the exception would name only kami, and fixing it would then reveal yszc on the next run.
      if (appbar == null) {
        break missingId;
      }

      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.download;
      MaterialButton download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.gxrz;
      MaterialCardView gxrz = ViewBindings.findChildViewById(rootView, id);
      if (gxrz == null) {
        break missingId;
      }

      id = R.id.gyrj;
      MaterialCardView gyrj = ViewBindings.findChildViewById(rootView, id);
      if (gyrj == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconCard;
      MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      id = R.id.iconCard1;
      MaterialCardView iconCard1 = ViewBindings.findChildViewById(rootView, id);
      if (iconCard1 == null) {
        break missingId;
      }

      id = R.id.kami;
      MaterialCardView kami = ViewBindings.findChildViewById(rootView, id);
      if (kami == null) {
        break missingId;
      }

      id = R.id.liuyan;
      MaterialCardView liuyan = ViewBindings.findChildViewById(rootView, id);
      if (liuyan == null) {
        break missingId;
      }

      id = R.id.materialbutton1;
      MaterialButton materialbutton1 = ViewBindings.findChildViewById(rootView, id);
      if (materialbutton1 == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.qunliao;
      MaterialCardView qunliao = ViewBindings.findChildViewById(rootView, id);
      if (qunliao == null) {
        break missingId;
      }

      id = R.id.size;
      AppCompatTextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vipCard;
      MaterialCardView vipCard = ViewBindings.findChildViewById(rootView, id);
      if (vipCard == null) {
        break missingId;
      }

      // Here the layout id is underscored while the field is camel case; the id constant, not the
      // field name, is what has to match the layout.
      id = R.id.vip_date;
      AppCompatTextView vipDate = ViewBindings.findChildViewById(rootView, id);
      if (vipDate == null) {
        break missingId;
      }

      id = R.id.vip_img;
      AppCompatImageView vipImg = ViewBindings.findChildViewById(rootView, id);
      if (vipImg == null) {
        break missingId;
      }

      id = R.id.vip_title;
      AppCompatTextView vipTitle = ViewBindings.findChildViewById(rootView, id);
      if (vipTitle == null) {
        break missingId;
      }

      id = R.id.xiazai;
      MaterialCardView xiazai = ViewBindings.findChildViewById(rootView, id);
      if (xiazai == null) {
        break missingId;
      }

      id = R.id.yhxy;
      MaterialCardView yhxy = ViewBindings.findChildViewById(rootView, id);
      if (yhxy == null) {
        break missingId;
      }

      id = R.id.yszc;
      MaterialCardView yszc = ViewBindings.findChildViewById(rootView, id);
      if (yszc == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a CoordinatorLayout. A root of any other
      // type throws ClassCastException here even though every child view was found.
      return new FragmentHomeMeBinding((CoordinatorLayout) rootView, appbar, content, download,
          gxrz, gyrj, icon, iconCard, iconCard1, kami, liuyan, materialbutton1, name, qunliao,
          size, subtitle, title, toolbar, vipCard, vipDate, vipImg, vipTitle, xiazai, yhxy, yszc);
    }
    // getResourceName turns the last stored id into a full name of the form package:id/kami. That
    // name goes into the message, so the log shows which view is missing rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so a layout lacking a view crashes when
    // bind runs rather than later, at the first use of a missing field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
