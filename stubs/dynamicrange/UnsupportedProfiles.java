package dynamicrange;

import app.core.MultiAdapter;

/** Stands in for CameraX DynamicRangesCompatBaseImpl (renamed): no HDR profiles, shared by all. */
public final class UnsupportedProfiles {
    public static final MultiAdapter instance = new MultiAdapter(new UnsupportedProfiles(), 6);

    private UnsupportedProfiles() {
    }
}
