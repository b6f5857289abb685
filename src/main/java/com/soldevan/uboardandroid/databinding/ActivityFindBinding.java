/*
 * Declares every view of the search screen as a public final reference, plus two bindable values,
 * a click listener and a FindViewModel, for a subclass to fill. The constructor stores each view
 * it is passed once and then points six extra names at views already stored, so both naming
 * schemes reach the same objects. setListener and setViewModel are left for the subclass to
 * implement.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.View;
import android.widget.EditText;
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
import com.soldevan.uboardandroid.ui.find.FindViewModel;

public abstract class ActivityFindBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageBack;

  @NonNull
  public final AppCompatImageView imageClear;

  @NonNull
  public final AppCompatImageView imageFilter;

  @NonNull
  public final AppCompatImageView imageMenu;

  @NonNull
  public final TextView textEmpty;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView textSort;

  @NonNull
  public final AppCompatTextView textHeader;

  @NonNull
  public final TextView textHint;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ConstraintLayout layoutSearch;

  @NonNull
  public final LinearLayout layoutFilters;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final RecyclerView recyclerResults;

  @NonNull
  public final RecyclerView recyclerHistory;

  @NonNull
  public final TextView textClear;

  @NonNull
  public final TextView textNoResult;
  /**
   * These six names are unannotated aliases set by the constructor: btnClearSearch to imageClear,
   * btnFilter to imageMenu, etSearch to editSearch, rvCourseware to recyclerResults, rvFilter to
   * recyclerHistory and layoutFilter to layoutSearch.
   */
  public final AppCompatImageView btnClearSearch;
  public final AppCompatImageView btnFilter;
  public final EditText etSearch;
  public final RecyclerView rvCourseware;
  public final RecyclerView rvFilter;
  public final ConstraintLayout layoutFilter;

  /**
   * Both bindable fields are protected and stay null until a subclass sets them.
   */
  @Bindable
  protected BaseClickListener listener;

  @Bindable
  protected FindViewModel viewModel;

  /**
   * Views are matched by position, so any change to this parameter order must be matched by every
   * caller.
   */
  protected ActivityFindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageBack, AppCompatImageView imageClear, AppCompatImageView imageFilter,
      AppCompatImageView imageMenu, TextView textEmpty, TextView textCount, TextView textSort,
      AppCompatTextView textHeader, TextView textHint, DrawerLayout drawerLayout,
      EditText editSearch, ConstraintLayout layoutSearch, LinearLayout layoutFilters,
      View viewDivider, RecyclerView recyclerResults, RecyclerView recyclerHistory,
      TextView textClear, TextView textNoResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBack = imageBack;
    this.imageClear = imageClear;
    this.imageFilter = imageFilter;
    this.imageMenu = imageMenu;
    this.textEmpty = textEmpty;
    this.textCount = textCount;
    this.textSort = textSort;
    this.textHeader = textHeader;
    this.textHint = textHint;
    this.drawerLayout = drawerLayout;
    this.editSearch = editSearch;
    this.layoutSearch = layoutSearch;
    this.layoutFilters = layoutFilters;
    this.viewDivider = viewDivider;
    this.recyclerResults = recyclerResults;
    this.recyclerHistory = recyclerHistory;
    this.textClear = textClear;
    this.textNoResult = textNoResult;
    // No lookup happens here: each alias is the exact object passed for its primary field, so a
    // null argument leaves both names null.
    this.btnClearSearch = imageClear;
    this.btnFilter = imageMenu;
    this.etSearch = editSearch;
    this.rvCourseware = recyclerResults;
    this.rvFilter = recyclerHistory;
    this.layoutFilter = layoutSearch;
  }

  public abstract void setListener(@Nullable BaseClickListener listener);

  public abstract void setViewModel(@Nullable FindViewModel viewModel);
}
