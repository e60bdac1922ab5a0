/*
 * Attaches a delete-account bottom sheet to its dependency component and fills its store API field
 * before the sheet is used. On attach, ensureContextWrapper builds one fragment context wrapper. A
 * component manager, created lazily by generatedComponent, then supplies the component, and the
 * injected flag makes sure the field is assigned only once. getContext and onGetLayoutInflater
 * hand out contexts that wrap the host context, and view models get their default factory from
 * ViewModelFactoryHelper.
 */
package com.elmerio.features.store.profile.subControllers;

import di.StoreContactHolder;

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

import profileinjection.DeleteAccountSheetComponent;

import dagger.hilt.android.flags.FragmentGetContextFix;

import viewmodels.ViewModelFactoryHelper;

public abstract class Hilt_DeleteAccountSheetFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomSheetFragment<VB, VM> implements GeneratedComponentManager {
    /**
     * Built once by ensureContextWrapper and kept afterwards; getContext returns it instead of the
     * host context.
     */
    public FragmentContextWrapper contextWrapper;
    public boolean disableContextWrapper;
    /**
     * volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set before the assignment runs, so a nested or repeated onAttach call skips injection.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        // In AndroidX, Fragment.onAttach(Context) forwards to onAttach(Activity) when the host is
        // an activity, so that override may already have injected by the time this call returns.
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // Both casts must hold: the component must also implement StoreContactHolder and this
            // must be a DeleteAccountSheetFragment, or a ClassCastException is thrown.
            DeleteAccountSheetComponent deleteAccountComponent = ((DeleteAccountSheetComponent)generatedComponent());
            ((DeleteAccountSheetFragment) this).storeApi = ((StoreContactHolder) deleteAccountComponent).component.getStoreApi();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = this.contextWrapper;
        // Passes on a first attach, when no wrapper exists yet, or on a re-attach to the same
        // activity. Any other activity fails with this message, because the cached wrapper still
        // points at the old one.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            DeleteAccountSheetComponent deleteAccountComponent = ((DeleteAccountSheetComponent)generatedComponent());
            ((DeleteAccountSheetFragment) this).storeApi = ((StoreContactHolder) deleteAccountComponent).component.getStoreApi();
        }
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Reads the superclass context directly, since this class's getContext would return
            // the wrapper or call back into ensureContextWrapper.
            Context context = super.getContext();
            this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            // The flag is captured together with the wrapper and never read again.
            this.disableContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked check keeps later calls lock-free, and the check inside the lock stops two
        // threads from each creating a manager.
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
        // Once detached, the base context is null. With the flag false the method returns null;
        // with it true, the cached wrapper is still handed out.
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
        // Passes this fragment and the framework's default factory to ViewModelFactoryHelper, and
        // its result serves view models requested without an explicit factory.
        return ViewModelFactoryHelper.create(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater so that views inflated for this sheet see a wrapper bound to the
        // fragment, while the original inflater keeps its context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
