/*
 * Base fragment for the manage-payment-methods flow, giving it the same Hilt wiring. A component
 * manager is built on first use inside a synchronized block. The context is wrapped once and
 * returned from getContext and from inflaters. On attach, the fragment wraps its context and then
 * injects itself one time through the component, cast to ManagePaymentMethodsInjector.
 */
package app.viewmodel2;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.payments.addmethod.AddPaymentMethodViewModel;
import app.payments.addmethod.BaseAddPaymentMethodFragment;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import com.belronex.passengerapp.presentation.payments.ManagePaymentMethodsFlowAddPaymentMethodFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltManagePaymentMethodsFragment<T extends AddPaymentMethodViewModel> extends BaseAddPaymentMethodFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Read without the lock in generatedComponent, so it is volatile to make a manager published
     * by another thread visible.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;

    public ContextWrapper contextWrapper;

    public boolean injected;

    public HiltManagePaymentMethodsFragment(Class<T> viewModelClass) {
        super(viewModelClass);
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: only the first caller under the lock creates the manager, and
        // later calls read the field directly.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Null is returned only before any context has ever been available. After that, the cached
        // wrapper is always returned.
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt wraps the default factory so that view models with injected constructors can be
        // provided.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        // Later calls keep the first wrapper even if the base context changes.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectFragment3();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater superInflater = super.onGetLayoutInflater(bundle);
        // Each inflater request wraps the parent inflater so that inflated views see this
        // fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(superInflater, this));
    }

    public void injectFragment3() {
        if (!this.injected) {
            // Marking the flag first keeps repeated onAttach calls from running the injector
            // again.
            this.injected = true;
            ((ManagePaymentMethodsInjector) generatedComponent()).injectManagePaymentMethods((ManagePaymentMethodsFlowAddPaymentMethodFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Attaching to another activity after a wrapper was made fails Preconditions.checkState.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragment3();
    }
}
