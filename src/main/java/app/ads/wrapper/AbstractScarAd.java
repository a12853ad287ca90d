/*
 * Wraps a signal-based ad load. The constructor stores the context, config, query info and error
 * handler. load turns the stored query info and the config's ad string into an AdRequest and
 * passes it to the subclass's doLoad. Subclasses only supply doLoad.
 */
package app.ads.wrapper;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

import com.google.android.gms.ads.query.AdInfo;

import com.unity3d.scar.adapter.common.GmaAdapterError;
import com.unity3d.scar.adapter.common.AdapterErrorHandler;

import com.google.android.gms.ads.query.QueryInfo;

import adbase.AdConfig;
import adbase.AdLoadCallback;
import adbase.AdWrapper;

public abstract class AbstractScarAd implements AdWrapper {
    protected Context context;
    protected AdConfig adConfig;
    protected QueryInfo queryInfo;
    protected AdapterErrorHandler errorHandler;

    public AbstractScarAd(Context context, AdConfig adConfig, QueryInfo queryInfo, AdapterErrorHandler errorHandler){
        this.context = context;
        this.adConfig = adConfig;
        this.queryInfo = queryInfo;
        this.errorHandler = errorHandler;
    }

    public void load(AdLoadCallback listener) {
        // Without query info no request is built and doLoad is skipped. Only the error handler
        // hears about it, so the load callback is never called.
        if(queryInfo != null) {
            AdInfo adInfo = new AdInfo(queryInfo, adConfig.getAdString());
            AdRequest request = new AdRequest.Builder().setAdInfo(adInfo).build();
            doLoad(listener, request);
        }else{
            errorHandler.handleError(GmaAdapterError.queryNotFoundError(adConfig));
        }
    }

    protected abstract void doLoad(AdLoadCallback listener, AdRequest request);
}
