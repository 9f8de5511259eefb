package com.prilenor.typingspeedtest.typingmaster;

import android.util.Log;

import java.util.Iterator;
import java.util.Map;

public final class AdapterStatusLogger {
    /**
     * Logs one line per adapter with its description and latency under "MyApp"; an empty map logs
     * nothing.
     */
    public static void logAdapterStatuses(r1.c_2 initializationStatus) {
        Map adapterClassNameMap = initializationStatus.getAdapterStatusMap();

        for(Iterator elements = adapterClassNameMap.keySet().iterator(); elements.hasNext(); ) {
            String adapterClassName = ((String)elements.next());
            r1.b_2 status = (r1.b_2)adapterClassNameMap.get(adapterClassName);
            Log.d("MyApp", String.format("Adapter name: %s, Description: %s, Latency: %d", adapterClassName, status.getDescription(), status.getLatency()));
        }
    }
}
