/*
 * Declares the binding type for the activity_gateway_select_view layout, holding its EmptyLayout,
 * RecyclerView and SmartRefreshLayout as final fields that the subclass constructor sets once.
 * Each static inflate overload ends in DataBindingUtil.inflate with that layout id, and the bind
 * overloads attach to a view already inflated from it. Overloads that take no DataBindingComponent
 * fill in the default component.
 */
package com.zenlerex.appuiframe.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.zenlerex.appuiframe.R;
import com.zenlerex.appuiframe.widgets.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityGatewaySelectViewBinding extends ViewDataBinding {
  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * _localFieldCount is forwarded untouched; the Impl passes 0 because it registers no observable
   * fields.
   */
  protected ActivityGatewaySelectViewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EmptyLayout emptyLayout, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ActivityGatewaySelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // The overloads without a component pass DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGatewaySelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return DataBindingUtil.<ActivityGatewaySelectViewBinding>inflate(inflater, R.layout.activity_gateway_select_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityGatewaySelectViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGatewaySelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the caller must add the root view to a hierarchy itself.
    return DataBindingUtil.<ActivityGatewaySelectViewBinding>inflate(inflater, R.layout.activity_gateway_select_view, null, false, bindingComponent);
  }

  public static ActivityGatewaySelectViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityGatewaySelectViewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must come from activity_gateway_select_view for the result to be this binding type.
    return (ActivityGatewaySelectViewBinding)bind(bindingComponent, view, R.layout.activity_gateway_select_view);
  }
}
