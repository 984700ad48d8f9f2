// Stand-in for the B4A runtime: anywheresoftware.b4a.objects.collections.List, a wrapper of java.util.List.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;

public class List extends AbsObjectWrapper<java.util.List<Object>> {
    public void Initialize() { setObject(new ArrayList<Object>()); }
    public void Add(Object item) { getObject().add(item); }
    public Object Get(int index) { return getObject().get(index); }
    public int getSize() { return getObject().size(); }
    public void Clear() { getObject().clear(); }

    /** Sorts objects of a B4A type by one of their public fields (numbers numerically, else as Comparable). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void SortType(String fieldName, boolean ascending) {
        Comparator<Object> c = (a, b) -> {
            Object x = fieldValue(a, fieldName), y = fieldValue(b, fieldName);
            if (x instanceof Number && y instanceof Number)
                return Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue());
            return ((Comparable) x).compareTo(y);
        };
        getObject().sort(ascending ? c : c.reversed());
    }

    private static Object fieldValue(Object o, String name) {
        try {
            Field f = o.getClass().getField(name);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
