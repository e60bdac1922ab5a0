package phonematch;

import phone.NumberDesc;

/** Stands in for libphonenumber MatcherApi (renamed). */
public interface NumberMatcher {
    boolean matchesPattern(CharSequence text, NumberDesc desc);
}
