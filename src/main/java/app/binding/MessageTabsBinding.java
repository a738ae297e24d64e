/*
 * Gives typed access to the views of a tabbed message screen: a MagicIndicator, a
 * NoScrollViewPager, a toolbar and several select and delete groups. bind() looks up nineteen
 * required children of a CoordinatorLayout root in a fixed order and stops at the first lookup
 * that returns null, reporting its resource name in a NullPointerException. Sixteen of the
 * children found are kept in final fields next to the root; the other three are only checked for
 * presence. getSelectAllDel() adds one more lookup, made again on each call inside
 * selectAllDelGroup.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.dalnetec.chk.app.R;
import com.google.firebase.ViewFinder;
import com.evbetor.app.widget.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

import viewbinding.ViewBinding;

public final class MessageTabsBinding implements ViewBinding {
  @NonNull public final CoordinatorLayout rootView;

  /**
   * Typed as plain View, so callers need a cast to use any widget-specific methods; mesView is the
   * same.
   */
  @NonNull public final View actMid;

  @NonNull public final CheckBox allSelect;

  @NonNull public final AppCompatImageView enterEditor;

  @NonNull public final MagicIndicator magicIndicator;

  @NonNull public final LinearLayoutCompat magicIndicatorGroup;

  @NonNull public final AppCompatTextView mesDelAllSelected;

  @NonNull public final FrameLayout mesDelete;

  @NonNull public final NoScrollViewPager mesPager;

  @NonNull public final View mesView;

  @NonNull public final AppCompatTextView outEditor;

  @NonNull public final FrameLayout selectAllDelGroup;

  @NonNull public final FrameLayout selectAllGroup;

  @NonNull public final LinearLayoutCompat selectGroup;

  @NonNull public final AppCompatTextView selectTitle;

  @NonNull public final Toolbar toolbar;

  @NonNull public final FrameLayout topPanel;

  /**
   * Stores references only and checks nothing itself, so a caller who builds the binding directly
   * rather than through bind() must pass the right views in the right slots.
   */
  public MessageTabsBinding(@NonNull CoordinatorLayout rootView, @NonNull View actMid,
      @NonNull CheckBox allSelect, @NonNull AppCompatImageView enterEditor,
      @NonNull MagicIndicator magicIndicator,
      @NonNull LinearLayoutCompat magicIndicatorGroup,
      @NonNull AppCompatTextView mesDelAllSelected, @NonNull FrameLayout mesDelete,
      @NonNull NoScrollViewPager mesPager, @NonNull View mesView,
      @NonNull AppCompatTextView outEditor, @NonNull FrameLayout selectAllDelGroup,
      @NonNull FrameLayout selectAllGroup, @NonNull LinearLayoutCompat selectGroup,
      @NonNull AppCompatTextView selectTitle, @NonNull Toolbar toolbar,
      @NonNull FrameLayout topPanel) {
    this.rootView = rootView;
    this.actMid = actMid;
    this.allSelect = allSelect;
    this.enterEditor = enterEditor;
    this.magicIndicator = magicIndicator;
    this.magicIndicatorGroup = magicIndicatorGroup;
    this.mesDelAllSelected = mesDelAllSelected;
    this.mesDelete = mesDelete;
    this.mesPager = mesPager;
    this.mesView = mesView;
    this.outEditor = outEditor;
    this.selectAllDelGroup = selectAllDelGroup;
    this.selectAllGroup = selectAllGroup;
    this.selectGroup = selectGroup;
    this.selectTitle = selectTitle;
    this.toolbar = toolbar;
    this.topPanel = topPanel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** The delete label inside selectAllDelGroup. */
  @NonNull
  public TextView getSelectAllDel() {
    // Searches only the subtree of selectAllDelGroup and repeats the search on every call, because
    // bind() neither looks up nor stores this view.
    return selectAllDelGroup.findViewById(R.id.select_all_del);
  }

  @NonNull
  public static MessageTabsBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still set to that lookup's id, so the
    // code after the block names exactly the first missing view.
    missingId: {
      id = R.id.act_mid;
      // No cast here: act_mid is accepted as any View type.
      View actMid = ViewFinder.findChildById(id, rootView);
      if (actMid == null) {
        break missingId;
      }

      id = R.id.all_select;
      CheckBox allSelect = (CheckBox) ViewFinder.findChildById(id, rootView);
      if (allSelect == null) {
        break missingId;
      }

      // Required for bind() to succeed, though no field keeps it; the same holds for linearLayout
      // and mes_del_all_selected_view below.
      id = R.id.all_select_view;
      LinearLayoutCompat allSelectView = (LinearLayoutCompat) ViewFinder.findChildById(id, rootView);
      if (allSelectView == null) {
        break missingId;
      }

      id = R.id.enter_editor;
      AppCompatImageView enterEditor = (AppCompatImageView) ViewFinder.findChildById(id, rootView);
      if (enterEditor == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildById(id, rootView);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = (MagicIndicator) ViewFinder.findChildById(id, rootView);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.magic_indicator_group;
      LinearLayoutCompat magicIndicatorGroup = (LinearLayoutCompat) ViewFinder.findChildById(id, rootView);
      if (magicIndicatorGroup == null) {
        break missingId;
      }

      id = R.id.mes_del_all_selected;
      AppCompatTextView mesDelAllSelected = (AppCompatTextView) ViewFinder.findChildById(id, rootView);
      if (mesDelAllSelected == null) {
        break missingId;
      }

      id = R.id.mes_del_all_selected_view;
      LinearLayoutCompat mesDelAllSelectedView = (LinearLayoutCompat) ViewFinder.findChildById(id, rootView);
      if (mesDelAllSelectedView == null) {
        break missingId;
      }

      id = R.id.mes_delete;
      FrameLayout mesDelete = (FrameLayout) ViewFinder.findChildById(id, rootView);
      if (mesDelete == null) {
        break missingId;
      }

      id = R.id.mes_pager;
      NoScrollViewPager mesPager = (NoScrollViewPager) ViewFinder.findChildById(id, rootView);
      if (mesPager == null) {
        break missingId;
      }

      id = R.id.mes_view;
      View mesView = ViewFinder.findChildById(id, rootView);
      if (mesView == null) {
        break missingId;
      }

      id = R.id.out_editor;
      AppCompatTextView outEditor = (AppCompatTextView) ViewFinder.findChildById(id, rootView);
      if (outEditor == null) {
        break missingId;
      }

      id = R.id.select_all_del_group;
      FrameLayout selectAllDelGroup = (FrameLayout) ViewFinder.findChildById(id, rootView);
      if (selectAllDelGroup == null) {
        break missingId;
      }

      id = R.id.select_all_group;
      FrameLayout selectAllGroup = (FrameLayout) ViewFinder.findChildById(id, rootView);
      if (selectAllGroup == null) {
        break missingId;
      }

      id = R.id.select_group;
      LinearLayoutCompat selectGroup = (LinearLayoutCompat) ViewFinder.findChildById(id, rootView);
      if (selectGroup == null) {
        break missingId;
      }

      id = R.id.select_title;
      AppCompatTextView selectTitle = (AppCompatTextView) ViewFinder.findChildById(id, rootView);
      if (selectTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewFinder.findChildById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // This id comes from another package's R class rather than from the app's own.
      id = com.appsflyer.R.id.topPanel;
      FrameLayout topPanel = (FrameLayout) ViewFinder.findChildById(id, rootView);
      if (topPanel == null) {
        break missingId;
      }

      // The root is cast only after all nineteen lookups passed, so a root that isn't a
      // CoordinatorLayout throws ClassCastException, not the missing-view error. Argument order
      // must match the constructor's parameter order, because several parameters share a type such
      // as FrameLayout or AppCompatTextView and a swap would still compile.
      return new MessageTabsBinding((CoordinatorLayout) rootView, actMid, allSelect, enterEditor,
          magicIndicator, magicIndicatorGroup, mesDelAllSelected, mesDelete, mesPager, mesView, outEditor,
          selectAllDelGroup, selectAllGroup, selectGroup, selectTitle, toolbar, topPanel);
    }
    // getResourceName gives the "package:type/entry" form of the id assigned last, which is the
    // first one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
