package text;

/** Stands in for the Compose UI ParagraphInfo (renamed). */
public final class ParagraphInfo {
    public final Paragraph paragraph;

    public ParagraphInfo(Paragraph paragraph) {
        this.paragraph = paragraph;
    }
}
