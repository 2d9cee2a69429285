/*
 * Interface for a store keyed by long values: it looks up and resolves keys, returns entries,
 * accepts values, releases keys and clears.
 */
package store;

import entries.Entry;
import values.Value;

public interface LongKeyStore {

    void release(long key);

    Entry getEntry(long key);

    void clear();

    long lookup(long key);

    boolean accept(Value value, long key);

    long resolve(long key);
}
