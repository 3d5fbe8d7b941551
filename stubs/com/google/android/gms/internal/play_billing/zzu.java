// Stand-in for the Play Billing library's immutable list helper.
package com.google.android.gms.internal.play_billing;

import java.util.Collections;
import java.util.List;

public class zzu {
    public static List zzh() {
        return Collections.emptyList();
    }
}
