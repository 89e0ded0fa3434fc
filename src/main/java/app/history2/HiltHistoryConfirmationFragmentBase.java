/*
 * Gives the history confirmation fragment its Hilt component, context wrapper and injection. The
 * component manager is built lazily under a lock, and the wrapper is built once from the host
 * context. Both onAttach overloads build that wrapper and then call inject, and the injected flag
 * lets injection run at most once. The layout inflater and the default view model factory go
 * through Hilt so inflated views and obtained view models see the fragment component.
 */
package app.history2;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.presentation.history.presentation.historyconfirmation.HistoryConfirmationFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.confirmation.BaseConfirmationFragment;
import app.confirmation.ConfirmationViewModel;

import app.presentation.common.TabsViewModel;


public abstract class HiltHistoryConfirmationFragmentBase<T extends TabsViewModel & ConfirmationViewModel> extends BaseConfirmationFragment<T> implements GeneratedComponentManager<Object> {

    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltHistoryConfirmationFragmentBase(Class<T> clazz) {
        super(clazz);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check inside stops two threads that both saw null from building two managers.
        if (componentManager == null) {
            synchronized (this.componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public Context getContext() {
        // Before attach both are null, so callers get null rather than a wrapper around a null
        // context. Once the wrapper exists it is returned even when the host context is gone.
        if (super.getContext() == null && this.componentContext == null) {
            return null;
        } else {
            ensureComponentContext();
            return componentContext;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The wrapper is read before ensureComponentContext, so the check compares the one built
        // by an earlier attach. Attaching to a different activity fails with an
        // IllegalStateException.
        ContextWrapper contextWrapper = componentContext;
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    public void inject() {
        // The flag is set before injecting, so the second onAttach overload of the same attach
        // returns at once. The casts throw ClassCastException unless this is a
        // HistoryConfirmationFragment and the component implements HistoryConfirmationInjector.
        if (!injected) {
            injected = true;
            ((HistoryConfirmationInjector) generatedComponent()).inject((HistoryConfirmationFragment) this);
        }
    }
}
