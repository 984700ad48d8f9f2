// Stand-in for the B4X library class B4XInputTemplate (XUI Views): a title label over one EditText.
package valvinix.skarlet.valvinix;

import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class b4xinputtemplate {
    public B4XViewWrapper _lbltitle;
    public EditText _textfield1;
    /** The answer, copied from the EditText by b4xdialog when a button closes the dialog. */
    public String _text = "";
    LinearLayout _mbase;

    public String _initialize(BA ba) {
        TextView title = new TextView(ba.context);
        _lbltitle = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), title);
        _textfield1 = new EditText(ba.context);
        _textfield1.setSingleLine(true);
        _mbase = new LinearLayout(ba.context);
        _mbase.setOrientation(LinearLayout.VERTICAL);
        int pad = Common.DipToCurrent(16);
        _mbase.setPadding(pad, pad, pad, 0);
        _mbase.addView(title);
        _mbase.addView(_textfield1);
        return "";
    }

    /**
     * Sets the keyboard only. The real template also checks the typed text before enabling OK.
     */
    public String _configurefornumbers(boolean allowDecimals, boolean allowNegative) {
        _textfield1.setInputType(InputType.TYPE_CLASS_NUMBER
                | (allowDecimals ? InputType.TYPE_NUMBER_FLAG_DECIMAL : 0)
                | (allowNegative ? InputType.TYPE_NUMBER_FLAG_SIGNED : 0));
        return "";
    }
}
