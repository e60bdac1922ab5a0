package dynamicrange;

import android.hardware.camera2.params.DynamicRangeProfiles;

/** Stands in for CameraX DynamicRangesCompatApi33Impl (renamed): the profiles a camera reports. */
public final class ProfilesApi33 {
    public final DynamicRangeProfiles profiles;

    public ProfilesApi33(DynamicRangeProfiles profiles) {
        this.profiles = profiles;
    }
}
