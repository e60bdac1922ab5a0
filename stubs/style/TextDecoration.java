package style;

/** Stands in for the Compose UI type TextDecoration (renamed); passed through to paragraphs. */
public class TextDecoration {
}
