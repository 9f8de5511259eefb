// Stands in for Play Billing's shaded Guava ImmutableList (zzk = copyOf, zzl = of()).
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collection;

public class zzco extends ArrayList {
    public static zzco zzk(Collection items) {
        zzco list = new zzco();
        list.addAll(items);
        return list;
    }

    public static zzco zzl() {
        return new zzco();
    }
}
