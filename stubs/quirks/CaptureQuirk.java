package quirks;

/** Stands in for a CameraX capture-request quirk (renamed). */
public class CaptureQuirk {
}
