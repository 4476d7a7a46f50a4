/*
 * Location callback for the main activity. A non-null fix is sent as "latitude,longitude" through
 * SaveLogRequest, and then the activity's location client is stopped.
 */
package unnamed;

import cn.cyrenia.ckj10033350.Main;
import cn.cyrenia.vertify.network.webservice.SaveLogRequest;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

public final class LocationReceiver
        implements BDLocationListener
{
    final Main activity;

    public LocationReceiver(Main mainRef)
    {
        activity = mainRef;
    }

    @Override
    public final void onReceiveLocation(BDLocation location)
    {
        // A null fix leaves the client running, so a later callback can still report.
        if(location != null)
        {
            SaveLogRequest logRequest = new SaveLogRequest();
            logRequest.subLocation(location.getLatitude() + "," + location.getLongitude());
            activity.mLocationClient.stop();
        }
    }

    @Override
    public final void onReceivePoi(BDLocation location)
    {
        // A POI callback also stops the client but reports nothing.
        activity.mLocationClient.stop();
    }
}
