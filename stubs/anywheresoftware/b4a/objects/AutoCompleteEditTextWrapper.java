// Replacement for the B4A runtime's AutoCompleteEditText: picking a suggestion raises <event>_ItemClick.
package anywheresoftware.b4a.objects;

import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class AutoCompleteEditTextWrapper extends TextViewWrapper<AutoCompleteTextView> {
	public void Initialize(BA ba, String eventName) {
		innerInitialize(ba, eventName, new AutoCompleteTextView(ba.context));
		// Only ItemClick is hooked here; B4A's AutoCompleteEditText is an EditText and also raises
		// TextChanged and EnterPressed.
		getObject().setOnItemClickListener((parent, view, position, id) ->
				ba.raiseEvent(getObject(), this.eventName + "_itemclick", String.valueOf(parent.getItemAtPosition(position))));
	}

	public void SetItems(BA ba, List items) {
		getObject().setAdapter(new ArrayAdapter<Object>(ba.context, android.R.layout.simple_dropdown_item_1line, items.getObject()));
	}
}
