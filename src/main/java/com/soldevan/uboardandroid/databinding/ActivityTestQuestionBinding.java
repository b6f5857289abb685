/*
 * Base binding for the test-question layout: it holds references to the layout's views and two
 * bindable variables, clickHandler and viewModel, whose setters are left to an implementing class.
 * Every view field gets its own constructor argument, so the constructor ties no two fields to the
 * same object. The fields are final and the variables protected. Views are therefore fixed at
 * construction, while clickHandler and viewModel change only through their setters.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.soldevan.uboardandroid.base.BaseClickListener;
import com.soldevan.uboardandroid.ui.question.viewmodel.TextQuestionViewModel;

public abstract class ActivityTestQuestionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatImageView thirdImage;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final AppCompatTextView titleLabel;

  @NonNull
  public final TextView fourthText;
  /**
   * These three fields come from the last three constructor parameters, so a subclass must pass
   * them after fourthText and in this order.
   */
  @NonNull
  public final LinearLayout layoutFilter;
  @NonNull
  public final RecyclerView rvQuestion;
  @NonNull
  public final RecyclerView rvFilter;

  /**
   * Null until setClickHandler is called.
   */
  @Bindable
  protected BaseClickListener clickHandler;

  /**
   * Null until setViewModel is called, so code reading it must allow for null.
   */
  @Bindable
  protected TextQuestionViewModel viewModel;

  /**
   * Arguments are stored by position, so a subclass passing two same-typed views in swapped order
   * would silently bind the wrong views.
   */
  protected ActivityTestQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView firstImage, AppCompatImageView secondImage, TextView titleText,
      AppCompatImageView thirdImage, TextView firstText, TextView secondText,
      DrawerLayout drawerLayout, ConstraintLayout contentLayout, RecyclerView firstList,
      RecyclerView secondList, TextView thirdText, AppCompatTextView titleLabel,
      TextView fourthText, LinearLayout layoutFilter, RecyclerView rvQuestion, RecyclerView rvFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.titleText = titleText;
    this.thirdImage = thirdImage;
    this.firstText = firstText;
    this.secondText = secondText;
    this.drawerLayout = drawerLayout;
    this.contentLayout = contentLayout;
    this.firstList = firstList;
    this.secondList = secondList;
    this.thirdText = thirdText;
    this.titleLabel = titleLabel;
    this.fourthText = fourthText;
    this.layoutFilter = layoutFilter;
    this.rvQuestion = rvQuestion;
    this.rvFilter = rvFilter;
  }

  /**
   * Declared abstract, so each implementing class decides how a new handler reaches the views.
   */
  public abstract void setClickHandler(@Nullable BaseClickListener clickHandler);

  /**
   * Declared abstract, so each implementing class decides how a new view model reaches the views.
   */
  public abstract void setViewModel(@Nullable TextQuestionViewModel viewModel);
}
