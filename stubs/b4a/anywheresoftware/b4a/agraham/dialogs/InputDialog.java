// Stand-in for the Dialogs library (agraham.dialogs.InputDialog: DateDialog, CustomLayoutDialog),
// written from the app's call sites. Built on android.app.AlertDialog / DatePickerDialog.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.widget.DatePicker;
import android.widget.FrameLayout;

import java.util.Calendar;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.PanelWrapper;

public class InputDialog {

    public static class DateDialog {
        private long dateTicks;

        public void setDateTicks(long ticks) {
            dateTicks = ticks;
        }

        public long getDateTicks() {
            return dateTicks;
        }

        /**
         * Shows a DatePickerDialog on DateTicks; a picked date updates DateTicks. The UI thread can't
         * be blocked here, so it returns at once with DialogResponse.CANCEL (no answer yet).
         */
        public int Show(String message, String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
            // positive, cancel, negative and icon are ignored here, so the picker shows only its
            // own default buttons, whereas the Dialogs library shows the given button texts and
            // icon.
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(dateTicks);
            DatePickerDialog d = new DatePickerDialog(ba.activityOrContext(), new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker view, int year, int month, int day) {
                    Calendar n = Calendar.getInstance();
                    n.clear();
                    n.set(year, month, day);
                    dateTicks = n.getTimeInMillis();
                }
            }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
            d.setTitle(title);
            d.setMessage(message);
            d.show();
            return Common.DialogResponse.CANCEL;
        }
    }

    public static class CustomLayoutDialog {
        private BALayout panel;

        /**
         * Shows an AlertDialog whose content is a panel (sized by SetSize) and returns the dialog as
         * token. Once the panel is laid out, "dialog_ready"(PanelWrapper) is raised on ba with the token
         * as sender; a button raises "dialog_result"(Integer DialogInterface.BUTTON_*), as does a cancel
         * (DialogResponse.CANCEL).
         */
        public Object ShowAsync(String title, String positive, String cancel, String negative, final BA ba, Bitmap icon, boolean cancelable) {
            // icon is not used in this stub, so the dialog has no title icon, whereas the Dialogs
            // library shows the given bitmap.
            Context ctx = ba.activityOrContext();
            panel = new BALayout(ctx);
            final AlertDialog[] token = new AlertDialog[1];
            DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface d, int which) {
                    ba.raiseEvent(token[0], "dialog_result", which);
                }
            };
            AlertDialog.Builder b = new AlertDialog.Builder(ctx).setTitle(title).setView(panel).setCancelable(cancelable);
            if (positive.length() > 0)
                b.setPositiveButton(positive, click);
            if (cancel.length() > 0)
                b.setNeutralButton(cancel, click);
            if (negative.length() > 0)
                b.setNegativeButton(negative, click);
            b.setOnCancelListener(new DialogInterface.OnCancelListener() {
                public void onCancel(DialogInterface d) {
                    ba.raiseEvent(token[0], "dialog_result", Common.DialogResponse.CANCEL);
                }
            });
            token[0] = b.show();
            BA.handler.post(new Runnable() {
                public void run() {
                    if (!token[0].isShowing())
                        return;
                    if (panel.getWidth() == 0) {
                        BA.handler.postDelayed(this, 5);
                        return;
                    }
                    ba.raiseEvent(token[0], "dialog_ready", AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), panel));
                }
            });
            return token[0];
        }

        /** Size of the content panel, in pixels. */
        public void SetSize(int width, int height) {
            panel.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        }
    }
}
