/*
 * Abstract binding that holds view references for a layout built around a MotionLayout, a
 * NestedScrollView and several ComposeViews, plus a public PickupAddressViewModel field. The
 * constructor takes its views by position and stores them under field names that differ from the
 * parameter names, so callers must pass the arguments in exactly this order.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import pickupaddress.PickupAddressViewModel;

/**
 * The type Layout motion scroll binding.
 */
public abstract class LayoutMotionScrollBinding extends ViewDataBinding {

  @NonNull
  public final Space bottomSpacer;

  @NonNull
  public final ComposeView bottomCompose;

  @NonNull
  public final FrameLayout firstContainer;
  @NonNull
  public final ComposeView footerCompose;
  @NonNull
  public final ComposeView headerCompose;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView overlayCompose;

  @NonNull
  public final FrameLayout secondContainer;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView sideCompose;

  @NonNull
  public final Space topSpacer;

  @NonNull
  public final ComposeView contentCompose;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final ImageView imageView;

  /**
   * Not final and never assigned in this class; setScrollViewModel is left to subclasses.
   */
  public PickupAddressViewModel scrollViewModel;

  public LayoutMotionScrollBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Space bottomSpacer, Space bottomBottomSpacer, ComposeView componseBottomBottomSheet,
      ComposeView componseMiddleBottomSheet, NestedScrollView composeContainer,
      FrameLayout composeFirstContainer, Space composeFirstSpacer,
      FrameLayout composeSecondContainer, ComposeView composeSecondTopBottomSheet,
      Space composeSecondTopSpacer, MotionLayout fragmentScrollMotionLayout,
      ComposeView fragmentScrollSideCompose, ProgressBar progressBar, ImageView screenInternetErrorImg,
      Space screenInternetErrorLogoSpacer, Space screenInternetErrorSpacer,
      ComposeView screenProgressBar, ComposeView bottomComposeView, FragmentContainerView navHost) {
    super(_bindingComponent, _root, _localFieldCount);
    // The argument named bottomSpacer becomes topSpacer, while the next argument,
    // bottomBottomSpacer, becomes bottomSpacer.
    this.topSpacer = bottomSpacer;
    this.bottomSpacer = bottomBottomSpacer;
    // componseBottomBottomSheet is kept as headerCompose, and componseMiddleBottomSheet is kept as
    // contentCompose.
    this.headerCompose = componseBottomBottomSheet;
    this.contentCompose = componseMiddleBottomSheet;
    this.scrollView = composeContainer;
    this.firstContainer = composeFirstContainer;
    this.secondContainer = composeSecondContainer;
    // composeSecondTopBottomSheet becomes footerCompose.
    this.footerCompose = composeSecondTopBottomSheet;
    // fragmentScrollMotionLayout is exposed as motionLayout.
    this.motionLayout = fragmentScrollMotionLayout;
    this.sideCompose = fragmentScrollSideCompose;
    this.progressBar = progressBar;
    // screenInternetErrorImg is the view exposed as imageView.
    this.imageView = screenInternetErrorImg;
    // bottomComposeView fills bottomCompose, and the ComposeView argument screenProgressBar fills
    // overlayCompose, separate from the ProgressBar stored in progressBar.
    this.bottomCompose = bottomComposeView;
    this.overlayCompose = screenProgressBar;
  }

  public abstract void setScrollViewModel(@Nullable PickupAddressViewModel ScrollViewModel);
}
