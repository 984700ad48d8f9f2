// Stand-in for the B4A runtime: anywheresoftware.b4a.objects.collections.JSONParser, parsing with org.json.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;
import java.util.ArrayList;
import java.util.Iterator;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Objects become Map.MyMap and arrays java.util.ArrayList, recursively. Numbers come back as Integer,
 * Long or Double (org.json's own choice); JSON null stays JSONObject.NULL, as in B4A.
 */
public class JSONParser {
    private JSONTokener tokener;

    public void Initialize(String text) { tokener = new JSONTokener(text); }

    public Map NextObject() throws JSONException {
        return (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), toJava((JSONObject) tokener.nextValue()));
    }

    public List NextArray() throws JSONException {
        return (List) AbsObjectWrapper.ConvertToWrapper(new List(), toJava((JSONArray) tokener.nextValue()));
    }

    private static Object toJava(Object o) throws JSONException {
        if (o instanceof JSONObject) {
            JSONObject jo = (JSONObject) o;
            Map.MyMap m = new Map.MyMap();
            for (Iterator<String> it = jo.keys(); it.hasNext(); ) {
                String k = it.next();
                m.put(k, toJava(jo.get(k)));
            }
            return m;
        }
        if (o instanceof JSONArray) {
            JSONArray ja = (JSONArray) o;
            java.util.List<Object> l = new ArrayList<>(ja.length());
            for (int i = 0; i < ja.length(); i++) l.add(toJava(ja.get(i)));
            return l;
        }
        return o;
    }
}
