package lookup;

/**
 * The carrier and the circle of one number prefix. Both are "" (never null) when the slice held
 * no record.
 */
public class NumberRecord {
    /**
     * Defaults of "" let callers show or compare the fields without null checks.
     */
    public String network = "";
    public String location = "";
}
