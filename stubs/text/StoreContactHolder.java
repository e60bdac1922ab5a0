package text;

import java.util.ArrayList;

/** Stands in for the Compose UI MultiParagraph (renamed): paragraphs from top to bottom. */
public final class StoreContactHolder {
    public final ArrayList<ParagraphInfo> paragraphs;

    public StoreContactHolder(ArrayList<ParagraphInfo> paragraphs) {
        this.paragraphs = paragraphs;
    }
}
