package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import address.AddressViewModel;

/**
 * The type Layout sheet binding.
 */
public abstract class LayoutSheetBinding extends ViewDataBinding {

  /**
   * The Bottom compose.
   */
  @NonNull
  public final ComposeView bottomCompose;

  /**
   * The Bottom spacer.
   */
  @NonNull
  public final Space bottomSpacer;

  /**
   * The Side spacer.
   */
  @NonNull
  public final Space sideSpacer;

  /**
   * The Top spacer.
   */
  @NonNull
  public final Space topSpacer;

  /**
   * The Content compose.
   */
  @NonNull
  public final ComposeView contentCompose;

  /**
   * The Drag handle.
   */
  @NonNull
  public final ImageView dragHandle;

  /**
   * The Footer compose.
   */
  @NonNull
  public final ComposeView footerCompose;

  /**
   * The Header compose.
   */
  @NonNull
  public final ComposeView headerCompose;

  /**
   * The Scroll view.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The Sheet view model.
   */
  public AddressViewModel sheetViewModel;

  /**
   * Instantiates a new Layout sheet binding.
   *
   * @param _bindingComponent       the binding component
   * @param _root                   the root
   * @param _localFieldCount        the local field count
   * @param bottomSpacer            the bottom spacer
   * @param bottomBottomSpacer      the bottom bottom spacer
   * @param bottomBottomSheet       the bottom bottom sheet
   * @param container               the container
   * @param firstSpacer             the first spacer
   * @param horizontalSpacer        the horizontal spacer
   * @param mainScreenSheetFlow     the main screen sheet flow
   * @param piSheetDragHandle       the pi sheet drag handle
   * @param verticalSpacer          the vertical spacer
   * @param pickupAddingSideSpacer  the pickup adding side spacer
   * @param mainScreenTopSheet      the main screen top sheet
   * @param mainScreenMiddleBottomSheetCompose the main screen middle bottom sheet compose
   * @param overlay                 the overlay
   * @param pi_add_bottom_sheet     the pi add bottom sheet
   */
  public LayoutSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Space bottomSpacer, Space bottomBottomSpacer, ComposeView bottomBottomSheet,
      NestedScrollView container, Space firstSpacer, Space horizontalSpacer,
      ComposeView mainScreenSheetFlow, ImageView piSheetDragHandle, Space verticalSpacer,
      Space pickupAddingSideSpacer, ComposeView mainScreenTopSheet,
      ComposeView mainScreenMiddleBottomSheetCompose, Space overlay,
      FragmentContainerView pi_add_bottom_sheet) {
    // Fields are final and are filled from arguments whose names differ. Check each pairing before
    // renaming anything.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomCompose = bottomBottomSheet;
    // bottomSpacer takes the bottomSpacer argument, while topSpacer below takes
    // bottomBottomSpacer.
    this.bottomSpacer = bottomSpacer;
    // Taken from the pickupAddingSideSpacer argument. The horizontalSpacer and verticalSpacer
    // arguments are not stored.
    this.sideSpacer = pickupAddingSideSpacer;
    this.topSpacer = bottomBottomSpacer;
    // Taken from mainScreenMiddleBottomSheetCompose.
    this.contentCompose = mainScreenMiddleBottomSheetCompose;
    this.dragHandle = piSheetDragHandle;
    this.scrollView = container;
    // footerCompose comes from mainScreenSheetFlow, and headerCompose from mainScreenTopSheet.
    this.footerCompose = mainScreenSheetFlow;
    // sheetViewModel is not set here and stays null until assigned.
    this.headerCompose = mainScreenTopSheet;
  }

  /**
   * Sets sheet view model.
   *
   * @param SheetViewModel the sheet view model
   */
  public abstract void setSheetViewModel(@Nullable AddressViewModel SheetViewModel);
}
