// Replacement for the B4A runtime's JSONParser: reads values through org.json into Maps and Lists.
package anywheresoftware.b4a.objects.collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.AbsObjectWrapper;

public class JSONParser {
	private JSONTokener tokener;

	public void Initialize(String text) {
		tokener = new JSONTokener(text);
	}

	public Map NextObject() throws JSONException {
		return (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map<Object, Object>) convert((JSONObject) tokener.nextValue()));
	}

	public List NextArray() throws JSONException {
		return (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List<Object>) convert((JSONArray) tokener.nextValue()));
	}

	@SuppressWarnings("unchecked")
	private static Object convert(Object value) throws JSONException {
		if (value instanceof JSONObject) {
			JSONObject o = (JSONObject) value;
			LinkedHashMap<Object, Object> map = new LinkedHashMap<Object, Object>();
			for (Iterator<String> keys = o.keys(); keys.hasNext();) {
				String key = keys.next();
				map.put(key, convert(o.get(key)));
			}
			return map;
		}
		if (value instanceof JSONArray) {
			JSONArray a = (JSONArray) value;
			ArrayList<Object> list = new ArrayList<Object>();
			for (int i = 0; i < a.length(); i++)
				list.add(convert(a.get(i)));
			return list;
		}
		return value == JSONObject.NULL ? null : value;
	}
}
