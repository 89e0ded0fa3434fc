package profileedit;

import app.di2.ViewModelFragment;
import app.presentation.common.TabsViewModel;

/**
 * Base of the edit names screen. Its view model factory comes from the host activity's
 * injectFragment, as for every ViewModelFragment.
 */
public abstract class HiltEditNamesFragmentBase<T extends TabsViewModel> extends ViewModelFragment<T> {

    public HiltEditNamesFragmentBase(Class<T> clazz) {
        super(clazz);
    }

    public final T viewModel() {
        return getViewModel();
    }
}
