/*
 * Base binding for the portrait teaching layout: it holds nine view references and the bindable
 * clickHandler, whose setter the implementing class supplies. tvAllPage and tvPage are second
 * names that the constructor copies from firstText and secondText. Each of those pairs therefore
 * refers to the same TextView.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.soldevan.uboardandroid.base.BaseClickListener;

public abstract class ActivityTeachPortraitBinding extends ViewDataBinding {
  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final com.flyco.tablayout.SlidingTabLayout tabLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final ViewPager viewPager;
  public final TextView tvAllPage;
  public final TextView tvPage;

  /**
   * Stays null until setClickHandler runs. The implementing binding ignores clicks while it is
   * null.
   */
  @Bindable
  protected BaseClickListener clickHandler;

  protected ActivityTeachPortraitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstImage, ImageView secondImage, ImageView thirdImage, ImageView fourthImage,
      ConstraintLayout contentLayout, com.flyco.tablayout.SlidingTabLayout tabLayout,
      TextView firstText, TextView secondText, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.contentLayout = contentLayout;
    this.tabLayout = tabLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.viewPager = viewPager;
    // tvAllPage is the firstText view and tvPage is the secondText view.
    this.tvAllPage = firstText;
    this.tvPage = secondText;
  }

  /**
   * The implementation stores the handler, sets a dirty bit and requests a rebind.
   */
  public abstract void setClickHandler(@Nullable BaseClickListener clickHandler);
}
