package quirks;

/** Stands in for a CameraX capture-session quirk (renamed). */
public class SessionQuirk {
}
