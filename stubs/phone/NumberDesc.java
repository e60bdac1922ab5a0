package phone;

/** Stands in for libphonenumber PhoneNumberDesc (renamed): a national number pattern. */
public final class NumberDesc {
    public final String pattern;

    public NumberDesc(String pattern) {
        this.pattern = pattern;
    }
}
