/*
 * Wraps the activity_tools layout so callers get its views as typed final fields instead of
 * looking each one up themselves. Both inflate overloads inflate the layout without letting the
 * inflater attach it, optionally add the root to a parent themselves, and then hand the root to
 * bind. bind resolves every required id in a fixed order and stops at the first one it cannot
 * find. Only when every lookup succeeds does it call the private constructor, so a binding object
 * never holds a null view.
 */
package com.renvevio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.appbar.SubtitleCollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.renvevio.app.R;

/**
 * Each public field is set once in the constructor and never reassigned. A binding therefore keeps
 * pointing at the views that existed when bind ran, even if the hierarchy is changed later.
 */
public final class ActivityToolsBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. It is the same instance as coordinator, because bind casts
   * the root view for both values instead of looking either one up.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Found by R.id.appbar, and it is the first lookup in bind. A layout without it therefore fails
   * before any other view is checked.
   */
  @NonNull
  public final AppBarLayout appbar;

  /**
   * Not found by id. bind casts the root view itself to CoordinatorLayout, so this field always
   * matches getRoot() and needs no id of its own.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * Resolved from R.id.ctl, right after the root cast in bind.
   */
  @NonNull
  public final SubtitleCollapsingToolbarLayout ctl;

  /**
   * One of seven repeated groups whose names start with one through seven. Each group has the same
   * seven fields: the bare name, Card, Go and Image as MaterialCardView, Group as ChipGroup, and
   * SubTitle and Title as AppCompatTextView. Each field maps to an id with the same prefix, such
   * as five_card or five_sub_title.
   */
  @NonNull
  public final MaterialCardView five;

  @NonNull
  public final MaterialCardView fiveCard;

  @NonNull
  public final MaterialCardView fiveGo;

  /**
   * The only ChipGroup in each group. Every one of the seven groups has a field at this position
   * in its set.
   */
  @NonNull
  public final ChipGroup fiveGroup;

  @NonNull
  public final MaterialCardView fiveImage;

  @NonNull
  public final AppCompatTextView fiveSubTitle;

  @NonNull
  public final AppCompatTextView fiveTitle;

  @NonNull
  public final MaterialCardView four;

  @NonNull
  public final MaterialCardView fourCard;

  @NonNull
  public final MaterialCardView fourGo;

  @NonNull
  public final ChipGroup fourGroup;

  @NonNull
  public final MaterialCardView fourImage;

  @NonNull
  public final AppCompatTextView fourSubTitle;

  @NonNull
  public final AppCompatTextView fourTitle;

  @NonNull
  public final MaterialCardView one;

  @NonNull
  public final MaterialCardView oneCard;

  @NonNull
  public final MaterialCardView oneGo;

  @NonNull
  public final ChipGroup oneGroup;

  @NonNull
  public final MaterialCardView oneImage;

  @NonNull
  public final AppCompatTextView oneSubTitle;

  @NonNull
  public final AppCompatTextView oneTitle;

  @NonNull
  public final MaterialCardView seven;

  @NonNull
  public final MaterialCardView sevenCard;

  @NonNull
  public final MaterialCardView sevenGo;

  @NonNull
  public final ChipGroup sevenGroup;

  @NonNull
  public final MaterialCardView sevenImage;

  @NonNull
  public final AppCompatTextView sevenSubTitle;

  @NonNull
  public final AppCompatTextView sevenTitle;

  @NonNull
  public final MaterialCardView six;

  @NonNull
  public final MaterialCardView sixCard;

  @NonNull
  public final MaterialCardView sixGo;

  @NonNull
  public final ChipGroup sixGroup;

  @NonNull
  public final MaterialCardView sixImage;

  @NonNull
  public final AppCompatTextView sixSubTitle;

  @NonNull
  public final AppCompatTextView sixTitle;

  @NonNull
  public final MaterialCardView three;

  @NonNull
  public final MaterialCardView threeCard;

  @NonNull
  public final MaterialCardView threeGo;

  @NonNull
  public final ChipGroup threeGroup;

  @NonNull
  public final MaterialCardView threeImage;

  @NonNull
  public final AppCompatTextView threeSubTitle;

  @NonNull
  public final AppCompatTextView threeTitle;

  /**
   * Resolved from R.id.toolbar, after all of the three_ ids and before any two_ id, because bind
   * checks ids in alphabetical order of the field names.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialCardView two;

  @NonNull
  public final MaterialCardView twoCard;

  @NonNull
  public final MaterialCardView twoGo;

  @NonNull
  public final ChipGroup twoGroup;

  @NonNull
  public final MaterialCardView twoImage;

  @NonNull
  public final AppCompatTextView twoSubTitle;

  @NonNull
  public final AppCompatTextView twoTitle;

  /**
   * Private, so bind is the only way to get an instance. Many parameters share the type
   * MaterialCardView or AppCompatTextView. Swapping two of them in the call from bind would still
   * compile but would store each view in the wrong field, so the parameter order must match that
   * call exactly.
   */
  private ActivityToolsBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull CoordinatorLayout coordinator, @NonNull SubtitleCollapsingToolbarLayout ctl,
      @NonNull MaterialCardView five, @NonNull MaterialCardView fiveCard,
      @NonNull MaterialCardView fiveGo, @NonNull ChipGroup fiveGroup,
      @NonNull MaterialCardView fiveImage, @NonNull AppCompatTextView fiveSubTitle,
      @NonNull AppCompatTextView fiveTitle, @NonNull MaterialCardView four,
      @NonNull MaterialCardView fourCard, @NonNull MaterialCardView fourGo,
      @NonNull ChipGroup fourGroup, @NonNull MaterialCardView fourImage,
      @NonNull AppCompatTextView fourSubTitle, @NonNull AppCompatTextView fourTitle,
      @NonNull MaterialCardView one, @NonNull MaterialCardView oneCard,
      @NonNull MaterialCardView oneGo, @NonNull ChipGroup oneGroup,
      @NonNull MaterialCardView oneImage, @NonNull AppCompatTextView oneSubTitle,
      @NonNull AppCompatTextView oneTitle, @NonNull MaterialCardView seven,
      @NonNull MaterialCardView sevenCard, @NonNull MaterialCardView sevenGo,
      @NonNull ChipGroup sevenGroup, @NonNull MaterialCardView sevenImage,
      @NonNull AppCompatTextView sevenSubTitle, @NonNull AppCompatTextView sevenTitle,
      @NonNull MaterialCardView six, @NonNull MaterialCardView sixCard,
      @NonNull MaterialCardView sixGo, @NonNull ChipGroup sixGroup,
      @NonNull MaterialCardView sixImage, @NonNull AppCompatTextView sixSubTitle,
      @NonNull AppCompatTextView sixTitle, @NonNull MaterialCardView three,
      @NonNull MaterialCardView threeCard, @NonNull MaterialCardView threeGo,
      @NonNull ChipGroup threeGroup, @NonNull MaterialCardView threeImage,
      @NonNull AppCompatTextView threeSubTitle, @NonNull AppCompatTextView threeTitle,
      @NonNull MaterialToolbar toolbar, @NonNull MaterialCardView two,
      @NonNull MaterialCardView twoCard, @NonNull MaterialCardView twoGo,
      @NonNull ChipGroup twoGroup, @NonNull MaterialCardView twoImage,
      @NonNull AppCompatTextView twoSubTitle, @NonNull AppCompatTextView twoTitle) {
    // rootView and coordinator get the same reference here, because bind passes the cast root view
    // for both.
    this.rootView = rootView;
    this.appbar = appbar;
    this.coordinator = coordinator;
    this.ctl = ctl;
    this.five = five;
    this.fiveCard = fiveCard;
    this.fiveGo = fiveGo;
    this.fiveGroup = fiveGroup;
    this.fiveImage = fiveImage;
    this.fiveSubTitle = fiveSubTitle;
    this.fiveTitle = fiveTitle;
    this.four = four;
    this.fourCard = fourCard;
    this.fourGo = fourGo;
    this.fourGroup = fourGroup;
    this.fourImage = fourImage;
    this.fourSubTitle = fourSubTitle;
    this.fourTitle = fourTitle;
    this.one = one;
    this.oneCard = oneCard;
    this.oneGo = oneGo;
    this.oneGroup = oneGroup;
    this.oneImage = oneImage;
    this.oneSubTitle = oneSubTitle;
    this.oneTitle = oneTitle;
    this.seven = seven;
    this.sevenCard = sevenCard;
    this.sevenGo = sevenGo;
    this.sevenGroup = sevenGroup;
    this.sevenImage = sevenImage;
    this.sevenSubTitle = sevenSubTitle;
    this.sevenTitle = sevenTitle;
    this.six = six;
    this.sixCard = sixCard;
    this.sixGo = sixGo;
    this.sixGroup = sixGroup;
    this.sixImage = sixImage;
    this.sixSubTitle = sixSubTitle;
    this.sixTitle = sixTitle;
    this.three = three;
    this.threeCard = threeCard;
    this.threeGo = threeGo;
    this.threeGroup = threeGroup;
    this.threeImage = threeImage;
    this.threeSubTitle = threeSubTitle;
    this.threeTitle = threeTitle;
    this.toolbar = toolbar;
    this.two = two;
    this.twoCard = twoCard;
    this.twoGo = twoGo;
    this.twoGroup = twoGroup;
    this.twoImage = twoImage;
    this.twoSubTitle = twoSubTitle;
    this.twoTitle = twoTitle;
  }

  /**
   * Returns the CoordinatorLayout at the top of the inflated layout, which is the same object as
   * the coordinator field.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. The returned root is detached, and any layout parameters
   * declared on the root of the XML are not resolved against a parent.
   */
  @NonNull
  public static ActivityToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because the code calls parent.addView on
   * it directly.
   */
  @NonNull
  public static ActivityToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, even when the caller asked to attach. With
    // false, inflate returns the layout's own root rather than the parent. bind needs that root,
    // because it casts it to CoordinatorLayout. Passing parent still lets the root receive layout
    // parameters suited to that parent.
    View root = inflater.inflate(R.layout.activity_tools, parent, false);
    // Attaching here happens after inflation but before bind. The root is already in the parent
    // even if bind then throws for a missing view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so the lookups run on the same view object whether or not
    // it was added to parent.
    return bind(root);
  }

  /**
   * The root view must be a CoordinatorLayout that contains every required id among its
   * descendants. Lookups run in a fixed order: appbar, ctl, then the five_, four_, one_, seven_,
   * six_ and three_ ids, then toolbar, then the two_ ids. If several views are missing, only the
   * first one in this order is reported. For example, if five_card and toolbar are both absent,
   * the error names five_card.
   */
  @NonNull
  public static ActivityToolsBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so it keeps the last id that was tried after a break.
    // That id is the value the error message reports.
    int id;
    // Every failed lookup leaves this block with break missingId. That skips the return at its end
    // and falls through to the throw below, with no separate error path for each view.
    missingId: {
      id = R.id.appbar;
      // findChildViewById is generic, and the target type comes from the variable being assigned.
      // If the layout puts a view of another class under this id, the assignment throws
      // ClassCastException instead of the missing-view error.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // Done after the appbar lookup. A layout whose root lacks appbar is therefore reported as
      // missing appbar, while a root that is not a CoordinatorLayout but has appbar fails here
      // with ClassCastException.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.ctl;
      SubtitleCollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
      if (ctl == null) {
        break missingId;
      }

      // Start of the five_ group. Each of its seven lookups must succeed before any four_ id is
      // tried.
      id = R.id.five;
      MaterialCardView five = ViewBindings.findChildViewById(rootView, id);
      if (five == null) {
        break missingId;
      }

      id = R.id.five_card;
      MaterialCardView fiveCard = ViewBindings.findChildViewById(rootView, id);
      if (fiveCard == null) {
        break missingId;
      }

      id = R.id.five_go;
      MaterialCardView fiveGo = ViewBindings.findChildViewById(rootView, id);
      if (fiveGo == null) {
        break missingId;
      }

      id = R.id.five_group;
      ChipGroup fiveGroup = ViewBindings.findChildViewById(rootView, id);
      if (fiveGroup == null) {
        break missingId;
      }

      id = R.id.five_image;
      MaterialCardView fiveImage = ViewBindings.findChildViewById(rootView, id);
      if (fiveImage == null) {
        break missingId;
      }

      id = R.id.five_sub_title;
      AppCompatTextView fiveSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (fiveSubTitle == null) {
        break missingId;
      }

      id = R.id.five_title;
      AppCompatTextView fiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (fiveTitle == null) {
        break missingId;
      }

      // The four_ group follows the same pattern of seven lookups.
      id = R.id.four;
      MaterialCardView four = ViewBindings.findChildViewById(rootView, id);
      if (four == null) {
        break missingId;
      }

      id = R.id.four_card;
      MaterialCardView fourCard = ViewBindings.findChildViewById(rootView, id);
      if (fourCard == null) {
        break missingId;
      }

      id = R.id.four_go;
      MaterialCardView fourGo = ViewBindings.findChildViewById(rootView, id);
      if (fourGo == null) {
        break missingId;
      }

      id = R.id.four_group;
      ChipGroup fourGroup = ViewBindings.findChildViewById(rootView, id);
      if (fourGroup == null) {
        break missingId;
      }

      id = R.id.four_image;
      MaterialCardView fourImage = ViewBindings.findChildViewById(rootView, id);
      if (fourImage == null) {
        break missingId;
      }

      id = R.id.four_sub_title;
      AppCompatTextView fourSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (fourSubTitle == null) {
        break missingId;
      }

      id = R.id.four_title;
      AppCompatTextView fourTitle = ViewBindings.findChildViewById(rootView, id);
      if (fourTitle == null) {
        break missingId;
      }

      // The one_ group has the same seven lookups, each one stopping bind on null.
      id = R.id.one;
      MaterialCardView one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }

      id = R.id.one_card;
      MaterialCardView oneCard = ViewBindings.findChildViewById(rootView, id);
      if (oneCard == null) {
        break missingId;
      }

      id = R.id.one_go;
      MaterialCardView oneGo = ViewBindings.findChildViewById(rootView, id);
      if (oneGo == null) {
        break missingId;
      }

      id = R.id.one_group;
      ChipGroup oneGroup = ViewBindings.findChildViewById(rootView, id);
      if (oneGroup == null) {
        break missingId;
      }

      id = R.id.one_image;
      MaterialCardView oneImage = ViewBindings.findChildViewById(rootView, id);
      if (oneImage == null) {
        break missingId;
      }

      id = R.id.one_sub_title;
      AppCompatTextView oneSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (oneSubTitle == null) {
        break missingId;
      }

      id = R.id.one_title;
      AppCompatTextView oneTitle = ViewBindings.findChildViewById(rootView, id);
      if (oneTitle == null) {
        break missingId;
      }

      // The seven_ group has the same seven lookups.
      id = R.id.seven;
      MaterialCardView seven = ViewBindings.findChildViewById(rootView, id);
      if (seven == null) {
        break missingId;
      }

      id = R.id.seven_card;
      MaterialCardView sevenCard = ViewBindings.findChildViewById(rootView, id);
      if (sevenCard == null) {
        break missingId;
      }

      id = R.id.seven_go;
      MaterialCardView sevenGo = ViewBindings.findChildViewById(rootView, id);
      if (sevenGo == null) {
        break missingId;
      }

      id = R.id.seven_group;
      ChipGroup sevenGroup = ViewBindings.findChildViewById(rootView, id);
      if (sevenGroup == null) {
        break missingId;
      }

      id = R.id.seven_image;
      MaterialCardView sevenImage = ViewBindings.findChildViewById(rootView, id);
      if (sevenImage == null) {
        break missingId;
      }

      id = R.id.seven_sub_title;
      AppCompatTextView sevenSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (sevenSubTitle == null) {
        break missingId;
      }

      id = R.id.seven_title;
      AppCompatTextView sevenTitle = ViewBindings.findChildViewById(rootView, id);
      if (sevenTitle == null) {
        break missingId;
      }

      // The six_ group has the same seven lookups.
      id = R.id.six;
      MaterialCardView six = ViewBindings.findChildViewById(rootView, id);
      if (six == null) {
        break missingId;
      }

      id = R.id.six_card;
      MaterialCardView sixCard = ViewBindings.findChildViewById(rootView, id);
      if (sixCard == null) {
        break missingId;
      }

      id = R.id.six_go;
      MaterialCardView sixGo = ViewBindings.findChildViewById(rootView, id);
      if (sixGo == null) {
        break missingId;
      }

      id = R.id.six_group;
      ChipGroup sixGroup = ViewBindings.findChildViewById(rootView, id);
      if (sixGroup == null) {
        break missingId;
      }

      id = R.id.six_image;
      MaterialCardView sixImage = ViewBindings.findChildViewById(rootView, id);
      if (sixImage == null) {
        break missingId;
      }

      id = R.id.six_sub_title;
      AppCompatTextView sixSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (sixSubTitle == null) {
        break missingId;
      }

      id = R.id.six_title;
      AppCompatTextView sixTitle = ViewBindings.findChildViewById(rootView, id);
      if (sixTitle == null) {
        break missingId;
      }

      // The three_ group has the same seven lookups. The toolbar is resolved after them.
      id = R.id.three;
      MaterialCardView three = ViewBindings.findChildViewById(rootView, id);
      if (three == null) {
        break missingId;
      }

      id = R.id.three_card;
      MaterialCardView threeCard = ViewBindings.findChildViewById(rootView, id);
      if (threeCard == null) {
        break missingId;
      }

      id = R.id.three_go;
      MaterialCardView threeGo = ViewBindings.findChildViewById(rootView, id);
      if (threeGo == null) {
        break missingId;
      }

      id = R.id.three_group;
      ChipGroup threeGroup = ViewBindings.findChildViewById(rootView, id);
      if (threeGroup == null) {
        break missingId;
      }

      id = R.id.three_image;
      MaterialCardView threeImage = ViewBindings.findChildViewById(rootView, id);
      if (threeImage == null) {
        break missingId;
      }

      id = R.id.three_sub_title;
      AppCompatTextView threeSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (threeSubTitle == null) {
        break missingId;
      }

      id = R.id.three_title;
      AppCompatTextView threeTitle = ViewBindings.findChildViewById(rootView, id);
      if (threeTitle == null) {
        break missingId;
      }

      // Checked between the three_ and two_ groups, so a missing toolbar is reported only when
      // every earlier id was found.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The two_ group is checked last. A missing two_title is reported only if all the other
      // views exist.
      id = R.id.two;
      MaterialCardView two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }

      id = R.id.two_card;
      MaterialCardView twoCard = ViewBindings.findChildViewById(rootView, id);
      if (twoCard == null) {
        break missingId;
      }

      id = R.id.two_go;
      MaterialCardView twoGo = ViewBindings.findChildViewById(rootView, id);
      if (twoGo == null) {
        break missingId;
      }

      id = R.id.two_group;
      ChipGroup twoGroup = ViewBindings.findChildViewById(rootView, id);
      if (twoGroup == null) {
        break missingId;
      }

      id = R.id.two_image;
      MaterialCardView twoImage = ViewBindings.findChildViewById(rootView, id);
      if (twoImage == null) {
        break missingId;
      }

      id = R.id.two_sub_title;
      AppCompatTextView twoSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (twoSubTitle == null) {
        break missingId;
      }

      id = R.id.two_title;
      AppCompatTextView twoTitle = ViewBindings.findChildViewById(rootView, id);
      if (twoTitle == null) {
        break missingId;
      }

      // Reached only when no lookup returned null. The root is cast again for the rootView
      // argument, and coordinator was cast from that same root, so both fields hold one object.
      return new ActivityToolsBinding((CoordinatorLayout) rootView, appbar, coordinator, ctl, five,
          fiveCard, fiveGo, fiveGroup, fiveImage, fiveSubTitle, fiveTitle, four, fourCard, fourGo,
          fourGroup, fourImage, fourSubTitle, fourTitle, one, oneCard, oneGo, oneGroup, oneImage,
          oneSubTitle, oneTitle, seven, sevenCard, sevenGo, sevenGroup, sevenImage, sevenSubTitle,
          sevenTitle, six, sixCard, sixGo, sixGroup, sixImage, sixSubTitle, sixTitle, three,
          threeCard, threeGo, threeGroup, threeImage, threeSubTitle, threeTitle, toolbar, two,
          twoCard, twoGo, twoGroup, twoImage, twoSubTitle, twoTitle);
    }
    // This is reached only through a `break`, so `id` always holds the id of a view that was not
    // found. `getResourceName` gives the full "package:type/entry" form, for example
    // "com.renvevio.app:id/five_go".
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a missing view with NullPointerException. Callers that want to handle a layout that
    // lacks a required id must catch that exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
