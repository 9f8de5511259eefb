package com.prilenor.typingspeedtest.typingmaster;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import java.util.ArrayList;

/**
 * Handles the paragraph query result. An empty result shows either a fetch-error or a
 * no-connection dialog. Otherwise the list is filled, sorted and handed to the adapter.
 */
public final class ParaFetchCallback implements J3.h {
    public final ParaSelectionActivity activity;

    public ParaFetchCallback(ParaSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object snapshot, J3.m_2 error) {
        J3.u_2 result = (J3.u_2) snapshot;

        ArrayList arrayList = new ArrayList();
        // The list is replaced before the empty check, so an empty result leaves paragraphs empty
        // rather than holding older entries.
        activity.paragraphs = arrayList;
        // An empty result is told apart by network state. A Wi-Fi, cellular or Ethernet transport
        // means a fetch error. Otherwise it is treated as no connection.
        if (result.b.b.a.isEmpty()) {
            ConnectivityManager systemService = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (systemService != null) {
                Network activeNetwork = systemService.getActiveNetwork();
                NetworkCapabilities networkCapabilities = systemService.getNetworkCapabilities(activeNetwork);
                if (networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))) {
                    activity.loadingDialog.dismiss();
                    // A dialog must not be shown once the activity is finishing or destroyed, so
                    // the error is dropped silently then.
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        activity.pendingDialog.showMessage("Error Occurred", "Something went wrong while fetching the paragraphs. Please try again.", "", "OK", new FetchErrorDialogListener(this, 0));
                        return;
                    }
                    return;
                }
            }
            // Also reached when the connectivity service is null or no network has a usable
            // transport.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                activity.pendingDialog.showMessage("No Internet Connection!", "You are currently not connected to the Internet. Please connect to an Internet and try again.", "", "OK", new FetchErrorDialogListener(this, 1));
                activity.pendingDialog.setOnDismissListener(new androidx.fragment.app.l_2(this, 1));
                return;
            }
            return;
        }

        // Wrap every document of the result into its own snapshot
        L3.I_2 snapshotData = result.b;
        ArrayList documents = new ArrayList<>(snapshotData.b.a.size());
        A3.g iterator = (A3.g) snapshotData.b.b.iterator();
        while (iterator.b.hasNext()) {
            O3.k_2 document = (O3.k_2) iterator.next();
            documents.add(new J3.s_2(result.c, document.a, document, snapshotData.e, snapshotData.f.a.r(document.a)));
        }

        for (J3.g documentSnapshot : (ArrayList<J3.g>) documents) {
            ParaListModel paraListModel = (ParaListModel) documentSnapshot.b();
            activity.paragraphs.add(paraListModel);
        }
        // Sorted before populateAdapter, so the list first appears in its final order.
        activity.paragraphs.sort(new L3.x_2(this, 1));
        activity.populateAdapter();
        activity.refreshPending = true;
    }
}
