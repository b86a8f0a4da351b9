/*
 * Closes the exit dialog it was built with and leaves the activity behind it untouched.
 */
package listeners;

import android.app.Dialog;
import android.view.View;

/**
 * Exit dialog, no: dismisses the dialog and leaves the home screen open.
 */
public final class ExitCancelClickListener implements View.OnClickListener {
    private final Dialog dialog;

    public ExitCancelClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
