package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import settings.SettingsViewModel;

/**
 * Base for the settings activity's binding; it holds the SettingsViewModel and no view fields.
 */
public abstract class SettingsBinding extends ViewDataBinding {
    protected SettingsViewModel mViewModel;

    public SettingsBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public SettingsViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(SettingsViewModel viewModel);
}
