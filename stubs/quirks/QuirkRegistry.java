package quirks;

import java.util.ArrayList;
import java.util.List;

/** Stands in for CameraX DeviceQuirks (renamed): the quirks that apply to this device. */
public final class QuirkRegistry {
    public static final class Quirks {
        public final List<Object> all = new ArrayList<>();

        /** The first quirk of the given class, or null. */
        public Object get(Class<?> type) {
            for (Object quirk : all) if (type.isInstance(quirk)) return quirk;
            return null;
        }
    }

    /**
     * Starts empty, so get gives null; CameraX loads DeviceQuirks from the device's build.
     */
    public static final Quirks quirks = new Quirks();

    private QuirkRegistry() {
    }
}
