/*
 * Base binding for the landscape teaching layout: it holds references to the layout's views and
 * two bindable variables, enabled and clickHandler, whose setters an implementing class supplies.
 * The constructor stores each view argument in its own field, then copies ten of those arguments
 * into a second set of fields. Each such pair therefore refers to the same view object, and code
 * may use either name. getEnabled returns the stored Boolean, which is null until setEnabled has
 * been called.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.soldevan.uboardandroid.base.BaseClickListener;

public abstract class ActivityTeachLandscapeBinding extends ViewDataBinding {
  @NonNull
  public final com.soldevan.uboardandroid.widget.AnnotationView annotationView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final ImageView penImage;

  @NonNull
  public final ImageView eraserImage;

  @NonNull
  public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final Group firstGroup;

  @NonNull
  public final Group secondGroup;

  @NonNull
  public final Group thirdGroup;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout topLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout middleLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView sideRecyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final View thirdDivider;
  public final androidx.recyclerview.widget.RecyclerView bottomRecyclerView;
  public final androidx.recyclerview.widget.RecyclerView toolRecyclerView;
  public final ImageView btnNext;
  public final ImageView btnPrevious;
  public final Group groupBack;
  public final Group groupBtn;
  public final Group groupSwitchover;
  public final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;
  public final androidx.constraintlayout.widget.ConstraintLayout layoutTool;
  public final TextView tvPage;

  /**
   * Nullable on purpose: the implementing binding unboxes it with safeUnbox to decide the
   * visibility of five views.
   */
  @Bindable
  protected Boolean enabled;

  /**
   * Read when a click arrives, so it may be set before or after the binding's first pass.
   */
  @Bindable
  protected BaseClickListener clickHandler;

  /**
   * Subclasses must pass views in exactly this parameter order, because each argument is stored by
   * position.
   */
  protected ActivityTeachLandscapeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.soldevan.uboardandroid.widget.AnnotationView annotationView,
      androidx.recyclerview.widget.RecyclerView recyclerView, ImageView leftImage,
      ImageView rightImage, ImageView penImage, ImageView eraserImage,
      androidx.drawerlayout.widget.DrawerLayout drawerLayout, FrameLayout frameLayout,
      Group firstGroup, Group secondGroup, Group thirdGroup, ImageView logoImage,
      androidx.constraintlayout.widget.ConstraintLayout topLayout,
      androidx.constraintlayout.widget.ConstraintLayout middleLayout,
      androidx.constraintlayout.widget.ConstraintLayout bottomLayout,
      androidx.recyclerview.widget.RecyclerView sideRecyclerView, TextView titleText,
      TextView subtitleText, View firstDivider, View secondDivider, View thirdDivider) {
    // Zero or more observed local fields are counted by _localFieldCount, which is passed straight
    // to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.annotationView = annotationView;
    this.recyclerView = recyclerView;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.penImage = penImage;
    this.eraserImage = eraserImage;
    this.drawerLayout = drawerLayout;
    this.frameLayout = frameLayout;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    this.thirdGroup = thirdGroup;
    this.logoImage = logoImage;
    this.topLayout = topLayout;
    this.middleLayout = middleLayout;
    this.bottomLayout = bottomLayout;
    this.sideRecyclerView = sideRecyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
    // bottomRecyclerView and recyclerView hold the same RecyclerView, and so do toolRecyclerView
    // and sideRecyclerView. btnNext is rightImage and btnPrevious is leftImage.
    this.bottomRecyclerView = recyclerView;
    this.toolRecyclerView = sideRecyclerView;
    this.btnNext = rightImage;
    this.btnPrevious = leftImage;
    // groupBack, groupBtn and groupSwitchover are firstGroup, secondGroup and thirdGroup.
    // layoutRoot is topLayout, layoutTool is middleLayout and tvPage is titleText.
    this.groupBack = firstGroup;
    this.groupBtn = secondGroup;
    this.groupSwitchover = thirdGroup;
    this.layoutRoot = topLayout;
    this.layoutTool = middleLayout;
    this.tvPage = titleText;
  }

  /**
   * The implementation stores the value, sets its dirty bit and requests a rebind. Visibility
   * changes on the next binding pass, not during this call.
   */
  public abstract void setEnabled(@Nullable Boolean enabled);

  @Nullable
  public Boolean getEnabled() {
    // Returns the raw field, so callers must handle null before unboxing.
    return enabled;
  }

  /**
   * The implementation only stores the handler and marks a bit, because clicks look the handler up
   * when they happen.
   */
  public abstract void setClickHandler(@Nullable BaseClickListener clickHandler);
}
