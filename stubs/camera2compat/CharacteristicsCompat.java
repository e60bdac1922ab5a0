package camera2compat;

import android.hardware.camera2.CameraCharacteristics;

/** Stands in for CameraX CameraCharacteristicsCompat (renamed): reads a camera's characteristics. */
public final class CharacteristicsCompat {
    private final CameraCharacteristics characteristics;

    public CharacteristicsCompat(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    public Object get(CameraCharacteristics.Key<?> key) {
        return characteristics.get(key);
    }
}
