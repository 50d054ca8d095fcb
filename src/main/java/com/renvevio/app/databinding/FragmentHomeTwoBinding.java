/*
 * Holds typed references to the views bind looks up in the fragment_home_two layout, so callers
 * can reach them without their own findViewById calls. inflate builds the view tree from that
 * layout, adds it to a parent only when asked, and hands the root to bind. bind finds each
 * required child by id in a fixed order and passes them all to the private constructor. If any
 * lookup returns null, bind stops at that view and throws with the missing id's resource name, so
 * an instance exists only when every field has been found. getRoot returns the top
 * CoordinatorLayout that bind was given.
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
 * Immutable once built: every field is final and assigned once in the constructor, and the
 * constructor is private, so bind (directly or through inflate) is the only way to get an
 * instance.
 */
public final class FragmentHomeTwoBinding implements ViewBinding {
  /**
   * The root of the inflated layout, kept as a CoordinatorLayout because bind casts the root it
   * receives to that type; exposed only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Collapsing toolbar layout found by the ctl id; like every other field it is looked up anywhere
   * under the root, not only among direct children.
   */
  @NonNull
  public final SubtitleCollapsingToolbarLayout ctl;

  /**
   * The five group: five, fiveCard, fiveGo, fiveGroup, fiveImage, fiveSubTitle and fiveTitle. The
   * one, two, three, four, six and seven groups repeat the same seven types in the same pattern.
   */
  @NonNull
  public final MaterialCardView five;

  @NonNull
  public final MaterialCardView fiveCard;

  @NonNull
  public final MaterialCardView fiveGo;

  /**
   * ChipGroup of the five group; its chips are not held by this binding, so callers reach them
   * through this group.
   */
  @NonNull
  public final ChipGroup fiveGroup;

  @NonNull
  public final MaterialCardView fiveImage;

  @NonNull
  public final AppCompatTextView fiveSubTitle;

  @NonNull
  public final AppCompatTextView fiveTitle;

  /**
   * Start of the four group, same shape as the five group: cards, a ChipGroup and two text views.
   */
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

  /**
   * Start of the one group, holding the same seven view types as the other numbered groups.
   */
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

  /**
   * Start of the seven group; fields are declared in alphabetical order of their names, not in
   * numeric order.
   */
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

  /**
   * Start of the six group, again three card fields, a ChipGroup, an image card and two text
   * views.
   */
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

