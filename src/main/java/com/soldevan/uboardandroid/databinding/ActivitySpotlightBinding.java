/*
 * Base binding for the spotlight layout: it declares no view fields or variables and only hands
 * its arguments to ViewDataBinding.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivitySpotlightBinding extends ViewDataBinding {
  protected ActivitySpotlightBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
