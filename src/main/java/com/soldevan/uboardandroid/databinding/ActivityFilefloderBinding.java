/*
 * Declares the view references and the bindable click listener for the folder and file screen's
 * binding. A concrete subclass maps the inflated layout, passes each view to the constructor, and
 * implements setListener to store the listener and schedule a rebind. The views are fixed once the
 * constructor runs, while the listener can change at any time.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.soldevan.uboardandroid.base.BaseClickListener;

public abstract class ActivityFilefloderBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerFiles;

  @NonNull
  public final RecyclerView recyclerFolders;
  /**
   * folderRecyclerView and folderPathRecyclerView carry no annotation. The constructor fills them
   * with the same objects as recyclerFiles and recyclerFolders, so either name reaches the same
   * list.
   */
  public final RecyclerView folderRecyclerView;
  public final RecyclerView folderPathRecyclerView;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageSearch;

  @NonNull
  public final ImageView imageMore;

  @NonNull
  public final ConstraintLayout layoutToolbar;

  @NonNull
  public final ConstraintLayout layoutList;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutFilter;

  @NonNull
  public final LinearLayout layoutSort;

  @NonNull
  public final ConstraintLayout layoutEmpty;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textPath;

  /**
   * The subclass reads this when a click arrives, and it may be null, in which case that click is
   * dropped.
   */
  @Bindable
  protected BaseClickListener listener;

  protected ActivityFilefloderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerFiles, RecyclerView recyclerFolders, ImageView imageBack,
      ImageView imageSearch, ImageView imageMore, ConstraintLayout layoutToolbar,
      ConstraintLayout layoutList, LinearLayout layoutBottom, ConstraintLayout layoutFilter,
      LinearLayout layoutSort, ConstraintLayout layoutEmpty, TextView textTitle,
      TextView textPath) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerFiles = recyclerFiles;
    this.recyclerFolders = recyclerFolders;
    // These are alias assignments: no new view is looked up, and each name just points at a list
    // already passed in.
    this.folderRecyclerView = recyclerFiles;
    this.folderPathRecyclerView = recyclerFolders;
    this.imageBack = imageBack;
    this.imageSearch = imageSearch;
    this.imageMore = imageMore;
    this.layoutToolbar = layoutToolbar;
    this.layoutList = layoutList;
    this.layoutBottom = layoutBottom;
    this.layoutFilter = layoutFilter;
    this.layoutSort = layoutSort;
    this.layoutEmpty = layoutEmpty;
    this.textTitle = textTitle;
    this.textPath = textPath;
  }

  public abstract void setListener(@Nullable BaseClickListener listener);
}
