/*
 * Gives typed, non-null access to every required child of one inflated layout, so callers need no
 * lookups of their own. Callers either inflate the layout through one of the inflate overloads or
 * pass an already inflated tree to bind. Both paths end in bind, which finds each child by id and
 * hands them, with the root, to the private constructor. The object holds only final references
 * and keeps no other state, and getRoot returns the top CoordinatorLayout for the caller to
 * display or attach.
 */
package com.renvevio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.media.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.marquee.dingrui.marqueeviewlib.MarqueeView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Instances come only from bind, because the constructor is private, so once an instance exists
 * every public field refers to a view that was found.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Top of the tree passed to bind, cast to CoordinatorLayout, and exposed through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout aaa;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final BannerViewPager banner;

  @NonNull
  public final BannerViewPager banner1;

  @NonNull
  public final BannerViewPager banner2;

  @NonNull
  public final LinearLayout bbb;

  @NonNull
  public final LinearLayout bqb;

  @NonNull
  public final LinearLayout ccc;

  @NonNull
  public final LinearLayout ddd;

  @NonNull
  public final LinearLayout dsp;

  @NonNull
  public final MarqueeView gdtz;

  @NonNull
  public final AppCompatTextView huashuo;

  @NonNull
  public final MaterialCardView iconCard;

  @NonNull
  public final MaterialCardView qinqi;

  /**
   * This is a SmartRefreshLayout found by id inside the tree, separate from rootView despite its
   * name, and getRoot does not return it.
   */
  @NonNull
  public final SmartRefreshLayout root;

  @NonNull
  public final MaterialCardView search;

  @NonNull
  public final AppCompatTextView searchEdit;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final LinearLayout tuji;

  @NonNull
  public final LinearLayout txxz;

  @NonNull
  public final LinearLayout vip;

  @NonNull
  public final LinearLayout wall;

  @NonNull
  public final MaterialCardView yinyue;

  @NonNull
  public final MaterialCardView youxi;

  @NonNull
  public final LinearLayout zb;

  /**
   * Only stores references, because all null checks happen in bind beforehand; the argument order
   * must match the constructor call at the end of bind, since several parameters share a type and
   * a swap would still compile.
   */
  private FragmentHomeBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout aaa,
      @NonNull AppBarLayout appbar, @NonNull BannerViewPager banner,
      @NonNull BannerViewPager banner1, @NonNull BannerViewPager banner2,
      @NonNull LinearLayout bbb, @NonNull LinearLayout bqb, @NonNull LinearLayout ccc,
      @NonNull LinearLayout ddd, @NonNull LinearLayout dsp, @NonNull MarqueeView gdtz,
      @NonNull AppCompatTextView huashuo, @NonNull MaterialCardView iconCard,
      @NonNull MaterialCardView qinqi, @NonNull SmartRefreshLayout root,
      @NonNull MaterialCardView search, @NonNull AppCompatTextView searchEdit,
      @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView title,
      @NonNull MaterialToolbar toolbar, @NonNull LinearLayout tuji, @NonNull LinearLayout txxz,
      @NonNull LinearLayout vip, @NonNull LinearLayout wall, @NonNull MaterialCardView yinyue,
      @NonNull MaterialCardView youxi, @NonNull LinearLayout zb) {
    this.rootView = rootView;
    this.aaa = aaa;
    this.appbar = appbar;
    this.banner = banner;
    this.banner1 = banner1;
    this.banner2 = banner2;
    this.bbb = bbb;
    this.bqb = bqb;
    this.ccc = ccc;
    this.ddd = ddd;
    this.dsp = dsp;
    this.gdtz = gdtz;
    this.huashuo = huashuo;
    this.iconCard = iconCard;
    this.qinqi = qinqi;
    this.root = root;
    this.search = search;
    this.searchEdit = searchEdit;
    this.subtitle = subtitle;
    this.title = title;
    this.toolbar = toolbar;
    this.tuji = tuji;
    this.txxz = txxz;
    this.vip = vip;
    this.wall = wall;
    this.yinyue = yinyue;
    this.youxi = youxi;
    this.zb = zb;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params until a caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout params matching it; attachToRoot
    // stays false so the call returns the inflated root rather than parent.
    View root = inflater.inflate(2131427534, parent, false);
    // Attaching is done by hand, so a true attachToParent needs a non-null parent because addView
    // is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required child is missing the exception is thrown with
    // the view already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labeled block and skips the constructor call, and the
    // block can only end by return or break, so code after it runs only on failure.
    missingId: {
      id = 2131230747;
      LinearLayout aaa = ViewBindings.findChildViewById(rootView, id);
      if (aaa == null) {
        break missingId;
      }

      // Each step assigns id before searching, so at a break id holds the id that was just missed;
      // for example, if aaa is found but appbar is not, the message names appbar's resource.
      id = 2131230823;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = 2131230842;
      BannerViewPager banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = 2131230843;
      BannerViewPager banner1 = ViewBindings.findChildViewById(rootView, id);
      if (banner1 == null) {
        break missingId;
      }

      id = 2131230844;
      BannerViewPager banner2 = ViewBindings.findChildViewById(rootView, id);
      if (banner2 == null) {
        break missingId;
      }

      id = 2131230853;
      LinearLayout bbb = ViewBindings.findChildViewById(rootView, id);
      if (bbb == null) {
        break missingId;
      }

      id = 2131230868;
      LinearLayout bqb = ViewBindings.findChildViewById(rootView, id);
      if (bqb == null) {
        break missingId;
      }

      id = 2131230895;
      LinearLayout ccc = ViewBindings.findChildViewById(rootView, id);
      if (ccc == null) {
        break missingId;
      }

      id = 2131230959;
      LinearLayout ddd = ViewBindings.findChildViewById(rootView, id);
      if (ddd == null) {
        break missingId;
      }

      id = 2131230999;
      LinearLayout dsp = ViewBindings.findChildViewById(rootView, id);
      if (dsp == null) {
        break missingId;
      }

      id = 2131231060;
      MarqueeView gdtz = ViewBindings.findChildViewById(rootView, id);
      if (gdtz == null) {
        break missingId;
      }

      id = 2131231094;
      AppCompatTextView huashuo = ViewBindings.findChildViewById(rootView, id);
      if (huashuo == null) {
        break missingId;
      }

      id = 2131231097;
      MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      id = 2131231380;
      MaterialCardView qinqi = ViewBindings.findChildViewById(rootView, id);
      if (qinqi == null) {
        break missingId;
      }

      id = 2131231412;
      SmartRefreshLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = 2131231433;
      MaterialCardView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = 2131231434;
      AppCompatTextView searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = 2131231537;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // This id comes from a library R class constant instead of a literal, but it follows the
      // same lookup and failure path as the others.
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131231633;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131231661;
      LinearLayout tuji = ViewBindings.findChildViewById(rootView, id);
      if (tuji == null) {
        break missingId;
      }

      id = 2131231690;
      LinearLayout txxz = ViewBindings.findChildViewById(rootView, id);
      if (txxz == null) {
        break missingId;
      }

      id = 2131231726;
      LinearLayout vip = ViewBindings.findChildViewById(rootView, id);
      if (vip == null) {
        break missingId;
      }

      id = 2131231736;
      LinearLayout wall = ViewBindings.findChildViewById(rootView, id);
      if (wall == null) {
        break missingId;
      }

      id = 2131231775;
      MaterialCardView yinyue = ViewBindings.findChildViewById(rootView, id);
      if (yinyue == null) {
        break missingId;
      }

      id = 2131231776;
      MaterialCardView youxi = ViewBindings.findChildViewById(rootView, id);
      if (youxi == null) {
        break missingId;
      }

      id = 2131231789;
      LinearLayout zb = ViewBindings.findChildViewById(rootView, id);
      if (zb == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view, and the cast relies on the tree's
      // root being a CoordinatorLayout.
      return new FragmentHomeBinding((CoordinatorLayout) rootView, aaa, appbar, banner, banner1,
          banner2, bbb, bqb, ccc, ddd, dsp, gdtz, huashuo, iconCard, qinqi, root, search,
          searchEdit, subtitle, title, toolbar, tuji, txxz, vip, wall, yinyue, youxi, zb);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name, and throws
    // Resources.NotFoundException if the id is unknown to those resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported, so a later missing view appears in
    // the message only once the earlier ones are present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
