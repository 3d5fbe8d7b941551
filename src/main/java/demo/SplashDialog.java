/*
 * Shows a full-screen, title-less dialog with the splash layout that the back key cannot dismiss;
 * showSplash just shows it.
 */
package demo;

import android.app.Activity;
import android.app.Dialog;

import com.fill.fridge.restock.master.game.R;

/**
 * The full-screen splash shown while the engine starts.
 */
public class SplashDialog extends Dialog {

    public SplashDialog(Activity activity) {
        super(activity, android.R.style.Theme_NoTitleBar_Fullscreen);
        setContentView(R.layout.splash_dialog);
        setCancelable(false);
    }

    public void showSplash() {
        show();
    }
}
