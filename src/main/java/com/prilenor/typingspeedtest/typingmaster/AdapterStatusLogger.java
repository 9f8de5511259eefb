/*
 * Writes one debug line per adapter in the Mobile Ads initialization status, giving its class
 * name, description and latency under the MyApp tag.
 */
package com.prilenor.typingspeedtest.typingmaster;

import android.util.Log;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;

import java.util.Iterator;
import java.util.Map;

public final class AdapterStatusLogger {
    public static void logAdapterStatuses(InitializationStatus initializationStatus) {
        Map statusMap = initializationStatus.getAdapterStatusMap();

        // Each key is looked up again in the same map; the casts rely on the map holding String
        // keys and AdapterStatus values.
        for(Iterator names = statusMap.keySet().iterator(); names.hasNext(); ) {
            String adapterClassName = ((String)names.next());
            AdapterStatus status = (AdapterStatus)statusMap.get(adapterClassName);
            Log.d("MyApp", String.format("Adapter name: %s, Description: %s, Latency: %d", adapterClassName, status.getDescription(), status.getLatency()));
        }
    }
}
