package fontload;

import app.core.ImmediateBoolean;
import app.core.MultiAdapter;
import state.MutableStateValue;

/** Stands in for Compose's emoji font-load callback (renamed): flips the load state when told. */
public final class LoadedCallback {
    private final MutableStateValue loaded;
    private final MultiAdapter owner;

    public LoadedCallback(MutableStateValue loaded, MultiAdapter owner) {
        this.loaded = loaded;
        this.owner = owner;
    }

    public void onInitialized() {
        loaded.setValue(true);
        owner.target = new ImmediateBoolean(true);
    }

    public void onFailed(Throwable cause) {
        owner.target = new ImmediateBoolean(false);
    }
}
