// Stand-in for the outside library edu.neu.ccs.demeterf, which no registry serves:
// a generic bottom-up traversal by reflection. A node's children are its instance fields in
// declaration order (a List's children are its elements; strings, numbers, null and other java.*
// objects are leaves). The children are traversed first, then the function object's most specific
// combine method that takes the node followed by a prefix of the children's results is called.
// Without one, a TUCombiner folds combine() with the children's results and any other function
// object (a Bc) rebuilds the node from them.
package edu.neu.ccs.demeterf;

import edu.neu.ccs.demeterf.demfgen.lib.List;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;

public class Traversal {
    private static final HashMap<Class<?>, Field[]> FIELDS = new HashMap<Class<?>, Field[]>();
    private final Object function;
    private final Control control;
    private final HashMap<Class<?>, Method[]> combines = new HashMap<Class<?>, Method[]>();

    public Traversal(Object function) {
        this(function, Control.bypass());
    }

    Traversal(Object function, Control control) {
        this.function = function;
        this.control = control;
    }

    public Object traverse(Object node) {
        Object[] children = children(node);
        if (node != null && !control.isBypassed(node.getClass())) {
            for (int i = 0; i < children.length; i++) {
                children[i] = traverse(children[i]);
            }
        }
        Method combine = node == null ? null : findCombine(node, children);
        if (combine != null) {
            Object[] args = new Object[combine.getParameterCount()];
            args[0] = node;
            System.arraycopy(children, 0, args, 1, args.length - 1);
            return invoke(combine, function, args);
        }
        if (function instanceof TUCombiner) {
            @SuppressWarnings("unchecked")
            TUCombiner<Object> combiner = (TUCombiner<Object>) function;
            Object result = combiner.combine();
            for (Object child : children) {
                result = combiner.fold(result, child);
            }
            return result;
        }
        return rebuild(node, children);
    }

    private static boolean isLeaf(Object node) {
        return node == null || node.getClass().getName().startsWith("java.");
    }

    private static Object[] children(Object node) {
        if (isLeaf(node)) {
            return new Object[0];
        }
        if (node instanceof List) {
            ArrayList<Object> elements = new ArrayList<Object>();
            for (Object element : (List<?>) node) {
                elements.add(element);
            }
            return elements.toArray();
        }
        Field[] fields = fields(node.getClass());
        Object[] values = new Object[fields.length];
        try {
            for (int i = 0; i < fields.length; i++) {
                values[i] = fields[i].get(node);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    /** The instance fields of a class, its superclasses' first, each in declaration order. */
    private static synchronized Field[] fields(Class<?> c) {
        Field[] fields = FIELDS.get(c);
        if (fields == null) {
            ArrayList<Field> found = new ArrayList<Field>();
            for (Class<?> k = c; k != Object.class; k = k.getSuperclass()) {
                ArrayList<Field> own = new ArrayList<Field>();
                for (Field f : k.getDeclaredFields()) {
                    if (!Modifier.isStatic(f.getModifiers()) && !f.isSynthetic()) {
                        f.setAccessible(true);
                        own.add(f);
                    }
                }
                found.addAll(0, own);
            }
            fields = found.toArray(new Field[0]);
            FIELDS.put(c, fields);
        }
        return fields;
    }

    /**
     * The combine methods that take a node of this class first, most specific first: a method
     * whose first parameter is a subclass of another's comes before it, then longer ones first.
     */
    private Method[] combinesFor(Class<?> nodeClass) {
        Method[] found = combines.get(nodeClass);
        if (found == null) {
            ArrayList<Method> candidates = new ArrayList<Method>();
            for (Class<?> k = function.getClass(); k != null; k = k.getSuperclass()) {
                for (Method m : k.getDeclaredMethods()) {
                    if (m.getName().equals("combine") && m.getParameterCount() > 0 && !m.isBridge()
                            && m.getParameterTypes()[0].isAssignableFrom(nodeClass)) {
                        m.setAccessible(true);
                        candidates.add(m);
                    }
                }
            }
            candidates.sort((a, b) -> {
                Class<?> ta = a.getParameterTypes()[0], tb = b.getParameterTypes()[0];
                if (ta != tb && tb.isAssignableFrom(ta)) return -1;
                if (ta != tb && ta.isAssignableFrom(tb)) return 1;
                return b.getParameterCount() - a.getParameterCount();
            });
            found = candidates.toArray(new Method[0]);
            combines.put(nodeClass, found);
        }
        return found;
    }

    private Method findCombine(Object node, Object[] children) {
        for (Method m : combinesFor(node.getClass())) {
            Class<?>[] types = m.getParameterTypes();
            boolean takes = types.length - 1 <= children.length;
            for (int i = 1; takes && i < types.length; i++) {
                takes = children[i - 1] == null || types[i].isInstance(children[i - 1]);
            }
            if (takes) {
                return m;
            }
        }
        return null;
    }

    /** A node made anew of the same class from the given field values, or the leaf itself. */
    private static Object rebuild(Object node, Object[] children) {
        if (isLeaf(node)) {
            return node;
        }
        if (node instanceof List) {
            return List.create(children);
        }
        for (Constructor<?> c : node.getClass().getDeclaredConstructors()) {
            if (c.getParameterCount() == children.length) {
                c.setAccessible(true);
                return invoke(c, null, children);
            }
        }
        throw new IllegalStateException("no constructor of " + node.getClass() + " takes all its fields");
    }

    private static Object invoke(java.lang.reflect.Executable e, Object target, Object[] args) {
        try {
            return e instanceof Method ? ((Method) e).invoke(target, args) : ((Constructor<?>) e).newInstance(args);
        } catch (InvocationTargetException ex) {
            Throwable cause = ex.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
