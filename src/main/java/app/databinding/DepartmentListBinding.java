/*
 * Base binding for the department list layout. It keeps the RecyclerView as a public field, along
 * with the DepartmentListViewModel slot that the concrete binding fills in setViewModel and reads
 * during binding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import department.DepartmentListViewModel;

public abstract class DepartmentListBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView list;

  public DepartmentListViewModel mViewModel;

  public DepartmentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }

  public abstract void setViewModel(@Nullable DepartmentListViewModel viewModel);
}
