/*
 * Supplies the rating-details fragment with both a store API and a rating API taken from one
 * StoreContactComponent. Both onAttach overloads call ensureContextWrapper and then
 * injectFragment, which runs its body once thanks to the injected flag. The component is obtained
 * through a FragmentComponentManager that generatedComponent creates lazily and thread-safely.
 * getContext, the layout inflater and the default view-model factory build on that wrapper or on
 * framework defaults.
 */
package com.elmerio.features.store.ratingDetails;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import ratingdetailsinjection.RatingDetailsComponent;

import di.StoreContactComponent;
import di.StoreContactHolder;

import androidx.viewbinding.ViewBinding;

import com.elmerio.bases.BaseFragment;
import com.elmerio.bases.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import viewmodels.ViewModelFactoryHelper;

public abstract class Hilt_RatingDetailsFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager {
    /**
     * The single wrapper for this fragment, created on demand and never cleared.
     */
    public FragmentContextWrapper contextWrapper;
    public boolean disableContextWrapper;
    /**
     * volatile so the double-checked creation hands other threads a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * The flag is set before any lookup, so repeat calls from the two attach paths do nothing.
     */
    public final void injectFragment() {
        if (!this.injected) {
            this.injected = true;
            RatingDetailsComponent ratingDetailsComponent = (RatingDetailsComponent)generatedComponent();
            RatingDetailsFragment fragment = (RatingDetailsFragment) this;
            // The inner component is read once and then serves both API fields, so both come from
            // the same source.
            StoreContactComponent component = ((StoreContactHolder)ratingDetailsComponent).component;
            fragment.storeApi = component.getStoreApi();
            fragment.ratingApi = component.getRatingApi();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // The superclass may forward to onAttach(Activity), which injects first; this call then
        // finds the flag set.
        super.onAttach(context);
        this.ensureContextWrapper();
        this.injectFragment();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = this.contextWrapper;
        // Allows a first attach or a re-attach to the same activity. A different activity fails
        // with this message, because the wrapper still refers to the old one.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        this.injectFragment();
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Uses the superclass context, as the override returns the wrapper.
            Context context = super.getContext();
            this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            // Captured once together with the wrapper, it fixes getContext's behaviour after
            // detach.
            this.disableContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Lock-free when already set; the second check under the lock ensures only one manager is
        // created.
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
        // With no base context, the fragment is detached. The result is null unless the fix is
        // disabled, in which case the cached wrapper is still returned.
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
        // Wraps the framework default factory through ViewModelFactoryHelper, with this fragment
        // as owner.
        return ViewModelFactoryHelper.create(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater onto a fragment-bound context wrapper, so views inflated here
        // resolve that wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
