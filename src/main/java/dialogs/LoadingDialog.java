package dialogs;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * A plain progress dialog shown while an ad loads.
 */
public class LoadingDialog extends ProgressDialog {

    public LoadingDialog(Activity activity) {
        super(activity);
        setOwnerActivity(activity);
        setMessage("Loading...");
        setCancelable(false);
    }
}
