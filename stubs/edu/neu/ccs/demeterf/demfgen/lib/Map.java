// Stand-in for the outside library edu.neu.ccs.demeterf.demfgen.lib, which no registry serves:
// a persistent map whose keys are ordered by a comparator; no call changes its receiver.
package edu.neu.ccs.demeterf.demfgen.lib;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.TreeMap;

public class Map<K, V> implements Iterable<Entry<K, V>> {
    private final TreeMap<K, V> map;

    private Map(TreeMap<K, V> map) {
        this.map = map;
    }

    /** Combines the two values of a key that both merged maps hold. */
    public interface Merge<V> {
        V merge(V mine, V theirs);
    }

    public static <K, V> Map<K, V> create(Comparator<K> comparator) {
        return new Map<K, V>(new TreeMap<K, V>(comparator));
    }

    public Map<K, V> put(K key, V val) {
        TreeMap<K, V> copy = new TreeMap<K, V>(map);
        copy.put(key, val);
        return new Map<K, V>(copy);
    }

    public V get(K key) {
        return map.get(key);
    }

    public boolean containsKey(K key) {
        return map.containsKey(key);
    }

    public List<V> values() {
        return new List<V>(new ArrayList<V>(map.values()));
    }

    public Map<K, V> merge(Map<K, V> other, Merge<V> merge) {
        TreeMap<K, V> copy = new TreeMap<K, V>(map);
        for (java.util.Map.Entry<K, V> e : other.map.entrySet()) {
            copy.merge(e.getKey(), e.getValue(), merge::merge);
        }
        return new Map<K, V>(copy);
    }

    public Iterator<Entry<K, V>> iterator() {
        java.util.List<Entry<K, V>> entries = new ArrayList<Entry<K, V>>();
        for (java.util.Map.Entry<K, V> e : map.entrySet()) {
            entries.add(new Entry<K, V>(e.getKey(), e.getValue()));
        }
        return entries.iterator();
    }
}
