package drawing;

/** Stands in for the Compose UI type DrawStyle (renamed); passed through to paragraphs. */
public class DrawStyle {
}
