package com.prilenor.typingspeedtest.typingmaster;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;

/**
 * Handles the paragraph query result. An empty or failed result shows either a fetch-error or a
 * no-connection dialog. Otherwise the list is filled, sorted and handed to the adapter.
 */
public final class ParaFetchCallback implements EventListener<QuerySnapshot> {
    public final ParaSelectionActivity activity;

    public ParaFetchCallback(ParaSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onEvent(QuerySnapshot snapshot, FirebaseFirestoreException error) {
        QuerySnapshot result = snapshot;

        ArrayList paragraphs = new ArrayList();
        // The list is replaced before the empty check, so an empty result leaves paragraphs empty
        // rather than holding older entries.
        activity.paragraphs = paragraphs;
        // A failed query (an error and no snapshot) is handled as an empty result. An empty result
        // is told apart by network state. A Wi-Fi, cellular or Ethernet transport means a fetch
        // error. Otherwise it is treated as no connection.
        if (error != null || result.isEmpty()) {
            ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                Network activeNetwork = connectivityManager.getActiveNetwork();
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                if (networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))) {
                    activity.loadingDialog.dismiss();
                    // A dialog must not be shown once the activity is finishing or destroyed, so
                    // the error is dropped silently then.
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        activity.pendingDialog.showDialog("Error Occurred", "Something went wrong while fetching the paragraphs. Please try again.", "", "OK", new FetchErrorDialogListener(this, 0));
                        return;
                    }
                    return;
                }
            }
            // Also reached when the connectivity service is null or no network has a usable
            // transport.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                activity.pendingDialog.showDialog("No Internet Connection!", "You are currently not connected to the Internet. Please connect to an Internet and try again.", "", "OK", new FetchErrorDialogListener(this, 1));
                activity.pendingDialog.setOnDismissListener(new FetchErrorDialogListener(this, 1));
                return;
            }
            return;
        }

        // Every document of the result becomes one ParaListModel
        for (DocumentSnapshot documentSnapshot : result.getDocuments()) {
            ParaListModel paraListModel = documentSnapshot.toObject(ParaListModel.class);
            activity.paragraphs.add(paraListModel);
        }
        // Sorted before populateAdapter, so the list first appears in its final order.
        activity.paragraphs.sort(new ParaKeyComparator(this, 1));
        activity.populateAdapter();
        activity.refreshPending = true;
    }
}
