// Stand-in for the outside library edu.neu.ccs.demeterf.demfgen.lib, which no registry serves:
// a persistent list; no call changes its receiver.
package edu.neu.ccs.demeterf.demfgen.lib;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;

public class List<X> implements Iterable<X> {
    private final java.util.List<X> items;

    List(java.util.List<X> items) {
        this.items = Collections.unmodifiableList(items);
    }

    public static <X> List<X> create(X[] xs) {
        return new List<X>(new ArrayList<X>(Arrays.asList(xs)));
    }

    public List<X> append(X x) {
        java.util.List<X> copy = new ArrayList<X>(items);
        copy.add(x);
        return new List<X>(copy);
    }

    public List<X> append(List<X> l) {
        java.util.List<X> copy = new ArrayList<X>(items);
        copy.addAll(l.items);
        return new List<X>(copy);
    }

    public List<X> push(X x) {
        java.util.List<X> copy = new ArrayList<X>(items);
        copy.add(0, x);
        return new List<X>(copy);
    }

    public List<X> remove(X x) {
        java.util.List<X> copy = new ArrayList<X>(items);
        copy.removeAll(Collections.singleton(x));
        return new List<X>(copy);
    }

    public List<X> reverse() {
        java.util.List<X> copy = new ArrayList<X>(items);
        Collections.reverse(copy);
        return new List<X>(copy);
    }

    public boolean contains(Object x) {
        return items.contains(x);
    }

    public int index(X x) {
        return items.indexOf(x);
    }

    public X lookup(int i) {
        return items.get(i);
    }

    public int length() {
        return items.size();
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public Iterator<X> iterator() {
        return items.iterator();
    }

    public boolean equals(Object o) {
        return o instanceof List && items.equals(((List<?>) o).items);
    }

    public int hashCode() {
        return items.hashCode();
    }

    public String toString() {
        return items.toString();
    }
}
