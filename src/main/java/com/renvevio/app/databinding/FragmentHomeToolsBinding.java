/*
 * Binds the views of the fragment_home_tools layout so callers can reach each child through a
 * typed field instead of searching by id. Either inflate overload creates the layout and passes
 * its root to bind, which looks up every required child below that root in a fixed order. If all
 * are present, bind hands them to the private constructor, and the resulting object holds them in
 * final fields. If any child is missing, bind stops at the first one and throws, so a caller never
 * receives a partly filled binding.
 */
package com.renvevio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.renvevio.app.R;

/**
 * Instances come only from bind, because the constructor is private. As a result, every public
 * field below has passed a null check and can be used without testing it.
 */
public final class FragmentHomeToolsBinding implements ViewBinding {
  /**
   * Holds the layout root that getRoot returns. It is typed as CoordinatorLayout because bind
   * casts the view it receives to that class before constructing the binding.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The app bar is a required child like all the others. If it is absent from the layout, bind
   * fails right away, because it is the first id checked.
   */
  @NonNull
  public final AppBarLayout appbar;

  /**
   * The game card group has an extra container, gameBottom, alongside the usual back, subtitle and
   * title views. Its back container is a ConstraintLayout, like most other card groups.
   */
  @NonNull
  public final MaterialCardView game;

  @NonNull
  public final ConstraintLayout gameBack;

  /**
   * This container exists only in the game group, so code that treats all card groups alike must
   * handle it separately.
   */
  @NonNull
  public final LinearLayoutCompat gameBottom;

  @NonNull
  public final AppCompatTextView gameSubtitle;

  @NonNull
  public final AppCompatTextView gameTitle;

  /**
   * The head group follows the common pattern of a card, a ConstraintLayout back, a subtitle and a
   * title. Twelve groups share this four-view shape: head, mnxz, music, tools, video, wall, wykj,
   * wyyp, ysdq, ysss, zyj and zyxt.
   */
  @NonNull
  public final MaterialCardView head;

  @NonNull
  public final ConstraintLayout headBack;

  @NonNull
  public final AppCompatTextView headSubtitle;

  @NonNull
  public final AppCompatTextView headTitle;

  /**
   * The horoscope group differs from the common pattern. Its back container is a
   * LinearLayoutCompat rather than a ConstraintLayout, and it has content, image, text and title
   * views but no subtitle.
   */
  @NonNull
  public final MaterialCardView horoscope;

  /**
   * The declared type must match the tag used in the layout XML. A different widget class there
   * makes bind fail with a ClassCastException when this view is assigned.
   */
  @NonNull
  public final LinearLayoutCompat horoscopeBack;

  @NonNull
  public final AppCompatTextView horoscopeContent;

  @NonNull
  public final AppCompatImageView horoscopeImage;

  @NonNull
  public final AppCompatTextView horoscopeText;

  @NonNull
  public final AppCompatTextView horoscopeTitle;

  /**
   * The id for this field is taken from the androidx.media R class rather than the app's own R.
   * The layout must therefore use that id for this image.
   */
  @NonNull
  public final AppCompatImageView icon;

  /**
   * This card is bound separately from the icon image it is named after; each has its own id
   * lookup in bind.
   */
  @NonNull
  public final MaterialCardView iconCard;

  /**
   * The id for this field comes from the androidx.constraintlayout R class, not from the app's R.
   */
  @NonNull
  public final LinearLayoutCompat linear;

  /**
   * The mnxz group has the same four-view shape as head. Its id names are mnxz, mnxz_back,
   * mnxz_subtitle and mnxz_title.
   */
  @NonNull
  public final MaterialCardView mnxz;

  @NonNull
  public final ConstraintLayout mnxzBack;

  @NonNull
  public final AppCompatTextView mnxzSubtitle;

  @NonNull
  public final AppCompatTextView mnxzTitle;

  @NonNull
  public final MaterialCardView music;

  @NonNull
  public final ConstraintLayout musicBack;

  @NonNull
  public final AppCompatTextView musicSubtitle;

  @NonNull
  public final AppCompatTextView musicTitle;

  @NonNull
  public final RecyclerView rv;

  /**
   * These two views are not prefixed by any card name. The id for title is read from the
   * androidx.media R class, while subtitle uses the app's own R.
   */
  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  /**
   * The toolbar is found by a plain descendant search like every other child, so its position
   * inside the app bar does not affect the lookup.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The tools group and the eight groups after it repeat the card, back, subtitle and title shape.
   * Each of their ids follows the pattern name, name_back, name_subtitle and name_title.
   */
  @NonNull
  public final MaterialCardView tools;

