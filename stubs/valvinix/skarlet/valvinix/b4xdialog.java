// Stand-in for the B4X library class B4XDialog (XUI Views): shows a template in an android AlertDialog.
package valvinix.skarlet.valvinix;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

/**
 * The result is the android button code, which matches XUI: -1 positive (yes), -2 negative (no),
 * -3 cancel (the neutral button, the back key or a touch outside).
 */
public class b4xdialog {
    public String _title = "";
    /** The dialog's content panel; the AlertDialog places it, so setTop leaves it where it is. */
    public B4XViewWrapper _base;
    private BA ba;

    /**
     * The parent is ignored here. The real B4XDialog draws its dialog over that parent panel,
     * while this stub shows an AlertDialog.
     */
    public String _initialize(BA ba, B4XViewWrapper parent) {
        this.ba = ba;
        _base = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), new FrameLayout(ba.context));
        return "";
    }

    public Common.ResumableSubWrapper _showtemplate(b4xinputtemplate template, String yes, String no, String cancel) {
        final Common.ResumableSubWrapper rs = new Common.ResumableSubWrapper();
        FrameLayout base = (FrameLayout) _base.getObject();
        detach(base);
        base.removeAllViews();
        detach(template._mbase);
        base.addView(template._mbase);
        DialogInterface.OnClickListener answer = (d, which) -> complete(rs, template, which);
        AlertDialog.Builder b = new AlertDialog.Builder(ba.context).setTitle(_title).setView(base)
                .setOnCancelListener(d -> complete(rs, template, DialogInterface.BUTTON_NEUTRAL));
        if (yes.length() > 0) b.setPositiveButton(yes, answer);
        if (no.length() > 0) b.setNegativeButton(no, answer);
        if (cancel.length() > 0) b.setNeutralButton(cancel, answer);
        b.show();
        return rs;
    }

    private void complete(Common.ResumableSubWrapper rs, b4xinputtemplate template, int result) {
        template._text = template._textfield1.getText().toString();
        ba.raiseEvent(rs, "complete", Integer.valueOf(result));
    }

    private static void detach(View v) {
        if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
    }
}