  /**
   * Start of the three group, following the same seven-field pattern.
   */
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
   * Toolbar found by the toolbar id; it sits between the three and two groups only because of
   * alphabetical ordering.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Start of the two group, the last of the seven numbered groups.
   */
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
   * Stores already-found views without checking them; callers must pass non-null views, which bind
   * guarantees by throwing before it gets here. The argument order must match the order bind
   * passes them in, since many parameters share a type and a swap would compile silently.
   */
  private FragmentHomeTwoBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull SubtitleCollapsingToolbarLayout ctl, @NonNull MaterialCardView five,
      @NonNull MaterialCardView fiveCard, @NonNull MaterialCardView fiveGo,
      @NonNull ChipGroup fiveGroup, @NonNull MaterialCardView fiveImage,
      @NonNull AppCompatTextView fiveSubTitle, @NonNull AppCompatTextView fiveTitle,
      @NonNull MaterialCardView four, @NonNull MaterialCardView fourCard,
      @NonNull MaterialCardView fourGo, @NonNull ChipGroup fourGroup,
      @NonNull MaterialCardView fourImage, @NonNull AppCompatTextView fourSubTitle,
      @NonNull AppCompatTextView fourTitle, @NonNull MaterialCardView one,
      @NonNull MaterialCardView oneCard, @NonNull MaterialCardView oneGo,
      @NonNull ChipGroup oneGroup, @NonNull MaterialCardView oneImage,
      @NonNull AppCompatTextView oneSubTitle, @NonNull AppCompatTextView oneTitle,
      @NonNull MaterialCardView seven, @NonNull MaterialCardView sevenCard,
      @NonNull MaterialCardView sevenGo, @NonNull ChipGroup sevenGroup,
      @NonNull MaterialCardView sevenImage, @NonNull AppCompatTextView sevenSubTitle,
      @NonNull AppCompatTextView sevenTitle, @NonNull MaterialCardView six,
      @NonNull MaterialCardView sixCard, @NonNull MaterialCardView sixGo,
      @NonNull ChipGroup sixGroup, @NonNull MaterialCardView sixImage,
      @NonNull AppCompatTextView sixSubTitle, @NonNull AppCompatTextView sixTitle,
      @NonNull MaterialCardView three, @NonNull MaterialCardView threeCard,
      @NonNull MaterialCardView threeGo, @NonNull ChipGroup threeGroup,
      @NonNull MaterialCardView threeImage, @NonNull AppCompatTextView threeSubTitle,
      @NonNull AppCompatTextView threeTitle, @NonNull MaterialToolbar toolbar,
      @NonNull MaterialCardView two, @NonNull MaterialCardView twoCard,
      @NonNull MaterialCardView twoGo, @NonNull ChipGroup twoGroup,
      @NonNull MaterialCardView twoImage, @NonNull AppCompatTextView twoSubTitle,
      @NonNull AppCompatTextView twoTitle) {
    // Plain field assignment with no copying, so each field points at the very view instance
    // inside the inflated tree.
    this.rootView = rootView;
    this.appbar = appbar;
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
   * Returns the same root on every call; the ViewBinding interface requires this method.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the layout is inflated without a parent's layout params and
   * is not attached anywhere.
   */
  @NonNull
  public static FragmentHomeTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentHomeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root rather than the parent,
    // which is what bind needs. A non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_home_two, parent, false);
    // Attaching here, after inflation, gives the same end result as letting the inflater attach,
    // while keeping the root in hand for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflated binding goes through bind, so the missing-view check applies to both entry
    // points.
    return bind(root);
  }

  /**
   * Binds an existing view tree. rootView must be a CoordinatorLayout, or the cast at the end
   * throws ClassCastException after all lookups succeed.
   */
  @NonNull
  public static FragmentHomeTwoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block used as a single failure exit: any break skips the constructor call and falls
    // through to the throw with id still holding the failing lookup.
    missingId: {
      // id is set before each lookup so that, on failure, it names exactly the view that was not
      // found.
      id = R.id.appbar;
      // ViewBindings.findChildViewById searches the descendants of rootView for the id and returns
      // null when none matches.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        // Stops at the first missing view; if several are missing, only the earliest in this order
        // is reported.
        break missingId;
      }

      id = R.id.ctl;
      SubtitleCollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
      if (ctl == null) {
        break missingId;
      }

      // The five group is looked up in the same order its fields are declared: five, five_card,
      // five_go, five_group, five_image, five_sub_title, five_title.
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

      // The ChipGroup lookup is typed by the assignment, so a view with this id but a different
      // class fails with ClassCastException, not the missing-view error.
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

      // The four group repeats the same seven lookups with four_ ids.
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

      // The one group follows the same sequence with one_ ids.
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

      // The seven group is checked next, matching field order rather than numeric order.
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

      // The six group comes after seven for the same alphabetical reason.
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

      // The three group follows, with three_ ids in the same sub-order.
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

      // The toolbar is checked between the three and two groups; a missing toolbar is reported
      // only if every earlier view was found.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The two group is checked last; its seven ids are the final lookups before construction.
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

      // Last required lookup; passing this check means all views exist under rootView.
      id = R.id.two_title;
      AppCompatTextView twoTitle = ViewBindings.findChildViewById(rootView, id);
      if (twoTitle == null) {
        break missingId;
      }

      // Reached only when no break ran, so every local here is non-null. The argument list must
      // stay in the constructor's parameter order.
      return new FragmentHomeTwoBinding((CoordinatorLayout) rootView, appbar, ctl, five, fiveCard,
          fiveGo, fiveGroup, fiveImage, fiveSubTitle, fiveTitle, four, fourCard, fourGo, fourGroup,
          fourImage, fourSubTitle, fourTitle, one, oneCard, oneGo, oneGroup, oneImage, oneSubTitle,
          oneTitle, seven, sevenCard, sevenGo, sevenGroup, sevenImage, sevenSubTitle, sevenTitle,
          six, sixCard, sixGo, sixGroup, sixImage, sixSubTitle, sixTitle, three, threeCard,
          threeGo, threeGroup, threeImage, threeSubTitle, threeTitle, toolbar, two, twoCard, twoGo,
          twoGroup, twoImage, twoSubTitle, twoTitle);
    }
    // Converts the numeric id into its full resource name, such as package:id/name, so the message
    // says which view is absent. getResourceName throws Resources.NotFoundException if the id is
    // not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers of bind and inflate
    // never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