  @NonNull
  public final ConstraintLayout toolsBack;

  @NonNull
  public final AppCompatTextView toolsSubtitle;

  @NonNull
  public final AppCompatTextView toolsTitle;

  @NonNull
  public final MaterialCardView video;

  @NonNull
  public final ConstraintLayout videoBack;

  @NonNull
  public final AppCompatTextView videoSubtitle;

  @NonNull
  public final AppCompatTextView videoTitle;

  @NonNull
  public final MaterialCardView wall;

  @NonNull
  public final ConstraintLayout wallBack;

  @NonNull
  public final AppCompatTextView wallSubtitle;

  @NonNull
  public final AppCompatTextView wallTitle;

  @NonNull
  public final MaterialCardView wykj;

  @NonNull
  public final ConstraintLayout wykjBack;

  @NonNull
  public final AppCompatTextView wykjSubtitle;

  @NonNull
  public final AppCompatTextView wykjTitle;

  @NonNull
  public final MaterialCardView wyyp;

  @NonNull
  public final ConstraintLayout wyypBack;

  @NonNull
  public final AppCompatTextView wyypSubtitle;

  @NonNull
  public final AppCompatTextView wyypTitle;

  @NonNull
  public final MaterialCardView ysdq;

  @NonNull
  public final ConstraintLayout ysdqBack;

  @NonNull
  public final AppCompatTextView ysdqSubtitle;

  @NonNull
  public final AppCompatTextView ysdqTitle;

  @NonNull
  public final MaterialCardView ysss;

  @NonNull
  public final ConstraintLayout ysssBack;

  @NonNull
  public final AppCompatTextView ysssSubtitle;

  @NonNull
  public final AppCompatTextView ysssTitle;

  /**
   * The zyj group follows the common four-view shape, with ids zyj, zyj_back, zyj_subtitle and
   * zyj_title.
   */
  @NonNull
  public final MaterialCardView zyj;

  @NonNull
  public final ConstraintLayout zyjBack;

  @NonNull
  public final AppCompatTextView zyjSubtitle;

  @NonNull
  public final AppCompatTextView zyjTitle;

  /**
   * The zyxt group is the last one declared, and its title is the final view that bind checks.
   */
  @NonNull
  public final MaterialCardView zyxt;

  @NonNull
  public final ConstraintLayout zyxtBack;

  @NonNull
  public final AppCompatTextView zyxtSubtitle;

  @NonNull
  public final AppCompatTextView zyxtTitle;

