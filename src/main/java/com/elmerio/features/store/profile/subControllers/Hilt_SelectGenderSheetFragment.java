/*
 * Injects the store API into a gender-selection bottom sheet when it attaches. The first onAttach
 * to run creates a single context wrapper, takes the component from a lazily made
 * FragmentComponentManager, and sets the subclass field. The injected flag turns any further
 * attach into a no-op for injection. The overridden getContext, layout inflater and default
 * view-model factory all build on the same wrapper and framework defaults.
 */
package com.elmerio.features.store.profile.subControllers;

import di.StoreContactHolder;

import profileinjection.SelectGenderSheetComponent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import com.elmerio.bases.BaseBottomSheetFragment;
import com.elmerio.bases.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import viewmodels.ViewModelFactoryHelper;

public abstract class Hilt_SelectGenderSheetFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomSheetFragment<VB, VM> implements GeneratedComponentManager {
    /**
     * Holds the only wrapper this fragment creates; it is never reset, even across detach.
     */
    public FragmentContextWrapper contextWrapper;
    public boolean disableContextWrapper;
    /**
     * Written once inside the lock and read without it, which relies on volatile visibility.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Guards the single assignment of storeApi across both attach overloads.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        // The superclass call may itself reach onAttach(Activity) below, which already performs
        // the wrapper and injection steps.
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // The component is cast to StoreContactHolder, whose component field supplies
            // getStoreApi, and this is cast to SelectGenderSheetFragment; a fragment of another
            // type fails here.
            SelectGenderSheetComponent selectGenderComponent = ((SelectGenderSheetComponent)generatedComponent());
            ((SelectGenderSheetFragment) this).storeApi = ((StoreContactHolder) selectGenderComponent).component.getStoreApi();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = this.contextWrapper;
        // Rejects attaching to a different activity than the one the existing wrapper was built
        // on, failing with the given message; the first attach always passes because the wrapper
        // is null.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            SelectGenderSheetComponent selectGenderComponent = ((SelectGenderSheetComponent)generatedComponent());
            ((SelectGenderSheetFragment) this).storeApi = ((StoreContactHolder) selectGenderComponent).component.getStoreApi();
        }
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Uses the superclass context, since the local override would return the wrapper
            // itself.
            Context context = super.getContext();
            this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            // The fix flag is read once, at wrapper creation, and decides how getContext behaves
            // after detach.
            this.disableContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Lazy double-checked creation, with componentManagerLock as the monitor and at most one
        // manager per fragment.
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
        // A null base context means the fragment is detached. Null is returned unless the fix is
        // disabled, in which case the cached wrapper is returned.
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
        // Wraps the framework's default factory through ViewModelFactoryHelper, with this fragment
        // as the owner argument.
        return ViewModelFactoryHelper.create(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Gives layouts inflated by this sheet a context wrapper derived from the inflater and
        // this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
