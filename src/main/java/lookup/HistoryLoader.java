package lookup;

import java.util.ArrayList;

/**
 * Gives the number screen a fresh list for the records of this session's lookups; the screen only
 * reads its size.
 */
public class HistoryLoader {

    /**
     * Returns a new empty list on every call; nothing is read from storage.
     */
    public ArrayList<NumberRecord> load() {
        return new ArrayList<>();
    }
}
