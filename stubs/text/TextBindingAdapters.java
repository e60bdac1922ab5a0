// Stand-in for androidx.databinding.adapters.TextViewBindingAdapter (data binding's adapters,
// renamed): sets a text view's text only when it changed.
package text;

import android.text.TextUtils;
import android.widget.TextView;

public final class TextBindingAdapters {
    private TextBindingAdapters() {}

    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text == old || (text == null && old.length() == 0)) return;
        // Unlike the library, Spanned text with unchanged characters is skipped too.
        if (text != null && TextUtils.equals(text, old)) return;
        view.setText(text);
    }
}
