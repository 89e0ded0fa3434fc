/*
 * Abstract base that holds the user settings screen's toolbar and recycler view, both passed in by
 * a subclass constructor, plus the screen's view model. Subclasses implement setViewModel.
 * getViewModel returns whatever is in mViewModel, which is null until a subclass stores one.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import usersettings.UserSettingsViewModel;

/**
 * Base for the user settings screen's binding: its toolbar and the favourites list.
 */
public abstract class UserSettingsBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final RecyclerView recyclerView;
    /**
     * Protected so that a subclass's setViewModel can write it directly.
     */
    protected UserSettingsViewModel mViewModel;

    public UserSettingsBinding(Object bindingComponent, View root, int localFieldCount, Toolbar toolbar,
                               RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }

    public UserSettingsViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(UserSettingsViewModel viewModel);
}