  /**
   * Takes the root and 67 children in exactly the order the fields are declared. Adding a view
   * means changing five places together: the field, this parameter list, the matching assignment,
   * a lookup in bind, and the argument in bind's constructor call.
   */
  private FragmentHomeToolsBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull MaterialCardView game, @NonNull ConstraintLayout gameBack,
      @NonNull LinearLayoutCompat gameBottom, @NonNull AppCompatTextView gameSubtitle,
      @NonNull AppCompatTextView gameTitle, @NonNull MaterialCardView head,
      @NonNull ConstraintLayout headBack, @NonNull AppCompatTextView headSubtitle,
      @NonNull AppCompatTextView headTitle, @NonNull MaterialCardView horoscope,
      @NonNull LinearLayoutCompat horoscopeBack, @NonNull AppCompatTextView horoscopeContent,
      @NonNull AppCompatImageView horoscopeImage, @NonNull AppCompatTextView horoscopeText,
      @NonNull AppCompatTextView horoscopeTitle, @NonNull AppCompatImageView icon,
      @NonNull MaterialCardView iconCard, @NonNull LinearLayoutCompat linear,
      @NonNull MaterialCardView mnxz, @NonNull ConstraintLayout mnxzBack,
      @NonNull AppCompatTextView mnxzSubtitle, @NonNull AppCompatTextView mnxzTitle,
      @NonNull MaterialCardView music, @NonNull ConstraintLayout musicBack,
      @NonNull AppCompatTextView musicSubtitle, @NonNull AppCompatTextView musicTitle,
      @NonNull RecyclerView rv, @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView title,
      @NonNull MaterialToolbar toolbar, @NonNull MaterialCardView tools,
      @NonNull ConstraintLayout toolsBack, @NonNull AppCompatTextView toolsSubtitle,
      @NonNull AppCompatTextView toolsTitle, @NonNull MaterialCardView video,
      @NonNull ConstraintLayout videoBack, @NonNull AppCompatTextView videoSubtitle,
      @NonNull AppCompatTextView videoTitle, @NonNull MaterialCardView wall,
      @NonNull ConstraintLayout wallBack, @NonNull AppCompatTextView wallSubtitle,
      @NonNull AppCompatTextView wallTitle, @NonNull MaterialCardView wykj,
      @NonNull ConstraintLayout wykjBack, @NonNull AppCompatTextView wykjSubtitle,
      @NonNull AppCompatTextView wykjTitle, @NonNull MaterialCardView wyyp,
      @NonNull ConstraintLayout wyypBack, @NonNull AppCompatTextView wyypSubtitle,
      @NonNull AppCompatTextView wyypTitle, @NonNull MaterialCardView ysdq,
      @NonNull ConstraintLayout ysdqBack, @NonNull AppCompatTextView ysdqSubtitle,
      @NonNull AppCompatTextView ysdqTitle, @NonNull MaterialCardView ysss,
      @NonNull ConstraintLayout ysssBack, @NonNull AppCompatTextView ysssSubtitle,
      @NonNull AppCompatTextView ysssTitle, @NonNull MaterialCardView zyj,
      @NonNull ConstraintLayout zyjBack, @NonNull AppCompatTextView zyjSubtitle,
      @NonNull AppCompatTextView zyjTitle, @NonNull MaterialCardView zyxt,
      @NonNull ConstraintLayout zyxtBack, @NonNull AppCompatTextView zyxtSubtitle,
      @NonNull AppCompatTextView zyxtTitle) {
    // Stores the same root object that bind received, so getRoot returns the view the caller
    // inflated or supplied rather than a copy.
    this.rootView = rootView;
    this.appbar = appbar;
    this.game = game;
    this.gameBack = gameBack;
    this.gameBottom = gameBottom;
    this.gameSubtitle = gameSubtitle;
    this.gameTitle = gameTitle;
    this.head = head;
    this.headBack = headBack;
    this.headSubtitle = headSubtitle;
    this.headTitle = headTitle;
    this.horoscope = horoscope;
    this.horoscopeBack = horoscopeBack;
    this.horoscopeContent = horoscopeContent;
    this.horoscopeImage = horoscopeImage;
    this.horoscopeText = horoscopeText;
    this.horoscopeTitle = horoscopeTitle;
    this.icon = icon;
    this.iconCard = iconCard;
    this.linear = linear;
    this.mnxz = mnxz;
    this.mnxzBack = mnxzBack;
    this.mnxzSubtitle = mnxzSubtitle;
    this.mnxzTitle = mnxzTitle;
    this.music = music;
    this.musicBack = musicBack;
    this.musicSubtitle = musicSubtitle;
    this.musicTitle = musicTitle;
    this.rv = rv;
    this.subtitle = subtitle;
    this.title = title;
    this.toolbar = toolbar;
    this.tools = tools;
    this.toolsBack = toolsBack;
    this.toolsSubtitle = toolsSubtitle;
    this.toolsTitle = toolsTitle;
    this.video = video;
    this.videoBack = videoBack;
    this.videoSubtitle = videoSubtitle;
    this.videoTitle = videoTitle;
    this.wall = wall;
    this.wallBack = wallBack;
    this.wallSubtitle = wallSubtitle;
    this.wallTitle = wallTitle;
    this.wykj = wykj;
    this.wykjBack = wykjBack;
    this.wykjSubtitle = wykjSubtitle;
    this.wykjTitle = wykjTitle;
    this.wyyp = wyyp;
    this.wyypBack = wyypBack;
    this.wyypSubtitle = wyypSubtitle;
    this.wyypTitle = wyypTitle;
    this.ysdq = ysdq;
    this.ysdqBack = ysdqBack;
    this.ysdqSubtitle = ysdqSubtitle;
    this.ysdqTitle = ysdqTitle;
    this.ysss = ysss;
    this.ysssBack = ysssBack;
    this.ysssSubtitle = ysssSubtitle;
    this.ysssTitle = ysssTitle;
    this.zyj = zyj;
    this.zyjBack = zyjBack;
    this.zyjSubtitle = zyjSubtitle;
    this.zyjTitle = zyjTitle;
    this.zyxt = zyxt;
    this.zyxtBack = zyxtBack;
    this.zyxtSubtitle = zyxtSubtitle;
    this.zyxtTitle = zyxtTitle;
  }

  /**
   * Returns the stored root on every call without inflating again. Repeated calls therefore yield
   * the same view instance.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the layout_* attributes on the XML root have no container to build layout
   * params from. The caller supplies params when it adds the view somewhere.
   */
  @NonNull
  public static FragmentHomeToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null, it supplies layout params for the root even though attachment is
   * decided separately. If attachToParent is true, parent must not be null, or the addView call
   * throws a NullPointerException.
   */
  @NonNull
  public static FragmentHomeToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here because LayoutInflater returns the parent, not the layout
    // root, when it attaches. Keeping it false guarantees that root is the inflated
    // CoordinatorLayout that bind expects.
    View root = inflater.inflate(R.layout.fragment_home_tools, parent, false);
    if (attachToParent) {
      // Attaches after inflation finishes, which gives the same result as inflating with
      // attachment on while keeping root pointing at the layout itself.
      parent.addView(root);
    }
    // Any missing child is reported by bind's exception. Inflation succeeds either way, so the
    // failure appears only at this call.
    return bind(root);
  }

  /**
   * Searches below rootView, not the root itself, for each id in declaration order. It fails on
   * the first absent id, with a ClassCastException if a view's class differs from its field, or if
   * rootView is not a CoordinatorLayout.
   */
  @NonNull
  public static FragmentHomeToolsBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Every null check breaks out of this labeled block, skipping the return and falling through
    // to the throw below. At that point id still holds the value that was being looked up.
    missingId: {
      // Worked case: if appbar is found but game is missing, id is set to R.id.game before the
      // failing lookup. The break leaves id at that value, so the error message names game.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.game;
      MaterialCardView game = ViewBindings.findChildViewById(rootView, id);
      if (game == null) {
        break missingId;
      }

      id = R.id.game_back;
      ConstraintLayout gameBack = ViewBindings.findChildViewById(rootView, id);
      if (gameBack == null) {
        break missingId;
      }

      id = R.id.game_bottom;
      LinearLayoutCompat gameBottom = ViewBindings.findChildViewById(rootView, id);
      if (gameBottom == null) {
        break missingId;
      }

      id = R.id.game_subtitle;
      AppCompatTextView gameSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (gameSubtitle == null) {
        break missingId;
      }

      id = R.id.game_title;
      AppCompatTextView gameTitle = ViewBindings.findChildViewById(rootView, id);
      if (gameTitle == null) {
        break missingId;
      }

      id = R.id.head;
      MaterialCardView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.head_back;
      ConstraintLayout headBack = ViewBindings.findChildViewById(rootView, id);
      if (headBack == null) {
        break missingId;
      }

      id = R.id.head_subtitle;
      AppCompatTextView headSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (headSubtitle == null) {
        break missingId;
      }

      id = R.id.head_title;
      AppCompatTextView headTitle = ViewBindings.findChildViewById(rootView, id);
      if (headTitle == null) {
        break missingId;
      }

      id = R.id.horoscope;
      MaterialCardView horoscope = ViewBindings.findChildViewById(rootView, id);
      if (horoscope == null) {
        break missingId;
      }

      id = R.id.horoscope_back;
      LinearLayoutCompat horoscopeBack = ViewBindings.findChildViewById(rootView, id);
      if (horoscopeBack == null) {
        break missingId;
      }

      id = R.id.horoscope_content;
      AppCompatTextView horoscopeContent = ViewBindings.findChildViewById(rootView, id);
      if (horoscopeContent == null) {
        break missingId;
      }

      id = R.id.horoscope_image;
      AppCompatImageView horoscopeImage = ViewBindings.findChildViewById(rootView, id);
      if (horoscopeImage == null) {
        break missingId;
      }

      id = R.id.horoscope_text;
      AppCompatTextView horoscopeText = ViewBindings.findChildViewById(rootView, id);
      if (horoscopeText == null) {
        break missingId;
      }

      id = R.id.horoscope_title;
      AppCompatTextView horoscopeTitle = ViewBindings.findChildViewById(rootView, id);
      if (horoscopeTitle == null) {
        break missingId;
      }

      // This id constant is read from androidx.media.R, as the field note says. The lookup still
      // treats it as a plain int id within this layout.
      id = androidx.media.R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_card;
      MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      // This id comes from the constraintlayout library's R class and must match the id used for
      // this view in the layout.
      id = androidx.constraintlayout.widget.R.id.linear;
      LinearLayoutCompat linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.mnxz;
      MaterialCardView mnxz = ViewBindings.findChildViewById(rootView, id);
      if (mnxz == null) {
        break missingId;
      }

      id = R.id.mnxz_back;
      ConstraintLayout mnxzBack = ViewBindings.findChildViewById(rootView, id);
      if (mnxzBack == null) {
        break missingId;
      }

      id = R.id.mnxz_subtitle;
      AppCompatTextView mnxzSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (mnxzSubtitle == null) {
        break missingId;
      }

      id = R.id.mnxz_title;
      AppCompatTextView mnxzTitle = ViewBindings.findChildViewById(rootView, id);
      if (mnxzTitle == null) {
        break missingId;
      }

      id = R.id.music;
      MaterialCardView music = ViewBindings.findChildViewById(rootView, id);
      if (music == null) {
        break missingId;
      }

      id = R.id.music_back;
      ConstraintLayout musicBack = ViewBindings.findChildViewById(rootView, id);
      if (musicBack == null) {
        break missingId;
      }

      id = R.id.music_subtitle;
      AppCompatTextView musicSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (musicSubtitle == null) {
        break missingId;
      }

      id = R.id.music_title;
      AppCompatTextView musicTitle = ViewBindings.findChildViewById(rootView, id);
      if (musicTitle == null) {
        break missingId;
      }

      // This is found the same way as the other views. Nothing here sets an adapter or a layout
      // manager on it.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // Here the media library's R supplies the id, unlike subtitle just above, which uses the
      // app's R.
      id = androidx.media.R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tools;
      MaterialCardView tools = ViewBindings.findChildViewById(rootView, id);
      if (tools == null) {
        break missingId;
      }

      id = R.id.tools_back;
      ConstraintLayout toolsBack = ViewBindings.findChildViewById(rootView, id);
      if (toolsBack == null) {
        break missingId;
      }

      id = R.id.tools_subtitle;
      AppCompatTextView toolsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (toolsSubtitle == null) {
        break missingId;
      }

      id = R.id.tools_title;
      AppCompatTextView toolsTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolsTitle == null) {
        break missingId;
      }

      id = R.id.video;
      MaterialCardView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      id = R.id.video_back;
      ConstraintLayout videoBack = ViewBindings.findChildViewById(rootView, id);
      if (videoBack == null) {
        break missingId;
      }

      id = R.id.video_subtitle;
      AppCompatTextView videoSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (videoSubtitle == null) {
        break missingId;
      }

      id = R.id.video_title;
      AppCompatTextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      id = R.id.wall;
      MaterialCardView wall = ViewBindings.findChildViewById(rootView, id);
      if (wall == null) {
        break missingId;
      }

      id = R.id.wall_back;
      ConstraintLayout wallBack = ViewBindings.findChildViewById(rootView, id);
      if (wallBack == null) {
        break missingId;
      }

      id = R.id.wall_subtitle;
      AppCompatTextView wallSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (wallSubtitle == null) {
        break missingId;
      }

      id = R.id.wall_title;
      AppCompatTextView wallTitle = ViewBindings.findChildViewById(rootView, id);
      if (wallTitle == null) {
        break missingId;
      }

      id = R.id.wykj;
      MaterialCardView wykj = ViewBindings.findChildViewById(rootView, id);
      if (wykj == null) {
        break missingId;
      }

      id = R.id.wykj_back;
      ConstraintLayout wykjBack = ViewBindings.findChildViewById(rootView, id);
      if (wykjBack == null) {
        break missingId;
      }

      id = R.id.wykj_subtitle;
      AppCompatTextView wykjSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (wykjSubtitle == null) {
        break missingId;
      }

      id = R.id.wykj_title;
      AppCompatTextView wykjTitle = ViewBindings.findChildViewById(rootView, id);
      if (wykjTitle == null) {
        break missingId;
      }

      id = R.id.wyyp;
      MaterialCardView wyyp = ViewBindings.findChildViewById(rootView, id);
      if (wyyp == null) {
        break missingId;
      }

      id = R.id.wyyp_back;
      ConstraintLayout wyypBack = ViewBindings.findChildViewById(rootView, id);
      if (wyypBack == null) {
        break missingId;
      }

      id = R.id.wyyp_subtitle;
      AppCompatTextView wyypSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (wyypSubtitle == null) {
        break missingId;
      }

      id = R.id.wyyp_title;
      AppCompatTextView wyypTitle = ViewBindings.findChildViewById(rootView, id);
      if (wyypTitle == null) {
        break missingId;
      }

      id = R.id.ysdq;
      MaterialCardView ysdq = ViewBindings.findChildViewById(rootView, id);
      if (ysdq == null) {
        break missingId;
      }

      id = R.id.ysdq_back;
      ConstraintLayout ysdqBack = ViewBindings.findChildViewById(rootView, id);
      if (ysdqBack == null) {
        break missingId;
      }

      id = R.id.ysdq_subtitle;
      AppCompatTextView ysdqSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (ysdqSubtitle == null) {
        break missingId;
      }

      id = R.id.ysdq_title;
      AppCompatTextView ysdqTitle = ViewBindings.findChildViewById(rootView, id);
      if (ysdqTitle == null) {
        break missingId;
      }

      id = R.id.ysss;
      MaterialCardView ysss = ViewBindings.findChildViewById(rootView, id);
      if (ysss == null) {
        break missingId;
      }

      id = R.id.ysss_back;
      ConstraintLayout ysssBack = ViewBindings.findChildViewById(rootView, id);
      if (ysssBack == null) {
        break missingId;
      }

      id = R.id.ysss_subtitle;
      AppCompatTextView ysssSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (ysssSubtitle == null) {
        break missingId;
      }

      id = R.id.ysss_title;
      AppCompatTextView ysssTitle = ViewBindings.findChildViewById(rootView, id);
      if (ysssTitle == null) {
        break missingId;
      }

      id = R.id.zyj;
      MaterialCardView zyj = ViewBindings.findChildViewById(rootView, id);
      if (zyj == null) {
        break missingId;
      }

      id = R.id.zyj_back;
      ConstraintLayout zyjBack = ViewBindings.findChildViewById(rootView, id);
      if (zyjBack == null) {
        break missingId;
      }

      id = R.id.zyj_subtitle;
      AppCompatTextView zyjSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (zyjSubtitle == null) {
        break missingId;
      }

      id = R.id.zyj_title;
      AppCompatTextView zyjTitle = ViewBindings.findChildViewById(rootView, id);
      if (zyjTitle == null) {
        break missingId;
      }

      // The zyxt group is checked last. Reordering lookups only changes which missing id is
      // reported first, not whether bind succeeds.
      id = R.id.zyxt;
      MaterialCardView zyxt = ViewBindings.findChildViewById(rootView, id);
      if (zyxt == null) {
        break missingId;
      }

      id = R.id.zyxt_back;
      ConstraintLayout zyxtBack = ViewBindings.findChildViewById(rootView, id);
      if (zyxtBack == null) {
        break missingId;
      }

      id = R.id.zyxt_subtitle;
      AppCompatTextView zyxtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (zyxtSubtitle == null) {
        break missingId;
      }

      // If this check passes, all 67 required children are known to be non-null, so the
      // constructor below receives no null argument.
      id = R.id.zyxt_title;
      AppCompatTextView zyxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (zyxtTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout. The arguments must stay in
      // the same order as the constructor's parameters, since many share a type and a swap would
      // still compile.
      return new FragmentHomeToolsBinding((CoordinatorLayout) rootView, appbar, game, gameBack,
          gameBottom, gameSubtitle, gameTitle, head, headBack, headSubtitle, headTitle, horoscope,
          horoscopeBack, horoscopeContent, horoscopeImage, horoscopeText, horoscopeTitle, icon,
          iconCard, linear, mnxz, mnxzBack, mnxzSubtitle, mnxzTitle, music, musicBack,
          musicSubtitle, musicTitle, rv, subtitle, title, toolbar, tools, toolsBack,
          toolsSubtitle, toolsTitle, video, videoBack, videoSubtitle, videoTitle, wall, wallBack,
          wallSubtitle, wallTitle, wykj, wykjBack, wykjSubtitle, wykjTitle, wyyp, wyypBack,
          wyypSubtitle, wyypTitle, ysdq, ysdqBack, ysdqSubtitle, ysdqTitle, ysss, ysssBack,
          ysssSubtitle, ysssTitle, zyj, zyjBack, zyjSubtitle, zyjTitle, zyxt, zyxtBack,
          zyxtSubtitle, zyxtTitle);
    }
    // getResourceName turns the numeric id into its full resource name, which includes the
    // package, type and entry name. This keeps the error readable, and it needs rootView's
    // Resources to know that id.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled by an exception rather than a null result, which matches the @NonNull
    // contract that bind and both inflate methods declare.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
