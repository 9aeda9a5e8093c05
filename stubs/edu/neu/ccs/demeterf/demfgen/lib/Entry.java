// Stand-in for the outside library edu.neu.ccs.demeterf.demfgen.lib, which no registry serves:
// a key and its value in a Map.
package edu.neu.ccs.demeterf.demfgen.lib;

public class Entry<K, V> {
    public final K key;
    public final V val;

    Entry(K key, V val) {
        this.key = key;
        this.val = val;
    }
}
