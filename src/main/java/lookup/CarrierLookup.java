package lookup;

/**
 * Reads one record of the prefix tables (assets data5.txt and data4.txt, one
 * "PREFIX,network,location" line each). The caller cuts the text that follows the prefix and its
 * separator, so the slice starts with the network name.
 */
public class CarrierLookup {

    /**
     * Only the slice's first line is read, for example "Airtel,Delhi\n98766,..." gives Airtel and
     * Delhi. A line with fewer than two fields gives "" in both.
     */
    public NumberRecord lookup(String slice) {
        NumberRecord record = new NumberRecord();
        // The limit of 2 stops splitting at the first newline, so the rest of the slice is not
        // split.
        String line = slice.split("\n", 2)[0];
        String[] fields = line.split(",");
        // Fields past the second are ignored. split drops a trailing empty field, so "Airtel," has
        // fewer than two.
        if (fields.length >= 2) {
            record.network = fields[0].trim();
            record.location = fields[1].trim();
        }
        return record;
    }
}
