/*
 * Stand-in for the Baidu location SDK's client (the device's location service is not rebuilt).
 * start() hands the registered listeners the fix given in the static `location` (none: nothing).
 */
package com.baidu.location;

import android.content.Context;

import java.util.ArrayList;

public class LocationClient
{
    /** The fix this stand-in reports, set by a test or by the start. */
    public static BDLocation location;

    private ArrayList<BDLocationListener> listeners = new ArrayList<BDLocationListener>();

    private boolean started;

    public LocationClient(Context context)
    {
    }

    public void registerLocationListener(BDLocationListener listener)
    {
        listeners.add(listener);
    }

    public void start()
    {
        started = true;
        for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners))
        {
            if (location != null && started)
            {
                listener.onReceiveLocation(location);
            }
        }
    }

    public void stop()
    {
        started = false;
    }

    public boolean isStarted()
    {
        return started;
    }
}
