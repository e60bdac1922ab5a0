/*
 * Prepares the QR code fragment by injecting its store API and fragment dependency from its
 * component, on whichever onAttach overload runs first. injectFragment holds the single injection
 * path, and both overloads call it after ensureContextWrapper. The component comes from a
 * FragmentComponentManager that generatedComponent creates lazily under a lock. The overridden
 * getContext, inflater and view-model factory reuse that wrapper or wrap the framework defaults.
 */
package com.elmerio.features.store.qrCode;

import di.StoreContactHolder;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import com.elmerio.bases.BaseFragment;
import com.elmerio.bases.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import qrcodeinjection.QrCodeComponent;

import dagger.hilt.android.flags.FragmentGetContextFix;

import viewmodels.ViewModelFactoryHelper;

public abstract class Hilt_QrCodeFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager {
    /**
     * Created once on first attach and returned by getContext for the rest of the fragment's life.
     */
    public FragmentContextWrapper contextWrapper;
    public boolean disableContextWrapper;
    /**
     * volatile, so the unlocked null check in generatedComponent sees a manager only after it is
     * fully constructed.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * Idempotent: the flag is flipped first, so both attach overloads can call this and only the
     * first call assigns fields.
     */
    public final void injectFragment() {
        if (!this.injected) {
            this.injected = true;
            // Requires the component to also implement StoreContactHolder, and this to be a
            // QrCodeFragment, or the casts throw ClassCastException.
            QrCodeComponent component = (QrCodeComponent)generatedComponent();
            QrCodeFragment fragment = (QrCodeFragment) this;
            fragment.storeApi = ((StoreContactHolder)component).component.getStoreApi();
            // Unlike the store API, this value comes from the holder's createFragmentDependency
            // call rather than from its inner component.
            fragment.fragmentDependency = ((StoreContactHolder)component).createFragmentDependency();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // In AndroidX this may already route through onAttach(Activity), which makes the calls
        // below no-ops.
        super.onAttach(context);
        this.ensureContextWrapper();
        this.injectFragment();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = this.contextWrapper;
        // Fails with the given message when the fragment is re-attached to an activity other than
        // the one its cached wrapper wraps.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        this.injectFragment();
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Taken from the superclass to avoid this class's getContext, which returns the
            // wrapper.
            Context context = super.getContext();
            this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            // Stored alongside the wrapper and fixed from then on.
            this.disableContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking, so at most one manager is ever created even if several threads
        // call this at once.
        if (this.componentManager == null) {
            synchronized(this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // A detached fragment has no base context. With the fix flag false this mirrors the
        // framework and returns null; otherwise the wrapper is returned.
        if (super.getContext() == null) {
            if (!this.disableContextWrapper) {
                return null;
            }
        }
        this.ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Builds the default factory from the framework's own one via ViewModelFactoryHelper.
        return ViewModelFactoryHelper.create(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Re-targets the inflater at a context wrapper bound to this fragment, leaving the
        // original inflater unchanged.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
